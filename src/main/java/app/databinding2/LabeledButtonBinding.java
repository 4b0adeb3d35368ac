/*
 * Abstract binding base for a layout with one MaterialButton, exposing a label string and a
 * focus-change listener as bound variables. Subclasses implement the two setters and store into
 * the protected fields that the getters return. The inflate methods build it from the
 * labeledButton layout, and the three-argument form passes the library's default component.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

public abstract class LabeledButtonBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton button;

    /**
     * Null until a subclass's setFocusListener stores a listener; getFocusListener returns this
     * field.
     */
    protected android.view.View.OnFocusChangeListener focusListener;

    /**
     * Null until a subclass's setLabel stores a value; getLabel returns this field.
     */
    protected java.lang.String label;

    protected LabeledButtonBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, com.google.android.material.button.MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setFocusListener(android.view.View.OnFocusChangeListener focusListener);
    public android.view.View.OnFocusChangeListener getFocusListener() { return focusListener; }

    public abstract void setLabel(java.lang.String label);
    public java.lang.String getLabel() { return label; }

    public static LabeledButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LabeledButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot, Object component) {
        // The cast holds only while the labeledButton layout inflates to a LabeledButtonBinding
        // subclass.
        return (LabeledButtonBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.labeledButton, root, attachToRoot, component);
    }

}
