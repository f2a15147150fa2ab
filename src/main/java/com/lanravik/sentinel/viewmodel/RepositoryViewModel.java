/*
 * Base for view models that keep the repositories they were built with; with no arguments the
 * array is empty, not null.
 */
package com.lanravik.sentinel.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lanravik.sentinel.repository.BaseRepository;

public abstract class RepositoryViewModel extends ViewModel {
    public final BaseRepository[] repositories;

    public RepositoryViewModel(BaseRepository... baseRepositoryArr) {
        this.repositories = baseRepositoryArr;
    }
}
