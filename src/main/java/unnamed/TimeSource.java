/*
 * Declares three time queries: adjusting a given time, an enabled flag, and a millisecond reading.
 */
package unnamed;

public interface TimeSource {
   long adjustTime(long time);

   boolean isEnabled();

   long getTimeMillis();
}
