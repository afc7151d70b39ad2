/*
 * Declares show and hide loading callbacks; its type parameter appears in neither method.
 */
package com.pelvobex.friend.sincerely.friend.mvp;

public interface IEasy<T> {


    void showLoading();

    void hideLoading();
}
