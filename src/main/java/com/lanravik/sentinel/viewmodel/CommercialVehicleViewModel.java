package com.lanravik.sentinel.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lanravik.network.model.CommercialVehicle;
import com.lanravik.paging.PagingController;
import com.lanravik.sentinel.repository.CommercialVehicleRepository;
import com.lanravik.sentinel.state.Event;

public final class CommercialVehicleViewModel extends RepositoryViewModel {
    public final PagingController<CommercialVehicle> pager;
    public final MutableLiveData<Event<CommercialVehicle>> vehicleEvents;
    public final CommercialVehicleRepository repository;

    public CommercialVehicleViewModel(PagingController<CommercialVehicle> pagingController, CommercialVehicleRepository commercialVehicleRepository) {
        // The repository goes into the base array and is also kept here with its concrete type.
        super(commercialVehicleRepository);
        this.pager = pagingController;
        this.repository = commercialVehicleRepository;
        // Starts without a value, so observers get nothing until an event is posted.
        this.vehicleEvents = new MutableLiveData<>();
    }
}
