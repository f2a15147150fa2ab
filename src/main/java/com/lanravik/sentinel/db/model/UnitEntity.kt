/*
 * Defines the Room row for the unit table, whose block_id points at a row of the block table, and
 * lets the same object travel through Android parcels. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order and with the same null flags, or every later field is
 * read wrong. equals and hashCode cover all twelve properties, including the UI-only isSelected.
 * toString builds the label shown for a unit.
 */
package com.lanravik.sentinel.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room rejects a non-null block_id that matches no block id. The index keeps lookups by block, and
 * the foreign key checks, from scanning the whole table.
 */
@Entity(
    tableName = "unit",
    foreignKeys = [
        ForeignKey(
            entity = BlockEntity::class,
            parentColumns = ["id"],
            childColumns = ["block_id"]
        )
    ],
    indices = [Index(value = ["block_id"])],
)
data class UnitEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long?,
    @ColumnInfo(name = "unit_no")
    val unitNumber: String?,
    @ColumnInfo(name = "filled")
    val filled: Int?,
    @ColumnInfo(name = "lockdown_status")
    val lockdownStatus: String?,
    @ColumnInfo(name = "phone_number")
    val phoneNumber: String?,
    @ColumnInfo(name = "notification_status")
    val notificationStatus: Int?,
    @ColumnInfo(name = "approval_status")
    val approvalStatus: Int?,
    @ColumnInfo(name = "occupancy_status")
    val occupancyStatus: String?,
    @ColumnInfo(name = "occupancy_count")
    val occupancyCount: Long?,
    @ColumnInfo(name = "block_id")
    val blockId: Long?,
    @ColumnInfo(name = "block_name")
    val blockName: String? = null,
    var isSelected: Boolean = false,
) : Parcelable {

    // Nullable numbers are written behind a presence flag: 0 for null, 1 followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 5 writes the int 1 and then the long 5, while a null id writes only 0.
        // The reader depends on that flag to know whether a long follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(unitNumber)
        if (filled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filled)
        }
        parcel.writeString(lockdownStatus)
        parcel.writeString(phoneNumber)
        if (notificationStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notificationStatus)
        }
        if (approvalStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(approvalStatus)
        }
        parcel.writeString(occupancyStatus)
        if (occupancyCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(occupancyCount)
        }
        if (blockId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(blockId)
        }
        parcel.writeString(blockName)
        // The boolean goes out as 1 or 0 because the reader maps any non-zero int back to true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Zero tells the parcel framework that no file descriptors are held.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * isSelected takes part in the comparison, so two copies of the same database row differ once
     * only one of them is selected.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitEntity) return false

        if (id != other.id) return false
        if (unitNumber != other.unitNumber) return false
        if (filled != other.filled) return false
        if (lockdownStatus != other.lockdownStatus) return false
        if (phoneNumber != other.phoneNumber) return false
        if (notificationStatus != other.notificationStatus) return false
        if (approvalStatus != other.approvalStatus) return false
        if (occupancyStatus != other.occupancyStatus) return false
        if (occupancyCount != other.occupancyCount) return false
        if (blockId != other.blockId) return false
        if (blockName != other.blockName) return false

        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        // Each field is folded in with the factor 31, and null adds 0, so objects that equals
        // accepts always produce the same hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (unitNumber?.hashCode() ?: 0)
        result = 31 * result + (filled?.hashCode() ?: 0)
        result = 31 * result + (lockdownStatus?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (notificationStatus?.hashCode() ?: 0)
        result = 31 * result + (approvalStatus?.hashCode() ?: 0)
        result = 31 * result + (occupancyStatus?.hashCode() ?: 0)
        result = 31 * result + (occupancyCount?.hashCode() ?: 0)
        result = 31 * result + (blockId?.hashCode() ?: 0)
        result = 31 * result + (blockName?.hashCode() ?: 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        // With blockName "A" and unitNumber "101" the label is "A - 101". With a null or empty
        // blockName it is just "101", and a null unitNumber prints as "null".
        return if (blockName.isNullOrEmpty()) {
            unitNumber.toString()
        } else {
            "$blockName - $unitNumber"
        }
    }

    class Creator : Parcelable.Creator<UnitEntity> {
        override fun createFromParcel(parcel: Parcel): UnitEntity {
            // Arguments are read in the exact order writeToParcel wrote them. Each nullable number
            // reads its presence int first and reads the value only when that int is non-zero.
            return UnitEntity(
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        /**
         * Fills typed arrays with null slots for the framework to populate.
         */
        override fun newArray(size: Int): Array<UnitEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitEntity> = Creator()
    }
}
