/*
 * Supplies a ContentTreeListener of ContentMeta by passing a PageInfoTree to
 * TrackingModule.provideInMemoryPageTracker. The tracking coordinator factory takes a listener of
 * this same type as its page tracker. A null from the module fails with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.listeners.ContentTreeListener;
import com.syvetro.fx.analytics.models.ContentMeta;
import app.analytics12.PageInfoTree;

public final class ProvideContentMetaFactory implements Factory<ContentTreeListener<ContentMeta>> {
    private final TrackingModule module;
    private final Provider<PageInfoTree> serviceProvider;

    public ProvideContentMetaFactory(TrackingModule trackingModule, Provider<PageInfoTree> serviceProvider) {
        this.module = trackingModule;
        this.serviceProvider = serviceProvider;
    }

    public static ContentTreeListener<ContentMeta> provideContentMeta(TrackingModule trackingModule, PageInfoTree pageInfoTree) {
        return Preconditions.checkNotNullFromProvides(trackingModule.provideInMemoryPageTracker(pageInfoTree));
    }

    @Override
    public ContentTreeListener<ContentMeta> get() {
        // serviceProvider yields the PageInfoTree and is resolved again on each call.
        return provideContentMeta(this.module, this.serviceProvider.get());
    }
}
