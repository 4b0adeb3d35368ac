/*
 * Binds a review screen's view model to its views. Six observable values from
 * EasterEggAppReviewViewModel are shown as text, and nine clickable views call view-model actions.
 * Changes flow through mDirtyFlags: setViewModel and the onChange handlers set bits under a lock,
 * and requestRebind schedules executeBindings. executeBindings takes and clears those bits and
 * refreshes only the views whose bits were set. Each observable field is registered under its own
 * local field id from 0 to 5, and the view model under 6, so a change notification reaches
 * onFieldChange with that id. Click listeners are attached on the full-rebind pass and are routed
 * through _internalCallbackOnClick by a numeric source id.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.time.Instant;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickActionHandler;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggDestinations;
import ott.android.feature.easteregg.appreview.EasterEggAppReviewViewModel;

public class EasterEggAppReviewBinding extends EasterEggBaseBinding implements ClickActionHandler.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps a view id to its slot in the bindings array for views found by id; only the title text
	 * is found this way, and it lands in slot 16.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(EasterEggDestinations.titleText, 16);
	}

	private final ConstraintLayout constraintLayout;
	private final TextView reviewTitle;
	private final ImageView reviewImage;
	private final TextView subtitleText;
	private final ImageView shareImage;
	private final ImageView rateImage;
	private final Button submitButton;
	private final TextView firstValueText;
	private final ImageView firstValueImage;
	private final TextView secondValueText;
	private final ImageView secondValueImage;
	private final TextView thirdValueText;
	private final ImageView thirdValueImage;
	private final TextView fourthValueText;
	private final ImageView fourthValueImage;

	/**
	 * Bit set of pending work: 0x1 to 0x20 mark the six observable values, 0x40 a new view model
	 * and 0x80 a full rebind. Starting at -1 means every bit is pending until invalidateAll in the
	 * constructor replaces it with 0x80.
	 */
	private long mDirtyFlags = -1L;
	private final View.OnClickListener shareClickListener;
	private final View.OnClickListener submitClickListener;
	private final View.OnClickListener thirdValueClickListener;
	private final View.OnClickListener firstValueClickListener;
	private final View.OnClickListener submitButtonClickListener;
	private final View.OnClickListener shareImageClickListener;
	private final View.OnClickListener fourthValueClickListener;
	private final View.OnClickListener secondValueClickListener;
	private final View.OnClickListener closeClickListener;

	public EasterEggAppReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// mapBindings walks the inflated view tree and fills an array of 17 slots, one per bound
		// view, which the private constructor then casts to the expected view types.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
	}

	private EasterEggAppReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Seven local fields are reserved because updateRegistration uses ids 0 to 6: the six
		// observable values plus the view model. Slot 1 holds the close image and slot 16 the
		// title text, and the base class keeps both.
		super(bindingComponent, view, 7,
				(ImageView) bindings[1],
				(TextView) bindings[16]);
		// The tag is cleared on each view taken from a numbered slot once mapping has located it.
		closeImage.setTag((Object) null);
		constraintLayout = (ConstraintLayout) bindings[0];
		constraintLayout.setTag((Object) null);
		reviewTitle = (TextView) bindings[10];
		reviewTitle.setTag((Object) null);
		reviewImage = (ImageView) bindings[11];
		reviewImage.setTag((Object) null);
		subtitleText = (TextView) bindings[12];
		subtitleText.setTag((Object) null);
		shareImage = (ImageView) bindings[13];
		shareImage.setTag((Object) null);
		rateImage = (ImageView) bindings[14];
		rateImage.setTag((Object) null);
		submitButton = (Button) bindings[15];
		submitButton.setTag((Object) null);
		firstValueText = (TextView) bindings[2];
		firstValueText.setTag((Object) null);
		firstValueImage = (ImageView) bindings[3];
		firstValueImage.setTag((Object) null);
		secondValueText = (TextView) bindings[4];
		secondValueText.setTag((Object) null);
		secondValueImage = (ImageView) bindings[5];
		secondValueImage.setTag((Object) null);
		thirdValueText = (TextView) bindings[6];
		thirdValueText.setTag((Object) null);
		thirdValueImage = (ImageView) bindings[7];
		thirdValueImage.setTag((Object) null);
		fourthValueText = (TextView) bindings[8];
		fourthValueText.setTag((Object) null);
		fourthValueImage = (ImageView) bindings[9];
		fourthValueImage.setTag((Object) null);
		setRootTag(view);
		// Each listener carries a distinct source id from 1 to 9, and _internalCallbackOnClick
		// switches on the same numbers, so an id changed here must also be changed there.
		shareClickListener = new ClickActionHandler(this, 8);
		submitClickListener = new ClickActionHandler(this, 6);
		thirdValueClickListener = new ClickActionHandler(this, 4);
		firstValueClickListener = new ClickActionHandler(this, 2);
		submitButtonClickListener = new ClickActionHandler(this, 9);
		shareImageClickListener = new ClickActionHandler(this, 7);
		fourthValueClickListener = new ClickActionHandler(this, 5);
		secondValueClickListener = new ClickActionHandler(this, 3);
		closeClickListener = new ClickActionHandler(this, 1);
		// Schedules the first pass with only 0x80 set. That bit matches every mask in
		// executeBindings, so the pass reads all values and attaches all listeners.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True while any change bit is still waiting for executeBindings.
			return mDirtyFlags != 0L;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		// The flags are copied and cleared under the lock, and the work then runs unlocked. A
		// change that arrives meanwhile sets fresh bits and is picked up by the next pass instead
		// of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ObservableField<Integer> viewModelScore = null;
		java.lang.Integer viewModelScoreValue = null;
		java.lang.String viewModelScoreToString = null;
		ObservableField<Integer> viewModelRating = null;
		java.lang.Integer viewModelRatingValue = null;
		java.lang.String viewModelRatingToString = null;
		ObservableField<Integer> viewModelCount = null;
		java.lang.Integer viewModelCountValue = null;
		java.lang.String viewModelCountToString = null;
		ObservableField<Instant> viewModelTimestamp = null;
		Instant viewModelTimestampValue = null;
		java.lang.String viewModelTimestampToString = null;
		ObservableField<Instant> viewModelDate = null;
		Instant viewModelDateValue = null;
		java.lang.String viewModelDateToString = null;
		ObservableField<Integer> viewModelTotal = null;
		java.lang.Integer viewModelTotalValue = null;
		java.lang.String viewModelTotalToString = null;
		// Read once, so the whole pass uses one view model even if setViewModel runs at the same
		// time.
		EasterEggAppReviewViewModel viewModel = mViewModel;

		// 0xff covers all eight bits, so the reads are skipped when nothing is pending. Each inner
		// mask combines one value bit with 0x40 and 0x80, so a value is re-read when it changed,
		// when the view model was replaced, or on a full rebind. Example: after only the install
		// date changes, dirtyFlags is 0x10; that hits 0xd0 and no other mask, so only the date is
		// read and only reviewTitle is updated.
		if ((dirtyFlags & 0xffL) != 0) {


			if ((dirtyFlags & 0xc1L) != 0) {

				if (viewModel != null) {
					// read viewModel.score
					viewModelScore = viewModel.getMediaViewedCountDuringSession();
				}
				// Registering under id 0 moves the change listener to the current field, so its
				// changes go to onChangeScore; with no view model the field is null and nothing
				// stays registered for id 0.
				updateRegistration(0, viewModelScore);


				if (viewModelScore != null) {
					viewModelScoreValue = viewModelScore.get();
				}
				// A missing view model, field or value leaves the string null, and the matching
				// text view is later set to null; the same holds for the five other values.
				if (viewModelScoreValue != null) {
					// read viewModel.score.get().toString()
					viewModelScoreToString = viewModelScoreValue.toString();
				}
			}
			if ((dirtyFlags & 0xc2L) != 0) {


				if (viewModel != null) {
					// read viewModel.rating
					viewModelRating = viewModel.getMediaViewedCount();
				}
				// Id 1 ties the media-viewed-count field to onChangeRating, and its text goes to
				// firstValueText.
				updateRegistration(1, viewModelRating);


				if (viewModelRating != null) {
					viewModelRatingValue = viewModelRating.get();
				}
				if (viewModelRatingValue != null) {
					// read viewModel.rating.get().toString()
					viewModelRatingToString = viewModelRatingValue.toString();
				}
			}
			if ((dirtyFlags & 0xc4L) != 0) {


				if (viewModel != null) {
					// read viewModel.count
					viewModelCount = viewModel.getAppReviewPromptViewedCount();
				}
				// Id 2 ties the review-prompt viewed count to onChangeCount, and its text goes to
				// fourthValueText.
				updateRegistration(2, viewModelCount);


				if (viewModelCount != null) {
					viewModelCountValue = viewModelCount.get();
				}
				if (viewModelCountValue != null) {
					// read viewModel.count.get().toString()
					viewModelCountToString = viewModelCountValue.toString();
				}
			}
			if ((dirtyFlags & 0xc8L) != 0) {


				if (viewModel != null) {
					// read viewModel.timestamp
					viewModelTimestamp = viewModel.getLastShowDialogTryDate();
				}
				// Id 3 ties the last dialog try date to onChangeTimestamp, and the Instant's
				// toString form goes to subtitleText.
				updateRegistration(3, viewModelTimestamp);


				if (viewModelTimestamp != null) {
					viewModelTimestampValue = viewModelTimestamp.get();
				}
				if (viewModelTimestampValue != null) {
					// read viewModel.timestamp.get().toString()
					viewModelTimestampToString = viewModelTimestampValue.toString();
				}
			}
			if ((dirtyFlags & 0xd0L) != 0) {


				if (viewModel != null) {
					// read viewModel.date
					viewModelDate = viewModel.getAppInstallDate();
				}
				// Id 4 ties the install date to onChangeDate, and its Instant text goes to
				// reviewTitle.
				updateRegistration(4, viewModelDate);


				if (viewModelDate != null) {
					viewModelDateValue = viewModelDate.get();
				}
				if (viewModelDateValue != null) {
					// read viewModel.date.get().toString()
					viewModelDateToString = viewModelDateValue.toString();
				}
			}
			if ((dirtyFlags & 0xe0L) != 0) {


				if (viewModel != null) {
					// read viewModel.total
					viewModelTotal = viewModel.getPlayerFatalErrorCountDuringSession();
				}
				// Id 5 ties the fatal error count to onChangeTotal, and its text goes to
				// thirdValueText.
				updateRegistration(5, viewModelTotal);


				if (viewModelTotal != null) {
					viewModelTotalValue = viewModelTotal.get();
				}
				if (viewModelTotalValue != null) {
					// read viewModel.total.get().toString()
					viewModelTotalToString = viewModelTotalValue.toString();
				}
			}
		}
		// The listeners depend on no value, so they are attached only on a full rebind (0x80) and
		// not on each value change.
		if ((dirtyFlags & 0x80L) != 0) {

			this.closeImage.setOnClickListener(closeClickListener);
			// Each view gets the listener whose source id selects its action. For example,
			// reviewImage uses id 6 (notifyAppInstallDate), shareImage 7
			// (notifyLastShowDialogTryDate), rateImage 8 (refreshAppInstallDate) and submitButton
			// 9 (tryShowAppReview).
			this.reviewImage.setOnClickListener(submitClickListener);
			this.shareImage.setOnClickListener(shareImageClickListener);
			this.rateImage.setOnClickListener(shareClickListener);
			this.submitButton.setOnClickListener(submitButtonClickListener);
			this.firstValueImage.setOnClickListener(firstValueClickListener);
			this.secondValueImage.setOnClickListener(secondValueClickListener);
			this.thirdValueImage.setOnClickListener(thirdValueClickListener);
			this.fourthValueImage.setOnClickListener(fourthValueClickListener);
		}
		// Text updates use the same masks as the reads above, so a text view is set only when its
		// string was just recomputed in this pass.
		if ((dirtyFlags & 0xd0L) != 0) {

			TextViewBindingAdapter.setText(this.reviewTitle, viewModelDateToString);
		}
		if ((dirtyFlags & 0xc8L) != 0) {

			TextViewBindingAdapter.setText(this.subtitleText, viewModelTimestampToString);
		}
		if ((dirtyFlags & 0xc2L) != 0) {

			TextViewBindingAdapter.setText(this.firstValueText, viewModelRatingToString);
		}
		if ((dirtyFlags & 0xc1L) != 0) {

			TextViewBindingAdapter.setText(this.secondValueText, viewModelScoreToString);
		}
		if ((dirtyFlags & 0xe0L) != 0) {

			TextViewBindingAdapter.setText(this.thirdValueText, viewModelTotalToString);
		}
		if ((dirtyFlags & 0xc4L) != 0) {

			TextViewBindingAdapter.setText(this.fourthValueText, viewModelCountToString);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assignment rather than OR: any pending bits are replaced by 0x80, which on its own
			// already triggers every read and the listener setup.
			mDirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only BR.viewModel is accepted, and any other id returns false to tell the caller it was
		// not handled. A value of the wrong type fails the cast with a ClassCastException.
		boolean handled = true;
		if (BR.viewModel == variableId) {
			setViewModel((EasterEggAppReviewViewModel) variable);
		} else {
			handled = false;
		}
		return handled;
	}

	public void setViewModel(EasterEggAppReviewViewModel viewModel) {
		// Registers the view model under id 6 before storing it, so the property changes it
		// reports arrive in onChangeViewModel.
		this.updateRegistration(6, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			// 0x40 makes every value mask match, so all six fields are re-read from the new view
			// model and re-registered.
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the id given to updateRegistration, and the returned boolean tells
		// ViewDataBinding whether a rebind is needed. Unknown ids return false.
		switch (localFieldId) {
			case 0:
				return onChangeScore((ObservableField<Integer>) object, fieldId);
			case 1:
				return onChangeRating((ObservableField<Integer>) object, fieldId);
			case 2:
				return onChangeCount((ObservableField<Integer>) object, fieldId);
			case 3:
				return onChangeTimestamp((ObservableField<Instant>) object, fieldId);
			case 4:
				return onChangeDate((ObservableField<Instant>) object, fieldId);
			case 5:
				return onChangeTotal((ObservableField<Integer>) object, fieldId);
			case 6:
				return onChangeViewModel((EasterEggAppReviewViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeScore(ObservableField<Integer> ViewModelScore, int fieldId) {
		// ObservableField reports a change of its own value with BR._all, so only that id marks
		// the value dirty; other ids are ignored and return false. The five handlers below follow
		// the same rule.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeRating(ObservableField<Integer> ViewModelRating, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCount(ObservableField<Integer> ViewModelCount, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTimestamp(ObservableField<Instant> ViewModelTimestamp, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDate(ObservableField<Instant> ViewModelDate, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTotal(ObservableField<Integer> ViewModelTotal, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModel(EasterEggAppReviewViewModel ViewModel, int fieldId) {
		// This handles changes reported by the view model itself. BR._all re-reads everything
		// through 0x40, while a named property sets only its field's bit; for example, BR.date
		// sets 0x10 and refreshes just reviewTitle.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		else if (fieldId == BR.rating) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == BR.score) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == BR.total) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		else if (fieldId == BR.count) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == BR.date) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		else if (fieldId == BR.timestamp) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		// The cases use the numbers each ClickActionHandler received in the constructor. An
		// unmatched id does nothing, and with no view model set a click is a no-op.
		switch(sourceId) {
			case 8: {
				// localize variables for thread safety
				EasterEggAppReviewViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.refreshAppInstallDate();
				}
				break;
			}
			case 6: {
				// localize variables for thread safety
				EasterEggAppReviewViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.notifyAppInstallDate();
				}
				break;
			}
			case 4: {
				// localize variables for thread safety
				EasterEggAppReviewViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.notifyPlayerFatalErrorCountDuringSession();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				EasterEggAppReviewViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.notifyMediaViewedCount();
				}
				break;
			}
			case 9: {
				// localize variables for thread safety
				EasterEggAppReviewViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.tryShowAppReview();
				}
				break;
			}
			case 7: {
				// localize variables for thread safety
				EasterEggAppReviewViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.notifyLastShowDialogTryDate();
				}
				break;
			}
			case 5: {
				// localize variables for thread safety
				EasterEggAppReviewViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.notifyAppReviewPromptViewedCount();
				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				EasterEggAppReviewViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.notifyMediaViewedCountDuringSession();
				}
				break;
			}
			case 1: {
				// localize variables for thread safety
				EasterEggAppReviewViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.triggerDialog();
				}
				break;
			}
		}
	}
}
