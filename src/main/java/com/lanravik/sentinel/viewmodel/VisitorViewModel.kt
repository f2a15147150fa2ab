package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.UiState

/**
 * The step the visitor form is at.
 */
enum class VisitCase {
    VISITOR_DETAILS
}

/**
 * Holds the visitor being edited in the check-in form. Reaching VISITOR_DETAILS completes the
 * form and sends successEvent.
 */
class VisitorViewModel(visitor: Visitor) : RepositoryViewModel() {

    val visitor = MutableLiveData(visitor)

    @JvmField
    val visitorLive: LiveData<Visitor> = this.visitor

    val state = MutableLiveData<UiState>()

    val successEvent = MutableLiveData<Event<Visitor?>>()

    // The vehicle type of the visitor; null when the visitor has no vehicle.
    fun setVehicleType(vehicleType: Int?) {
        visitor.value = visitor.value?.copy(vehicleType = vehicleType)
    }

    val visitCase = MutableLiveData<VisitCase>()

    private val caseObserver = Observer<VisitCase> { case ->
        if (case == VisitCase.VISITOR_DETAILS) successEvent.value = Event(this.visitor.value)
    }

    init {
        visitCase.observeForever(caseObserver)
    }

    override fun onCleared() {
        super.onCleared()
        visitCase.removeObserver(caseObserver)
    }

    /**
     * Trims the first and last names in place.
     */
    fun sanitizeNames() {
        visitor.value = visitor.value?.run {
            copy(firstName = firstName?.trim(), lastName = lastName?.trim())
        }
    }

    /**
     * 2 or 4, the wheels of the visitor's vehicle.
     */
    fun selectVisitorType(type: Int) {
        visitor.value = visitor.value?.copy(vehicleType = type)
    }

    fun selectCategory(selectedCategory: AddRegularVisitorModel.ServiceProviderCategory?) {
        visitor.value = visitor.value?.copy(selectedCategory = selectedCategory)
    }
}
