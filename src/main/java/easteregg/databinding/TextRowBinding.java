/*
 * Abstract binding for a text row that exposes an indicator view, a MaterialTextView title and a
 * LinearLayout container as public final fields, plus a protected EndpointSwitchViewModel for
 * subclasses.
 */
package easteregg.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.easteregg2.EndpointSwitchViewModel;

public abstract class TextRowBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setViewModel.
     */
    protected EndpointSwitchViewModel viewModel;
    public final View indicator;
    public final MaterialTextView title;
    public final LinearLayout container;

    protected TextRowBinding(Object bindingComponent, View root, int localFieldId
            , View indicator
            , MaterialTextView title
            , LinearLayout container
            ) {
        super(bindingComponent, root, localFieldId);
        this.indicator = indicator;
        this.title = title;
        this.container = container;
    }
}
