/*
 * Abstract data-binding base for a subscription layout that holds an UnderlineTextView, a
 * constraint Flow helper, a genre cell model and a UrlCallback. The static inflate methods build
 * it from the baseSubscription layout resource without a parent. The getters return only what a
 * subclass's setter has stored in the protected fields.
 */
package app.databinding2;

import app.browse.menu.BrowseCellModel.BrowseGenreCellModel;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.browse.menu.BrowseCellModel;
import app.resources3.AppResourceIds;
import app.sponsor.UrlCallback;
import tv.tou.android.shared.views.widgets.UnderlineTextView;

public abstract class BaseSubscriptionBinding extends ViewDataBinding {
    /**
     * These constants hold string resource ids, not text, so they must be resolved through a
     * Context before display.
     */
    public static final int infoTitle = tv.tou.android.R.string.info_title;
    public static final int infoMessage = tv.tou.android.R.string.info_message;
    public static final int buttonText = tv.tou.android.R.string.button_text;
    public static final int title = tv.tou.android.R.string.title;
    public static final int message = tv.tou.android.R.string.message;
    protected BrowseGenreCellModel errorViewModel;

    public final UnderlineTextView underlineText;
    public final Flow flowView;
    protected BrowseCellModel.BrowseGenreCellModel errorModel;
    protected UrlCallback headerModel;

    protected BaseSubscriptionBinding(Object object, View view, int n, UnderlineTextView underlineText, Flow flow) {
        super(object, view, n);
        this.underlineText = underlineText;
        this.flowView = flow;
    }

    @NonNull
    public static BaseSubscriptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes the component set app-wide through DataBindingUtil, which is null when none has
        // been set.
        return BaseSubscriptionBinding.inflateInternal(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseSubscriptionBinding inflateInternal(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // A null parent with attachToRoot false returns a tree that is not attached, so the caller
        // must add the root view itself.
        return ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.baseSubscription, null, false, object);
    }

    public abstract void setErrorViewModel(@Nullable BrowseCellModel.BrowseGenreCellModel model);
    public BrowseCellModel.BrowseGenreCellModel getErrorViewModel() { return errorViewModel; }

    /**
     * Both setters are abstract, so a subclass has to assign headerModel or errorViewModel for
     * these getters to see the value.
     */
    public abstract void setHeaderViewModel(@Nullable UrlCallback callback);
    public UrlCallback getHeaderViewModel() { return headerModel; }
}
