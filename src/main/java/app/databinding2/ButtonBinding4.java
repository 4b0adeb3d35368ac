/*
 * Abstract data-binding holder for a layout with a single Button. It carries a ClickListener and a
 * ViewData view model as binding variables. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LayoutIds.actionButton, and the three-argument form passes
 * the default DataBindingComponent. The getters read protected fields that stay null until a
 * concrete binding's setter assigns them.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.seasons.ClickListener;
import resources.LayoutIds;
import ott.show.state.ViewData;

public abstract class ButtonBinding4 extends ViewDataBinding {

    public final Button button;

    protected ClickListener listener;

    protected ViewData viewModel;

    protected ButtonBinding4(Object obj, View view, int i, Button button) {
        super(obj, view, i);
        this.button = button;
    }

    /**
     * The boolean is passed through as the attach-to-parent flag for viewGroup.
     */
    public static ButtonBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ButtonBinding4) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.actionButton, viewGroup, z, obj);
    }

    public abstract void setViewModel(ViewData viewData);
    public ViewData getViewModel() { return viewModel; }

    public abstract void setListener(ClickListener clickListener);
    public ClickListener getListener() { return listener; }
}
