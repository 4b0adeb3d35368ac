package tv.tou.android.launcher.amazon.live;



import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import scheduler.work.TvContractHelper;

public final class SetupActivity_MembersInjector {
    private final Provider<TvContractHelper> eventProvider;
    private final Provider<CoroutineDispatcher> settingsProvider;

    public SetupActivity_MembersInjector(
            Provider<TvContractHelper> eventProvider,
            Provider<CoroutineDispatcher> settingsProvider) {
        this.eventProvider = eventProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Sets ioDispatcher on the instance, so that field must not be private.
     */
    public static void injectFeatureField(SetupActivity instance, CoroutineDispatcher coroutineDispatcher) {
        instance.ioDispatcher = coroutineDispatcher;
    }

    /**
     * Sets tvContractHelper, which likewise needs package access.
     */
    public static void injectEventField(SetupActivity instance, TvContractHelper tvContractHelper) {
        instance.tvContractHelper = tvContractHelper;
    }
}
