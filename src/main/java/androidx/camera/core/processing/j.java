/*
 * A Runnable that defers one of three two-argument static calls chosen by kind: a surface request
 * through SurfaceEffectWithExecutor.b, a layout update to the sidecar callback wrapper, or the OTP
 * view setup for a guest verification fragment.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.lanravik.sentinel.ui.fragment.GuestVerificationFragment;

import app.databinding.OtpVerifyBaseBinding;

public final class j implements Runnable {
    public final int a;
    public final Object d; // SurfaceEffectWithExecutor, WindowLayoutChangeCallbackWrapper or OtpVerifyBaseBinding
    public final Object e; // SurfaceRequest, WindowLayoutInfo or GuestVerificationFragment

    /**
     * Both objects are stored as given, and their runtime types must fit kind's branch, or run
     * throws ClassCastException.
     */
    public j(int kind, Object one, Object two) {
        this.a = kind;
        this.d = one;
        this.e = two;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                SurfaceEffectWithExecutor.b((SurfaceEffectWithExecutor) d, (SurfaceRequest) e);
                break;
            case 1:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) d, (WindowLayoutInfo) e);
                break;
            // Every kind other than 0 or 1 reaches this setup call.
            default:
                GuestVerificationFragment.setupOtpView((OtpVerifyBaseBinding) d, (GuestVerificationFragment) e);
                break;
        }
    }
}
