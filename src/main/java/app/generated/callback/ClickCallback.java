package app.generated.callback;

import android.view.View;

/**
 * The bindings' click listener: one per clickable view, each with its own source id. A click is
 * handed back to the binding with that id, so a single handler serves every view of a layout.
 */
public final class ClickCallback implements View.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
