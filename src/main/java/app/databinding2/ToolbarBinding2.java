/*
 * Binds a toolbar's views to a ToolbarViewModel whose observable fields each occupy one of eight
 * registration slots. When an observable changes, onFieldChange dispatches by slot to a handler
 * that ORs that observable's bit into dirtyFlags; setViewModel and invalidateAll also set bits and
 * request a rebind. executeBindings takes the flags, re-reads and re-registers only the
 * observables whose own bit, the model bit or the full bit is set, then applies background color,
 * visibilities, title text and title visibility. Title visibility combines two flags, and the
 * second is read only when the first is false. The edit click listener is attached on full rebinds
 * only.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.mediarouter.app.MediaRouteButton;

import app.callback.ClickHandler;
import app.resources3.CharCodes;
import app.ui.converters.VisibilityUtils;
import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel;

public class ToolbarBinding2 extends ToolbarBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Built in the constructor from this binding and source id 1; it is attached to logoImage only
     * when bit 256 is pending.
     */
    private final View.OnClickListener editClickListener;
    /**
     * Bits 1 to 128 equal 1 << slot: 1 mock, 2 title, 4 background color, 8 cast, 16 edit, 32
     * TouTv logo, 64 view model, 128 logo; 256 means full rebind, while 512 and 1024 are only ever
     * set on the local copy inside executeBindings.
     */
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts layouts = null;
        SparseIntArray sparseIntArray = null;
        includedLayouts = layouts;
        viewsWithIds = sparseIntArray;
    }

    public ToolbarBinding2(DataBindingComponent bindingComponent, View view) {
        // Maps 8 views, all found by binding tags because viewsWithIds is null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    private boolean onChangeModel(ToolbarViewModel toolbarViewModel, int fieldId) {
        // A whole-model change marks bit 64, which is in every mask that reads an observable; a
        // change announced for backgroundColorRes or title marks only that field's bit, and any
        // other field id is ignored.
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == CharCodes.backgroundColorRes) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != CharCodes.title) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    private boolean onChangeBackgroundColorRes(ObservableInt observableInt, int fieldId) {
        // Each per-observable handler reacts only to a whole-value change (_all) and returns false
        // for any other id, which leaves the flags untouched.
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeCastVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeEditVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeLogoTouTvVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLogoVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeMockVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != CharCodes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolbarViewModel toolbarViewModel = this.viewModel;
        int mockVisibility;
        int backgroundColor;
        boolean logoTouTvVisibleValue;
        boolean logoVisibleValue;
        int logoVisibility;
        int logoTouTvVisibility;
        String titleValue;
        ObservableBoolean isLogoTouTvVisible;
        int editVisibility;
        int castVisibility;
        // 511 covers bits 1 through 256; with none of them set every value falls back to 0, false
        // or null, and no apply mask below can match.
        if ((511 & j) != 0) {
            // Each block pairs its own bit with 64 and 256 (321 = 1+64+256, and 322, 324, 328,
            // 336, 352 alike), so a new view model or a full rebind refreshes every observable.
            if ((j & 321) != 0) {
                ObservableBoolean isMockVisible = toolbarViewModel != null ? toolbarViewModel.isMockVisible() : null;
                // updateRegistration points slot 0 at the current observable and drops the
                // listener on any earlier one; with a null view model the slot is emptied and the
                // value is false.
                updateRegistration(0, isMockVisible);
                mockVisibility = VisibilityUtils.visibilityIfVisible(isMockVisible != null ? isMockVisible.get() : false);
            } else {
                mockVisibility = 0;
            }
            if ((j & 322) != 0) {
                ObservableField<String> title = toolbarViewModel != null ? toolbarViewModel.getTitle() : null;
                updateRegistration(1, title);
                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((j & 324) != 0) {
                ObservableInt backgroundColorRes = toolbarViewModel != null ? toolbarViewModel.getBackgroundColorRes() : null;
                updateRegistration(2, backgroundColorRes);
                if (backgroundColorRes != null) {
                    backgroundColor = backgroundColorRes.get();
                } else {
                    backgroundColor = 0;
                }
            } else {
                backgroundColor = 0;
            }
            if ((j & 328) != 0) {
                ObservableBoolean isCastVisible = toolbarViewModel != null ? toolbarViewModel.isCastVisible() : null;
                updateRegistration(3, isCastVisible);
                // The cast button and divider share this value, which comes from a different
                // VisibilityUtils helper than the other flags use.
                castVisibility = VisibilityUtils.invisibleIfNotVisible(isCastVisible != null ? isCastVisible.get() : false);
            } else {
                castVisibility = 0;
            }
            if ((j & 336) != 0) {
                ObservableBoolean isEditVisible = toolbarViewModel != null ? toolbarViewModel.isEditVisible() : null;
                updateRegistration(4, isEditVisible);
                editVisibility = VisibilityUtils.visibilityIfVisible(isEditVisible != null ? isEditVisible.get() : false);
            } else {
                editVisibility = 0;
            }
            // The TouTv value is kept apart from its visibility because the title visibility below
            // may reuse it.
            if ((j & 352) != 0) {
                isLogoTouTvVisible = toolbarViewModel != null ? toolbarViewModel.isLogoTouTvVisible() : null;
                updateRegistration(5, isLogoTouTvVisible);
                if (isLogoTouTvVisible != null) {
                    logoTouTvVisibleValue = isLogoTouTvVisible.get();
                } else {
                    logoTouTvVisibleValue = false;
                }
                logoTouTvVisibility = VisibilityUtils.visibilityIfVisible(logoTouTvVisibleValue);
            } else {
                isLogoTouTvVisible = null;
                logoTouTvVisibleValue = false;
                logoTouTvVisibility = 0;
            }
            // 480 = 32+64+128+256: a change to either the logo flag or the TouTv flag affects the
            // title visibility.
            long j3 = j & 480;
            if (j3 != 0) {
                ObservableBoolean isLogoVisible = toolbarViewModel != null ? toolbarViewModel.isLogoVisible() : null;
                updateRegistration(7, isLogoVisible);
                if (isLogoVisible != null) {
                    logoVisibleValue = isLogoVisible.get();
                } else {
                    logoVisibleValue = false;
                }
                // When the logo is hidden, the TouTv logo value is also needed for the title visibility.
                if (j3 != 0) {
                    if (logoVisibleValue) {
                        // Records for this pass which case holds: 1024 when the logo is shown, 512
                        // when it is hidden and the TouTv value must be read.
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                // 448 = 64+128+256: navImage follows the logo flag only, so a TouTv-only change (j
                // = 32) skips this and leaves logoVisibility unused.
                if ((j & 448) != 0) {
                    logoVisibility = VisibilityUtils.visibilityIfVisible(logoVisibleValue);
                } else {
                    logoVisibility = 0;
                }
            } else {
                logoVisibleValue = false;
                logoVisibility = 0;
            }
        } else {
            mockVisibility = 0;
            backgroundColor = 0;
            isLogoTouTvVisible = null;
            titleValue = null;
            castVisibility = 0;
            editVisibility = 0;
            logoTouTvVisibleValue = false;
            logoVisibleValue = false;
            logoVisibility = 0;
            logoTouTvVisibility = 0;
        }
        // Example: only the logo flag changes, to false (j = 128). The 352 block did not run, so
        // isLogoTouTvVisible is null; bit 512 is now set, so the observable is fetched, registered
        // in slot 5 and read here. When the 352 block did run, this repeats the same fetch and
        // registration.
        if ((j & 512) != 0) {
            if (toolbarViewModel != null) {
                isLogoTouTvVisible = toolbarViewModel.isLogoTouTvVisible();
            }
            updateRegistration(5, isLogoTouTvVisible);
            if (isLogoTouTvVisible != null) {
                logoTouTvVisibleValue = isLogoTouTvVisible.get();
            }
        }
        long logoDirty = j & 480;
        // The title is shown from logo OR TouTv logo; when the logo is shown, the TouTv value is
        // not needed and may still be false.
        int titleVisibility = logoDirty != 0 ? VisibilityUtils.visibilityIfGone(logoVisibleValue ? true : logoTouTvVisibleValue) : 0;
        if ((j & 324) != 0) {
            this.toolbar.setBackgroundColor(backgroundColor);
        }
        if ((j & 328) != 0) {
            this.divider.setVisibility(castVisibility);
            this.mediaRouteButton.setVisibility(castVisibility);
        }
        // Bit 256 comes only from invalidateAll, so the listener is attached on the first pass and
        // after full invalidations, not on each change.
        if ((256 & j) != 0) {
            this.logoImage.setOnClickListener(this.editClickListener);
        }
        if ((j & 336) != 0) {
            this.logoImage.setVisibility(editVisibility);
        }
        if ((448 & j) != 0) {
            this.navImage.setVisibility(logoVisibility);
        }
        if ((352 & j) != 0) {
            this.searchImage.setVisibility(logoTouTvVisibility);
        }
        if ((j & 321) != 0) {
            this.profileImage.setVisibility(mockVisibility);
        }
        if ((j & 322) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if (logoDirty != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (CharCodes.model == variableId) {
            setViewModel((ToolbarViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ToolbarViewModel toolbarViewModel) {
        // The model is registered in slot 6 before the field is set, so its property changes reach
        // onChangeModel.
        updateRegistration(6, toolbarViewModel);
        this.viewModel = toolbarViewModel;
        synchronized (this) {
            // Bit 64 is in every mask that reads an observable, so all observables of the new
            // model are re-read and re-registered.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(CharCodes.model);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read at click time, so the click goes to whichever model is current;
        // with none set nothing happens, and sourceId is not used.
        ToolbarViewModel toolbarViewModel = this.viewModel;
        if (toolbarViewModel != null) {
            toolbarViewModel.onEditButtonClicked();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is in every mask of executeBindings, including the listener attachment.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch is by registration slot, matching the updateRegistration calls in
        // executeBindings and setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeMockVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeBackgroundColorRes((ObservableInt) object, fieldId);
            case 3:
                return onChangeCastVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeEditVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeLogoTouTvVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeModel((ToolbarViewModel) object, fieldId);
            case 7:
                return onChangeLogoVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private ToolbarBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 8 is the count of observable registration slots, 0 to 7, that updateRegistration uses.
        super(bindingComponent, view, 8, (Toolbar) objArr[0], (View) objArr[7], (MediaRouteButton) objArr[6],
                (ImageView) objArr[5], (ImageView) objArr[2], (ImageView) objArr[3], (ImageView) objArr[4],
                (TextView) objArr[1]);
        // Stays -1 until invalidateAll narrows it to 256.
        this.dirtyFlags = -1;
        this.toolbar.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.mediaRouteButton.setTag((Object) null);
        this.logoImage.setTag((Object) null);
        this.navImage.setTag((Object) null);
        this.searchImage.setTag((Object) null);
        this.profileImage.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(view);
        // Assigned before invalidateAll so the first pass finds the listener; as a final field it
        // must be set here in the constructor.
        this.editClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
