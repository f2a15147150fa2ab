/*
 * One object serves as a camera preview surface provider, an interpolator and an Rx mapping
 * function. Surface requests go to CameraUseCaseAdapter.a and interpolation to Transition.a,
 * neither using state. The int fixed at construction only selects a branch of call. Every branch
 * returns the CharSequence input as a String, and the branches differ only in which fragment
 * class's initMarker they read.
 */
package androidx.camera.core.internal;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.lanravik.sentinel.ui.fragment.DeliveryEntryForNewFragment;
import com.lanravik.sentinel.ui.fragment.SelectUnitFragment;
import com.lanravik.sentinel.ui.fragment.VisitorVehicleHistoryFragment;
import com.lanravik.sentinel.ui.fragment.WithVehicleFragment;

import rx.functions.Func1;

public final class b implements Preview.SurfaceProvider, Interpolator, Func1<Object, Object> {

    /**
     * Values 2, 3 and 4 pick named cases; any other value, such as 0 or -1, takes the default
     * branch.
     */
    public final int a;

    public b(int kind) {
        a = kind;
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {
        CameraUseCaseAdapter.a(request);
    }

    @Override
    public final float getInterpolation(float input) {
        return Transition.a(input);
    }

    @Override
    public final Object call(Object value) {
        // In each branch a null value passes the cast, but toString then throws
        // NullPointerException; a value that is not a CharSequence throws ClassCastException.
        switch (a) {
            case 2:
                {
                    CharSequence sequence = (CharSequence) value;
                    int marker = DeliveryEntryForNewFragment.initMarker;
                    return sequence.toString();
                }
            case 3:
                {
                    CharSequence sequence = (CharSequence) value;
                    int marker = SelectUnitFragment.initMarker;
                    return sequence.toString();
                }
            case 4:
                {
                    CharSequence sequence = (CharSequence) value;
                    int marker = VisitorVehicleHistoryFragment.initMarker;
                    return sequence.toString();
                }
            default:
                {
                    CharSequence sequence = (CharSequence) value;
                    int marker = WithVehicleFragment.initMarker;
                    return sequence.toString();
                }
        }
    }
}
