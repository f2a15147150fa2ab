/*
 * Room relation that pairs one block row with the unit rows whose block_id equals the block's id.
 * It is also Parcelable, so it can be passed between Android components. The block is written to
 * the parcel first, then the unit count, then each unit. Reading follows that same order.
 */
package com.lanravik.sentinel.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation

data class BlockAndBlockSpecificUnits(
    @Embedded val blocks: BlockEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "block_id"
    )
    val unitList: List<UnitEntity> = emptyList()
) : Parcelable {
    /**
     * Reads in the same order writeToParcel wrote. List(size) reads the count first and then calls
     * UnitEntity.CREATOR that many times, so a count of 0 gives an empty list.
     */
    private constructor(parcel: Parcel) : this(
        BlockEntity.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { UnitEntity.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        blocks.writeToParcel(parcel, flags)
        // The count has to come before the units so the reader knows how many to read back.
        parcel.writeInt(unitList.size)
        for (entity in unitList) {
            entity.writeToParcel(parcel, flags)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockAndBlockSpecificUnits> {
        override fun createFromParcel(parcel: Parcel): BlockAndBlockSpecificUnits {
            return BlockAndBlockSpecificUnits(parcel)
        }

        override fun newArray(size: Int): Array<BlockAndBlockSpecificUnits?> {
            return arrayOfNulls(size)
        }
    }
}
