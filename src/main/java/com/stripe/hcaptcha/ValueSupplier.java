/*
 * Serves as a no-argument supplier whose only state is an integer variant. Each invoke calls one
 * static method chosen by that variant and returns its result. Variants 0 to 28 each map to their
 * own call across hCaptcha HTML and config types and several Unity Ads types, and every other
 * value falls to the default. Because nothing else is stored, repeated invokes call the chosen
 * method again rather than reusing an earlier result from this object.
 */
package com.stripe.hcaptcha;

import com.stripe.hcaptcha.config.HCaptchaConfig;
import com.stripe.hcaptcha.config.HCaptchaOrientation;
import com.stripe.hcaptcha.config.HCaptchaSize;
import com.stripe.hcaptcha.config.HCaptchaTheme;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver;
import com.unity3d.ads.core.data.repository.AccelerometerRepository;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.ads.core.domain.WebViewScreenCapture;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0<Object> {
    public final int variant;

    public ValueSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Numbers 0 to 6 reach hCaptcha helpers. Numbers 7 to 19 reach ad player, foreground
        // observer, accelerometer, invocation handler and screen capture methods, and 20 onward
        // reach ServiceProvider.
        switch (this.variant) {
            case 0:
                return HCaptchaHtmlKt.a();
            case 1:
                return HCaptchaConfig.b();
            case 2:
                return HCaptchaConfig.a();
            case 3:
                return HCaptchaConfig.c();
            case 4:
                return HCaptchaOrientation.a();
            case 5:
                return HCaptchaSize.a();
            case 6:
                return HCaptchaTheme.a();
            case 7:
                return WebViewAdPlayer.g();
            case 8:
                return AppForegroundDurationObserver.a();
            case 9:
                return AppForegroundDurationObserver.b();
            case 10:
                return AccelerometerRepository.a();
            case 11:
                return HandleInvocationsFromAdViewer.H();
            case 12:
                return HandleInvocationsFromAdViewer.m();
            case 13:
                return HandleInvocationsFromAdViewer.j();
            case 14:
                return HandleInvocationsFromAdViewer.p();
            case 15:
                return HandleInvocationsFromAdViewer.g();
            case 16:
                return HandleInvocationsFromAdViewer.N();
            case 17:
                return HandleInvocationsFromAdViewer.y();
            case 18:
                return HandleInvocationsFromAdViewer.r();
            case 19:
                return WebViewScreenCapture.a();
            case 20:
                return ServiceProvider.o2();
            case 21:
                return ServiceProvider.y2();
            case 22:
                return ServiceProvider.h0();
            case 23:
                return ServiceProvider.N1();
            case 24:
                return ServiceProvider.Z();
            case 25:
                return ServiceProvider.S();
            case 26:
                return ServiceProvider.J();
            case 27:
                return ServiceProvider.D0();
            case 28:
                return ServiceProvider.x();
            // Catches 29 and any other unlisted value, negatives included, so a mistyped variant
            // still calls ServiceProvider.z0 instead of throwing.
            default:
                return ServiceProvider.z0();
        }
    }
}
