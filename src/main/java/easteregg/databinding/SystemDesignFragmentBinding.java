/*
 * Declares the view handles for the system design screen, namely an image button, a tab layout and
 * a ViewPager2, together with its EasterEggSystemDesignViewModel slot. It also creates instances
 * by inflating the layout. The three-argument inflate fills in the default binding component and
 * forwards to the four-argument overload, which passes EasterEggLayouts.systemDesignFragment to
 * inflateInternal. setViewModel is left to a concrete subclass.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ott.android.feature.easteregg.EasterEggLayouts;
import ott.android.feature.easteregg.systemdesign.EasterEggSystemDesignViewModel;

@SuppressWarnings("unchecked")
public abstract class SystemDesignFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    // variables
    protected EasterEggSystemDesignViewModel mViewModel;

    /**
     * _localFieldCount is how many observed objects the subclass tracks; the three views are
     * stored exactly as passed.
     */
    protected SystemDesignFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton imageButton
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind; until then mViewModel
     * is null, and getViewModel returns it unchanged.
     */
    public abstract void setViewModel(@Nullable EasterEggSystemDesignViewModel ViewModel);
    public EasterEggSystemDesignViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static SystemDesignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SystemDesignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, EasterEggLayouts.systemDesignFragment, root, attachToRoot, bindingComponent);
    }

}
