package callback;

/**
 * The season list's listener as data binding builds it: a season picked in the list goes to the
 * binding's callback with the listener's source id.
 */
public final class ClickListenerImpl implements app.seasons.ClickListener {
    final Callback mListener;
    final int mSourceId;

    public ClickListenerImpl(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onSeasonChanged(int season) {
        mListener.onItemSelected(mSourceId, season);
    }

    public interface Callback {
        void onItemSelected(int sourceId, int newSelectedIndex);
    }
}
