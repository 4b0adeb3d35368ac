/*
 * Declares an abstract data binding for the dialog layout with two bound variables, a UrlCallback
 * and a sub-genre cell model, and inflates that layout through the library's internal inflater.
 * The setters are abstract, so a concrete subclass must store into the protected fields that the
 * getters read.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.browse.menu.BrowseCellModel;
import app.resources3.AppResourceIds;
import app.sponsor.UrlCallback;

public abstract class DialogBinding extends ViewDataBinding {

    protected UrlCallback viewModelOne;

    protected BrowseCellModel.BrowseSubGenreCellModel viewModelTwo;


    protected DialogBinding(Object dataBindingComponent, View root, int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);
    }


    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static DialogBinding inflate(LayoutInflater layoutInflater) {
        return inflateInternal(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DialogBinding inflateInternal(LayoutInflater layoutInflater, Object dataBindingComponent) {
        return (DialogBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.layoutDialog, null, false, dataBindingComponent);
    }


    public abstract void setViewModelOne(UrlCallback viewModelOne);
    public UrlCallback getViewModelOne() { return viewModelOne; }


    public abstract void setViewModelTwo(BrowseCellModel.BrowseSubGenreCellModel viewModelTwo);
    public BrowseCellModel.BrowseSubGenreCellModel getViewModelTwo() { return viewModelTwo; }

}
