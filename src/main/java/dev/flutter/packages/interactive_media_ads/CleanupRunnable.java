package dev.flutter.packages.interactive_media_ads;

/**
 * Defers a single-argument call: the kind code selects one of four static targets, and target is
 * cast to the type that branch expects when run executes.
 */
public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * For kind 2 the object must be a Runnable; for kind 1 it must be an instance manager; other
     * kinds expect their listener or player type.
     */
    public CleanupRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CompanionAdSlotClickListenerProxyApi.ClickListenerImpl.a((CompanionAdSlotClickListenerProxyApi.ClickListenerImpl) this.target);
                return;
            case 1:
                InteractiveMediaAdsLibraryPigeonInstanceManager.a((InteractiveMediaAdsLibraryPigeonInstanceManager) this.target);
                return;
            case 2:
                ProxyApiRegistrar.a((Runnable) this.target);
                return;
            default:
                VideoAdPlayerProxyApi.VideoAdPlayerImpl.k((VideoAdPlayerProxyApi.VideoAdPlayerImpl) this.target);
                return;
        }
    }
}
