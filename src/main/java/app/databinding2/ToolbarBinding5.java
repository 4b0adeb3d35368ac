/*
 * Binds a toolbar view model to a toolbar layout: the divider color, the visibility of the cast
 * button and shadow, the logo image's URL, height and visibility, and the title's text and
 * visibility. setViewModel registers the model under local id 5. Each executeBindings pass
 * re-reads the observables picked by the dirty bits and re-registers each one under ids 0 to 4 and
 * 6, so later changes come back through onFieldChange; it then pushes the values to the views.
 * Each onChange handler turns a notification into one dirty bit and returns true to request a
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.mediarouter.app.MediaRouteButton;

import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import app.resources3.CharCodes;
import app.ui.converters.VisibilityUtils;

import tv.tou.android.shared.views.widgets.TouTvHighResolutionImageView;

public class ToolbarBinding5 extends ToolbarBinding4 {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 1 color, 2 cast, 4 logo height, 8 title, 16 logo URL, 32 view model, 64 logo visible,
     * 128 full invalidation. The field starts at -1 and becomes 128 after the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ToolbarBinding5(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, includes, viewsWithIds));
    }

    /**
     * Handles a property notification from the model itself. CharCodes.all marks the whole model
     * (bit 32), and each of four named properties maps to the bit of the observable it exposes.
     * Any other field id returns false, so no rebind is requested.
     */
    private boolean onChangeViewModel(ToolbarViewModel listener, int fieldId) {
        if (fieldId == CharCodes.all) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }

            return true;
        }

        if (fieldId == CharCodes.backgroundColorRes) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        }

        if (fieldId == CharCodes.title) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            return true;
        }

        if (fieldId == CharCodes.customLogoUrl) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }

            return true;
        }

        if (fieldId == CharCodes.customLogoHeightInDp) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    /**
     * Called when the registered background-color ObservableInt changes; only the all-properties
     * id sets bit 1.
     */
    private boolean onChangeBackgroundColor(ObservableInt observable, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        return true;
    }

    private boolean onChangeCustomLogoHeight(ObservableFloat observable, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 4L;
        }

        return true;
    }

    private boolean onChangeCustomLogoUrl(ObservableField<String> observable, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 16L;
        }

        return true;
    }

    private boolean onChangeCastVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        return true;
    }

    private boolean onChangeLogoVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 64L;
        }

        return true;
    }

    private boolean onChangeTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 8L;
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ToolbarViewModel viewModel = this.viewModel;

        // These defaults are applied only when the matching mask is set, so a null model or
        // observable yields color 0, height 0 and null text.
        int backgroundColor = 0;
        int castVisibility = 0;
        float height = 0;
        String title = null;
        String customLogoUrl = null;
        int logoVisibility = 0;
        int titleVisibility = 0;

        // each observable has its own bit, 32 is the view model itself
        if ((dirtyFlags & 255L) != 0L) {
            // 161 is 128|32|1: a full invalidation, a new model or a color change. Example: a
            // title-only change leaves dirtyFlags at 8, which fails this mask but passes 168 =
            // 128|32|8 below.
            if ((dirtyFlags & 161L) != 0L) {
                ObservableInt colorRes = null;

                if (viewModel != null) {
                    colorRes = viewModel.getBackgroundColorRes();
                }

                // Registering the current observable, or null, under id 0 replaces any earlier
                // one, so a swapped model stops delivering changes from its old observable.
                this.updateRegistration(0, colorRes);

                if (colorRes != null) {
                    backgroundColor = colorRes.get();
                }
            }

            if ((dirtyFlags & 162L) != 0L) {
                ObservableBoolean cast = null;

                if (viewModel != null) {
                    cast = viewModel.isCastVisible();
                }

                this.updateRegistration(1, cast);
                boolean isVisible = false;

                if (cast != null) {
                    isVisible = cast.get();
                }

                // With no model or no observable, isVisible stays false before conversion.
                castVisibility = VisibilityUtils.visibilityIfVisible(isVisible);
            }

            if ((dirtyFlags & 164L) != 0L) {
                ObservableFloat heightDp = null;

                if (viewModel != null) {
                    heightDp = viewModel.getCustomLogoHeightInDp();
                }

                this.updateRegistration(2, heightDp);

                if (heightDp != null) {
                    height = heightDp.get();
                }
            }

            if ((dirtyFlags & 168L) != 0L) {
                ObservableField<String> titleObservable = null;

                if (viewModel != null) {
                    titleObservable = viewModel.getTitle();
                }

                this.updateRegistration(3, titleObservable);

                if (titleObservable != null) {
                    title = titleObservable.get();
                }
            }

            if ((dirtyFlags & 176L) != 0L) {
                ObservableField<String> stringObservable = null;

                if (viewModel != null) {
                    stringObservable = viewModel.getCustomLogoUrl();
                }

                this.updateRegistration(4, stringObservable);

                if (stringObservable != null) {
                    customLogoUrl = stringObservable.get();
                }
            }

            if ((dirtyFlags & 224L) != 0L) {
                ObservableBoolean logoVisible = null;

                if (viewModel != null) {
                    logoVisible = viewModel.isLogoVisible();
                }

                this.updateRegistration(6, logoVisible);
                boolean isLogoVisible = false;

                if (logoVisible != null) {
                    isLogoVisible = logoVisible.get();
                }

                // Both views take their visibility from the same logoVisible flag: the title
                // through visibilityIfGone and the logo through visibilityIfVisible.
                titleVisibility = VisibilityUtils.visibilityIfGone(isLogoVisible);
                logoVisibility = VisibilityUtils.visibilityIfVisible(isLogoVisible);
            }
        }

        // The view updates repeat the masks of the read blocks above, so each view is written only
        // when its value was just recomputed.
        if ((dirtyFlags & 161L) != 0L) {
            this.divider.setBackgroundColor(backgroundColor);
        }

        if ((dirtyFlags & 162L) != 0L) {
            this.shadow.setVisibility(castVisibility);
            this.castButton.setVisibility(castVisibility);
        }

        if ((dirtyFlags & 224L) != 0L) {
            this.logoImage.setVisibility(logoVisibility);
            this.titleView.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 176L) != 0L) {
            // logoImage is updated under three separate masks: 224 for visibility, 176 for the URL
            // and 164 for the height.
            ViewBindingAdapters.setLowResImage(this.logoImage, customLogoUrl);
        }

        if ((dirtyFlags & 164L) != 0L) {
            ViewBindingAdapters.setHeightDp(this.logoImage, height);
        }

        if ((dirtyFlags & 168L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only the toolbar view model id is accepted; any other id returns false.
        boolean b = true;

        if (CharCodes.toolbarViewModel == variableId) {
            this.setViewModel((ToolbarViewModel) value);
        } else {
            b = false;
        }

        return b;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 128 alone passes every mask in executeBindings.
            this.dirtyFlags = 128L;
        }

        requestRebind();
    }

    public void setViewModel(@Nullable ToolbarViewModel viewModel) {
        // The model is registered before it is stored so that its own notifications reach
        // onChangeViewModel; passing null unregisters id 5.
        this.updateRegistration(5, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        // Observers of this binding learn of the new model before the rebind is queued.
        this.notifyPropertyChanged(CharCodes.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls: 0 color, 1 cast, 2 height, 3 title, 4
        // URL, 5 model, 6 logo visible. Each cast expects that id to hold only that observable
        // type.
        switch (localFieldId) {
            case 0:
                return this.onChangeBackgroundColor((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeCastVisible((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeCustomLogoHeight((ObservableFloat) object, fieldId);
            case 3:
                return this.onChangeTitle((ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangeCustomLogoUrl((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeViewModel((ToolbarViewModel) object, fieldId);
            case 6:
                return this.onChangeLogoVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private ToolbarBinding5(DataBindingComponent component, View v, Object[] objects) {
        // 7 is the number of local field ids (0 to 6) used by updateRegistration; the six mapped
        // views are cast to the parent's parameter types.
        super(component, v, 7, (ConstraintLayout) objects[0], (View) objects[1], (View) objects[5], (MediaRouteButton) objects[4], (TouTvHighResolutionImageView) objects[3], (TextView) objects[2]);

        // Each mapped view's lookup tag is cleared once the view is held in a field.
        this.container.setTag(null);
        this.divider.setTag(null);
        this.shadow.setTag(null);
        this.castButton.setTag(null);
        this.logoImage.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(v);
        this.invalidateAll();
    }
}
