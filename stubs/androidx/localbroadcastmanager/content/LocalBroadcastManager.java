// Stand-in for androidx.localbroadcastmanager's LocalBroadcastManager: delivers intents to the
// receivers registered in this process, on the main looper (sendBroadcast) or at once (sendBroadcastSync).
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    private LocalBroadcastManager(Context context) {
        this.appContext = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            registrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            registrations.removeIf(r -> r.receiver == receiver);
        }
    }

    private List<BroadcastReceiver> matching(Intent intent) {
        List<BroadcastReceiver> receivers = new ArrayList<>();
        synchronized (registrations) {
            for (Registration r : registrations) {
                if (r.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    if (!receivers.contains(r.receiver)) {
                        receivers.add(r.receiver);
                    }
                }
            }
        }
        return receivers;
    }

    /** Queues the intent for the matching receivers; returns whether any matched. */
    public boolean sendBroadcast(Intent intent) {
        List<BroadcastReceiver> receivers = matching(intent);
        if (receivers.isEmpty()) {
            return false;
        }
        mainHandler.post(() -> deliver(receivers, intent));
        return true;
    }

    public void sendBroadcastSync(Intent intent) {
        // Delivers only this intent. The real sendBroadcastSync also runs, at once, any broadcasts
        // still queued from earlier sendBroadcast calls.
        deliver(matching(intent), intent);
    }

    private void deliver(List<BroadcastReceiver> receivers, Intent intent) {
        for (BroadcastReceiver receiver : receivers) {
            boolean stillRegistered;
            synchronized (registrations) {
                stillRegistered = registrations.stream().anyMatch(r -> r.receiver == receiver);
            }
            if (stillRegistered) {
                receiver.onReceive(appContext, intent);
            }
        }
    }
}
