package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

// Observer for processing visitor data: pops the back stack, then navigates
// with NavigateToDeliveryEntryDirections for the visitor
public final class EcommerceProviderVisitorObserver implements Observer {
   // Reference to the containing fragment
    public final SelectEcommerceProviderFragment fragment;

    /**
     * A null event or null content does nothing. Content that is not a Visitor throws
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            if (contentIfNotHandled != null) {
                Visitor visitor = (Visitor) contentIfNotHandled;
                NavController findNavController = FragmentKt.findNavController(this.fragment);
                // The back stack is popped before safeNavigate is called with the fragment, so it runs
                // after the current entry is removed. If there is nothing to pop, popBackStack
                // returns false and the call continues.
                findNavController.popBackStack();

                UtilKt.safeNavigate(this.fragment, new NavigateToDeliveryEntryDirections(visitor));
            }
        }
    }

    public EcommerceProviderVisitorObserver(SelectEcommerceProviderFragment selectEcommerceProviderFragment) {
        this.fragment = selectEcommerceProviderFragment;
    }
}
