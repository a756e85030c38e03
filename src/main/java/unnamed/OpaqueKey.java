/*
 * A final class with no fields that overrides equals and hashCode.
 */
package unnamed;

public final class OpaqueKey {
  @Override
  public final boolean equals(Object instance) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
