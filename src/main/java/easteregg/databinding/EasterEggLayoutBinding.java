/*
 * Declares the views of one large layout as public final fields and keeps the EasterEggViewModel
 * that a concrete subclass binds them to. The single constructor passes the binding component,
 * root and local field count to ViewDataBinding and stores every other argument in a field.
 * setViewModel is abstract, so storing the model and requesting a rebind fall to the subclass,
 * while getViewModel only returns what was stored.
 */
package easteregg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ott.android.feature.easteregg.EasterEggViewModel;

public abstract class EasterEggLayoutBinding extends ViewDataBinding {
    /**
     * These fields and those declared after the constructor are each assigned once in the
     * constructor; Java lets final fields be declared anywhere in the class body as long as every
     * constructor sets each one exactly once.
     */
    public final FrameLayout actionFrame;
    public final Button cancelButton;
    public final ImageView chevronImage;
    /**
     * Nineteen separator views, divider0 to divider18, declared here in text order (0, 1, 10 to
     * 18, then 2 to 9) but assigned in numeric order in the constructor.
     */
    public final View divider0;
    public final View divider1;
    public final View divider10;
    public final View divider11;
    public final View divider12;
    public final View divider13;
    public final View divider14;
    public final View divider15;
    public final View divider16;
    public final View divider17;
    public final View divider18;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final View divider7;
    public final View divider8;
    public final View divider9;
    public final RelativeLayout panelLayoutB;
    public final RelativeLayout panelLayoutC;
    public final RelativeLayout rightLayout;
    public final RelativeLayout rowLayoutA;
    public final RelativeLayout rowLayoutB;
    public final RelativeLayout rowLayoutC;
    public final RelativeLayout rowLayoutD;
    /**
     * Filled from the constructor parameter statusText2, not from a parameter named statusText.
     */
    public final TextView statusText;
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel hands back this same
     * reference.
     */
    protected EasterEggViewModel viewModel;

    /**
     * Subclasses pass views by position, so the argument order must match exactly. Many arguments
     * share a type, such as nineteen View dividers and many TextViews and RelativeLayouts, so
     * swapping two of them still compiles but binds the wrong view. Parameters ending in 2
     * (statusText2, chevronImage2, actionFrame2, panelLayoutB2, panelLayoutC2, cancelButton2) fill
     * the fields without that suffix.
     */
    protected EasterEggLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout headerLayout, RelativeLayout bodyLayout, RelativeLayout footerLayout, RelativeLayout leftLayout, RelativeLayout rightLayout, FrameLayout overlayFrame, FrameLayout contentFrame, RelativeLayout topRowLayout, RelativeLayout bottomRowLayout, View divider0, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, View divider9, View divider10, View divider11, View divider12, View divider13, View divider14, View divider15, View divider16, View divider17, View divider18, TextView titleText, ImageView iconImage, TextView subtitleText, SwitchCompat enableSwitch, TextView labelText, TextView valueText, Spinner modeSpinner, MaterialButton primaryButton, MaterialButton secondaryButton, TextView hintText, ImageView helpIcon, TextView statusText2, AppCompatSpinner localeSpinner, TextView nameText, ImageView avatarImage, TextView emailText, TextView phoneText, SwitchCompat notifySwitch, TextView detailText, ImageView chevronImage2, TextView summaryText, FrameLayout actionFrame2, MaterialButton submitButton, TextView errorText, ImageView warningIcon, TextView footnoteText, TextView captionText, ImageView badgeImage, TextView badgeText, RelativeLayout rowLayoutA, RelativeLayout rowLayoutB, RelativeLayout rowLayoutC, RelativeLayout rowLayoutD, TextView inputLabel, EditText inputField, TextView inputHint, RelativeLayout inputContainer, EditText secondaryInputField, RelativeLayout panelLayoutA, RelativeLayout panelLayoutB2, RelativeLayout panelLayoutC2, Button cancelButton2, FrameLayout footerFrame, LinearLayout actionRow, RelativeLayout bottomPanel) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for
        // registrations such as a view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.overlayFrame = overlayFrame;
        this.contentFrame = contentFrame;
        this.topRowLayout = topRowLayout;
        this.bottomRowLayout = bottomRowLayout;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.divider12 = divider12;
        this.divider13 = divider13;
        this.divider14 = divider14;
        this.divider15 = divider15;
        this.divider16 = divider16;
        this.divider17 = divider17;
        this.divider18 = divider18;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.enableSwitch = enableSwitch;
        this.labelText = labelText;
        this.valueText = valueText;
        this.modeSpinner = modeSpinner;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.hintText = hintText;
        this.helpIcon = helpIcon;
        this.statusText = statusText2;
        this.localeSpinner = localeSpinner;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.notifySwitch = notifySwitch;
        this.detailText = detailText;
        // chevronImage takes the parameter chevronImage2, and actionFrame on the next line takes
        // actionFrame2.
        this.chevronImage = chevronImage2;
        this.summaryText = summaryText;
        this.actionFrame = actionFrame2;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.warningIcon = warningIcon;
        this.footnoteText = footnoteText;
        this.captionText = captionText;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.rowLayoutA = rowLayoutA;
        this.rowLayoutB = rowLayoutB;
        this.rowLayoutC = rowLayoutC;
        this.rowLayoutD = rowLayoutD;
        this.inputLabel = inputLabel;
        this.inputField = inputField;
        this.inputHint = inputHint;
        this.inputContainer = inputContainer;
        this.secondaryInputField = secondaryInputField;
        this.panelLayoutA = panelLayoutA;
        // panelLayoutB and panelLayoutC come from parameters with the 2 suffix, while panelLayoutA
        // takes its parameter under the same name.
        this.panelLayoutB = panelLayoutB2;
        this.panelLayoutC = panelLayoutC2;
        // cancelButton takes cancelButton2; footerFrame, actionRow and bottomPanel take their
        // parameters under their own names.
        this.cancelButton = cancelButton2;
        this.footerFrame = footerFrame;
        this.actionRow = actionRow;
        this.bottomPanel = bottomPanel;
    }

    /**
     * Second block of view fields. Their declaration order differs from the parameter order, and
     * only the assignments in the constructor decide which argument fills each field.
     */
    public final TextView titleText;
    public final RelativeLayout headerLayout;
    public final TextView subtitleText;
    public final RelativeLayout bodyLayout;
    public final SwitchCompat enableSwitch;
    public final RelativeLayout footerLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final ImageView iconImage;
    public final Spinner modeSpinner;
    public final RelativeLayout leftLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final FrameLayout overlayFrame;
    public final TextView hintText;
    public final AppCompatSpinner localeSpinner;
    public final ImageView helpIcon;
    public final FrameLayout contentFrame;
    public final TextView nameText;
    public final ImageView avatarImage;
    public final TextView emailText;
    public final RelativeLayout topRowLayout;
    public final TextView phoneText;
    public final TextView detailText;
    public final SwitchCompat notifySwitch;
    public final RelativeLayout bottomRowLayout;
    public final TextView summaryText;
    public final TextView errorText;
    public final ImageView warningIcon;
    public final MaterialButton submitButton;
    public final TextView captionText;
    public final TextView footnoteText;
    public final TextView badgeText;
    public final ImageView badgeImage;
    public final TextView inputLabel;
    public final TextView inputHint;
    public final RelativeLayout inputContainer;
    public final EditText secondaryInputField;
    public final RelativeLayout panelLayoutA;
    public final FrameLayout footerFrame;
    public final LinearLayout actionRow;
    public final RelativeLayout bottomPanel;
    public final EditText inputField;

    /**
     * Subclasses implement this to store the model and schedule a rebind; this abstract class
     * never writes viewModel itself.
     */
    public abstract void setViewModel(EasterEggViewModel easterEggViewModel);
    /**
     * Returns the stored model reference, or null if no subclass has set one yet.
     */
    public EasterEggViewModel getViewModel() { return viewModel; }
}
