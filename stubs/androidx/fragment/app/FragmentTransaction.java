// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment is not served here):
// collects add/replace/remove operations and runs them on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real FragmentTransaction, which is abstract, this stub is a concrete class whose
 * commit variants all run the queued operations at once and return 0.
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> manager.addFragment(fragment, containerViewId, tag));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> {
            for (Fragment f : manager.getFragments()) {
                if (f.mContainerId == containerViewId) manager.removeFragment(f);
            }
            manager.addFragment(fragment, containerViewId, tag);
        });
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.removeFragment(fragment));
        return this;
    }

    /** Runs the operations at once (the real one posts them to the main thread). */
    public int commit() {
        for (Runnable op : ops) op.run();
        ops.clear();
        // Always 0 here. The real commit returns a negative number without addToBackStack. A
        // repeated commit runs nothing here, while the real one throws IllegalStateException.
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        commit();
    }

    public void commitNowAllowingStateLoss() {
        commit();
    }
}
