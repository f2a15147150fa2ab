/*
 * Adds a fixed count of already elapsed seconds to each timer tick and logs the sum.
 */
package com.lanravik.sentinel.ui.activity

import io.reactivex.functions.Function
import logging.AppLogger

class ElapsedTimeMapper(
    val activity: CallActivity,
    val elapsed: Long
) : Function<Long, Long> {
    override fun apply(t: Long): Long {
        AppLogger.log(activity.TAG + " " + (t + elapsed))
        return t + elapsed
    }
}
