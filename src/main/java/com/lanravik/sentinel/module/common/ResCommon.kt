package com.lanravik.sentinel.module.common

import com.lanravik.sentinel.module.base.network.Status

/**
 * A reply that carries only the status.
 */
data class ResCommon(val status: Status)
