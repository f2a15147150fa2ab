/*
 * Signals that no network is available; ApiSource maps it to Result.Error.
 */
package com.lanravik.network

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
