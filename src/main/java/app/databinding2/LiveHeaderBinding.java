/*
 * Abstract data-binding base for a live header layout. It holds public final references to the
 * layout's views, including channelGuide, a nested ThreeButtonBinding, and three protected
 * variables that a generated subclass fills. Each variable has an abstract setter for the subclass
 * to implement and a getter that only returns the stored field. The static inflate methods inflate
 * AppResourceIds.liveHeaderLayout through ViewDataBinding.inflateInternal and return the resulting
 * binding, using the default DataBindingComponent when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.feed.LineupItemUIState;
import app.resources3.AppResourceIds;
import tv.tou.android.live.viewmodels.OttLiveViewModel;
import tv.tou.android.live.views.LiveHeaderCardView;

public abstract class LiveHeaderBinding extends ViewDataBinding {

	public final Barrier headerBarrier;

	public final LinearLayout headerContainer;

	public final ConstraintLayout headerRoot;

	public final LiveHeaderCardView liveHeaderCard;

	public final MaterialTextView titleText;

	public final ImageView logoImage;

	public final AppCompatImageView closeImage;

	public final MaterialTextView subtitleText;

	public final MaterialTextView timeText;

	public final MaterialTextView statusText;

	public final MaterialTextView channelText;

	/**
	 * This is a nested binding rather than a view, so its own views are reached through this
	 * object.
	 */
	public final ThreeButtonBinding channelGuide;

	public final MaterialTextView dateText;

	public final MaterialButton watchButton;

	public final MaterialTextView descriptionText;

	public final AppCompatImageView shareImage;

	/**
	 * Null until the subclass setter stores a value, and getHeaderActions returns whatever is
	 * stored, including null. The same holds for the two fields below.
	 */
	protected LineupItemUIState.CurrentChannelCardUIState headerActions;

	protected LineupItemUIState.NetworkLogoRegionNameUIState headerCallbacks;

	protected OttLiveViewModel liveViewModel;

	protected LiveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Barrier headerBarrier, LinearLayout headerContainer, ConstraintLayout headerRoot,
			LiveHeaderCardView liveHeaderCard, MaterialTextView titleText, ImageView logoImage,
			AppCompatImageView closeImage, MaterialTextView subtitleText,
			MaterialTextView timeText, MaterialTextView statusText, MaterialTextView channelText,
			ThreeButtonBinding channelGuide, MaterialTextView dateText,
			MaterialButton watchButton, MaterialTextView descriptionText,
			AppCompatImageView shareImage) {
		// Each view argument is stored in the field of the same name. Callers must pass the views
		// in the declared parameter order, because several share a type, such as the five
		// MaterialTextViews, and a swap would compile but bind the wrong view.
		super(_bindingComponent, _root, _localFieldCount);
		this.headerBarrier = headerBarrier;
		this.headerContainer = headerContainer;
		this.headerRoot = headerRoot;
		this.liveHeaderCard = liveHeaderCard;
		this.titleText = titleText;
		this.logoImage = logoImage;
		this.closeImage = closeImage;
		this.subtitleText = subtitleText;
		this.timeText = timeText;
		this.statusText = statusText;
		this.channelText = channelText;
		this.channelGuide = channelGuide;
		this.dateText = dateText;
		this.watchButton = watchButton;
		this.descriptionText = descriptionText;
		this.shareImage = shareImage;
	}

	/**
	 * Abstract, so the generated subclass decides how storing this variable updates the views. The
	 * getter only reads the field.
	 */
	public abstract void setHeaderActions(
			LineupItemUIState.CurrentChannelCardUIState headerActions);
	public LineupItemUIState.CurrentChannelCardUIState getHeaderActions() { return headerActions; }

	public abstract void setHeaderCallbacks(
			LineupItemUIState.NetworkLogoRegionNameUIState headerCallbacks);
	public LineupItemUIState.NetworkLogoRegionNameUIState getHeaderCallbacks() { return headerCallbacks; }

	public abstract void setLiveViewModel(OttLiveViewModel liveViewModel);
	public OttLiveViewModel getLiveViewModel() { return liveViewModel; }

	public static LiveHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Delegates with DataBindingUtil.getDefaultComponent(), so callers without a component
		// still get the default one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives a DataBindingComponent instance as type Object.
	 */
	@Deprecated
	public static LiveHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		// Inflates the layout into root, attaching it only when attachToRoot is true, and returns
		// the binding created for it cast to this type.
		return ViewDataBinding.inflateInternal(inflater, AppResourceIds.liveHeaderLayout, root,
				attachToRoot, component);
	}
}
