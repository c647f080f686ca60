// Stand-in for AndroidX Core (androidx.core.util.Consumer): only the members the bundled fragments call.
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
