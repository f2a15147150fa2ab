/*
 * Gson-backed helpers that turn any value into JSON text and parse JSON text into a given class.
 */
package com.lanravik.sentinel.module.base.utility

import com.google.gson.Gson

fun <T> getJsonFromObject(value : T) : String = Gson().toJson(value)

fun <T> convertToObjectFromJson(json : String?, type : Class<out T>) : T  = Gson().fromJson(json, type)
