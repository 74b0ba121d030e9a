/*
 * Adapter base that keeps a list of items and hands each one, with its holder and position, to the
 * subclass's convert() on bind. The list is created lazily by getData(), so counting, adding and
 * binding always see a list. Each add method changes the list in place and issues the matching
 * insert notification, while setNewInstance replaces the list and refreshes everything.
 */
package com.control.yun.base;

import android.annotation.SuppressLint;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseViewPager2Adapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Nullable
    private java.util.List<T> data;

    public abstract void convert(@NotNull VH holder, int position, T item);

    @Nullable
    public final java.util.List<T> getData() {
        // Lazily creates the list, so after setData(null) the next read yields an empty list and
        // getItemCount() returns 0.
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        return this.data;
    }

    public final void setData(@Nullable java.util.List<T> list) {
        this.data = list;
    }

    @Override
    public int getItemCount() {
        java.util.List<T> data = this.getData();
        Intrinsics.checkNotNull(data);
        return data.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNewInstance(@Nullable java.util.List<? extends T> list) {
        // Passing the list already held returns without a notification, so edits made directly to
        // that list must be announced separately.
        if (list == getData()) {
            return;
        }
        // Null becomes a new empty list; a mutable list is kept as the same object; any other list
        // is copied into an ArrayList.
        this.data = list == null ? new ArrayList<>() : TypeIntrinsics.isMutableList(list) ? (java.util.List) list : new ArrayList<T>(list);
        notifyDataSetChanged();
    }


    public void addData(T data) {
        java.util.List<T> data2 = this.getData();
        Intrinsics.checkNotNull(data2);
        data2.add(data);
        java.util.List<T> data3 = this.getData();
        Intrinsics.checkNotNull(data3);
        // The new item sits at the last index: growing from 3 to 4 items notifies position 3.
        notifyItemInserted(data3.size() - 1);
    }

    public void addData(@IntRange(from = 0) int position, T data) {
        java.util.List<T> data2 = this.getData();
        Intrinsics.checkNotNull(data2);
        data2.add(position, data);
        notifyItemInserted(position);
    }

    public void addData(@NotNull Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(collection, "newData");
        java.util.List<T> data = this.getData();
        Intrinsics.checkNotNull(data);
        data.addAll(collection);
        java.util.List<T> data2 = this.getData();
        Intrinsics.checkNotNull(data2);
        // The range starts where the added items begin: 5 items plus 2 gives size 7, so positions
        // 5 and 6 are announced.
        notifyItemRangeInserted(data2.size() - collection.size(), collection.size());
    }

    public void addData(@IntRange(from = 0) int position, @NotNull Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(collection, "newData");
        java.util.List<T> data = this.getData();
        Intrinsics.checkNotNull(data);
        data.addAll(position, collection);
        notifyItemRangeInserted(position, collection.size());
    }

    @Override
    public void onBindViewHolder(@NotNull VH vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        java.util.List<T> data = this.getData();
        Intrinsics.checkNotNull(data);
        this.convert(vh, position, data.get(position));
    }
}
