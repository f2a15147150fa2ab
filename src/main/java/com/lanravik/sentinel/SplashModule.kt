/*
 * Registers with Koin a splash view model that needs no dependencies.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val splashModule = module(override = false) {
    viewModel { SplashViewModel() }
}
