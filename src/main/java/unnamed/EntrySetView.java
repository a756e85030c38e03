/*
 * Exposes the entries of a MapStorage as a set. Membership tests delegate to the entry set of its
 * backingMap, iteration goes through EntryIterator, and removal deletes the entry's key from
 * removalTarget through Maps.removeKey. remove calls contains first, so only an object that counts
 * as an entry is ever cast.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Entry set view over a {@link MapStorage}.
 */
final class EntrySetView extends AbstractSetView {
  /** The backing map. */
  final MapStorage map;

  /** Builds an instance of this class. */
  EntrySetView(MapStorage storage) {
    super();
    this.map = storage;
  }

  @Override
  final Map map() {
    return this.map;
  }

  @Override
  public final boolean contains(Object o) {
    Collection entries = map.backingMap.entrySet();
    Objects.requireNonNull(entries);
    boolean delegate;

    delegate = false;
    try {
      // An argument the backing collection rejects with ClassCastException or NullPointerException
      // is reported as absent (false) instead of throwing.
      delegate = entries.contains(o);
    } catch (ClassCastException certainlyNot) {
    } catch (NullPointerException certainlyNot) {
    }

    return delegate; 
  }

  @Override
  public final Iterator<Map.Entry> iterator() {
    return new EntryIterator(this.map);
  }

  @Override
  public final boolean remove(Object object) {
    if (!contains(object)) {
      return false;
    }

    Map.Entry e = (Map.Entry) object;
    e.getClass();
    // Removal is by key alone, applied to removalTarget rather than backingMap.
    Maps.removeKey(this.map.removalTarget, e.getKey());

    return true;
  }
}
