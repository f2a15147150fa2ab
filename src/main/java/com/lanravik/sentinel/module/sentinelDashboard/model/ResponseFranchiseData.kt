/*
 * Provides one lazily created, shared holder for a JSONArray; the private constructor forces
 * access through getInstance.
 */
package com.lanravik.sentinel.module.sentinelDashboard.model

import org.json.JSONArray

class ResponseFranchiseData private constructor() {


        var franchiseData: JSONArray? = null




    companion object {

        private var instance: ResponseFranchiseData? = null

        /**
         * Synchronized, so concurrent first calls build only one instance and later calls reuse
         * it.
         */
        @Synchronized
        fun getInstance(): ResponseFranchiseData {
            if (instance == null) {
                instance = ResponseFranchiseData()
            }
            return instance as ResponseFranchiseData
        }
    }
}
