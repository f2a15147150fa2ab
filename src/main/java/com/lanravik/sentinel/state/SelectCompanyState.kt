/*
 * Carries the company list, which by default comes from calling getCabCompanyList().
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.CompanyList

data class SelectCompanyState(
    val companyList: List<CompanyList> = getCabCompanyList()
): UiState
