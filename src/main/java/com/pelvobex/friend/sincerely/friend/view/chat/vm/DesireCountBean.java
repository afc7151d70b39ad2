/*
 * Holds two counts that Gson reads from the JSON keys my_wish_count and help_count. A key missing
 * from the response leaves its count at 0.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import com.google.gson.annotations.SerializedName;

public class DesireCountBean {
    @SerializedName("my_wish_count")
    private int myWishCount;

    public int getMyWishCount() {
        return myWishCount;
    }

    public void setMyWishCount(int myWishCount) {
        this.myWishCount = myWishCount;
    }

    public int getHelpCount() {
        return helpCount;
    }

    public void setHelpCount(int helpCount) {
        this.helpCount = helpCount;
    }

    @SerializedName("help_count")
    private int helpCount;
}
