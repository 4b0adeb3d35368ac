/*
 * Binds a LiveEventPlayUIState and two strings, a title and a description, into an included
 * airdate binding and an action button. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings later clears the bits and updates only the targets whose bits
 * were set. The button's listener is a ClickHandler built with this object and id 1, and the click
 * path reads the current event to run its play callback.
 */
package app.databinding2;

import kotlin.jvm.functions.Function0;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickHandler;
import app.feed.LiveEventPlayUIState;
import kotlin.Unit;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.ui.converters.VisibilityUtils;

public class LiveEventInfoBindingImpl extends LiveEventInfoBinding2
  implements ClickHandler.Listener  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 the button and 2 the airdate include; no views
        // are looked up by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, 
            new String[] {"ott_live_event_airdate_info_component"},
            new int[] {2},
            new int[] { AppResourceIds.ottLiveEventAirdateInfoComponent});
        viewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;
    /**
     * This listener is created once in the constructor and attached to the button only on a pass
     * that carries bit 0x10.
     */
    private final View.OnClickListener mCallback;
    
    public LiveEventInfoBindingImpl(DataBindingComponent bindable, View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 3, includedLayouts, viewsWithIds));
    }
    private LiveEventInfoBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // The local field count is 1: only the airdate include is observed, as local field 0.
        super(bindable, root, 1
            , (TitleTextBinding) bindings[2]
            , (Button) bindings[1]
            );
        setContainedBinding(this.airdateInfo);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        if (airdateInfo.hasPendingBindings())
        {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableID, Object value)
    {
        boolean variableSet = true;
        // Three ids map to the three setters. Any other id returns false, and a value of the wrong
        // type fails its cast.
        if (CharCodes.CHAR_173 == variableID) {
            setEvent((LiveEventPlayUIState) value);
        } else if (CharCodes.CHAR_82 == variableID) {
            setTitle((String) value);
        } else if (CharCodes.CHAR_1 == variableID) {
            setDescription((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own is the initial bit. It matches every mask in executeBindings, so
                // a full pass rebinds all values and installs the click listener.
                this.mDirtyFlags = 0x10;
        }
        this.airdateInfo.invalidateAll();
        requestRebind();
    }
    
    private boolean onChangeAirdateInfo(TitleTextBinding AirdateInfo, int fieldId) {
        boolean dataBindingUpdated = false;
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return dataBindingUpdated;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeAirdateInfo((TitleTextBinding) object, fieldId);
            }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveEventPlayUIState event = this.event;
        String _title = this.title;
        String description = this.description;
        int eventPlayButtonCtaVisibility = 0;
        boolean eventCanPlay = false;
        // The mask 0x12 is bit 0x2 from setEvent or the initial bit. If event is null, canPlay
        // stays false before it is converted to a visibility.
        if ((dirtyFlags & 0x12) != 0) {
        
            if(event != null) {
                        // read event.canPlay
                        eventCanPlay = event.getCanPlay();
            }
            eventPlayButtonCtaVisibility = VisibilityUtils.visibilityIfVisible(eventCanPlay);
        }
        // The title goes to setText2, and below, the description goes to setTitle. For example,
        // after setTitle alone the bits are 0x4, so this block runs and the event and description
        // blocks are skipped.
        if ((dirtyFlags & 0x14) != 0) {

            this.airdateInfo.setText2(_title);
        }
        if ((dirtyFlags & 0x18) != 0) {

            this.airdateInfo.setTitle(description);
        }
        if ((dirtyFlags & 0x12) != 0) {
        
            this.airdateInfo.setItem(event);
            this.actionButton.setVisibility(eventPlayButtonCtaVisibility);
        }
        // Only the initial pass installs the listener; passes triggered by later setters leave it
        // in place.
        if ((dirtyFlags & 0x10) != 0) {
        
            this.actionButton.setOnClickListener(this.mCallback);
        }
        // The airdate binding runs its own pending work on every pass.
        executeBindingsOn(this.airdateInfo);
    }
    @Override
    public void setEvent(LiveEventPlayUIState event)
    {
        // The stored value is what the click path reads, so it takes effect for clicks at once,
        // before the rebind runs.
        this.event = event;
        synchronized(this) {
                this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(CharCodes.CHAR_173);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title)
    {
        this.title = title;
        synchronized(this) {
                this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(CharCodes.CHAR_82);
        super.requestRebind();
    }
    @Override
    public void setDescription(String description)
    {
        this.description = description;
        synchronized(this) {
                this.mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(CharCodes.CHAR_1);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_1)
    {
        // event
        LiveEventPlayUIState event = this.event;
        // event.playButtonCta
        Function0<Unit> eventPlayButtonCta = null;
        // event != null
        boolean eventJavaLangObjectNull = false;
        // event.playButtonCta != null
        boolean eventPlayButtonCtaJavaLangObjectNull = false;




        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {


            eventPlayButtonCta = event.getPlayButtonCta();

            eventPlayButtonCtaJavaLangObjectNull = (eventPlayButtonCta) != (null);
            if (eventPlayButtonCtaJavaLangObjectNull) {





                eventPlayButtonCta.invoke();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): airdateInfo
        flag 1 (0x2L): event
        flag 2 (0x4L): title
        flag 3 (0x8L): description
        flag 4 (0x10L): null
    flag mapping end*/
}
