/*
 * Shows a fixed list of two string resources in a RecyclerView, using the reasons adapter from the
 * service-not-available screen. newInstance stores a column count in the arguments bundle, and
 * onCreate reads it back. onCreateView then chooses a vertical list or a grid from that count
 * before it attaches the adapter.
 */
package de.ixlevio.onenumber2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ixlevio.onenumber2.ui.OneNumber.serviceNotAvailable.OneNumberNotAvailableReasonsAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class AboutVorraussetzungenFragment extends Fragment {

    /**
     * Defaults to one column, so a fragment created through the empty constructor with no
     * arguments shows a vertical list.
     */
    private int mColumnCount = 1;
    private static final String ARG_COLUMN_COUNT = "column-count";

    /**
     * Rebuilt on each onCreateView; Arrays.asList gives a fixed-size list, so the adapter cannot
     * add or remove items from it.
     */
    private List<String> vorraussetzungen;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AboutVorraussetzungenFragment() {
    }

    /**
     * The count goes into the arguments bundle rather than a field because the fragment manager
     * restores arguments when it recreates the fragment with the empty constructor.
     */
    @SuppressWarnings("unused")
    public static AboutVorraussetzungenFragment newInstance(int columnCount) {
        AboutVorraussetzungenFragment fragment = new AboutVorraussetzungenFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_vorraussetzungen_list, container, false);

        vorraussetzungen = Arrays.asList(getString(R.string.aboutVorraussetzungen1), getString(R.string.aboutVorraussetzungen2));


        // Set the adapter
        if (view instanceof RecyclerView) {
            // If the inflated root is not a RecyclerView, the view is returned without a layout
            // manager or adapter.
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setNestedScrollingEnabled(false);
            // A count of 0 or less also takes the linear branch, so GridLayoutManager only ever
            // gets a span count of 2 or more.
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            recyclerView.setAdapter(new OneNumberNotAvailableReasonsAdapter(vorraussetzungen));
        }

        return view;
    }


}
