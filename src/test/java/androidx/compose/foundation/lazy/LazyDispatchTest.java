/*
 * Checks dispatcher j in two ways. DispatchCheck routes each kind to its listed target, and two
 * certificate cases run on real OkHttp objects. In those two cases, a pinner's chain cleaner keeps
 * only the first certificate, and each invoke result must equal that one-element list rather than
 * the full two-certificate chain. The second test needs its setup in order: key store, chain,
 * pinner, handshake and address, then the two calls.
 */
package androidx.compose.foundation.lazy;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import java.io.InputStream;
import java.net.ProxySelector;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Set;

import javax.net.SocketFactory;

import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.TlsVersion;
import okhttp3.internal.tls.CertificateChainCleaner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInNetwork;

@RunWith(RobolectricTestRunner.class)
public class LazyDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // Kind 7 has an empty entry, so routes skips it. The kinds after it keep their positions,
        // so 8 is the next one checked.
        DispatchCheck.routes(j.class, "a", 0,
                "LazyListItemProviderKt.b", "LazyLayoutPagerKt.e", "BringIntoViewResponderNode.a",
                "OperationKt.a", "AwaiterQueue.a", "DropUnlessLifecycleKt.a", "PayuCheckoutproFlutterPlugin.c",
                "", "DefaultStripeNetworkClient.a", "AccountItemKt.a",
                "InstitutionPickerScreenKt.J", "InstitutionPickerScreenKt.I", "LinkContentKt.p",
                "InputAddressScreenKt.d", "WalletButtonsContent.c", "WalletButtonsContent.a",
                "WalletButtonsContent.i", "DefaultPaymentMethodVerticalLayoutInteractor.Companion.a",
                "ManageScreenUIKt.c", "ShopPayActivity.o", "StateFlowsKt.e");
    }

    /** Cases 21 and the default hand the chain to the pinner's cleaner, as OkHttp's own lambdas do. */
    @Test
    public void certificateCasesApplyThePinnersChainCleaner() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // The PKCS12 store is read from a resource next to StandInNetwork and unlocked with the
        // password given here. Its two aliases supply the leaf and the CA certificate of the
        // chain.
        try (InputStream in = StandInNetwork.class.getResourceAsStream("server.p12")) {
            keys.load(in, "standin".toCharArray());
        }
        List<Certificate> chain = List.of(keys.getCertificate("server"), keys.getCertificate("ca"));
        // With no pins configured, only the cleaner shapes the result. It keeps just the first
        // certificate, so a cleaned chain can be told apart from the raw two-certificate one.
        CertificatePinner pinner = new CertificatePinner(Set.of(), new CertificateChainCleaner() {
            @Override
            public List<Certificate> clean(List<? extends Certificate> certificates, String hostname) {
                return List.of(certificates.get(0));
            }
        });
        Handshake handshake = Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, chain, List.of());
        Address address = new Address("pay.example", 443, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, List.of(Protocol.HTTP_1_1), List.of(ConnectionSpec.CLEARTEXT),
                ProxySelector.getDefault());

        // The 21 instance takes the chain and a host name, and the 22 instance takes a handshake
        // and an address. Both must yield only the leaf, which shows the cleaner ran instead of
        // the chain passing through unchanged.
        assertEquals(List.of(chain.get(0)), new j(pinner, chain, 21, "pay.example").invoke());
        assertEquals(List.of(chain.get(0)), new j(pinner, handshake, 22, address).invoke());
    }
}
