/*
 * Abstract binding that holds the frame, page indicator, pager and card views of a page-indicator
 * layout as final fields for subclasses to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.tab.LeanbackViewPager;

import com.rd.PageIndicatorView;

public abstract class PageIndicatorBinding2 extends ViewDataBinding {
    
    public final FrameLayout frameLayout;
    public final PageIndicatorView pageIndicator;
    public final LeanbackViewPager viewPager;
    public final CardView cardView;
    
    /**
     * The what argument is forwarded as the ViewDataBinding count of observed local fields, and
     * the four views are stored as given.
     */
    protected PageIndicatorBinding2(Object element, View view, int what, FrameLayout frame, PageIndicatorView page, LeanbackViewPager pager, CardView card) {
        super(element,view,what);
        this.frameLayout=frame;
        this.pageIndicator=page;
        this.viewPager=pager;
        this.cardView=card;
    }
}
