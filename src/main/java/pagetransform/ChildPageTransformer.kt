/*
 * Fades seven child views of a page as the page moves, passing each one the page width and the
 * page position. Every lookup assigns findViewById to a non-null View, so a page that lacks any of
 * the seven views fails with an exception here.
 */
package pagetransform

import android.view.View
import app.resources3.ResourceIds
import pagetransform2.BaseFadeTransformer

class ChildPageTransformer : BaseFadeTransformer() {

    /**
     * All seven views get the same width and position, so they fade together; the page view itself
     * is left unchanged here.
     */
    override fun applyTransformation(view: View, position: Float) {

        val iconLogo: View = view.findViewById(ResourceIds.iconLogo)
        iconLogo.fadeView(view.width, position)

        val iconChevron: View = view.findViewById(ResourceIds.iconChevron)
        iconChevron.fadeView(view.width, position)

        val textView: View = view.findViewById(ResourceIds.textView)
        textView.fadeView(view.width, position)

        val textView2: View = view.findViewById(ResourceIds.textView2)
        textView2.fadeView(view.width, position)

        val textPlaceholder1: View = view.findViewById(ResourceIds.textPlaceholder1)
        textPlaceholder1.fadeView(view.width, position)

        val textPlaceholder2: View = view.findViewById(ResourceIds.textPlaceholder2)
        textPlaceholder2.fadeView(view.width, position)

        val textPlaceholder3: View = view.findViewById(ResourceIds.textPlaceholder3)
        textPlaceholder3.fadeView(view.width, position)
    }
}
