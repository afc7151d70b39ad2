/*
 * Callback that delivers two results, of types T and D, together.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

public interface CallbackExtend<T, D> {

    void onResult(T t, D d);
}
