/*
 * Writes a TvContractHelper into RichBootReceiver's tvContractHelper field through the static
 * injectRichBootReceiverField, which uses its argument and not the stored provider.
 */
package tv.tou.android.launcher.amazon.live;


import javax.inject.Provider;
import scheduler.work.TvContractHelper;

public final class RichBootReceiver_MembersInjector {
    private final Provider<TvContractHelper> tvContractHelperProvider;

    public RichBootReceiver_MembersInjector(Provider<TvContractHelper> tvContractHelperProvider) {
        this.tvContractHelperProvider = tvContractHelperProvider;
    }

    /**
     * Plain assignment, so a second call replaces the first helper.
     */
    public static void injectRichBootReceiverField(RichBootReceiver instance, TvContractHelper tvContractHelper) {
        instance.tvContractHelper = tvContractHelper;
    }
}
