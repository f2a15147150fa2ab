/*
 * Returns an empty string on its first toString and the separator on each later call until reset,
 * for joining items.
 */
package com.lanravik.sentinel.module.common

class CommaSeparator @JvmOverloads constructor(private val value: String = ", ") {
    private var skipFirst = true

    fun reset() {
        skipFirst = true
    }

    override fun toString(): String {
        val out = skipFirst
        skipFirst = false
        return if (out)
            ""
        else
            value
    }
}
