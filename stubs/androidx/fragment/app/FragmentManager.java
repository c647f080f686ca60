// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment is not served here): holds
// the fragments of an activity or of a parent fragment and moves them through their lifecycle,
// putting each fragment's view into its container.
package androidx.fragment.app;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * This always answers false and runs nothing, whereas AndroidX runs queued transactions and
     * answers whether any ran.
     */
    public boolean executePendingTransactions() {
        return false;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (Fragment f : added) {
            if (tag.equals(f.mTag)) return f;
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        // The search runs oldest first here, whereas AndroidX searches added fragments newest
        // first, so with two fragments in one container this finds the older one.
        for (Fragment f : added) {
            if (f.mFragmentId == id || f.mContainerId == id) return f;
        }
        return null;
    }

    public boolean isStateSaved() {
        // This always answers false, whereas AndroidX answers true once the host's state has been
        // saved.
        return false;
    }

    public boolean isDestroyed() {
        return state == Lifecycle.State.DESTROYED;
    }

    FragmentActivity getHost() {
        return host != null ? host : parent.mHost;
    }

    /** Adds a fragment whose view is already inflated in place of a {@code <fragment>} tag. */
    void addInflatedFragment(Fragment fragment, int id, String tag) {
        fragment.mFragmentId = id;
        fragment.mFromLayout = true;
        addFragment(fragment, 0, tag);
        if (fragment.mView == null) moveToState(fragment, Lifecycle.State.CREATED);
    }

    void addFragment(Fragment fragment, int containerId, String tag) {
        if (added.contains(fragment)) return;
        fragment.mContainerId = containerId;
        if (fragment.mFragmentId == 0) fragment.mFragmentId = containerId;
        if (tag != null) fragment.mTag = tag;
        added.add(fragment);
        fragment.mFragmentManager = this;
        moveToState(fragment, state);
    }

    void removeFragment(Fragment fragment) {
        if (!added.remove(fragment)) return;
        moveToState(fragment, Lifecycle.State.DESTROYED);
        fragment.mFragmentManager = null;
    }

    void dispatchState(Lifecycle.State newState) {
        state = newState;
        for (Fragment f : getFragments()) {
            moveToState(f, newState);
        }
    }

    void dispatchSaveInstanceState(Bundle outState) {
        for (Fragment f : getFragments()) {
            // Every fragment, nested ones included, writes into this one shared bundle, whereas
            // AndroidX gives each fragment a bundle of its own.
            f.onSaveInstanceState(outState);
            f.mChildFragmentManager.dispatchSaveInstanceState(outState);
        }
    }

    void dispatchConfigurationChanged(Configuration newConfig) {
        for (Fragment f : getFragments()) {
            f.onConfigurationChanged(newConfig);
            f.mChildFragmentManager.dispatchConfigurationChanged(newConfig);
        }
    }

    void dispatchPictureInPictureModeChanged(boolean inPictureInPicture) {
        for (Fragment f : getFragments()) {
            f.onPictureInPictureModeChanged(inPictureInPicture);
            f.mChildFragmentManager.dispatchPictureInPictureModeChanged(inPictureInPicture);
        }
    }

    private ViewGroup findContainer(int containerId) {
        if (containerId == 0) return null;
        View root = parent != null ? parent.getView() : null;
        View container = root != null ? root.findViewById(containerId) : null;
        if (container == null && getHost() != null) container = getHost().findViewById(containerId);
        return container instanceof ViewGroup ? (ViewGroup) container : null;
    }

    private void moveToState(Fragment f, Lifecycle.State target) {
        // up
        if (target.compareTo(Lifecycle.State.CREATED) >= 0 && f.mState.compareTo(Lifecycle.State.CREATED) < 0) {
            if (f.mHost == null) f.performAttach(getHost(), this);
            f.performCreate();
            if (f.mView == null) {
                ViewGroup container = findContainer(f.mContainerId);
                f.performCreateView(container);
                if (f.mView != null && container != null && f.mView.getParent() == null) {
                    container.addView(f.mView);
                }
            }
        }
        if (target.compareTo(Lifecycle.State.STARTED) >= 0 && f.mState.compareTo(Lifecycle.State.STARTED) < 0) {
            f.performStart();
        }
        if (target == Lifecycle.State.RESUMED && f.mState != Lifecycle.State.RESUMED) {
            f.performResume();
        }
        // down
        if (target.compareTo(Lifecycle.State.RESUMED) < 0 && f.mState == Lifecycle.State.RESUMED) {
            f.performPause();
        }
        if (target.compareTo(Lifecycle.State.STARTED) < 0 && f.mState == Lifecycle.State.STARTED) {
            f.performStop();
        }
        if (target == Lifecycle.State.DESTROYED && f.mState == Lifecycle.State.CREATED) {
            if (f.mView != null && !f.mFromLayout && f.mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) f.mView.getParent()).removeView(f.mView);
            }
            f.performDestroyView();
            f.performDestroy();
        }
    }
}
