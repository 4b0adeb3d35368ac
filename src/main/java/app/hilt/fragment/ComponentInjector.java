package app.hilt.fragment;

/** Injects members into a {@link LayoutFragment}. */
public interface ComponentInjector {
    /**
     * HiltFragmentBase casts its generated component to this type and calls it once.
     */
    void injectComponent(LayoutFragment layoutFragment);
}
