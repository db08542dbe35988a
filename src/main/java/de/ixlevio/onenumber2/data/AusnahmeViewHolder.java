/*
 * Holds the three views of one row, looked up once so rebinding only sets text. The adapter
 * attaches the delete listener itself through getBtnDeleteLVItem.
 */
package de.ixlevio.onenumber2.data;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.ixlevio.onenumber2.R;

public class AusnahmeViewHolder extends RecyclerView.ViewHolder {
    private TextView tvContactName;
    private TextView tvContactNumber;
    private Button btnDeleteLVItem;

    /**
     * The item view must contain these three ids; otherwise findViewById leaves a field null and
     * bindTo or the adapter fails on it.
     */
    public AusnahmeViewHolder(@NonNull View itemView) {
        super(itemView);
        tvContactName = itemView.findViewById(R.id.tvAALContactName);
        tvContactNumber = itemView.findViewById(R.id.tvAALContactNumber);
        btnDeleteLVItem = itemView.findViewById(R.id.bAALDeleteLVItem);
    }

    public TextView getTvContactName() {
        return tvContactName;
    }

    public TextView getTvContactNumber() {
        return tvContactNumber;
    }

    public Button getBtnDeleteLVItem() {
        return btnDeleteLVItem;
    }

    /**
     * Sets only name and number; type and id are not displayed.
     */
    public void bindTo(@NonNull final Ausnahme ausnahme) {
        getTvContactName().setText(ausnahme.getName());
        getTvContactNumber().setText(ausnahme.getNumber());
    }
}
