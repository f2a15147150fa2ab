package com.lanravik.sentinel

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.lanravik.network.model.Unit

/*
 * The EpoxyController builders for the data-binding models in this package, in the shape Epoxy's
 * processor gives them: each creates its model, applies the block to it and adds it to the
 * controller. The block must give the model an id.
 */

fun EpoxyController.flatsInfo(modelInitializer: FlatsInfoModel.() -> kotlin.Unit) {
    add(FlatsInfoModel().apply { modelInitializer() })
}

fun EpoxyController.gatePassItem(modelInitializer: GatePassBindingModel.() -> kotlin.Unit) {
    add(GatePassBindingModel().apply { modelInitializer() })
}

fun EpoxyController.gatepassListing(
    modelInitializer: GatepassListingBindingModel.() -> kotlin.Unit
) {
    add(GatepassListingBindingModel().apply { modelInitializer() })
}

fun EpoxyController.guardApprovalListing(
    modelInitializer: GuardApprovalListingBindingModel.() -> kotlin.Unit
) {
    add(GuardApprovalListingBindingModel().apply { modelInitializer() })
}

fun EpoxyController.messageListingBindingModel(
    modelInitializer: MessageListingBindingModel.() -> kotlin.Unit
) {
    add(MessageListingBindingModel().apply { modelInitializer() })
}

fun EpoxyController.vehicleListing(modelInitializer: VehicleListingModel.() -> kotlin.Unit) {
    add(VehicleListingModel().apply { modelInitializer() })
}

fun EpoxyController.listItem(modelInitializer: SelectBlockBindingModel.() -> kotlin.Unit) {
    add(SelectBlockBindingModel().apply { modelInitializer() })
}

/**
 * One flatsInfo row per unit, keyed by the unit id: the call icon hands the unit to [onCall], the
 * cross icon hands it and its position in [units] to [onRemove].
 */
fun EpoxyController.unitSelectionList(
    units: List<Unit>,
    onCall: (Unit?) -> kotlin.Unit,
    onRemove: (Unit, Int) -> kotlin.Unit
) {
    units.forEachIndexed { index, unit ->
        flatsInfo {
            id(unit.id)
            unitInfo(unit)
            onClickCallIcon(View.OnClickListener { onCall(unit) })
            onClickCrossIcon(View.OnClickListener { onRemove(unit, index) })
        }
    }
}
