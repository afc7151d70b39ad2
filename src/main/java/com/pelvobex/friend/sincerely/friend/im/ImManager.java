/*
 * Offers one shared instance, reached through getIns, whose init logs a line and hands the
 * Application to NimManager.init.
 */
package com.pelvobex.friend.sincerely.friend.im;

import android.app.Application;
import android.util.Log;
import android.widget.Button;

public class ImManager {

    public static ImManager getIns() {
        return ImManager.Ins.ins;
    }

    private String TAG = "Room";

    public void init(Application application) {
        Log.e(TAG, "初始化");
        NimManager.init(application);
    }

    public void exitUpdate() {
    }

    /**
     * 进入音频房间
     */
    public void enterAudioRoom(int chatType, Button button, Button button1) {

    }

    /**
     * 进入1v1聊天房间
     */
    public void enter1v1ChatRoom(String roomId) {

    }

    public void enter1v1ChatRoom() {
    }

    /**
     * 进入聊天房间
     */
    public void enterChatRoom() {

    }

    /**
     * 退出当前房间
     */
    public void exitChatRoom(String roomid) {

    }

    /**
     * Holder class: the JVM runs its static initialization once, on the first getIns call, so
     * every caller receives the same ImManager.
     */
    static class Ins {
        static ImManager ins = new ImManager();
    }
}
