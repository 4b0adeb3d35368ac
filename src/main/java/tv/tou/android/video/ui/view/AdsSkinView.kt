/*
 * An ads skin that inflates its data-binding layout into itself at construction. Its view model is
 * fetched lazily from the view tree's ViewModelStoreOwner, so viewModel must not be read before
 * the view is attached. onAttachedToWindow hands the view model and lifecycle owner to the
 * binding. registerA11yService first runs the superclass logic, then binds the layout's views to
 * the service found by id. onFinishInflate sets the focus order and title accessibility delegate.
 */
package tv.tou.android.video.ui.view

import accessibility.A11yServiceProvider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

import com.syvetro.fx.player.skins.models.SkinConfiguration

import app.video.binding.AdsSkinBindingBase

import tv.tou.android.video.LayoutIds
import tv.tou.android.video.ui.viewmodel.AdsSkinViewModel

class AdsSkinView(
    context: Context,
    attrs: AttributeSet
) : InjectableSkinView<AdsSkinViewModel>(context, attrs) {

    /**
     * The first read caches the ViewModel; the !! throws if no ViewModelStoreOwner is set on the
     * view tree.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(AdsSkinViewModel::class.java)
    }

    /**
     * Must be set before registerA11yService runs, or this lateinit access throws.
     */
    lateinit var a11yServiceProvider: A11yServiceProvider

    override val skinConfiguration = SkinConfiguration(true, 4)

    /**
     * Attaching to this as parent means the inflated layout becomes this view's child immediately.
     */
    private val binding: AdsSkinBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutIds.adsSkinView,
        this,
        true
    )

    override val viewModel: AdsSkinViewModel
        get() = viewModelLazy.value

    override fun registerA11yService(playerA11yServiceId: String) {
        super.registerA11yService(playerA11yServiceId)
        a11yServiceProvider.getService(playerA11yServiceId).bindViews(binding)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view model is assigned here, not at construction, because the view tree owners are
        // only reachable once attached.
        binding.viewModel = viewModel
        binding.lifecycleOwner = findViewTreeLifecycleOwner()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Forward focus moves from the logo to the info layout, which also gets the title
        // accessibility delegate.
        binding.titleArea.logoImage.nextFocusForwardId = binding.titleArea.infoLayout.id
        setTitleA11yDelegate(binding.titleArea.infoLayout)
    }
}
