/*
 * A MutableLiveData whose observe retries registration once when it throws. LiveData throws that
 * way when an observer is registered again under a different lifecycle owner.
 */
package com.pelvobex.friend.sincerely.friend.upload;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class LvData<T> extends MutableLiveData<T> {

    /**
     * 注册observer抛出异常时，先移除该observer再重新注册
     */
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        try {
            super.observe(owner, observer);
        } catch (Throwable e) {
            e.printStackTrace();
            removeObserver(observer);
            // If the second attempt throws too, the exception reaches the caller.
            super.observe(owner, observer);
        }
    }
}
