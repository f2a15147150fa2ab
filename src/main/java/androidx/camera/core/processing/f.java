/*
 * A Runnable that holds one target and an int kind; run casts the target to the type that kind
 * implies and performs one action on it.
 */
package androidx.camera.core.processing;

import androidx.room.InvalidationTracker;
import androidx.room.QueryInterceptorStatement;

public final class f implements Runnable {
    public final int a;
    public final Object d;

    /**
     * The target must match kind's branch, or run throws ClassCastException.
     */
    public f(Object target, int kind) {
        this.a = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ((SettableSurface) d).decrementUseCount();
                break;
            case 1:
                ((InvalidationTracker) d).onAutoCloseCallback$room_runtime_release();
                break;
            // Every kind other than 0 or 1 lands here.
            default:
                QueryInterceptorStatement.h((QueryInterceptorStatement) d);
                break;
        }
    }
}
