/*
 * Defines the listener that MyEngineEventHandler fans its client results out to; every method has
 * an empty default body, so a listener overrides only the events it needs.
 */
package com.pelvobex.friend.sincerely.friend.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public interface ImCallback {
    default void onP2PMsg(Message messages) {
    }

    default void onLiveLine(Integer lave) {
    }

    default void onConversation(List<Conversation> conversations) {
    }

    default void onHistoryMessages(List<Message> messages) {
    }

    default void onNotificationStatus(Conversation.ConversationNotificationStatus notificationStatus) {
    }

    default void onDeleteMessages(Boolean deleteMessages) {
    }

    default void onTotalUnreadCount(Integer totalUnreadCount) {
    }

    default void onClearMessagesUnreadStatus(Boolean clearMessagesUnreadStatus) {
    }

    default void onConversationToTop(Boolean setConversationToTop) {
    }

    /**
     * Called before a message is sent; the handler always passes ErrorCode.UNKNOWN here.
     */
    default void onAttached(Message message, RongIMClient.ErrorCode errorCode) {
    }

    /**
     * MyEngineEventHandler calls this with ErrorCode.UNKNOWN on success and with the code reported
     * by the client on failure.
     */
    default void onMsgSendMsg(Message message, RongIMClient.ErrorCode errorCode) {
    }

    default void onInfoMessage() {
    }

    default void onRoomNotice(String userId) {
    }

    default void onTa(String userId) {
    }


    default void onTopUp() {
    }
}
