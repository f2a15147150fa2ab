/*
 * Holds a mutable id and category name and offers two orderings: the natural order by id through
 * compareTo, and the companion shortList comparator, which orders by category name. The empty
 * constructor leaves id at 0 and the name null.
 */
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
     * Orders by id; only equal ids give 0.
     */
    override fun compareTo(other: ServiceProviderModel): Int {
        return id.compareTo(other.id)
    }

    companion object {
        var shortList: Comparator<ServiceProviderModel> = object: Comparator<ServiceProviderModel> {
            override fun compare(one: ServiceProviderModel, other: ServiceProviderModel): Int {
                // Both names must be set, because a null category_name throws NullPointerException
                // at the !! here. The order is case-sensitive String order, so "Zeta" sorts before
                // "alpha" ('Z' is 90, 'a' is 97).
                return one.category_name!!.compareTo(other.category_name!!)
            }
        }
    }
}
