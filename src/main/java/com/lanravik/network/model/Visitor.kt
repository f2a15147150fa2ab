/*
 * Defines the visitor record that Gson maps from JSON and that Android passes between components
 * as a Parcelable. Parceling is hand-written: writeToParcel emits the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in exactly that order. Nullable values carry an int
 * presence flag, and nested models are written inline through their own writeToParcel. carDetails
 * is the one property left out of the parcel, so it comes back null.
 */
package com.lanravik.network.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanravik.network.AuthPref
import kotlinx.parcelize.parcelableCreator

data class Visitor(
    val visitorId: String? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    val blockName: String? = null,

    @SerializedName("phone_number")
    val phoneNumber: String? = null,

    val time: String? = null,

    @SerializedName("visitor_image")
    var imageUrl: String? = null,
    val approvedStatus: Boolean? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("image") val userImageUrl: String? = null,
    @SerializedName("address")  val address: String? = null,
    @SerializedName("regular_visitor")  val regularVisitor: RegularVisitors? = null,
    @SerializedName("units")  val units : List<Unit>?= null,
    @SerializedName("service_provider_news") val serviceProviderNews: ServiceProviderNews? = null,
    @SerializedName("aadhaar_front")  val aadhaarFront: String? = null,
    @SerializedName("aadhaar_back") val aadhaarBack: String? = null,
    @SerializedName("registration_status")  val registrationStatus: String? = null,
    val additionalVisitorCount: Int? = null,
    val vehicleType: Int? = null,
    var vehicleNumber: String? = null,
    val vehicleNumberFormattedForServer: String? = null,
    val purpose: String? = null,
    val block: Block? = null,
    val token: String? = null,
    val otp: Int? = null,
    val selectedCompany: EcommerceListResponse? = null,
    val navigationFlag: String? = null,
    var state: String? = AuthPref.localState,
    val selectedCategory: AddRegularVisitorModel.ServiceProviderCategory? = null,
    val mutableUnits: List<Unit>? = null,
    val vehicleImageForServer: String? = null,
    val vehicleLocalImage: Uri? = null,
    val selectedCabProvider: CompanyList? = null,
    val isExisting: Boolean = false,
    val imageUrlLocal: String? = null,
    val aadhaarFrontLocal: String? = null,
    val aadhaarBackLocal: String? = null,
    val visitorCode: Int? = null,
    val visitorCodeExists: Boolean? = null,
    // Set only on the regular-visitor details edit form; not parcelled.
    val carDetails: CarDetails? = null,
    val visitorType: VisitorType? = null
) : Parcelable {

    // The write order is the parcel format. Adding, removing or reordering a field here without
    // the matching change in createFromParcel shifts every later read onto the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(visitorId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(blockName)
        parcel.writeString(phoneNumber)
        parcel.writeString(time)
        parcel.writeString(imageUrl)
        // Nullable values are written as a flag and then the value. For example, null writes only
        // 0, false writes 1 then 0, and true writes 1 then 1.
        if (approvedStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (approvedStatus) 1 else 0)
        }
        parcel.writeString(countryCode)
        // The flag is an int, but the value is a long, so the reader must call readLong after
        // seeing a 1.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(userImageUrl)
        parcel.writeString(address)
        // Nested models are written inline with no class name, so the reader must rebuild them
        // with the creator of this exact declared type.
        if (regularVisitor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            regularVisitor.writeToParcel(parcel, flags)
        }
        // A list is written as the presence flag, then the size, then each element in order. A
        // two-element list writes 1, 2 and then two element payloads.
        if (units == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(units.size)
            for (unit in units) {
                unit.writeToParcel(parcel, flags)
            }
        }
        if (serviceProviderNews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceProviderNews.writeToParcel(parcel, flags)
        }
        parcel.writeString(aadhaarFront)
        parcel.writeString(aadhaarBack)
        parcel.writeString(registrationStatus)
        if (additionalVisitorCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalVisitorCount)
        }
        if (vehicleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicleType)
        }
        parcel.writeString(vehicleNumber)
        parcel.writeString(vehicleNumberFormattedForServer)
        parcel.writeString(purpose)
        if (block == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            block.writeToParcel(parcel, flags)
        }
        parcel.writeString(token)
        if (otp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otp)
        }
        if (selectedCompany == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedCompany.writeToParcel(parcel, flags)
        }
        parcel.writeString(navigationFlag)
        // state is written as is, including null. Reading never falls back to AuthPref.localState.
        parcel.writeString(state)
        if (selectedCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedCategory.writeToParcel(parcel, flags)
        }
        // Uses the same flag, size and elements layout as units, so the reader can use the same
        // loop.
        if (mutableUnits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mutableUnits.size)
            for (unit in mutableUnits) {
                unit.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(vehicleImageForServer)
        // writeParcelable records null itself, so this field needs no separate presence flag.
        parcel.writeParcelable(vehicleLocalImage, flags)
        if (selectedCabProvider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedCabProvider.writeToParcel(parcel, flags)
        }
        // isExisting is non-nullable, so it takes a single int with no flag.
        parcel.writeInt(if (isExisting) 1 else 0)
        parcel.writeString(imageUrlLocal)
        parcel.writeString(aadhaarFrontLocal)
        parcel.writeString(aadhaarBackLocal)
        if (visitorCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visitorCode)
        }
        if (visitorCodeExists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visitorCodeExists) 1 else 0)
        }
        // writeValue stores a type tag with the value, and readValue needs that tag to rebuild it.
        // carDetails is deliberately not written after this, which ends the parcel.
        parcel.writeValue(visitorType)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int{
        return 0
    }

    // A companion object named CREATOR becomes the static CREATOR field that Android looks up to
    // unparcel Visitor.
    companion object CREATOR : Parcelable.Creator<Visitor> {
        /**
         * Reads mirror writeToParcel one for one. Each value is held in a local so the constructor
         * is called only once, after the whole parcel has been consumed.
         */
        override fun createFromParcel(parcel: Parcel): Visitor {
            val visitorId = parcel.readString()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val blockName = parcel.readString()
            val phoneNumber = parcel.readString()
            val time = parcel.readString()
            val imageUrl = parcel.readString()
            // The condition reads the flag first, and only a flag of 1 consumes the second int.
            // For example, the sequence 1, 0 gives false, while a bare 0 gives null.
            val approvedStatus    = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val countryCode = parcel.readString()
            // For a non-null id this consumes an int flag and then a long, matching the write
            // side.
            val id = if(parcel.readInt() == 0) null else parcel.readLong()
            val userImageUrl = parcel.readString()
            val address = parcel.readString()
            val regularVisitor = if(parcel.readInt() == 0) null else RegularVisitors.CREATOR.createFromParcel(parcel)
            // The size is read inside apply only when the flag is 1, and then exactly that many
            // elements are rebuilt. A size of 0 gives an empty list, not null.
            val units = if(parcel.readInt() == 0) null else ArrayList<Unit>().apply {
                val size = parcel.readInt()
                for(i in 0 until size){
                    add(parcelableCreator<Unit>().createFromParcel(parcel))
                }
            }
            val serviceProviderNews = if(parcel.readInt() == 0) null else ServiceProviderNews.CREATOR.createFromParcel(parcel)
            val aadhaarFront = parcel.readString()
            val aadhaarBack = parcel.readString()
            val registrationStatus = parcel.readString()
            val additionalVisitorCount = if(parcel.readInt() == 0) null else parcel.readInt()
            val vehicleType = if(parcel.readInt() == 0) null else parcel.readInt()
            val vehicleNumber = parcel.readString()
            val vehicleNumberFormattedForServer = parcel.readString()
            val purpose = parcel.readString()
            // parcelableCreator resolves the CREATOR of the named Parcelable type, so the bytes
            // must have been written by that same type.
            val block = if(parcel.readInt() == 0) null else parcelableCreator<Block>().createFromParcel(parcel)
            val token = parcel.readString()
            val otp = if(parcel.readInt() == 0) null else parcel.readInt()
            val selectedCompany = if(parcel.readInt() == 0) null else parcelableCreator<EcommerceListResponse>().createFromParcel(parcel)
            val navigationFlag = parcel.readString()
            // Passing state explicitly keeps a parcelled null as null instead of the constructor
            // default.
            val state = parcel.readString()
            val selectedCategory = if(parcel.readInt() == 0) null else parcelableCreator<AddRegularVisitorModel.ServiceProviderCategory>().createFromParcel(parcel)
            val mutableUnits = if(parcel.readInt() == 0) null else ArrayList<Unit>().apply {
                val size = parcel.readInt()
                for(i in 0 until size) {
                    add(parcelableCreator<Unit>().createFromParcel(parcel))
                }
            }
            val vehicleImageForServer = parcel.readString()
            // The class loader lets readParcelable resolve the class name that writeParcelable
            // stored.
            val vehicleLocalImage = parcel.readParcelable<Uri?>(Visitor::class.java.classLoader)
            val selectedCabProvider = if(parcel.readInt() == 0) null else parcelableCreator<CompanyList>().createFromParcel(parcel)
            val isExisting = parcel.readInt() != 0
            val imageUrlLocal = parcel.readString()
            val aadhaarFrontLocal = parcel.readString()
            val aadhaarBackLocal = parcel.readString()
            val visitorCode = if(parcel.readInt() == 0) null else parcel.readInt()
            val visitorCodeExists = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            // If the stored value is not a VisitorType, the cast throws ClassCastException.
            val visitorType = parcel.readValue(Visitor::class.java.classLoader) as VisitorType?

            return Visitor(
                visitorId, firstName, lastName, blockName, phoneNumber, time, imageUrl, approvedStatus,
                countryCode, id, userImageUrl, address, regularVisitor, units, serviceProviderNews,
                aadhaarFront, aadhaarBack, registrationStatus, additionalVisitorCount, vehicleType,
                vehicleNumber, vehicleNumberFormattedForServer, purpose, block, token, otp, selectedCompany,
                navigationFlag, state,
                selectedCategory, mutableUnits, vehicleImageForServer, vehicleLocalImage, selectedCabProvider,
                isExisting, imageUrlLocal, aadhaarFrontLocal, aadhaarBackLocal, visitorCode, visitorCodeExists,
                visitorType = visitorType
            )
        }

        /**
         * Android uses this to size arrays of Visitor, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Visitor?> = arrayOfNulls(size)
    }
}
