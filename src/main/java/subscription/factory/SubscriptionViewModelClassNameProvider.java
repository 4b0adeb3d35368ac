package subscription.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


/**
 * Supplies the view model's class name after passing it through Preconditions.checkNotNullFromProvides.
 */
public final class SubscriptionViewModelClassNameProvider implements Factory<String> {

    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(SubscriptionViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return resolveClassName();
    }
}
