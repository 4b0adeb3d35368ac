/*
 * Binds the alert banner (a colour bar, an icon, a title, a paragraph and a call-to-action button)
 * to the view model held in the parent's viewModel field. Setting a view model, a change in any
 * observed flow and invalidateAll each set a bit in dirtyFlags and ask for a rebind.
 * executeBindings then takes the flags under the lock, re-registers every flow under its field id
 * and copies each flow's current value into its view. The two click listeners read the view model
 * when the click happens, so a later view model needs no new listeners.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

import app.resources3.CharCodes;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;

/**
 * Binds layout/auxiliary_alert_0 to a PlaceholderViewModel. Its nine state flows are observed as
 * local fields 0 to 8; any change, a new view model or invalidateAll rebinds the whole banner.
 */
public class AuxiliaryAlertBinding extends AlertViewModel {

    /**
     * Passed to the parent as the local field count; onFieldChange also uses it to reject any id
     * outside 0 to 8.
     */
    private static final int FIELD_COUNT = 9;

    /** Bit 1 is a flow change, 2 a new view model and 4 a full rebind. */
    private long dirtyFlags = -1L;

    private final View barView;
    private final ImageView iconView;
    private final MaterialTextView titleView;
    private final MaterialTextView paragraphView;

    public AuxiliaryAlertBinding(DataBindingComponent bindingComponent, View root) {
        // Maps six views: index 0 is the root, 1 to 4 are the bar, icon, title and paragraph, and
        // 5 is the call-to-action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private AuxiliaryAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT, (MaterialButton) bindings[5]);
        this.barView = (View) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.titleView = (MaterialTextView) bindings[3];
        this.paragraphView = (MaterialTextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Tags are cleared once the views are found.
        this.barView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.paragraphView.setTag(null);
        this.auxiliaryCta.setTag(null);
        // While no view model is set, a click does nothing.
        this.auxiliaryCta.setOnClickListener(view -> {
            PlaceholderViewModel current = this.viewModel;
            if (current != null) {
                current.getCtaOnClick().invoke();
            }
        });
        // The paragraph's click action is optional: a null action, or no view model, makes the
        // click a no-op.
        this.paragraphView.setOnClickListener(view -> {
            PlaceholderViewModel current = this.viewModel;
            Function0<Unit> onClick = current != null ? current.getParagraphOnClick() : null;
            if (onClick != null) {
                onClick.invoke();
            }
        });
        setRootTag(root);
        // Runs last, once every view field is assigned, so the first binding pass fills all views.
        invalidateAll();
    }

    @Override
    public void setViewModel(PlaceholderViewModel viewModel) {
        // The field is written outside the lock and only the dirty bit is set under it;
        // requestRebind then schedules executeBindings, which reads the field.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller the variable is not handled
        // here.
        if (CharCodes.VIEW_MODEL != variableId) {
            return false;
        }
        setViewModel((PlaceholderViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping the other pending bits; nothing is lost, because
            // any nonzero value leads to the same full rebind.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field id from 0 to 8 marks the binding dirty and returns true.
        if (localFieldId < 0 || localFieldId >= FIELD_COUNT) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing under one lock means a flow change that arrives during this pass
        // sets a fresh bit and asks for another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if (flags == 0L) {
            return;
        }
        PlaceholderViewModel current = this.viewModel;
        StateFlow<String> title = current != null ? current.getTitleState() : null;
        StateFlow<CharSequence> paragraph = current != null ? current.getParagraphText() : null;
        StateFlow<String> cta = current != null ? current.getCtaState() : null;
        StateFlow<Drawable> icon = current != null ? current.getIconState() : null;
        StateFlow<Drawable> ctaIcon = current != null ? current.getCtaIconObservable() : null;
        StateFlow<Integer> barColor = current != null ? current.getBarColorState() : null;
        StateFlow<Integer> titleColor = current != null ? current.getTitleColorState() : null;
        StateFlow<Boolean> paragraphVisible = current != null ? current.getParagraphVisibleState() : null;
        StateFlow<MovementMethod> paragraphMovement = current != null ? current.getParagraphMovementObservable() : null;
        // Each flow is registered under the field id it is observed by, 0 to 8; adding a tenth
        // flow also means raising FIELD_COUNT, or onFieldChange will ignore its changes.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, title);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, paragraph);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, cta);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, icon);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, ctaIcon);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, barColor);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, titleColor);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 7, paragraphVisible);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 8, paragraphMovement);

        this.titleView.setText(title != null ? title.getValue() : null);
        // The title and bar colours change only when their flows exist; without a view model the
        // views keep their last colour, while text and icons are cleared to null.
        if (titleColor != null) {
            // safeUnbox turns a null Integer into 0.
            this.titleView.setTextColor(safeUnbox(titleColor.getValue()));
        }
        this.paragraphView.setText(paragraph != null ? paragraph.getValue() : null);
        this.paragraphView.setMovementMethod(paragraphMovement != null ? paragraphMovement.getValue() : null);
        // The paragraph is shown only when the flow exists and holds true; a null value unboxes to
        // false and hides it.
        boolean showParagraph = paragraphVisible != null && safeUnbox(paragraphVisible.getValue());
        this.paragraphView.setVisibility(showParagraph ? View.VISIBLE : View.GONE);
        this.iconView.setImageDrawable(icon != null ? icon.getValue() : null);
        if (barColor != null) {
            this.barView.setBackgroundColor(safeUnbox(barColor.getValue()));
        }
        String ctaText = cta != null ? cta.getValue() : null;
        this.auxiliaryCta.setText(ctaText);
        this.auxiliaryCta.setIcon(ctaIcon != null ? ctaIcon.getValue() : null);
    }
}
