/*
 * Keeps the views of an inflated dialog layout as final fields, which the constructor sets once.
 * It also inflates that layout through ViewDataBinding.inflateInternal using the layout id
 * DialogLayoutIds.OTT_DIALOG. The three-argument inflate passes DataBindingUtil's default
 * component on to the four-argument one, which casts the result to this type, so the inflated
 * layout must yield an ImageMessageBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.Group;
import ott.android.component.dialog.views.MessageBlockLayout;

import app.dialog.DialogLayoutIds;

/**
 * Views of the image message dialog layout (ImageMessageDialog): an image with its group, the message block and a view under it that the dialog may hide.
 */
public abstract class ImageMessageBinding extends ViewDataBinding {
    public final View dialogExtraView;
    public final View dialogImage;
    public final Group dialogImageGroup;
    public final MessageBlockLayout dialogMessageBlock;

    /**
     * The root view, the binding component and i go to ViewDataBinding unchanged, and the four
     * views are stored as given.
     */
    protected ImageMessageBinding(Object obj, View view, int i, View dialogExtraView, View dialogImage, Group dialogImageGroup, MessageBlockLayout dialogMessageBlock) {
        super(obj, view, i);
        this.dialogExtraView = dialogExtraView;
        this.dialogImage = dialogImage;
        this.dialogImageGroup = dialogImageGroup;
        this.dialogMessageBlock = dialogMessageBlock;
    }

    public static ImageMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ImageMessageBinding) ViewDataBinding.inflateInternal(layoutInflater, DialogLayoutIds.OTT_DIALOG, viewGroup, attachToParent, obj);
    }
}
