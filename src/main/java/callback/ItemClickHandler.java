package callback;

import app.ott.category.OttCategoryFilterUiState;
import filter.callback.FilterListener;

/** Data binding callback: hands the filter listener call to the binding with its source id. */
public final class ItemClickHandler implements FilterListener {
    final Listener mListener;
    final int mSourceId;

    public ItemClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFilter(OttCategoryFilterUiState filter) {
        mListener.onItemClick(mSourceId, filter);
    }

    public interface Listener {
        void onItemClick(int sourceId, OttCategoryFilterUiState item);
    }
}
