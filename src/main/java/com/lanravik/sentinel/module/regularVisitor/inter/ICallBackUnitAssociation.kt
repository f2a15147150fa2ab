/*
 * Reports unit-association outcomes: successful additions, removals identified by list position,
 * failure messages, and removal requests that carry the unit model and its position.
 */
package com.lanravik.sentinel.module.regularVisitor.inter

import com.lanravik.sentinel.module.sentinelDelivery.model.ModelAddBlockUnit

interface ICallBackUnitAssociation {

    fun unitAssociationSuccessRemoveUnit(position: Int)

    fun unitAssociationSuccessAddUnit()

    fun unitAssociationFailure(string: String)

    fun unitAssociationRemoveUnit(modelOBJ: ModelAddBlockUnit, position: Int)

    fun unitAssociationSuccessRemoveSelectUnit(position: Int)
}
