/*
 * Turns error responses with status 400, 401, 402 or 500 into an IOException whose message comes
 * from the JSON error body. Responses with any other status are returned untouched.
 */
package com.lanravik.network

import com.google.gson.Gson
import com.lanravik.network.model.ErrorListModel
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ErrorResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (originalResponse.code == 401 || originalResponse.code == 402 || originalResponse.code == 400 || originalResponse.code == 500) {
            // Reading the body consumes it, and a null or empty body parses to null, so the HTTP
            // reason phrase is thrown instead.
            val errorResponse = Gson().fromJson<ErrorListModel.Response>(
                originalResponse.body?.string(),
                ErrorListModel.Response::class.java
            ) ?: throw IOException(originalResponse.message)
            // At least one of errorList or status is non-null past this check, so one of the
            // branches below always throws.
            if (errorResponse.errorList == null && errorResponse.status == null) {
                throw IOException(errorResponse.getErrors())
            } else {
                errorResponse.errorList?.let { errorList ->
                    val errorMessage = StringBuilder()

                    // Each key's value adds one line, or one line per element if it is an array:
                    // {"email":["a","b"],"name":"c"} gives "a\nb\nc".
                    for (key in errorList.keySet()) {
                        val valueElement = errorList.get(key)
                        if (valueElement.isJsonArray) {
                            for (error in valueElement.asJsonArray) {
                                errorMessage.append(error.asString)
                                errorMessage.append("\n")
                            }
                        } else {
                            errorMessage.append(valueElement.asString)
                            errorMessage.append("\n")
                        }
                    }

                    throw IOException(errorMessage.toString().trim())
                } ?: errorResponse.status?.let { status ->
                    throw IOException(status.message.toString().trim())
                }
            }
        }

        return originalResponse
    }
}
