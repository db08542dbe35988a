/*
 * Shows each KontaktRufnummer of the backing list as a row with its formatted number, its type and
 * one of two icons chosen by its checked flag. A row passed in by the list view is reused. A tap
 * toggles the flag on the item itself, redraws the list and then calls the callback, so the
 * selection lives only in the items.
 */
package de.ixlevio.onenumber2.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import de.ixlevio.onenumber2.databinding.ListrowRufnummerBinding;
import de.ixlevio.onenumber2.helpers.PhoneNumber;

import java.util.List;

/**
 * List adapter for a contact's numbers. A tap on a row toggles its checked flag and reports the
 * change to the SelectionChangedAction.
 */
public class RufnummerLVAdapter extends ArrayAdapter<KontaktRufnummer> {

    /**
     * Kept here because getView inflates this layout and ArrayAdapter does not expose the one it
     * was given; it must match ListrowRufnummerBinding.
     */
    private final int resource;
    private final SelectionChangedAction selectionChangedAction;

    public RufnummerLVAdapter(@NonNull Context context, int resource, @NonNull List<KontaktRufnummer> objects, SelectionChangedAction selectionChangedAction) {
        super(context, resource, objects);
        this.resource = resource;
        this.selectionChangedAction = selectionChangedAction;
    }

    @NonNull
    @Override
    public View getView(int position, View row, @NonNull ViewGroup root) {
        ListrowRufnummerBinding binding = ListrowRufnummerBinding.bind(
                row != null ? row : LayoutInflater.from(getContext()).inflate(resource, root, false));
        final KontaktRufnummer rufnummer = getItem(position);
        binding.tvARHRufnummer.setText(PhoneNumber.toTelekomFormat(rufnummer.getRufnummer()));
        binding.tvARHRufnummernType.setText(rufnummer.getType());
        // Exactly one of the two icons is visible. INVISIBLE rather than GONE keeps the hidden
        // icon's space, so the row does not shift when the flag changes.
        binding.ivARHRufnummerAlreadyAdded.setVisibility(rufnummer.isChecked() ? View.VISIBLE : View.INVISIBLE);
        binding.ivARHAddRufnummer.setVisibility(rufnummer.isChecked() ? View.INVISIBLE : View.VISIBLE);
        // A new listener is set on each call and replaces the one from the row's previous item, so
        // a recycled row toggles only the item it shows now.
        binding.getRoot().setOnClickListener(v -> {
            rufnummer.setChecked(!rufnummer.isChecked());
            // The list is redrawn before the callback runs, so the icons already show the new
            // flag.
            notifyDataSetChanged();
            selectionChangedAction.selectionChanged();
        });
        return binding.getRoot();
    }

    /**
     * Called after a row's checked flag changed.
     */
    public interface SelectionChangedAction {
        void selectionChanged();
    }
}
