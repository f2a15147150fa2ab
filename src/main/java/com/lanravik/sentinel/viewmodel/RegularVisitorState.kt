/*
 * Mutable form state for a regular visitor, with every field nullable and null by default.
 */
package com.lanravik.sentinel.viewmodel

/**
 * Each image (Aadhaar front, Aadhaar back, visitor photo) has three fields side by side: a plain
 * one, a Local one and an UploadUrL one.
 */
data class RegularVisitorState(
    var phoneNumber: String? = null,
    var name: String? = null,
    var address: String? = null,
    var aadhaarFront: String? = null,
    var aadhaarFrontLocal: String? = null,
    var aadhaarFrontUploadUrL: String? = null,
    var aadhaarBack: String? = null,
    var aadhaarBackLocal: String? = null,
    var aadhaarBackUploadUrL: String? = null,
    var visitorImage: String? = null,
    var visitorImageLocal: String? = null,
    var visitorImageUploadUrL: String? = null,
    var categoryId: Long? = null,
    var categoryName: String? = null,
    var visitorId: Long? = null,
    var regularVisitorId: Long? = null
)
