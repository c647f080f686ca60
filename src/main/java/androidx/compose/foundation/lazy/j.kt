/*
 * Collects many unrelated no-argument callbacks into one Function0. The selector a, fixed at
 * construction, picks a static helper, and invoke forwards the three captured values to it after
 * casting them. Most branches only forward. Selector 21 and the else case instead compute their
 * result here: they fetch the certificate pinner's chain cleaner by reflection and clean a
 * certificate list for a host name. The two secondary constructors let callers pass arguments in
 * an order that differs from the fields, and each fixes the selector that reads them back.
 */
package androidx.compose.foundation.lazy

import android.view.View
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import com.facebook.react.bridge.Promise
import com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
import com.lorbelor.utils.StripeUIManager
import com.stripe.android.core.networking.DefaultStripeNetworkClient
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.financialconnections.features.common.AccountItemKt
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import com.stripe.android.financialconnections.model.PartnerAccount
import com.stripe.android.link.ui.LinkContentKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.WalletButtonsViewClickHandler
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.paymentsheet.ui.WalletButtonsContent
import com.stripe.android.paymentsheet.ui.WalletButtonsInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.shoppay.ShopPayActivity
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import com.stripe.android.uicore.utils.StateFlowsKt
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.X509Certificate

// Shared no-argument lambda body; [a] selects which captured call runs.
class j(
    val b: Any?,
    val c: Any?,
    val a: Int,
    val d: Any?,
) : Function0<Any?> {

    /**
     * Fixes selector 13 and stores the view model in c and the two states in b and d. Branch 13
     * reads them back with c first.
     */
    constructor(c: InputAddressViewModel, b: State<*>, d: State<*>) : this(b, c, 13, d)

    /**
     * Fixes selector 10 and stores the focus requester in d and the list state in c. The helper
     * takes scope, requester, then list state, so branch 10 passes d before c.
     */
    constructor(b: CoroutineScope, d: FocusRequester, c: LazyListState) : this(b, c, 10, d)

    /**
     * Nothing is checked at construction; each branch casts its three captured fields when
     * invoked, and a mismatch throws ClassCastException. Every selector above 21 reaches the
     * handshake branch.
     */
    override fun invoke(): Any? =
        when (a) {
            0 -> @Suppress("UNCHECKED_CAST")
            LazyListItemProviderKt.b(
                b as State<Boolean>,
                c as LazyListState,
                d as LazyItemScopeImpl,
            )
            // All three casts carry unchecked Int type arguments. Erasure means a state or
            // function of another element type gets through here and fails only when the helper
            // reads a value.
            1 -> @Suppress("UNCHECKED_CAST")
            LazyLayoutPagerKt.e(
                b as State<Int>,
                c as State<Int>,
                d as Function0<Int>,
            )
            2 -> @Suppress("UNCHECKED_CAST")
            BringIntoViewResponderNode.a(
                b as BringIntoViewResponderNode,
                c as LayoutCoordinates,
                d as Function0<*>,
            )
            3 -> @Suppress("UNCHECKED_CAST")
            OperationKt.a(
                b as Anchor,
                c as SlotWriter,
                d as OperationErrorContext,
            )
            4 -> @Suppress("UNCHECKED_CAST")
            AwaiterQueue.a(
                b as AwaiterQueue.Awaiter<*>,
                c as AwaiterQueue<*>,
                d as Ref.IntRef,
            )
            5 -> @Suppress("UNCHECKED_CAST")
            DropUnlessLifecycleKt.a(
                b as LifecycleOwner,
                c as Lifecycle.State,
                d as Function0<Unit>,
            )
            // The third value goes through uncast, so anything, including null, is accepted here
            // and its typing is left to the helper.
            6 -> @Suppress("UNCHECKED_CAST")
            PayuCheckoutproFlutterPlugin.c(
                b as PayuCheckoutproFlutterPlugin,
                c as String,
                d,
            )
            // Casting d to Long unboxes it, so a null or non-Long d fails the cast before the
            // helper runs.
            7 -> @Suppress("UNCHECKED_CAST")
            StripeUIManager.b(
                b as StripeUIManager,
                c as Promise,
                d as Long,
            )
            8 -> @Suppress("UNCHECKED_CAST")
            DefaultStripeNetworkClient.a(
                b as DefaultStripeNetworkClient,
                c as StripeRequest,
                d as File,
            )
            9 -> @Suppress("UNCHECKED_CAST")
            AccountItemKt.a(
                b as View,
                c as Function1<View, Unit>,
                d as PartnerAccount,
            )
            10 -> @Suppress("UNCHECKED_CAST")
            InstitutionPickerScreenKt.J(
                b as CoroutineScope,
                d as FocusRequester,
                c as LazyListState,
            )
            11 -> @Suppress("UNCHECKED_CAST")
            InstitutionPickerScreenKt.I(
                b as FocusManager,
                c as Function1<LazyListState, Unit>,
                d as FinancialConnectionsInstitution,
            )
            12 -> @Suppress("UNCHECKED_CAST")
            LinkContentKt.p(
                b as CoroutineScope,
                c as Function1<String, Unit>,
                d as Function1<String, Unit>,
            )
            13 -> @Suppress("UNCHECKED_CAST")
            InputAddressScreenKt.d(
                c as InputAddressViewModel,
                b as State<*>,
                d as State<*>,
            )
            // Branches 14 to 16 share the receiver and click handler but cast c to a different
            // WalletButton subtype. The selector must therefore agree with the kind of button
            // stored, or the cast throws.
            14 -> WalletButtonsContent.c(
                b as WalletButtonsContent,
                c as WalletButtonsInteractor.WalletButton.GooglePay,
                d as WalletButtonsViewClickHandler,
            )
            15 -> WalletButtonsContent.a(
                b as WalletButtonsContent,
                c as WalletButtonsInteractor.WalletButton.Link,
                d as WalletButtonsViewClickHandler,
            )
            16 -> WalletButtonsContent.i(
                b as WalletButtonsContent,
                c as WalletButtonsInteractor.WalletButton.ShopPay,
                d as WalletButtonsViewClickHandler,
            )
            17 -> @Suppress("UNCHECKED_CAST")
            DefaultPaymentMethodVerticalLayoutInteractor.Companion.a(
                b as BaseSheetViewModel,
                c as PaymentMethodMetadata,
                d as CustomerStateHolder,
            )
            18 -> @Suppress("UNCHECKED_CAST")
            ManageScreenUIKt.c(
                b as State<List<DisplayableSavedPaymentMethod>>,
                c as ManageScreenInteractor,
                d as DisplayableSavedPaymentMethod,
            )
            19 -> @Suppress("UNCHECKED_CAST")
            ShopPayActivity.o(
                b as CoroutineScope,
                c as StripeBottomSheetState,
                d as ShopPayActivity,
            )
            20 -> @Suppress("UNCHECKED_CAST")
            // The function and both flows are star-projected, so no element types are checked
            // here; a mismatch shows up only inside the helper.
            StateFlowsKt.e(
                b as Function2<*, *, *>,
                c as StateFlow<*>,
                d as StateFlow<*>,
            )
            // Cleans the certificate list c for host d with the pinner's cleaner. When the pinner
            // has no cleaner, the safe call yields null and c is returned unchanged. Either way
            // every element is then cast to X509Certificate, so a list holding any other
            // Certificate type throws ClassCastException.
            21 -> @Suppress("UNCHECKED_CAST")
            (cleaner(b as CertificatePinner)?.clean(c as List<Certificate>, d as String) ?: c as List<*>)
                .map { it as X509Certificate }
            else -> @Suppress("UNCHECKED_CAST")
            // Cleans the handshake's peer certificates for the host of the address URL. Unlike
            // branch 21, a missing cleaner throws NullPointerException from the !! rather than
            // falling back, and the cleaned list is returned without casting its elements.
            cleaner(b as CertificatePinner)!!.clean((c as Handshake).peerCertificates, (d as Address).url.host)
        }

    // The pinner's chain cleaner is internal to OkHttp.
    private fun cleaner(pinner: CertificatePinner) =
        CertificatePinner::class.java.getMethod("getCertificateChainCleaner\$okhttp").invoke(pinner)
            as CertificateChainCleaner?
}
