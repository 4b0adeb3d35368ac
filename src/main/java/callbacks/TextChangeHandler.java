/*
 * Relays a text change to its binding with the source id, so one binding method can serve several
 * text fields. The four arguments pass on unchanged as the text, the start of the change, the
 * replaced length and the new length.
 */
package callbacks;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Data binding callback: hands a text change to the binding with its source id. */
public final class TextChangeHandler implements TextViewBindingAdapter.OnTextChanged {
    final TextChangeListener mListener;
    final int mSourceId;

    public TextChangeHandler(TextChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        mListener.onTextChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface TextChangeListener {
        void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
