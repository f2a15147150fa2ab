/*
 * Builds a GetKnowlarityNumberRequest from the Api resolved in the calling Koin scope, ignoring
 * injection parameters, so it fits any definition slot.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.GetKnowlarityNumberRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetKnowlarityNumberRequestFactory : Lambda<GetKnowlarityNumberRequest>(2), Function2<Scope, ParametersHolder, GetKnowlarityNumberRequest> {
    override fun invoke(p: Scope, params: ParametersHolder): GetKnowlarityNumberRequest = GetKnowlarityNumberRequest(p.get<Api>())
}
