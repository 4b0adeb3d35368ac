/*
 * Abstract data-binding base for a category layout that exposes its images, texts, guidelines,
 * list and containers as public final fields, assigned once by the constructor from views the
 * subclass has located. Two bindable variables, a title-sponsor UI state and a category view
 * model, live in protected fields. Their setters are left to the generated subclass, and the
 * getters only read the fields. The static inflate methods build the binding from one fixed layout
 * resource and use the default binding component unless the caller passes one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.category.OttCategoryTitleSponsorUiState;
import com.syvetro.fx.widgets.ExpandableTextView;
import app.resources3.AppResourceIds;
import tv.tou.android.category.viewmodels.OttCategoryViewModel;

public abstract class OttCategoryBinding extends ViewDataBinding {
    public final ImageView background;
    public final View overlay;
    public final Guideline topGuideline;
    /**
     * Null until the subclass setter assigns it, because the constructor never sets it.
     */
    protected OttCategoryTitleSponsorUiState content;
    public final TextView label;
    public final Guideline bottomGuideline;
    public final RecyclerView recyclerView;
    public final Flow flow;
    public final ImageView icon;
    public final Barrier barrier;
    public final ExpandableTextView subtitle;
    public final ImageView image;
    public final LinearLayout detailsContainer;
    public final ImageView logo;
    /**
     * Also starts null; only the abstract setViewModel can assign it.
     */
    protected OttCategoryViewModel viewModel;
    public final ExpandableTextView description;
    public final LinearLayout tagsContainer;
    public final ImageView banner;
    public final TextView title;
    public final Guideline startGuideline;
    public final View divider;

    /**
     * The parameter order differs from the field declaration order, and each view is stored in the
     * field of the same name. A caller that swaps two same-typed arguments, such as two
     * ImageViews, would bind the wrong views without any error.
     */
    protected OttCategoryBinding(Object bindingComponent, View root, int localFieldCount, ImageView background, ImageView logo, ImageView icon, ImageView banner, View divider, Barrier barrier, ImageView image, TextView title, View overlay, ExpandableTextView description, Guideline startGuideline, RecyclerView recyclerView, LinearLayout detailsContainer, ExpandableTextView subtitle, LinearLayout tagsContainer, Flow flow, TextView label, Guideline topGuideline, Guideline bottomGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.logo = logo;
        this.icon = icon;
        this.banner = banner;
        this.divider = divider;
        this.barrier = barrier;
        this.image = image;
        this.title = title;
        this.overlay = overlay;
        this.description = description;
        this.startGuideline = startGuideline;
        this.recyclerView = recyclerView;
        this.detailsContainer = detailsContainer;
        this.subtitle = subtitle;
        this.tagsContainer = tagsContainer;
        this.flow = flow;
        this.label = label;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
    }

    public abstract void setContent(OttCategoryTitleSponsorUiState titleSponsorUiState);
    public OttCategoryTitleSponsorUiState getContent() { return content; }

    public abstract void setViewModel(OttCategoryViewModel ottCategoryViewModel);
    public OttCategoryViewModel getViewModel() { return viewModel; }

    /**
     * Fills in DataBindingUtil's default component; the boolean is passed through as
     * inflateInternal's attach-to-parent flag.
     */
    public static OttCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OttCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast only succeeds when the layout resource is bound to an OttCategoryBinding
        // subclass; otherwise it throws ClassCastException.
        return (OttCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.ottCategory, viewGroup, z, obj);
    }

}
