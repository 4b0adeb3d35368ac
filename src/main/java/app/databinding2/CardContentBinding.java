/*
 * Binds an account profile card. A profile model supplies the avatar, name and email, four click
 * listeners are attached to cards and link texts, and four fixed link labels with icons are set.
 * Each setter stores its value, sets its own dirty bit (1 model, 2 third, 4 second, 8 fourth, 16
 * first listener) and requests a rebind; invalidateAll sets bit 32. executeBindings pairs each bit
 * with 32 in a mask, so a full invalidation refreshes everything while one setter refreshes only
 * its own views.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tv.tou.android.shared.views.widgets.UnderlineTextView;

import account.ui.OttMyAccountProfileUiState;
import app.binding.ViewBindingAdapters;
import app.backdrop.BackdropMode;
import app.resources3.AdDrawables;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageLoader;
import androidx.appcompat.content.res.AppCompatResources;
import theme.DrawableIds;

public class CardContentBinding extends PlanCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 13 are found by view ID rather than by tag, which is why the bindings array
     * needs 14 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final UnderlineTextView subtitleText2;

    static {
        sViewsWithIds.put(ResourceIds.card_title, 10);
        sViewsWithIds.put(ResourceIds.card_container, 11);
        sViewsWithIds.put(ResourceIds.card_image, 12);
        sViewsWithIds.put(ResourceIds.header_image, 13);
    }

    public CardContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CardContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass by slot, with null in the positions not supplied here; every
        // non-null slot must hold the cast type or construction throws.
        super(bindingComponent, root, 0, null, (CardView) bindings[8], null, (ImageView) bindings[13], (View) bindings[9], (CircleImageView) bindings[1], null, (TextView) bindings[3], null, (TextView) bindings[2], null, (UnderlineTextView) bindings[4], (CardView) bindings[6], null, (ImageView) bindings[12], (View) bindings[7], (CardView) bindings[11], (TextView) bindings[10]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.divider.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Slot 5 is held only by this class; it shows the secondary link and receives the second
        // listener.
        UnderlineTextView underlineTextView = (UnderlineTextView) bindings[5];
        this.subtitleText2 = underlineTextView;
        underlineTextView.setTag(null);
        this.avatar.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.underlineDetail.setTag(null);
        this.secondCardView.setTag(null);
        this.secondDivider.setTag(null);
        setRootTag(root);
        // Leaves only bit 32 set, so the first pass binds the model, all listeners and all link
        // texts.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // All five variables are copied into locals after the flag snapshot, so a setter running
        // mid-pass affects only the next pass.
        OttMyAccountProfileUiState profileModel = this.planModel;
        View.OnClickListener thirdListener = this.thirdClickListener;
        View.OnClickListener secondListener = this.secondClickListener;
        View.OnClickListener fourthListener = this.fourthClickListener;
        View.OnClickListener firstListener = this.firstClickListener;
        // Mask 33 is bit 1 plus bit 32. Example: setPlanModel sets flags to 1; 1 & 33 = 1, so
        // avatar, email and name are rebound, while 1 & 40, 1 & 36, 1 & 48 and 1 & 34 are all 0
        // and no listener is touched.
        long dirtyFlags2 = dirtyFlags & 33;
        String fullName;
        String email;
        String avatarUrl;
        // With a null model all three values stay null, so the avatar load gets a null URL and
        // both texts are bound to null.
        if (dirtyFlags2 != 0 && profileModel != null) {
            fullName = profileModel.getFullName();
            avatarUrl = profileModel.getAvatar();
            email = profileModel.getEmail();
        } else {
            fullName = null;
            email = null;
            avatarUrl = null;
        }
        long dirtyFlags3 = dirtyFlags & 34;
        long dirtyFlags4 = dirtyFlags & 36;
        long dirtyFlags5 = dirtyFlags & 48;
        // Mask 40 is bit 8 plus bit 32; the fourth listener goes on both the card and the divider
        // text, so either one responds to a tap.
        if ((dirtyFlags & 40) != 0) {
            this.cardView.setOnClickListener(fourthListener);
            ((UnderlineTextView) this.divider).setOnClickListener(fourthListener);
        }
        // Link labels and icons come only from resources, never from variables, so they are bound
        // only on full invalidation.
        if ((32 & dirtyFlags) != 0) {
            // divider and secondDivider are cast to UnderlineTextView, so the layout must put that
            // view type in those slots.
            UnderlineTextView dividerText = (UnderlineTextView) this.divider;
            String string = this.divider.getResources().getString(StringIds.primary_link_text);
            Context context = this.divider.getContext();
            int endIcon = DrawableIds.end_icon;
            ViewBindingAdapters.setSpannedText(dividerText, string, AppCompatResources.getDrawable(context, endIcon), null, false, true, true);
            ViewBindingAdapters.setSpannedText(this.subtitleText2, this.subtitleText2.getResources().getString(StringIds.secondary_link_text), AppCompatResources.getDrawable(this.subtitleText2.getContext(), AdDrawables.link_icon), null, false, true, true);
            // This third link passes false as the last flag, where the other three links pass
            // true.
            ViewBindingAdapters.setSpannedText(this.underlineDetail, this.underlineDetail.getResources().getString(StringIds.tertiary_link_text), AppCompatResources.getDrawable(this.underlineDetail.getContext(), DrawableIds.secondary_end_icon), null, false, true, false);
            UnderlineTextView secondDividerText = (UnderlineTextView) this.secondDivider;
            ViewBindingAdapters.setSpannedText(secondDividerText, this.secondDivider.getResources().getString(StringIds.quaternary_link_text), AppCompatResources.getDrawable(this.secondDivider.getContext(), endIcon), null, false, true, true);
        }
        // Mask 36 is bit 4 plus bit 32.
        if (dirtyFlags4 != 0) {
            this.subtitleText2.setOnClickListener(secondListener);
        }
        if (dirtyFlags2 != 0) {
            CircleImageView circleImageView = this.avatar;
            // The avatar loads from the model's URL, with a placeholder drawable taken from
            // resources.
            ImageLoader.loadImage(circleImageView, avatarUrl, 0, AppCompatResources.getDrawable(circleImageView.getContext(), AdDrawables.avatar_placeholder), BackdropMode.LOADING, null);
            TextViewBindingAdapter.setText(this.subtitleText, email);
            TextViewBindingAdapter.setText(this.labelText, fullName);
        }
        // Mask 48 is bit 16 plus bit 32; the first listener goes only on the tertiary link view.
        if (dirtyFlags5 != 0) {
            this.underlineDetail.setOnClickListener(firstListener);
        }
        // Mask 34 is bit 2 plus bit 32; the third listener goes on the second card and its link
        // text, mirroring the fourth listener on the first card.
        if (dirtyFlags3 != 0) {
            this.secondCardView.setOnClickListener(thirdListener);
            ((UnderlineTextView) this.secondDivider).setOnClickListener(thirdListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Each known id is routed to its typed setter, and a value of the wrong type throws on the
        // cast; unknown ids return false.
        if (CharCodes.planModel == variableId) {
            setPlanModel((OttMyAccountProfileUiState) variable);
        } else if (CharCodes.thirdClickListener == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        } else if (CharCodes.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else if (CharCodes.firstClickListener == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (CharCodes.fourthClickListener != variableId) {
            return false;
        } else {
            setFourthClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    @Override // app.databinding2.PlanCardBinding
    public void setFourthClickListener(View.OnClickListener fourthClickListener) {
        this.fourthClickListener = fourthClickListener;
        synchronized (this) {
            // Bit 8 is tested only by mask 40, so this affects only the listeners on the first
            // card and its divider.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(CharCodes.fourthClickListener);
        super.requestRebind();
    }

    @Override // app.databinding2.PlanCardBinding
    public void setPlanModel(OttMyAccountProfileUiState planModel) {
        this.planModel = planModel;
        synchronized (this) {
            // Bit 1 drives only the profile fields; the listeners keep their last values.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.planModel);
        super.requestRebind();
    }

    @Override // app.databinding2.PlanCardBinding
    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            // Bit 4 is tested only by mask 36, so only the secondary link's listener is rebound.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.secondClickListener);
        super.requestRebind();
    }

    @Override // app.databinding2.PlanCardBinding
    public void setThirdClickListener(View.OnClickListener thirdClickListener) {
        this.thirdClickListener = thirdClickListener;
        synchronized (this) {
            // Bit 2 is tested only by mask 34.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.thirdClickListener);
        super.requestRebind();
    }

    @Override // app.databinding2.PlanCardBinding
    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            // Bit 16 is tested only by mask 48.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(CharCodes.firstClickListener);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingFlag) {
        // The local field count is 0, so nothing is observed and no field change can arrive.
        return false;
    }
}
