// Stand-in for androidx.collection's ArraySet: a set kept in insertion order.
package androidx.collection;

import java.util.Collection;
import java.util.LinkedHashSet;

public class ArraySet<E> extends LinkedHashSet<E> {
    public ArraySet() {
        super();
    }

    public ArraySet(int capacity) {
        super(Math.max(capacity, 1));
    }

    public ArraySet(Collection<? extends E> set) {
        super(set);
    }

    /**
     * Indexes follow insertion order here; the androidx ArraySet orders entries by hash code.
     */
    public E valueAt(int index) {
        int i = 0;
        for (E e : this) {
            if (i++ == index) {
                return e;
            }
        }
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }
}
