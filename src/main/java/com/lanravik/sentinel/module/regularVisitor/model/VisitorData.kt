/*
 * Holds the regular visitor record carried inside a verification response.
 */
package com.lanravik.sentinel.module.regularVisitor.model

data class VisitorData(
    val regular_visitor: RegularVisitorData,
)
