/*
 * Holds typed references to the views of a card layout: the card itself, its content and footer
 * containers, a thumbnail image, and sixteen ViewStubProxy wrappers for optional parts that are
 * inflated only on demand. A subclass finds these views and passes them to the protected
 * constructor in a fixed order. It then drives binding through the ViewDataBinding base class.
 * Every reference is final, so it cannot change once the constructor has run.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardContentBinding extends ViewDataBinding {
    /**
     * Each ViewStubProxy wraps a ViewStub whose layout may not exist yet, and its getBinding()
     * stays null until the stub is inflated, so callers check for null before using it.
     */
    public final androidx.databinding.ViewStubProxy titleStub;
    public final androidx.cardview.widget.CardView card;
    public final androidx.databinding.ViewStubProxy subtitleStub;
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final androidx.databinding.ViewStubProxy ratingStub;
    public final androidx.databinding.ViewStubProxy descriptionStub;
    public final android.widget.ImageView thumbnail;
    public final androidx.databinding.ViewStubProxy badgeStub;
    public final androidx.databinding.ViewStubProxy timeStub;
    public final androidx.databinding.ViewStubProxy liveStub;
    public final androidx.databinding.ViewStubProxy closedCaptionStub;
    public final androidx.databinding.ViewStubProxy videoStub;
    public final androidx.databinding.ViewStubProxy progressStub;
    public final androidx.databinding.ViewStubProxy infoStub;
    public final androidx.databinding.ViewStubProxy playStub;
    public final androidx.databinding.ViewStubProxy durationStub;
    public final androidx.databinding.ViewStubProxy statusStub;
    public final androidx.databinding.ViewStubProxy iconStub;
    public final androidx.databinding.ViewStubProxy overlayStub;
    /**
     * footer and content are both ConstraintLayout, so only their argument position tells them
     * apart.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout footer;
    /**
     * Arguments map to fields only by position, and most of them share the ViewStubProxy type.
     * Swapping two of them still compiles but stores a view under the wrong name. The root view
     * and local field count go to the base class before any field is set.
     */
    protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.databinding.ViewStubProxy titleStub,
        androidx.cardview.widget.CardView card, androidx.databinding.ViewStubProxy subtitleStub,
        androidx.constraintlayout.widget.ConstraintLayout content, androidx.databinding.ViewStubProxy ratingStub,
        androidx.databinding.ViewStubProxy descriptionStub, android.widget.ImageView thumbnail,
        androidx.databinding.ViewStubProxy badgeStub, androidx.databinding.ViewStubProxy timeStub,
        androidx.databinding.ViewStubProxy liveStub, androidx.databinding.ViewStubProxy closedCaptionStub,
        androidx.databinding.ViewStubProxy videoStub, androidx.databinding.ViewStubProxy progressStub,
        androidx.databinding.ViewStubProxy infoStub, androidx.databinding.ViewStubProxy playStub,
        androidx.databinding.ViewStubProxy durationStub, androidx.databinding.ViewStubProxy statusStub,
        androidx.databinding.ViewStubProxy iconStub, androidx.databinding.ViewStubProxy overlayStub,
        androidx.constraintlayout.widget.ConstraintLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleStub = titleStub;
        this.card = card;
        this.subtitleStub = subtitleStub;
        this.content = content;
        this.ratingStub = ratingStub;
        this.descriptionStub = descriptionStub;
        this.thumbnail = thumbnail;
        this.badgeStub = badgeStub;
        this.timeStub = timeStub;
        this.liveStub = liveStub;
        this.closedCaptionStub = closedCaptionStub;
        this.videoStub = videoStub;
        this.progressStub = progressStub;
        this.infoStub = infoStub;
        this.playStub = playStub;
        this.durationStub = durationStub;
        this.statusStub = statusStub;
        this.iconStub = iconStub;
        this.overlayStub = overlayStub;
        this.footer = footer;
    }
}
