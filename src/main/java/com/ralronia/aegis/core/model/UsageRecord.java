/*
 * An immutable call count for one method name and SDK version; count is a public field, while name
 * and version are read through getters.
 */
package com.ralronia.aegis.core.model;

/**
 * How often one SDK API method was called, kept in the local store until it is uploaded.
 */
public class UsageRecord {
    private final String name;
    private final String version;
    public final int count;

    public UsageRecord(String name, String version, int count) {
        this.name = name;
        this.version = version;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
