/*
 * Wraps one string and, when applied, hands it unchanged to the target's w method.
 */
package unnamed;

final class StringParameterAction implements ParameterAction {
   private final String value;

   @Override
   public final void applyTo(com.google.android.gms.internal.ads.bc target) {
      target.w(this.value);
   }

   StringParameterAction(String value) {
      this.value = value;
   }
}
