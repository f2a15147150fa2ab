/*
 * A Resolver that holds a version name, a context and a camera provider, then passes them with the
 * attached completer to ExtensionsManager.a and returns its result.
 */
package androidx.camera.extensions;

import android.content.Context;

import androidx.camera.core.CameraProvider;
import androidx.camera.extensions.internal.VersionName;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class b implements CallbackToFutureAdapter.Resolver {
    public final VersionName a;
    public final Context d;
    public final CameraProvider e;

    /**
     * The parameter order (context, provider, version) differs from the field order, and a holds
     * the version.
     */
    public b(Context context, CameraProvider cameraProvider, VersionName versionName) {
        this.a = versionName;
        this.d = context;
        this.e = cameraProvider;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ExtensionsManager.a(this.a, this.d, this.e, completer);
    }
}
