/*
 * Shows each String message an Event delivers to a BaseFragment as a short toast. Inside
 * MainActivity the message is shown whole, and under any other host only its last colon-separated
 * part is shown.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.ui.activity.MainActivity;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class BaseFragmentToastObserver<T> implements Observer {
    public final BaseFragment fragment;

    public BaseFragmentToastObserver(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        Object message;
        if (event == null) {
            message = null;
        } else {
            // The content must be a String, or this cast throws ClassCastException.
            message = (String)event.getContentIfNotHandled();
        }
        if (message != null) {
            // split has no limit here and last takes the final piece, so 'Error: bad code' shows
            // as ' bad code' with its leading space, and text without a colon is shown unchanged.
            if (this.fragment.getActivity() instanceof MainActivity) {
                UtilKt.showFragmentToast(Toast.LENGTH_SHORT, this.fragment, (String)message);
            } else {
                // Outside MainActivity the message is split at ':' before it is shown
                UtilKt.showFragmentToast(Toast.LENGTH_SHORT, this.fragment, kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split((String)message, new String[]{":"}, false, 0)));
            }
        }
    }
}
