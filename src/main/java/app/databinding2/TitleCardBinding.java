/*
 * Binds one EventFilterUiState to a card by putting its title into label; the card's content and
 * image are mapped only so they can be reached as fields. setItem stores the item in model and
 * sets bit 0x1, invalidateAll sets bit 0x2, and either one makes executeBindings re-read the
 * title.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import solsaro.swimlanes.EventFilterUiState;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;

public class TitleCardBinding extends ImageTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // cardContent goes to slot 2 and cardImage to slot 3, found by id; label takes slot 1 and
        // the card root slot 0.
        viewsWithIds.put(ResourceIds.cardContent, 2);
        viewsWithIds.put(ResourceIds.cardImage, 3);
    }
    @NonNull
    private final MaterialCardView cardView;

    public TitleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private TitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the item is read once per pass, so a change inside it shows only
        // after setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.label.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only CharCodes.item is accepted; other ids return false, and a value of another type
        // makes the cast throw.
        if (CharCodes.item == variableId) {
            setItem((EventFilterUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable EventFilterUiState Item) {
        this.model = Item;
        synchronized(this) {
            // Only 0x1 is set, which the 0x3 mask in executeBindings includes.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTitle = null;
        // Read once so the whole pass uses one item.
        EventFilterUiState item = model;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemTitle null, which clears the label's text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    // The adapter skips the write when the label already shows the same text.
                    TextViewBindingAdapter.setText(this.label, itemTitle);
                }
        }
    }
}
