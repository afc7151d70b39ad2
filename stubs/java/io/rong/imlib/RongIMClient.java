// Stand-in for RongCloud IMLib's RongIMClient (io.rong.imlib, not served by any registry): a small working
// replacement with only the members the app calls. Messages and conversations live in the app's stand-in API
// server (its im/* endpoints), reached at the api.host setting; media files are stored there too (PUT/GET).
// Requests run on one worker thread; results come on the main thread, received messages on the polling thread.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final long POLL_MILLIS = 2000;

    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private volatile String host;
    private volatile String token;
    private volatile String userId;
    private volatile int generation;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Both arguments are ignored in this stub, whereas the real init uses the app key to set up
     * the SDK; here the server address comes from the api.host system property instead.
     */
    public static void init(Context context, String appKey) {
        INSTANCE.host = System.getProperty("api.host");
        INSTANCE.logout();
        for (Class<? extends MessageContent> type : new Class[]{TextMessage.class, ImageMessage.class,
                HQVoiceMessage.class, LocationMessage.class}) {
            registerMessageType(type);
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        TYPES.put(type.getSimpleName(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** Signs in with the user's IM token, then polls the server for messages sent to this user. */
    public static void connect(String token, ConnectCallback callback) {
        RongIMClient client = INSTANCE;
        int connection = ++client.generation;
        client.worker.execute(() -> {
            JsonObject data;
            try {
                data = client.call("connect", "im_token", token).getAsJsonObject();
            } catch (IOException e) {
                client.main.post(() -> callback.onError(e instanceof Refused
                        ? ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT : ConnectionErrorCode.UNKNOWN));
                return;
            }
            client.token = token;
            client.userId = data.get("userId").getAsString();
            client.main.post(() -> {
                if (statusListener != null) {
                    statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                callback.onSuccess(client.userId);
            });
            Thread poll = new Thread(() -> client.poll(connection, data.get("lastMessageId").getAsInt()), "im-poll");
            poll.setDaemon(true);
            poll.start();
        });
    }

    public void logout() {
        generation++;
        boolean connected = token != null;
        token = null;
        userId = null;
        if (connected && statusListener != null) {
            main.post(() -> statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.DISCONNECTED));
        }
    }

    /**
     * In this stub the conversation type argument is ignored by every method that takes one, and
     * every message read back is typed PRIVATE, whereas the real client keeps group, chatroom and
     * other conversation types apart.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        request(callback, () -> {
            List<Message> messages = new ArrayList<>();
            for (JsonElement item : call("history", "targetId", targetId, "oldestMessageId",
                    String.valueOf(oldestMessageId), "count", String.valueOf(count)).getAsJsonArray()) {
                messages.add(message(item.getAsJsonObject()));
            }
            return messages;
        });
    }

    /**
     * In this stub pushContent and pushData are ignored, whereas the real client uses them for the
     * push notification shown to a receiver who is offline.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        send(message, callback, null);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData,
                                    IRongCallback.ISendMessageCallback callback) {
        send(message, callback, null);
    }

    /**
     * In this stub, progress is reported once, at 100, after the upload finishes, and onCanceled
     * is never called, whereas the real client reports upload progress step by step.
     */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                 String pushContent, String pushData, SendImageMessageCallback callback) {
        IRongCallback.ISendMediaMessageCallback media = new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {
                callback.onProgress(message, progress);
            }

            @Override
            public void onCanceled(Message message) {
            }

            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        };
        send(Message.obtain(targetId, type, content), media, media);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        send(message, callback, callback);
    }

    /** Deletes this user's copy of the conversation's messages. */
    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        request(callback, () -> call("delete", "targetId", targetId).getAsBoolean());
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     boolean needCreate, ResultCallback<Boolean> callback) {
        request(callback, () -> call("top", "targetId", targetId, "isTop", String.valueOf(isTop),
                "needCreate", String.valueOf(needCreate)).getAsBoolean());
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        request(callback, () -> Conversation.ConversationNotificationStatus.setValue(
                call("notify", "targetId", targetId, "status", String.valueOf(status.getValue())).getAsInt()));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                          OperationCallback callback) {
        request(callback == null ? null : new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                callback.onSuccess();
            }

            @Override
            public void onError(ErrorCode e) {
                callback.onError(e);
            }
        }, () -> call("clearUnread", "targetId", targetId, "timestamp", String.valueOf(timestamp)));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        request(callback, () -> call("unread").getAsInt());
    }

    /** Conversations by last message time (pinned ones first), older than timeStamp unless it is 0. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        request(callback, () -> {
            List<Conversation> conversations = new ArrayList<>();
            for (JsonElement item : call("conversations", "timestamp", String.valueOf(timeStamp),
                    "count", String.valueOf(count)).getAsJsonArray()) {
                conversations.add(conversation(item.getAsJsonObject()));
            }
            return conversations;
        });
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                ResultCallback<Conversation> callback) {
        request(callback, () -> {
            JsonElement data = call("conversation", "targetId", targetId);
            return data.isJsonNull() ? null : conversation(data.getAsJsonObject());
        });
    }

    private interface Work<T> {
        T run() throws IOException;
    }

    private <T> void request(ResultCallback<T> callback, Work<T> work) {
        worker.execute(() -> {
            try {
                T result = work.run();
                if (callback != null) {
                    main.post(() -> callback.onSuccess(result));
                }
            } catch (IOException e) {
                if (callback != null) {
                    main.post(() -> callback.onError(ErrorCode.UNKNOWN));
                }
            }
        });
    }

    /** Uploads the media file (if any), stores the message on the server and reports it as sent. */
    private void send(Message message, IRongCallback.ISendMessageCallback callback,
                      IRongCallback.ISendMediaMessageCallback progress) {
        worker.execute(() -> {
            try {
                MessageContent content = message.getContent();
                if (content instanceof MediaMessageContent) {
                    MediaMessageContent media = (MediaMessageContent) content;
                    media.setMediaUrl(upload(media.getLocalPath()));
                } else if (content instanceof LocationMessage) {
                    LocationMessage location = (LocationMessage) content;
                    location.setImgUri(upload(location.getImgUri()));
                }
                if (progress != null) {
                    main.post(() -> progress.onProgress(message, 100));
                }
                JsonObject sent = call("send", "targetId", message.getTargetId(),
                        "objectName", content.getClass().getSimpleName(), "content", gson.toJson(content))
                        .getAsJsonObject();
                message.setMessageId(sent.get("messageId").getAsInt());
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentStatus(Message.SentStatus.SENDING);
                main.post(() -> {
                    callback.onAttached(message);
                    message.setSentStatus(Message.SentStatus.SENT);
                    callback.onSuccess(message);
                });
            } catch (IOException e) {
                message.setSentStatus(Message.SentStatus.FAILED);
                main.post(() -> callback.onError(message, ErrorCode.UNKNOWN));
            }
        });
    }

    /** Stores a local file on the server and answers its address there; other addresses stay. */
    private Uri upload(Uri local) throws IOException {
        if (local == null || !"file".equals(local.getScheme())) {
            return local;
        }
        File file = new File(local.getPath());
        String path = "/rongcloud/" + UUID.randomUUID() + "-" + file.getName();
        Request request = new Request.Builder().url(host + path)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload " + response.code());
            }
        }
        return Uri.parse(host + path);
    }

    private void poll(int connection, int lastMessageId) {
        while (connection == generation) {
            try {
                JsonArray received = call("receive", "after", String.valueOf(lastMessageId)).getAsJsonArray();
                for (int i = 0; i < received.size() && connection == generation; i++) {
                    Message message = message(received.get(i).getAsJsonObject());
                    lastMessageId = Math.max(lastMessageId, message.getMessageId());
                    if (receiveListener != null) {
                        receiveListener.onReceived(message, received.size() - 1 - i);
                    }
                }
                Thread.sleep(POLL_MILLIS);
            } catch (IOException | InterruptedException e) {
                return;
            }
        }
    }

    private static class Refused extends IOException {
        Refused(String message) {
            super(message);
        }
    }

    /** POSTs im/<op> with the signed-in IM token (connect brings its own) and answers the reply's data. */
    private JsonElement call(String op, String... params) throws IOException {
        if (host == null || host.isEmpty()) {
            throw new IOException("api.host is not set");
        }
        FormBody.Builder form = new FormBody.Builder();
        if (!op.equals("connect")) {
            if (token == null) {
                throw new IOException("not connected");
            }
            form.add("im_token", token);
        }
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(host + "/im/" + op).post(form.build()).build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("im/" + op + " " + response.code());
            }
            JsonObject reply = gson.fromJson(response.body().string(), JsonObject.class);
            if (reply.get("code").getAsInt() != 0) {
                throw new Refused(reply.get("message").getAsString());
            }
            return reply.has("data") ? reply.get("data") : JsonNull.INSTANCE;
        }
    }

    private Message message(JsonObject json) {
        String sender = json.get("senderUserId").getAsString();
        boolean mine = sender.equals(userId);
        Class<? extends MessageContent> type = TYPES.get(json.get("objectName").getAsString());
        MessageContent content = type == null ? null : gson.fromJson(json.get("content").getAsString(), type);
        Message message = Message.obtain(mine ? json.get("targetId").getAsString() : sender,
                Conversation.ConversationType.PRIVATE, content);
        message.setMessageId(json.get("messageId").getAsInt());
        message.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(mine ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
        return message;
    }

    private Conversation conversation(JsonObject json) {
        Conversation conversation = new Conversation();
        conversation.setTargetId(json.get("targetId").getAsString());
        conversation.setUnreadMessageCount(json.get("unreadMessageCount").getAsInt());
        conversation.setTop(json.get("isTop").getAsBoolean());
        conversation.setNotificationStatus(Conversation.ConversationNotificationStatus.setValue(
                json.get("notificationStatus").getAsInt()));
        if (json.has("latestMessage")) {
            conversation.setLatestMessage(message(json.getAsJsonObject("latestMessage")).getContent());
        }
        return conversation;
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /**
     * This stub has only UNKNOWN, so every failure arrives under that one code, whereas the real
     * enum distinguishes many specific error codes.
     */
    public enum ErrorCode {
        UNKNOWN(-1);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This stub has only these two values: a refused connect gives RC_CONN_TOKEN_INCORRECT and any
     * other failure gives UNKNOWN, whereas the real enum has many more connection error codes.
     */
    public enum ConnectionErrorCode {
        UNKNOWN(-1), RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }
}
