/*
 * One Robolectric test reads the CastOptions that the shared CastContext built from the options
 * provider named in the app's manifest, and checks each setting. It covers the receiver id and
 * launch options, the expanded-controls and notification targets, the notification actions with
 * their compact indices, and the image picker's choice between a poster and a background image.
 */
package com.ralronia.aegis.cast.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.common.images.WebImage;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VdoCastOptionsProviderTest {

    @Test
    public void theManifestsProviderGivesTheCastContextItsOptions() {
        // getSharedInstance builds the context on first use, so the options asserted below are the
        // ones the provider returned at that point.
        CastOptions options = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getCastOptions();

        assertEquals("YOUR_CAST_RECEIVER_APP_ID", options.getReceiverApplicationId());
        assertTrue(options.getLaunchOptions().getAndroidReceiverCompatible());
        CastMediaOptions media = options.getCastMediaOptions();
        // Both the expanded controller and a tap on the notification open
        // CustomExpandedControlsActivity.
        assertEquals(CustomExpandedControlsActivity.class.getName(), media.getExpandedControllerActivityClassName());
        assertEquals(CustomExpandedControlsActivity.class.getName(), media.getNotificationOptions().getTargetActivityClassName());
        assertEquals(Arrays.asList(MediaIntentReceiver.ACTION_SKIP_NEXT, MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                MediaIntentReceiver.ACTION_STOP_CASTING), media.getNotificationOptions().getActions());
        // Compact slot 1 holds 2, which points into the action list above at ACTION_STOP_CASTING.
        assertEquals(2, media.getNotificationOptions().getCompatActionIndices()[1]);

        ImagePicker picker = media.getImagePicker();
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        // With no images in the metadata, the picker gives null.
        assertNull(picker.onPickImage(metadata, new ImageHints(0, 100, 100)));
        WebImage poster = new WebImage(Uri.parse("https://cdn.vendor.example/m1/poster.png"));
        WebImage background = new WebImage(Uri.parse("https://cdn.vendor.example/m1/background.png"));
        metadata.addImage(poster);
        // With one image, the only image is returned even for hint type 4.
        assertEquals(poster, picker.onPickImage(metadata, new ImageHints(4, 100, 100)));
        metadata.addImage(background);
        // With two images the hint type decides: type 0 gets the first image added, the poster,
        // and type 4 gets the second, the background.
        assertEquals(poster, picker.onPickImage(metadata, new ImageHints(0, 100, 100)));
        assertEquals(background, picker.onPickImage(metadata, new ImageHints(4, 100, 100)));
    }
}
