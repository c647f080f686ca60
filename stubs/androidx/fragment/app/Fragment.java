// Stand-in for AndroidX (androidx.fragment.app.Fragment): only the members the bundled fragments call.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    Lifecycle.State mState = Lifecycle.State.INITIALIZED;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager = new FragmentManager(null, this);
    View mView;
    int mContainerId;
    int mFragmentId;
    String mTag;
    boolean mFromLayout;
    private Bundle mArguments;
    /**
     * Nothing here ever assigns this field, so onCreate, onCreateView, onViewCreated and
     * onViewStateRestored always get null, whereas AndroidX passes the state saved before
     * recreation.
     */
    private Bundle mSavedState;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private ViewLifecycle mViewLifecycleOwner;
    private LayoutInflater mLayoutInflater;

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return mViewLifecycleOwner;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final Bundle requireArguments() {
        if (mArguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final FragmentManager getChildFragmentManager() {
        return mChildFragmentManager;
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return mFragmentManager;
    }

    public final Fragment getParentFragment() {
        return mFragmentManager != null ? mFragmentManager.parent : null;
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return mView;
    }

    public final boolean isAdded() {
        return mHost != null && mFragmentManager != null;
    }

    public final String getTag() {
        return mTag;
    }

    public final int getId() {
        return mFragmentId;
    }

    public final LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) mLayoutInflater = performGetLayoutInflater(mSavedState);
        return mLayoutInflater;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(requireActivity());
    }

    public void onAttach(Context context) {
    }

    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    }

    void performAttach(FragmentActivity host, FragmentManager manager) {
        mHost = host;
        mFragmentManager = manager;
        onAttach(host);
    }

    void performCreate() {
        onCreate(mSavedState);
        mState = Lifecycle.State.CREATED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mChildFragmentManager.dispatchState(Lifecycle.State.CREATED);
    }

    LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = onGetLayoutInflater(savedInstanceState).cloneInContext(requireActivity());
        inflater.setFactory2(new FragmentTagFactory(mChildFragmentManager));
        return inflater;
    }

    void performCreateView(ViewGroup container) {
        mViewLifecycleOwner = new ViewLifecycle();
        mView = onCreateView(getLayoutInflater(), container, mSavedState);
        if (mView == null) {
            mViewLifecycleOwner = null;
            return;
        }
        // No view-tree lifecycle owner is attached to the view here, unlike AndroidX, so code that
        // looks the owner up from the view finds none.
        mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onViewCreated(mView, mSavedState);
        onViewStateRestored(mSavedState);
    }

    void performStart() {
        onStart();
        mState = Lifecycle.State.STARTED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mChildFragmentManager.dispatchState(Lifecycle.State.STARTED);
    }

    void performResume() {
        onResume();
        mState = Lifecycle.State.RESUMED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        mChildFragmentManager.dispatchState(Lifecycle.State.RESUMED);
    }

    void performPause() {
        mChildFragmentManager.dispatchState(Lifecycle.State.STARTED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = Lifecycle.State.STARTED;
        onPause();
    }

    void performStop() {
        mChildFragmentManager.dispatchState(Lifecycle.State.CREATED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = Lifecycle.State.CREATED;
        onStop();
    }

    void performDestroyView() {
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroyView();
        mView = null;
        mViewLifecycleOwner = null;
    }

    void performDestroy() {
        mChildFragmentManager.dispatchState(Lifecycle.State.DESTROYED);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = Lifecycle.State.DESTROYED;
        onDestroy();
        onDetach();
        mHost = null;
    }

    /** The lifecycle of a fragment's view, from onViewCreated to onDestroyView. */
    static final class ViewLifecycle implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** Turns a {@code <fragment>} tag of an inflated layout into a child fragment and its view. */
    static final class FragmentTagFactory implements LayoutInflater.Factory2 {
        private final FragmentManager manager;

        FragmentTagFactory(FragmentManager manager) {
            this.manager = manager;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if (!"fragment".equals(name)) return null;
            String ns = "http://schemas.android.com/apk/res/android";
            String className = attrs.getAttributeValue(ns, "name");
            // android:name wins over the plain class attribute here, whereas AndroidX reads class
            // first.
            if (className == null) className = attrs.getAttributeValue(null, "class");
            int id = attrs.getAttributeResourceValue(ns, "id", 0);
            String tag = attrs.getAttributeValue(ns, "tag");
            // The lookup uses only the id here, whereas AndroidX also tries the tag, then the
            // parent's id, and throws when none of these is given.
            Fragment fragment = manager.findFragmentById(id);
            if (fragment == null) {
                try {
                    fragment = (Fragment) Class.forName(className, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Unable to instantiate fragment " + className, e);
                }
                fragment.mHost = manager.getHost();
                fragment.onInflate(context, attrs, null);
                manager.addInflatedFragment(fragment, id, tag);
            }
            View view = fragment.mView;
            if (view == null) throw new IllegalStateException("Fragment " + className + " did not create a view.");
            if (id != 0) view.setId(id);
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
