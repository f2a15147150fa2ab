/*
 * Backs a paged guest list: keeps the paging controller and guest repository, registers the
 * repository with the base class, and offers a LiveData for one-shot guest events.
 */
package com.lanravik.sentinel.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lanravik.network.model.Guest;
import com.lanravik.paging.PagingController;
import com.lanravik.sentinel.repository.GuestListRepository;
import com.lanravik.sentinel.state.Event;

public final class GuestListViewModel extends RepositoryViewModel {
    public final GuestListRepository repository;
    public final PagingController<Guest> pager;
    /**
     * Starts with no value, so observers get nothing until an event is set.
     */
    public final MutableLiveData<Event<Guest>> guestEvents;

    public GuestListViewModel(PagingController<Guest> pagingController, GuestListRepository guestListRepository) {
        super(guestListRepository);
        this.pager = pagingController;
        this.repository = guestListRepository;
        this.guestEvents = new MutableLiveData<>();
    }
}
