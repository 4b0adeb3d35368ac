/*
 * Binds a profile card: an OttMyAccountProfileUiState supplies birth year, email, postal code,
 * full name and avatar, and four click listeners are wired onto cards, buttons and underlined
 * texts. Each setter stores its value, ORs its own bit into dirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears the flags, then updates only the view groups whose
 * mask matches a set bit. invalidateAll sets 0x20, a bit that every mask in executeBindings
 * includes, so a full pass rewrites every view and the static labels.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import account.ui.OttMyAccountProfileUiState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.backdrop.BackdropMode;
import app.binding.ViewBindingAdapters;
import app.resources3.AdDrawables;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.text3.LabelColorizer;
import app.ui.converters.VisibilityUtils;
import androidx.appcompat.content.res.AppCompatResources;
import de.hdodenhof.circleimageview.CircleImageView;
import image.ImageLoader;
import shared.AttrIds;
import shared.DrawableIds;
import tv.tou.android.shared.views.widgets.UnderlineTextView;

public class EventCardBinding extends PlanCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private final ImageView mboundView2;
    private final ConstraintLayout mboundView9;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 16 to 20 are found by these ids. Slots 0 to 15 are the expression-bound views
        // whose tags the constructor clears.
        sViewsWithIds.put(ResourceIds.planTitle, 16);
        sViewsWithIds.put(ResourceIds.planCard, 17);
        sViewsWithIds.put(ResourceIds.profileBarrier, 18);
        sViewsWithIds.put(ResourceIds.planIcon, 19);
        sViewsWithIds.put(ResourceIds.profileIcon, 20);
    }

    public EventCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // 21 is the size of the bindings array, one slot for each view index from 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, EventCardBinding.sIncludes, EventCardBinding.sViewsWithIds));
    }

    private EventCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 18 is
        // the Barrier and slot 16 the TextView found by planTitle.
        super(bindingComponent, root, 0, (Barrier) bindings[18], (CardView) bindings[13], (Button) bindings[15], (ImageView) bindings[20], (View) bindings[14], (CircleImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (UnderlineTextView) bindings[8], (TextView) bindings[3], (TextView) bindings[6], (UnderlineTextView) bindings[7], (CardView) bindings[10], (Button) bindings[12], (ImageView) bindings[19], (View) bindings[11], (CardView) bindings[17], (TextView) bindings[16]);
        // Overwritten at once by invalidateAll, which sets only 0x20.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate each expression-bound view.
        this.cardView.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.divider.setTag((Object) null);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.mboundView2 = (ImageView) bindings[2]).setTag((Object) null);
        (this.mboundView9 = (ConstraintLayout) bindings[9]).setTag((Object) null);
        this.avatar.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.underlineText.setTag((Object) null);
        this.labelText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        this.underlineDetail.setTag((Object) null);
        this.secondCardView.setTag((Object) null);
        this.secondButton.setTag((Object) null);
        this.secondDivider.setTag((Object) null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock, so a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each field is read once into a local, so the whole pass uses one value per variable even
        // if a setter runs meanwhile.
        final OttMyAccountProfileUiState planModel = this.planModel;
        final View.OnClickListener secondClickListener = this.secondClickListener;
        final View.OnClickListener fourthClickListener = this.fourthClickListener;
        final View.OnClickListener thirdClickListener = this.thirdClickListener;
        final View.OnClickListener firstClickListener = this.firstClickListener;
        // Nonzero when setPlanModel ran (0x1) or invalidateAll ran (0x20). For example, flags 0x2
        // from setSecondClickListener alone give 0x2 & 0x21 = 0, so the profile views are left as
        // they are.
        final long modelDirty = dirtyFlags & 0x21L;
        // When planModel is null, the strings stay null; the visibility ints are always reassigned
        // whenever modelDirty is set.
        int profileVisibility = 0;
        String birthYearText = null;
        int birthYearVisibility = 0;
        int emailVisibility = 0;
        int postalCodeVisibility = 0;
        String postalCode = null;
        int avatarPlaceholderVisibility = 0;
        String avatar = null;
        String email = null;
        String fullName = null;
        if (modelDirty != 0L) {
            // birthYear is a boxed Integer, so a null model or a null year leaves both it and
            // birthYearText null.
            Integer birthYear = null;
            if (planModel != null) {
                birthYear = planModel.getBirthYear();
                email = planModel.getEmail();
                postalCode = planModel.getPostalCode();
                fullName = planModel.getFullName();
                avatar = planModel.getAvatar();
            }
            // The outer card, the inner layout and the second card all take this one value,
            // derived from planModel itself.
            profileVisibility = VisibilityUtils.visibleIfNotNull(planModel);
            if (birthYear != null) {
                birthYearText = birthYear.toString();
            }
            birthYearVisibility = VisibilityUtils.visibleIfNotNull(birthYear);
            emailVisibility = VisibilityUtils.visibleIfNotNull(email);
            postalCodeVisibility = VisibilityUtils.visibleIfNotNull(postalCode);
            // The placeholder ImageView uses visibleIfNull on avatar, unlike the visibleIfNotNull
            // calls above.
            avatarPlaceholderVisibility = VisibilityUtils.visibleIfNull(avatar);
        }
        // Each listener mask pairs that listener's setter bit with 0x20: second 0x2, fourth 0x4,
        // third 0x8, first 0x10.
        final long secondListenerDirty = dirtyFlags & 0x22L;
        final long fourthListenerDirty = dirtyFlags & 0x24L;
        final long thirdListenerDirty = dirtyFlags & 0x28L;
        final long firstListenerDirty = dirtyFlags & 0x30L;
        if (modelDirty != 0L) {
            this.cardView.setVisibility(profileVisibility);
            this.mboundView2.setVisibility(avatarPlaceholderVisibility);
            this.mboundView9.setVisibility(profileVisibility);
            // Runs even when avatar is null, passing the placeholderImage drawable and
            // BackdropMode.LOADING to ImageLoader.
            ImageLoader.loadImage(this.avatar, avatar, 0, AppCompatResources.getDrawable(this.avatar.getContext(), AdDrawables.placeholderImage), BackdropMode.LOADING, null);
            this.titleText.setVisibility(birthYearVisibility);
            // Each labelled line gets a localized label, its value, and a colour resolved from
            // labelColorAttr on that same view.
            LabelColorizer.applyColoredPrefix(this.titleText, this.titleText.getResources().getString(StringIds.birthYearLabel), birthYearText, ViewDataBinding.getColorFromResource(this.titleText, AttrIds.labelColorAttr));
            this.subtitleText.setVisibility(emailVisibility);
            LabelColorizer.applyColoredPrefix(this.subtitleText, this.subtitleText.getResources().getString(StringIds.emailLabel), email, ViewDataBinding.getColorFromResource(this.subtitleText, AttrIds.labelColorAttr));
            // Unlike the other profile fields, the full name's visibility is not toggled here.
            TextViewBindingAdapter.setText(this.labelText, fullName);
            this.detailText.setVisibility(postalCodeVisibility);
            LabelColorizer.applyColoredPrefix(this.detailText, this.detailText.getResources().getString(StringIds.postalCodeLabel), postalCode, ViewDataBinding.getColorFromResource(this.detailText, AttrIds.labelColorAttr));
            this.secondCardView.setVisibility(profileVisibility);
        }
        if (fourthListenerDirty != 0L) {
            // The fourth listener serves both cardView and actionButton.
            this.cardView.setOnClickListener(fourthClickListener);
            this.actionButton.setOnClickListener(fourthClickListener);
        }
        // Static labels and icons, bound once after invalidateAll()
        if ((dirtyFlags & 0x20L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView) this.divider, this.divider.getResources().getString(StringIds.dividerLabel));
            // The two setSpannedText calls differ in their string, their drawable and the last
            // boolean argument.
            ViewBindingAdapters.setSpannedText(this.underlineText, this.underlineText.getResources().getString(StringIds.underlineLabel), AppCompatResources.getDrawable(this.underlineText.getContext(), AdDrawables.iconDrawable), null, false, true, true);
            ViewBindingAdapters.setSpannedText(this.underlineDetail, this.underlineDetail.getResources().getString(StringIds.underlineDetailLabel), AppCompatResources.getDrawable(this.underlineDetail.getContext(), DrawableIds.chevronDrawable), null, false, true, false);
        }
        if (secondListenerDirty != 0L) {
            this.underlineText.setOnClickListener(secondClickListener);
        }
        if (firstListenerDirty != 0L) {
            this.underlineDetail.setOnClickListener(firstClickListener);
        }
        if (thirdListenerDirty != 0L) {
            this.secondCardView.setOnClickListener(thirdClickListener);
            // A single third listener covers secondCardView, secondButton and secondDivider.
            this.secondButton.setOnClickListener(thirdClickListener);
            this.secondDivider.setOnClickListener(thirdClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20. It replaces any pending bits rather than ORing with them, which loses
            // nothing because 0x20 already matches every check.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches variableId against the CharCodes ids and casts to that variable's type. An
        // unmatched id returns false, and a matched id with the wrong type throws
        // ClassCastException.
        if (CharCodes.planModel == variableId) {
            this.setPlanModel((OttMyAccountProfileUiState) variable);
        } else if (CharCodes.secondClickListener == variableId) {
            this.setSecondClickListener((View.OnClickListener) variable);
        } else if (CharCodes.firstClickListener == variableId) {
            this.setFirstClickListener((View.OnClickListener) variable);
        } else if (CharCodes.thirdClickListener == variableId) {
            this.setThirdClickListener((View.OnClickListener) variable);
        } else {
            if (CharCodes.fourthClickListener != variableId) {
                return false;
            }
            this.setFourthClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object date, final int fieldId) {
        // No observable fields are registered (field count 0), so there is never a change to react
        // to.
        return false;
    }

    @Override
    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        // All five setters share one pattern: store the value, set their own bit under the lock,
        // notify property observers, then request a rebind.
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            // 0x10 matches mask 0x30 and updates only underlineDetail's listener.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(CharCodes.firstClickListener);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            // 0x2 matches mask 0x22 and updates only underlineText's listener.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(CharCodes.secondClickListener);
        super.requestRebind();
    }

    @Override
    public void setThirdClickListener(View.OnClickListener thirdClickListener) {
        this.thirdClickListener = thirdClickListener;
        synchronized (this) {
            // 0x8 matches mask 0x28, which covers the three second-card views.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(CharCodes.thirdClickListener);
        super.requestRebind();
    }

    @Override
    public void setFourthClickListener(View.OnClickListener fourthClickListener) {
        this.fourthClickListener = fourthClickListener;
        synchronized (this) {
            // 0x4 matches mask 0x24, which covers cardView and actionButton.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(CharCodes.fourthClickListener);
        super.requestRebind();
    }

    @Override
    public void setPlanModel(OttMyAccountProfileUiState planModel) {
        this.planModel = planModel;
        synchronized (this) {
            // 0x1 matches mask 0x21, which refreshes every profile text, the avatar and all the
            // visibilities.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(CharCodes.planModel);
        super.requestRebind();
    }
}
