/*
 * Abstract binding for the page headers layout. It exposes fourteen PageHeaderView fields and
 * fourteen TextView label fields. It also declares two bindable variables: a UrlCallback for
 * sponsor clicks and a header view model. The setters are abstract; the subclass stores into the
 * protected fields and schedules a rebind, and the getters return whatever was last stored. Static
 * inflate methods create the binding mapped to the system_design_page_headers layout.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sponsor.UrlCallback;
import ott.android.component.pageheader.PageHeaderView;
import ott.android.feature.easteregg.EasterEggLayouts;
import ott.android.feature.easteregg.systemdesign.pageheader.EasterEggSystemDesignPageHeaderComponentViewModel;

public abstract class SystemDesignPageHeadersBinding extends ViewDataBinding {

    @NonNull
    public final PageHeaderView pageHeader1;
    @NonNull
    public final TextView textLabel1;
    @NonNull
    public final TextView textLabel2;

    @NonNull
    public final PageHeaderView pageHeader2;

    @NonNull
    public final PageHeaderView pageHeader3;
    @NonNull
    public final TextView textLabel3;

    @NonNull
    public final TextView textLabel4;

    @NonNull
    public final PageHeaderView pageHeader4;
    @NonNull
    public final TextView textLabel5;

    @NonNull
    public final PageHeaderView pageHeader5;
    @NonNull
    public final TextView textLabel6;

    @NonNull
    public final TextView textLabel7;

    @NonNull
    public final PageHeaderView pageHeader6;
    @NonNull
    public final PageHeaderView pageHeader7;
    @NonNull
    public final TextView textLabel8;
    @NonNull
    public final TextView textLabel9;

    @NonNull
    public final PageHeaderView pageHeader8;
    @NonNull
    public final PageHeaderView pageHeader9;
    @NonNull
    public final TextView textLabel10;

    @NonNull
    public final PageHeaderView pageHeader10;
    @NonNull
    public final TextView textLabel11;

    @NonNull
    public final PageHeaderView pageHeader11;
    @NonNull
    public final TextView textLabel12;

    @NonNull
    public final TextView textLabel13;

    @NonNull
    public final PageHeaderView pageHeader12;
    @NonNull
    public final TextView textLabel14;

    @NonNull
    public final PageHeaderView pageHeader13;

    @NonNull
    public final PageHeaderView pageHeader14;
    /**
     * Stays null until the setter runs; a subclass passes it on to the headers' sponsor click
     * handling during binding.
     */
    @Nullable
    protected UrlCallback sponsorClickListener;

    /**
     * Source of the per-header state; stays null until set, and binding with it null gives the
     * headers null state.
     */
    @Nullable
    protected EasterEggSystemDesignPageHeaderComponentViewModel headerViewModel;
    /**
     * There are 28 views in total. The field order here does not follow the layout's slot order,
     * so a subclass must pass each view to its named parameter. A swap between views of the same
     * type would still compile.
     */
    protected SystemDesignPageHeadersBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                             final PageHeaderView pageHeader1, final TextView textLabel1, final TextView textLabel2,
                                             final PageHeaderView pageHeader2, final PageHeaderView pageHeader3,
                                             final TextView textLabel3, final TextView textLabel4, final PageHeaderView pageHeader4,
                                             final TextView textLabel5, final PageHeaderView pageHeader5, final TextView textLabel6,
                                             final TextView textLabel7, final PageHeaderView pageHeader6, final PageHeaderView pageHeader7,
                                             final TextView textLabel8, final TextView textLabel9, final PageHeaderView pageHeader8,
                                             final PageHeaderView pageHeader9, final TextView textLabel10,
                                             final PageHeaderView pageHeader10, final TextView textLabel11,
                                             final PageHeaderView pageHeader11, final TextView textLabel12,
                                             final TextView textLabel13, final PageHeaderView pageHeader12,
                                             final TextView textLabel14, final PageHeaderView pageHeader13,
                                             final PageHeaderView pageHeader14
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.pageHeader1 = pageHeader1;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.pageHeader2 = pageHeader2;
        this.pageHeader3 = pageHeader3;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.pageHeader4 = pageHeader4;
        this.textLabel5 = textLabel5;
        this.pageHeader5 = pageHeader5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.pageHeader6 = pageHeader6;
        this.pageHeader7 = pageHeader7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.pageHeader8 = pageHeader8;
        this.pageHeader9 = pageHeader9;
        this.textLabel10 = textLabel10;
        this.pageHeader10 = pageHeader10;
        this.textLabel11 = textLabel11;
        this.pageHeader11 = pageHeader11;
        this.textLabel12 = textLabel12;
        this.textLabel13 = textLabel13;
        this.pageHeader12 = pageHeader12;
        this.textLabel14 = textLabel14;
        this.pageHeader13 = pageHeader13;
        this.pageHeader14 = pageHeader14;
    }

    /**
     * The implementation must store the value in sponsorClickListener and request a rebind;
     * otherwise the getter and the views fall out of step.
     */
    public abstract void setSponsorClickListener(
            @Nullable
            UrlCallback sponsorClickListener);
    /**
     * Returns the last value given to the setter, or null before any call.
     */
    public UrlCallback getSponsorClickListener() { return sponsorClickListener; }

    /**
     * The implementation must store the value in headerViewModel and request a rebind so the
     * headers pick up the new states.
     */
    public abstract void setHeaderViewModel(
            @Nullable
             EasterEggSystemDesignPageHeaderComponentViewModel headerViewModel);
    /**
     * Returns the last value given to the setter, or null before any call.
     */
    public EasterEggSystemDesignPageHeaderComponentViewModel getHeaderViewModel() { return headerViewModel; }

    @NonNull
    public static SystemDesignPageHeadersBinding inflate(@NonNull
                                                                 final LayoutInflater inflater, @Nullable
                                                                 final ViewGroup root,
                                                         final boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SystemDesignPageHeadersBinding inflateWithComponent(@NonNull
                                                                              final LayoutInflater inflater,
                                                                      @Nullable
                                                                              final ViewGroup root,
                                                                      final boolean attachToRoot,
                                                                      @Nullable
                                                                              final Object component) {
        // inflateInternal inflates this layout id and returns its mapped binding. attachToRoot
        // only takes effect when root is non-null, as with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.system_design_page_headers, root, attachToRoot, component);
    }
}
