package com.lanravik.sentinel

import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.db.DatabaseService
import com.lanravik.sentinel.domain.AddRegularVisitorRequest
import com.lanravik.sentinel.domain.CommercialVehicleRequest
import com.lanravik.sentinel.repository.AddRegularVisitorRepository
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.util.awsHelper.S3Uploader
import com.lanravik.sentinel.viewmodel.AddRegularVisitorViewModel
import com.lanravik.sentinel.viewmodel.AlertsViewModel
import com.lanravik.sentinel.viewmodel.CallViewModel
import com.lanravik.sentinel.viewmodel.RegularVisitorsViewModel
import com.lanravik.sentinel.viewmodel.SearchRegularVisitorViewModel
import com.lanravik.sentinel.viewmodel.VisitorViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val awsModule = module {


    // Factory builds a new S3Uploader per injection; androidContext() throws unless a context was
    // given at Koin start.
    factory<ImageUploader> { S3Uploader(androidContext()) }
}


val messageModule = module { }



val commercialVehicleModule = module {
    factory { CommercialVehicleRequest(get()) }
}
val residentVehicleSearch = module { }

val splashModule = module { }

val guardApprovalModule = module { }

val regularVisitorModule = module { }
val visitorLogModule = module { }
val entryModule = module { }
val guardPatrollingModule = module { }


val addRegularVisitorModule = module {

    factory {
        AddRegularVisitorRequest(get())
    }

    factory {
        AddRegularVisitorRepository(get())
    }

    viewModel { SearchRegularVisitorViewModel(get()) }
    viewModel { RegularVisitorsViewModel(get()) }
    viewModel { AddRegularVisitorViewModel(get(), get(), get()) }
    // Needs a Visitor passed at injection, e.g. parametersOf(visitor); resolving without it fails
    // because Koin cannot supply the parameter.
    viewModel { (visitor: Visitor) ->
        VisitorViewModel(
            visitor
        )
    }

}
val callModule = module {
    // A single instance is shared across every injection point, so call state outlives any one
    // screen.
    single { CallViewModel() }

}


val dbModule = module { }
val mediaModule = module { }

val networkModule = module { }

val deviceRegistrationModule = module { }

val logoutModule = module { }

val dashboardModule = module { }

val reportsModule = module { }

val alertsModule = module {
    // Resolves its argument explicitly as DatabaseService, so that type must be registered in a
    // loaded module.
    viewModel { AlertsViewModel(get<DatabaseService>()) }
}
val findParkingModule = module { }
val guestModule = module { }

val getKnowlarityModule = module { }

val insideVisitorModule = module { }


val regularVisitorEditModule = module { }

val loginModule = module { }
val residentSearchModule = module { }

val regularVisitorDetailsModule = module { }
