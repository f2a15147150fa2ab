/*
 * Creates a DeliveryEntryRequest by looking up its one dependency in the Koin scope, leaving any
 * caller-supplied parameters unused.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.DeliveryEntryRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeliveryEntryRequestDefinition : Function2<Scope, ParametersHolder, DeliveryEntryRequest> {
     override operator fun invoke(scope: Scope, params: ParametersHolder): DeliveryEntryRequest {
         return DeliveryEntryRequest(scope.get())
     }
 }
