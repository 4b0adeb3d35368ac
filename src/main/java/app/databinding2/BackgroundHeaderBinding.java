/*
 * Abstract binding base that keeps the header view and the scroll view of an inflated layout in
 * public final fields, each assigned once by the constructor after the root reaches
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import ott.android.component.backgroundheader.BackgroundHeaderView;

public abstract class BackgroundHeaderBinding extends ViewDataBinding {

    public final BackgroundHeaderView header;
    public final ScrollView scrollView;

    protected BackgroundHeaderBinding(Object bindingComponent, View root, int localFieldCount, ScrollView scrollView, BackgroundHeaderView header) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.header = header;
    }

}
