/*
 * Runs as a WorkManager job that reads stored usage counts from AnnotationStore, folds them into
 * one JSON payload with device and app identifiers, and posts it to the usage endpoint. The stored
 * records are cleared only after the server answers with success, so a failed or thrown send
 * leaves them in place for a later run. Every return path in doWork reports success, so
 * WorkManager schedules no retry from this result.
 */
package com.ralronia.aegis.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.response.VdoApiResponse;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.model.UsageRecord;
import com.ralronia.aegis.core.network.HttpClient;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUsageDataSyncer extends Worker {

    private static final String logTag = ApiUsageDataSyncer.class.getName();

    public ApiUsageDataSyncer(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Builds the endpoint URL on each call and posts the payload's string form through HttpClient.
     * The returned flag is the response's success state, which doWork uses to decide whether to
     * clear stored records. A malformed URL surfaces as MalformedURLException, which doWork
     * catches as an IOException.
     */
    private boolean sendUsageLog(JSONObject log) throws MalformedURLException {

        final URL apiUrl = new URL("https://stats.example/api/usage/log/");
        VdoApiResponse response = new HttpClient(getApplicationContext()).post(apiUrl, log.toString());
        Log.i(logTag, "response: " + response);
        return response.isSuccessful();
    }

    @NonNull
    @Override
    public Result doWork() {

        final Context context = getApplicationContext();

        AnnotationStore db = AnnotationStore.getInstance(getApplicationContext());
        List<UsageRecord> usageRecords = db.getUsageRecords();

        JSONObject payload = new JSONObject();

        JSONObject fns = new JSONObject();
        // Each key is the record's name and version joined by a dot, with the record's count as
        // its value, e.g. name "play", version 3 and count 7 give "play.3": 7. Two records with
        // the same name and version leave only the later count, since put replaces an existing
        // key. A failed put is logged and that record is skipped.
        for (UsageRecord usageRecord : usageRecords) {
            try {
                fns.put(String.format(Locale.US, "%s.%s", usageRecord.getName(), usageRecord.getVersion()), usageRecord.count);
            } catch (JSONException e) {
                Logger2.error(logTag, Log.getStackTraceString(e));
            }
        }
        // With no stored records, no request is sent and nothing is cleared.
        if (usageRecords.isEmpty()) {
            return Result.success();
        }

        final String androidId = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        final String packageName = getApplicationContext().getPackageName();

        try {
            payload.put("device_id", androidId);
            payload.put("package_name", packageName);
            payload.put("sdk_version", "1.29.5");
            payload.put("os", "android");
            // device_type is DeviceInfo's "television" or "mobile" classification.
            payload.put("device_type", DeviceInfo.getDeviceType(context));
            payload.put("api_level", android.os.Build.VERSION.SDK_INT);
            payload.put("fns", fns);
        } catch (JSONException e) {
            Log.d(logTag, Log.getStackTraceString(e));
        }

        try {
            final boolean success = sendUsageLog(payload);
            // Records are kept when the server reports failure, so the next run sends them again
            // together with any new counts.
            if (success) {
                // clear database
                db.clearUsageRecords();
            }
            return Result.success();
        } catch (IOException e) {
            Logger2.error(logTag, Log.getStackTraceString(e));
            return Result.success();
        }
    }
}
