/*
 * Signals an authentication failure; ApiSource turns it into Result.Unauthenticated.
 */
package com.lanravik.network

import java.io.IOException

class UnauthenticatedException(message: String) : IOException(message)
