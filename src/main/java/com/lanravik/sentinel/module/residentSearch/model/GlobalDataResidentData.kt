/*
 * Holds one shared ResidentData slot in a lazily created singleton; any caller setting globalData
 * replaces the value every other reader sees.
 */
package com.lanravik.sentinel.module.residentSearch.model

class GlobalDataResidentData {

    private constructor()
    companion object {
        private var instance: GlobalDataResidentData? = null

        @Synchronized
        fun getInstance(): GlobalDataResidentData {
            if (instance == null) {
                instance = GlobalDataResidentData()
            }
            return instance as GlobalDataResidentData
        }
    }

    var globalData: ResidentData? = null
}
