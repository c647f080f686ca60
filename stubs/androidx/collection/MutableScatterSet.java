// Stand-in for AndroidX Collection (androidx.collection.MutableScatterSet): only the members the bundled fragments call.
package androidx.collection;

/**
 * Empty here; the androidx.collection class is a mutable set with add and remove.
 */
public class MutableScatterSet<T0> {
}
