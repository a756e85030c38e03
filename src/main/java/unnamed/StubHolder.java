/*
 * Both equals and hashCode throw a NullPointerException whenever they are called.
 */
package unnamed;

public final class StubHolder {

  public boolean equals(Object o) {
    throw null;
  }
  public int hashCode() {
    throw null;
  }
}
