// Stand-in for Dimezis' BlurView (eightbitlab.com.blurview; the library is not served): the
// FrameLayout the real view extends, holding its children; no blur is drawn. Only the
// constructors the layouts need (the app's bindings hold it by type, they call none of its members).
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
