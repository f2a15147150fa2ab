/*
 * Holds the name of a block as a single string field.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class Block (
	val block_name : String
)
