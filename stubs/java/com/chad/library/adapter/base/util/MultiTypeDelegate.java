// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiTypeDelegate (not served by any registry): maps each
// item to a view type and each registered type to its layout, for BaseQuickAdapter.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    /**
     * Registers the layout of a type; registering a type again replaces its layout.
     */
    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getItemViewType(T item) {
        return getItemType(item);
    }

    @LayoutRes
    public final int getLayoutId(int viewType) {
        int index = layouts.indexOfKey(viewType);
        if (index < 0) {
            throw new IllegalArgumentException("No layout registered for item type " + viewType);
        }
        return layouts.valueAt(index);
    }
}
