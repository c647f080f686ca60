package com.lorbelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The React Native bridge's part: creates the payments module, shows the app's activity, mounts a
 * card field and makes the calls JS would make. The payments service stand-ins answer unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class StripeSdkModuleExample {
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
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.registerJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
                (name, data) -> System.out.println("JS event " + name + ": " + data));
        StripeSdkModule module = new StripeSdkModule(context);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CardFieldView cardField = new CardFieldView(activity, module);
        activity.setContentView(cardField);
        cardField.cardNumber.requestFocus();
        cardField.postalCode.setText("94107");
        System.out.println("postal code field holds: " + cardField.postalCode.getText());

        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("currencyCode", "USD");
        params.putInt("amount", 1099);
        module.createPlatformPayPaymentMethod(params, jsPromise("createPlatformPayPaymentMethod"));
        shadowOf(Looper.getMainLooper()).idle();
        module.presentPaymentOptions(jsPromise("presentPaymentOptions"));
        shadowOf(Looper.getMainLooper()).idle();
        module.collectBankAccount("seti_secret", jsPromise("collectBankAccount"));
        shadowOf(Looper.getMainLooper()).idle();
        module.collectFinancialConnectionsAccounts("fcsess_secret", jsPromise("collectFinancialConnectionsAccounts"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
