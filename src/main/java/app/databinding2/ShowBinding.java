/*
 * Abstract data-binding base for the show header layout, AppResourceIds.ott_show_header_item. It
 * holds public final references to the layout's many views, plus protected fields for a view
 * model, an expanded flag, a selected header tab and seven click listeners. Each variable has an
 * abstract setter that a generated subclass implements, and its getter only returns the stored
 * field. The constructor runs the ViewDataBinding setup and then stores each view argument in the
 * field of the same name. The static inflate methods create the binding through
 * ViewDataBinding.inflateInternal, falling back to the default DataBindingComponent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetro.fx.widgets.ExpandableTextView;

import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.views.widgets.BadgeView;

import tv.tou.android.shared.views.widgets.UnderlineTextView;
import tv.tou.android.show.viewmodels.OttShowViewModel;

import app.resources3.AppResourceIds;
import ott.show.state.ShowUiState;

public abstract class ShowBinding extends ViewDataBinding {

	/**
	 * Written through the abstract setShowViewModel and null until the subclass stores a value.
	 */
	protected OttShowViewModel showViewModel;

	/**
	 * A Boolean object rather than a primitive, so it starts as null. Any code that unboxes it
	 * must rule out null first, or it throws NullPointerException.
	 */
	protected Boolean expandedFlag;

	/**
	 * Unlike the other variables, its getter is declared apart from its setter, further down, and
	 * both work on this field.
	 */
	protected ShowUiState.HeaderState selectedTab;

	/**
	 * The seven listener fields share one pattern: an abstract setter and a getter that returns
	 * the field. Nothing in this class attaches them to a view.
	 */
	protected View.OnClickListener onPlayClick;

	protected View.OnClickListener onShareClick;

	protected View.OnClickListener onFavoriteClick;

	protected View.OnClickListener onMoreClick;

	protected View.OnClickListener onSubscribeClick;

	protected View.OnClickListener onWatchClick;

	protected View.OnClickListener onRetryClick;

	/**
	 * Barrier, Flow and Guideline are ConstraintLayout helpers that the layout positions. These
	 * fields only give code access to them.
	 */
	public final Barrier barrier1;

	public final Barrier barrier2;

	public final Barrier barrier3;

	public final Barrier barrier4;

	public final Barrier barrier5;

	public final Barrier barrier6;

	public final Barrier barrier7;

	/**
	 * Plain Button references exposed as they are. No listener is set on them in this class.
	 */
	public final Button button1;

	public final Button button2;

	public final View view1;

	public final Flow flow1;

	public final Guideline guideline1;

	public final Flow flow2;

	public final TextView textView1;

	public final View view2;

	/**
	 * A bare RecyclerView reference. No adapter or layout manager is set here.
	 */
	public final RecyclerView recyclerView1;

	public final TextView textView2;

	public final View view3;

	public final RecyclerView recyclerView2;

	public final LinearLayout linearLayout1;

	public final Flow flow3;

	public final LinearLayout linearLayout2;

	public final TextView textView3;

	public final ConstraintLayout constraintLayout1;

	public final ImageView imageView1;

	public final TextView textView4;

	public final TextView textView5;

	public final TextView textView6;

	public final ConstraintLayout constraintLayout2;

	public final TextView textView7;

	public final Button button3;

	public final ProgressBar progressBar;

	public final TextView textView8;

	public final TextView textView9;

	public final ImageView imageView2;

	public final BadgeView badgeView;

	/**
	 * A MediaRouteButton from the androidx mediarouter library, exposed like the other views with
	 * no setup here.
	 */
	public final MediaRouteButton mediaRouteButton;

	public final ImageView imageView3;

	public final Button button4;

	/**
	 * Nothing in this class reads expandedFlag or touches this view, so any link between them lies
	 * in the subclass.
	 */
	public final ExpandableTextView expandableTextView;

	public final UnderlineTextView underlineTextView;

	public final UnderlineButton underlineButton1;

	public final ImageView imageView4;

	public final View view4;

	public final View view5;

	public final ImageView imageView5;

	public final ImageView imageView6;

	public final View view6;

	public final UnderlineButton underlineButton2;

	public final ImageView imageView7;

	public final UnderlineButton underlineButton3;

	public final ConstraintLayout constraintLayout3;

	public final TextView textView10;

	public final UnderlineButton underlineButton4;

	public final View view7;

	public final UnderlineButton underlineButton5;

	public final TextView textView11;

	public final TextView textView12;

	public final Guideline guideline2;

	public final Flow flow4;

	/**
	 * The parameter list holds many views of the same type, such as TextView, ImageView and
	 * UnderlineButton, so callers must pass them in the declared order. A swap compiles but stores
	 * the wrong view.
	 */
	protected ShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Barrier barrier1, Barrier barrier2, Barrier barrier3, Barrier barrier4,
			Barrier barrier5, Barrier barrier6, Barrier barrier7, Button button1, Button button2,
			View view1, Flow flow1, Guideline guideline1, Flow flow2, TextView textView1,
			View view2, RecyclerView recyclerView1, TextView textView2, View view3,
			RecyclerView recyclerView2, LinearLayout linearLayout1, Flow flow3,
			LinearLayout linearLayout2, TextView textView3, ConstraintLayout constraintLayout1,
			ImageView imageView1, TextView textView4, TextView textView5, TextView textView6,
			ConstraintLayout constraintLayout2, TextView textView7, Button button3,
			ProgressBar progressBar, TextView textView8, TextView textView9, ImageView imageView2,
			BadgeView badgeView, MediaRouteButton mediaRouteButton, ImageView imageView3,
			Button button4, ExpandableTextView expandableTextView,
			UnderlineTextView underlineTextView, UnderlineButton underlineButton1,
			ImageView imageView4, View view4, View view5, ImageView imageView5, ImageView imageView6,
			View view6, UnderlineButton underlineButton2, ImageView imageView7,
			UnderlineButton underlineButton3, ConstraintLayout constraintLayout3,
			TextView textView10, UnderlineButton underlineButton4, View view7,
			UnderlineButton underlineButton5, TextView textView11, TextView textView12,
			Guideline guideline2, Flow flow4) {
		// _localFieldCount is forwarded unchanged and tells the base class how many observable
		// fields the subclass tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.barrier1 = barrier1;
		this.barrier2 = barrier2;
		this.barrier3 = barrier3;
		this.barrier4 = barrier4;
		this.barrier5 = barrier5;
		this.barrier6 = barrier6;
		this.barrier7 = barrier7;
		this.button1 = button1;
		this.button2 = button2;
		this.view1 = view1;
		this.flow1 = flow1;
		this.guideline1 = guideline1;
		this.flow2 = flow2;
		this.textView1 = textView1;
		this.view2 = view2;
		this.recyclerView1 = recyclerView1;
		this.textView2 = textView2;
		this.view3 = view3;
		this.recyclerView2 = recyclerView2;
		this.linearLayout1 = linearLayout1;
		this.flow3 = flow3;
		this.linearLayout2 = linearLayout2;
		this.textView3 = textView3;
		this.constraintLayout1 = constraintLayout1;
		this.imageView1 = imageView1;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.textView6 = textView6;
		this.constraintLayout2 = constraintLayout2;
		this.textView7 = textView7;
		this.button3 = button3;
		this.progressBar = progressBar;
		this.textView8 = textView8;
		this.textView9 = textView9;
		this.imageView2 = imageView2;
		this.badgeView = badgeView;
		this.mediaRouteButton = mediaRouteButton;
		this.imageView3 = imageView3;
		this.button4 = button4;
		this.expandableTextView = expandableTextView;
		this.underlineTextView = underlineTextView;
		this.underlineButton1 = underlineButton1;
		this.imageView4 = imageView4;
		this.view4 = view4;
		this.view5 = view5;
		this.imageView5 = imageView5;
		this.imageView6 = imageView6;
		this.view6 = view6;
		this.underlineButton2 = underlineButton2;
		this.imageView7 = imageView7;
		this.underlineButton3 = underlineButton3;
		this.constraintLayout3 = constraintLayout3;
		this.textView10 = textView10;
		this.underlineButton4 = underlineButton4;
		this.view7 = view7;
		this.underlineButton5 = underlineButton5;
		this.textView11 = textView11;
		this.textView12 = textView12;
		this.guideline2 = guideline2;
		this.flow4 = flow4;
	}

	/**
	 * The getter reads the field that the subclass setter writes, with no copy or default.
	 */
	public abstract void setShowViewModel(OttShowViewModel showViewModel);
	public OttShowViewModel getShowViewModel() { return showViewModel; }

	public abstract void setExpandedFlag(Boolean expandedFlag);
	public Boolean getExpandedFlag() { return expandedFlag; }

	public abstract void setSelectedTab(ShowUiState.HeaderState selectedTab);

	public abstract void setOnPlayClick(View.OnClickListener onPlayClick);
	public View.OnClickListener getOnPlayClick() { return onPlayClick; }

	public abstract void setOnShareClick(View.OnClickListener onShareClick);
	public View.OnClickListener getOnShareClick() { return onShareClick; }

	public abstract void setOnFavoriteClick(View.OnClickListener onFavoriteClick);
	public View.OnClickListener getOnFavoriteClick() { return onFavoriteClick; }

	public abstract void setOnMoreClick(View.OnClickListener onMoreClick);
	public View.OnClickListener getOnMoreClick() { return onMoreClick; }

	public abstract void setOnSubscribeClick(View.OnClickListener onSubscribeClick);
	public View.OnClickListener getOnSubscribeClick() { return onSubscribeClick; }

	public abstract void setOnWatchClick(View.OnClickListener onWatchClick);
	public View.OnClickListener getOnWatchClick() { return onWatchClick; }

	public abstract void setOnRetryClick(View.OnClickListener onRetryClick);
	public View.OnClickListener getOnRetryClick() { return onRetryClick; }

	/**
	 * Returns the stored tab state, which is null until a value has been stored.
	 */
	public ShowUiState.HeaderState getSelectedTab() {
		return this.selectedTab;
	}

	public static ShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
	{
		// Uses DataBindingUtil.getDefaultComponent() so callers without a component still get one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives a DataBindingComponent instance as type Object.
	 */
	@Deprecated
	public static ShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			Object component) {
		// Inflates AppResourceIds.ott_show_header_item and attaches the view to root only when attachToRoot
		// is true.
		return ViewDataBinding.inflateInternal(inflater, AppResourceIds.ott_show_header_item, root,
				attachToRoot, component);
	}
}
