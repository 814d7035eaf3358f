/*
 * Abstract view holder that remembers the position passed to its last onBind. It then calls the
 * subclass's clear so the views can be reset.
 */
package com.brisavan.chaukabara.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void clear();

    public void onBind(int position) {
        // The position is stored before clear runs. During clear, getCurrentPosition already
        // returns the new position. Before any onBind it returns 0.
        mCurrentPosition = position;
        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
