/* Stand-in for the Cast framework (not served): media options (image picker, notification, expanded controls). */
package com.google.android.gms.cast.framework.media;

/**
 * Only the image picker, notification options and expanded controller class are kept. The Cast
 * SDK's options also name a media intent receiver class.
 */
public class CastMediaOptions {
    private final ImagePicker imagePicker;
    private final NotificationOptions notificationOptions;
    private final String expandedControllerActivityClassName;

    private CastMediaOptions(ImagePicker imagePicker, NotificationOptions notificationOptions,
                             String expandedControllerActivityClassName) {
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
    }

    public ImagePicker getImagePicker() {
        return imagePicker;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public static final class Builder {
        private ImagePicker imagePicker;
        private NotificationOptions notificationOptions;
        private String expandedControllerActivityClassName;

        public Builder() {
        }

        public Builder setImagePicker(ImagePicker imagePicker) {
            this.imagePicker = imagePicker;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            this.notificationOptions = notificationOptions;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            this.expandedControllerActivityClassName = className;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(imagePicker, notificationOptions, expandedControllerActivityClassName);
        }
    }
}
