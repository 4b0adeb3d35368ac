package bundle;

import inject.Provider;

import injection.ClassNames;

/**
 * Resolves the name through ClassNames on every get(); the result is not cached.
 */
public final class LiveViewModelClassNameProvider implements Provider<String> {
	public static String resolveClassName() {
		return ClassNames.resolve(LiveViewModelClassName.className());
	}

	@Override
	public String get() {
		return resolveClassName();
	}
}
