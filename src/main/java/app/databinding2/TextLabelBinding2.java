/*
 * Abstract data-binding base that exposes only one TextView label and has no binding variables;
 * the constructor stores the view as given.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView label;

    protected TextLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
