/*
 * Wraps the RongIMClient messaging client for one-to-one chats. init connects the client to the
 * shared MyEngineEventHandler listeners, login stores the server credentials and then connects,
 * and the other static methods send, fetch, delete or flag messages and conversations. Every call
 * sets the conversation type to PRIVATE and returns nothing. Results arrive asynchronously on
 * callback fields of MyEngineEventHandler.getIns(), so callers read outcomes there rather than
 * from return values. Login state lives in SpUtil preferences, which the HTTP layer also uses.
 */
package com.pelvobex.friend.sincerely.friend.im;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.pelvobex.friend.sincerely.friend.mvp.HttpConstant;
import com.pelvobex.friend.sincerely.friend.net.LogUtil;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

public class NimManager {
    private static String TAG = NimManager.class.getName();
    /**
     * Preference key whose stored value clearLoginInfo overwrites with an empty string.
     */
    private static String SP_NIM_ACC_TOKEN = "sp_nim_acc_token";
    private static Handler handler;

    /**
     * Call this once with the Application before any other method here. It sets up the client with
     * the app key, registers SightMessage as a message type the client handles, and attaches the
     * listeners. Creating the Handler binds it to the calling thread's Looper, so the calling
     * thread must have one, normally the main thread.
     */
    public static void init(Application mainApplication) {
        handler = new Handler();
        RongIMClient.init(mainApplication, HttpConstant.rongYunAppKey);
        RongIMClient.registerMessageType(SightMessage.class);
        initNimCallback(MyEngineEventHandler.getIns());
    }

    public static void clearLoginInfo() {
        SpUtil.putString(SP_NIM_ACC_TOKEN, "");
    }

    /**
     * Disconnects from the IM service first, then blanks the value under SP_NIM_ACC_TOKEN. The
     * HTTP token, uid and Rong token that login stores go through other SpUtil setters and are not
     * changed here.
     */
    public static void logout() {
        RongIMClient.getInstance().logout();
        clearLoginInfo();
    }

    /**
     * Replaces any earlier connection-status and receive listeners with the ones held by the given
     * handler; init passes the singleton.
     */
    public static void initNimCallback(MyEngineEventHandler engineEventHandler) {
        RongIMClient.setConnectionStatusListener(engineEventHandler.connectionStatusListener);
        RongIMClient.setOnReceiveMessageListener(engineEventHandler.onReceiveMessageListener);
    }


    /**
     * @param targetId           会话id
     * @param oldestMessageId    历史信息起始id
     */
    public static void pullMessageHistory(String targetId, int oldestMessageId) {
        // Requests up to 10 messages relative to oldestMessageId, and the page is delivered to
        // historyMessages.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, oldestMessageId, 10, MyEngineEventHandler.getIns().historyMessages);
    }

    /**
     * 发送文字信息
     *
     * @param text     内容
     * @param targetId 接受人id
     */
    public static void sendTextMessage(String text, String targetId) {
        // Text goes through the shared sendMessage helper, so its result reaches
        // msgSendMsgCallBack.
        Message textMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        sendMessage(textMessage);
    }

    /**
     * 发送位置信息
     *
     * @param path       位置截图
     * @param lat        纬度
     * @param lng        经度
     * @param poi        地址
     * @param otherUserId
     */
    public static void sendLocationMessage(String path, double lat, double lng, String poi, String otherUserId) {
        LogUtil.i(TAG,"im发送位置的图片"+path);
        Uri uri = Uri.parse("file://" + path);
        Message locationMessage = Message.obtain(otherUserId, Conversation.ConversationType.PRIVATE, LocationMessage.obtain(lat, lng, poi, uri));
        // Location messages use the client's dedicated location send call, and the outcome goes to
        // sendLocationMessageCallback.
        RongIMClient.getInstance().sendLocationMessage(locationMessage, null, null, MyEngineEventHandler.getIns().sendLocationMessageCallback);
    }


    /**
     * 发送图片信息
     *
     * @param path       图片路径
     * @param targetId 会话id
     */
    public static void sendImageMessage(String path, String targetId) {
        LogUtil.i(TAG,"im发送图片地址"+path);
        Uri uri = Uri.parse("file://" + path);
        // The first obtain argument is null, so the local file URI is the only one supplied.
        ImageMessage imageMessage = ImageMessage.obtain(null, uri);
        RongIMClient.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE,
                targetId, imageMessage, null, null, MyEngineEventHandler.getIns().sendImageMessageCallback);

    }

    /**
     * 发送视频信息
     *
     * @param path       路径
     * @param targetId 会话id
     */
    public static void sendSightMessage(String path, String targetId, int duration) {
        Uri uri = Uri.parse("file://" + path);
        LogUtil.i(TAG,"im发送视频地址"+path);
        // The sight length is sent as the given duration.
        Message sightMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, SightMessage.obtain(uri, duration));
        // Video is sent as a media message, and its outcome goes to sendSightMediaMessageCallback
        // rather than to the plain send callback.
        RongIMClient.getInstance().sendMediaMessage(sightMessage, null, null, MyEngineEventHandler.getIns().sendSightMediaMessageCallback);
    }


    /**
     * 发送音频信息
     *
     * @param path       路径
     * @param targetId 会话id
     * @param duration   持续时间
     */
    public static void sendAudioMessage(String path,String targetId, int duration) {
        LogUtil.i(TAG,"im发送语音地址"+path);
        Uri voiceUri = Uri.parse("file://"+ path);
        // duration is passed to HQVoiceMessage as given, with no conversion here.
        Message voiceMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, HQVoiceMessage.obtain(voiceUri, duration));
        RongIMClient.getInstance().sendMediaMessage(voiceMessage, null, null, MyEngineEventHandler.getIns().sendAudioMessageCallback);
    }

    // 发送消息到对方
    private static void sendMessage(final Message msg) {
        // Only sendTextMessage sends through here; image, location, video and voice each use their
        // own send call and callback.
        RongIMClient.getInstance().sendMessage(msg, null, null, MyEngineEventHandler.getIns().msgSendMsgCallBack);
    }


    /**
     * 清除会话消息
     *
     * @param otherUserId
     */
    public static void deleteMessages(String otherUserId) {
        // Deletes the messages of the private chat with otherUserId, and the result is reported to
        // deleteMessagesCallback.
        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, otherUserId, MyEngineEventHandler.getIns().deleteMessagesCallback);
    }

    /**
     * 设置会话为置顶
     *
     * @param otherUserId 会话id
     * @param status      置顶状态
     * @param refresh     刷新状态
     */
    public static void setConversationToTop(String otherUserId, boolean status, boolean refresh) {
        // status true pins the chat and false unpins it; refresh is passed to the client
        // unchanged.
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, otherUserId, status, refresh, MyEngineEventHandler.getIns().setConversationToTop);
    }

    /**
     * 设置会话的消息提醒状态
     *
     * @param otherUserId 会话id
     * @param status      状态(免打扰)
     */
    public static void setConversationNotificationStatus(String otherUserId, boolean status) {
        // true maps to DO_NOT_DISTURB and false maps to NOTIFY, so muting a chat means calling
        // this with status true.
        RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, otherUserId, status ?
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY,
                MyEngineEventHandler.getIns().notificationStatusResultCallback);
    }

    /**
     * 清空未读消息数
     *
     * @param otherUserId 清空未读消息数的会话的id
     * @param isHide      是否隐藏
     */
    public static void clearMessagesUnreadStatus(String otherUserId, boolean isHide) {
        // Unread status is cleared up to the current time. When isHide is true no callback is
        // passed, so clearMessagesUnreadStatusCallback never receives that result.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, otherUserId
                , System.currentTimeMillis(), isHide ? null : MyEngineEventHandler.getIns().clearMessagesUnreadStatusCallback);
    }

    /**
     * 获取消息未读总数
     */
    public static void getTotalUnreadCount() {
        // The total is delivered to totalUnreadCountCallback, not returned.
        RongIMClient.getInstance().getTotalUnreadCount(MyEngineEventHandler.getIns().totalUnreadCountCallback);
    }

    /**
     * 获取最近的会话列表
     */
    public static void recentContacts() {
        // Loads one page of at most 10 private conversations, with 0 as the start timestamp, into
        // listResultCallback.
        RongIMClient.getInstance().getConversationListByPage(MyEngineEventHandler.getIns().listResultCallback,0, 10, Conversation.ConversationType.PRIVATE);
    }

    /**
     * 获取最近会话
     *
     * @param targetId
     */
    public static void recentContacts(String targetId) {
        // This overload fetches a single conversation by id into conversationResultCallback
        // instead of a list.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, MyEngineEventHandler.getIns().conversationResultCallback);
    }

    /**
     * The order matters. The server token is saved and added as a "token" common header on every
     * later OkGo request. The uid is stored as a string, so 42 becomes "42". The Rong token must
     * be saved before loginRong runs, because loginRong reads it back from SpUtil instead of
     * taking it as an argument.
     */
    public static void login(LoginBean apiModel, final Callback loginCallback) {
        SpUtil.setToken(apiModel.getData().getToken());
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", SpUtil.getToken());
        OkGo.getInstance().addCommonHeaders(headers);
        SpUtil.setUid(apiModel.getData().getUserId() + "");
        SpUtil.setRongToken(apiModel.getData().getRongToken());
        //融云登录
        loginRong(loginCallback);
    }


    /**
     * Connects with the token stored in SpUtil. loginCallback may be null; otherwise it gets true
     * on success, and false on any connection error after the error code is logged.
     */
    public static void loginRong(final Callback loginCallback) {
        LogUtil.i(TAG,"融云Token:***");
        RongIMClient.connect(SpUtil.getRongToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.i(TAG, "融云登录成功");
                if (loginCallback != null) {
                    loginCallback.result(true);
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                LogUtil.i(TAG, "融云登录失败" + connectionErrorCode.getValue());
                if (loginCallback != null) {
                    loginCallback.result(false);
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                // The database-open status is only logged and never reaches loginCallback.
                LogUtil.i(TAG, "融云数据库回调");
            }
        });

    }


    /**
     * Single-method listener for the outcome of loginRong; the code here only ever passes it true
     * or false, never null.
     */
    public interface Callback {
        void result(Boolean result);
    }

}
