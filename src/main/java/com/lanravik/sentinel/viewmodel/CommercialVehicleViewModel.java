/*
 * Backs a paged list of commercial vehicles, with a LiveData for one-shot vehicle events and the
 * repository registered with the base class. Search relies on the pager's source being a
 * CommercialVehicleListSource.
 */
package com.lanravik.sentinel.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lanravik.network.model.CommercialVehicle;
import com.lanravik.paging.PagingController;
import com.lanravik.sentinel.repository.CommercialVehicleRepository;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.ui.helper.CommercialVehicleListSource;

public final class CommercialVehicleViewModel extends RepositoryViewModel {
    public final PagingController<CommercialVehicle> pager;
    public final MutableLiveData<Event<CommercialVehicle>> vehicleEvents;
    public final CommercialVehicleRepository repository;

    public CommercialVehicleViewModel(PagingController<CommercialVehicle> pagingController, CommercialVehicleRepository commercialVehicleRepository) {
        super(commercialVehicleRepository);
        this.pager = pagingController;
        this.repository = commercialVehicleRepository;
        this.vehicleEvents = new MutableLiveData<>();
    }

    // The list is loaded again from the first page for the new term; null lists every vehicle.
    public final void setSearchTerm(String term) {
        ((CommercialVehicleListSource) pager.getSource()).setSearch(term);
        // The term is stored before the source is invalidated, so the reload reads it; a source of
        // any other type makes the cast above throw.
        pager.getSource().invalidate();
        pager.refresh();
    }
}
