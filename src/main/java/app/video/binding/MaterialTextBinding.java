/*
 * Base binding for a layout bound to a single MaterialTextView, exposed as a public final field
 * that is set once in the constructor.
 */
package app.video.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialTextBinding extends ViewDataBinding {

    public final MaterialTextView textView;

    protected MaterialTextBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
