/*
 * Creates a VisitorEntryRequest by looking up its one dependency in the Koin scope, leaving
 * caller-supplied parameters unused.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.VisitorEntryRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitorEntryRequestDefinition : Function2<Scope, ParametersHolder, VisitorEntryRequest> {
     override operator fun invoke(scope: Scope, params: ParametersHolder): VisitorEntryRequest {
         return VisitorEntryRequest(scope.get())
     }
 }
