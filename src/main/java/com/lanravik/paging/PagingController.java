package com.lanravik.paging;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.reflect.p_2;

import kotlinx.coroutines.c1_2;
import kotlinx.coroutines.internal.m_2;
import kotlinx.coroutines.j0_2;
import kotlinx.coroutines.m1_2;

/**
 * Holds the loaded items in state and starts loads. The one PageData instance is changed in place
 * and set again, never replaced.
 */
public final class PagingController<T> {
    public final PagingSource<T> source;
    public final MutableLiveData<PageData<T>> state;
    public boolean loading;
    public m1_2 loadJob; // The current load's Job

    public PagingController(PagingSource<T> source) {
        this.source = source;
        // Starts with an empty PageData so that append, clear and remove have a list to change
        // before the first load finishes.
        this.state = new MutableLiveData<>(new PageData<T>(null));
        q5.b dispatcher = j0_2.a;
        // Start fetching the initial data
        this.loadJob = p_2.a(
                com.caverock.androidsvg.d_2.d(m_2.a),
                null,
                null,
                new Controller$fetchInitialData$1((PagingController<Object>) this, null),
                3);
    }

    // Shows the empty state, appends the loaded items, or reports an error when no list came back
    public static final void handleResult(PagingController controller, List list) {
        // An empty list sets Empty without touching items, so pages already loaded stay in the
        // list.
        if (list != null && list.isEmpty()) {
            controller.source.state.setValue(PagingState.Empty.INSTANCE);
        } else if (list != null) {
            MutableLiveData mutableLiveData = controller.state;
            PageData pageData = (PageData) mutableLiveData.getValue();
            if (pageData != null) {
                pageData.items.addAll(list);
            } else {
                pageData = null;
            }
            // The same instance is set again so that observers see the in-place change. setValue
            // has to run on the main thread.
            mutableLiveData.setValue(pageData);
            controller.source.setState(PagingState.Idle.INSTANCE);
        } else {
            controller.source.setState(new PagingState.Error("Something Went Wrong"));
        }
    }

    public final void appendItems(List<? extends T> list) {
        MutableLiveData<PageData<T>> mutableLiveData = state;
        PageData<T> pageData = mutableLiveData.getValue();
        if (pageData != null) {
            pageData.items.addAll(list);
        } else {
            pageData = null;
        }
        mutableLiveData.setValue(pageData);
    }

    public final void clearItems() {
        MutableLiveData<PageData<T>> mutableLiveData = state;
        PageData<T> pageData = mutableLiveData.getValue();
        if (pageData != null) {
            pageData.items.clear();
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } else {
            pageData = null;
        }
        mutableLiveData.setValue(pageData);
    }

    public final void removeItem(int i) {
        MutableLiveData<PageData<T>> mutableLiveData = state;
        PageData<T> pageData = mutableLiveData.getValue();
        if (pageData != null) {
            // The index must be in 0 until size, or the ArrayList throws.
            pageData.items.remove(i);
        } else {
            pageData = null;
        }
        mutableLiveData.setValue(pageData);
    }

    public final void refresh() {
        c1_2 job = loadJob;
        if (job != null) {
            job.b(null);
        }
        // Items are cleared and Loading is set before the new fetch starts, so its results are
        // added to an empty list.
        clearItems();
        source.setState(PagingState.Loading.INSTANCE);
        q5.b dispatcher = j0_2.a;
        loadJob = p_2.a(com.caverock.androidsvg.d_2.d(m_2.a), null, null, new Controller$fetchInitialData$1((PagingController<Object>) this, null), 3);
    }
}
