/*
 * Abstract view holder for a list screen. The constructor receives each child view, already looked
 * up by a subclass, and stores it in a public final field, so callers reach views directly instead
 * of searching the hierarchy. There are no inflate helpers, so instances come only from a concrete
 * subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListBinding extends ViewDataBinding {

    public final View topBackground;

    public final View footerBackground;

    public final MaterialCardView topCard;

    public final RecyclerView itemList;

    public final ImageView topIcon;

    public final MaterialCardView bottomCard;

    public final ImageView bottomIcon;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    /**
     * Bound variable held as a boxed Boolean, so it may be null until a value is set; this class
     * offers no getter or setter for it.
     */
    protected Boolean flagValue;


    protected ListBinding(Object dataBindingComponent, View root, int localFieldCount, View topBackground, View footerBackground, MaterialCardView topCard, RecyclerView itemList, ImageView topIcon, MaterialCardView bottomCard, ImageView bottomIcon, LinearLayout leftContainer, LinearLayout rightContainer, MaterialTextView titleText, MaterialTextView subtitleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.topBackground = topBackground;
        this.footerBackground = footerBackground;
        this.topCard = topCard;
        this.itemList = itemList;
        this.topIcon = topIcon;
        this.bottomCard = bottomCard;
        this.bottomIcon = bottomIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
