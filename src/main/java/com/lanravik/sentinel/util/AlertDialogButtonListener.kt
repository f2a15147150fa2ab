/*
 * Holds one dialog button's label and the action it runs, which does nothing by default.
 */
package com.lanravik.sentinel.util

data class AlertDialogButtonListener(
    var text: String? = null,
    var onClick: () -> Unit = {},
)
