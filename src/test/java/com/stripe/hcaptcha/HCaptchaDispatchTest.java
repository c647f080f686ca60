/*
 * Checks two dispatchers keyed by an integer kind. ValueSupplier records one name in FragmentCalls
 * per kind, and HCaptchaTouchListener forwards a touch to the object it was built with. Each
 * ValueSupplier call is preceded by clearing FragmentCalls, so last() can only belong to that
 * kind.
 */
package com.stripe.hcaptcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.FragmentCalls;

@RunWith(RobolectricTestRunner.class)
public class HCaptchaDispatchTest {
    /**
     * Indexed directly by kind, from 0 to SUPPLIED.length - 1.
     */
    private static final String[] SUPPLIED = {
        "HCaptchaHtmlKt.a", "HCaptchaConfig.b", "HCaptchaConfig.a", "HCaptchaConfig.c", "HCaptchaOrientation.a",
        "HCaptchaSize.a", "HCaptchaTheme.a", "WebViewAdPlayer.g", "AppForegroundDurationObserver.a",
        "AppForegroundDurationObserver.b", "AccelerometerRepository.a", "HandleInvocationsFromAdViewer.H",
        "HandleInvocationsFromAdViewer.m", "HandleInvocationsFromAdViewer.j", "HandleInvocationsFromAdViewer.p",
        "HandleInvocationsFromAdViewer.g", "HandleInvocationsFromAdViewer.N", "HandleInvocationsFromAdViewer.y",
        "HandleInvocationsFromAdViewer.r", "WebViewScreenCapture.a", "ServiceProvider.o2", "ServiceProvider.y2",
        "ServiceProvider.h0", "ServiceProvider.N1", "ServiceProvider.Z", "ServiceProvider.S", "ServiceProvider.J",
        "ServiceProvider.D0", "ServiceProvider.x", "ServiceProvider.z0",
    };

    @Test
    public void routesEachKindToItsTarget() {
        for (int kind = 0; kind < SUPPLIED.length; kind++) {
            FragmentCalls.clear();
            new ValueSupplier(kind).invoke();
            assertEquals("kind " + kind, SUPPLIED[kind], FragmentCalls.last());
        }
        HCaptchaDialogFragment dialog = new HCaptchaDialogFragment();
        // Kind 0 passes the HCaptchaDialogFragment to the recorded call as its first argument and
        // returns false from onTouch, so the touch is not consumed. A null view and a null event
        // are accepted.
        assertFalse(new HCaptchaTouchListener(dialog, 0).onTouch(null, null));
        assertEquals("HCaptchaDialogFragment.c", FragmentCalls.last());
        assertEquals(dialog, FragmentCalls.lastArgs().get(0));
        // Kind 1 does the same with an AndroidWebViewContainer and also returns false.
        // FragmentCalls is not cleared here, so only the latest name is compared.
        assertFalse(new HCaptchaTouchListener(new AndroidWebViewContainer(), 1).onTouch(null, null));
        assertEquals("AndroidWebViewContainer.a", FragmentCalls.last());
    }
}
