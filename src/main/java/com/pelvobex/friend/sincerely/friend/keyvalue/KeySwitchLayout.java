/*
 * A row widget showing a label, a Switch and an extra view that can be shown or hidden. The base
 * class inflates widget_key_switch_func_layout from resid() and then calls initView, which finds
 * the child views and applies the XML attributes.
 */
package com.pelvobex.friend.sincerely.friend.keyvalue;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvobex.friend.sincerely.friend.R;

public class KeySwitchLayout extends WidgetAbsLinearLayout {
    public TextView mKey;
    public Switch mSwitchFunc;
    public String mCurrentDesc;
    public View mWhat;
    public boolean mHideWhat = true;

    public KeySwitchLayout(Context context) {
        super(context);
    }

    public KeySwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeySwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeySwitchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultStyb) {
        super(context, attrs, defStyleAttr, defaultStyb);
    }

    @Override
    public void initView() {
        mKey = findViewById(R.id.key);
        mSwitchFunc = findViewById(R.id.switch_func);
        mWhat = findViewById(R.id.what);

        // Attributes are read only when the view is inflated from XML. The one-argument
        // constructor passes null attrs, so this block is skipped.
        if (mContext != null && attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.KeyValueStyle);
            // The label comes from styleable index 5 and the hide flag from index 3, which
            // defaults to true when absent.
            mCurrentDesc = typedArray.getString(5);
            mHideWhat = typedArray.getBoolean(3, true);
            typedArray.recycle();
        }

        // A missing label attribute gives null here, which becomes an empty string before it is
        // shown.
        if (TextUtils.isEmpty(mCurrentDesc)) mCurrentDesc = "";
        mKey.setText(mCurrentDesc);
        // The extra view is removed from layout with GONE rather than INVISIBLE, so it takes no
        // space when hidden.
        if (mHideWhat) {
            mWhat.setVisibility(GONE);
        } else {
            mWhat.setVisibility(VISIBLE);
        }
    }

    @Override
    public int resid() {
        return R.layout.widget_key_switch_func_layout;
    }
}
