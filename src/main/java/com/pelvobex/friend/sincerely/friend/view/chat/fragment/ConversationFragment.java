/*
 * The messages tab: six router shortcuts at the top and a list of recent conversations. While the
 * fragment is resumed, it registers an IM callback and asks NimManager for recent contacts. The
 * reply arrives in onConversation, which builds one row per conversation and fills in each row's
 * user data as UserInfoCache answers. Each incoming one-to-one message triggers a reload, and so
 * does showing the fragment again after it was hidden. Tapping a row clears that conversation's
 * unread state and opens the private chat.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.im.ImCallback;
import com.pelvobex.friend.sincerely.friend.im.MyEngineEventHandler;
import com.pelvobex.friend.sincerely.friend.im.NimManager;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseFragment;
import com.pelvobex.friend.sincerely.friend.view.chat.UserInfoCache;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.ConversationBean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页消息标签：通知与关系入口，最近会话列表（未读数、置顶）
 */
public class ConversationFragment extends ChatBaseFragment {

    private BaseQuickAdapter<ConversationBean, BaseViewHolder> mAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected void initView() {
        // getView is not null here because initView is called from onViewCreated.
        View view = getView();
        route(view, R.id.tv_inform, "/Inform/Inform");
        route(view, R.id.tv_fans, "/Inform/Fans");
        route(view, R.id.tv_friend, "/Inform/Friend");
        route(view, R.id.tv_visitant, "/user/Visitant");
        route(view, R.id.tv_attention, "/main/Attention");
        route(view, R.id.tv_hunt, "/main/Hunt");

        mAdapter = new BaseQuickAdapter<ConversationBean, BaseViewHolder>(R.layout.item_conversation) {
            @Override
            protected void convert(BaseViewHolder helper, ConversationBean item) {
                Conversation conversation = item.getConversation();
                // Until the user info arrives, or if it comes back null, the row shows the raw
                // target id in place of a username.
                helper.setText(R.id.tv_name, item.getUserModel() == null ? conversation.getTargetId()
                        : item.getUserModel().getUsername());
                helper.setText(R.id.tv_content, summary(conversation.getLatestMessage()));
                // The badge text is always set, but the badge is visible only when the count is
                // above 0.
                helper.setText(R.id.tv_unread, String.valueOf(conversation.getUnreadMessageCount()));
                helper.setGone(R.id.tv_unread, conversation.getUnreadMessageCount() > 0);
                // Pinned conversations get a different background colour from the others.
                helper.setBackgroundRes(R.id.ll_conversation, conversation.isTop() ? R.color.color_ECF9FE : R.color.color_FFFFFF);
                if (item.getUserModel() != null) {
                    MyGlide.PictureGlide(item.getUserModel().getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
                }
            }
        };
        // The target id is read from the adapter's current data at click time. Unread status is
        // cleared before routing, so the reload on return shows no badge for this chat.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            String targetId = mAdapter.getData().get(position).getConversation().getTargetId();
            NimManager.clearMessagesUnreadStatus(targetId, false);
            RouterUtils.routeP2PChat(targetId);
        });
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onReload() {
        // Only sends the request. The result comes back through imCallback.onConversation, so it
        // is applied only while that callback is registered.
        NimManager.recentContacts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is registered before the reload so that the reply is not missed.
        MyEngineEventHandler.getIns().addEventHandler(imCallback);
        onReload();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the callback is removed on pause, conversations and messages that arrive in the
        // background are applied only at the next resume.
        MyEngineEventHandler.getIns().removeEventHandler(imCallback);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is shown and hidden in place gets no onResume when it becomes visible
        // again, so it reloads here.
        if (!hidden) {
            onReload();
        }
    }

    private final ImCallback imCallback = new ImCallback() {
        @Override
        public void onConversation(List<Conversation> conversations) {
            // Each reply replaces the whole list with new beans, so user info fetched for the old
            // beans is discarded and requested again.
            List<ConversationBean> list = new ArrayList<>();
            for (Conversation conversation : conversations) {
                ConversationBean bean = new ConversationBean();
                bean.setConversation(conversation);
                list.add(bean);
                // Each lookup fills its own bean and redraws the whole list when it answers, so n
                // conversations can cause up to n full redraws.
                UserInfoCache.getInstance().getUserInfoFromRemote(conversation.getTargetId(), (user, code) -> {
                    bean.setUserModel(user);
                    mAdapter.notifyDataSetChanged();
                });
            }
            mAdapter.setNewData(list);
        }

        @Override
        public void onP2PMsg(Message messages) {
            // Any one-to-one message reloads the full conversation list rather than updating a
            // single row.
            onReload();
        }
    };

    private void route(View view, int id, String path) {
        view.findViewById(id).setOnClickListener(v -> RouterUtils.route(path));
    }

    /**
     * Maps the latest message to a preview line. Text messages show their text; image, video,
     * voice and location messages get a fixed label; any other type, or null, gives an empty
     * string.
     */
    private static String summary(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof SightMessage) {
            return "[视频]";
        } else if (content instanceof HQVoiceMessage) {
            return "[语音]";
        } else if (content instanceof LocationMessage) {
            return "[位置]";
        }
        return "";
    }
}
