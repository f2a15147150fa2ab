/*
 * Bundles a dialog's title, message and two optional buttons. Every field may stay null.
 */
package com.lanravik.sentinel.util

data class AlertDialogData(
    var title: String? = null,
    var message: String? = null,
    var positive: AlertDialogButtonListener? = null,
    var negative: AlertDialogButtonListener? = null,
)
