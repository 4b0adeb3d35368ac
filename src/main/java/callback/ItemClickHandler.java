package callback;

/** Data binding callback: hands the listener call to the binding with its source id. */
public final class ItemClickHandler implements filter.callback.FilterListener {
    final Listener mListener;
    final int mSourceId;

    public ItemClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFilter(app.ott.category.CategoryFilterUiState callbackArg_0) {
        mListener._internalCallbackOnFilter(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnFilter(int sourceId, app.ott.category.CategoryFilterUiState callbackArg_0);
    }
}
