/*
 * Relays Rong IM client events to registered ImCallback listeners. The one shared instance keeps
 * its listeners in a ConcurrentHashMap used as a set, and exposes public result and send callback
 * objects that callers pass to RongIMClient calls; each onSuccess loops over the keys and calls
 * the matching ImCallback method. Incoming messages take another path: onReceiveMessageListener
 * posts each one to the main thread, where messageRouter's forever observer delivers it to every
 * listener through onP2PMsg. Send callbacks report success with ErrorCode.UNKNOWN and failure with
 * the client's code, while several query onError handlers are empty, so listeners hear nothing
 * when those fail.
 */
package com.pelvobex.friend.sincerely.friend.im;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.pelvobex.friend.sincerely.friend.net.LogUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MyEngineEventHandler {
    private String TAG = "MyEngineEventHandler";

    /**
     * Returns the single instance built by the Ins holder; the private constructor stops any other
     * from being made.
     */
    public static MyEngineEventHandler getIns() {
        return Ins.ins;
    }

    /**
     * Bridge for received messages; its setValue must run on the main thread, which onReceived
     * ensures by posting.
     */
    private MutableLiveData<Message> messageRouter = new MutableLiveData<>();
    private List<Conversation> conversations = new ArrayList<>();
    /**
     * Static and touched here only by lineClear, which cancels it and resets it to null.
     */
    static private Timer timer;
    static private HashMap<Integer, Long> user = new HashMap<>();

    private long time = 0;

    /**
     * Used as a concurrent set: the keys are the listeners and the value 0 carries no meaning.
     * Loops over keySet do not throw ConcurrentModificationException if a listener is added or
     * removed meanwhile, though that change may or may not be seen by the running loop.
     */
    private final ConcurrentMap<ImCallback, Integer> callbacks = new ConcurrentHashMap<>();

    /**
     * Runs once, when Ins first builds the instance. observeForever throws unless called on the
     * main thread, so the first getIns call must happen there; it also needs no LifecycleOwner, so
     * delivery never pauses when a screen stops.
     */
    private MyEngineEventHandler() {
        // LiveData delivers on the main thread; each message is set there separately, so every
        // message reaches callbacks.
        messageRouter.observeForever(P2PMessage -> {
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onP2PMsg(P2PMessage);
            }
        });
    }

    /**
     * Adding a listener that is already present only overwrites its entry, so it still gets each
     * event once.
     */
    public void addEventHandler(ImCallback imCallback) {
        this.callbacks.put(imCallback, 0);
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeEventHandler(ImCallback imCallback) {
        this.callbacks.remove(imCallback);
    }

    /**
     * Drops every listener, including ones other screens registered; later events reach no one
     * until listeners are added again.
     */
    public void clear() {
        this.callbacks.clear();
    }

    /**
     * 连接状态监听器
     */
    RongIMClient.ConnectionStatusListener connectionStatusListener = new RongIMClient.ConnectionStatusListener() {
        // Connection status changes arrive here but are ignored, and no listener is told.
        @Override
        public void onChanged(ConnectionStatus connectionStatus) {

        }
    };
    /**
     * 设置接收消息监听器
     */
    RongIMClient.OnReceiveMessageListener onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {

        /**
         * 收到消息的处理。
         *
         * @param message 收到的消息实体。
         * @param left    剩余未拉取消息数目。
         * @return 收到消息是否处理完成，true 表示自己处理铃声和后台通知，false 走融云默认处理方式。
         */
        @Override
        public boolean onReceived(Message message, int left) {
            // The receive listener may fire off the main thread, where setValue would throw, so
            // each message is handed to the main thread on its own.
            new Handler(Looper.getMainLooper()).post(() -> messageRouter.setValue(message));
            // The left count is not used, so each message goes to listeners on its own even during
            // a batch; false keeps the client's default ringtone and notification handling.
            return false;
        }
    };

    /**
     * Tells listeners unread status was cleared, passing true, without any client call; the
     * client-driven clearMessagesUnreadStatusCallback passes false instead, so listeners can tell
     * the two apart.
     */
    public void clearAllMessagesUnreadStatus() {
        for (ImCallback imCallback : callbacks.keySet()) {
            imCallback.onClearMessagesUnreadStatus(true);
        }
    }


    /**
     * 获取会话列表的回调
     */
    public RongIMClient.ResultCallback<List<Conversation>> listResultCallback = new RongIMClient.ResultCallback<List<Conversation>>() {
        // Forwards the list exactly as the client returned it; on error no listener is called.
        @Override
        public void onSuccess(List<Conversation> conversations) {
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onConversation(conversations);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {

        }
    };
    /**
     * 获取会话信息的回调
     */
    public RongIMClient.ResultCallback<Conversation> conversationResultCallback = new RongIMClient.ResultCallback<Conversation>() {

        // Wraps the single result in a new one-element list so listeners handle it through the
        // same onConversation path as the full list; a null conversation becomes a list holding
        // null.
        @Override
        public void onSuccess(Conversation conversation) {
            List<Conversation> conversations = new ArrayList<>();

            conversations.add(conversation);
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onConversation(conversations);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {

        }
    };
    /**
     * 获取历史消息的回调
     */
    public RongIMClient.ResultCallback<List<Message>> historyMessages = new RongIMClient.ResultCallback<List<Message>>() {
        // History pages go to every listener with no filtering by conversation, so each listener
        // receives every page requested through this callback.
        @Override
        public void onSuccess(List<Message> messages) {
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onHistoryMessages(messages);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {

        }
    };
    /**
     * 设置免打扰的回调
     */
    public RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> notificationStatusResultCallback = new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
        @Override
        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onNotificationStatus(conversationNotificationStatus);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {

        }
    };
    /**
     * 删除消息的回调
     */
    public RongIMClient.ResultCallback<Boolean> deleteMessagesCallback = new RongIMClient.ResultCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onDeleteMessages(aBoolean);
            }
        }

        // Failure is only logged with the numeric error value; listeners get no onDeleteMessages
        // call.
        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            LogUtil.i(TAG, "删除消息失败" + errorCode.getValue());
        }
    };

    /**
     * 获取未读消息的回调
     */
    public RongIMClient.ResultCallback<Integer> totalUnreadCountCallback = new RongIMClient.ResultCallback<Integer>() {

        @Override
        public void onSuccess(Integer integer) {
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onTotalUnreadCount(integer);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {

        }
    };
    /**
     * 清除消息已读状态的回调
     */
    public RongIMClient.OperationCallback clearMessagesUnreadStatusCallback = new RongIMClient.OperationCallback() {
        // Reports false, unlike the local clearAllMessagesUnreadStatus, which reports true.
        @Override
        public void onSuccess() {
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onClearMessagesUnreadStatus(false);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {

        }
    };
    /**
     * 设置会话置顶状态的回调
     */
    public RongIMClient.ResultCallback<Boolean> setConversationToTop = new RongIMClient.ResultCallback<Boolean>() {

        @Override
        public void onSuccess(Boolean aBoolean) {
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onConversationToTop(aBoolean);
            }
        }

        // Failure is only logged; listeners get no onConversationToTop call.
        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            LogUtil.i(TAG, "聊天置顶失败" + errorCode.getValue());
        }
    };
    /**
     * 发送消息的回调
     */
    public IRongCallback.ISendMessageCallback msgSendMsgCallBack = new IRongCallback.ISendMessageCallback() {

        // All the send callbacks here report through the same two listener methods, so a listener
        // cannot tell a text, location, image, video or audio send apart by the callback and must
        // inspect the Message.
        @Override
        public void onAttached(Message message) {
            LogUtil.i(TAG, "消息发送前回调, 回调时消息已存储数据库");
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onAttached(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }

        // Success reaches listeners as onMsgSendMsg with ErrorCode.UNKNOWN.
        @Override
        public void onSuccess(Message message) {
            LogUtil.i(TAG, "消息发送成功");
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onMsgSendMsg(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            LogUtil.i(TAG, "消息发送失败" + errorCode.getValue());
            // Passes failures on to listeners with the real error code.
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onMsgSendMsg(message, errorCode);
            }
        }
    };
    /**
     * 发送消息的回调
     */
    public IRongCallback.ISendMessageCallback sendLocationMessageCallback = new IRongCallback.ISendMessageCallback() {

        // Same relay as msgSendMsgCallBack, differing only in the log text before sending.
        @Override
        public void onAttached(Message message) {
            LogUtil.i(TAG, "正在发送消息");
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onAttached(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }

        @Override
        public void onSuccess(Message message) {
            LogUtil.i(TAG, "消息发送成功");
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onMsgSendMsg(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }

        // Failure is logged and passed on to listeners.
        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            LogUtil.i(TAG, "消息发送失败" + errorCode.getValue());
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onMsgSendMsg(message, errorCode);
            }
        }
    };


    /**
     * 图片发送的回调
     */
    public RongIMClient.SendImageMessageCallback sendImageMessageCallback = new RongIMClient.SendImageMessageCallback() {

        // Unlike the other send callbacks, the image attach step is not logged.
        @Override
        public void onAttached(Message message) {
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onAttached(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }

        // Failure is logged and passed on to listeners.
        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            LogUtil.i(TAG, "消息发送失败" + errorCode.getValue());
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onMsgSendMsg(message, errorCode);
            }
        }

        @Override
        public void onSuccess(Message message) {
            LogUtil.i(TAG, "消息发送成功");
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onMsgSendMsg(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }

        // Image upload progress is logged only; listeners receive no progress events.
        @Override
        public void onProgress(Message message, int i) {
            LogUtil.i(TAG, "图片发送进度" + i);
        }
    };

    /**
     * 视频发送的回调
     */
    public IRongCallback.ISendMediaMessageCallback sendSightMediaMessageCallback = new IRongCallback.ISendMediaMessageCallback() {

        // Video sends make the same listener calls as msgSendMsgCallBack, plus progress and cancel
        // hooks.
        @Override
        public void onAttached(Message message) {
            LogUtil.i(TAG, "消息发送前回调, 回调时消息已存储数据库");
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onAttached(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }

        @Override
        public void onSuccess(Message message) {
            LogUtil.i(TAG, "消息发送成功");
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onMsgSendMsg(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }

        // Failure is logged and passed on to listeners.
        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            LogUtil.i(TAG, "消息发送失败" + errorCode.getValue());
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onMsgSendMsg(message, errorCode);
            }
        }

        @Override
        public void onProgress(Message message, int i) {
            LogUtil.i(TAG, "上传进度" + i);
        }

        // Cancellation is ignored, so a listener that saw onAttached gets no final call for that
        // message.
        @Override
        public void onCanceled(Message message) {
        }
    };


    /**
     * 语音消息发送的回调
     */
    public IRongCallback.ISendMediaMessageCallback sendAudioMessageCallback = new IRongCallback.ISendMediaMessageCallback() {

        // Audio upload progress is logged only.
        @Override
        public void onProgress(Message message, int i) {
            LogUtil.i(TAG, "上传进度" + i);
        }

        @Override
        public void onAttached(Message message) {
            LogUtil.i(TAG, "消息发送前回调, 回调时消息已存储数据库");
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onAttached(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }

        // Unlike the other send callbacks, audio success is not logged.
        @Override
        public void onSuccess(Message message) {
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onMsgSendMsg(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }

        // Failure is logged without the error code and passed on to listeners.
        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            LogUtil.i(TAG, "消息发送失败");
            for (ImCallback imCallback : callbacks.keySet()) {
                imCallback.onMsgSendMsg(message, errorCode);
            }
        }

        // As with video, a cancelled audio send produces no listener call after onAttached.
        @Override
        public void onCanceled(Message message) {

        }
    };

    /**
     * Cancels the shared static timer if one exists and nulls it, so a repeat call does nothing;
     * Timer.cancel drops tasks not yet run but lets a running task finish.
     */
    public void lineClear() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Holder class whose static initialization runs the constructor on the first getIns call,
     * which therefore must be on the main thread.
     */
    static class Ins {
        static MyEngineEventHandler ins = new MyEngineEventHandler();
    }

}
