// Stand-in for CameraX's UseCase; the camera provider stand-in binds and unbinds it.
package androidx.camera.core;

public abstract class UseCase {
    private volatile boolean bound;

    public void onBind() {
        bound = true;
    }

    public void onUnbind() {
        bound = false;
    }

    boolean isBound() {
        return bound;
    }
}
