// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX, androidx.camera:
// camera-lifecycle; not served by the Maven registry here). CustomCameraFragment and CustomQrFragment
// get the process's provider, bind their use cases to a camera for the length of a lifecycle and
// unbind them. A camera is a device: the cameras here are plain stand-ins (one per lens) whose only
// control is the torch; ImageCapture writes a small image file and ImageAnalysis takes frames fed by
// code.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {

    private static ProcessCameraProvider instance;

    /** The stand-in camera for each lens facing (null key: any lens). */
    private final Map<Integer, StandInCamera> cameras = new HashMap<>();
    /** Each bound use case and the lifecycle it is bound for. */
    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();
    /** The lifecycles this provider watches for ON_DESTROY. */
    private final Map<LifecycleOwner, LifecycleEventObserver> watched = new HashMap<>();

    private ProcessCameraProvider() {
    }

    /** The process's provider; the future is already complete. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        final ProcessCameraProvider provider;
        synchronized (ProcessCameraProvider.class) {
            if (instance == null) {
                instance = new ProcessCameraProvider();
            }
            provider = instance;
        }
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(provider);
            return "ProcessCameraProvider.getInstance";
        });
    }

    /**
     * Binds the use cases to the camera the selector picks, until unbindAll or until the owner's
     * lifecycle is destroyed. Main thread only.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        checkMainThread();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to bind use cases to a destroyed lifecycle.");
        }
        for (UseCase useCase : useCases) {
            LifecycleOwner owner = bound.get(useCase);
            if (owner != null && owner != lifecycleOwner) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
            }
        }
        Integer lensFacing = cameraSelector.getLensFacing();
        StandInCamera camera = cameras.get(lensFacing);
        if (camera == null) {
            camera = new StandInCamera();
            cameras.put(lensFacing, camera);
        }
        for (UseCase useCase : useCases) {
            useCase.bindToCamera(camera);
            bound.put(useCase, lifecycleOwner);
        }
        if (!watched.containsKey(lifecycleOwner)) {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unbindAllOf(source);
                }
            };
            watched.put(lifecycleOwner, observer);
            lifecycle.addObserver(observer);
        }
        return camera;
    }

    /** Unbinds every bound use case. Main thread only. */
    public void unbindAll() {
        checkMainThread();
        List<UseCase> useCases = new ArrayList<>(bound.keySet());
        bound.clear();
        for (Map.Entry<LifecycleOwner, LifecycleEventObserver> entry : watched.entrySet()) {
            entry.getKey().getLifecycle().removeObserver(entry.getValue());
        }
        watched.clear();
        for (UseCase useCase : useCases) {
            useCase.unbindFromCamera();
        }
    }

    private void unbindAllOf(LifecycleOwner owner) {
        List<UseCase> useCases = new ArrayList<>();
        for (Map.Entry<UseCase, LifecycleOwner> entry : bound.entrySet()) {
            if (entry.getValue() == owner) {
                useCases.add(entry.getKey());
            }
        }
        for (UseCase useCase : useCases) {
            bound.remove(useCase);
            useCase.unbindFromCamera();
        }
        LifecycleEventObserver observer = watched.remove(owner);
        if (observer != null) {
            owner.getLifecycle().removeObserver(observer);
        }
    }

    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** A camera without hardware: it only keeps its torch state. */
    private static final class StandInCamera implements Camera, CameraControl {
        private volatile boolean torchOn;

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            torchOn = torch;
            return CallbackToFutureAdapter.getFuture(completer -> {
                completer.set(null);
                return "enableTorch(" + torch + ")";
            });
        }
    }
}
