/*
 * Base binding for an app-bar toolbar with cancel and delete buttons. The buttons' click listeners
 * and enabled states are set through four abstract setters that a subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding3 extends ViewDataBinding {
    /**
     * Each listener and flag has two protected fields, one plain and one m-prefixed; which of them
     * gets written is decided only by the subclass.
     */
    protected android.view.View.OnClickListener cancelClickListener;
    /**
     * A boxed Boolean, so null is possible besides true and false, and unboxing a null value
     * throws NullPointerException.
     */
    protected java.lang.Boolean cancelEnabled;
    protected android.view.View.OnClickListener deleteClickListener;
    protected java.lang.Boolean deleteEnabled;

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final Button cancelButton;
    public final Button deleteButton;
    public final Toolbar toolbar;

    protected android.view.View.OnClickListener mCancelClickListener;
    protected Boolean mCancelEnabled;
    protected android.view.View.OnClickListener mDeleteClickListener;
    protected Boolean mDeleteEnabled;

    protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Toolbar toolbar, Button cancelButton, Button deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
    }

    /**
     * Abstract: this class declares no getters, so any stored value is read through the protected
     * fields.
     */
    public abstract void setCancelClickListener(android.view.View.OnClickListener cancelClickListener);

    public abstract void setDeleteClickListener(android.view.View.OnClickListener deleteClickListener);

    public abstract void setCancelEnabled(Boolean cancelEnabled);

    public abstract void setDeleteEnabled(Boolean deleteEnabled);
}
