// Stand-in for media3's SessionToken: names the session service a controller connects to.
package androidx.media3.session;

import android.content.ComponentName;
import android.content.Context;

public final class SessionToken {
    final Context context;
    final ComponentName componentName;

    public SessionToken(Context context, ComponentName serviceComponent) {
        this.context = context;
        // Takes any component, while media3 throws IllegalArgumentException when the component is
        // no session service.
        this.componentName = serviceComponent;
    }

    public String getPackageName() {
        return componentName.getPackageName();
    }

    public String getServiceName() {
        return componentName.getClassName();
    }
}
