/*
 * Feeds an ExpandableListView with questions as groups and their answer lists as children. Group
 * lookups index into the questions list. Child lookups first fetch the question's text, then index
 * into the list that the map holds under it. Both row kinds come from textRow, which inflates a
 * built-in one-line text layout or reuses the recycled view, and then sets its text.
 */
package com.velrabex.statussaver.dualapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * FAQ list: each question is a group, and its answers, looked up by the question text, are its
 * children.
 */
public class FaqExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> questions;
    /**
     * Every question must have a key in this map. A missing one makes getChildrenCount and
     * getChild throw a NullPointerException.
     */
    private HashMap<String, List<String>> answers;

    public FaqExpandableAdapter(Context context, List<String> questions, HashMap<String, List<String>> answers) {
        this.context = context;
        this.questions = questions;
        this.answers = answers;
    }

    @Override
    public int getGroupCount() {
        return questions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Answers are found by the question's text, so two equal question strings share one answer
        // list.
        return answers.get(questions.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return questions.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return answers.get(questions.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the child's index, so child 0 of every group has id 0.
        return childPosition;
    }

    /**
     * Ids are positions and not stable, so the list is told not to track rows by id across data
     * changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textRow(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return textRow(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows are read-only: returning false keeps them from being selected.
        return false;
    }

    private View textRow(int layout, String text, View convertView, ViewGroup parent) {
        // When the list offers a recycled view, it is reused and only its text changes. Both
        // built-in layouts have a TextView as root, which the cast depends on. Inflating with the
        // parent but attach false gives the parent's layout params without adding the row twice.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        row.setText(text);
        return row;
    }
}
