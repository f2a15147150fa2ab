package com.lanravik.sentinel.util

import android.app.Activity

class ManagerHolder(val activity: Activity) {
    companion object ManagerProvider {
        @Volatile
        private var instance: d2.b? = null

        /**
         * Double-checked locking keeps one shared instance built from the first activity passed
         * in. Later calls reuse it.
         */
        fun getInstance(activity: Activity): d2.b = instance ?: synchronized(this) {
            instance ?: d2.c_2.a(activity).also { instance = it }
        }
    }

    var manager: d2.b? = getInstance(activity)
    var task: c2.h_2<d2.a_2> = manager!!.b()
}
