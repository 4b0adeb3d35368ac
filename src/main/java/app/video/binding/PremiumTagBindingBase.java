/*
 * Base for the recommendation-row binding: it holds the row's four views and the bound
 * RecommendationItem, and its static inflate methods inflate LayoutIds.recommendation_item and
 * return the binding created for it.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ott.android.core.ui.widgets.PremiumTagView;
import app.recommendation.RecommendationItem;
import tv.tou.android.video.LayoutIds;

public abstract class PremiumTagBindingBase extends ViewDataBinding {

    public final ImageView iconView;
    public final PremiumTagView premiumTag;
    /**
     * Set by the subclass's setPremiumTagState and returned by getPremiumTagState; it is null
     * until set.
     */
    protected RecommendationItem item;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView labelText;

    protected PremiumTagBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView, PremiumTagView premiumTag, ConstraintLayout rootLayout, MaterialTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.premiumTag = premiumTag;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static PremiumTagBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean isAttached) {
        return inflate(inflater, root, isAttached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PremiumTagBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean isAttached, Object bindingComponent) {
        // isAttached decides whether the inflated view is added to root. The result is cast to
        // this type, so the layout must produce a PremiumTagBindingBase subclass.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.recommendation_item, root, isAttached, bindingComponent);
    }

    public abstract void setPremiumTagState(RecommendationItem viewModel);
    public RecommendationItem getPremiumTagState() { return item; }
}
