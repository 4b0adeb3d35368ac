/*
 * Binds a ProfileNameValidator by passing a NameValidator to SnackbarModule.provideValidator, the
 * same module that supplies the snackbar queues and the app instance binding. Each get() resolves
 * the validator again, and a null from the module throws a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.profile.names.ProfileNameValidator;
import app.validation.NameValidator;

public final class ProvideValidatorFactory implements Factory<ProfileNameValidator> {
    private final SnackbarModule module;
    private final Provider<NameValidator> validatorProvider;

    public ProvideValidatorFactory(SnackbarModule snackbarModule, Provider<NameValidator> validatorProvider) {
        this.module = snackbarModule;
        this.validatorProvider = validatorProvider;
    }

    public static ProfileNameValidator provideValidator(SnackbarModule snackbarModule, NameValidator nameValidator) {
        return Preconditions.checkNotNullFromProvides(snackbarModule.provideValidator(nameValidator));
    }

    @Override
    public ProfileNameValidator get() {
        return provideValidator(this.module, this.validatorProvider.get());
    }
}
