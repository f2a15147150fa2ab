/*
 * Registers the Knowlarity number request and repository as Koin factories; each resolution builds
 * a fresh object whose dependency comes from get().
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.GetKnowlarityNumberRequest
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import org.koin.dsl.module

val getKnowlarityModule = module {
    factory { GetKnowlarityNumberRequest(get()) }
    factory { GetKnowlarityNumberRepository(get()) }
}
