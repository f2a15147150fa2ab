/*
 * Gson model of an error response body that keeps the raw "errors" object, status, code, error and
 * message, and joins them into one display string.
 */
package com.lanravik.network.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ErrorListModel {
    data class Response(
        @SerializedName("errors")
        val errorList: JsonObject?,
        @SerializedName("status")
        val status: Status?,
        @SerializedName("statusCode")
        val statusCode: Int? = null,
        @SerializedName("error")
        val error: String? = null,
        @SerializedName("message")
        val message: String? = null
    ) {
        /**
         * Joins error, statusCode and message with ", "; a null error becomes empty, a null code
         * prints "null", and a null message uses the fixed fallback text.
         */
        fun getErrors(): String {
            return "" +
                    (error ?: "") + ", " +
                    statusCode + ", " +
                    (message ?: "Something went wrong in our server!!, We're look into it !!")
        }
    }
}
