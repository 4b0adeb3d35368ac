/*
 * Abstract binding base for a layout with a primary text view and a secondary text view, exposing
 * caption, subtitle, title and a nullable Boolean visible flag as variables. Subclasses implement
 * the four setters and store into the protected fields. Only subtitle and title have getters here,
 * so caption and visible are readable only from subclasses.
 */
package app.databinding2;

public abstract class TextPairBinding2 extends androidx.databinding.ViewDataBinding {

    protected java.lang.String caption;

    public final android.widget.TextView primaryText;

    public final android.widget.TextView secondaryText;

    protected java.lang.String subtitle;

    protected java.lang.String title;

    /**
     * A Boolean object rather than a primitive, so a null value can be stored here.
     */
    protected java.lang.Boolean visible;

    protected TextPairBinding2(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, android.widget.TextView primaryText,
        android.widget.TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setCaption(java.lang.String caption);

    public abstract void setSubtitle(java.lang.String subtitle);
    public java.lang.String getSubtitle() { return subtitle; }

    public abstract void setTitle(java.lang.String title);
    public java.lang.String getTitle() { return title; }

    public abstract void setVisible(java.lang.Boolean visible);

}
