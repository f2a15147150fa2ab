/*
 * Creates a VisitorInformationChangeRequest when requested, looking up its single dependency in
 * the Koin scope and leaving any caller-supplied parameters untouched.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.VisitorInformationChangeRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitorInformationChangeRequestDefinition : Function2<Scope, ParametersHolder, VisitorInformationChangeRequest> {
     override operator fun invoke(scope: Scope, params: ParametersHolder): VisitorInformationChangeRequest {
         return VisitorInformationChangeRequest(scope.get())
     }
 }
