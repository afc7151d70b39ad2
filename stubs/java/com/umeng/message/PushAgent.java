// Stand-in for Umeng push's PushAgent (com.umeng.message; the served push SDK cannot run in this JVM host): the
// app only reports its start, which does nothing here.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
