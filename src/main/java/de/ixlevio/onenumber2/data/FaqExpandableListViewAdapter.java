/*
 * Feeds an ExpandableListView five FAQ entries: each question is a group whose single child is the
 * matching answer. Both arrays are filled from string resources once, at construction. Group and
 * child rows reuse recycled views, and the question is restyled on each call according to whether
 * its group is expanded.
 */
package de.ixlevio.onenumber2.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.ixlevio.onenumber2.R;

public class FaqExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Parallel to faqAnswers: index i of each array holds the same entry, so both must keep the
     * same length.
     */
    private String[] faqQuestions;
    private String[] faqAnswers;
    private Context context;

    public FaqExpandableListViewAdapter(Context context) {
        this.context = context;
        this.faqQuestions = new String[]{
                this.context.getString(R.string.activityFaqQuestion1),
                this.context.getString(R.string.activityFaqQuestion2),
                this.context.getString(R.string.activityFaqQuestion3),
                this.context.getString(R.string.activityFaqQuestion4),
                this.context.getString(R.string.activityFaqQuestion5)
        };
        this.faqAnswers = new String[]{
                this.context.getString(R.string.activityFaqAnswer1),
                this.context.getString(R.string.activityFaqAnswer2),
                this.context.getString(R.string.activityFaqAnswer3),
                this.context.getString(R.string.activityFaqAnswer4),
                this.context.getString(R.string.activityFaqAnswer5)
        };
    }

    @Override
    public int getGroupCount() {
        // The group count comes from the questions alone, so an answers array shorter than this
        // would make getChild throw.
        return this.faqQuestions.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Exactly one child per group: the answer.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.faqQuestions[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is not needed, since the only child sits at index 0.
        return this.faqAnswers[groupPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 here, since each group has one child, so child ids repeat across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout parameters on the row's XML root are not
            // applied.
            convertView = inflater.inflate(R.layout.listrow_faq_question, null);
        }
        TextView tvQuestion = convertView.findViewById(R.id.tvAFAQRowQuestion);
        ImageView ivCollapse = convertView.findViewById(R.id.ivAFAQRowTitle);

        tvQuestion.setText(headerTitle);
        // Color and icon are set on both branches because a recycled view may still show the other
        // state. For example, an expanded group gets magenta_red text and the collapse_up icon.
        tvQuestion.setTextColor(this.context.getColor(isExpanded ? R.color.magenta_red : R.color.onenumber_text_black));
        ivCollapse.setImageResource(isExpanded ? R.drawable.collapse_up : R.drawable.collapse_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        String childText = (String) getChild(groupPosition,childPosition);
        if(convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listrow_faq_answer,null);
        }
        TextView tvAnswer = convertView.findViewById(R.id.tvAFAQRowAnswer);

        tvAnswer.setText(childText);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }
}
