/*
 * Supplies an EcommerceProviderRequest whose single constructor dependency is resolved from the
 * Koin scope by type, and ignores caller parameters.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.EcommerceProviderRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EcommerceProviderRequestDefinition : Function2<Scope, ParametersHolder, EcommerceProviderRequest> {
     override operator fun invoke(scope: Scope, params: ParametersHolder): EcommerceProviderRequest {
         return EcommerceProviderRequest(scope.get())
     }
 }
