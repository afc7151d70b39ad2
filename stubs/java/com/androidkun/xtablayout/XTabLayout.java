// Stand-in for XTabLayout (com.androidkun:XTabLayout, not served by any registry): material's TabLayout,
// whose tabs and selection listener go by the XTabLayout.Tab and XTabLayout.OnTabSelectedListener names.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every tab of this layout is an XTabLayout.Tab, so listeners typed on it get their own tabs.
     */
    @Override
    protected Tab createTabFromPool() {
        return new Tab();
    }

    public static class Tab extends TabLayout.Tab {
    }

    /**
     * Added with addOnTabSelectedListener.
     */
    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }
}
