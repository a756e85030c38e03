// Stand-in for CameraX's ImageAnalysis: while bound with an analyzer, it hands the analyzer the picture file as a
// frame, and the next frame FRAME_MILLIS after the analyzer closes the last one (as CameraX keeps only the latest).
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageAnalysis extends UseCase {
    static final long FRAME_MILLIS = 100;
    private final AtomicInteger run = new AtomicInteger();
    private volatile Executor executor;
    private volatile Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        nextFrame(run.incrementAndGet(), 0);
    }

    public void clearAnalyzer() {
        analyzer = null;
        run.incrementAndGet();
    }

    @Override
    public void onBind() {
        super.onBind();
        nextFrame(run.incrementAndGet(), 0);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        run.incrementAndGet();
    }

    private void nextFrame(int current, long delayMillis) {
        Analyzer target = analyzer;
        if (!isBound() || target == null || current != run.get()) return;
        try {
            executor.execute(() -> {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    return;
                }
                if (current != run.get()) return;
                byte[] picture = FileFrames.read();
                if (picture == null) {
                    nextFrame(current, FRAME_MILLIS);
                } else {
                    target.analyze(FileFrames.proxy(picture, () -> nextFrame(current, FRAME_MILLIS)));
                }
            });
        } catch (RejectedExecutionException stopped) {
            // the app shut its executor down: no more frames
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
