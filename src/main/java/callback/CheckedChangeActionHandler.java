package callback;

import app.listener.CheckedChangeListener;

/** Data binding callback: hands the checked-change call to the binding with its source id. */
public final class CheckedChangeActionHandler implements CheckedChangeListener {
    final CheckedChangeHandler mListener;
    final int mSourceId;

    public CheckedChangeActionHandler(CheckedChangeHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(boolean callbackArg_0) {
        mListener.onCheckedChanged(mSourceId, callbackArg_0);
    }

    public interface CheckedChangeHandler {
        void onCheckedChanged(int sourceId, boolean callbackArg_0);
    }
}
