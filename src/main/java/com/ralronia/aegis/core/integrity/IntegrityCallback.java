/*
 * Acts as both the success and the failure listener for Play Integrity tasks and routes each
 * outcome to a PlayIntegrityHelper by kind. On success, kind 0 forwards a token and any other kind
 * forwards a provider. On failure, kind 1 forwards a token-request error and any other kind
 * forwards a provider failure. The helper uses 0 and 1 for the token request and 2 and 3 for
 * provider preparation.
 */
package com.ralronia.aegis.core.integrity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.StandardIntegrityManager;

public final class IntegrityCallback implements OnSuccessListener, OnFailureListener {
        public final int kind;
        public final PlayIntegrityHelper owner;

        public IntegrityCallback(PlayIntegrityHelper owner, int kind) {
            this.kind = kind;
            this.owner = owner;
        }

        @Override
        public void onSuccess(Object o) {
            switch (kind) {
                case 0:
                    PlayIntegrityHelper.forwardToken(owner, (StandardIntegrityManager.StandardIntegrityToken) o);
                    break;
                default:
                    PlayIntegrityHelper.forwardProvider(owner, (StandardIntegrityManager.StandardIntegrityTokenProvider) o);
            }
        }

        @Override
        public void onFailure(Exception e) {
            switch (kind) {
                case 1:
                    PlayIntegrityHelper.forwardIntegrityError(owner, e);
                    break;
                default:
                    PlayIntegrityHelper.forwardFailure(owner, e);
            }
        }
    }
