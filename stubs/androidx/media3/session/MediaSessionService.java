// Stand-in for media3's MediaSessionService: a service that hands its session to the controllers
// that bind to it. Here controllers live in the same process: a running service registers itself
// by class name, and a controller that finds none creates it (attach + onCreate) like a bind would.
package androidx.media3.session;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MediaSessionService extends Service {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";

    private static final Map<String, MediaSessionService> RUNNING = new ConcurrentHashMap<>();

    private final List<MediaSession> sessions = new ArrayList<>();

    public abstract MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo);

    @Override
    public void onCreate() {
        super.onCreate();
        RUNNING.put(getClass().getName(), this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a new empty Binder for any intent, whereas media3 returns its session binder
        // only for its service actions and null for others.
        return new Binder();
    }

    @Override
    public void onDestroy() {
        RUNNING.remove(getClass().getName());
        super.onDestroy();
    }

    public final void addSession(MediaSession session) {
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    public final void removeSession(MediaSession session) {
        sessions.remove(session);
    }

    public final List<MediaSession> getSessions() {
        return new ArrayList<>(sessions);
    }

    public final boolean isSessionAdded(MediaSession session) {
        return sessions.contains(session);
    }

    /** The running instance of a service class, or null. */
    static MediaSessionService running(String className) {
        return RUNNING.get(className);
    }

    /** Creates the service in this process, as binding with BIND_AUTO_CREATE would. */
    static MediaSessionService startInProcess(Context context, String className) throws Exception {
        MediaSessionService running = RUNNING.get(className);
        if (running != null) {
            return running;
        }
        Class<?> cls = Class.forName(className, true, context.getClassLoader());
        MediaSessionService service = (MediaSessionService) cls.getDeclaredConstructor().newInstance();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(service, context.getApplicationContext());
        service.onCreate();
        return service;
    }
}
