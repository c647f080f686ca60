/*
 * Runs the offline licence request for one download synchronously. fetch builds the attestation
 * params for the request, passes them to OfflineLicenseStep.fetchLicenseSafely, and reports the
 * outcome through the callback on the thread that called it.
 */
package com.ralronia.aegis.core.download;

import android.content.Context;

import com.ralronia.aegis.core.integrity.AttestationParams;
import com.ralronia.aegis.core.license.DownloadLicenseException;
import com.ralronia.aegis.core.license.OfflineDownloadRequest;
import com.ralronia.aegis.core.license.OfflineLicenseResult;
import com.ralronia.aegis.core.license.OfflineLicenseStep;

/**
 * Fetches the offline licence of one download (on the calling thread) through OfflineLicenseStep
 * and hands the result or the licence error to the callback.
 */
public final class LicenseFetcher {

    public interface Callback {
        void onLicenseFetched(OfflineLicenseResult result);

        void onLicenseError(DownloadLicenseException exception);
    }

    private final Context context;
    private final OfflineDownloadRequest request;
    private final Callback callback;

    public LicenseFetcher(Context context, OfflineDownloadRequest request, Callback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    public void fetch() {
        try {
            // The params must exist before the fetch. A DownloadLicenseException from either call
            // skips onLicenseFetched and goes to onLicenseError instead.
            AttestationParams params = OfflineLicenseStep.createLicenseParams(context, request);
            callback.onLicenseFetched(OfflineLicenseStep.fetchLicenseSafely(context, request, params));
        } catch (DownloadLicenseException e) {
            callback.onLicenseError(e);
        }
    }
}
