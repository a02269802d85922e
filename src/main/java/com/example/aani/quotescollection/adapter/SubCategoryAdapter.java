/*
 * Lists quotes as text rows and passes taps to an ItemClickListener. A null entry in the list
 * becomes view type 1, an empty row using the ad layout. A non-null entry becomes view type 2, a
 * text row whose text view reports its position and quote to the listener.
 */
package com.example.aani.quotescollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.example.aani.quotescollection.model.Quote;
import myapp.shayari.allinoneshayari.R;

public class SubCategoryAdapter extends RecyclerView.Adapter {

    ArrayList<Quote> quotes;
    ItemClickListener listener;

    public SubCategoryAdapter(Context context, ArrayList<Quote> quoteList, ItemClickListener listener) {
        this.quotes = quoteList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is for null entries and type 2 for quotes. onCreateViewHolder and
        // onBindViewHolder switch on these same two values.
        if (quotes.get(position) == null)
            return 1;
        else if (quotes.get(position) != null)
            return 2;
        else return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, final int position) {

        // Switching on the holder's own type keeps binding in step with the kind of holder that
        // was created for the row.
        switch (v.getItemViewType()) {
            // Ad rows have nothing to bind here; their layout is shown as inflated.
            case 1:
                break;
            case 2:
                final Quote quote = quotes.get(position);
                final SubCategoryViewHolder holder = (SubCategoryViewHolder) v;
                holder.textView.setText(quote.getText());
                // The click reads the list again at the position captured when the row was bound,
                // and does nothing if no listener was given.
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onItemClick(position, quotes.get(position));
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bigads_nativelayout, parent, false);
                return new BigAdViewHolder(v);
            case 2:
                final View quoteView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_categories_list, parent, false);
                return new SubCategoryViewHolder(quoteView);
        }
        return null;
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public SubCategoryViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.txt);
        }
    }

    /**
     * Keeps no view references, because nothing is bound into the ad layout.
     */
    public class BigAdViewHolder extends RecyclerView.ViewHolder {

        public BigAdViewHolder(View v) {
            super(v);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, Quote quote);
    }
}
