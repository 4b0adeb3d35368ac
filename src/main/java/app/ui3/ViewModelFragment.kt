package app.ui3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.attrs.AttrIds
import cache.Cache
import app.disposal.Disposable
import app.ids.stringify
import app.lifecycle2.ActivityProvider
import logging.Logger
import app.navigation5.NavigationService
import app.resources2.ResourceProvider
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.mvvm.viewmodels.ViewModelBase
import javax.inject.Inject
import tv.tou.android.interactors.navigation.models.NavigationModel
import tv.tou.android.interactors.navigation.models.NavigationPageType

/**
 * Ties a view model's lifecycle to the fragment. While state is saved, the view model stays in
 * cachingService under viewModel.stringify() so a recreated fragment can bind the same instance.
 */
abstract class ViewModelFragment<V : ViewModelBase> : Fragment() {

    /**
     * [Logger] used to print out log messages
     */
    @Inject
    lateinit var logger: Logger

    /**
     * Caching service initilaized by dependency injection mechanism that registers and obtains cached items
     */
    @Inject
    lateinit var cachingService: Cache<ViewModelBase>

    /**
     * Navigation service initilaized by dependency injection mechanism
     */
    @Inject
    lateinit var navigationService: NavigationService

    /**
     * Application activities service initilaized by dependency injection mechanism
     */
    @Inject
    lateinit var topActivityService: ActivityProvider

    /**
     * Resource service initilaized by dependency injection mechanism
     */
    @Inject
    lateinit var resourceService: ResourceProvider

    /**
     * View model bound to this fragment
     */
    abstract val viewModel: V

    /**
     * [OnBackPressedCallback] object used for back button event interception
     */
    lateinit var onBackPressedCallback: OnBackPressedCallback

    private val navigationObserver = Observer<NavigationModel> {
        dispatchNavigation(it)
    }
    /**
     * True from onSaveInstanceState until onResume or a cached rebind. While true, onDestroy keeps
     * the view model alive and cached unless the fragment is being removed or its activity finishes.
     */
    private var savingState = false
    private var viewModelInitialized = false
    private val logTag = DefaultLogServiceTag.joinTags("Fragment", javaClass.simpleName)
    /**
     * Disposed and cleared on every onPause; destroyCallbacks are disposed only on a destroy that
     * is not saving state, or that removes the fragment or finishes its activity.
     */
    private val pausedCallbacks = mutableListOf<Disposable>()
    private val destroyCallbacks = mutableListOf<Disposable>()
    private val cachingPolicy: Int = AttrIds.viewModelFragment

    /**
     * Runs at most once per fragment instance, so onCreate is never repeated. A successful rebind
     * in onCreateView sets the flag, so a restored view model is not created again.
     */
    private fun initViewModel() {
        if (viewModelInitialized) {
            return
        }
        cachingService.put(viewModel.stringify(), viewModel)
        viewModel.onCreate(arguments ?: Bundle.EMPTY)
        viewModelInitialized = true
    }

    private fun dispatchNavigation(navigationModel: NavigationModel) {
        onNavigationModel(navigationModel)
    }

    /**
     * This method can be used by clients to inform the navigation did not find proper destination page
     *
     * @param navigationPageRequested Name of the navigation page that could not be resolved
     */
    protected fun logUnresolvedNavigation(navigationPageRequested: NavigationPageType) {
        logger.log(
            logLevel = LogLevel.WARN,
            tag = logTag,
            message = "Navigation request '${navigationPageRequested.name}' not resolved"
        )
    }

    /**
     * This method is used to notify content view was ready to be used
     */
    protected open fun onViewReady() {
        // Do nothing by default
    }

    /**
     * This method creates the content view of this fragment
     */
    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup): View

    /**
     * Listener method to know about [navigationModel] changes sent from observed navigation service events
     */
    protected open fun onNavigationModel(navigationModel: NavigationModel) {
        // Do nothing be default
    }

    /**
     * Method used by subclasses to register binding process to view model instance
     */
    protected abstract fun bindViewModel(viewModel: V)

    /**
     * This method registers current fragment as listener to receive back button events from container activity
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so this fragment sees back presses before the activity's default
        // handling.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.handleBack()) {
                    return
                }

                // The view model did not consume back, so this callback is disabled first.
                // Otherwise the activity's onBackPressed would dispatch straight back into it.
                isEnabled = false
                topActivityService.currentActivity?.onBackPressed()
            }
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    /**
     * Initial calll to create whole view (i.e rootView) of this fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A key exists only when onSaveInstanceState ran earlier; a first creation always builds a
        // fresh view model.
        if (savedInstanceState != null && savedInstanceState.containsKey(VIEW_MODEL_CACHING_KEY)) {
            val cachingKey = savedInstanceState.getString(VIEW_MODEL_CACHING_KEY) ?: ""

            val cachedModel = cachingService[cachingKey]

            if (cachedModel != null) {
                // A cached instance of another type throws here. The flags stay unchanged, so
                // initViewModel caches and creates viewModel as new.
                try {
                    @Suppress("UNCHECKED_CAST")
                    bindViewModel(cachedModel as V)
                    savingState = false
                    viewModelInitialized = true
                } catch (cce: ClassCastException) {
                    logger.log(
                        logLevel = LogLevel.WARN,
                        tag = logTag,
                        message = "Not able to cast cached viewmodel to ${viewModel::class.java.simpleName}, " +
                                "new ViewModel instance will be used"
                    )
                }
            }
        }

        // Throws if the fragment is added without a container. The view exists before the view
        // model's onCreate runs, and navigation is observed last.
        return createView(inflater, container!!).also {
            onViewReady()
            initViewModel()
            observeNavigation()
        }
    }

    /**
     * This method calls onDestroy() on [viewModel] unless the state is being saved for a recreation
     */
    override fun onDestroy() {
        // ViewModel onDestroy call
        if (!savingState || isRemoving || activity?.isFinishing == true) {
            // Skipped while state is saved and the fragment stays, so a recreated fragment can
            // still find this instance in the cache.
            viewModel.onDestroy()

            // Caching service remove
            cachingService.remove(viewModel.stringify())

            // Remove destroyCallbacks
            destroyCallbacks.forEach { it.dispose() }
            destroyCallbacks.clear()
        }

        super.onDestroy()
    }

    /**
     * This method disposes the callbacks registered until pause
     */
    override fun onPause() {
        // Remove pausedCallbacks
        pausedCallbacks.forEach { it.dispose() }
        pausedCallbacks.clear()

        super.onPause()
    }

    /**
     * This method resets the state saving flag on resume
     */
    override fun onResume() {
        super.onResume()
        savingState = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key is stored before savingState is set, and onCreateView reads the same key back on
        // recreation.
        outState.putString(VIEW_MODEL_CACHING_KEY, viewModel.stringify())
        savingState = true
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The view model is attached only between onStart and onStop.
        viewModel.onAttach()
    }

    override fun onStop() {
        viewModel.onDetach()
        super.onStop()
    }

    /**
     * Usefull observation process on showing received page request to change the content view
     */
    protected fun observeNavigation() {
        // Uses viewLifecycleOwner, so the observer is removed with the view and added again on
        // each onCreateView.
        navigationService.getModel().observe(viewLifecycleOwner, navigationObserver)
    }

    companion object {
        const val VIEW_MODEL_CACHING_KEY = "view_model_caching_key"
    }
}
