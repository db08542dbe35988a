/*
 * Shows Ausnahme entries in a RecyclerView; ListAdapter computes row changes for each submitted
 * list through DIFF_CALLBACK. Each bind attaches a delete listener. The listener either reports
 * the entry and its current position to the RemoveItemAction from setRemoveAction, or submits a
 * copy of the current list without that entry.
 */
package de.ixlevio.onenumber2.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import de.ixlevio.onenumber2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Like AusnahmeLVAdapter - but uses a RecyclerView with DiffUtil
 */
public class AusnahmeRVAdapter extends ListAdapter<Ausnahme, AusnahmeViewHolder> {

    /**
     * Optional. Without it, a delete click shows a toast and removes the row from the adapter's list.
     */
    private RemoveItemAction removeItemAction;
    public AusnahmeRVAdapter setRemoveAction(RemoveItemAction removeItemAction)
    {
        this.removeItemAction = removeItemAction;
        return this;
    }

    public AusnahmeRVAdapter() {
        super(DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public AusnahmeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.listrow_ausnahme,
            parent,
            false);
        return new AusnahmeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AusnahmeViewHolder holder, int position) {
            final Ausnahme ausnahme = getItem(position);
            holder.bindTo(ausnahme);
            // A new listener is set on every bind, replacing the one left from the holder's
            // previous item.
            holder.getBtnDeleteLVItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AusnahmeRVAdapter.this.removeItemAction != null) {
                        // The position is read at click time, so it reflects moves since binding.
                        // RecyclerView reports NO_POSITION (-1) once the holder is no longer tied
                        // to an item.
                        AusnahmeRVAdapter.this.removeItemAction.remove(ausnahme, holder.getAbsoluteAdapterPosition());
                    } else {
                        Toast.makeText(holder.itemView.getContext(),"Kontakt erfolgreich gelöscht " + holder.getAbsoluteAdapterPosition() + " '" + ausnahme.getName() + "'", Toast.LENGTH_LONG).show();
                        // getCurrentList is read-only, so a copy is edited. remove drops the first
                        // entry equal by Ausnahme.equals, and submitList then diffs the lists and
                        // updates the rows.
                        List<Ausnahme> ausnahmen = new ArrayList<>(getCurrentList());
                        ausnahmen.remove(ausnahme);
                        submitList(ausnahmen);
                    }
                }
            });
    }

    private static final DiffUtil.ItemCallback<Ausnahme> DIFF_CALLBACK =
        new DiffUtil.ItemCallback<Ausnahme>() {
            @Override
            public boolean areItemsTheSame(Ausnahme oldAusnahme, Ausnahme newAusnahme) {
                // Entries count as the same item when their numbers match, so the id plays no part
                // in identity; number must be non-null here.
                return oldAusnahme.getNumber().equals(newAusnahme.getNumber());
            }

            @Override
            public boolean areContentsTheSame(
                Ausnahme oldAusnahme, Ausnahme newAusnahme) {
                // Name, number and type must all be non-null. The id is not compared, so a change
                // to the id alone does not rebind the row.
                return oldAusnahme.getNumber().equals(newAusnahme.getNumber())
                    && oldAusnahme.getName().equals(newAusnahme.getName()) && oldAusnahme.getType().equals(newAusnahme.getType());
            }
        };

    public interface RemoveItemAction {
        void remove(final Ausnahme value, final int index);
    }
}
