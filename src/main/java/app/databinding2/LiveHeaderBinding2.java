package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.live.views.LiveHeaderCardView;

import app.feed.LineupItemUIState;
import app.resources3.AppResourceIds;

/**
 * Base for the live header layout's binding. It holds the views, the included watch-now CTA
 * binding and the LiveLinearUIState that the subclass binds.
 */
public abstract class LiveHeaderBinding2 extends ViewDataBinding {
	@NonNull
	public final Barrier topBarrier;
	@NonNull
	public final LiveHeaderCardView headerCard;
	@NonNull
	public final MaterialTextView titleText;
	@NonNull
	public final ImageView logoImage;
	@NonNull
	public final MaterialTextView subtitleText;
	@NonNull
	public final Barrier bottomBarrier;
	/**
	 * The include's binding object; its views are reached through it rather than through fields of
	 * this class.
	 */
	@NonNull
	public final ThreeButtonBinding watchNowBinding;
	/**
	 * Written only by the subclass's setViewModel; it may be null.
	 */
	protected LineupItemUIState.LiveLinearUIState viewModel;

	protected LiveHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
								 Barrier topBarrier, LiveHeaderCardView headerCard,
								 MaterialTextView titleText, ImageView logoImage,
								 MaterialTextView subtitleText, Barrier bottomBarrier,
								 ThreeButtonBinding watchNowBinding) {
		super(_bindingComponent, _root, _localFieldCount);
		this.topBarrier = topBarrier;
		this.headerCard = headerCard;
		this.titleText = titleText;
		this.logoImage = logoImage;
		this.subtitleText = subtitleText;
		this.bottomBarrier = bottomBarrier;
		this.watchNowBinding = watchNowBinding;
	}

	/**
	 * Inflates the layout with the given binding component.
	 *
	 * @param inflater     The LayoutInflater used to inflate the layout.
	 * @param root         The optional parent of the inflated layout.
	 * @param attachToRoot Whether to attach the inflated layout to the parent.
	 * @param component    The binding component, may be null.
	 *
	 * @return The generated binding.
	 */
	@NonNull
	@Deprecated
	public static LiveHeaderBinding2 inflateInternal(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// The cast holds only while ott_live_linear_tv produces a LiveHeaderBinding2 subclass; any
		// other layout id would throw ClassCastException.
		return (LiveHeaderBinding2) ViewDataBinding.inflateInternal(inflater,
				AppResourceIds.ott_live_linear_tv, root, attachToRoot, component);
	}

	/**
	 * Inflates the layout with the default binding component.
	 *
	 * @param inflater     The LayoutInflater used to inflate the layout.
	 * @param component    The optional parent of the inflated layout.
	 * @param attachToRoot Whether to attach the inflated layout to the parent.
	 *
	 * @return The generated binding.
	 */
	@NonNull
	public static LiveHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
											 @Nullable ViewGroup component, boolean attachToRoot) {
		// Passes the default binding component set through DataBindingUtil.
		return inflateInternal(inflater, component, attachToRoot,
				androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Sets the view model of the binding.
	 *
	 * @param viewModel View state model.
	 */
	public abstract void setViewModel(@Nullable LineupItemUIState.LiveLinearUIState viewModel);
	public LineupItemUIState.LiveLinearUIState getViewModel() { return viewModel; }

}
