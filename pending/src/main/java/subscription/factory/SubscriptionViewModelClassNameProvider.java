package subscription.factory;

import inject.Provider;
import classnames.ClassNames;

/**
 * Supplies the view model's class name after passing it through ClassNames.resolve.
 */
public final class SubscriptionViewModelClassNameProvider implements Provider {

    public static String resolveClassName() {
        return ClassNames.resolve(SubscriptionViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return resolveClassName();
    }
}
