/*
 * Wraps one database request as the plugin method name, the call's argument map and the channel
 * result that answers it. Typed getters read the standard keys for SQL, arguments and batch flags.
 * success and error forward to the channel result.
 */
package com.dortatia.sqflite.operation;

import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

/**
 * One database request: the method call's arguments, read by key, and the sink that takes its
 * result or error. A batch entry is an operation too, with its own sink.
 */
public class Operation {
    public final String method;
    public final Map<String, Object> arguments;
    public final MethodChannel.Result result;

    public Operation(String method, Map<String, Object> arguments, MethodChannel.Result result) {
        this.method = method;
        this.arguments = arguments;
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    public <T> T getArgument(String key) {
        // The cast is unchecked, so a value of the wrong type fails with ClassCastException where
        // the caller assigns it. A null map or a missing key gives null.
        return arguments == null ? null : (T) arguments.get(key);
    }

    public String getSql() {
        return getArgument("sql");
    }

    public List<Object> getSqlArguments() {
        return getArgument("arguments");
    }

    /**
     * Only Boolean.TRUE counts. A missing key or any other value reads as false.
     */
    public boolean getNoResult() {
        return Boolean.TRUE.equals(getArgument("noResult"));
    }

    public boolean getContinueOnError() {
        return Boolean.TRUE.equals(getArgument("continueOnError"));
    }

    /**
     * Batch entries are never answered through here. Database answers the enclosing batch
     * operation instead.
     */
    public void success(Object value) {
        result.success(value);
    }

    public void error(String code, String message, Object details) {
        result.error(code, message, details);
    }
}
