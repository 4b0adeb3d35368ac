/*
 * Keeps the two dialog views as final fields, which the constructor fills once. It inflates the
 * layout with id DialogLayoutIds.OTT_DIALOG_SPLASH through ViewDataBinding.inflateInternal. The
 * shorter inflate supplies DataBindingUtil's default component to the longer one, which casts the
 * result to MessageBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ott.android.component.dialog.views.MessageBlockLayout;

import app.dialog.DialogLayoutIds;

/**
 * Views of the message dialog layout (MessageDialog): the message block and a view under it that the dialog may hide.
 */
public abstract class MessageBinding extends ViewDataBinding {
    public final View dialogExtraView;
    public final MessageBlockLayout dialogMessageBlock;

    protected MessageBinding(Object obj, View view, int i, View dialogExtraView, MessageBlockLayout dialogMessageBlock) {
        super(obj, view, i);
        this.dialogExtraView = dialogExtraView;
        this.dialogMessageBlock = dialogMessageBlock;
    }

    public static MessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Serves callers that pass their own binding component; attachToParent decides whether the
     * inflated root is added to viewGroup.
     */
    @Deprecated
    public static MessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (MessageBinding) ViewDataBinding.inflateInternal(layoutInflater, DialogLayoutIds.OTT_DIALOG_SPLASH, viewGroup, attachToParent, obj);
    }
}
