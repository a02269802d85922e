/*
 * Wraps another RecyclerView adapter and inserts a native ad row after every interval data rows.
 * The positions RecyclerView sees include the ad rows. isAdPosition finds the ad slots, and
 * toDataPosition maps every other position back to the wrapped adapter's index; the item count,
 * view types and binding all rely on these two. Instances come only from Builder, which fixes the
 * interval and ad layout and never sets a GridLayoutManager, so the span checks in the constructor
 * do nothing for them.
 */
package com.example.aani.quotescollection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdPlacer;
import app.recycler.wrapper.AdapterWrapper;
import myapp.shayari.allinoneshayari.R;

public class NativeAdAdapter extends AdapterWrapper {
    private final AdConfig config;

    private static class AdConfig {
        RecyclerView.Adapter adapter;
        GridLayoutManager layoutManager;
        /**
         * Number of data rows between ads. It must be positive, because getItemCount divides by
         * it.
         */
        int interval;
        int layoutRes;
    }

    private NativeAdAdapter(AdConfig config) {
        super(config.adapter);
        this.config = config;
        validateInterval();
        setupSpanLookup();
    }

    private void setupSpanLookup() {
        if (this.config.layoutManager == null) return;

        final GridLayoutManager.SpanSizeLookup originalLookup
                = this.config.layoutManager.getSpanSizeLookup();
        this.config.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isAdPosition(position) ? originalLookup.getSpanSize(position) : 1;
            }
        });
    }

    private void validateInterval() {
        if (this.config.layoutManager != null) {
            int numColumns = this.config.layoutManager.getSpanCount();
            // Throws when the interval does not fill whole grid rows. For example, interval 4 with
            // 3 columns gives 4 % 3 = 1.
            if (this.config.interval % numColumns != 0) {
                throw new IllegalArgumentException(
                        String.format(
                                "The adItemInterval (%d) is not divisible by number of columns in GridLayoutManager (%d)",
                                this.config.interval,
                                numColumns
                        )
                );
            }
        }
    }

    /**
     * Subtracts the ad rows before this position. With interval 4, position 3 gives 3, position 5
     * gives 5 - 6/5 = 4, and position 10 gives 10 - 11/5 = 8.
     */
    private int toDataPosition(int position) {
        return position - (position + 1) / (this.config.interval + 1);
    }

    /**
     * With interval 4, positions 4, 9, 14 and so on are ads, which is every fifth row.
     */
    private boolean isAdPosition(int position) {
        return (position + 1) % (this.config.interval + 1) == 0;
    }

    private void bindAdView(RecyclerView.ViewHolder holder) {
        NativeAdViewHolder
                vh = (NativeAdViewHolder) holder;
        // Called on every bind, so a recycled ad row asks AdPlacer to fill its container again.
        AdPlacer.showNativeAd(vh.adContainer.getContext(), vh.adContainer);

    }

    private RecyclerView.ViewHolder createAdView(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(this.config.layoutRes, parent, false);
        return new NativeAdViewHolder(view);
    }

    @Override
    public int getItemCount() {
        int dataCount = super.getItemCount();
        // Adds one ad per full group of interval items. With interval 4, 8 items give 10 rows, 3
        // items give 3 rows and no ad, and 4 items give 5 rows with the ad last.
        return dataCount + dataCount / this.config.interval;
    }

    // View type 900 marks the native ad rows inserted after every interval items
    @Override
    public int getItemViewType(int position) {
        // The wrapped adapter's own view types must differ from 900, or its rows would be created
        // and bound as ads.
        return isAdPosition(position) ? 900 : super.getItemViewType(toDataPosition(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 900) {
            bindAdView(holder);

        } else {
            // The wrapped adapter only ever sees positions from 0 to its own count minus 1.
            super.onBindViewHolder(holder, toDataPosition(position));
        }
    }

    private static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout adContainer;

        NativeAdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.amNative);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 900) {
            return createAdView(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public static class Builder {
        private final AdConfig config;

        private Builder(AdConfig config) {
            this.config = config;
        }

        /**
         * Each call starts a fresh config with interval 4, the bigads_nativelayout layout and no
         * layout manager.
         */
        public static Builder create(RecyclerView.Adapter adapter) {
            AdConfig config = new AdConfig();
            config.adapter = adapter;
            config.interval = 4;
            config.layoutRes = R.layout.bigads_nativelayout;

            return new Builder(config);
        }

        public NativeAdAdapter build() {
            return new NativeAdAdapter(config);
        }
    }
}
