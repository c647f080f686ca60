/*
 * Immutable holder for the inputs of a licence request's integrity checks. All values are set once
 * in the constructor and read through getters. Nothing is validated, so a null argument is
 * returned as given.
 */
package com.ralronia.aegis.core.integrity;

import android.content.Context;

/**
 * What a licence request's integrity checks need: the context, the signed nonce the integrity
 * token is bound to, the cloud project number, the app id, and whether key attestation is on.
 */
public class AttestationParams {
    /**
     * The context is kept exactly as passed; no application context is taken from it here.
     */
    private final Context context;
    private final String nonce;
    private final String cloudProjectNumber;
    private final String appId;
    private final boolean attestationEnabled;

    public AttestationParams(Context context, String nonce, String cloudProjectNumber, String appId,
                             boolean attestationEnabled) {
        this.context = context;
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
        this.appId = appId;
        this.attestationEnabled = attestationEnabled;
    }

    public Context getContext() {
        return context;
    }

    public String getNonce() {
        return nonce;
    }

    public String getCloudProjectNumber() {
        return cloudProjectNumber;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isAttestationEnabled() {
        return attestationEnabled;
    }
}
