/*
 * Builds the view model for selecting a flat during a delivery entry. The visitor comes from the
 * caller's injection parameters. The two repositories and the image uploader are resolved from the
 * Koin scope.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.repository.DeliveryEntryRepository
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.viewmodel.DeliveryEntryFlatSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin can use this object wherever a definition of type (Scope, ParametersHolder) -> T is
 * expected.
 */
object DeliveryEntryFlatSelectionViewModelFactory :  (Scope, ParametersHolder) -> DeliveryEntryFlatSelectionViewModel {
    /**
     * Resolution fails if position 0 holds no Visitor, or if the scope cannot supply any of the
     * three dependencies.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeliveryEntryFlatSelectionViewModel =
        DeliveryEntryFlatSelectionViewModel(
            visitor = params.component1<Visitor>(),
            deliveryEntryRepository = scope.get<DeliveryEntryRepository>(),
            knowlarityNumberRepository = scope.get<GetKnowlarityNumberRepository>(),
            awsHelper = scope.get<ImageUploader>()
        )
}
