// Stand-in for the MoPub ad SDK (written for this app): the ad-placing RecyclerView adapter. No
// native ad ever fills here, so it passes the wrapped adapter through unchanged: positions map 1:1
// and the wrapped adapter's change notifications are forwarded.
package com.mopub.nativeads;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter original;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            notifyItemRangeChanged(start, count);
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            notifyItemRangeChanged(start, count, payload);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            notifyItemRangeInserted(start, count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            notifyItemRangeRemoved(start, count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            if (count == 1) notifyItemMoved(from, to); else notifyDataSetChanged();
        }
    };
    private MoPubNativeAdLoadedListener adLoadedListener;

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter originalAdapter) {
        this(activity, originalAdapter, MoPubNativeAdPositioning.serverPositioning());
    }

    // Neither the activity nor the positioning is used here, whereas MoPub's adapter uses them to
    // load ads and choose their rows.
    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter originalAdapter,
                                MoPubNativeAdPositioning.MoPubServerPositioning positioning) {
        original = originalAdapter;
        setHasStableIds(original.hasStableIds());
        original.registerAdapterDataObserver(observer);
    }

    // The renderer is dropped, as no ad is ever drawn here, whereas MoPub's adapter keeps it to
    // render the ads it places.
    public void registerAdRenderer(MoPubAdRenderer renderer) {
    }

    // The listener is kept but never called here, since no ad row is ever added or removed,
    // whereas MoPub calls it as ad rows come and go.
    public void setAdLoadedListener(MoPubNativeAdLoadedListener listener) {
        adLoadedListener = listener;
    }

    /** Asks for ads; none fill, so no ad row is ever inserted. */
    public void loadAds(String adUnitId) {
    }

    public boolean isAd(int position) {
        return false;
    }

    public int getOriginalPosition(int position) {
        return position;
    }

    /** Ads never fill, so a post's position in the wrapped adapter is its position here too. */
    public int getAdjustedPosition(int originalPosition) {
        return originalPosition;
    }

    public void destroy() {
        original.unregisterAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return original.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return original.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return original.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return original.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        original.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        original.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        original.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return original.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        original.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        original.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        original.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        original.onDetachedFromRecyclerView(recyclerView);
    }
}
