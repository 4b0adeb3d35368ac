/*
 * Holds the main screen's shell views as final fields. These are a coordinator with app bar and
 * collapsing toolbar, bottom navigation, fragment and nav host containers, a banner area with its
 * own coordinator and container, a separator, and two nested bindings for the toolbar and the
 * message banner. It declares three variables, for the section, message banner and toolbar view
 * models, whose setters are abstract, so storing and rebinding are left to subclass code. It has
 * no inflate helpers, so instances come only from subclass construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.viewmodel4.MainViewModel;

import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel;

import tv.tou.android.shared.toolbar.viewmodels.MessageBannerViewModel;

public abstract class MainToolbarBinding extends ViewDataBinding {

  public final BottomNavigationView bottomNavigation;
  public final CoordinatorLayout bannerCoordinator;
  public final AppBarLayout appBar;
  public final FrameLayout bannerContainer;
  public final FragmentContainerView navHostContainer;
  public final ConstraintLayout contentLayout;
  public final FrameLayout fragmentContainer;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final CoordinatorLayout coordinator;
  /**
   * toolbarBinding and topBarBinding are binding objects for nested layouts, not views; their own
   * variables and views are reached through them.
   */
  public final ToolbarBinding toolbarBinding;
  public final MessageBannerBinding topBarBinding;
  public final View separatorView;
  // variables
  protected MainViewModel sectionViewModel;
  protected MessageBannerViewModel messageBannerViewModel;
  protected ToolbarViewModel toolbarViewModel;

  /**
   * Twelve view arguments follow the base constructor's three, in an order that differs from the
   * field declarations; two CoordinatorLayouts and two FrameLayouts share types, so swapped
   * arguments would still compile.
   */
  @SuppressWarnings("deprecation")
  protected MainToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CoordinatorLayout coordinator
      , FrameLayout fragmentContainer
      , BottomNavigationView bottomNavigation
      , CollapsingToolbarLayout collapsingToolbar
      , CoordinatorLayout bannerCoordinator
      , AppBarLayout appBar
      , ConstraintLayout contentLayout
      , FrameLayout bannerContainer
      , View separatorView
      , MessageBannerBinding topBarBinding
      , FragmentContainerView navHostContainer
      , ToolbarBinding toolbarBinding
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.fragmentContainer = fragmentContainer;
    this.bottomNavigation = bottomNavigation;
    this.collapsingToolbar = collapsingToolbar;
    this.bannerCoordinator = bannerCoordinator;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.bannerContainer = bannerContainer;
    this.separatorView = separatorView;
    this.topBarBinding = topBarBinding;
    this.navHostContainer = navHostContainer;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setSectionViewModel(MainViewModel SectionViewModel);
  /**
   * These getters return protected fields this class never assigns, so each reads null until code
   * elsewhere stores a value.
   */
  public MainViewModel getSectionViewModel() { return sectionViewModel; }

  public abstract void setMessageBannerViewModel(MessageBannerViewModel MessageBannerViewModel);
  public MessageBannerViewModel getMessageBannerViewModel() { return messageBannerViewModel; }

  public abstract void setToolbarViewModel(ToolbarViewModel ToolbarViewModel);
  public ToolbarViewModel getToolbarViewModel() { return toolbarViewModel; }

}
