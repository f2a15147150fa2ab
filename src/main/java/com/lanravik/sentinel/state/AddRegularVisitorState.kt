/*
 * A Parcelable set of mutable fields for adding a regular visitor, all null by default, so a
 * partly filled form can be stored in a Bundle and restored.
 */
package com.lanravik.sentinel.state

import android.os.Parcelable
import com.lanravik.network.model.AddRegularVisitorModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddRegularVisitorState(
    var phoneNumber: String? = null,
    var userImage: String?= null,
    var userName: String? = null,
    var userAddress: String? = null,
    var carType: String? = null,
    var state: String? = null,
    var carNumber: String? = null,
    var selectedCategory: AddRegularVisitorModel.ServiceProviderCategory? = null,
    var frontPicture: String? = null,
    var backPicture: String? = null
) : Parcelable
