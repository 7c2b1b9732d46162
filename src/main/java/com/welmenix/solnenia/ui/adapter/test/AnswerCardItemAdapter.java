/*
 * Shows answer-card entries in a RecyclerView, one AnswerCardItem per entry, built in code rather
 * than inflated from a layout. addItem appends to the list and setItems replaces it. Neither
 * notifies the adapter, so the caller has to trigger the refresh. Each bind copies the entry's
 * data, done flag and index flag onto the recycled card.
 */
package com.welmenix.solnenia.ui.adapter.test;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.ui.view.test.AnswerCardItem;

import java.util.ArrayList;

import model.AnswerCardEntry;

public class AnswerCardItemAdapter extends RecyclerView.Adapter<AnswerCardItemAdapter.ViewHolder> {
    private Context context;
    private ArrayList<AnswerCardEntry> items = new ArrayList<>();

    public AnswerCardItemAdapter(Context context) {
        this.context = context;
    }

    public void addItem(AnswerCardEntry item) {
        items.add(item);
    }

    @Override
    public void onBindViewHolder(@NonNull final AnswerCardItemAdapter.ViewHolder holder, final int position) {
        // All three setters run on every bind because a recycled card still shows the state of the
        // entry it held before.
        holder.card.setTestData(items.get(position).answerCardData);
        holder.card.setTestDone(items.get(position).isDone);
        holder.card.setTextIndex(items.get(position).isIndex);
    }

    @NonNull
    @Override
    public AnswerCardItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AnswerCardItem itemView = new AnswerCardItem(context);
        return new ViewHolder(itemView);
    }


    public void setItems(ArrayList<AnswerCardEntry> items) {
        // Keeps the caller's list itself, so later changes to that list reach the adapter
        // directly.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AnswerCardItem card;

        public ViewHolder(AnswerCardItem itemView) {
            super(itemView);
            card = itemView;
        }
    }
}
