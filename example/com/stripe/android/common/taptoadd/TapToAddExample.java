/*
 * Builds the tap-to-add graph through its Dagger factory and reads the view model from it. It then
 * injects a TapToAddActivity through a subcomponent built from that same component. Last, it
 * invokes one TapToAddFactoryFunction0 directly and prints the call recorded by FragmentCalls.
 */
package com.stripe.android.common.taptoadd;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCollectingInteractor;
import com.stripe.android.common.taptoadd.ui.TapToAddFactoryFunction0;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.FragmentCalls;

/**
 * Start of the payments SDK's tap-to-add fragments: the host's part. The payments SDK (a stand-in
 * answering unpaid) builds the tap-to-add graph for its sheet, takes the view model, injects the
 * tap-to-add activity, and its collecting screen runs one of its callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class TapToAddExample {
  @Test
  public void run() {
    // The factory's arguments are positional: metadata, mode, event reporter mode, an id string, a
    // one-element set, the application and a fresh SavedStateHandle. Their order must match the
    // factory's.
    TapToAddViewModelComponent component = DaggerTapToAddViewModelComponent.factory().build(
        new PaymentMethodMetadata(), TapToAddMode.Complete, EventReporter.Mode.Embedded, "sheet-1",
        Collections.singleton("EmbeddedPaymentElement"), RuntimeEnvironment.getApplication(),
        new SavedStateHandle());
    System.out.println("[stripe] tap-to-add graph built: " + component.getClass().getSimpleName());

    // The view model comes from the same component that later supplies the subcomponent factory.
    TapToAddViewModel viewModel = component.getViewModel();
    System.out.println("[stripe] view model " + viewModel.getClass().getSimpleName()
        + " on scope " + viewModel.getViewModelScope());

    TapToAddActivity activity = new TapToAddActivity();
    ActivityResultCaller caller = new ActivityResultCaller() {
    };
    LifecycleOwner owner = () -> null;
    // A subcomponent is built for this caller and owner. inject fills the activity's fields, which
    // are read back on the next line.
    component.getSubcomponentFactory().build(caller, owner).inject(activity);
    System.out.println("[stripe] activity injected: navigator=" + activity.getTapToAddNavigator()
        + ", registrar=" + activity.getTapToAddRegistrar().getClass().getSimpleName()
        + ", image repository=" + activity.getTapToAddImageRepository().getClass().getSimpleName());

    // The function object is built with a collecting-interactor factory and 0, then invoked at
    // once. FragmentCalls.last() on the next line reports what that call recorded.
    new TapToAddFactoryFunction0(new DefaultTapToAddCollectingInteractor.Factory(), 0).invoke();
    System.out.println("[stripe] collecting screen callback ran: " + FragmentCalls.last());
  }
}
