/*
 * Tests the React Native bridge module that StripeSdkPackage builds, running under Robolectric.
 * Each test creates a fresh ReactApplicationContext whose device event emitter records every
 * emitted event in events, then drives the module, the package's views or small helper functions
 * and checks what reached JS. Calls that take a promise are observed through JsPromise. Most
 * module calls settle only once an activity is resumed and the main looper is idled, so tests
 * resume an activity first and idle after each call. Launcher outcomes are primed with
 * answerNextWith before the call they apply to.
 */
package com.lorbelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.stripe.android.core.model.CountryCode;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.stripe.android.paymentsheet.model.PaymentOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CallbackDispatcher;

@RunWith(RobolectricTestRunner.class)
public class StripeSdkModuleTest {
    /**
     * Events are kept as "name data" strings in emission order, and tests compare against the
     * exact sequence, so an extra or reordered emit fails them.
     */
    private final List<String> events = new ArrayList<>();
    private ReactApplicationContext context;
    /**
     * One package instance supplies both the module and the view managers, and both are built
     * against the same context, so view events reach the same recorder.
     */
    private final StripeSdkPackage stripePackage = new StripeSdkPackage();
    private StripeSdkModule module;

    /** The JS promise: what it was settled with. */
    private static final class JsPromise implements Promise {
        /**
         * The string "unsettled" lets a test tell a promise that was never settled apart from one
         * resolved with null.
         */
        Object value = "unsettled";

        @Override
        public void resolve(Object value) {
            this.value = value;
        }

        @Override
        public void reject(String code, String message) {
            // A rejection is stored as a string, so error() fails with a ClassCastException if the
            // module rejects instead of resolving with an error map.
            value = "rejected " + code;
        }
    }

    @Before
    public void createModule() {
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The lambda implements the emitter's emit(name, data), so each event becomes a string
        // such as "onFocusChange {focusedField=ExpiryDate}".
        context.registerJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
                (name, data) -> events.add(name + " " + data));
        // This relies on the module being the first entry that the package returns.
        module = (StripeSdkModule) stripePackage.createNativeModules(context).get(0);
    }

    private Activity resumeActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // setup() drives the activity through resume, and idling then runs any lifecycle callbacks
        // that were posted, so the module sees a resumed activity before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the nested "error" map of a resolved WritableMap, so an error is read as
     * error(value).get("code").
     */
    private static Map<?, ?> error(Object settled) {
        return (Map<?, ?>) ((JavaOnlyMap) settled).toHashMap().get("error");
    }

    private static ReadableMap googlePayParams() {
        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("currencyCode", "USD");
        params.putInt("amount", 1099);
        return params;
    }

    @Test
    public void packageViewsFocusChangesAndAddressSubmitReachTheModuleEvent() {
        Activity activity = resumeActivity();
        LinearLayout root = new LinearLayout(activity);
        // Views are added in the order the package lists its managers, and the test below reaches
        // them by child index (0, 1 and 3), so reordering the managers breaks it.
        for (ViewManager manager : stripePackage.createViewManagers(context)) {
            root.addView(manager.createViewInstance(new ThemedReactContext(context, activity)));
        }
        activity.setContentView(root);
        // The views are attached and idled before focus is requested, because focus changes only
        // take effect on attached views.
        shadowOf(Looper.getMainLooper()).idle();

        ((CardFieldView) root.getChildAt(0)).expiry.requestFocus();
        ((CardFormView) root.getChildAt(1)).postalCode.requestFocus();
        // The fourth child's dispatcher is invoked with an empty map and address details, and this
        // must emit "onSubmitAction {}".
        new CallbackDispatcher(root.getChildAt(3), 4).invoke(Arguments.createMap(), new AddressDetails("Ann", null));

        // Moving focus from the card field's expiry to the form's postal code yields three focus
        // events: ExpiryDate, then null when the card field loses focus, then PostalCode.
        assertEquals(List.of("onFocusChange {focusedField=ExpiryDate}", "onFocusChange {focusedField=null}",
                "onFocusChange {focusedField=PostalCode}", "onSubmitAction {}"), events);
    }

    @Test
    public void postalCodeFilterKeepsOnlyWhatTheCountryAllows() {
        CardFieldView field = new CardFieldView(RuntimeEnvironment.getApplication(), module);
        CardFormView form = new CardFormView(RuntimeEnvironment.getApplication(), module);

        // With US, "SW1A 1AA" is refused as a whole and leaves the field empty, while "94107" is
        // kept. With GB, a hyphen is allowed but "#" empties the field, so the filter drops the
        // whole text rather than stripping single characters.
        field.setPostalCodeCountry(CountryCode.US);
        field.postalCode.setText("SW1A 1AA");
        assertEquals("", field.postalCode.getText().toString());
        field.postalCode.setText("94107");
        assertEquals("94107", field.postalCode.getText().toString());

        form.setCountryCode(CountryCode.GB);
        form.postalCode.setText("SW1A-1AA");
        assertEquals("SW1A-1AA", form.postalCode.getText().toString());
        form.postalCode.setText("SW1A#1AA");
        assertEquals("", form.postalCode.getText().toString());
    }

    @Test
    public void googlePayNotReadyResolvesTheJsPromiseWithAnError() {
        resumeActivity();
        JsPromise promise = new JsPromise();

        // Nothing is primed here, so Google Pay is not ready, and the promise is resolved, not
        // rejected, with an error whose code is "Failed".
        module.createPlatformPayPaymentMethod(googlePayParams(), promise);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Failed", error(promise.value).get("code"));
    }

    @Test
    public void googlePayResultReachesTheJsPromise() {
        resumeActivity();
        JsPromise completed = new JsPromise();
        JsPromise canceled = new JsPromise();

        // Each priming covers one call, so the two calls below are primed separately.
        GooglePayPaymentMethodLauncher.answerNextWith(true, new GooglePayPaymentMethodLauncher.Result.Completed(new PaymentMethod()));
        module.createPlatformPayPaymentMethod(googlePayParams(), completed);
        shadowOf(Looper.getMainLooper()).idle();
        GooglePayPaymentMethodLauncher.answerNextWith(true, GooglePayPaymentMethodLauncher.Result.Canceled.INSTANCE);
        module.createPlatformPayPaymentMethod(googlePayParams(), canceled);
        shadowOf(Looper.getMainLooper()).idle();

        // A completed result with a default PaymentMethod maps to {paymentMethod={type=Card}}.
        assertEquals("{paymentMethod={type=Card}}", completed.value.toString());
        assertEquals("Canceled", error(canceled.value).get("code"));
    }

    @Test
    public void paymentOptionResultResolvesThePromiseWithItsMap() {
        resumeActivity();
        JsPromise picked = new JsPromise();
        JsPromise cancelled = new JsPromise();

        // Only the first presentPaymentOptions is primed; the second gets no option and resolves
        // with a "Canceled" error.
        DefaultFlowController.answerNextWith(new PaymentOption("Visa 4242"));
        module.presentPaymentOptions(picked);
        shadowOf(Looper.getMainLooper()).idle();
        module.presentPaymentOptions(cancelled);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("{paymentOption={label=Visa 4242}}", picked.value.toString());
        assertEquals("Canceled", error(cancelled.value).get("code"));
    }

    @Test
    public void launcherAndSheetResultsResolveTheirPromisesAndFlowEventsReachJs() {
        resumeActivity();
        JsPromise launcher = new JsPromise();
        JsPromise sheet = new JsPromise();

        // Neither call is primed, and both resolve with a "Canceled" error. Together the two flows
        // emit four events, the first "open" and the last "cancel".
        module.collectBankAccount("seti_secret", launcher);
        shadowOf(Looper.getMainLooper()).idle();
        module.collectFinancialConnectionsAccounts("fcsess_secret", sheet);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Canceled", error(launcher.value).get("code"));
        assertEquals("Canceled", error(sheet.value).get("code"));
        assertEquals(4, events.size());
        assertEquals("onFinancialConnectionsEvent {name=open, metadata={}}", events.get(0));
        assertEquals("onFinancialConnectionsEvent {name=cancel, metadata={}}", events.get(3));
    }

    @Test
    public void configLookupFollowsThePaymentElementOrPaymentSheetRule() {
        JavaOnlyMap config = new JavaOnlyMap();
        config.putString("merchantDisplayName", "Shop");
        // Mutable copies are needed because Map.of is immutable and mode 1 writes the looked-up
        // value back into the extras.
        LinkedHashMap<String, Object> elementExtras = new LinkedHashMap<>(Map.of("merchantDisplayName", "Default"));
        LinkedHashMap<String, Object> sheetExtras = new LinkedHashMap<>(Map.of("merchantDisplayName", "Default"));

        // Mode 0 answers from the extras ("Default") and ignores the config. Mode 1 answers from
        // the config ("Shop") and copies it into the extras. A key missing from the config gives
        // null and leaves the extras untouched.
        assertEquals("Default", new ConfigLookupFunction(config, elementExtras, 0).invoke("merchantDisplayName"));
        assertEquals("Shop", new ConfigLookupFunction(config, sheetExtras, 1).invoke("merchantDisplayName"));
        assertEquals("Shop", sheetExtras.get("merchantDisplayName"));
        assertNull(new ConfigLookupFunction(config, sheetExtras, 1).invoke("customerId"));
        assertFalse(sheetExtras.containsKey("customerId"));
    }

    @Test
    public void pendingTasksWaitForTheActivityLifecycleCallback() {
        JsPromise googlePay = new JsPromise();
        JsPromise promise = new JsPromise();

        // These calls come before any activity exists. Idling alone leaves the promise unsettled,
        // so the work must be queued until an activity resumes.
        module.createPlatformPayPaymentMethod(googlePayParams(), googlePay);
        module.presentPaymentOptions(promise);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unsettled", promise.value);

        // Resuming runs the queued tasks in one go: Google Pay settles with "Failed" and the
        // payment options with "Canceled".
        resumeActivity();

        assertEquals("Failed", error(googlePay.value).get("code"));
        assertTrue(promise.value instanceof JavaOnlyMap);
        assertEquals("Canceled", error(promise.value).get("code"));
    }

    @Test
    public void paymentOptionMapperGivesTheTagOrTheWholeAnnotation() {
        // The arguments are tag, item, start and end, as the map printed below shows.
        AnnotationInfo info = new AnnotationInfo("URL", "https://terms.example", 4, 9);

        // Mode 0 returns only the tag. Mode 1 returns a map holding all four fields in that order.
        assertEquals("URL", new PaymentOptionMapper(0).invoke(info));
        assertEquals("{tag=URL, item=https://terms.example, start=4, end=9}", new PaymentOptionMapper(1).invoke(info).toString());
    }
}
