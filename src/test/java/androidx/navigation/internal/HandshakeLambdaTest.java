/*
 * Checks that f with kind 15 returns whatever its Function0 supplier returns, and returns an empty
 * list when the supplier throws SSLPeerUnverifiedException.
 */
package androidx.navigation.internal;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class HandshakeLambdaTest {
    /**
     * Lets a lambda throw a checked exception that Function0.invoke does not declare. The cast to
     * T is unchecked, so the throwable is rethrown unchanged, and the return type only lets
     * callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Test
    public void peerCertificatesComeFromTheSupplierAndAnUnverifiedPeerHasNone() {
        List<String> certificates = Collections.singletonList("leaf");
        Function0<Object> verified = () -> certificates;
        Function0<Object> unverified = () -> {
            throw sneaky(new SSLPeerUnverifiedException("peer not verified"));
        };
        assertEquals(certificates, new f(15, verified).invoke());
        assertEquals(Collections.emptyList(), new f(15, unverified).invoke());
    }
}
