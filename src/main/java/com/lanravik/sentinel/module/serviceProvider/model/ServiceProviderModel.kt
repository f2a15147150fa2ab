package com.lanravik.sentinel.module.serviceProvider.model

import java.util.Comparator

class ServiceProviderModel: Comparable<ServiceProviderModel> {
    var id:Int = 0
    var category_name:String? = null

    constructor()
    constructor(id:Int, block_name:String) {
        this.id = id
        this.category_name = block_name
    }

    /**
     * Only equal ids give 0; every other pair returns 1, whichever side is larger.
     */
    override fun compareTo(other: ServiceProviderModel): Int {
        return if (id == other.id) 0 else 1
    }

    companion object {
        /**
         * Sorts by category name; a null name on either side throws NullPointerException.
         */
        var shortList: Comparator<ServiceProviderModel> = object: Comparator<ServiceProviderModel> {
            override fun compare(one: ServiceProviderModel, other: ServiceProviderModel): Int {
                return one.category_name!!.compareTo(other.category_name!!)
            }
        }
    }
}
