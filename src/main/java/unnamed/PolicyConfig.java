/*
 * Base for Balancer factories that describe themselves by policy name, priority and availability.
 * parseConfig ignores its map and returns the same shared result from every instance.
 */
package unnamed;

import java.util.Map;

public abstract class PolicyConfig extends Balancer.Factory {
   private static final ConfigResolver.ConfigResult unusedConfig;

   static {
      unusedConfig = ConfigResolver.ConfigResult.of(new UnusedConfig());
   }

   public ConfigResolver.ConfigResult parseConfig(Map<String, ?> config) {
      return unusedConfig;
   }

   @Override
   public final int hashCode() {
      return super.hashCode();
   }

   @Override
   public final String toString() {
      // Reports the three abstract values in the fixed order policy, priority, available.
      return ToStringHelpers.helperFor(this).addValue("policy", this.getPolicy()).addInt("priority", this.getPriority()).addBoolean("available", this.isAvailable()).toString();
   }

   public abstract String getPolicy();

   public abstract int getPriority();

   public abstract boolean isAvailable();

   @Override
   public final boolean equals(Object other) {
      // Equality is identity. hashCode is final and uses the inherited implementation, so the two
      // stay consistent for subclasses.
      return this == other;
   }

   private static final class UnusedConfig {
      UnusedConfig() {}

      @Override
      public String toString() {
         return "service config is unused";
      }
   }
}
