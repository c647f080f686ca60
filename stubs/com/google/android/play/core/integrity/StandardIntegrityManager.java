/*
 * Stand-in for Play Integrity's standard manager (not served): it answers as a device without
 * Play services, so preparing a token provider fails with PLAY_SERVICES_NOT_FOUND.
 */
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class StandardIntegrityManager {
    StandardIntegrityManager() {
    }

    public Task<StandardIntegrityTokenProvider> prepareIntegrityToken(PrepareIntegrityTokenRequest request) {
        TaskCompletionSource<StandardIntegrityTokenProvider> source = new TaskCompletionSource<>();
        // Fails at once for every request with PLAY_SERVICES_NOT_FOUND, even when the
        // GoogleApiAvailability test flag is set; the library asks Play services and gives a
        // working token provider on success.
        source.setException(new StandardIntegrityException(StandardIntegrityException.PLAY_SERVICES_NOT_FOUND,
                "Play services not found (project " + request.cloudProjectNumber() + ")"));
        return source.getTask();
    }

    public interface StandardIntegrityTokenProvider {
        Task<StandardIntegrityToken> request(StandardIntegrityTokenRequest request);
    }

    public abstract static class StandardIntegrityToken {
        public StandardIntegrityToken() {
        }

        public abstract String token();
    }

    public static final class PrepareIntegrityTokenRequest {
        private final long cloudProjectNumber;

        private PrepareIntegrityTokenRequest(long cloudProjectNumber) {
            this.cloudProjectNumber = cloudProjectNumber;
        }

        public long cloudProjectNumber() {
            return cloudProjectNumber;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private long cloudProjectNumber;

            public Builder setCloudProjectNumber(long cloudProjectNumber) {
                this.cloudProjectNumber = cloudProjectNumber;
                return this;
            }

            public PrepareIntegrityTokenRequest build() {
                return new PrepareIntegrityTokenRequest(cloudProjectNumber);
            }
        }
    }

    public static final class StandardIntegrityTokenRequest {
        private final String requestHash;

        private StandardIntegrityTokenRequest(String requestHash) {
            this.requestHash = requestHash;
        }

        public String getRequestHash() {
            return requestHash;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String requestHash;

            public Builder setRequestHash(String requestHash) {
                this.requestHash = requestHash;
                return this;
            }

            public StandardIntegrityTokenRequest build() {
                return new StandardIntegrityTokenRequest(requestHash);
            }
        }
    }
}
