/*
 * Adds the dashboard chain to a Koin module, in which a request feeds a repository that, with one
 * more resolved dependency, builds the view model.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.DashboardRequest
import com.lanravik.sentinel.repository.DashboardRepository
import com.lanravik.sentinel.viewmodel.DashboardViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object DashboardModule : (Module) -> Unit {
    override operator fun invoke(module: Module) {

        module.factory {
            DashboardRequest(get())
        }
        module.factory {
            // This resolves the factory above, so each new repository receives its own fresh
            // request.
            DashboardRepository(get<DashboardRequest>())
        }

        module.viewModel {
            DashboardViewModel(get<DashboardRepository>(), get())
        }
    }
}
