/*
 * Single-method callback that hands back one VisitorGuestLogs entry together with its Int
 * position.
 */
package com.lanravik.sentinel.module.visitorGuest.inter

import com.lanravik.sentinel.module.visitorGuest.model.VisitorGuestLogs

interface ICallBackListonClick {
        fun onClickList(
            usertype:VisitorGuestLogs,position:Int
        )

    }
