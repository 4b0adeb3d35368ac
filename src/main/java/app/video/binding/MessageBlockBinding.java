/*
 * Declares the message block binding: final references to a button and a MessageBlockLayout, and
 * static helpers that inflate the layout through data binding.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.tou.android.video.LayoutIds;
import ott.android.component.dialog.views.MessageBlockLayout;

public abstract class MessageBlockBinding extends ViewDataBinding {
    public final Button button;
    public final MessageBlockLayout messageBlock;

    protected MessageBlockBinding(Object obj, View view, int i, Button button, MessageBlockLayout messageBlockLayout) {
        super(obj, view, i);
        this.button = button;
        this.messageBlock = messageBlockLayout;
    }

    public static MessageBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component, which is null unless one was installed through
        // DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates LayoutIds.messageBlock and casts the binding it produces; attachToParent
        // decides whether the root joins viewGroup.
        return (MessageBlockBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.messageBlock, viewGroup, attachToParent, obj);
    }
}
