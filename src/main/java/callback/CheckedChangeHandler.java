package callback;

/** Data binding callback: hands the tab click to the binding with its source id. */
public final class CheckedChangeHandler implements listeners.TabClickListener {
    final CheckedChangeListener mListener;
    final int mSourceId;

    public CheckedChangeHandler(CheckedChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTabClicked(String callbackArg_0) {
        mListener.onCheckedChange(mSourceId, callbackArg_0);
    }

    public interface CheckedChangeListener {
        void onCheckedChange(int sourceId, String callbackArg_0);
    }
}
