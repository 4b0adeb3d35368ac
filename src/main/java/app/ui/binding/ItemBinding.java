/*
 * Holds the nine views of a show card as public final fields, each set once by the constructor
 * from views a subclass finds by id; it binds no data of its own. The local field count goes
 * straight through to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ott.android.component.shared.views.widgets.BadgeView;
import ott.android.core.ui.widgets.PremiumTagView;

/**
 * Views of the card_show layout, which ProfileBadgeBinding maps by id.
 */
public abstract class ItemBinding extends ViewDataBinding {

    public final BadgeView badge;

    public final TextView infoText;

    public final ShapeableImageView image;

    public final PremiumTagView premiumTag;

    public final TextView captionText;

    public final Group contentGroup;

    public final ImageView iconImage;

    public final TextView labelText;

    public final View overlayView;

    /**
     * The argument order must match the order in which a subclass passes its cast views; infoText,
     * captionText and labelText are all TextViews, so two of them could be swapped without a
     * compile error.
     */
    protected ItemBinding(Object bindingComponent, View root, int localFieldCount, BadgeView badge, TextView infoText,
            ShapeableImageView image, PremiumTagView premiumTag, TextView captionText, Group contentGroup,
            ImageView iconImage, TextView labelText, View overlayView) {
        super(bindingComponent, root, localFieldCount);
        this.badge = badge;
        this.infoText = infoText;
        this.image = image;
        this.premiumTag = premiumTag;
        this.captionText = captionText;
        this.contentGroup = contentGroup;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.overlayView = overlayView;
    }
}
