/*
 * Plays the React Native bridge's part for the payments package in a Robolectric test. The package
 * supplies one native module and its view managers from a `ReactApplicationContext` whose device
 * event emitter prints events. Two module calls are made while the context still has no current
 * activity. After that an activity is set, each manager's view is mounted in it, and the remaining
 * calls follow. Every promise only prints how it settled.
 */
package com.lorbelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The React Native bridge's part: loads the payments package, takes its module and view managers,
 * makes two calls JS would make before the app's activity exists, shows the activity, mounts the
 * package's views and makes the other calls. The payments service stand-ins answer unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class StripeSdkModuleExample {
    /**
     * Builds a promise that labels its output with `call`, so each printed line shows which module
     * call settled and how.
     */
    private static Promise jsPromise(String call) {
        return new Promise() {
            @Override
            public void resolve(Object value) {
                System.out.println(call + " resolved: " + value);
            }

            @Override
            public void reject(String code, String message) {
                System.out.println(call + " rejected: " + code + " " + message);
            }
        };
    }

    @Test
    public void run() {
        // The context wraps the Robolectric application; it has no activity until
        // `setCurrentActivity` below.
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Registering a JS module for the event emitter means events the module emits are printed
        // through `(name, data)` and not sent to a JS runtime.
        context.registerJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
                (name, data) -> System.out.println("JS event " + name + ": " + data));
        StripeSdkPackage stripePackage = new StripeSdkPackage();
        // Takes the first native module the package returns and casts it, so the module must come
        // first in that list.
        StripeSdkModule module = (StripeSdkModule) stripePackage.createNativeModules(context).get(0);
        System.out.println("native module: " + module.getName());
        List<ViewManager> managers = stripePackage.createViewManagers(context);

        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("currencyCode", "USD");
        params.putInt("amount", 1099);
        // These two run before `setCurrentActivity`, so the module sees no current activity when
        // handling them.
        module.createPlatformPayPaymentMethod(params, jsPromise("createPlatformPayPaymentMethod (before the activity)"));
        module.presentPaymentOptions(jsPromise("presentPaymentOptions (before the activity)"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // After the activity is set, idling runs whatever the main looper has queued so far.
        context.setCurrentActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout root = new LinearLayout(activity);
        // Views are created with a themed context tied to the activity, so they inflate with its
        // resources.
        ThemedReactContext themed = new ThemedReactContext(context, activity);
        // Views are added in the same order as the managers list, which is why child 0 is read
        // back below.
        for (ViewManager manager : managers) {
            View view = manager.createViewInstance(themed);
            root.addView(view);
            System.out.println("view manager " + manager.getName() + " made " + view.getClass().getSimpleName());
        }
        activity.setContentView(root);
        // The cast holds only if the first manager creates a `CardFieldView`.
        CardFieldView cardField = (CardFieldView) root.getChildAt(0);
        // Focusing the number field first, then typing into the postal field, moves input between
        // the card field's child views.
        cardField.cardNumber.requestFocus();
        cardField.postalCode.setText("94107");
        System.out.println("postal code field holds: " + cardField.postalCode.getText());

        module.collectBankAccount("seti_secret", jsPromise("collectBankAccount"));
        // Idling after each call lets main-thread work it posted run before the next call starts.
        shadowOf(Looper.getMainLooper()).idle();
        module.collectFinancialConnectionsAccounts("fcsess_secret", jsPromise("collectFinancialConnectionsAccounts"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
