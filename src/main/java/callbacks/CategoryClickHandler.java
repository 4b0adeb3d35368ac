package callbacks;

/** Data binding callback: hands the listener call to the binding with its source id. */
public final class CategoryClickHandler implements app.sponsor.UrlCallback {
    final Listener mListener;
    final int mSourceId;

    public CategoryClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void openUrl(String callbackArg_0) {
        mListener._internalCallbackOpenUrl(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOpenUrl(int sourceId, String callbackArg_0);
    }
}
