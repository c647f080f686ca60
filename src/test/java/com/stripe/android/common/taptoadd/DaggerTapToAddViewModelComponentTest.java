/*
 * Checks the generated Dagger graph for tap-to-add. The component factory takes metadata, modes, a
 * callback id, a product set, the application and a SavedStateHandle. getViewModel gives a new
 * view model on each call, and all of them share one coroutine scope per component. A subcomponent
 * built from an ActivityResultCaller and a LifecycleOwner injects TapToAddActivity, sharing the
 * navigator and confirmation handler across injections while the registrar and image repository
 * are new each time. The last test calls single module factories to show what each provides.
 */
package com.stripe.android.common.taptoadd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentelement.confirmation.DefaultConfirmationHandler;
import com.stripe.android.paymentelement.confirmation.injection.ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory;
import com.stripe.android.paymentelement.embedded.form.FormActivityViewModelModule_Companion_ProvidePaymentMethodMetadataFlowFactory;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaggerTapToAddViewModelComponentTest {
  private static final ActivityResultCaller CALLER = new ActivityResultCaller() {
  };
  /**
   * A non-null owner whose getLifecycle returns null; the tests only need the subcomponent factory
   * to accept it.
   */
  private static final LifecycleOwner OWNER = () -> null;

  private static TapToAddViewModelComponent build(PaymentMethodMetadata metadata) {
    // Every argument except metadata is fixed, so the tests vary only the metadata.
    return DaggerTapToAddViewModelComponent.factory().build(metadata, TapToAddMode.Complete,
        EventReporter.Mode.Complete, "callback-id", Collections.singleton("TapToAdd"),
        RuntimeEnvironment.getApplication(), new SavedStateHandle());
  }

  @Test
  public void graphGivesViewModelAndInjectsActivities() {
    TapToAddViewModelComponent component = build(new PaymentMethodMetadata());

    TapToAddViewModel first = component.getViewModel();
    TapToAddViewModel second = component.getViewModel();
    // Each getViewModel call builds a new view model, yet all of them point back to this component
    // and share its single scope.
    assertNotSame(first, second);
    assertSame(component, first.getComponent());
    assertNotNull(first.getViewModelScope());
    assertSame(first.getViewModelScope(), second.getViewModelScope());
    // A second component has its own scope, so the scope is held once per component.
    assertNotSame(first.getViewModelScope(), build(new PaymentMethodMetadata()).getViewModel().getViewModelScope());

    TapToAddActivity one = new TapToAddActivity();
    TapToAddActivity two = new TapToAddActivity();
    // Each activity gets its own subcomponent, so per-subcomponent bindings differ between one and
    // two.
    component.getSubcomponentFactory().build(CALLER, OWNER).inject(one);
    component.getSubcomponentFactory().build(CALLER, OWNER).inject(two);
    assertNotNull(one.getTapToAddNavigator());
    // The navigator and the registrar's confirmation handler are the same object in both
    // activities, while the registrars and image repositories are separate instances.
    assertSame(one.getTapToAddNavigator(), two.getTapToAddNavigator());
    assertNotSame(one.getTapToAddRegistrar(), two.getTapToAddRegistrar());
    assertNotNull(one.getTapToAddRegistrar().getConfirmationHandler());
    assertSame(one.getTapToAddRegistrar().getConfirmationHandler(),
        two.getTapToAddRegistrar().getConfirmationHandler());
    assertNotNull(one.getTapToAddImageRepository());
    assertNotSame(one.getTapToAddImageRepository(), two.getTapToAddImageRepository());
  }

  @Test
  public void nullArgumentsAreRejected() {
    // A null metadata fails at build with NullPointerException, and so does a null caller or owner
    // for the subcomponent.
    assertThrows(NullPointerException.class, () -> build(null));
    TapToAddSubcomponent.Factory factory = build(new PaymentMethodMetadata()).getSubcomponentFactory();
    assertThrows(NullPointerException.class, () -> factory.build(null, OWNER));
    assertThrows(NullPointerException.class, () -> factory.build(CALLER, null));
  }

  @Test
  public void factoriesProvideFromTheirModules() {
    Application application = RuntimeEnvironment.getApplication();
    // Each factory takes its inputs as providers, here lambdas; the context factory returns the
    // application unchanged.
    assertSame(application, TapToAddViewModelModule_Companion_ProvidesContextFactory.create(() -> application).get());
    // create hands back one shared factory instance, and logging is provided as disabled.
    assertSame(TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory.create(),
        TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory.create());
    assertFalse(TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory.create().get());
    assertNotNull(TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory.create(() -> application).get());
    assertNotNull(TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory.create().get());
    assertNotNull(TapToAddViewModelModule_Companion_ProvideDurationProviderFactory.create().get());
    assertNotNull(TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory.create().get());
    assertNotNull(ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory.create().get());
    // No callback and no status bar colour are registered: both pass through as null.
    assertNull(TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory.create(() -> "callback-id").get());
    assertNull(TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory.create().get());

    // A scope on the unconfined dispatcher, so nothing needs a running event loop.
    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    ConfirmationHandler handler = new DefaultConfirmationHandler();
    // The factory applies the provided function to the provided scope and returns the handler it
    // makes.
    assertSame(handler, TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory
        .create(() -> coroutineScope -> handler, () -> scope).get());
    // A module result of null fails at the factory instead of reaching the injection site.
    assertThrows(NullPointerException.class, () -> TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory
        .create(() -> coroutineScope -> null, () -> scope).get());

    PaymentMethodMetadata metadata = new PaymentMethodMetadata();
    // Each get wraps the metadata in a new StateFlow, so two gets give different flows with the
    // same value.
    FormActivityViewModelModule_Companion_ProvidePaymentMethodMetadataFlowFactory flows =
        FormActivityViewModelModule_Companion_ProvidePaymentMethodMetadataFlowFactory.create(() -> metadata);
    StateFlow<PaymentMethodMetadata> flow = flows.get();
    assertSame(metadata, flow.getValue());
    assertNotSame(flow, flows.get());
  }
}
