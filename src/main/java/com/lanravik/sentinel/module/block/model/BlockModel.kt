/*
 * Holds a block record whose units stay as a raw JSONArray. Blocks sort naturally by id, or by
 * name through a shared comparator.
 */
package com.lanravik.sentinel.module.block.model

import java.io.Serializable
import java.util.Comparator
import org.json.JSONArray

class BlockModel : Comparable<BlockModel>, Serializable {
    var id = 0
    var propertyId = 0
    var blockName: String? = ""
    var array: JSONArray? = null

    constructor()
    constructor(id: Int, property_id: Int, block_name: String, jArrayOBJ: JSONArray?) {
        this.id = id
        propertyId = property_id
        blockName = block_name
        array = jArrayOBJ
    }

    override fun compareTo(other: BlockModel): Int {
        // Orders by id; returns 0 only for matching ids.
        return id.compareTo(other.id)
    }

    companion object {
        /**
         * Compares names as case-sensitive text, so "B" sorts before "a". A null blockName on
         * either side throws NullPointerException. Being a var, it can be swapped out for every
         * caller.
         */
        var shortList: Comparator<BlockModel> = object : Comparator<BlockModel>, Serializable {
            override fun compare(one: BlockModel, other: BlockModel): Int {
                return one.blockName!!.compareTo(other.blockName!!)
            }
        }
    }
}
