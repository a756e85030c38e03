/*
 * Returns the first string if non-null, otherwise the second, even when null.
 */
package unnamed;

final class FirstNonNullSelector extends StringChooser {
  
  @Override
  public final String chooseNonNull(String firstValue, String secondValue) {
    return firstValue != null ? firstValue : secondValue;
  }
}
