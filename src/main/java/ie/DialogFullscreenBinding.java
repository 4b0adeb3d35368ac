/*
 * Data binding class for the fullscreen dialog layout. It keeps the layout's close button, image
 * and message block views as public fields. Both inflate overloads end in ViewDataBinding's
 * internal inflation of the layout named by DialogLayoutIds.
 */
package ie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ott.android.component.dialog.views.MessageBlockLayout;

import app.dialog.DialogLayoutIds;

/**
 * Views of the fullscreen dialog layout (FullscreenDialog): a close button, an image and the message block.
 */
public abstract class DialogFullscreenBinding extends ViewDataBinding {
    public final View dialogCloseButton;
    public final View dialogImage;
    public final MessageBlockLayout dialogMessageBlock;

    /**
     * obj, view and i go straight to ViewDataBinding; the three views are stored exactly as
     * passed.
     */
    protected DialogFullscreenBinding(Object obj, View view, int i, View dialogCloseButton, View dialogImage, MessageBlockLayout dialogMessageBlock) {
        super(obj, view, i);
        this.dialogCloseButton = dialogCloseButton;
        this.dialogImage = dialogImage;
        this.dialogMessageBlock = dialogMessageBlock;
    }

    /**
     * Uses the default binding component. attachToParent has the same meaning as in
     * LayoutInflater.inflate.
     */
    public static DialogFullscreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component in place of the default one that the three-argument
     * overload supplies.
     */
    @Deprecated
    public static DialogFullscreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast holds only because this layout id inflates to this binding type; with
        // attachToParent false, the root comes back unattached for the caller to add.
        return (DialogFullscreenBinding) ViewDataBinding.inflateInternal(layoutInflater, DialogLayoutIds.OTT_FULLSCREEN_DIALOG, viewGroup, attachToParent, obj);
    }
}
