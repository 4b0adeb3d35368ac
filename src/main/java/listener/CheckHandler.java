package listener;

/** Data binding callback for a bound switch: hands the change to the binding with its source id. */
public final class CheckHandler implements handler.BindingCallback {
    final CheckedCallback mListener;
    final int mSourceId;

    public CheckHandler(CheckedCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onChange(boolean callbackArg_0) {
        mListener.onCheckedChanged(mSourceId, callbackArg_0);
    }

    public interface CheckedCallback {
        void onCheckedChanged(int sourceId, boolean callbackArg_0);
    }
}
