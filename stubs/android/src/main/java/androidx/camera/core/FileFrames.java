// Part of the CameraX stand-in: the device's frames and photos are the bytes of the picture file (PNG or JPEG) that
// the system property stub.camera.image names, read anew for each frame and capture, in a compressed image plane.
package androidx.camera.core;

import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Each frame reports rotation 0 and the JPEG format, even when the file holds PNG bytes. CameraX
 * reports the real rotation and format.
 */
final class FileFrames {
    static final String SETTING = "stub.camera.image";

    private FileFrames() {
    }

    static byte[] read() {
        String path = System.getProperty(SETTING);
        try {
            return path == null ? null : Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return null;
        }
    }

    static ImageProxy proxy(byte[] picture, Runnable onClose) {
        FileImage image = new FileImage(picture);
        return new ImageProxy() {
            private boolean closed;

            public Image getImage() {
                return image;
            }

            public ImageInfo getImageInfo() {
                return () -> 0;
            }

            public synchronized void close() {
                if (closed) return;
                closed = true;
                if (onClose != null) onClose.run();
            }
        };
    }

    private static final class FileImage extends Image {
        private final byte[] picture;
        private final BitmapFactory.Options size = new BitmapFactory.Options();
        private final long timestamp = System.nanoTime();

        FileImage(byte[] picture) {
            this.picture = picture;
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(picture, 0, picture.length, size);
        }

        public int getFormat() {
            return ImageFormat.JPEG;
        }

        public int getWidth() {
            return size.outWidth;
        }

        public int getHeight() {
            return size.outHeight;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        public Plane[] getPlanes() {
            return new Plane[] {new Plane() {
                public int getRowStride() {
                    return 0;
                }

                public int getPixelStride() {
                    return 0;
                }

                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(picture);
                }
            }};
        }

        public void close() {
        }
    }
}
