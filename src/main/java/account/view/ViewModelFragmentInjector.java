package account.view;

/**
 * Contract for filling the injected members of a LoginGuestFragment (HiltViewModelFragmentBase).
 */
public interface ViewModelFragmentInjector {

    void injectFragment(LoginGuestFragment fragment);

}
