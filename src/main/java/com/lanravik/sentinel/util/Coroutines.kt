/*
 * Launches suspend work on the main or IO dispatcher and returns the Job. Each call builds a new
 * scope with no parent, so only that Job can cancel the work.
 */
package com.lanravik.sentinel.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Coroutines {

    fun main(work: suspend (() -> Unit)) =
        CoroutineScope(Dispatchers.Main).launch {
            work()
        }

    fun io(work: suspend (() -> Unit)) =
        CoroutineScope(Dispatchers.IO).launch {
            work()
        }
}
