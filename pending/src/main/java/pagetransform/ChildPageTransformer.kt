package pagetransform

import android.view.View
import app.resources3.ResourceIds
import pagetransform2.BaseFadeTransformer

/**
 * Fades seven child views by the same page width and position so they move together. Each id must
 * exist in every page, since a missing view is assigned to a non-null View and throws.
 */
class ChildPageTransformer : BaseFadeTransformer() {

    override fun applyTransformation(view: View, position: Float) {

        val iconLogo: View = view.findViewById(ResourceIds.iconLogo)
        setupFade(iconLogo, view.width, position)

        val iconChevron: View = view.findViewById(ResourceIds.iconChevron)
        setupFade(iconChevron, view.width, position)

        val textView: View = view.findViewById(ResourceIds.textView)
        setupFade(textView, view.width, position)

        val textView2: View = view.findViewById(ResourceIds.textView2)
        setupFade(textView2, view.width, position)

        val textPlaceholder1: View = view.findViewById(ResourceIds.textPlaceholder1)
        setupFade(textPlaceholder1, view.width, position)

        val textPlaceholder2: View = view.findViewById(ResourceIds.textPlaceholder2)
        setupFade(textPlaceholder2, view.width, position)

        val textPlaceholder3: View = view.findViewById(ResourceIds.textPlaceholder3)
        setupFade(textPlaceholder3, view.width, position)
    }
}
