// Stand-in for CardStackView 1.0 (com.loopeer.cardstack; not served): a card adapter over a list; each
// card is bound with its item by bindView.
package com.loopeer.cardstack;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class StackAdapter<T> extends CardStackView.Adapter<CardStackView.ViewHolder> {

    private final LayoutInflater mInflater;
    private final List<T> mData = new ArrayList<>();

    public StackAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    protected void onBindViewHolder(CardStackView.ViewHolder holder, int position) {
        bindView(getItem(position), position, holder);
    }

    public abstract void bindView(T data, int position, CardStackView.ViewHolder holder);
}
