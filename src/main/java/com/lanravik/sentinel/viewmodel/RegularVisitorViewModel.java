/*
 * Backs a paged list of regular visitor rows, keeping both the repository and the paging
 * controller.
 */
package com.lanravik.sentinel.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lanravik.network.model.RegularVisitorRow;
import com.lanravik.paging.PagingController;
import com.lanravik.sentinel.repository.RegularVisitorRepository;

public final class RegularVisitorViewModel extends RepositoryViewModel {
    public final RegularVisitorRepository repository;
    public final PagingController<RegularVisitorRow> pager;

    public RegularVisitorViewModel(RegularVisitorRepository regularVisitorRepository, PagingController<RegularVisitorRow> pagingController) {
        // Passing one repository makes the base class array hold exactly that one element.
        super(regularVisitorRepository);

        this.repository = regularVisitorRepository;
        this.pager = pagingController;

        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
