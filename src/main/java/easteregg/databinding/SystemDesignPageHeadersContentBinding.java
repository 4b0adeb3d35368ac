/*
 * Concrete binding for the page headers layout. It maps 29 views: the root scroll view at 0,
 * fourteen page headers found by tag at slots 1 to 14, and fourteen labels found by id at slots 15
 * to 28. The header view model supplies one PageHeaderUiState per header, and the UrlCallback
 * becomes the sponsor click handler on nine of the headers. Dirty bits are 0x1 for the listener,
 * 0x2 for the view model and 0x4 for full invalidation. executeBindings pushes header states on
 * 0x6 and listeners on 0x5.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pageheader.PageHeaderUiState;
import app.sponsor.UrlCallback;
import ott.android.component.pageheader.PageHeaderView;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggDestinations;
import ott.android.feature.easteregg.systemdesign.pageheader.EasterEggSystemDesignPageHeaderComponentViewModel;

public class SystemDesignPageHeadersContentBinding extends SystemDesignPageHeadersBinding  {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * The -1 start value is replaced with 0x4 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;
    public SystemDesignPageHeadersContentBinding(
            @NonNull
            final DataBindingComponent bindingComponent,
            @NonNull
            final View root) {
        // Twenty-nine slots, as laid out in the overview; the labels' slots come from viewIds
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes,
                viewIds));
    }

    private SystemDesignPageHeadersContentBinding(
            final DataBindingComponent bindingComponent,
            @NonNull
            final View root,
            @NonNull
            final Object[] bindings) {
        // The slot for each field differs from its number. Example: pageHeader1 takes slot 14,
        // pageHeader14 takes slot 1, and textLabel1 takes slot 22, as set in viewIds.
        super(bindingComponent, root, 0
                , (PageHeaderView) bindings[14]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (PageHeaderView) bindings[9]
                , (PageHeaderView) bindings[8]
                , (TextView) bindings[24]
                , (TextView) bindings[28]
                , (PageHeaderView) bindings[10]
                , (TextView) bindings[27]
                , (PageHeaderView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (PageHeaderView) bindings[5]
                , (PageHeaderView) bindings[4]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (PageHeaderView) bindings[7]
                , (PageHeaderView) bindings[6]
                , (TextView) bindings[25]
                , (PageHeaderView) bindings[11]
                , (TextView) bindings[26]
                , (PageHeaderView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (PageHeaderView) bindings[2]
                , (TextView) bindings[17]
                , (PageHeaderView) bindings[3]
                , (PageHeaderView) bindings[1]
        );
        // The headers were located by their layout tags, which are no longer needed, so they are
        // cleared. The labels were found by id and carry no binding tag.
        this.pageHeader1.setTag(null);
        this.pageHeader2.setTag(null);
        this.pageHeader3.setTag(null);
        this.pageHeader4.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pageHeader5.setTag(null);
        this.pageHeader6.setTag(null);
        this.pageHeader7.setTag(null);
        this.pageHeader8.setTag(null);
        this.pageHeader9.setTag(null);
        this.pageHeader10.setTag(null);
        this.pageHeader11.setTag(null);
        this.pageHeader12.setTag(null);
        this.pageHeader13.setTag(null);
        this.pageHeader14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        // Only the labels are mapped by id. For example, textLabel12 goes to slot 15 and
        // textLabel4 to slot 28.
        viewIds = new SparseIntArray();
        viewIds.put(EasterEggDestinations.textLabel12, 15);
        viewIds.put(EasterEggDestinations.textLabel13, 16);
        viewIds.put(EasterEggDestinations.textLabel14, 17);
        viewIds.put(EasterEggDestinations.textLabel6, 18);
        viewIds.put(EasterEggDestinations.textLabel7, 19);
        viewIds.put(EasterEggDestinations.textLabel8, 20);
        viewIds.put(EasterEggDestinations.textLabel9, 21);
        viewIds.put(EasterEggDestinations.textLabel1, 22);
        viewIds.put(EasterEggDestinations.textLabel2, 23);
        viewIds.put(EasterEggDestinations.textLabel3, 24);
        viewIds.put(EasterEggDestinations.textLabel10, 25);
        viewIds.put(EasterEggDestinations.textLabel11, 26);
        viewIds.put(EasterEggDestinations.textLabel5, 27);
        viewIds.put(EasterEggDestinations.textLabel4, 28);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is included in both the 0x6 and 0x5 masks, so full invalidation re-applies both
            // the header states and the listeners.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // No fields are registered, so changes inside the view model are not observed. Headers
        // refresh only when a view model is set or everything is invalidated.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // The layout variable id BR.model feeds setHeaderViewModel, not a field named model.
        if (BR.sponsorClickListener == variableId) {
            setSponsorClickListener((UrlCallback) value);
        }
        else if (BR.model == variableId) {
            setHeaderViewModel((EasterEggSystemDesignPageHeaderComponentViewModel) value);
        }
        else {
            // An unknown id returns false and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSponsorClickListener(@Nullable final UrlCallback SponsorClickListener) {
        this.sponsorClickListener = SponsorClickListener;
        synchronized(this) {
            // This bit triggers only the listener branch (mask 0x5); the header states are not
            // re-pushed.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sponsorClickListener);
        super.requestRebind();
    }

    @Override
    public void setHeaderViewModel(@Nullable final EasterEggSystemDesignPageHeaderComponentViewModel HeaderViewModel) {
        this.headerViewModel = HeaderViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies under BR.model, the same id that setVariable maps to this setter.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter call during the pass
            // schedules a new pass.
            mDirtyFlags = 0;
        }
        PageHeaderUiState brokenSponsorHeader = null;
        UrlCallback sponsorClickListener = this.sponsorClickListener;
        PageHeaderUiState sizedHeader = null;
        PageHeaderUiState sponsoredNormalHeader = null;
        PageHeaderUiState biggerImageHeader = null;
        PageHeaderUiState plainHeader = null;
        PageHeaderUiState altTextHeader = null;
        PageHeaderUiState sponsorImageHeader = null;
        PageHeaderUiState brokenImageHeader = null;
        PageHeaderUiState sponsoredBiggerHeader = null;
        EasterEggSystemDesignPageHeaderComponentViewModel headerViewModel = this.headerViewModel;
        PageHeaderUiState sponsoredNormalHeader1 = null;
        PageHeaderUiState biggerHeader = null;
        PageHeaderUiState imageHeader = null;
        PageHeaderUiState sponsoredBiggestHeader = null;
        PageHeaderUiState emptySponsorHeader = null;

        // 0x6 means a new view model or full invalidation. If the view model is null, every state
        // below stays null and each header receives setHeader(null).
        if ((dirtyFlags & 0x6L) != 0) {

            // Some local names differ from the getter that fills them, so follow the getter when
            // tracing. For example, imageHeader holds getSponsoredHeader, sponsoredBiggestHeader
            // holds getSponsoredSmallerHeader, sponsoredNormalHeader holds getNormalImageHeader,
            // and biggerHeader holds getSmallerImageHeader.
            if (headerViewModel != null) {
                // read headerViewModel.brokenSponsorHeader
                brokenSponsorHeader = headerViewModel.getBrokenSponsorHeader();
                // read headerViewModel.sizedHeader
                sizedHeader = headerViewModel.getSizedHeader();
                // read headerViewModel.sponsoredNormalHeader
                sponsoredNormalHeader1 = headerViewModel.getSponsoredNormalHeader();
                // read headerViewModel.biggerImageHeader
                biggerImageHeader = headerViewModel.getBiggerImageHeader();
                // read headerViewModel.plainHeader
                plainHeader = headerViewModel.getPlainHeader();
                // read headerViewModel.altTextHeader
                altTextHeader = headerViewModel.getAltTextHeader();
                // read headerViewModel.sponsorImageHeader
                sponsorImageHeader = headerViewModel.getSponsorImageHeader();
                // read headerViewModel.brokenImageHeader
                brokenImageHeader = headerViewModel.getBrokenImageHeader();
                // read headerViewModel.imageHeader
                imageHeader = headerViewModel.getSponsoredHeader();
                // read headerViewModel.sponsoredBiggerHeader
                sponsoredBiggerHeader = headerViewModel.getSponsoredBiggerHeader();
                // read headerViewModel.sponsoredBiggestHeader
                sponsoredBiggestHeader = headerViewModel.getSponsoredSmallerHeader();
                // read headerViewModel.normalImageHeader
                sponsoredNormalHeader = headerViewModel.getNormalImageHeader();
                // read headerViewModel.smallerImageHeader
                biggerHeader = headerViewModel.getSmallerImageHeader();
                // read headerViewModel.emptySponsorHeader
                emptySponsorHeader = headerViewModel.getEmptySponsorHeader();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {


            // Each header gets one state. For example, pageHeader7 gets imageHeader, which comes
            // from getSponsoredHeader, and pageHeader9 gets biggerHeader, which comes from
            // getSmallerImageHeader.
            this.pageHeader1.setHeader(biggerImageHeader);
            this.pageHeader2.setHeader(sponsoredNormalHeader1);
            this.pageHeader3.setHeader(altTextHeader);
            this.pageHeader4.setHeader(brokenImageHeader);
            this.pageHeader5.setHeader(sponsoredNormalHeader);
            this.pageHeader6.setHeader(emptySponsorHeader);
            this.pageHeader7.setHeader(imageHeader);
            this.pageHeader8.setHeader(sponsorImageHeader);
            this.pageHeader9.setHeader(biggerHeader);
            this.pageHeader10.setHeader(brokenSponsorHeader);
            this.pageHeader11.setHeader(plainHeader);
            this.pageHeader12.setHeader(sizedHeader);
            this.pageHeader13.setHeader(sponsoredBiggestHeader);
            this.pageHeader14.setHeader(sponsoredBiggerHeader);
        }
        // 0x5 means the listener changed or full invalidation. The same callback, possibly null,
        // goes to headers 1, 2, 4, 5, 6, 8, 10, 11 and 13; headers 3, 7, 9, 12 and 14 never
        // receive it here.
        if ((dirtyFlags & 0x5L) != 0) {


            this.pageHeader1.setOnSponsorClick(sponsorClickListener);
            this.pageHeader2.setOnSponsorClick(sponsorClickListener);
            this.pageHeader4.setOnSponsorClick(sponsorClickListener);
            this.pageHeader5.setOnSponsorClick(sponsorClickListener);
            this.pageHeader6.setOnSponsorClick(sponsorClickListener);
            this.pageHeader8.setOnSponsorClick(sponsorClickListener);
            this.pageHeader10.setOnSponsorClick(sponsorClickListener);
            this.pageHeader11.setOnSponsorClick(sponsorClickListener);
            this.pageHeader13.setOnSponsorClick(sponsorClickListener);
        }
    }
}
