/*
 * Process-wide holder for one VisitorInformation, shared by every caller of getInstance; the value
 * stays null until something assigns it.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.lanravik.sentinel.module.visitorLog.model.VisitorInformation

class GlobalDataRegularVisitorExisting private constructor() {
    var globalData: VisitorInformation? = null
    companion object {
        private var instance: GlobalDataRegularVisitorExisting? = null
        /**
         * Synchronized so that two threads making the first call cannot each create their own
         * instance.
         */
        @Synchronized
        fun getInstance(): GlobalDataRegularVisitorExisting {
            if (instance == null)
                instance = GlobalDataRegularVisitorExisting()
            return instance!!
        }
    }
}
