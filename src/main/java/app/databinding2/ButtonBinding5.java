/*
 * Abstract binding that exposes a Button, a nested MediaCardBinding and a divider View as public
 * final fields. Its item and itemData variables are set through abstract setters. The getters
 * return the lowercase fields item and itemData, not the capitalized Item and ItemData declared
 * beside them. inflate loads AppResourceIds.layoutButton5 via inflateInternal.
 */
package app.databinding2;

import app.content.model.Tier;
import app.sponsor.UrlCallback;
import ott.show.state.ShowUiState;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a media card row: the included card, a button and a divider. It is driven by an
 * Item and its ItemData.
 */
public abstract class ButtonBinding5 extends androidx.databinding.ViewDataBinding {
    /**
     * Declared but neither read nor written in this class; mActionHandler below has the same type.
     */
    protected UrlCallback clickHandler;
    protected Tier item;
    protected ShowUiState.OttShowTabLineupItemUiState itemData;

    // fields
    protected app.content.model.Tier Item;
    protected ott.show.state.ShowUiState.OttShowTabLineupItemUiState ItemData;
    // views
    @NonNull
    public final android.widget.Button button;
    /**
     * A nested binding rather than a View, so the card's own views are reached through its fields.
     */
    @NonNull
    public final MediaCardBinding itemView;
    @NonNull
    public final android.view.View dividerView;
    // variables
    @Nullable
    protected app.sponsor.UrlCallback mActionHandler;

    /**
     * Stores the three references after the superclass constructor has run.
     */
    protected ButtonBinding5(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button button
        , MediaCardBinding itemView
        , android.view.View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.itemView = itemView;
        this.dividerView = dividerView;
    }

    public abstract void setItemData(@Nullable ott.show.state.ShowUiState.OttShowTabLineupItemUiState ItemData);
    /**
     * Reads the lowercase itemData field, not the capitalized ItemData field.
     */
    public ott.show.state.ShowUiState.OttShowTabLineupItemUiState getItemData() { return itemData; }

    public abstract void setItem(@Nullable app.content.model.Tier Item);
    /**
     * Reads the lowercase item field, not the capitalized Item field.
     */
    public app.content.model.Tier getItem() { return item; }

    @NonNull
    public static ButtonBinding5 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates layout lookup to inflateInternal; the cast throws if layoutButton5 is bound to
     * another type.
     */
    @NonNull
    @Deprecated
    public static ButtonBinding5 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ButtonBinding5)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources3.AppResourceIds.layoutButton5, root, attachToRoot, component);
    }

}
