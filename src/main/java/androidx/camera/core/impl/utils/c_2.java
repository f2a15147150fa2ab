/*
 * An Interpolator whose curve comes entirely from Transition.h, plus a string-joining helper.
 */
package androidx.camera.core.impl.utils;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

public final class c_2 implements Interpolator {

    /**
     * The int is rendered in decimal, so ("a", 5, "b") gives "a5b".
     */
    public static String a(String first, int second, String third) {
        return first + second + third;
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.h(input);
    }
}
