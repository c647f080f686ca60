/*
 * Implements Flutter's BasicMessageChannel.Reply for every Pigeon API wrapper in the package. When
 * the platform channel delivers a reply, reply passes the stored Function1 callback and the raw
 * reply object to the static reply handler of the API that kind selects. One class covers thirty
 * APIs because the API is chosen by this integer instead of by a separate type for each. Decoding
 * the reply and calling the callback happen in those static methods, not here. The callback
 * reaches them unchanged.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.jvm.functions.Function1;

public final class PigeonReply implements BasicMessageChannel.Reply {
    /**
     * 0 selects the instance-manager API and 1 through 28 select the listed API wrappers. Any
     * other value, including 29, reaches the video ad player branch.
     */
    public final int kind;
    /**
     * The completion callback that the chosen API's static handler receives together with the
     * reply.
     */
    public final Function1 function;

    public PigeonReply(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void reply(Object obj) {
        switch (this.kind) {
            case 0:
                InteractiveMediaAdsLibraryPigeonInstanceManagerApi.a(this.function, obj);
                return;
            case 1:
                PigeonApiAd.a(this.function, obj);
                return;
            case 2:
                PigeonApiAdDisplayContainer.a(this.function, obj);
                return;
            case 3:
                PigeonApiAdError.a(this.function, obj);
                return;
            case 4:
                PigeonApiAdErrorEvent.a(this.function, obj);
                return;
            case 5:
                PigeonApiAdErrorListener.a(this.function, obj);
                return;
            case 6:
                PigeonApiAdEvent.a(this.function, obj);
                return;
            case 7:
                PigeonApiAdEventListener.a(this.function, obj);
                return;
            case 8:
                PigeonApiAdMediaInfo.a(this.function, obj);
                return;
            case 9:
                PigeonApiAdPodInfo.a(this.function, obj);
                return;
            case 10:
                PigeonApiAdProgressInfo.a(this.function, obj);
                return;
            case 11:
                PigeonApiAdSlot.a(this.function, obj);
                return;
            case 12:
                PigeonApiAdsLoadedListener.a(this.function, obj);
                return;
            case 13:
                PigeonApiAdsLoader.a(this.function, obj);
                return;
            case 14:
                PigeonApiAdsManager.a(this.function, obj);
                return;
            case 15:
                PigeonApiAdsManagerLoadedEvent.a(this.function, obj);
                return;
            case 16:
                PigeonApiAdsRenderingSettings.a(this.function, obj);
                return;
            case 17:
                PigeonApiAdsRequest.a(this.function, obj);
                return;
            case 18:
                PigeonApiBaseDisplayContainer.a(this.function, obj);
                return;
            case 19:
                PigeonApiBaseManager.a(this.function, obj);
                return;
            case 20:
                PigeonApiCompanionAd.a(this.function, obj);
                return;
            case 21:
                PigeonApiCompanionAdSlot.a(this.function, obj);
                return;
            case 22:
                PigeonApiCompanionAdSlotClickListener.a(this.function, obj);
                return;
            case 23:
                PigeonApiContentProgressProvider.a(this.function, obj);
                return;
            case 24:
                PigeonApiFrameLayout.a(this.function, obj);
                return;
            case 25:
                PigeonApiImaSdkFactory.a(this.function, obj);
                return;
            case 26:
                PigeonApiImaSdkSettings.a(this.function, obj);
                return;
            case 27:
                PigeonApiMediaPlayer.a(this.function, obj);
                return;
            case 28:
                PigeonApiUniversalAdId.a(this.function, obj);
                return;
            default:
                // Unlike the other branches, this one calls e instead of a on its API class, so
                // switching it to a would route replies to a different method.
                PigeonApiVideoAdPlayer.e(this.function, obj);
                return;
        }
    }
}
