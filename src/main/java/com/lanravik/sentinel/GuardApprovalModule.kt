/*
 * Registers the Koin bindings for guard approval: request and repository as factories, a list view
 * model fed by a paging source, and a detail view model built from a caller-supplied visitor.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.domain.GuardApprovalListRequest
import com.lanravik.sentinel.repository.GuardApprovalListRepository
import com.lanravik.sentinel.ui.helper.GuardApprovalListSource
import com.lanravik.sentinel.viewmodel.GuardApprovalListViewModel
import com.lanravik.sentinel.viewmodel.GuardApprovalViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val guardApprovalModule = module {
    factory { GuardApprovalListRequest(get()) }
    factory { GuardApprovalListRepository(get()) }
    viewModel {
        // The paging source and the view model share one repository instance
        val repository = GuardApprovalListRepository(get())
        // The repository is built directly rather than with get(), because each get() on the
        // factory above would return a separate repository.
        GuardApprovalListViewModel(PagingController(GuardApprovalListSource(repository)), repository, get())
    }
    // The visitor comes from parametersOf at the injection site; resolving without it fails.
    viewModel { (guardApprovalVisitor: GuardApprovalModel.GuardApprovalVisitor) ->
        GuardApprovalViewModel(guardApprovalVisitor)
    }
}
