/*
 * Keeps only a paging controller for messages; the message repository goes to the base class as
 * its only entry and is not kept as a field here.
 */
package com.lanravik.sentinel.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lanravik.network.model.Message;
import com.lanravik.paging.PagingController;
import com.lanravik.sentinel.repository.MessagesRepository;
import com.lanravik.sentinel.state.MessagesState;

public final class MessagesViewModel extends RepositoryViewModel {
    public final PagingController<Message> pager;

    public MessagesViewModel(PagingController<Message> pagingController, MessagesRepository messagesRepository) {
        super(messagesRepository);
        this.pager = pagingController;
        new MutableLiveData<>(new MessagesState());
    }
}
