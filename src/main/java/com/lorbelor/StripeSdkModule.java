/*
 * Entry point for JS calls: each method hands its work to a manager, and anything that needs an
 * activity goes through runWhenActivityReady. Those tasks wait in a queue and are drained on the
 * main looper's handler once an activity is known, either at once or after the lifecycle callbacks
 * see a resume. The bank flows park their promise in launcherPromise or sheetPromise, and the
 * result handlers clear that slot and resolve the promise; every outcome resolves, errors
 * included.
 */
package com.lorbelor;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayDeque;
import java.util.Queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The payments module that JS calls. Work that needs an activity waits among the pending tasks until
 * an activity is resumed.
 */
public final class StripeSdkModule extends ReactContextBaseJavaModule {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Package-private so the lifecycle callbacks can set and clear it; it is null between
     * activities.
     */
    Activity activity;
    private final Queue<Runnable> pendingTasks = new ArrayDeque<>();
    private Promise launcherPromise;
    /**
     * One slot per flow: a new call replaces the promise held before it.
     */
    private Promise sheetPromise;

    public StripeSdkModule(ReactApplicationContext reactContext) {
        super(reactContext);
        ((Application) reactContext.getApplicationContext())
                .registerActivityLifecycleCallbacks(new StripeSdkModule$activityLifecycleCallbacks$1(this));
    }

    @Override
    public String getName() {
        // The name JS uses to find this module.
        return "StripeSdk";
    }

    @ReactMethod
    public void createPlatformPayPaymentMethod(ReadableMap params, Promise promise) {
        new GooglePayPaymentMethodLauncherManager(this, params, promise).start();
    }

    @ReactMethod
    public void presentPaymentOptions(Promise promise) {
        new PaymentSheetManager(this, promise).present();
    }

    @ReactMethod
    public void collectBankAccount(String clientSecret, Promise promise) {
        launcherPromise = promise;
        new CollectBankAccountLauncherManager(this).present(clientSecret);
    }

    @ReactMethod
    public void collectFinancialConnectionsAccounts(String clientSecret, Promise promise) {
        sheetPromise = promise;
        new FinancialConnectionsSheetManager(this).present(clientSecret);
    }

    /** Sends an event to the JS listeners of the module. */
    public void sendEvent(String eventName, WritableMap params) {
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    Activity activity() {
        // Falls back to the React context's current activity when no resume has been seen yet.
        return activity != null ? activity : getCurrentActivity();
    }

    /** Runs task once an activity is there. */
    void runWhenActivityReady(Runnable task) {
        // The task is queued before the check, so a task added while there is no activity is kept
        // and waits for a later drain.
        pendingTasks.add(task);
        if (activity() != null) {
            handler.post(new ModuleRunnable(this, 0));
        }
    }

    Handler handler() {
        return handler;
    }

    public static void runPendingTask(StripeSdkModule module) {
        Runnable task;
        // Polls until the queue is empty, in the order tasks were added; a task queued by a
        // running task runs in the same drain.
        while ((task = module.pendingTasks.poll()) != null) {
            task.run();
        }
    }

    public static Function3 onLauncherCallback(StripeSdkModule module) {
        // Passes the promise held at this moment, not the field itself.
        return new ModuleResultFunction(module, module.launcherPromise, 0);
    }

    public static Function3 onSheetCallback(StripeSdkModule module) {
        return new ModuleResultFunction(module, module.sheetPromise, 1);
    }

    public static Unit handleLauncherResult(StripeSdkModule module, Promise promise, boolean succeeded,
                                            WritableMap result, WritableMap error) {
        // The slot is cleared before resolving. The promise resolves with result when succeeded is
        // true and with the error map otherwise; it is never rejected.
        module.launcherPromise = null;
        promise.resolve(succeeded ? result : error);
        return Unit.INSTANCE;
    }

    public static Unit handleSheetResult(StripeSdkModule module, Promise promise, boolean succeeded,
                                         WritableMap result, WritableMap error) {
        module.sheetPromise = null;
        promise.resolve(succeeded ? result : error);
        return Unit.INSTANCE;
    }
}
