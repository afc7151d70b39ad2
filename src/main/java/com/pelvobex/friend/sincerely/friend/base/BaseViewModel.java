/*
 * Shared AndroidViewModel base, so subclasses get the Application through the Application-aware
 * factory in VMProvider.
 */
package com.pelvobex.friend.sincerely.friend.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * ViewModel 基类
 */
public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
