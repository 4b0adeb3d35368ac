/*
 * Gives view models for component views their shared services, a main-thread coroutine scope and
 * two lists of cleanups. The constructor pulls resources, logging, device configuration and
 * navigation from the application's Hilt entry point and sets isTablet once from the device
 * configuration. Disposables added to disposeOnDetach are released and forgotten in onDetach.
 * Those in disposeOnDestroy are released in onDestroy, which also cancels the coroutine job before
 * the superclass runs.
 */
package ott.android.component.shared.viewmodels

import android.content.Context
import androidx.databinding.ObservableBoolean
import com.syvetro.fx.mvvm.viewmodels.ViewModelBase
import config.DeviceConfigurationService
import app.disposal.Disposable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import dagger.hilt.android.EntryPointAccessors
import logging.Logger
import app.navigation5.NavigationService
import app.resources2.ResourceProvider
import kotlin.coroutines.CoroutineContext

/**
 * Base type for view model's used by view's found within components.
 */
abstract class ComponentViewModel : ViewModelBase, CoroutineScope {

    val isTablet = ObservableBoolean()

    val resourceService: ResourceProvider

    protected val deviceConfigurationService: DeviceConfigurationService
    protected val logger: Logger
    protected val navigationService: NavigationService

    /**
     * The list is cleared after each detach, so disposables added after a later attach are
     * released on the next detach.
     */
    val disposeOnDetach: MutableList<Disposable> = mutableListOf()
    val disposeOnDestroy: MutableList<Disposable> = mutableListOf()

    /**
     * Every coroutine launched in this scope runs on the main thread under the one job, so
     * cancelling that job in onDestroy stops all of them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob
    private val coroutineJob: CompletableJob = Job()

    constructor(context: Context) : super() {
        // The services come from an application-level entry point, so this class needs no
        // injection of its own.
        val provider = EntryPointAccessors.fromApplication(context, ServiceProvider::class.java)
        resourceService = provider.resourceService
        logger = provider.logger
        deviceConfigurationService = provider.deviceConfigurationService
        navigationService = provider.navigationService
        isTablet.set(deviceConfigurationService.isTablet())
    }

    override fun onDestroy() {
        disposeOnDestroy.forEach(Disposable::dispose)
        disposeOnDestroy.clear()
        // Once the job is cancelled, coroutines launched later in this scope are cancelled at
        // once.
        coroutineJob.cancel()
        super.onDestroy()
    }

    override fun onDetach() {
        disposeOnDetach.forEach(Disposable::dispose)
        disposeOnDetach.clear()
        super.onDetach()
    }
}
