/*
 * Abstract binding base that holds the views of a layout with four nested button bindings and a
 * message text view; the binding logic comes from subclasses.
 */
package app.databinding2;

public abstract class ButtonGroupBinding extends androidx.databinding.ViewDataBinding {

    public final DrawableTextBinding2 firstButton;

    public final DrawableTextBinding2 fourthButton;

    public final android.widget.TextView messageView;

    public final DrawableTextBinding2 secondButton;

    public final DrawableTextBinding2 thirdButton;

    protected ButtonGroupBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, DrawableTextBinding2 firstButton,
        DrawableTextBinding2 secondButton, android.widget.TextView messageView,
        DrawableTextBinding2 thirdButton, DrawableTextBinding2 fourthButton) {
        // Stores each reference as passed. The parameter order differs from the field order, so a
        // caller must match arguments by position.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.messageView = messageView;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

}
