/*
 * Declares two MaterialTextView references and three nullable strings (title, subtitle and body)
 * that subclasses set through the abstract setters. Title and subtitle have getters, but body does
 * not. The constructor stores the two views a subclass passes in.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DualTextBinding extends ViewDataBinding {


    @NonNull
    public final MaterialTextView firstView;

    @NonNull
    public final MaterialTextView secondView;

    @Nullable
    protected String body;

    @Nullable
    protected String subtitle;

    @Nullable
    protected String title;

    public abstract void setTitle(@Nullable String title);
    public String getTitle() { return title; }

    public abstract void setSubtitle(@Nullable String subtitle);
    public String getSubtitle() { return subtitle; }

    public abstract void setBody(@Nullable String body);

    protected DualTextBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView firstView, MaterialTextView secondView) {
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
