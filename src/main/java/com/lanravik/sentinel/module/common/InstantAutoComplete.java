/*
 * An auto-complete text field that sets a font loaded from the app's assets in every constructor
 * and shows suggestions without any typed characters. The length check for filtering always
 * passes, and gaining focus runs the filter again on the current text.
 */
package com.lanravik.sentinel.module.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class InstantAutoComplete extends AppCompatAutoCompleteTextView {

    public InstantAutoComplete(Context context)
    {
        super(context);
        initUI(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initUI(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initUI(context);

    }

    private void initUI(Context context)
    {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Medium.ttf");
        setTypeface(font);
    }

    /**
     * Returning true removes the minimum-length threshold, so even empty text goes to the filter
     * and can list every suggestion.
     */
    @Override
    public boolean enoughToFilter()
    {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Filtering on focus shows matches as soon as the field is entered. The null check skips
        // the call when no filter is set.
        if (focused && getFilter() != null) {
            performFiltering(getText(), 0);
        }
    }
}
