/*
 * Gathers many one-argument callbacks into one Function1 type. The selector given to the
 * constructor picks which static helper receives the argument, and invoke returns that helper's
 * result as it is. The argument arrives as Object and is cast to the type the chosen helper takes,
 * so the caller must pass a matching value. Instances share no state and keep nothing between
 * calls.
 */
package androidx.navigation.internal;

import android.content.Context;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;
import androidx.window.embedding.EmbeddingBackend;
import androidx.window.layout.WindowMetricsCalculator;
import androidx.work.impl.utils.PreferenceUtils;

import com.facebook.common.closeables.AutoCleanupDelegateKt;
import com.facebook.fresco.vito.source.ImageSourceProvider;
import com.onesignal.common.services.IServiceProvider;
import com.onesignal.core.internal.application.IApplicationLifecycleHandler;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.onesignal.core.internal.application.impl.ISystemConditionHandler;
import com.onesignal.debug.LogLevel;
import com.onesignal.debug.internal.logging.Logging;
import com.onesignal.internal.OtelLifecycleManager;
import com.onesignal.location.LocationModule;
import com.onesignal.location.internal.permissions.ILocationPermissionChangedHandler;
import com.onesignal.location.internal.permissions.LocationPermissionController;
import com.onesignal.location.internal.permissions.LocationPermissionController$showFallbackAlertDialog$1;
import com.onesignal.notifications.NotificationsModule;
import com.onesignal.otel.IOtelPlatformProvider;
import com.onesignal.session.internal.session.ISessionLifecycleHandler;
import com.onesignal.session.internal.session.impl.SessionService;
import com.onesignal.user.internal.backend.PurchaseObject;
import com.onesignal.user.internal.backend.impl.JSONConverter;

import java.io.Closeable;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Each case casts obj before the call, so an argument of the wrong type throws ClassCastException
 * at the cast and never reaches the helper. A null argument passes every cast unchanged.
 */
public final class c implements Function1 {
    /**
     * Selector fixed at construction. Values 0 to 28 map to their own case, and any other number
     * goes to the default branch.
     */
    public final int a;

    public c(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Neighbouring selectors often hand the same argument type to two different helpers of one
        // class, such as 5 and 6, 7 and 8, or 21 and 22. Mixing up these numbers therefore changes
        // behaviour without any type error.
        switch (this.a) {
            case 0:
                return NavControllerImpl.e((NavBackStackEntry) obj);
            case 1:
                return NavControllerImpl.l((NavOptionsBuilder) obj);
            case 2:
                return NavGraphImpl.a((NavDestination) obj);
            case 3:
                return SavedStateConfigurationKt.a((List) obj);
            case 4:
                return SavedStateConfiguration_androidKt.a((List) obj);
            case 5:
                return EmbeddingBackend.Companion.b((EmbeddingBackend) obj);
            case 6:
                return EmbeddingBackend.Companion.a((EmbeddingBackend) obj);
            case 7:
                return WindowMetricsCalculator.Companion.b((WindowMetricsCalculator) obj);
            case 8:
                return WindowMetricsCalculator.Companion.a((WindowMetricsCalculator) obj);
            case 9:
                // Needs a Long object. An Integer argument fails the cast even though both are
                // numbers.
                return PreferenceUtils.a((Long) obj);
            case 10:
                return AutoCleanupDelegateKt.a((Closeable) obj);
            case 11:
                return ImageSourceProvider.a((String) obj);
            case 12:
                return ApplicationService.b((IApplicationLifecycleHandler) obj);
            case 13:
                return ApplicationService.i((IApplicationLifecycleHandler) obj);
            case 14:
                return ApplicationService.g((ISystemConditionHandler) obj);
            case 15:
                // Selectors 15, 16 and 17 all take a LogLevel but route it to different helpers,
                // so the number alone decides which one sees the level.
                return Logging.a((LogLevel) obj);
            case 16:
                return Logging.b((LogLevel) obj);
            case 17:
                return OtelLifecycleManager.f((LogLevel) obj);
            case 18:
                return OtelLifecycleManager.g((IOtelPlatformProvider) obj);
            case 19:
                return OtelLifecycleManager.d((Context) obj);
            case 20:
                return LocationModule.a((IServiceProvider) obj);
            case 21:
                return LocationPermissionController.b((ILocationPermissionChangedHandler) obj);
            case 22:
                return LocationPermissionController.a((ILocationPermissionChangedHandler) obj);
            case 23:
                return LocationPermissionController$showFallbackAlertDialog$1.a((ILocationPermissionChangedHandler) obj);
            case 24:
                return NotificationsModule.b((IServiceProvider) obj);
            case 25:
                return NotificationsModule.a((IServiceProvider) obj);
            case 26:
                return SessionService.c((ISessionLifecycleHandler) obj);
            case 27:
                return SessionService.a((ISessionLifecycleHandler) obj);
            case 28:
                return JSONConverter.a((PurchaseObject) obj);
            // Any selector outside 0 to 28 lands here and expects a JSONObject. For example, new
            // c(99) applied to a JSONObject calls the converter's b helper, and any other argument
            // type throws at the cast.
            default:
                return JSONConverter.b((JSONObject) obj);
        }
    }
}
