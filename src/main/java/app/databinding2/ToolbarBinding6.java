/*
 * Declares the base binding for a toolbar layout. It holds the toolbar, logo, cast button and
 * title views, plus a click listener that a subclass stores and wires through setClickListener.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

public abstract class ToolbarBinding6 extends ViewDataBinding {

    public final Toolbar toolbar;

    public final ImageView logo;

    public final MediaRouteButton castButton;

    public final TextView title;

    /**
     * Null until setClickListener is called. getClickListener returns whatever was last stored.
     */
    protected View.OnClickListener clickListener;

    protected ToolbarBinding6(Object component, View root,
                              int fieldId,
                              Toolbar toolbar,
                              ImageView logo,
                              MediaRouteButton castButton,
                              TextView title) {
        // fieldId is passed through as the number of observable local ids the subclass uses.
        super(component, root, fieldId);

        this.toolbar = toolbar;
        this.logo = logo;
        this.castButton = castButton;
        this.title = title;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() { return clickListener; }

}
