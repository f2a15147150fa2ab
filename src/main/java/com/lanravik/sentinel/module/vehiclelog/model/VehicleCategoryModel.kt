/*
 * Holds a category's short and full names, which stay null after the no-arg constructor.
 */
package com.lanravik.sentinel.module.vehiclelog.model

class VehicleCategoryModel {
    var categoryShortName: String? = null
    var categoryFullName: String? = null

    constructor() {}
    constructor(categoryShortName: String, categoryFullName: String) {
        this.categoryShortName = categoryShortName
        this.categoryFullName = categoryFullName
    }

    companion object {
        /**
         * Orders categories by categoryFullName with case-sensitive String.compareTo, so a null
         * full name on either side throws NullPointerException.
         */
        var shortList =
            Comparator<VehicleCategoryModel> { one, other -> one.categoryFullName!!.compareTo(other.categoryFullName!!) }
    }
}
