/*
 * Holds fixed references to the views of a card layout bound with the androidx data binding
 * library. These are one card, one image, two constraint layouts and sixteen view stubs. A
 * subclass passes every view to the constructor once, and the references never change after that.
 * The class declares no variables, bindings or factory methods of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Abstract, so only a subclass that implements ViewDataBinding's abstract callbacks, such as
 * executeBindings, can be created.
 */
public abstract class CardLayoutBinding extends ViewDataBinding {

    // region Fields
    public final ViewStubProxy loadingStub;
    /**
     * Every field is public and final: callers read the views directly, and the constructor is the
     * only place they are assigned.
     */
    public final CardView cardView;
    /**
     * Each ViewStubProxy wraps a ViewStub whose layout is inflated on demand. Until that happens
     * only the stub is available, not the inflated root.
     */
    public final ViewStubProxy emptyStub;
    public final ConstraintLayout contentLayout;
    public final ViewStubProxy errorStub;
    public final ViewStubProxy retryStub;
    public final ImageView imageView;
    public final ViewStubProxy headerStub;
    public final ViewStubProxy footerStub;
    public final ViewStubProxy badgeStub;
    public final ViewStubProxy ratingStub;
    public final ViewStubProxy progressStub;
    public final ViewStubProxy labelStub;
    public final ViewStubProxy durationStub;
    public final ViewStubProxy titleStub;
    public final ViewStubProxy subtitleStub;
    public final ViewStubProxy descriptionStub;
    public final ViewStubProxy tagStub;
    public final ViewStubProxy overlayStub;
    public final ConstraintLayout rootLayout;
    // endregion

    // region Initialization
    protected CardLayoutBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                ViewStubProxy loadingST,
                                CardView cardView,
                                ViewStubProxy emptyStub,
                                ConstraintLayout contentLayout,
                                ViewStubProxy errorStub,
                                ViewStubProxy retryStub,
                                ImageView imageView,
                                ViewStubProxy headerStub,
                                ViewStubProxy footerStub,
                                ViewStubProxy badgeStub,
                                ViewStubProxy ratingStub,
                                ViewStubProxy progressStub,
                                ViewStubProxy labelStub,
                                ViewStubProxy durationStub,
                                ViewStubProxy titleStub,
                                ViewStubProxy subtitleStub,
                                ViewStubProxy descriptionStub,
                                ViewStubProxy tagStub,
                                ViewStubProxy overlayStub,
                                ConstraintLayout rootLayout) {
        // The base class sizes its table of observed local fields from localFieldCount. A subclass
        // with nothing to observe passes zero. The final fields below can only be assigned here.
        super(bindingComponent, root, localFieldCount);
        // The parameter loadingST feeds loadingStub. Many arguments share the ViewStubProxy type,
        // so a subclass that passes them in the wrong order still compiles and silently wires the
        // wrong stub.
        this.loadingStub = loadingST;
        this.cardView = cardView;
        this.emptyStub = emptyStub;
        this.contentLayout = contentLayout;
        this.errorStub = errorStub;
        this.retryStub = retryStub;
        this.imageView = imageView;
        this.headerStub = headerStub;
        this.footerStub = footerStub;
        this.badgeStub = badgeStub;
        this.ratingStub = ratingStub;
        this.progressStub = progressStub;
        this.labelStub = labelStub;
        this.durationStub = durationStub;
        this.titleStub = titleStub;
        this.subtitleStub = subtitleStub;
        this.descriptionStub = descriptionStub;
        this.tagStub = tagStub;
        this.overlayStub = overlayStub;
        this.rootLayout = rootLayout;
    }
    // endregion
}
