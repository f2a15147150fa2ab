/*
 * Builds the resident details screen state once from the lists of a ResidentInfoState and exposes
 * it as LiveData.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanravik.sentinel.state.ResidentInfoDetailsState
import com.lanravik.sentinel.state.ResidentInfoState

class ResidentInfoDetailsViewModel(residentInfoState: ResidentInfoState) :
    RepositoryViewModel() {
    /**
     * A null flat, parking or vehicle list becomes an empty list, so the initial state holds no
     * null list.
     */
    val details =
        MutableLiveData<ResidentInfoDetailsState>(
            ResidentInfoDetailsState(
                residentInfoState.flatList ?: emptyList(),
                residentInfoState.parkingSpaceList ?: emptyList(),
                residentInfoState.vehicleList ?: emptyList()
            )
        )
}
