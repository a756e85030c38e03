/*
 * Static helpers that each read one option from an OutputSizeConfig. The size and list getters and
 * getIntValue go through getOptionOrDefault and return the caller's default when it applies, while
 * getSensorOrientation uses getOption and unboxes the result with intValue.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SettingsAccessors {
  public static Size getPictureSize(OutputSizeConfig settings, Size defaultValue) {
    return settings.getOptionOrDefault(OutputSizeConfig.OPTION_PICTURE_SIZE, defaultValue);
  }

  public static Size getVideoSize(OutputSizeConfig settings, Size defaultValue) {
    return settings.getOptionOrDefault(OutputSizeConfig.OPTION_VIDEO_SIZE, defaultValue);
  }

  public static List getSupportedSizes(OutputSizeConfig settings, List defaultValue) {
    return settings.getOptionOrDefault(OutputSizeConfig.OPTION_SUPPORTED_SIZES, defaultValue);
  }

  public static int getSensorOrientation(OutputSizeConfig settings) {
    return settings.getOption(OutputSizeConfig.OPTION_SENSOR_ORIENTATION).intValue();
  }

  public static Size getPreviewSize(OutputSizeConfig settings, Size defaultValue) {
    return settings.getOptionOrDefault(OutputSizeConfig.OPTION_PREVIEW_SIZE, defaultValue);
  }

  public static int getIntValue(OutputSizeConfig settings, int defaultValue) {
    // The int default is boxed for getOptionOrDefault and the result is unboxed again.
    return settings.getOptionOrDefault(OutputSizeConfig.OPTION_INT_VALUE, defaultValue).intValue();
  }

  public static boolean isFlagEnabled(OutputSizeConfig settings) {
    // Tests for the sensor orientation key, the same key getSensorOrientation reads.
    return settings.hasOption(OutputSizeConfig.OPTION_SENSOR_ORIENTATION);
  }
}
