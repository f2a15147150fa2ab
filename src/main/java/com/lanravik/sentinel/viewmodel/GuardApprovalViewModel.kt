/*
 * Holds a GuardApprovalVisitor in a MutableStateFlow, seeded with the result of copy() on the
 * visitor passed to the constructor.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.ViewModel
import com.lanravik.network.model.GuardApprovalModel.GuardApprovalVisitor
import kotlinx.coroutines.flow.MutableStateFlow

class GuardApprovalViewModel(data: GuardApprovalVisitor):ViewModel() {
    val visitorState= MutableStateFlow<GuardApprovalVisitor>(data.copy())
}
