/*
 * Paging pair of a hasNext flag and an after string, passed along with visitor log lists.
 */
package com.lanravik.sentinel.module.visitorGuest.model

data class Cursors(val hasNext:Boolean,val after:String)
