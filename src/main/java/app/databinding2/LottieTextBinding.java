/*
 * Abstract data-binding holder for the LayoutIds.lottieText layout, exposing a ConstraintLayout
 * root, a LottieAnimationView and a TextView. It carries two variables: a description string with
 * an abstract setter, and a View.OnFocusChangeListener held in a protected field. The inflate
 * overloads end in ViewDataBinding.inflateInternal, and the shorter one passes the default
 * DataBindingComponent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import resources.LayoutIds;

public abstract class LottieTextBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    protected String description;

    protected View.OnFocusChangeListener focusListener;

    public final ConstraintLayout rootLayout;

    public final TextView textView;

    /**
     * The root comes first here even though rootLayout is declared after animationView, so
     * subclasses must pass views in this parameter order.
     */
    protected LottieTextBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, TextView textView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.animationView = lottieAnimationView;
        this.textView = textView;
    }

    public static LottieTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LottieTextBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.lottieText, viewGroup, z, obj);
    }

    public abstract void setDescription(String str);
    public String getDescription() { return description; }
}
