/*
 * Holds one vehicle row with value equality over all four fields and a toString that prints the
 * label VehicleList.
 */
package com.lanravik.sentinel.ui.fragment

class VehicleListItem(
    val name:String,
    val vehicleNumber:String,
    val parkingStatus:Boolean,
    val id:Int
){
    override fun toString(): String {
        return "VehicleList(id=$id, name=$name, vehicleNumber=$vehicleNumber, parkingStatus=$parkingStatus)"
    }

    override fun hashCode(): Int {
        // The hash starts from id and folds in each field with factor 31, the Boolean as 1 or 0,
        // so equal items hash alike. For example, id 3 becomes 93 plus the name's hash.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + vehicleNumber.hashCode()
        result = 31 * result + (if (parkingStatus) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleListItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (vehicleNumber != other.vehicleNumber) return false
        if (parkingStatus != other.parkingStatus) return false

        return true
    }

}
