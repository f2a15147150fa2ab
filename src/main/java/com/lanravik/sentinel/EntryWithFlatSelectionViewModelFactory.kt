/*
 * Builds the view model for a visitor entry with flat selection. The Visitor comes from parameter
 * position 0. A visitor entry repository, a GetKnowlarityNumberRepository and an image uploader
 * come from the scope.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import com.lanravik.sentinel.repository.VisitorEntryRepository
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.viewmodel.EntryWithFlatSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EntryWithFlatSelectionViewModelFactory :  (Scope, ParametersHolder) -> EntryWithFlatSelectionViewModel {
    /**
     * The constructor's slots are named repo, repo2 and awsContract, so these named arguments are
     * what tie each resolved type to its slot; swapping the types would break the mapping.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EntryWithFlatSelectionViewModel =
        EntryWithFlatSelectionViewModel(
            visitor = params.component1<Visitor>(),
            repo = scope.get<VisitorEntryRepository>(),
            repo2 = scope.get<GetKnowlarityNumberRepository>(),
            awsContract = scope.get<ImageUploader>()
        )
}
