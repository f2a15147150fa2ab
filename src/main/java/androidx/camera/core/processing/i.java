/*
 * A Runnable that defers a two-argument static call, choosing by kind between
 * SurfaceEffectWithExecutor.a and the invalidation callback's e.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;

public final class i implements Runnable {
    public final int a;
    public final Object d; // SurfaceEffectWithExecutor or MultiInstanceInvalidationClient
    public final Object e; // SurfaceOutput or String[]

    /**
     * Kind comes first, then the owner goes into d and the argument into e; their types are
     * checked only by the casts in run.
     */
    public i(int kind, Object owner, Object argument) {
        this.a = kind;
        this.d = owner;
        this.e = argument;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                SurfaceEffectWithExecutor.a((SurfaceEffectWithExecutor) d, (SurfaceOutput) e);
                break;
            // Any kind except 0, including negatives, takes this branch.
            default:
                MultiInstanceInvalidationClient$callback$1.e((MultiInstanceInvalidationClient) d, (String[]) e);
                break;
        }
    }
}
