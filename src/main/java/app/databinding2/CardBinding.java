/*
 * Holds the card_item layout's card, image, root layout and title views, plus its title and
 * subtitle values, and inflates that layout through data binding. Concrete subclasses supply the
 * setters that store the strings and update the views. The getters only read back what was last
 * stored, which is null before any set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

public abstract class CardBinding extends ViewDataBinding {

    public final CardView cardView;

    public final ImageView imageView;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    protected String subtitle;

    protected String title;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView titleView, ConstraintLayout rootLayout, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    /**
     * Abstract: a concrete subclass decides how the value reaches the views, and getSubtitle
     * returns only what that subclass stored in the field.
     */
    public abstract void setSubtitle(java.lang.String subtitle);
    public java.lang.String getSubtitle() { return subtitle; }

    public abstract void setTitle(java.lang.String title);
    public java.lang.String getTitle() { return title; }

    /**
     * Uses the component registered with DataBindingUtil as the default, so the binding adapters
     * in that component apply to the card's views.
     */
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding made for card_item derives from this class; otherwise
        // it throws ClassCastException.
        return (CardBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.card_item, root, attachToRoot, component);
    }
}
