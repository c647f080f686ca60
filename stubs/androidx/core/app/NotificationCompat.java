// Stand-in for androidx.core's NotificationCompat: a Builder and BigTextStyle over the framework's
// Notification.Builder (called members only).
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public abstract static class Style {
        abstract Notification.Style toFramework();
    }

    public static class BigTextStyle extends Style {
        private CharSequence text;

        public BigTextStyle bigText(CharSequence text) {
            this.text = text;
            return this;
        }

        @Override
        Notification.Style toFramework() {
            return new Notification.BigTextStyle().bigText(text);
        }
    }

    public static class Builder {
        private final Notification.Builder builder;
        private CharSequence contentText;

        public Builder(Context context, String channelId) {
            // The framework builder with a channel id needs API 26, so this fails on older
            // releases, whereas AndroidX's builder also runs there and drops the channel.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            // The title and text go to the framework uncut here, whereas AndroidX's builder
            // shortens overlong ones first.
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            builder.setContentText(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setStyle(Style style) {
            builder.setStyle(style == null ? null : style.toFramework());
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setShowWhen(boolean showWhen) {
            builder.setShowWhen(showWhen);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
