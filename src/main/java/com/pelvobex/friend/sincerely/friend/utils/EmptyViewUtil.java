/*
 * Builds the placeholder view for a list that has nothing to show. inflateView inflates
 * empty_layout for the given parent without attaching it, then sets an icon and a message. It
 * shows the action text only when both a label and a listener are given. The public helpers return
 * null for a null parent and pass no button, so their views keep the action hidden. The returned
 * view is not added to the parent.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvobex.friend.sincerely.friend.R;

public class EmptyViewUtil {

    /**
     * 无粉丝
     */
    public static View emptyFans(ViewGroup viewGroup) {
        if(viewGroup == null) {
            return null;
        }
        // Only this helper reads its message from resources; the desire and help helpers pass an
        // empty string.
        String msg = viewGroup.getContext().getResources().getString(R.string.no_fans);
        return inflateView(viewGroup, R.drawable.no_star_room, msg, null, null);

    }


    /**
     * 无愿望
     */
    public static View emptyDesire(ViewGroup viewGroup) {
        if(viewGroup == null) {
            return null;
        }
        String msg = "";
        return inflateView(viewGroup, R.drawable.my_desire, msg, null, null);
    }


    /**
     * 无帮助
     */

    public static View emptyHelp(ViewGroup viewGroup) {
        if(viewGroup == null)
            return null;
        String msg = "";
        return inflateView(viewGroup, R.drawable.my_help, msg, null, null);
    }


    /**
     *
     * @param viewGroup 父容器
     * @param imgId 空图标
     * @param msgStr 提示文字
     * @param btnText 点击文字
     * @param clickerListener 点击事件
     */

    private static View inflateView(ViewGroup viewGroup, int imgId, String msgStr,String btnText,
                                    View.OnClickListener clickerListener) {
        //首先定义了一个view
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.empty_layout, viewGroup, false);
        // The casts assume empty_layout holds views with these ids of these types; a missing id
        // would make the setters below throw.
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        //TextView 文本1
        TextView tv = (TextView) view.findViewById(R.id.tv_msg);
        TextView buton = (TextView) view.findViewById(R.id.tv_click);

        iv.setImageResource(imgId);
        tv.setText(msgStr);
        // The button needs both values; a label without a listener, or a listener without a label,
        // leaves it hidden rather than shown and inert.
        if (clickerListener != null && btnText != null) {
            buton.setOnClickListener(clickerListener);
            buton.setVisibility(View.VISIBLE);
            buton.setText(btnText);
        } else {
            buton.setVisibility(View.GONE);
        }
        return view;

    }

}
