/*
 * Static entry points that pass each argument unchanged to the method of the same name in
 * RangeMathBase. They cover int and long minimum and maximum, clamping, and building or offsetting
 * ranges.
 */
package unnamed;

public final class RangeMathKt extends RangeMathBase {
    public static int minOf(int value, int bound) {
        return RangeMathBase.minOf(value, bound);
    }

    public static long minOfLong(long value, long bound) {
        return RangeMathBase.minOfLong(value, bound);
    }

    public static int maxOf(int value, int bound) {
        return RangeMathBase.maxOf(value, bound);
    }

    public static long maxOfLong(long value, long bound) {
        return RangeMathBase.maxOfLong(value, bound);
    }

    /**
     * The arguments reach RangeMathBase in the order value, low, high, exactly as given. No checks
     * happen here.
     */
    public static int clampInt(int value, int low, int high) {
        return RangeMathBase.clampInt(value, low, high);
    }

    public static SteppedIntRange ofRange(int start, int end) {
        return RangeMathBase.ofRange(start, end);
    }

    /**
     * Forwards the receiver range and the random source to RangeMathBase.indexOf.
     */
    public static int indexOf(ClosedIntRange $this$indexOf, RandomBase random) {
        return RangeMathBase.indexOf($this$indexOf, random);
    }

    public static SteppedIntRange withOffset(SteppedIntRange $this$withOffset, int offset) {
        return RangeMathBase.withOffset($this$withOffset, offset);
    }

    public static ClosedIntRange rangeOf(int start, int end) {
        return RangeMathBase.rangeOf(start, end);
    }
}
