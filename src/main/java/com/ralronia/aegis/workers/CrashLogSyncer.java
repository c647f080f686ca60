/*
 * Runs as a WorkManager job that uploads every stored crash record from AnnotationStore in a
 * single POST, as a JSON array with one object per record. The store is cleared once the server
 * reports success. Values shared by all objects (device id, package name, upload timestamp,
 * toolkit info) are computed once before the loop, while per-record fields come from each
 * CrashRecord and device fields come from DeviceInfo. Every return path reports success, so
 * WorkManager schedules no retry from this result, and unsent records stay stored for a later run.
 */
package com.ralronia.aegis.workers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.response.VdoApiResponse;
import com.ralronia.aegis.core.model.CrashRecord;
import com.ralronia.aegis.core.network.HttpClient;
import com.ralronia.aegis.core.telemetry.AuthStore;
import com.ralronia.aegis.core.appinfo.PlayerUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashLogSyncer extends Worker {

    private static final String logTag = CrashLogSyncer.class.getName();

    public CrashLogSyncer(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Posts the whole array's string form in one request and returns the response's success flag,
     * which doWork uses to decide whether to clear the store.
     */
    private boolean sendCrashLogs(JSONArray arr) throws MalformedURLException {

        final URL url = new URL("https://stats.example/api/crash/log");
        VdoApiResponse response = new HttpClient(getApplicationContext()).post(url, arr.toString());
        Log.i(logTag, response.toString());

        return response.isSuccessful();
    }

    @NonNull
    @Override
    public Result doWork() {
        final Context context = getApplicationContext();
        AnnotationStore db = AnnotationStore.getInstance(context);
        List<CrashRecord> crashRecords = db.getCrashRecords();

        final String androidId = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        final String packageName = getApplicationContext().getPackageName();

        final JSONArray arr = new JSONArray();

        // upload_time is formatted in UTC with a literal Z suffix and Locale.US digits; one
        // timestamp is shared by every object in the batch.
        TimeZone tz = TimeZone.getTimeZone("UTC");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        df.setTimeZone(tz);
        final String nowAsISO = df.format(new Date());

        // If getSdkInfoJson throws, toolkitReport stays null and the toolkit key is left out of
        // every object.
        JSONObject toolkitReport;
        try {
            toolkitReport = PlayerUtils.INSTANCE.getSdkInfoJson();
        } catch (JSONException e) {
            Log.e(logTag, Log.getStackTraceString(e));
            toolkitReport = null;
        }

        for (CrashRecord record : crashRecords) {
            final JSONObject data = new JSONObject();
            // arr.put runs only after all fields are set, so a put that throws drops that record's
            // whole object from the batch; the error is only logged.
            try {
                data.put("device_id", androidId);
                data.put("package_name", packageName);
                data.put("sdk_version", record.getSdkVersion());
                data.put("dev", DeviceInfo.DEVICE);
                data.put("man", DeviceInfo.MANUFACTURER);
                data.put("model", DeviceInfo.MODEL);
                data.put("brand", DeviceInfo.BRAND);
                data.put("prod", DeviceInfo.PRODUCT);
                data.put("type", DeviceInfo.getDeviceType(context));
                data.put("primary_abi", DeviceInfo.getPrimaryAbi());
                data.put("secondary_abi", DeviceInfo.getSecondaryAbi());
                // is_debug and is_signed read the same FLAG_DEBUGGABLE bit, so with a non-null
                // context exactly one of them is true; a null context makes both false.
                data.put("is_debug",
                        context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                data.put("is_signed", context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0);
                data.put("vendor", DeviceInfo.getInstallerPackage(context));
                data.put("api_level", android.os.Build.VERSION.SDK_INT);
                data.put("stack_trace", record.getStackTrace());
                data.put("crash_time", record.getCrashTime());
                data.put("crash_data", record.getCrashData());
                data.put("upload_time", nowAsISO);
                data.put("is_handled", record.isHandled());
                // sdkSessionId is the token AuthStore holds at upload time, not at crash time.
                data.put("sdkSessionId", AuthStore.getInstance().getAuthToken());
                if (toolkitReport != null) {
                    data.put("toolkit", toolkitReport);
                }
                arr.put(data);
            } catch (JSONException e) {
                Log.e(logTag, e.getLocalizedMessage());
            }
        }

        // The array is empty when there were no records or every record's object failed to build;
        // in that case nothing is sent.
        if (arr.length() == 0) {
            return Result.success();
        }

        try {
            final boolean success = sendCrashLogs(arr);
            // The store is cleared only on a successful response; on failure the records remain
            // for the next run.
            if (success) {
                // clear crash records from database
                db.clearCrashRecords();
            }
            return Result.success();
        } catch (IOException e) {
            Log.e(logTag, e.getLocalizedMessage());
            return Result.success();
        }
    }
}
