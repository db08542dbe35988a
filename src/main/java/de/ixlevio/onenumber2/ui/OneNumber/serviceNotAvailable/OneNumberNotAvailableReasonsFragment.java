/*
 * Shows two reason strings from resources as a list, using the reasons adapter. newInstance stores
 * the column count in the arguments bundle, onCreate reads it back, and onCreateView uses it to
 * choose a linear or grid layout before attaching the adapter.
 */
package de.ixlevio.onenumber2.ui.OneNumber.serviceNotAvailable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ixlevio.onenumber2.R;

import java.util.Arrays;
import java.util.List;

public class OneNumberNotAvailableReasonsFragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Defaults to one column when the fragment has no arguments bundle, as when it is created
     * without newInstance.
     */
    private int mColumnCount = 1;

    public static OneNumberNotAvailableReasonsFragment newInstance(int columnCount) {
        OneNumberNotAvailableReasonsFragment fragment = new OneNumberNotAvailableReasonsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, and the layout choice treats 0 like one
            // column.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onenumber_not_available_list, container, false);

        List<String> reasons = Arrays.asList(getString(R.string.oneNumberNotAvailableReason1), getString(R.string.oneNumberNotAvailableReason2));
        // The list is configured only when the inflated root is itself a RecyclerView; otherwise
        // the view is returned as inflated.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            // Counts of 0 or 1 give a vertical list; a count of 3, for example, gives a
            // three-column grid.
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            recyclerView.setAdapter(new OneNumberNotAvailableReasonsAdapter(reasons));
        }
        return view;
    }
}
