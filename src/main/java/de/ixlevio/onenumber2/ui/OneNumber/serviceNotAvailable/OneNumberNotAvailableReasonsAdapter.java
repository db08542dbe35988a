/*
 * Feeds a RecyclerView a fixed list of reason strings, one row per string, and shows each row's
 * 1-based ordinal beside its text. Rows are inflated through the view binding, and the holder
 * caches both text views, so binding a position only sets text.
 */
package de.ixlevio.onenumber2.ui.OneNumber.serviceNotAvailable;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.ixlevio.onenumber2.R;
import de.ixlevio.onenumber2.databinding.OnenumberNotAvailableReasonsBinding;

import java.util.List;

public class OneNumberNotAvailableReasonsAdapter extends RecyclerView.Adapter<OneNumberNotAvailableReasonsAdapter.ViewHolder> {

    /**
     * Held as given and not copied; the row count follows its size.
     */
    private final List<String> reasons;

    public OneNumberNotAvailableReasonsAdapter(List<String> items) {
        reasons = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(OnenumberNotAvailableReasonsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Position is zero-based, so row 0 passes "1" to the format string and row 4 passes "5";
        // the number is given as text.
        holder.itemNumber.setText(holder.itemNumber.getContext().getString(R.string.nthListItem, String.valueOf(position + 1)));
        holder.mContentView.setText(reasons.get(position));
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mContentView;
        private final TextView itemNumber;

        public ViewHolder(OnenumberNotAvailableReasonsBinding binding) {
            super(binding.getRoot());
            mContentView = binding.content;
            itemNumber = binding.itemNumber;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
