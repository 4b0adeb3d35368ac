/*
 * Exposes the category view model's class name as a String binding. get() and provideClassName
 * both return the constant from CategoryViewModelClassName.
 */
package category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryViewModelClassNameProvider implements Factory<String> {
    public static String provideClassName() {
        // Every call returns the same constant, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(CategoryViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }
}
