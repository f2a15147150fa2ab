/*
 * Builds the view model for a vehicle entry with flat selection. It takes the VehicleEntry from
 * parameter position 0 and resolves the image uploader, vehicle entry repository and
 * GetKnowlarityNumberRepository from the scope.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.VehicleEntry
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import com.lanravik.sentinel.repository.VehicleEntryRepository
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.viewmodel.VehicleEntryWithFlatSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VehicleEntryWithFlatSelectionViewModelFactory :  (Scope, ParametersHolder) -> VehicleEntryWithFlatSelectionViewModel {
    /**
     * Constructor slots are named awsContract, repo and repo2, so the named arguments keep each
     * resolved type matched to its slot regardless of argument order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VehicleEntryWithFlatSelectionViewModel =
        VehicleEntryWithFlatSelectionViewModel(
            vehicleEntry = params.component1<VehicleEntry>(),
            awsContract = scope.get<ImageUploader>(),
            repo = scope.get<VehicleEntryRepository>(),
            repo2 = scope.get<GetKnowlarityNumberRepository>()
        )
}
