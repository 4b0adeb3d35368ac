/*
 * Abstract data-binding base for a sign-in layout. It keeps final references to two images, three
 * text views and a constraint Barrier, so a concrete subclass can bind data to those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class SignInTvBinding2 extends ViewDataBinding {
    public final ImageView actionImage;
    public final TextView errorText;
    public final Barrier inputBarrier;
    public final TextView inputLabel;
    public final TextView helperText;
    public final ImageView infoIcon;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register,
     * each by its own index.
     */
    protected SignInTvBinding2(Object _bindingComponent, View _root
        , int _localFieldCount
        , ImageView actionImage
        , TextView errorText
        , Barrier inputBarrier
        , TextView helperText
        , ImageView infoIcon
        , TextView inputLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.actionImage = actionImage;
        this.errorText = errorText;
        this.inputBarrier = inputBarrier;
        this.inputLabel = helperText;
        this.helperText = inputLabel;
        this.infoIcon = infoIcon;
    }

    
}
