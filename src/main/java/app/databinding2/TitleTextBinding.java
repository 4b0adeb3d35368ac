/*
 * Abstract binding for a title block that holds a nested text-pair binding as the header, a
 * TextRowBinding for the details state and a title TextView. It also has protected text1, text2
 * and item fields, whose three abstract setters a concrete binding must provide.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.feed.LiveEventPlayUIState;
import app.ui.binding.TextRowBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextPairBinding2 header;
    @NonNull
    public final TextRowBinding detailsState;
    @NonNull
    public final TextView titleView;
    protected String text1;
    protected String text2;
    protected LiveEventPlayUIState itemModel;

    /**
     * i is the local field count passed to ViewDataBinding.
     */
    protected TitleTextBinding(Object obj, View view, int i, TextPairBinding2 header2, TextRowBinding detailsState, TextView titleView) {
        super(obj, view, i);
        this.header = header2;
        this.detailsState = detailsState;
        this.titleView = titleView;
    }

    public abstract void setTitle(String str);

    public abstract void setText2(String str);

    public abstract void setItem(LiveEventPlayUIState liveEventPlayUIState);
}
