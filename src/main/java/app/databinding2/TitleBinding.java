/*
 * Abstract binding for a layout with one Material title text view and a Message view model. Its
 * static helpers inflate the AppResourceIds.title layout through ViewDataBinding.inflateInternal,
 * and the concrete binding supplies setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.content.model.Message;
import app.resources3.AppResourceIds;

public abstract class TitleBinding extends ViewDataBinding {

    protected Message viewModel;
    public final MaterialTextView titleText;


    protected TitleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                           final MaterialTextView MaterialTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = MaterialTextView;
    }

    public static TitleBinding inflate(final LayoutInflater inflater,
                                       final ViewGroup root, final boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need not pass one.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBinding inflateWithComponent(final LayoutInflater inflater,
                                                    final ViewGroup root, final boolean attachToRoot, final Object component) {
        // The cast assumes the binding created for AppResourceIds.title is a TitleBinding; any
        // other binding class makes it throw ClassCastException.
        return (TitleBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.title, root, attachToRoot, component);
    }

    public abstract void setViewModel(final Message ViewModel);
}
