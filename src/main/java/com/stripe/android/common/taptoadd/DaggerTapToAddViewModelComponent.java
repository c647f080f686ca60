/*
 * Wires the Dagger object graph for the tap-to-add card flow: Factory.build rejects null runtime
 * arguments and constructs TapToAddViewModelComponentImpl, whose four initialize steps assign its
 * provider fields in dependency order. The component hands out the view model, an image repository
 * and factories for per-activity subcomponents. Nested LinkComponentImpl and
 * LinkAnalyticsComponentImpl objects are built on demand and read the parent's provider fields, so
 * they share its repositories, loggers, error reporting and coroutine context. Providers wrapped
 * in DoubleCheck yield one instance per owning component, while the rest call their factory on
 * every get(). The navigator, the initial screen factory and the interactor factories depend on
 * one another, and a DelegateFactory closes that loop once all of its parts exist.
 */
package com.stripe.android.common.taptoadd;

import android.app.Application;
import android.content.Context;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.attestation.analytics.AttestationAnalyticsEventsReporter;
import com.stripe.android.attestation.analytics.AttestationAnalyticsModule_ProvideAttestationAnalyticsEventsReporter$paymentsheet_releaseFactory;
import com.stripe.android.challenge.passive.warmer.PassiveChallengeWarmerModule_ProvidePassiveChallengeWarmerFactory;
import com.stripe.android.common.di.ApplicationIdModule_ProvideApplicationIdFactory;
import com.stripe.android.common.spms.DefaultCvcFormHelper;
import com.stripe.android.common.spms.DefaultCvcFormHelper_Factory_Factory;
import com.stripe.android.common.spms.DefaultSavedPaymentMethodLinkFormHelper;
import com.stripe.android.common.spms.DefaultSavedPaymentMethodLinkFormHelper_Factory;
import com.stripe.android.common.spms.LinkFormElementFactory;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor_Factory_Factory;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCollectingInteractor;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCollectingInteractor_Factory_Factory;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddConfirmationInteractor;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddConfirmationInteractor_Factory_Factory;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddDelayInteractor;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddDelayInteractor_Factory_Factory;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddStateHolder;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddStateHolder_Factory;
import com.stripe.android.common.taptoadd.ui.InitialTapToAddScreenFactory;
import com.stripe.android.common.taptoadd.ui.InitialTapToAddScreenFactory_Factory;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator_Factory;
import com.stripe.android.core.Logger;
import com.stripe.android.core.injection.CoreCommonModule;
import com.stripe.android.core.injection.CoreCommonModule_ProvideLocaleFactory;
import com.stripe.android.core.injection.CoreCommonModule_ProvideLoggerFactory;
import com.stripe.android.core.injection.CoroutineContextModule;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideWorkContextFactory;
import com.stripe.android.core.injection.StripeNetworkClientModule;
import com.stripe.android.core.injection.StripeNetworkClientModule_ProvideStripeNetworkClientFactory;
import com.stripe.android.core.networking.AnalyticsRequestV2Executor;
import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.core.networking.ApiRequest_Options_Factory;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor_Factory;
import com.stripe.android.core.networking.StripeNetworkClient;
import com.stripe.android.core.utils.DurationProvider;
import com.stripe.android.core.utils.RealUserFacingLogger;
import com.stripe.android.core.utils.RealUserFacingLogger_Factory;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.RealLinkConfigurationCoordinator;
import com.stripe.android.link.RealLinkConfigurationCoordinator_Factory;
import com.stripe.android.link.account.DefaultLinkAccountManager;
import com.stripe.android.link.account.DefaultLinkAccountManager_Factory;
import com.stripe.android.link.account.DefaultLinkAuth;
import com.stripe.android.link.account.DefaultLinkAuth_Factory;
import com.stripe.android.link.account.DefaultLinkStore;
import com.stripe.android.link.account.DefaultLinkStore_Factory;
import com.stripe.android.link.account.LinkAccountHolder;
import com.stripe.android.link.account.LinkAccountManager;
import com.stripe.android.link.account.LinkAuth;
import com.stripe.android.link.analytics.DefaultLinkAnalyticsHelper;
import com.stripe.android.link.analytics.DefaultLinkAnalyticsHelper_Factory;
import com.stripe.android.link.analytics.DefaultLinkEventsReporter;
import com.stripe.android.link.analytics.DefaultLinkEventsReporter_Factory;
import com.stripe.android.link.analytics.LinkAnalyticsHelper;
import com.stripe.android.link.analytics.LinkEventsReporter;
import com.stripe.android.link.attestation.DefaultLinkAttestationCheck;
import com.stripe.android.link.attestation.DefaultLinkAttestationCheck_Factory;
import com.stripe.android.link.attestation.LinkAttestationCheck;
import com.stripe.android.link.gate.DefaultLinkGate;
import com.stripe.android.link.gate.DefaultLinkGate_Factory;
import com.stripe.android.link.gate.LinkGate;
import com.stripe.android.link.injection.LinkAnalyticsComponent;
import com.stripe.android.link.injection.LinkCommonModule_Companion_ProvideConsumersApiServiceFactory;
import com.stripe.android.link.injection.LinkComponent;
import com.stripe.android.link.injection.LinkInlineSignupAssistedViewModelFactory;
import com.stripe.android.link.injection.LinkInlineSignupAssistedViewModelFactory_Impl;
import com.stripe.android.link.injection.LinkModule_Companion_ProvideLinkLaunchModeFactory;
import com.stripe.android.link.injection.PaymentsIntegrityModule_ProvideIntegrityRequestManagerFactory;
import com.stripe.android.link.repositories.LinkApiRepository;
import com.stripe.android.link.repositories.LinkApiRepository_Factory;
import com.stripe.android.link.repositories.LinkRepository;
import com.stripe.android.link.ui.inline.InlineSignupViewModel_Factory;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory_Factory;
import com.stripe.android.networking.PaymentElementRequestSurfaceModule;
import com.stripe.android.networking.PaymentElementRequestSurfaceModule_ProvidesRequestSurfaceFactory;
import com.stripe.android.networking.RequestSurface;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.networking.StripeApiRepository_Factory;
import com.stripe.android.paymentelement.AnalyticEventCallback;
import com.stripe.android.paymentelement.CreateCardPresentSetupIntentCallback;
import com.stripe.android.paymentelement.CreateIntentWithConfirmationTokenCallback;
import com.stripe.android.paymentelement.PreparePaymentMethodHandler;
import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentelement.confirmation.ConfirmationRegistry;
import com.stripe.android.paymentelement.confirmation.ConfirmationSaver;
import com.stripe.android.paymentelement.confirmation.ConfirmationSaver_Factory;
import com.stripe.android.paymentelement.confirmation.DefaultConfirmationHandler;
import com.stripe.android.paymentelement.confirmation.DefaultConfirmationHandler_Factory_Factory;
import com.stripe.android.paymentelement.confirmation.DefaultIsEligibleForConfirmationChallenge;
import com.stripe.android.paymentelement.confirmation.DefaultIsEligibleForConfirmationChallenge_Factory;
import com.stripe.android.paymentelement.confirmation.attestation.AttestationConfirmationDefinition;
import com.stripe.android.paymentelement.confirmation.attestation.AttestationConfirmationDefinition_Factory;
import com.stripe.android.paymentelement.confirmation.attestation.AttestationConfirmationModule_Companion_ProvidesCoroutineScopeFactory;
import com.stripe.android.paymentelement.confirmation.challenge.PassiveChallengeConfirmationDefinition;
import com.stripe.android.paymentelement.confirmation.challenge.PassiveChallengeConfirmationDefinition_Factory;
import com.stripe.android.paymentelement.confirmation.injection.ConfirmationHandlerModule_Companion_ProvidesConfirmationRegistryFactory;
import com.stripe.android.paymentelement.confirmation.injection.ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory;
import com.stripe.android.paymentelement.confirmation.intent.CheckoutSessionConfirmationInterceptor;
import com.stripe.android.paymentelement.confirmation.intent.CheckoutSessionConfirmationInterceptor_Factory;
import com.stripe.android.paymentelement.confirmation.intent.CheckoutSessionConfirmationInterceptor_Factory_Impl;
import com.stripe.android.paymentelement.confirmation.intent.ConfirmationTokenConfirmationInterceptor;
import com.stripe.android.paymentelement.confirmation.intent.ConfirmationTokenConfirmationInterceptor_Factory;
import com.stripe.android.paymentelement.confirmation.intent.ConfirmationTokenConfirmationInterceptor_Factory_Impl;
import com.stripe.android.paymentelement.confirmation.intent.DefaultIntentConfirmationInterceptorFactory;
import com.stripe.android.paymentelement.confirmation.intent.DefaultIntentConfirmationInterceptorFactory_Factory;
import com.stripe.android.paymentelement.confirmation.intent.DeferredIntentCallbackRetriever;
import com.stripe.android.paymentelement.confirmation.intent.DeferredIntentCallbackRetriever_Factory;
import com.stripe.android.paymentelement.confirmation.intent.DeferredIntentConfirmationInterceptor;
import com.stripe.android.paymentelement.confirmation.intent.DeferredIntentConfirmationInterceptor_Factory;
import com.stripe.android.paymentelement.confirmation.intent.DeferredIntentConfirmationInterceptor_Factory_Impl;
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule;
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule_ProvidesCreateIntentCallbackFactory;
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule_ProvidesCreateIntentWithConfirmationTokenCallbackFactory;
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule_ProvidesIntentConfirmationDefinitionFactory;
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule_ProvidesPreparePaymentMethodHandlerFactory;
import com.stripe.android.paymentelement.confirmation.intent.IntentFirstConfirmationInterceptor;
import com.stripe.android.paymentelement.confirmation.intent.IntentFirstConfirmationInterceptor_Factory;
import com.stripe.android.paymentelement.confirmation.intent.IntentFirstConfirmationInterceptor_Factory_Impl;
import com.stripe.android.paymentelement.confirmation.intent.SharedPaymentTokenConfirmationInterceptor;
import com.stripe.android.paymentelement.confirmation.intent.SharedPaymentTokenConfirmationInterceptor_Factory;
import com.stripe.android.paymentelement.confirmation.intent.SharedPaymentTokenConfirmationInterceptor_Factory_Impl;
import com.stripe.android.paymentelement.confirmation.linkinline.LinkInlineSignupConfirmationModule_ProvidesLinkConfirmationDefinitionFactory;
import com.stripe.android.payments.core.analytics.RealErrorReporter;
import com.stripe.android.payments.core.analytics.RealErrorReporter_Factory;
import com.stripe.android.payments.core.injection.PaymentConfigurationModule;
import com.stripe.android.payments.core.injection.PaymentConfigurationModule_ProvidePaymentConfigurationFactory;
import com.stripe.android.payments.core.injection.PaymentConfigurationModule_ProvidePublishableKeyFactory;
import com.stripe.android.payments.core.injection.PaymentConfigurationModule_ProvideStripeAccountIdFactory;
import com.stripe.android.payments.core.injection.StripeRepositoryModule_Companion_ProvidesAnalyticsRequestV2ExecutorFactory;
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory;
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory_Impl;
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncher_Factory;
import com.stripe.android.paymentsheet.CreateIntentCallback;
import com.stripe.android.paymentsheet.DefaultPrefsRepository;
import com.stripe.android.paymentsheet.DefaultPrefsRepository_Factory_Factory;
import com.stripe.android.paymentsheet.analytics.DefaultEventReporter;
import com.stripe.android.paymentsheet.analytics.DefaultEventReporter_Factory;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.repositories.CheckoutSessionRepository;
import com.stripe.android.paymentsheet.repositories.CheckoutSessionRepository_Factory;
import com.stripe.android.repository.ConsumersApiService;
import com.stripe.android.uicore.image.StripeImageLoader;
import com.stripe.attestation.IntegrityRequestManager;
import com.stripe.stripeterminal.external.models.TapToPayUxConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Locale;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only a static entry point and nested classes; the private constructor below keeps it from
 * being instantiated, so every graph starts from factory().
 */
@DaggerGenerated
public final class DaggerTapToAddViewModelComponent {
  private DaggerTapToAddViewModelComponent() {
  }

  /**
   * Each call returns a new Factory that keeps no state; nothing in the graph exists until build
   * is called on it.
   */
  public static TapToAddViewModelComponent.Factory factory() {
    return new Factory(0);
  }

  public static final class Factory implements TapToAddViewModelComponent.Factory {
    /**
     * Public constructor whose int argument is ignored; it only forwards to the private
     * no-argument constructor.
     */
    public Factory(int unused) {
      this();
    }

    private Factory() {
    }

    /**
     * Checks all seven arguments before any provider exists, so a null argument fails here with a
     * NullPointerException rather than later during injection. Fresh module objects are created on
     * every call, which means two components built from the same Factory share no module or scoped
     * state; the argument objects themselves are later wrapped in InstanceFactory providers and
     * handed out as-is to every consumer.
     */
    @Override
    public TapToAddViewModelComponent build(PaymentMethodMetadata paymentMethodMetadata,
        TapToAddMode mode, EventReporter.Mode eventReportingMode,
        String paymentElementCallbackIdentifier, Set<String> productUsage, Application application,
        SavedStateHandle savedStateHandle) {
      Preconditions.checkNotNull(paymentMethodMetadata);
      Preconditions.checkNotNull(mode);
      Preconditions.checkNotNull(eventReportingMode);
      Preconditions.checkNotNull(paymentElementCallbackIdentifier);
      Preconditions.checkNotNull(productUsage);
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(savedStateHandle);
      // None of the modules take constructor arguments; of them, the component keeps only
      // CoroutineContextModule in a field, because defaultTapToAddImageRepository calls its
      // work-context method directly.
      return new TapToAddViewModelComponentImpl(new CoreCommonModule(), new CoroutineContextModule(), new IntentConfirmationModule(), new StripeNetworkClientModule(), new PaymentConfigurationModule(), new PaymentElementRequestSurfaceModule(), paymentMethodMetadata, mode, eventReportingMode, paymentElementCallbackIdentifier, productUsage, application, savedStateHandle);
    }
  }

  /**
   * Owns the provider graph for one view-model lifetime. Each factory captures the provider
   * objects it is given at creation time, so a field read before it has been assigned would be
   * captured as null; that is why the constructor runs the four initialize steps in a fixed order
   * and why lines inside each step cannot be freely reordered.
   */
  public static final class TapToAddViewModelComponentImpl implements TapToAddViewModelComponent {
    /**
     * Provider fields are package-visible and written once during construction; the nested Link
     * and subcomponent classes read several of them directly, so changing how one is scoped here
     * also changes what those nested components share.
     */
    Provider<Application> applicationProvider;

    Provider<AttestationConfirmationDefinition> attestationConfirmationDefinitionProvider;

    Provider<LinkEventsReporter> bindLinkEventsReporterProvider;

    Provider<LinkRepository> bindLinkRepositoryProvider;

    /**
     * Fields typed as a concrete _Factory hold the plain constructor factory of an
     * assisted-injection type; the matching _Factory_Impl.createFactoryProvider call wraps each
     * one into the Provider of the Factory interface that consumers actually receive.
     */
    CheckoutSessionConfirmationInterceptor_Factory checkoutSessionConfirmationInterceptorProvider;

    Provider<CheckoutSessionRepository> checkoutSessionRepositoryProvider;

    Provider<ConfirmationSaver> confirmationSaverProvider;

    ConfirmationTokenConfirmationInterceptor_Factory confirmationTokenConfirmationInterceptorProvider;

    Provider<DefaultAnalyticsRequestExecutor> defaultAnalyticsRequestExecutorProvider;

    Provider<DefaultCreateCardPresentSetupIntentCallbackRetriever> defaultCreateCardPresentSetupIntentCallbackRetrieverProvider;

    Provider<DefaultEventReporter> defaultEventReporterProvider;

    Provider<DefaultIntentConfirmationInterceptorFactory> defaultIntentConfirmationInterceptorFactoryProvider;

    Provider<DefaultIsEligibleForConfirmationChallenge> defaultIsEligibleForConfirmationChallengeProvider;

    Provider<DefaultLinkEventsReporter> defaultLinkEventsReporterProvider;

    Provider<DefaultLinkStore> defaultLinkStoreProvider;

    Provider<DefaultSavedPaymentMethodLinkFormHelper> defaultSavedPaymentMethodLinkFormHelperProvider;

    /**
     * Scoped, so the navigator, the initial screen factory and the interactor factories that take
     * this provider all see one state holder built from the component's SavedStateHandle.
     */
    Provider<DefaultTapToAddStateHolder> defaultTapToAddStateHolderProvider;

    Provider<DeferredIntentCallbackRetriever> deferredIntentCallbackRetrieverProvider;

    DeferredIntentConfirmationInterceptor_Factory deferredIntentConfirmationInterceptorProvider;

    Provider<EventReporter.Mode> eventModeProvider;

    Provider<DefaultTapToAddDelayInteractor.Factory> delayInteractorFactoryProvider;

    Provider<DefaultTapToAddConfirmationInteractor.Factory> confirmationInteractorFactoryProvider;

    Provider<DefaultTapToAddCardAddedInteractor.Factory> cardAddedInteractorFactoryProvider;

    Provider<DefaultTapToAddCollectingInteractor.Factory> collectingInteractorFactoryProvider;

    Provider<DefaultCvcFormHelper.Factory> cvcFormHelperFactoryProvider;

    Provider<IntentFirstConfirmationInterceptor.Factory> intentFirstConfirmationInterceptorFactoryProvider;

    Provider<DeferredIntentConfirmationInterceptor.Factory> deferredIntentConfirmationInterceptorFactoryProvider;

    Provider<ConfirmationTokenConfirmationInterceptor.Factory> confirmationTokenConfirmationInterceptorFactoryProvider;

    Provider<SharedPaymentTokenConfirmationInterceptor.Factory> sharedPaymentTokenConfirmationInterceptorFactoryProvider;

    Provider<CheckoutSessionConfirmationInterceptor.Factory> checkoutSessionConfirmationInterceptorFactoryProvider;

    Provider<DefaultPrefsRepository.Factory> defaultPrefsRepositoryFactoryProvider;

    Provider<DefaultConfirmationHandler.Factory> defaultConfirmationHandlerFactoryProvider;

    Provider<InitialTapToAddScreenFactory> initialTapToAddScreenFactoryProvider;

    IntentFirstConfirmationInterceptor_Factory intentFirstConfirmationInterceptorProvider;

    Provider<LinkAnalyticsComponent.Factory> linkAnalyticsComponentFactoryProvider;

    Provider<LinkApiRepository> linkApiRepositoryProvider;

    Provider<LinkComponent.Factory> linkComponentFactoryProvider;

    Provider<ApiRequest.Options> optionsProvider;

    Provider<PassiveChallengeConfirmationDefinition> passiveChallengeConfirmationDefinitionProvider;

    Provider<PaymentAnalyticsRequestFactory> paymentAnalyticsRequestFactoryProvider;

    Provider<String> paymentElementCallbackIdentifierProvider;

    Provider<PaymentMethodMetadata> paymentMethodMetadataProvider;

    Provider<Set<String>> productUsageProvider;

    /**
     * Boolean produced by the view-model module and computed at most once; it is read only by the
     * deferred-intent confirmation interceptor.
     */
    Provider<Boolean> provideAllowsManualConfirmationProvider;

    Provider<String> provideApplicationIdProvider;

    Provider<AttestationAnalyticsEventsReporter> provideAttestationAnalyticsEventsReporter$paymentsheet_releaseProvider;

    /**
     * Scoped ConfirmationHandler; the confirmation interactors and every TapToAddRegistrar built
     * by subcomponents of this component receive the same instance.
     */
    Provider<ConfirmationHandler> provideConfirmationHandlerProvider;

    Provider<ConsumersApiService> provideConsumersApiServiceProvider;

    Provider<DurationProvider> provideDurationProvider;

    Provider<IntegrityRequestManager> provideIntegrityRequestManagerProvider;

    Provider<Locale> provideLocaleProvider;

    Provider<Logger> provideLoggerProvider;

    Provider<PaymentConfiguration> providePaymentConfigurationProvider;

    Provider<Function0<String>> providePublishableKeyProvider;

    Provider<Function0<String>> provideStripeAccountIdProvider;

    Provider<StripeImageLoader> provideStripeImageLoaderProvider;

    Provider<StripeNetworkClient> provideStripeNetworkClientProvider;

    /**
     * The view-model CoroutineScope, created lazily and at most once per component; the view
     * model, the four interactor factories, the navigator, the confirmation handler and the image
     * repository all receive this one scope.
     */
    Provider<CoroutineScope> provideViewModelScopeProvider;

    Provider<CoroutineContext> provideWorkContextProvider;

    Provider<AnalyticEventCallback> providesAnalyticEventCallbackProvider;

    Provider<AnalyticsRequestV2Executor> providesAnalyticsRequestV2ExecutorProvider;

    Provider<ConfirmationRegistry> providesConfirmationRegistryProvider;

    Provider<Context> providesContextProvider;

    Provider<CreateCardPresentSetupIntentCallback> providesCreateCardPresentSetupIntentCallbackProvider;

    Provider<CreateIntentCallback> providesCreateIntentCallbackProvider;

    Provider<CreateIntentWithConfirmationTokenCallback> providesCreateIntentWithConfirmationTokenCallbackProvider;

    Provider<ConfirmationDefinition<?, ?, ?, ?>> providesIntentConfirmationDefinitionProvider;

    Provider<LinkAccountHolder> providesLinkAccountHolderProvider;

    Provider<ConfirmationDefinition<?, ?, ?, ?>> providesLinkConfirmationDefinitionProvider;

    Provider<PreparePaymentMethodHandler> providesPreparePaymentMethodHandlerProvider;

    Provider<RequestSurface> providesRequestSurfaceProvider;

    Provider<Integer> providesStatusBarColorProvider;

    Provider<TapToAddCollectionHandler> providesTapToAddCollectionHandlerProvider;

    Provider<TapToAddConnectionManager> providesTapToAddConnectionManagerProvider;

    Provider<LinkFormElementFactory> providesTapToAddLinkFormElementFactoryProvider;

    Provider<TapToPayUxConfiguration> providesTapToAddUxConfigurationProvider;

    Provider<RealErrorReporter> realErrorReporterProvider;

    Provider<RealLinkConfigurationCoordinator> realLinkConfigurationCoordinatorProvider;

    Provider<RealUserFacingLogger> realUserFacingLoggerProvider;

    Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * Set of the four confirmation definitions; it is not wrapped in DoubleCheck, so the set is
     * assembled from its contributing providers whenever it is requested.
     */
    Provider<Set<ConfirmationDefinition<?, ?, ?, ?>>> setOfConfirmationDefinitionOfAndAndAndProvider;

    SharedPaymentTokenConfirmationInterceptor_Factory sharedPaymentTokenConfirmationInterceptorProvider;

    Provider<StripeApiRepository> stripeApiRepositoryProvider;

    Provider<StripePaymentLauncherAssistedFactory> stripePaymentLauncherAssistedFactoryProvider;

    StripePaymentLauncher_Factory stripePaymentLauncherProvider;

    Provider<TapToAddMode> tapToAddModeProvider;

    /**
     * Holds a DelegateFactory rather than the navigator factory itself, because it is handed to
     * interactor factories in initialize2 and only receives its real delegate in initialize4.
     */
    Provider<TapToAddNavigator> tapToAddNavigatorProvider;

    /**
     * Self-reference that always equals this; componentImplOf returns it and the nested factories
     * are built with it.
     */
    private final TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl = this;

    /**
     * Kept so defaultTapToAddImageRepository can obtain a work context from the module without
     * going through provideWorkContextProvider.
     */
    private final CoroutineContextModule coroutineContextModule;

    public TapToAddViewModelComponentImpl(CoreCommonModule coreCommonModuleParam,
        CoroutineContextModule coroutineContextModuleParam,
        IntentConfirmationModule intentConfirmationModuleParam,
        StripeNetworkClientModule stripeNetworkClientModuleParam,
        PaymentConfigurationModule paymentConfigurationModuleParam,
        PaymentElementRequestSurfaceModule paymentElementRequestSurfaceModuleParam,
        PaymentMethodMetadata paymentMethodMetadataParam, TapToAddMode modeParam,
        EventReporter.Mode eventReportingModeParam, String paymentElementCallbackIdentifierParam,
        Set<String> productUsageParam, Application applicationParam,
        SavedStateHandle savedStateHandleParam) {
      // Stored before the initialize steps run so the field is set no matter what those steps do.
      this.coroutineContextModule = coroutineContextModuleParam;
      initialize(coreCommonModuleParam, coroutineContextModuleParam, intentConfirmationModuleParam, stripeNetworkClientModuleParam, paymentConfigurationModuleParam, paymentElementRequestSurfaceModuleParam, paymentMethodMetadataParam, modeParam, eventReportingModeParam, paymentElementCallbackIdentifierParam, productUsageParam, applicationParam, savedStateHandleParam);
      initialize2(coreCommonModuleParam, coroutineContextModuleParam, intentConfirmationModuleParam, stripeNetworkClientModuleParam, paymentConfigurationModuleParam, paymentElementRequestSurfaceModuleParam, paymentMethodMetadataParam, modeParam, eventReportingModeParam, paymentElementCallbackIdentifierParam, productUsageParam, applicationParam, savedStateHandleParam);
      initialize3(coreCommonModuleParam, coroutineContextModuleParam, intentConfirmationModuleParam, stripeNetworkClientModuleParam, paymentConfigurationModuleParam, paymentElementRequestSurfaceModuleParam, paymentMethodMetadataParam, modeParam, eventReportingModeParam, paymentElementCallbackIdentifierParam, productUsageParam, applicationParam, savedStateHandleParam);
      // initialize4 must run last: it sets the navigator delegate, and the interactor factories it
      // builds take providers created in all three earlier steps, such as the view-model scope
      // from initialize, the CVC helper factory from initialize2 and the confirmation handler from
      // initialize3.
      initialize4(coreCommonModuleParam, coroutineContextModuleParam, intentConfirmationModuleParam, stripeNetworkClientModuleParam, paymentConfigurationModuleParam, paymentElementRequestSurfaceModuleParam, paymentMethodMetadataParam, modeParam, eventReportingModeParam, paymentElementCallbackIdentifierParam, productUsageParam, applicationParam, savedStateHandleParam);
    }

    // Accessor used by the anonymous providers below to reach the enclosing component.
    public static TapToAddViewModelComponentImpl componentImplOf(
        TapToAddViewModelComponentImpl impl) {
      // Because the self-reference field is assigned this at construction, the object returned is
      // always the argument itself.
      return impl.tapToAddViewModelComponentImpl;
    }

    /**
     * First step: wraps the runtime arguments in InstanceFactory providers and builds the base
     * services, namely logger, work context, Context, PaymentConfiguration, analytics, error
     * reporting and the Stripe API repository, plus the terminal connection manager and collection
     * handler that depend on them.
     */
    private void initialize(final CoreCommonModule coreCommonModuleParam,
        final CoroutineContextModule coroutineContextModuleParam,
        final IntentConfirmationModule intentConfirmationModuleParam,
        final StripeNetworkClientModule stripeNetworkClientModuleParam,
        final PaymentConfigurationModule paymentConfigurationModuleParam,
        final PaymentElementRequestSurfaceModule paymentElementRequestSurfaceModuleParam,
        final PaymentMethodMetadata paymentMethodMetadataParam, final TapToAddMode modeParam,
        final EventReporter.Mode eventReportingModeParam,
        final String paymentElementCallbackIdentifierParam,
        final Set<String> productUsageParam, final Application applicationParam,
        final SavedStateHandle savedStateHandleParam) {
      // DoubleCheck gives one scope per component; the scope itself is only created on the first
      // get(), not on this line.
      this.provideViewModelScopeProvider = DoubleCheck.provider(TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory.create());
      this.savedStateHandleProvider = InstanceFactory.create(savedStateHandleParam);
      // The SavedStateHandle provider is assigned on the line above, so the state holder factory
      // captures a real provider rather than null.
      this.defaultTapToAddStateHolderProvider = DoubleCheck.provider(DefaultTapToAddStateHolder_Factory.create(this.savedStateHandleProvider));
      this.paymentMethodMetadataProvider = InstanceFactory.create(paymentMethodMetadataParam);
      // The logger receives the view-model module's enabled-logging flag; the same flag factory is
      // used again for StripePaymentLauncher and the collecting interactor.
      this.provideLoggerProvider = CoreCommonModule_ProvideLoggerFactory.create(coreCommonModuleParam, TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory.create());
      this.provideWorkContextProvider = CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModuleParam);
      this.defaultAnalyticsRequestExecutorProvider = DefaultAnalyticsRequestExecutor_Factory.create(this.provideLoggerProvider, this.provideWorkContextProvider);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Context is derived from the Application provider, and PaymentConfiguration, the
      // publishable key and the account id chain off it; none of these are scoped, so each is
      // resolved through its module method on every get().
      this.providesContextProvider = TapToAddViewModelModule_Companion_ProvidesContextFactory.create(this.applicationProvider);
      this.providePaymentConfigurationProvider = PaymentConfigurationModule_ProvidePaymentConfigurationFactory.create(paymentConfigurationModuleParam, this.providesContextProvider);
      this.providePublishableKeyProvider = PaymentConfigurationModule_ProvidePublishableKeyFactory.create(paymentConfigurationModuleParam, this.providePaymentConfigurationProvider);
      this.productUsageProvider = InstanceFactory.create(productUsageParam);
      this.paymentAnalyticsRequestFactoryProvider = PaymentAnalyticsRequestFactory_Factory.create(this.providesContextProvider, this.providePublishableKeyProvider, this.productUsageProvider);
      // The raw (Provider) casts pass providers of concrete classes where a factory expects a
      // provider of an interface or supertype; the objects handed out are unchanged. This error
      // reporter is unscoped, so each get() constructs a new RealErrorReporter for its consumer.
      this.realErrorReporterProvider = RealErrorReporter_Factory.create((Provider) this.defaultAnalyticsRequestExecutorProvider, (Provider) this.paymentAnalyticsRequestFactoryProvider);
      // Not wrapped in DoubleCheck, so the module method runs on every get(); the collection
      // handler below receives this provider rather than a single instance.
      this.providesTapToAddConnectionManagerProvider = TapToAddConnectionModule_Companion_ProvidesTapToAddConnectionManagerFactory.create((Provider) DefaultIsStripeTerminalSdkAvailable_Factory.create(), (Provider) DefaultTerminalWrapper_Factory.create(), (Provider) this.realErrorReporterProvider, this.provideLoggerProvider, this.providesContextProvider, this.providePaymentConfigurationProvider, this.provideWorkContextProvider);
      this.providesRequestSurfaceProvider = PaymentElementRequestSurfaceModule_ProvidesRequestSurfaceFactory.create(paymentElementRequestSurfaceModuleParam);
      // Unscoped: each get() builds a new StripeApiRepository from the shared key, request
      // surface, work context, product usage and analytics providers, and the interceptors,
      // collection handler and Link repository each obtain their own.
      this.stripeApiRepositoryProvider = StripeApiRepository_Factory.create(this.providesContextProvider, this.providePublishableKeyProvider, this.providesRequestSurfaceProvider, this.provideWorkContextProvider, this.productUsageProvider, this.paymentAnalyticsRequestFactoryProvider, (Provider) this.defaultAnalyticsRequestExecutorProvider, this.provideLoggerProvider);
      // Scoped, so the UX configuration is computed once per component and reused by every
      // collection handler created here.
      this.providesTapToAddUxConfigurationProvider = DoubleCheck.provider(TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory.create());
      this.provideStripeAccountIdProvider = PaymentConfigurationModule_ProvideStripeAccountIdFactory.create(paymentConfigurationModuleParam, this.providePaymentConfigurationProvider);
      // Request options pair the publishable-key and account-id suppliers from
      // PaymentConfiguration and are built anew on each get().
      this.optionsProvider = ApiRequest_Options_Factory.create(this.providePublishableKeyProvider, this.provideStripeAccountIdProvider);
      this.paymentElementCallbackIdentifierProvider = InstanceFactory.create(paymentElementCallbackIdentifierParam);
      // Obtained from the callback identifier passed to build; the retriever on the next line
      // pairs it with the error reporter and request options.
      this.providesCreateCardPresentSetupIntentCallbackProvider = TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory.create(this.paymentElementCallbackIdentifierProvider);
      this.defaultCreateCardPresentSetupIntentCallbackRetrieverProvider = DefaultCreateCardPresentSetupIntentCallbackRetriever_Factory.create((Provider) this.realErrorReporterProvider, this.optionsProvider, this.providesCreateCardPresentSetupIntentCallbackProvider);
      // Combines terminal availability, the connection manager, the API repository,
      // PaymentConfiguration, the terminal wrapper, the UX configuration, error reporting and the
      // setup-intent callback retriever; it is unscoped and consumed only by the collecting
      // interactor factory in initialize4.
      this.providesTapToAddCollectionHandlerProvider = TapToAddModule_Companion_ProvidesTapToAddCollectionHandlerFactory.create((Provider) DefaultIsStripeTerminalSdkAvailable_Factory.create(), this.providesTapToAddConnectionManagerProvider, (Provider) this.stripeApiRepositoryProvider, this.providePaymentConfigurationProvider, (Provider) DefaultTerminalWrapper_Factory.create(), this.providesTapToAddUxConfigurationProvider, (Provider) this.realErrorReporterProvider, (Provider) this.defaultCreateCardPresentSetupIntentCallbackRetrieverProvider);
      // The mode passed to build is read only by the card-added interactor factory.
      this.tapToAddModeProvider = InstanceFactory.create(modeParam);
    }

    /**
     * Second step: Link form support, the navigator placeholder, the delay interactor and CVC
     * helper factories, and the five intent-confirmation interceptor factories together with the
     * callback retriever they rely on.
     */
    private void initialize2(final CoreCommonModule coreCommonModuleParam,
        final CoroutineContextModule coroutineContextModuleParam,
        final IntentConfirmationModule intentConfirmationModuleParam,
        final StripeNetworkClientModule stripeNetworkClientModuleParam,
        final PaymentConfigurationModule paymentConfigurationModuleParam,
        final PaymentElementRequestSurfaceModule paymentElementRequestSurfaceModuleParam,
        final PaymentMethodMetadata paymentMethodMetadataParam, final TapToAddMode modeParam,
        final EventReporter.Mode eventReportingModeParam,
        final String paymentElementCallbackIdentifierParam,
        final Set<String> productUsageParam, final Application applicationParam,
        final SavedStateHandle savedStateHandleParam) {
      // Every get() constructs a new LinkComponentFactory bound to this component, and each
      // create() on it builds a new LinkComponentImpl. Parent fields are read only at that point,
      // so fields assigned later, such as bindLinkRepositoryProvider from initialize4, are already
      // set by the time a LinkComponentImpl reads them.
      this.linkComponentFactoryProvider = new Provider<LinkComponent.Factory>() {
        @Override
        public LinkComponent.Factory get() {
          return new LinkComponentFactory(TapToAddViewModelComponentImpl.componentImplOf(TapToAddViewModelComponentImpl.this), 0);
        }
      };
      // Scoped coordinator and the only consumer of the LinkComponent factory provider; the
      // saved-payment-method Link form helper and the Link confirmation definition both share it.
      this.realLinkConfigurationCoordinatorProvider = DoubleCheck.provider(RealLinkConfigurationCoordinator_Factory.create(this.linkComponentFactoryProvider));
      // Scoped Link form element factory derived from the SavedStateHandle; it is consumed by the
      // saved-payment-method Link form helper.
      this.providesTapToAddLinkFormElementFactoryProvider = DoubleCheck.provider(TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory.create(this.savedStateHandleProvider));
      this.defaultSavedPaymentMethodLinkFormHelperProvider = DefaultSavedPaymentMethodLinkFormHelper_Factory.create(this.paymentMethodMetadataProvider, (Provider) this.realLinkConfigurationCoordinatorProvider, this.savedStateHandleProvider, this.providesTapToAddLinkFormElementFactoryProvider);
      // Placeholder for the navigator: factories built before initialize4 capture this
      // DelegateFactory, and calling get() on it before setDelegate runs would throw an
      // IllegalStateException.
      this.tapToAddNavigatorProvider = new DelegateFactory<>();
      // The delay interactor factory needs the navigator, the navigator needs the initial screen
      // factory, and that depends on the card-added factory, which takes this one; the
      // DelegateFactory is what lets this cycle be wired at all.
      this.delayInteractorFactoryProvider = DefaultTapToAddDelayInteractor_Factory_Factory.create(this.provideViewModelScopeProvider, this.tapToAddNavigatorProvider);
      // Built from payment method metadata and saved state; only the confirmation interactor
      // factory consumes it.
      this.cvcFormHelperFactoryProvider = DefaultCvcFormHelper_Factory_Factory.create(this.paymentMethodMetadataProvider, this.savedStateHandleProvider);
      // All three callback providers here derive from the same callback identifier passed to
      // build, and the retriever below receives all three along with error reporting and request
      // options.
      this.providesCreateIntentCallbackProvider = IntentConfirmationModule_ProvidesCreateIntentCallbackFactory.create(intentConfirmationModuleParam, this.paymentElementCallbackIdentifierProvider);
      this.providesCreateIntentWithConfirmationTokenCallbackProvider = IntentConfirmationModule_ProvidesCreateIntentWithConfirmationTokenCallbackFactory.create(intentConfirmationModuleParam, this.paymentElementCallbackIdentifierProvider);
      this.providesPreparePaymentMethodHandlerProvider = IntentConfirmationModule_ProvidesPreparePaymentMethodHandlerFactory.create(intentConfirmationModuleParam, this.paymentElementCallbackIdentifierProvider);
      this.deferredIntentCallbackRetrieverProvider = DeferredIntentCallbackRetriever_Factory.create(this.providesCreateIntentCallbackProvider, this.providesCreateIntentWithConfirmationTokenCallbackProvider, this.providesPreparePaymentMethodHandlerProvider, (Provider) this.realErrorReporterProvider, this.optionsProvider);
      this.intentFirstConfirmationInterceptorProvider = IntentFirstConfirmationInterceptor_Factory.create(this.optionsProvider);
      // createFactoryProvider wraps the constructor factory so that consumers get a Provider of
      // IntentFirstConfirmationInterceptor.Factory instead of the interceptor itself; the other
      // four interceptors below follow the same two-line pattern.
      this.intentFirstConfirmationInterceptorFactoryProvider = IntentFirstConfirmationInterceptor_Factory_Impl.createFactoryProvider(this.intentFirstConfirmationInterceptorProvider);
      this.provideAllowsManualConfirmationProvider = DoubleCheck.provider(TapToAddViewModelModule_Companion_ProvideAllowsManualConfirmationFactory.create());
      // Besides the API repository and request options, this interceptor receives the scoped
      // allows-manual-confirmation flag assigned just above.
      this.deferredIntentConfirmationInterceptorProvider = DeferredIntentConfirmationInterceptor_Factory.create((Provider) this.stripeApiRepositoryProvider, this.optionsProvider, this.provideAllowsManualConfirmationProvider);
      this.deferredIntentConfirmationInterceptorFactoryProvider = DeferredIntentConfirmationInterceptor_Factory_Impl.createFactoryProvider(this.deferredIntentConfirmationInterceptorProvider);
      // The user-facing logger is built from Context and is unscoped; it feeds the
      // confirmation-token interceptor here and DefaultEventReporter in initialize3.
      this.realUserFacingLoggerProvider = RealUserFacingLogger_Factory.create(this.providesContextProvider);
      this.confirmationTokenConfirmationInterceptorProvider = ConfirmationTokenConfirmationInterceptor_Factory.create(this.providesContextProvider, (Provider) this.stripeApiRepositoryProvider, this.optionsProvider, (Provider) this.realUserFacingLoggerProvider);
      this.confirmationTokenConfirmationInterceptorFactoryProvider = ConfirmationTokenConfirmationInterceptor_Factory_Impl.createFactoryProvider(this.confirmationTokenConfirmationInterceptorProvider);
      this.sharedPaymentTokenConfirmationInterceptorProvider = SharedPaymentTokenConfirmationInterceptor_Factory.create((Provider) this.realErrorReporterProvider, (Provider) this.stripeApiRepositoryProvider, this.optionsProvider);
      this.sharedPaymentTokenConfirmationInterceptorFactoryProvider = SharedPaymentTokenConfirmationInterceptor_Factory_Impl.createFactoryProvider(this.sharedPaymentTokenConfirmationInterceptorProvider);
      // Network client built from the logger and work context; within this graph only
      // CheckoutSessionRepository consumes it.
      this.provideStripeNetworkClientProvider = StripeNetworkClientModule_ProvideStripeNetworkClientFactory.create(stripeNetworkClientModuleParam, this.provideLoggerProvider, this.provideWorkContextProvider);
      this.checkoutSessionRepositoryProvider = CheckoutSessionRepository_Factory.create(this.provideStripeNetworkClientProvider, this.providePublishableKeyProvider, this.provideStripeAccountIdProvider);
      // The checkout-session interceptor is the only one of the five interceptors that needs
      // CheckoutSessionRepository.
      this.checkoutSessionConfirmationInterceptorProvider = CheckoutSessionConfirmationInterceptor_Factory.create(this.providesContextProvider, (Provider) this.stripeApiRepositoryProvider, this.checkoutSessionRepositoryProvider, this.optionsProvider);
      this.checkoutSessionConfirmationInterceptorFactoryProvider = CheckoutSessionConfirmationInterceptor_Factory_Impl.createFactoryProvider(this.checkoutSessionConfirmationInterceptorProvider);
    }

    /**
     * Third step: combines the interceptor factories into the intent confirmation definition, adds
     * the Link, attestation and passive-challenge definitions, and builds the confirmation
     * registry, the handler and the event reporter.
     */
    private void initialize3(final CoreCommonModule coreCommonModuleParam,
        final CoroutineContextModule coroutineContextModuleParam,
        final IntentConfirmationModule intentConfirmationModuleParam,
        final StripeNetworkClientModule stripeNetworkClientModuleParam,
        final PaymentConfigurationModule paymentConfigurationModuleParam,
        final PaymentElementRequestSurfaceModule paymentElementRequestSurfaceModuleParam,
        final PaymentMethodMetadata paymentMethodMetadataParam, final TapToAddMode modeParam,
        final EventReporter.Mode eventReportingModeParam,
        final String paymentElementCallbackIdentifierParam,
        final Set<String> productUsageParam, final Application applicationParam,
        final SavedStateHandle savedStateHandleParam) {
      // Aggregates the callback retriever and all five interceptor factories from initialize2, so
      // all six providers must already be assigned when this line runs.
      this.defaultIntentConfirmationInterceptorFactoryProvider = DefaultIntentConfirmationInterceptorFactory_Factory.create(this.deferredIntentCallbackRetrieverProvider, this.intentFirstConfirmationInterceptorFactoryProvider, this.deferredIntentConfirmationInterceptorFactoryProvider, this.confirmationTokenConfirmationInterceptorFactoryProvider, this.sharedPaymentTokenConfirmationInterceptorFactoryProvider, this.checkoutSessionConfirmationInterceptorFactoryProvider);
      // The payment launcher constructor factory uses the enabled-logging flag and product usage;
      // the next line turns it into the assisted factory provider consumed by the intent
      // confirmation definition.
      this.stripePaymentLauncherProvider = StripePaymentLauncher_Factory.create(TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory.create(), this.productUsageProvider);
      this.stripePaymentLauncherAssistedFactoryProvider = StripePaymentLauncherAssistedFactory_Impl.createFactoryProvider(this.stripePaymentLauncherProvider);
      // Scoped Integer from the view-model module, computed at most once and passed only to the
      // intent confirmation definition.
      this.providesStatusBarColorProvider = DoubleCheck.provider(TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory.create());
      // The intent confirmation definition combines the interceptor factory, the payment launcher
      // factory, the status bar color and PaymentConfiguration; it is one of the four set members.
      this.providesIntentConfirmationDefinitionProvider = IntentConfirmationModule_ProvidesIntentConfirmationDefinitionFactory.create(intentConfirmationModuleParam, (Provider) this.defaultIntentConfirmationInterceptorFactoryProvider, this.stripePaymentLauncherAssistedFactoryProvider, this.providesStatusBarColorProvider, this.providePaymentConfigurationProvider);
      // Scoped Link store derived from Context; it is used only by the Link inline-signup
      // confirmation definition.
      this.defaultLinkStoreProvider = DoubleCheck.provider(DefaultLinkStore_Factory.create(this.providesContextProvider));
      // Like the LinkComponent provider, each get() makes a new factory and each create() on it
      // makes a new LinkAnalyticsComponentImpl, which has its own scoped helper.
      this.linkAnalyticsComponentFactoryProvider = new Provider<LinkAnalyticsComponent.Factory>() {
        @Override
        public LinkAnalyticsComponent.Factory get() {
          return new LinkAnalyticsComponentFactory(TapToAddViewModelComponentImpl.componentImplOf(TapToAddViewModelComponentImpl.this), 0);
        }
      };
      this.providesLinkConfirmationDefinitionProvider = LinkInlineSignupConfirmationModule_ProvidesLinkConfirmationDefinitionFactory.create((Provider) this.defaultLinkStoreProvider, (Provider) this.realLinkConfigurationCoordinatorProvider, this.linkAnalyticsComponentFactoryProvider);
      // Built from Application and unscoped; the attestation definition here and the LinkAuth and
      // LinkAttestationCheck of every LinkComponentImpl all take this same provider.
      this.provideIntegrityRequestManagerProvider = PaymentsIntegrityModule_ProvideIntegrityRequestManagerFactory.create(this.applicationProvider);
      // Scoped, so attestation analytics, DefaultEventReporter and DefaultLinkEventsReporter all
      // measure time with one shared DurationProvider.
      this.provideDurationProvider = DoubleCheck.provider(TapToAddViewModelModule_Companion_ProvideDurationProviderFactory.create());
      this.provideAttestationAnalyticsEventsReporter$paymentsheet_releaseProvider = AttestationAnalyticsModule_ProvideAttestationAnalyticsEventsReporter$paymentsheet_releaseFactory.create((Provider) this.defaultAnalyticsRequestExecutorProvider, (Provider) this.paymentAnalyticsRequestFactoryProvider, this.provideDurationProvider);
      this.provideApplicationIdProvider = ApplicationIdModule_ProvideApplicationIdFactory.create(this.applicationProvider);
      // Eligibility is decided with the is-card-payment-method predicate; both the attestation and
      // passive-challenge definitions receive a provider of it.
      this.defaultIsEligibleForConfirmationChallengeProvider = DefaultIsEligibleForConfirmationChallenge_Factory.create(ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory.create());
      // The attestation definition takes its own CoroutineScope from AttestationConfirmationModule
      // rather than the view-model scope, plus the shared work context, integrity manager and
      // analytics reporter.
      this.attestationConfirmationDefinitionProvider = AttestationConfirmationDefinition_Factory.create((Provider) this.realErrorReporterProvider, this.provideIntegrityRequestManagerProvider, AttestationConfirmationModule_Companion_ProvidesCoroutineScopeFactory.create(), this.provideWorkContextProvider, this.provideAttestationAnalyticsEventsReporter$paymentsheet_releaseProvider, this.providePublishableKeyProvider, this.productUsageProvider, this.provideApplicationIdProvider, (Provider) this.defaultIsEligibleForConfirmationChallengeProvider);
      this.passiveChallengeConfirmationDefinitionProvider = PassiveChallengeConfirmationDefinition_Factory.create((Provider) this.realErrorReporterProvider, PassiveChallengeWarmerModule_ProvidePassiveChallengeWarmerFactory.create(), this.providePublishableKeyProvider, this.productUsageProvider, (Provider) this.defaultIsEligibleForConfirmationChallengeProvider);
      // The builder reads the four definition providers assigned above in this step, so this line
      // cannot move ahead of any of them.
      this.setOfConfirmationDefinitionOfAndAndAndProvider = setOfConfirmationDefinitionOfAndAndAndBuilder(coreCommonModuleParam, coroutineContextModuleParam, intentConfirmationModuleParam, stripeNetworkClientModuleParam, paymentConfigurationModuleParam, paymentElementRequestSurfaceModuleParam, paymentMethodMetadataParam, modeParam, eventReportingModeParam, paymentElementCallbackIdentifierParam, productUsageParam, applicationParam, savedStateHandleParam);
      this.providesConfirmationRegistryProvider = ConfirmationHandlerModule_Companion_ProvidesConfirmationRegistryFactory.create(this.setOfConfirmationDefinitionOfAndAndAndProvider);
      // The prefs repository factory is built from Context and the work context; ConfirmationSaver
      // is its only consumer.
      this.defaultPrefsRepositoryFactoryProvider = DefaultPrefsRepository_Factory_Factory.create(this.providesContextProvider, this.provideWorkContextProvider);
      this.confirmationSaverProvider = ConfirmationSaver_Factory.create(this.defaultPrefsRepositoryFactoryProvider);
      // The handler factory gets the registry, saved state, error reporter, work context, logger
      // and ConfirmationSaver; the registry itself wraps the set provider built just above.
      this.defaultConfirmationHandlerFactoryProvider = DefaultConfirmationHandler_Factory_Factory.create(this.providesConfirmationRegistryProvider, this.savedStateHandleProvider, (Provider) this.realErrorReporterProvider, this.provideWorkContextProvider, this.provideLoggerProvider, (Provider) this.confirmationSaverProvider);
      // Created through the handler factory with the view-model scope and wrapped in DoubleCheck,
      // so at most one ConfirmationHandler exists per component.
      this.provideConfirmationHandlerProvider = DoubleCheck.provider(TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory.create(this.defaultConfirmationHandlerFactoryProvider, this.provideViewModelScopeProvider));
      this.eventModeProvider = InstanceFactory.create(eventReportingModeParam);
      this.providesAnalyticsRequestV2ExecutorProvider = StripeRepositoryModule_Companion_ProvidesAnalyticsRequestV2ExecutorFactory.create(this.providesContextProvider, this.provideWorkContextProvider, this.provideLoggerProvider);
      // Analytic event callback derived from the callback identifier given to build;
      // DefaultEventReporter is its only consumer.
      this.providesAnalyticEventCallbackProvider = TapToAddViewModelModule_Companion_ProvidesAnalyticEventCallbackFactory.create(this.paymentElementCallbackIdentifierProvider);
      // Unscoped: each get() constructs a new DefaultEventReporter over the shared analytics
      // executors, request factory, duration provider, callback, work context, user-facing logger
      // and metadata.
      this.defaultEventReporterProvider = DefaultEventReporter_Factory.create(this.providesContextProvider, this.eventModeProvider, (Provider) this.defaultAnalyticsRequestExecutorProvider, this.providesAnalyticsRequestV2ExecutorProvider, this.paymentAnalyticsRequestFactoryProvider, this.provideDurationProvider, this.providesAnalyticEventCallbackProvider, this.provideWorkContextProvider, (Provider) this.realUserFacingLoggerProvider, this.paymentMethodMetadataProvider);
    }

    /**
     * Last step: builds the four interactor factories and the initial screen factory, sets the
     * navigator delegate to close the cycle, then creates the image loader and the Link services
     * that LinkComponentImpl and LinkAnalyticsComponentImpl read later.
     */
    private void initialize4(final CoreCommonModule coreCommonModuleParam,
        final CoroutineContextModule coroutineContextModuleParam,
        final IntentConfirmationModule intentConfirmationModuleParam,
        final StripeNetworkClientModule stripeNetworkClientModuleParam,
        final PaymentConfigurationModule paymentConfigurationModuleParam,
        final PaymentElementRequestSurfaceModule paymentElementRequestSurfaceModuleParam,
        final PaymentMethodMetadata paymentMethodMetadataParam, final TapToAddMode modeParam,
        final EventReporter.Mode eventReportingModeParam,
        final String paymentElementCallbackIdentifierParam,
        final Set<String> productUsageParam, final Application applicationParam,
        final SavedStateHandle savedStateHandleParam) {
      // Gathers the scope, metadata, CVC helper factory, the scoped ConfirmationHandler, the event
      // reporter and the navigator placeholder; this provider is also passed to the card-added
      // factory and the initial screen factory.
      this.confirmationInteractorFactoryProvider = DefaultTapToAddConfirmationInteractor_Factory_Factory.create(this.provideViewModelScopeProvider, this.paymentMethodMetadataProvider, (Provider) this.cvcFormHelperFactoryProvider, this.provideConfirmationHandlerProvider, (Provider) this.defaultEventReporterProvider, this.tapToAddNavigatorProvider);
      // The card-added interactor factory is the one place the TapToAddMode and the
      // saved-payment-method Link form helper are consumed, alongside the delay and confirmation
      // interactor factories.
      this.cardAddedInteractorFactoryProvider = DefaultTapToAddCardAddedInteractor_Factory_Factory.create(this.provideViewModelScopeProvider, this.tapToAddModeProvider, (Provider) this.defaultSavedPaymentMethodLinkFormHelperProvider, (Provider) this.delayInteractorFactoryProvider, (Provider) this.confirmationInteractorFactoryProvider, this.tapToAddNavigatorProvider, (Provider) this.defaultTapToAddStateHolderProvider);
      // The collecting interactor factory uses the collection handler and the card-added factory,
      // and receives the enabled-logging flag directly.
      this.collectingInteractorFactoryProvider = DefaultTapToAddCollectingInteractor_Factory_Factory.create(this.paymentMethodMetadataProvider, this.provideViewModelScopeProvider, this.providesTapToAddCollectionHandlerProvider, (Provider) this.defaultTapToAddStateHolderProvider, (Provider) this.cardAddedInteractorFactoryProvider, this.tapToAddNavigatorProvider, TapToAddViewModelModule_Companion_ProvideEnabledLoggingFactory.create());
      // The initial screen factory receives the state holder and three of the four interactor
      // factories; the delay factory reaches it only through the card-added factory.
      this.initialTapToAddScreenFactoryProvider = InitialTapToAddScreenFactory_Factory.create((Provider) this.defaultTapToAddStateHolderProvider, (Provider) this.collectingInteractorFactoryProvider, (Provider) this.confirmationInteractorFactoryProvider, (Provider) this.cardAddedInteractorFactoryProvider);
      // Completes the cycle: the real navigator provider is scoped and built from the screen
      // factory, so every earlier capture of tapToAddNavigatorProvider now resolves to one shared
      // TapToAddNavigator. A DelegateFactory accepts its delegate only once, so calling
      // setDelegate a second time throws.
      DelegateFactory.setDelegate(this.tapToAddNavigatorProvider, DoubleCheck.provider(TapToAddNavigator_Factory.create(this.provideViewModelScopeProvider, this.initialTapToAddScreenFactoryProvider, (Provider) this.defaultTapToAddStateHolderProvider)));
      // Scoped image loader derived from Context; defaultTapToAddImageRepository is its only
      // reader.
      this.provideStripeImageLoaderProvider = DoubleCheck.provider(TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory.create(this.providesContextProvider));
      // Scoped and derived from saved state, so every LinkComponentImpl's account manager receives
      // the same LinkAccountHolder.
      this.providesLinkAccountHolderProvider = DoubleCheck.provider(TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory.create(this.savedStateHandleProvider));
      // Scoped consumers API service and locale, each created at most once per component and
      // consumed by LinkApiRepository.
      this.provideConsumersApiServiceProvider = DoubleCheck.provider(LinkCommonModule_Companion_ProvideConsumersApiServiceFactory.create(this.provideLoggerProvider, this.provideWorkContextProvider));
      this.provideLocaleProvider = DoubleCheck.provider(CoreCommonModule_ProvideLocaleFactory.create(coreCommonModuleParam));
      this.linkApiRepositoryProvider = LinkApiRepository_Factory.create(this.applicationProvider, this.providesRequestSurfaceProvider, this.providePublishableKeyProvider, this.provideStripeAccountIdProvider, (Provider) this.stripeApiRepositoryProvider, this.provideConsumersApiServiceProvider, this.provideWorkContextProvider, this.provideLocaleProvider, (Provider) this.realErrorReporterProvider);
      // The repository factory above is unscoped, but this DoubleCheck wrapper gives every
      // LinkComponentImpl, for both auth and the account manager, one shared LinkRepository.
      this.bindLinkRepositoryProvider = DoubleCheck.provider((Provider) this.linkApiRepositoryProvider);
      this.defaultLinkEventsReporterProvider = DefaultLinkEventsReporter_Factory.create((Provider) this.defaultAnalyticsRequestExecutorProvider, this.paymentAnalyticsRequestFactoryProvider, (Provider) this.realErrorReporterProvider, this.provideWorkContextProvider, this.provideLoggerProvider, this.provideDurationProvider);
      // Same pattern: one DefaultLinkEventsReporter per component, shared by
      // LinkAnalyticsComponentImpl, each Link account manager and each inline signup view model.
      this.bindLinkEventsReporterProvider = DoubleCheck.provider((Provider) this.defaultLinkEventsReporterProvider);
    }

    /**
     * Builds a new repository on each call from the module's work context, the shared view-model
     * scope and the scoped image loader; each injected activity therefore receives its own
     * repository over shared dependencies.
     */
    public DefaultTapToAddImageRepository defaultTapToAddImageRepository() {
      return new DefaultTapToAddImageRepository(CoroutineContextModule_ProvideWorkContextFactory.provideWorkContext(coroutineContextModule), provideViewModelScopeProvider.get(), provideStripeImageLoaderProvider.get());
    }

    @Override
    public TapToAddSubcomponent.Factory getSubcomponentFactory() {
      // A new subcomponent factory on each call, but all of them point at this component, so
      // subcomponents built from any of them share its scoped objects.
      return new TapToAddSubcomponentFactory(tapToAddViewModelComponentImpl, 0);
    }

    @Override
    public TapToAddViewModel getViewModel() {
      // Constructs a new TapToAddViewModel on each call from this component and the shared scope;
      // a caller that needs one view model must keep the result rather than call this again.
      return new TapToAddViewModel(this, provideViewModelScopeProvider.get());
    }

    /**
     * Returns a SetFactory over the four definition providers; only those provider fields are
     * read, and they must already be assigned when this runs.
     */
    public SetFactory<ConfirmationDefinition<?, ?, ?, ?>> setOfConfirmationDefinitionOfAndAndAndBuilder(
        CoreCommonModule coreCommonModuleParam, CoroutineContextModule coroutineContextModuleParam,
        IntentConfirmationModule intentConfirmationModuleParam,
        StripeNetworkClientModule stripeNetworkClientModuleParam,
        PaymentConfigurationModule paymentConfigurationModuleParam,
        PaymentElementRequestSurfaceModule paymentElementRequestSurfaceModuleParam,
        PaymentMethodMetadata paymentMethodMetadataParam, TapToAddMode modeParam,
        EventReporter.Mode eventReportingModeParam, String paymentElementCallbackIdentifierParam,
        Set<String> productUsageParam, Application applicationParam,
        SavedStateHandle savedStateHandleParam) {
      // builder(4, 0) reserves room for 4 single-element providers and 0 providers of whole
      // collections; adding a fifth definition below means raising the first count to 5.
      SetFactory.Builder builder = SetFactory.builder(4, 0);
      builder.addProvider(providesIntentConfirmationDefinitionProvider);
      builder.addProvider(providesLinkConfirmationDefinitionProvider);
      builder.addProvider(attestationConfirmationDefinitionProvider);
      builder.addProvider(passiveChallengeConfirmationDefinitionProvider);
      return builder.build();
    }
  }

  /**
   * Exposes a LinkAnalyticsHelper built on the parent's scoped Link events reporter; each instance
   * holds its own helper while the reporter underneath is shared.
   */
  public static final class LinkAnalyticsComponentImpl implements LinkAnalyticsComponent {
    Provider<LinkAnalyticsHelper> bindLinkAnalyticsHelperProvider;

    Provider<DefaultLinkAnalyticsHelper> defaultLinkAnalyticsHelperProvider;

    private final LinkAnalyticsComponentImpl linkAnalyticsComponentImpl = this;

    private final TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl;

    public LinkAnalyticsComponentImpl(TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl) {
      this.tapToAddViewModelComponentImpl = tapToAddViewModelComponentImpl;
      initialize();
    }

    private void initialize() {
      this.defaultLinkAnalyticsHelperProvider = DefaultLinkAnalyticsHelper_Factory.create(tapToAddViewModelComponentImpl.bindLinkEventsReporterProvider);
      // Scoped within this instance only, so two LinkAnalyticsComponentImpl objects give out
      // different helpers.
      this.bindLinkAnalyticsHelperProvider = DoubleCheck.provider((Provider) this.defaultLinkAnalyticsHelperProvider);
    }

    @Override
    public LinkAnalyticsHelper getLinkAnalyticsHelper() {
      // Repeated calls on the same instance return the same helper.
      return bindLinkAnalyticsHelperProvider.get();
    }
  }

  /**
   * One instance per LinkConfiguration passed to LinkComponentFactory.create. Its gate, auth,
   * account manager and attestation check are scoped to this instance, while the repository,
   * events reporter, account holder, integrity manager, error reporter and work context come from
   * the parent.
   */
  public static final class LinkComponentImpl extends LinkComponent {
    Provider<LinkAccountManager> bindLinkAccountManagerProvider;

    Provider<LinkAttestationCheck> bindsLinkAttestationCheckProvider;

    Provider<LinkAuth> bindsLinkAuthProvider;

    Provider<LinkGate> bindsLinkGateProvider;

    Provider<LinkConfiguration> configurationProvider;

    Provider<DefaultLinkAccountManager> defaultLinkAccountManagerProvider;

    Provider<DefaultLinkAttestationCheck> defaultLinkAttestationCheckProvider;

    Provider<DefaultLinkAuth> defaultLinkAuthProvider;

    Provider<DefaultLinkGate> defaultLinkGateProvider;

    InlineSignupViewModel_Factory inlineSignupViewModelProvider;

    Provider<LinkInlineSignupAssistedViewModelFactory> linkInlineSignupAssistedViewModelFactoryProvider;

    Provider<String> provideApplicationIdProvider;

    private final LinkComponentImpl linkComponentImpl = this;

    private final TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl;

    private final LinkConfiguration configuration;

    public LinkComponentImpl(TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl,
        LinkConfiguration configuration) {
      this.tapToAddViewModelComponentImpl = tapToAddViewModelComponentImpl;
      this.configuration = configuration;
      initialize(configuration);
    }

    /**
     * Order follows the dependencies: gate, then auth (which needs the gate), then the account
     * manager (which needs auth), then the attestation check (which needs gate and account
     * manager), then the inline signup view model.
     */
    private void initialize(LinkConfiguration configuration) {
      this.configurationProvider = InstanceFactory.create(configuration);
      this.defaultLinkGateProvider = DefaultLinkGate_Factory.create(this.configurationProvider);
      this.bindsLinkGateProvider = DoubleCheck.provider((Provider) this.defaultLinkGateProvider);
      // Derived from the parent's Application provider, but it is a separate provider object from
      // the parent's own application-id provider.
      this.provideApplicationIdProvider = ApplicationIdModule_ProvideApplicationIdFactory.create(tapToAddViewModelComponentImpl.applicationProvider);
      // Auth combines this instance's gate and configuration with the parent's shared repository,
      // integrity manager and error reporter.
      this.defaultLinkAuthProvider = DefaultLinkAuth_Factory.create(this.bindsLinkGateProvider, tapToAddViewModelComponentImpl.bindLinkRepositoryProvider, tapToAddViewModelComponentImpl.provideIntegrityRequestManagerProvider, (Provider) tapToAddViewModelComponentImpl.realErrorReporterProvider, this.configurationProvider, this.provideApplicationIdProvider);
      this.bindsLinkAuthProvider = DoubleCheck.provider((Provider) this.defaultLinkAuthProvider);
      // The account manager uses the parent's account holder, repository and events reporter, the
      // Link launch mode and this instance's scoped auth.
      this.defaultLinkAccountManagerProvider = DefaultLinkAccountManager_Factory.create(tapToAddViewModelComponentImpl.providesLinkAccountHolderProvider, this.configurationProvider, tapToAddViewModelComponentImpl.bindLinkRepositoryProvider, tapToAddViewModelComponentImpl.bindLinkEventsReporterProvider, (Provider) tapToAddViewModelComponentImpl.realErrorReporterProvider, LinkModule_Companion_ProvideLinkLaunchModeFactory.create(), this.bindsLinkAuthProvider);
      this.bindLinkAccountManagerProvider = DoubleCheck.provider((Provider) this.defaultLinkAccountManagerProvider);
      // The attestation check needs the gate, the integrity manager, the scoped account manager,
      // the configuration, error reporting and the parent's work context.
      this.defaultLinkAttestationCheckProvider = DefaultLinkAttestationCheck_Factory.create(this.bindsLinkGateProvider, tapToAddViewModelComponentImpl.provideIntegrityRequestManagerProvider, this.bindLinkAccountManagerProvider, this.configurationProvider, (Provider) tapToAddViewModelComponentImpl.realErrorReporterProvider, tapToAddViewModelComponentImpl.provideWorkContextProvider);
      this.bindsLinkAttestationCheckProvider = DoubleCheck.provider((Provider) this.defaultLinkAttestationCheckProvider);
      // The inline signup view model's constructor factory is wrapped on the next line into the
      // assisted factory provider returned by getInlineSignupViewModelFactory.
      this.inlineSignupViewModelProvider = InlineSignupViewModel_Factory.create(this.configurationProvider, this.bindLinkAccountManagerProvider, tapToAddViewModelComponentImpl.bindLinkEventsReporterProvider, tapToAddViewModelComponentImpl.provideLoggerProvider);
      this.linkInlineSignupAssistedViewModelFactoryProvider = LinkInlineSignupAssistedViewModelFactory_Impl.createFactoryProvider(this.inlineSignupViewModelProvider);
    }

    @Override
    public LinkConfiguration getConfiguration$paymentsheet_release() {
      // Returns the configuration stored at construction directly rather than through its
      // provider.
      return configuration;
    }

    @Override
    public LinkInlineSignupAssistedViewModelFactory getInlineSignupViewModelFactory$paymentsheet_release() {
      return linkInlineSignupAssistedViewModelFactoryProvider.get();
    }

    @Override
    public LinkAccountManager getLinkAccountManager$paymentsheet_release() {
      // Scoped within this instance, so repeated calls return the same account manager; the
      // attestation check and inline signup share it.
      return bindLinkAccountManagerProvider.get();
    }

    @Override
    public LinkAttestationCheck getLinkAttestationCheck$paymentsheet_release() {
      // Scoped within this instance; repeated calls return the same attestation check.
      return bindsLinkAttestationCheckProvider.get();
    }

    @Override
    public LinkGate getLinkGate$paymentsheet_release() {
      // Scoped within this instance; auth and the attestation check were built with this same
      // gate.
      return bindsLinkGateProvider.get();
    }
  }

  /**
   * Per-activity component: adds the activity's ActivityResultCaller and LifecycleOwner to the
   * parent graph and injects TapToAddActivity.
   */
  public static final class TapToAddSubcomponentImpl implements TapToAddSubcomponent {
    Provider<ActivityResultCaller> activityResultCallerProvider;

    Provider<LifecycleOwner> lifecycleOwnerProvider;

    Provider<TapToAddRegistrar> tapToAddRegistrarProvider;

    private final TapToAddSubcomponentImpl tapToAddSubcomponentImpl = this;

    private final TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl;

    public TapToAddSubcomponentImpl(TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl,
        ActivityResultCaller activityResultCaller, LifecycleOwner lifecycleOwner) {
      this.tapToAddViewModelComponentImpl = tapToAddViewModelComponentImpl;
      initialize(activityResultCaller, lifecycleOwner);
    }

    private void initialize(ActivityResultCaller activityResultCaller,
        LifecycleOwner lifecycleOwner) {
      this.activityResultCallerProvider = InstanceFactory.create(activityResultCaller);
      this.lifecycleOwnerProvider = InstanceFactory.create(lifecycleOwner);
      // Scoped to this subcomponent, so each subcomponent has its own registrar, yet all of them
      // wrap the parent's single ConfirmationHandler.
      this.tapToAddRegistrarProvider = DoubleCheck.provider(TapToAddRegistrar_Factory.create(tapToAddViewModelComponentImpl.provideConfirmationHandlerProvider, this.activityResultCallerProvider, this.lifecycleOwnerProvider));
    }

    @CanIgnoreReturnValue
    private TapToAddActivity injectTapToAddActivity(TapToAddActivity activity) {
      TapToAddActivity_MembersInjector.injectTapToAddNavigator(activity, tapToAddViewModelComponentImpl.tapToAddNavigatorProvider.get());
      TapToAddActivity_MembersInjector.injectTapToAddRegistrar(activity, tapToAddRegistrarProvider.get());
      TapToAddActivity_MembersInjector.injectTapToAddImageRepository(activity, tapToAddViewModelComponentImpl.defaultTapToAddImageRepository());
      return activity;
    }

    @Override
    public void inject(TapToAddActivity activity) {
      injectTapToAddActivity(activity);
    }
  }

  /**
   * Creates LinkAnalyticsComponentImpl objects bound to one parent component; it keeps no other
   * state.
   */
  public static final class LinkAnalyticsComponentFactory implements LinkAnalyticsComponent.Factory {
    private final TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl;

    private LinkAnalyticsComponentFactory(
        TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl) {
      this.tapToAddViewModelComponentImpl = tapToAddViewModelComponentImpl;
    }

    /**
     * Public constructor whose int argument is ignored; it forwards to the private one.
     */
    public LinkAnalyticsComponentFactory(TapToAddViewModelComponentImpl impl, int unused) {
      this(impl);
    }

    @Override
    public LinkAnalyticsComponent create() {
      // A new component, and with it a new scoped helper, on every create().
      return new LinkAnalyticsComponentImpl(tapToAddViewModelComponentImpl);
    }
  }

  /**
   * Creates LinkComponentImpl objects bound to one parent component; it keeps no other state.
   */
  public static final class LinkComponentFactory implements LinkComponent.Factory {
    private final TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl;

    private LinkComponentFactory(TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl) {
      this.tapToAddViewModelComponentImpl = tapToAddViewModelComponentImpl;
    }

    /**
     * Public constructor whose int argument is ignored; it forwards to the private one.
     */
    public LinkComponentFactory(TapToAddViewModelComponentImpl impl, int unused) {
      this(impl);
    }

    @Override
    public LinkComponent create(LinkConfiguration configuration) {
      // A null configuration fails here with a NullPointerException before any Link object is
      // built; otherwise each call yields a new LinkComponentImpl with its own scoped Link
      // services.
      Preconditions.checkNotNull(configuration);
      return new LinkComponentImpl(tapToAddViewModelComponentImpl, configuration);
    }
  }

  /**
   * Creates TapToAddSubcomponentImpl objects bound to one parent component.
   */
  public static final class TapToAddSubcomponentFactory implements TapToAddSubcomponent.Factory {
    private final TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl;

    private TapToAddSubcomponentFactory(
        TapToAddViewModelComponentImpl tapToAddViewModelComponentImpl) {
      this.tapToAddViewModelComponentImpl = tapToAddViewModelComponentImpl;
    }

    /**
     * Public constructor whose int argument is ignored; it forwards to the private one.
     */
    public TapToAddSubcomponentFactory(TapToAddViewModelComponentImpl impl, int unused) {
      this(impl);
    }

    @Override
    public TapToAddSubcomponent build(ActivityResultCaller activityResultCaller,
        LifecycleOwner lifecycleOwner) {
      // Both activity-side arguments are checked before the subcomponent and its registrar
      // provider are created, so a null here throws a NullPointerException instead of a failure
      // during injection.
      Preconditions.checkNotNull(activityResultCaller);
      Preconditions.checkNotNull(lifecycleOwner);
      return new TapToAddSubcomponentImpl(tapToAddViewModelComponentImpl, activityResultCaller, lifecycleOwner);
    }
  }
}
