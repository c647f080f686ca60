// Stand-in for androidx.databinding.ViewDataBinding (AndroidX Data Binding is not served here):
// the base of generated bindings, holding the bound root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * Only the root is kept here, whereas AndroidX also keeps the component and per-field
     * observers.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
