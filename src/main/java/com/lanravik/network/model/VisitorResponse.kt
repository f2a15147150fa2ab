package com.lanravik.network.model

/**
 * The rows of the visitor history pages go by this name too.
 */
typealias VisitorResponse = VisitorLogModel.VisitorLogResult
