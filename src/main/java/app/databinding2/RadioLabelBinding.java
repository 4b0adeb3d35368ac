package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the ott_my_account_content_tab_item layout: a radio button root with one
 * variable, label.
 */
public abstract class RadioLabelBinding extends ViewDataBinding {

    protected String label;

    protected RadioLabelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLabel(String label);
    public String getLabel() { return label; }
}
