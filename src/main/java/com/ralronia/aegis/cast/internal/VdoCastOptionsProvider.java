/*
 * Supplies the Cast framework's configuration: receiver application id, launch options, a media
 * notification, the expanded controller activity and an image picker for artwork. The framework
 * calls getCastOptions, and WebImagePicker is created only here through its private constructor.
 */
package com.ralronia.aegis.cast.internal;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.Arrays;
import java.util.List;

public class VdoCastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // Three notification actions are listed. The index array {1, 2} picks toggle playback and
        // stop casting for the compact notification view, and tapping the notification opens
        // CustomExpandedControlsActivity.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(Arrays.asList(
                        MediaIntentReceiver.ACTION_SKIP_NEXT,
                        MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                        MediaIntentReceiver.ACTION_STOP_CASTING),
                        new int[]{1, 2})
                .setTargetActivityClassName(CustomExpandedControlsActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setImagePicker(new WebImagePicker())
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(CustomExpandedControlsActivity.class.getName())
                .build();

        LaunchOptions launchOptions = new LaunchOptions.Builder()
                .setAndroidReceiverCompatible(true)
                .build();

        return new CastOptions.Builder()
                .setLaunchOptions(launchOptions)
                .setReceiverApplicationId("YOUR_CAST_RECEIVER_APP_ID")
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null adds no session providers beyond the Cast session the framework creates
        // itself.
        return null;
    }

    public static class WebImagePicker extends ImagePicker {
        private WebImagePicker() {
        }

        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
            int imageType = imageHints.getType();

            if (mediaMetadata != null && mediaMetadata.hasImages()) {
                List<WebImage> images = mediaMetadata.getImages();

                // Picks artwork by position. A single image serves every hint type. With two or
                // more images, hint type 0 gets the first and any other type the second; for
                // example a type-1 request on a three-image list returns index 1. No metadata, or
                // no images, gives null.
                if (images.size() == 1) {
                    return images.get(0);
                }

                if (imageType == 0) {
                    return images.get(0);
                }

                return images.get(1);
            }

            return null;
        }
    }
}
