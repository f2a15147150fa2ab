/*
 * Room entity for the block table, with id as its primary key. It is Parcelable, and its three
 * strings are written and read in the same order: blockId, blockName, propertyId.
 * BlockAndBlockSpecificUnits embeds it, and its id is the parent column that unit rows point to.
 */
package com.lanravik.sentinel.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "block")
data class BlockEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val blockId: String,

    @ColumnInfo(name = "block_name")
    val blockName: String?,

    @ColumnInfo(name = "property_id")
    val propertyId: String?

) : Parcelable {
    /**
     * blockId is always written, so the !! holds for parcels made by writeToParcel. A parcel from
     * anywhere else with a null first string throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Gives only the block name. A null name becomes the text "null", not an empty string.
     */
    override fun toString(): String {
        return blockName.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blockId)
        parcel.writeString(blockName)
        parcel.writeString(propertyId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockEntity> {
        override fun createFromParcel(parcel: Parcel): BlockEntity {
            return BlockEntity(parcel)
        }

        override fun newArray(size: Int): Array<BlockEntity?> {
            return arrayOfNulls(size)
        }
    }
}
