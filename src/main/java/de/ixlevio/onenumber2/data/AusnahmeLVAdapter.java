/*
 * Binds Ausnahme entries to ListView rows that show name and number, with a delete button per row.
 * A delete click hands the row position to the RemoveItemAction set through setRemoveAction. With
 * none set, the adapter removes the entry from its own list and shows a toast.
 */
package de.ixlevio.onenumber2.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import de.ixlevio.onenumber2.R;

import java.util.List;

public class AusnahmeLVAdapter extends ArrayAdapter<Ausnahme> {

    private Context context;
    private int resource;
    private RemoveItemAction removeItemAction;


    public AusnahmeLVAdapter(@NonNull Context context, int resource, @NonNull List<Ausnahme> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    /**
     * Returns this so it can be chained after the constructor; passing null brings back the
     * built-in removal.
     */
    public AusnahmeLVAdapter setRemoveAction(RemoveItemAction removeItemAction) {
        this.removeItemAction = removeItemAction;
        return this;
    }

    @Override
    public View getView(final int position, View row, ViewGroup root) {
        // Inflates a new row from the constructor's layout resource, which must contain the two
        // text views and the button looked up below.
        row = LayoutInflater.from(this.context).inflate(resource,root,false);
        TextView tvContactName = row.findViewById(R.id.tvAALContactName);
        TextView tvContactNumber = row.findViewById(R.id.tvAALContactNumber);
        Button bDeleteItem = row.findViewById(R.id.bAALDeleteLVItem);
        final Ausnahme ausnahme = getItem(position);
        tvContactName.setText(ausnahme.getName());
        tvContactNumber.setText(ausnahme.getNumber());
        bDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AusnahmeLVAdapter.this.removeItemAction != null) {
                    // The position is the one captured when this row was bound, not read at click
                    // time.
                    AusnahmeLVAdapter.this.removeItemAction.remove(position);
                } else {
                    // ArrayAdapter.remove drops the first entry that matches by Ausnahme.equals
                    // and notifies the ListView so the row disappears.
                    AusnahmeLVAdapter.this.remove(ausnahme);
                    Toast.makeText(AusnahmeLVAdapter.this.context,"Kontakt erfolgreich gelöscht " + position + " '" + ausnahme.getName() + "'", Toast.LENGTH_LONG).show();
                }
            }
        });
        return row;
    }

    public interface RemoveItemAction {
        void remove(final int index);
    }
}
