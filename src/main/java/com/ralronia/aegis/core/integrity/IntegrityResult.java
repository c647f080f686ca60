/*
 * Immutable value that is filled entirely by its constructor and read through getters. The error
 * flag is stored apart from errorCode, so readers should decide success with isError rather than
 * by testing the code or a null token.
 */
package com.ralronia.aegis.core.integrity;

/**
 * The outcome of a Play Integrity request: the token, or the error code and its details.
 */
public class IntegrityResult {
    private final String token;
    private final String projectNumber;
    private final boolean error;
    private final int errorCode;
    private final String errorJson;

    public IntegrityResult(String token, String projectNumber, boolean error, int errorCode, String errorJson) {
        this.token = token;
        this.projectNumber = projectNumber;
        this.error = error;
        this.errorCode = errorCode;
        this.errorJson = errorJson;
    }

    public String getToken() {
        return token;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public boolean isError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorJson() {
        return errorJson;
    }
}
