/*
 * Process-wide holder for one shared VisitorInsideLogs value; getInstance lazily creates the
 * single instance under a lock, and callers read or replace globalData directly.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.model

import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideLogs

class GlobalDataVisitorInside private constructor() {
    var globalData: VisitorInsideLogs? = null

    companion object {
        private var instance: GlobalDataVisitorInside? = null

        @Synchronized
        fun getInstance(): GlobalDataVisitorInside {
            if (instance == null) {
                instance = GlobalDataVisitorInside()
            }
            return instance!!
        }
    }
}
