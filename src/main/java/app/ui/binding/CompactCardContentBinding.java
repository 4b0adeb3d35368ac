/*
 * Holds typed references to the views of a compact card: the card, its content and footer
 * containers, a thumbnail image and fifteen ViewStubProxy wrappers for optional parts inflated on
 * demand. Unlike the full card it has no overlay field, so its constructor takes one view fewer. A
 * subclass maps the views and hands them to the protected constructor, which stores each one in a
 * final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CompactCardContentBinding extends ViewDataBinding {
    /**
     * A ViewStubProxy holds a stub whose layout may not exist yet, and its getBinding() is null
     * until the stub inflates.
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
    /**
     * iconStub is the last stub parameter, directly before footer, and a subclass must pass views
     * in exactly this order.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout footer;
    /**
     * Fields are matched to arguments only by position, and most arguments share the ViewStubProxy
     * type, so swapping two of them compiles but stores a view under the wrong name.
     */
    protected CompactCardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.databinding.ViewStubProxy titleStub, androidx.cardview.widget.CardView card,
        androidx.databinding.ViewStubProxy subtitleStub, androidx.constraintlayout.widget.ConstraintLayout content,
        androidx.databinding.ViewStubProxy ratingStub, androidx.databinding.ViewStubProxy descriptionStub,
        android.widget.ImageView thumbnail, androidx.databinding.ViewStubProxy badgeStub,
        androidx.databinding.ViewStubProxy timeStub, androidx.databinding.ViewStubProxy liveStub,
        androidx.databinding.ViewStubProxy closedCaptionStub, androidx.databinding.ViewStubProxy videoStub,
        androidx.databinding.ViewStubProxy progressStub, androidx.databinding.ViewStubProxy infoStub,
        androidx.databinding.ViewStubProxy playStub, androidx.databinding.ViewStubProxy durationStub,
        androidx.databinding.ViewStubProxy statusStub, androidx.databinding.ViewStubProxy iconStub,
        androidx.constraintlayout.widget.ConstraintLayout footer) {
        // The base class takes the root and local field count before any view field is assigned.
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
        this.footer = footer;
    }
}
