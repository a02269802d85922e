/*
 * A pass-through RecyclerView adapter. Every count, view type, holder creation and bind call goes
 * straight to the wrapped adapter at the same position. As it stands, the list looks exactly as
 * the wrapped adapter alone would make it.
 */
package app.recycler.wrapper;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands item count, view types, holder creation and binding to the adapter it wraps. Subclasses
 * add rows of their own and pass the wrapped adapter its own positions.
 */
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter wrapped;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        this.wrapped = adapter;
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    /**
     * The raw wrapped type makes this call unchecked. The holder must come from the wrapped
     * adapter's own onCreateViewHolder.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }
}
