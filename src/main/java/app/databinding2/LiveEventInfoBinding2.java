/*
 * Abstract binding base for live-event info, holding a Button and an included TitleTextBinding for
 * airdate details. It has three variables, event, title and description: subclasses implement
 * their setters, and the getters return the protected fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.feed.LiveEventPlayUIState;

public abstract class LiveEventInfoBinding2 extends ViewDataBinding {
    
    protected String title;
    protected String description;
    protected LiveEventPlayUIState event;
    
    public final Button actionButton;
    public final TitleTextBinding airdateInfo;
    public abstract void setEvent(LiveEventPlayUIState event);
    public LiveEventPlayUIState getEvent() { return event; }
    public abstract void setTitle(String title);
    public String getTitle() { return title; }
    public abstract void setDescription(String description);
    public String getDescription() { return description; }
    /**
     * Arguments come in the order airdateInfo, then actionButton, and both fields are final.
     */
    protected LiveEventInfoBinding2(Object bindingComponent, View root, int localFieldCount
        , TitleTextBinding airdateInfo
        , Button actionButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.airdateInfo = airdateInfo;
        this.actionButton = actionButton;
    }
}
