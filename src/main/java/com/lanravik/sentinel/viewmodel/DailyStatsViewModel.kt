/*
 * Fetches the daily visitor-log report for a date and publishes it through stats, which is the
 * same MutableLiveData object as _statsData.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.OtherReportsModel
import com.lanravik.sentinel.repository.VisitorLogRepository
import kotlinx.coroutines.launch

class DailyStatsViewModel(private val repository: VisitorLogRepository) :
    RepositoryViewModel(repository) {


    private val _statsData = MutableLiveData<OtherReportsModel.DailyReportsResponse>()
    val stats = _statsData


    fun getStats(date: String) {
        viewModelScope.launch {
            val result = repository.getDailyReports(date)

            // Unsuccessful results are dropped, so observers keep the last report.
            if (result?.status?.isSuccess == true) {
                _statsData.postValue(result?.data)
            }
        }
    }


}
