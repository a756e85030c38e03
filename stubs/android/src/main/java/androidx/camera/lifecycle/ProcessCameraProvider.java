// Stand-in for CameraX's ProcessCameraProvider: binds use cases to the picture-file camera and unbinds them when
// the lifecycle owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            public boolean isCancelled() {
                return false;
            }

            public boolean isDone() {
                return true;
            }

            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    /**
     * Binds at once whatever the owner's state, ignores the selector and returns nothing. CameraX
     * returns a Camera and runs use cases only while the owner is started.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (!bound.contains(useCase)) {
                bound.add(useCase);
                useCase.onBind();
            }
        }
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unbind(useCases);
        });
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase)) useCase.onUnbind();
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }
}
