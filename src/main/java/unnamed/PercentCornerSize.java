/*
 * Supplies a corner size that scales with the height of the given bounds by a fixed fraction, with
 * equality and hashing based on that fraction alone.
 */
package unnamed;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSize {
    private final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // Only the height is used, so a fraction of 0.25 on bounds 80 tall and 200 wide gives 20.
        return this.percent * bounds.height();
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = false;
        if (this == object) {
            return true;
        }
        boolean isPercentCornerSize = object instanceof PercentCornerSize;

        if (!isPercentCornerSize) {
            return false;
        }

        PercentCornerSize other = (PercentCornerSize)object;

        if (this.percent == other.percent) {
            equal = true;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        Object[] values = new Object[]{this.percent};
        // Hashing a one-element array yields 31 plus the Float hash of percent.
        int hash = Arrays.hashCode(values);
        return hash;
    }
}
