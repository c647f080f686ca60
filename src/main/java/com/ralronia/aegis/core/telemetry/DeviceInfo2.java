/*
 * A lazily created singleton that copies DeviceInfo's boot time once. initialize must run before
 * getBootTime, which returns 0 until then, and every method locks the instance, so the copied
 * value is seen across threads.
 */
package com.ralronia.aegis.core.telemetry;

/**
 * Process-wide device facts for telemetry, read once when the first session starts.
 */
final class DeviceInfo2 {
    private static DeviceInfo2 instance;

    private long bootTime;
    private boolean initialized;

    private DeviceInfo2() {
    }

    static synchronized DeviceInfo2 getInstance() {
        if (instance == null) {
            instance = new DeviceInfo2();
        }
        return instance;
    }

    /** Reads the facts on the first call; later calls keep them. */
    synchronized void initialize() {
        if (initialized) return;
        bootTime = DeviceInfo.getBootTime();
        initialized = true;
    }

    synchronized long getBootTime() {
        return bootTime;
    }
}
