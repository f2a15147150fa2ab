/*
 * Body of a logout reply, holding only its status block.
 */
package com.lanravik.sentinel.module.logout.model

class LogoutResponse(
    val status: Status
)
