/*
 * Declares the typed view fields and variable accessors for an inflated subscription card. Every
 * setter is left to a concrete subclass, which stores the value and schedules a rebind.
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
import app.browse.menu.CellBackground;
import app.content.model.ImageSize;
import app.resources3.AppResourceIds;

public abstract class SubscriptionCardBinding extends ViewDataBinding {
    /**
     * getTitle and getSubtitle return these fields, not mTitle or mSubtitle.
     */
    protected String subtitle;
    protected String title;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    protected CellBackground mCtaViewModel;
    protected String mSubtitle;
    protected ImageSize mTierInfo;
    protected String mTitle;
    public final TextView titleView;

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static SubscriptionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (SubscriptionCardBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.layoutSubscriptionCard, parent, attachToParent, component);
    }

    public abstract void setCtaViewModel(CellBackground cta);
    public CellBackground getCtaViewModel() { return mCtaViewModel; }

    public abstract void setTierInfo(ImageSize imageSize);
    public ImageSize getTierInfo() { return mTierInfo; }

    public abstract void setTitle(String title);
    public String getTitle() { return title; }

    /**
     * localFieldCount is passed straight to ViewDataBinding and sets how many observable local
     * fields the subclass can register.
     */
    protected SubscriptionCardBinding(Object component, View root, int localFieldCount, CardView cardView, ImageView imageView, TextView titleView, ConstraintLayout contentLayout) {

        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    public abstract void setSubtitle(String subtitle);
    public String getSubtitle() { return subtitle; }
}
