/*
 * Franchise record with nullable fields, ordered by position for sorting.
 */
package com.lanravik.sentinel.module.sentinelDelivery.model

class ModelFranchise : Comparable<ModelFranchise> {
    var position: Int? = 0
    var tag: String? = null
    var company_name: String? = null

    constructor() {
        position = 0
    }

    constructor(position: Int, tag: String, company_name: String) {
        this.position = position
        this.tag = tag
        this.company_name = company_name
    }

    /**
     * compareValues ranks a null position before any number, so records with a cleared position
     * sort first.
     */
    override fun compareTo(other: ModelFranchise): Int {
        return compareValues(position, other.position)
    }
}
