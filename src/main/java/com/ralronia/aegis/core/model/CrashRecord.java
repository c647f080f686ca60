/*
 * Immutable record built in one constructor call and read through getters. The time and data are
 * kept as strings exactly as given, with no parsing or checks, and the handled flag tells a caught
 * error apart from a crash, so the store and the uploader must agree on the format of each string.
 */
package com.ralronia.aegis.core.model;

/**
 * One crash or handled error kept in the local store until it is uploaded.
 */
public class CrashRecord {
    private final String sdkVersion;
    private final String stackTrace;
    private final String crashTime;
    private final String crashData;
    private final boolean handled;

    public CrashRecord(String sdkVersion, String stackTrace, String crashTime, String crashData, boolean handled) {
        this.sdkVersion = sdkVersion;
        this.stackTrace = stackTrace;
        this.crashTime = crashTime;
        this.crashData = crashData;
        this.handled = handled;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getCrashTime() {
        return crashTime;
    }

    public String getCrashData() {
        return crashData;
    }

    public boolean isHandled() {
        return handled;
    }
}
