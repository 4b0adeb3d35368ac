package ui.dialogs;

/**
 * Implemented by the fragment component; each sign-in dialog casts it in onAttach to fill its fields
 * before its base builds the view model from them.
 */
public interface AuthDialogInjector {
    void injectContactDialog(ContactDialog contactDialog);

    void injectPasswordDialog(PasswordDialog passwordDialog);

    void injectEmailDialog(EmailDialog emailDialog);
}
