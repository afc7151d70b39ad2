/*
 * Subclasses MutableLiveData without changes, giving the package its own LiveData type name.
 */
package com.pelvobex.friend.sincerely.friend.im;

import androidx.lifecycle.MutableLiveData;

public class LiveData<T> extends MutableLiveData<T> {

}
