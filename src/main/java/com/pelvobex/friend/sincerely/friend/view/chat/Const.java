/*
 * Shared string constants; Key names a child tab position.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

public interface Const {

    interface Key {
        String KEY_TAB_CHILD_POSITION = "KEY_TAB_CHILD_POSITION";
    }

}
