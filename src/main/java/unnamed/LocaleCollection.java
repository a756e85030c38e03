/*
 * Declares indexed Locale access, a count and an untyped peek.
 */
package unnamed;

import java.util.Locale;

interface LocaleCollection {
  Object peek();
  Locale get(int index);
  int size();
}
