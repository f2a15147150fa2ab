package com.lanravik.sentinel.util

class ResultListener(private val owner: ManagerHolder) : c2.f<d2.a_2> {

    override fun onSuccess(result: d2.a_2) {
        if (result.a == 2) {
            // A null c counts as -1 and so passes. d must be non-negative.
            if ((result.c ?: -1) >= -1 && result.d >= 0 &&
                result.a(d2.d_2.c()) != null
            ) {
                owner.manager?.let { com.google.android.gms.iid.a_2.H(it, result, owner.activity) }
            }
        }
    }
}
