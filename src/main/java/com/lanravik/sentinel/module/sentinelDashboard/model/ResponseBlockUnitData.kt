/*
 * Keeps one lazily created holder whose JSONArray any caller can read or replace.
 */
package com.lanravik.sentinel.module.sentinelDashboard.model

import org.json.JSONArray

class ResponseBlockUnitData {

    /**
     * Starts null and stays null until some caller assigns it, so readers must handle that case.
     */
    var BlockData: JSONArray? = null

    private constructor() {
    }

    companion object {

        private var instance: ResponseBlockUnitData? = null

        @Synchronized
        fun getInstance(): ResponseBlockUnitData {
            if (instance == null) {
                instance = ResponseBlockUnitData()
            }
            return instance as ResponseBlockUnitData
        }
    }
}
