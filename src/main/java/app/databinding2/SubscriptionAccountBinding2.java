/*
 * Binds an account layout to three variables: a click listener, a PlaceholderViewModel handed to
 * an included badge binding, and a SubscriptionConnectedAccountViewModel that supplies the e-mail,
 * user name, user id, message resource and premium state. The setters store the value, set bit
 * 0x2, 0x4 or 0x8 respectively, and request a rebind, while invalidateAll sets 0x10 and also
 * invalidates the badge. executeBindings takes and clears the bits under the lock, updates only
 * the view groups whose mask matches, and always ends by running the badge's own pending bindings.
 * The secondary button gets a ClickHandler built with this class as its listener, and that
 * callback calls onContinueClicked on the account model when one is set.
 */
package app.databinding2;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel;

import alert.AlertLayout;
import app.backdrop.BackdropMode;
import app.resources3.AdDrawables;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.binding.AlertViewModel;
import app.ui.converters.VisibilityUtils;
import callback.ClickHandler;
import image.ImageLoader;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;

public class SubscriptionAccountBinding2 extends SubscriptionAccountBinding implements ClickHandler.Listener {

	private static final ViewDataBinding.IncludedLayouts includes;

	private static final SparseIntArray viewsWithIds;

	private final ConstraintLayout rootLayout2;

	private final ConstraintLayout contentLayout;

	private final View.OnClickListener clickListener;

	private long dirtyFlags = -1L;

	public SubscriptionAccountBinding2(DataBindingComponent bindingComponent, View root) {
		// Twelve views are mapped using includes and viewsWithIds from the static block. That
		// block runs when the class loads, so both are filled before this call.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
				includes, viewsWithIds));
	}

	private SubscriptionAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 means one observed field: the included badge at bindings[8],
		// which onFieldChange handles as localFieldId 0.
		super(bindingComponent, root, 1
				, (MaterialButton) bindings[7]
				, (MaterialTextView) bindings[9]
				, (MaterialTextView) bindings[10]
				, (MaterialButton) bindings[6]
				, (ConstraintLayout) bindings[11]
				, (CircleImageView) bindings[3]
				, (TextView) bindings[4]
				, (TextView) bindings[5]
				, (AlertViewModel) bindings[8]
				, (View) bindings[2]
		);
		this.primaryButton.setTag(null);
		this.secondaryButton.setTag(null);
		this.rootLayout2 = (ConstraintLayout) bindings[0];
		this.rootLayout2.setTag(null);
		this.contentLayout = (ConstraintLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.avatarImage.setTag(null);
		this.nameText.setTag(null);
		this.statusText.setTag(null);
		// Registers the included badge binding so that its property changes reach onFieldChange as
		// local field 0.
		setContainedBinding(this.badge);
		this.divider.setTag(null);
		setRootTag(root);
		// listeners
		clickListener = new ClickHandler(this, 1);
		// Must run after clickListener exists, because the 0x10 bit it sets is the only bit that
		// attaches that listener to the secondary button.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x10L;
		}
		// The badge keeps its own dirty state, so a full invalidation has to reach it explicitly.
		this.badge.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A pending change inside the badge counts as pending for this binding too.
		if (this.badge.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (CharCodes.CHAR_116 == variableId) {
			setClickHandler((View.OnClickListener) variable);
		}
		else if (CharCodes.CHAR_11 == variableId) {
			setStateViewModel((PlaceholderViewModel) variable);
		}
		else if (CharCodes.CHAR_176 == variableId) {
			setConnectedAccountViewModel((SubscriptionConnectedAccountViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the badge, is observed. Any other id reports no change.
		switch (localFieldId) {
			case 0 :
				return onChildChanged((AlertViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChildChanged(AlertViewModel child, int childId) {
		// Only the property id CharCodes.CHAR_0 sets bit 0x1 and returns true, which lets the base
		// class schedule a rebind. Other property ids are ignored.
		if (childId == CharCodes.CHAR_0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setClickHandler( @Nullable android.view.View.OnClickListener ClickHandler) {
		this.mClickHandler = ClickHandler;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(CharCodes.CHAR_116);
		super.requestRebind();
	}

	@Override
	public void setStateViewModel( @Nullable ott.android.component.shared.viewmodels.PlaceholderViewModel StateViewModel) {
		this.mStateViewModel = StateViewModel;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(CharCodes.CHAR_11);
		super.requestRebind();
	}

	@Override
	public void setConnectedAccountViewModel(
			@Nullable tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel ConnectedAccountViewModel) {
		this.mConnectedAccountViewModel = ConnectedAccountViewModel;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(CharCodes.CHAR_176);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		android.view.View.OnClickListener clickHandler = mClickHandler;
		ott.android.component.shared.viewmodels.PlaceholderViewModel stateViewModel = mStateViewModel;
		tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel connectedAccountViewModel = mConnectedAccountViewModel;
		java.lang.String connectedAccountViewModelGetUserEmail = null;
		boolean connectedAccountViewModelIsPremiumAccount = false;
		java.lang.String connectedAccountViewModelGetUserName = null;
		int connectedAccountViewModelGetMessageResId = 0;
		int connectedAccountViewModelIsPremiumAccountViewVisibilityIfGoneViewVisibilityGone = 0;
		java.lang.String connectedAccountViewModelGetUserId = null;
		int connectedAccountViewModelIsPremiumAccountViewVisibilityIfVisibleViewVisibilityVisible = 0;
		int connectedAccountViewModelGetUserNameViewVisibilityIfNotNullViewVisibilityGone = 0;
		// Each mask pairs one setter bit with the 0x10 full-refresh bit: 0x12 for the click
		// handler, 0x14 for the state model and 0x18 for the account model.
		long dirtyFlagsAndContext0x12L = dirtyFlags & 0x12L;
		long dirtyFlagsAndContext0x14L = dirtyFlags & 0x14L;
		long dirtyFlagsAndContext0x18L = dirtyFlags & 0x18L;

		// With a null account model the defaults stay in place: null strings, false for premium
		// and 0 for the message resource. The visibility helpers still run on those defaults.
		if (dirtyFlagsAndContext0x18L != 0) {

			if (connectedAccountViewModel != null) {
				// read connectedAccountViewModel.getUserEmail()
				connectedAccountViewModelGetUserEmail = connectedAccountViewModel.getUserEmail();
				// read connectedAccountViewModel.isPremiumAccount()
				connectedAccountViewModelIsPremiumAccount = connectedAccountViewModel.isPremiumAccount();
				// read connectedAccountViewModel.getMessageResId()
				connectedAccountViewModelGetMessageResId = connectedAccountViewModel.getMessageResId();
				// read connectedAccountViewModel.getUserName()
				connectedAccountViewModelGetUserName = connectedAccountViewModel.getUserName();
				// read connectedAccountViewModel.getUserId()
				connectedAccountViewModelGetUserId = connectedAccountViewModel.getUserId();
			}


			connectedAccountViewModelIsPremiumAccountViewVisibilityIfGoneViewVisibilityGone =
					VisibilityUtils.visibilityIfGone(connectedAccountViewModelIsPremiumAccount);
			connectedAccountViewModelIsPremiumAccountViewVisibilityIfVisibleViewVisibilityVisible =
					VisibilityUtils.visibilityIfVisible(connectedAccountViewModelIsPremiumAccount);
			connectedAccountViewModelGetUserNameViewVisibilityIfNotNullViewVisibilityGone =
					VisibilityUtils.visibleIfNotNull(
							connectedAccountViewModelGetUserName);
		}
		if (dirtyFlagsAndContext0x12L != 0) {

			this.primaryButton.setOnClickListener(clickHandler);
		}
		// This listener is a final field, so only a full invalidation reattaches it and the
		// setters never touch it.
		if ((dirtyFlags & 0x10L) != 0) {

			this.secondaryButton.setOnClickListener(clickListener);
		}
		// Worked example: after only setConnectedAccountViewModel the flags are 0x8. Then 0x8 &
		// 0x18 is 8, so this block runs, while the 0x12, 0x10 and 0x14 checks all give 0, leaving
		// the primary listener and the badge model as they were.
		if (dirtyFlagsAndContext0x18L != 0) {

			this.secondaryButton.setText(connectedAccountViewModelGetMessageResId);
			CircleImageView view = this.avatarImage;
			// Loads the avatar from the user id, with the drawable AdDrawables.placeholderAvatar
			// resolved from the avatar view's own context.
			ImageLoader.loadImage(view, connectedAccountViewModelGetUserId,
					0, AppCompatResources.getDrawable(avatarImage.getContext(), AdDrawables.placeholderAvatar),
					BackdropMode.LOADING, null);
			// nameText shows the e-mail, while statusText shows the user name and takes its
			// visibility from that same name.
			TextViewBindingAdapter.setText(this.nameText, connectedAccountViewModelGetUserEmail);
			TextViewBindingAdapter.setText(this.statusText,
					connectedAccountViewModelGetUserName);
			this.statusText.setVisibility(
					connectedAccountViewModelGetUserNameViewVisibilityIfNotNullViewVisibilityGone);
			this.badge.getRoot().setVisibility(
					connectedAccountViewModelIsPremiumAccountViewVisibilityIfVisibleViewVisibilityVisible);
			this.divider.setVisibility(
					connectedAccountViewModelIsPremiumAccountViewVisibilityIfGoneViewVisibilityGone);
		}
		if (dirtyFlagsAndContext0x14L != 0) {

			this.badge.setViewModel(stateViewModel);
		}
		// Runs on every pass whatever the bits are, so the badge applies its own pending changes
		// whenever this binding executes.
		ViewDataBinding.executeBindingsOn(this.badge);
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {

		// localize variables for thread safety
		// connectedAccountViewModel != null
		boolean connectedAccountViewModelJavaLangObjectNull = false;
		// connectedAccountViewModel
		tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel connectedAccountViewModel = mConnectedAccountViewModel;

		// sourceId and view are not read. Every click routed here calls onContinueClicked when an
		// account model is set and does nothing otherwise.
		connectedAccountViewModelJavaLangObjectNull = (connectedAccountViewModel) != (null);
		if (connectedAccountViewModelJavaLangObjectNull) {

			connectedAccountViewModel.onContinueClicked();
		}
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwards the owner so the included badge uses the same lifecycle owner as this binding.
		this.badge.setLifecycleOwner(lifecycleOwner);
	}

	static {
		// Size 12 matches the twelve mapped views. The include at index 1 places the
		// auxiliary_alert layout, AlertLayout.auxiliaryAlert, into bindings slot 8.
		includes = new ViewDataBinding.IncludedLayouts(12);
		includes.setIncludes(1, new String[]{"auxiliary_alert"},
				new int[]{8}, new int[]{AlertLayout.auxiliaryAlert});
		viewsWithIds = new SparseIntArray();
		// These ids fill bindings slots 9 to 11 with views located by id. Those views get no
		// setTag(null) call in the constructor.
		viewsWithIds.put(ResourceIds.accountTitle, 9);
		viewsWithIds.put(ResourceIds.accountSubtitle, 10);
		viewsWithIds.put(ResourceIds.accountContainer, 11);
	}
}
