/*
 * Static setters for SetupActivity's ioDispatcher and tvContractHelper fields. Each setter writes
 * its argument directly, while the constructor only keeps one provider per field.
 */
package tv.tou.android.launcher.amazon.live;



import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import scheduler.work.TvContractHelper;

public final class SetupActivity_MembersInjector {
    private final Provider<TvContractHelper> tvContractHelperProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public SetupActivity_MembersInjector(
            Provider<TvContractHelper> tvContractHelperProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.tvContractHelperProvider = tvContractHelperProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    /**
     * Sets ioDispatcher, not a feature field, and stores the dispatcher exactly as passed.
     */
    public static void injectFeatureField(SetupActivity instance, CoroutineDispatcher coroutineDispatcher) {
        instance.ioDispatcher = coroutineDispatcher;
    }

    /**
     * Sets tvContractHelper; calling this again replaces the earlier helper.
     */
    public static void injectEventField(SetupActivity instance, TvContractHelper tvContractHelper) {
        instance.tvContractHelper = tvContractHelper;
    }
}
