/*
 * Base binding that holds four MaterialButton views, a divider, a message text view and a progress
 * bar, all passed in by a subclass constructor. It also holds a protected
 * EasterEggB2CToolsViewModel controller for subclasses to set and use. localFieldCount is
 * forwarded to ViewDataBinding and fixes how many observable fields a subclass can register.
 */
package easteregg.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import feature.easteregg.b2ctools.EasterEggB2CToolsViewModel;

public abstract class EasterEggButtonsBaseBinding extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final View divider;
    public final TextView messageText;
    public final ProgressBar progressBar;
    protected EasterEggB2CToolsViewModel mController;

	protected EasterEggButtonsBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                          MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton,
                                          View divider, TextView messageText, ProgressBar progressBar) {
    super(bindingComponent, view, localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.divider = divider;
    this.messageText = messageText;
    this.progressBar = progressBar;
	}
}
