/*
 * Fills the provider list view each time an Event arrives whose unhandled content is a List. Each
 * time, it builds a new EcommerceCheckAdapter over that list. The adapter gets a click callback
 * that passes the clicked item to the fragment's view model through onClickEcommerceList, so both
 * display and clicks go through the two fields set in the constructor.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.ui.adapter.EcommerceCheckAdapter;
import com.lanravik.sentinel.state.Event;
import app.databinding.SimpleListBinding;

import java.util.List;

import kotlin.Unit;

// Observer for displaying the e-commerce provider list
// Sets an EcommerceCheckAdapter with the received list on the binding's list view
public final class ProviderListObserver implements Observer {
    public final SelectEcommerceProviderFragment fragment; // Reference to parent fragment
    public final SimpleListBinding binding; // Binding to access list view for displaying providers

    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            if (contentIfNotHandled != null) {
                // The cast is unchecked: non-List content throws ClassCastException, and element
                // types are not checked here.
                List list = (List) contentIfNotHandled;
                SelectEcommerceProviderFragment selectEcommerceProviderFragment = this.fragment;
                SimpleListBinding simpleListBinding = this.binding;
                int initialIndex = SelectEcommerceProviderFragment.initialIndex;
                // A new adapter replaces any earlier one on every event. The lambda returns
                // Unit.INSTANCE because the adapter expects a Kotlin function returning Unit.
                simpleListBinding.listView.setAdapter(new EcommerceCheckAdapter(list, item -> {
                    selectEcommerceProviderFragment.getViewModel().onClickEcommerceList(item);
                    return Unit.INSTANCE;
                }));
            }
        }
    }

    public ProviderListObserver(SelectEcommerceProviderFragment selectEcommerceProviderFragment, SimpleListBinding simpleListBinding) {
        this.fragment = selectEcommerceProviderFragment;
        this.binding = simpleListBinding;
    }
}
