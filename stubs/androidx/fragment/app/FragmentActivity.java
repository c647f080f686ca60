// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment is not served here): an
// Activity with a lifecycle that moves the fragments of its support FragmentManager along with it.
package androidx.fragment.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class FragmentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    final FragmentManager fragments = new FragmentManager(this, null);
    private final androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher =
            new androidx.activity.OnBackPressedDispatcher(() -> FragmentActivity.super.onBackPressed());

    public FragmentActivity() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public final androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** Back presses go to the dispatcher's callbacks first. */
    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public android.view.View onCreateView(android.view.View parent, String name, android.content.Context context, android.util.AttributeSet attrs) {
        android.view.View view = new Fragment.FragmentTagFactory(fragments).onCreateView(parent, name, context, attrs);
        return view != null ? view : super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // The saved bundle reaches no fragment here, whereas AndroidX rebuilds the fragments saved
        // before recreation and hands each its own state.
        fragments.dispatchState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        fragments.dispatchState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // Fragments resume here in onResume, whereas AndroidX resumes them later, from
        // onPostResume.
        fragments.dispatchState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatchState(Lifecycle.State.STARTED);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatchState(Lifecycle.State.CREATED);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchState(Lifecycle.State.DESTROYED);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragments.dispatchSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fragments.dispatchConfigurationChanged(newConfig);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        fragments.dispatchPictureInPictureModeChanged(isInPictureInPictureMode);
        for (androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo> listener
                : pipListeners) {
            listener.accept(new androidx.core.app.PictureInPictureModeChangedInfo(isInPictureInPictureMode, newConfig));
        }
    }

    private final java.util.List<androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo>> pipListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    public final void addOnPictureInPictureModeChangedListener(
            androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo> listener) {
        pipListeners.add(listener);
    }

    public final void removeOnPictureInPictureModeChangedListener(
            androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo> listener) {
        pipListeners.remove(listener);
    }
}
