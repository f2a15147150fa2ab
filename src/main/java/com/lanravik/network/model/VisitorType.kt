/*
 * Visitor categories known to the client; CAB is the only one.
 */
package com.lanravik.network.model

enum class VisitorType {
    CAB
}
