/*
 * Pairs an IM Conversation with the UserModel shown for it; both are public fields that also have
 * plain getters and setters.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

import io.rong.imlib.model.Conversation;

public class ConversationBean {
    public Conversation conversation;
    public UserModel userModel;

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
