/*
 * Pairs a numeric id with a category name for one category entry.
 */
package com.lanravik.sentinel.module.serviceProvider.model

data class ServiceProviderData(val id:Int, val category_name:String)
