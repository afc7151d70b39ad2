package com.pelvobex.friend.sincerely.friend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.tools.DoubleUtils;

import butterknife.internal.DebouncingOnClickListener;

import apiserver.ApiServer;

/**
 * Runs a test under Robolectric with the stand-in API server started and the app pointed at it (the api.host
 * setting). The server's classes (and Gson, whose types it hands out) stay outside Robolectric's sandbox, so a test reads the same server the app
 * talks to.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("api.host", ApiServer.start().url());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("apiserver")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    /**
     * Before each test, once its Application is up: Robolectric makes a new Application per test while statics live
     * on. ARouter keeps the Application of its first init (screens it starts would go to an old one),
     * ButterKnife's click debouncer may have been left off by a test that ended right after a click, and the picture
     * library's DoubleUtils keeps the real time of the last picker open, dropping any open within 800 ms of it (a test
     * that opens the picker soon after another test did would never see the gallery start). FileProvider keeps the
     * folders of its first Application, and each test's files are in a folder of their own.
     */
    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            try {
                Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, RuntimeEnvironment.getApplication());
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.set(null, true);
                Field lastClickTime = DoubleUtils.class.getDeclaredField("lastClickTime");
                lastClickTime.setAccessible(true);
                lastClickTime.set(null, 0L);
                Field paths = FileProvider.class.getDeclaredField("sCache");
                paths.setAccessible(true);
                ((Map<?, ?>) paths.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
