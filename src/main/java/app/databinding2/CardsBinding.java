/*
 * Abstract data-binding holder that exposes fourteen views of a card layout as public final
 * fields, plus one nullable Boolean variable, visible. It has no inflate methods or abstract
 * setters. A concrete binding supplies the views through the constructor and sets visible itself.
 * The constructor assigns purely by position, so a subclass must pass the views in exactly this
 * parameter order, or a field ends up holding the wrong view.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardsBinding extends ViewDataBinding {
    public final View dividerView;
    public final View separatorView;
    public final MaterialCardView secondaryCard;
    public final RecyclerView cardList;
    public final ImageView secondaryCardImage;
    public final MaterialCardView mainCard;
    public final ImageView mainCardImage;
    public final Button actionButton;
    public final LinearLayout labelsLayout;
    public final MaterialTextView titleText;
    public final ConstraintLayout headerLayout;
    public final ImageView headerImage;
    public final MaterialTextView subtitleText;
    public final MaterialTextView footerText;
    /**
     * Boxed, so it may be null until a value is bound, and readers must unbox with null in mind.
     */
    protected Boolean visible;

    /**
     * Parameter order is not field declaration order: view2 and view3 become dividerView and
     * separatorView, and the two MaterialCardViews become secondaryCard and then mainCard.
     */
    protected CardsBinding(Object obj, View view, int i, View view2, View view3, MaterialCardView materialCardView, RecyclerView recyclerView, ImageView imageView, MaterialCardView materialCardView2, ImageView imageView2, Button button, LinearLayout linearLayout, MaterialTextView materialTextView, ConstraintLayout constraintLayout, ImageView imageView3, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        super(obj, view, i);
        this.dividerView = view2;
        this.separatorView = view3;
        this.secondaryCard = materialCardView;
        this.cardList = recyclerView;
        this.secondaryCardImage = imageView;
        this.mainCard = materialCardView2;
        this.mainCardImage = imageView2;
        this.actionButton = button;
        this.labelsLayout = linearLayout;
        this.titleText = materialTextView;
        this.headerLayout = constraintLayout;
        this.headerImage = imageView3;
        this.subtitleText = materialTextView2;
        this.footerText = materialTextView3;
    }
}
