/*
 * Keeps one shared VisitorData slot in a lazily created singleton that callers reach only through
 * getInstance.
 */
package com.lanravik.sentinel.module.regularVisitor.view

import com.lanravik.sentinel.module.regularVisitor.model.VisitorData

class GlobalDataRegularVisitor {
    private constructor()
    companion object {
        private var instance: GlobalDataRegularVisitor? = null

        // Synchronized so concurrent first calls create just one instance.
        @Synchronized
        fun getInstance(): GlobalDataRegularVisitor {
            if (instance == null) {
                instance = GlobalDataRegularVisitor()
            }
            return instance as GlobalDataRegularVisitor
        }
    }

    var globalData: VisitorData? = null
}
