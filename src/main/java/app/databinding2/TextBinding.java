/*
 * Abstract data-binding holder with one protected String variable for subclasses to bind; it
 * exposes no views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    protected String text;

    protected TextBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
