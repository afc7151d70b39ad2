/*
 * Returns the ViewModel of a given class scoped to an activity or fragment, using the
 * Application-aware factory so AndroidViewModel subclasses such as BaseViewModel get their
 * Application; repeated calls on the same owner return the same instance.
 */
package com.pelvobex.friend.sincerely.friend.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * 创建与页面生命周期绑定的 ViewModel
 */
public class VMProvider {

    public static <T extends ViewModel> T create(FragmentActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(cls);
    }

    public static <T extends ViewModel> T create(Fragment fragment, Class<T> cls) {
        // requireActivity throws if the fragment is not attached.
        return new ViewModelProvider(fragment,
                ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.requireActivity().getApplication()))
                .get(cls);
    }
}
