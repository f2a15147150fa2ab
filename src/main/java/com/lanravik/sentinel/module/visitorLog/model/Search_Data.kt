/*
 * Holds the list of Search_Unit entries that sits under SearchVisitorResponse.data.
 */
package com.lanravik.sentinel.module.visitorLog.model

import java.util.ArrayList

data class Search_Data(
    val units: ArrayList<Search_Unit>

)
