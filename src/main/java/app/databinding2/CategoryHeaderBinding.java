/*
 * Abstract binding for a category header with a guideline, a layout, title and subtitle text views
 * and a Flow helper, plus two bindable values, a sponsor list and a title, whose setters a
 * subclass supplies.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.content.model.Sponsor;

public abstract class CategoryHeaderBinding extends ViewDataBinding {

    protected List<Sponsor> items;
    protected String title;
    public final Guideline guideline;
    public final LinearLayout layout;
    public final MaterialTextView subtitleView;
    public final Flow flow;
    public final MaterialTextView titleView;

    /**
     * The first MaterialTextView becomes titleView and the second subtitleView, so subclasses must
     * pass them in that order.
     */
    protected CategoryHeaderBinding(Object obj, View root, int i, Guideline guideline, LinearLayout linearLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, Flow flow2) {
        super(obj, root, i);
        this.guideline = guideline;
        this.layout = linearLayout;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.flow = flow2;
    }

    public abstract void setItems(List<Sponsor> list);
    public List<Sponsor> getItems() { return items; }

    public abstract void setTitle(String str);
    public String getTitle() { return title; }
}
