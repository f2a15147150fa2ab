/*
 * Keeps one lazily created, process-wide list of strings that every getInstance caller shares.
 */
package com.lanravik.sentinel.module.sentinelDashboard.model

class ResponseBlockList {

    /**
     * The reference is fixed but the list is mutable, so entries persist until a caller removes
     * them.
     */
    val blockListOBJ:ArrayList<String>

    private constructor() {
        blockListOBJ = ArrayList()
    }
    companion object {

        private var instance: ResponseBlockList? = null

        @Synchronized
        fun getInstance(): ResponseBlockList {
            if (instance == null) {
                instance = ResponseBlockList()
            }
            return instance as ResponseBlockList
        }
    }
}
