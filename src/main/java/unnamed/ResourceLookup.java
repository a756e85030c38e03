/*
 * Hands a resource id straight to ResourceResolver.resolve and returns its int.
 */
package unnamed;

public final class ResourceLookup extends BaseLookup {
    public static int lookup(int resId) {
        return ResourceResolver.resolve(resId);
    }
}
