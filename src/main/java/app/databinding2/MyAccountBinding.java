/*
 * Abstract binding that exposes a logo image view and title and subtitle text views as public
 * final fields, plus a view-model slot that subclasses fill through setViewModel and callers read
 * back with getViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;

public abstract class MyAccountBinding extends ViewDataBinding {
    public final ImageView mLogo;
    protected OttMyAccountViewModel mViewModel;
    public final TextView mSubtitleText;
    public final TextView mTitleText;

    /**
     * The title view comes before the subtitle view in the parameter order, so generated
     * subclasses must pass them in that order.
     */
    protected MyAccountBinding(Object localFieldCount, View view, int rootView, ImageView mLogo, TextView mTitleText, TextView mSubtitleText) {
        super(localFieldCount, view, rootView);
        this.mLogo = mLogo;
        this.mTitleText = mTitleText;
        this.mSubtitleText = mSubtitleText;
    }

    /**
     * Implementations must store the argument in mViewModel, or getViewModel returns a stale or
     * null value.
     */
    public abstract void setViewModel(OttMyAccountViewModel attrValue);
    public OttMyAccountViewModel getViewModel() { return mViewModel; }
}
