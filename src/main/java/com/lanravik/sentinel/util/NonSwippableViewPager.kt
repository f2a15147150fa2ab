/*
 * ViewPager that ignores all touch input, so pages change only from code, and that animates each
 * change over a fixed time. At construction it uses reflection to swap ViewPager's private
 * scroller for one whose scrolls always take 350 ms.
 */
package com.lanravik.sentinel.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class NonSwippableViewPager : ViewPager {
    
    /**
     * This is the only constructor and it needs attributes, so the view is meant to be inflated
     * from a layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        postInitViewPager()
    }

    /**
     * Never intercepting or handling touches means swipes reach the children and never move the
     * page.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) : Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) : Boolean {
        return false
    }

    // Replaces ViewPager's private scroller so page changes use a fixed duration
    private fun postInitViewPager() {
        try {
            // The lookup depends on the private field name. If it throws, the error is printed and
            // the default scroller stays, so page changes keep their usual duration.
            ViewPager::class.java.getDeclaredField("mScroller").apply {
                isAccessible = true
                set(
                    this@NonSwippableViewPager, FixedScroller(
                        context
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class FixedScroller(context: Context) : 
        Scroller(context, DecelerateInterpolator()) {

            /**
             * Whatever duration the caller asks for is replaced by 350 ms, so a one-page step and
             * a multi-page jump take the same time.
             */
            override fun startScroll(
                startX: Int,
                startY: Int,
                dx: Int,
                dy: Int,
                duration: Int
            ) = super.startScroll(startX, startY, dx, dy, 350)

            }
}
