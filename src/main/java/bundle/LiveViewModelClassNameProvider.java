package bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;



/**
 * Resolves the name through Preconditions on every get(); the result is not cached.
 */
public final class LiveViewModelClassNameProvider implements Factory<String> {
	public static String resolveClassName() {
		return Preconditions.checkNotNullFromProvides(LiveViewModelClassName.className());
	}

	@Override
	public String get() {
		return resolveClassName();
	}
}
