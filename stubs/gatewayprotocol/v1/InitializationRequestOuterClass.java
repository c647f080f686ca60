// Stand-in for the Unity Ads gateway protocol messages (gatewayprotocol.v1.InitializationRequestOuterClass): the quick capabilities an Android device reports.
package gatewayprotocol.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InitializationRequestOuterClass {
    private InitializationRequestOuterClass() {
    }

    public static final class QuickCapabilities {
        private QuickCapabilities() {
        }

        public static final class Android {
            public enum Capability {
                CAPABILITY_UNSPECIFIED,
                CAPABILITY_CRONET,
                CAPABILITY_CRONET_FALLBACK_PROVIDER,
                CAPABILITY_OKHTTP3,
                CAPABILITY_PLAY_SERVICES_BASE,
                CAPABILITY_OMID,
                CAPABILITY_INSTALL_REFERRER,
                CAPABILITY_APP_SET_ID,
                CAPABILITY_FIREBASE_INSTALLATIONS,
                CAPABILITY_BILLING_CLIENT,
                CAPABILITY_AD_QUALITY,
                CAPABILITY_WORK_MANAGER,
                CAPABILITY_WORK_MANAGER_DATABASE_IMPL,
                CAPABILITY_ANDROIDX_STARTUP_PROVIDER
            }

            private final List<Capability> capabilities;

            /**
             * A protobuf message has no public constructor and is built through newBuilder(); this
             * plain class only holds the list.
             */
            public Android(List<Capability> capabilities) {
                this.capabilities = Collections.unmodifiableList(new ArrayList<>(capabilities));
            }

            public List<Capability> getCapabilitiesList() {
                return capabilities;
            }
        }
    }
}
