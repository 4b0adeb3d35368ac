/*
 * Holds typed references to this layout's guidelines, texts and included bindings. They come
 * either from a subclass constructor or from inflate. The three-argument inflate supplies the
 * default data binding component and delegates to the four-argument one, which inflates the layout
 * by its resource id through ViewDataBinding.inflateInternal. getViewModel returns the protected
 * field as is, which is null until something stores a view model.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

/**
 * Holds the views of the subscription_marketing_amazon_fragment_tv layout. Four fields are bindings of included layouts
 * rather than views. Subclasses decide how setViewModel binds the view model.
 */
public abstract class SubscriptionTvBinding6 extends ViewDataBinding {

    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final FourLabelBinding progressHolder;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;
    public final QuadSlotBinding progressBar;
    public final TextButtonBinding cardView;
    public final DualTextBinding imageView;

    protected SubscriptionViewModelTv viewModel;

    /**
     * The parameters put guidelineStart before guidelineEnd, the reverse of the field order, so
     * callers must follow the parameter order. Every value is stored as given, with no null
     * checks.
     */
    protected SubscriptionTvBinding6(Object bindingComponent, View root, int localFieldIndex,
                                     Guideline guidelineStart, Guideline guidelineEnd, FourLabelBinding progressHolder,
                                     MaterialTextView titleText, MaterialTextView descriptionText, QuadSlotBinding progressBar,
                                     TextButtonBinding cardView, DualTextBinding imageView) {
        super(bindingComponent, root, localFieldIndex);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.progressHolder = progressHolder;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    /**
     * Uses DataBindingUtil's default component, so callers need not supply one. attachToParent has
     * the usual LayoutInflater meaning of adding the inflated root to container.
     */
    public static SubscriptionTvBinding6 inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionTvBinding6 inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // The cast holds only while subscription_marketing_amazon_fragment_tv produces this binding class. The component is
        // passed through unchanged.
        return (SubscriptionTvBinding6) ViewDataBinding.inflateInternal(inflater, AppResourceIds.subscription_marketing_amazon_fragment_tv, container, attachToParent, component);
    }

    public abstract void setViewModel(SubscriptionViewModelTv viewModel);
    public SubscriptionViewModelTv getViewModel() { return viewModel; }
}
