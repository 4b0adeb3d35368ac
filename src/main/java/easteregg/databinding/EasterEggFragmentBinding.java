/*
 * Declares the typed view handles and view-model slot for the easter egg fragment layout, and
 * creates instances by inflating that layout. The three-argument inflate fills in the default
 * binding component and forwards to the four-argument overload. That overload passes the layout id
 * EasterEggLayouts.easterEggFragment to inflateInternal. A concrete subclass such as
 * EasterEggListFragmentBinding supplies the views through the protected constructor and implements
 * setViewModel.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.EasterEggLayouts;
import ott.android.feature.easteregg.EasterEggViewModel;

@SuppressWarnings("unchecked")
public abstract class EasterEggFragmentBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EasterEggLayoutBinding includedList;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    // variables
    protected EasterEggViewModel mViewModel;

    /**
     * _localFieldCount is how many observed objects the subclass tracks;
     * EasterEggListFragmentBinding passes 1 for its included list binding.
     */
    protected EasterEggFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView
        , TextView titleText
        , EasterEggLayoutBinding includedList
        , Guideline guidelineStart
        , Guideline guidelineEnd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.includedList = includedList;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
    }

    /**
     * Implementations store the model in mViewModel, mark it dirty and request a rebind;
     * mViewModel stays null until then.
     */
    public abstract void setViewModel(@Nullable EasterEggViewModel ViewModel);
    /**
     * Returns whatever setViewModel last stored, including null, without any check.
     */
    public EasterEggViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static EasterEggFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EasterEggFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, EasterEggLayouts.easterEggFragment, root, attachToRoot, bindingComponent);
    }

}
