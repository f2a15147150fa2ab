package com.lanravik.sentinel.ui.activity

class InstanceIdSuccessListener(val firebaseInstanceId: d2.b, private val activity: MainActivity) : c2.f<d2.a_2> {

    override fun onSuccess(result: d2.a_2) {
        if(result.a == 3)
            com.google.android.gms.iid.a_2.H(firebaseInstanceId, result, activity)
    }


}
