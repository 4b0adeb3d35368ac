/*
 * Carries three ints of pager state through Android's view-state save and restore: writeToParcel
 * appends them after the superclass state, and CREATOR rebuilds an instance through the private
 * Parcel constructor, which reads them back in the same order.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PagerSavedState extends View.BaseSavedState
{
    public int getPage()
    {
        return total;
    }
    
    public int getOffset()
    {
        return page;
    }
    
    public int getTotal()
    {
        return offset;
    }
    
    
    public void setPage(int page)
    {
        this.total = page;
    }
    
    public void setOffset(int offset)
    {
        this.page = offset;
    }
    
    public void setTotal(int total)
    {
        this.offset = total;
    }
    
    /**
     * Field names differ from the accessors: setPage and getPage use total, setOffset and
     * getOffset use page, setTotal and getTotal use offset, so each pair still round-trips its own
     * value.
     */
    private int page;
    private int offset;
    private int total;
    
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        // The order page, offset, total must match the reads in the Parcel constructor.
        parcel.writeInt(page);
        parcel.writeInt(offset);
        parcel.writeInt(total);
    }
    
    public PagerSavedState(Parcelable superState)
    {
        super(superState);
    }
    
    private PagerSavedState(Parcel source)
    {
        // The superclass reads its data first, so the three reads below start at this class's
        // ints.
        super(source);
        this.page = source.readInt();
        this.offset = source.readInt();
        this.total = source.readInt();
    }
    
    public static final Creator<PagerSavedState> CREATOR = new Creator<PagerSavedState>()
    {
        public PagerSavedState createFromParcel(Parcel source)
        {
            return new PagerSavedState(source);
        }
        
        public PagerSavedState[] newArray(int size)
        {
            return new PagerSavedState[size];
        }
    };
}
