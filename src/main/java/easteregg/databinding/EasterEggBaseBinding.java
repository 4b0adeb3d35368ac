/*
 * Base binding for the review screen. It holds the close image and title text views passed to its
 * constructor, plus the view model reference that the subclass sets and reads while binding and on
 * clicks.
 */
package easteregg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.appreview.EasterEggAppReviewViewModel;

public abstract class EasterEggBaseBinding extends ViewDataBinding {

    public final ImageView closeImage;
    public final TextView titleText;
    protected EasterEggAppReviewViewModel mViewModel;

	protected EasterEggBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                   ImageView closeImage, TextView titleText) {
    super(bindingComponent, view, localFieldCount);
    this.closeImage = closeImage;
    this.titleText = titleText;
	}
}
