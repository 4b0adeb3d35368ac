package app.di;

import app.profile.names.ProfileNameValidator;
import app.validation.NameValidator;
import checks.Preconditions;
import inject.Provider;

public final class ProvideValidatorFactory implements Provider<ProfileNameValidator> {
    private final SnackbarModule module;
    private final Provider<NameValidator> validatorProvider;

    public ProvideValidatorFactory(SnackbarModule snackbarModule, Provider<NameValidator> provider) {
        this.module = snackbarModule;
        this.validatorProvider = provider;
    }

    /**
     * SnackbarModule turns a NameValidator into the ProfileNameValidator; the result is checked
     * for null.
     */
    public static ProfileNameValidator provideValidator(SnackbarModule snackbarModule, NameValidator nameValidator) {
        return Preconditions.checkNotNull(snackbarModule.provideValidator(nameValidator));
    }

    @Override
    public ProfileNameValidator get() {
        // The validator is looked up again on each call.
        return provideValidator(this.module, this.validatorProvider.get());
    }
}
