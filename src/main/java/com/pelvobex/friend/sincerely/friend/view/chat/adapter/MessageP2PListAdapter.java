/*
 * Renders a one-to-one chat history of Rong IM messages, choosing among item layouts by message
 * direction and content class. The delegate built in the constructor maps each message to a view
 * type. convert repeats the same instanceof checks to pick the binder that fills that layout,
 * after setInfo has loaded the peer avatar held in fromImg. Image, location and audio rows route
 * taps through child-click ids to the adapter's listener, while sight rows open the video screen
 * themselves.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.net.LogUtil;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;

import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

/**
 * 类描述:消息详情列表的Adapter
 */

public class MessageP2PListAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_IMG = 3;
    private static final int TYPE_RECEIVE_IMG = 4;
    private static final int TYPE_SEND_LOCATION = 5;
    private static final int TYPE_RECEIVE_LOCATION = 6;
    private static final int TYPE_SEND_AUDIO = 7;
    private static final int TYPE_RECEIVE_AUDIO = 8;
    /**
     * These reuse the values 3 and 4 of the image types, so sight and image messages of one
     * direction share a view type and a single layout. convert tells the two apart by content
     * class and toggles iv_play to match.
     */
    private static final int TYPE_RECEIVE_VOICE = 4;
    private static final int TYPE_SEND_VOICE = 3;

    private static String SP_NIM_ACC_ID = "sp_nim_acc_id";


    private static final int SEND_TEXT = R.layout.item_chat_text_send;
    private static final int RECEIVE_TEXT = R.layout.item_chat_text_receive;
    private static final int SEND_IMG = R.layout.item_chat_img_send;
    private static final int RECEIVE_IMG = R.layout.item_chat_img_receive;
    private static final int SEND_VOICE = R.layout.item_voice_send;
    private static final int RECEIVE_VOICE = R.layout.item_voice_receive;
    private static final int SEND_LOCATION = R.layout.item_location_send;
    private static final int RECEIVE_LOCATION = R.layout.item_location_receive;
    private static final int SEND_AUDIO = R.layout.item_chat_audio_send;
    private static final int RECEIVE_AUDIO = R.layout.item_chat_audio_receive;

    //接收方头像
    private String fromImg;

    private int time;
    private Context context;

    public MessageP2PListAdapter(Context context, String fromAvatar) {
        super(0);
        this.context = context;
        this.fromImg = fromAvatar;
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            // Direction is computed once per message: SEND selects the send layout of each pair,
            // and any other direction selects the receive layout.
            @Override
            protected int getItemType(Message message) {
                //根据不同条件返回不同type
                final boolean isSend = message.getMessageDirection() == Message.MessageDirection.SEND ? true : false;
                if (message.getContent() instanceof TextMessage) {//文本消息
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                }
                if (message.getContent() instanceof ImageMessage) {//图片
                    return isSend ? TYPE_SEND_IMG : TYPE_RECEIVE_IMG;
                }
                if (message.getContent() instanceof SightMessage) {//视频
                    return isSend ? TYPE_SEND_VOICE : TYPE_RECEIVE_VOICE;
                }
                if (message.getContent() instanceof LocationMessage) {//位置
                    return isSend ? TYPE_SEND_LOCATION : TYPE_RECEIVE_LOCATION;
                }
                if (message.getContent() instanceof HQVoiceMessage) {//语音
                    return isSend ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                }
                // Any other content class falls back to the receive-text type, even for sent
                // messages. convert then fills only the avatar, since none of its binders matches.
                return TYPE_RECEIVE_TEXT;

            }
        });
        //绑定对应item的布局
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMG, SEND_IMG)
                .registerItemType(TYPE_RECEIVE_IMG, RECEIVE_IMG)
                .registerItemType(TYPE_SEND_VOICE, SEND_VOICE)
                .registerItemType(TYPE_RECEIVE_VOICE, RECEIVE_VOICE)
                .registerItemType(TYPE_SEND_LOCATION, SEND_LOCATION)
                .registerItemType(TYPE_RECEIVE_LOCATION, RECEIVE_LOCATION)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message itemBean) {
        if (itemBean == null)
            return;
        final boolean isSend = itemBean.getMessageDirection() == Message.MessageDirection.SEND ? true : false;
        //设置头像
        setInfo(helper, isSend);

        // The checks are separate ifs, so each binder runs only for messages whose content is of
        // its class.
        if (itemBean.getContent() instanceof TextMessage) {//文本消息
            setText(helper, (TextMessage) itemBean.getContent());
        }
        if (itemBean.getContent() instanceof ImageMessage) {//图片
            setImgContent(helper, (ImageMessage) itemBean.getContent());
        }
        if (itemBean.getContent() instanceof SightMessage) {//视频
            setVoiceContent(helper, itemBean);
        }
        if (itemBean.getContent() instanceof LocationMessage) {//位置
            setLocationContent(helper, itemBean);
        }
        if (itemBean.getContent() instanceof HQVoiceMessage) {//语音
            setAudioContent(helper, itemBean);
        }
    }

    private void setAudioContent(BaseViewHolder helper, Message itemBean) {
        HQVoiceMessage sightMessage = (HQVoiceMessage) itemBean.getContent();
        // Two apostrophes are appended to the duration, so a duration of 12 shows as 12''. Taps on
        // rlAudio go to the item-child listener.
        helper.setText(R.id.tvDuration, sightMessage.getDuration() + "''");
        helper.addOnClickListener(R.id.rlAudio);
    }

    private void setLocationContent(BaseViewHolder helper, Message itemBean) {
        LocationMessage locationMessage = (LocationMessage) itemBean.getContent();
        MyGlide.PictureGlide(locationMessage.getImgUri(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tvTitle, locationMessage.getPoi());
        helper.addOnClickListener(R.id.iv_img);

        // Only sent messages toggle the progress view: it is visible while the sent status is
        // SENDING and gone for any other status. Received rows keep the layout's default.
        if (itemBean.getMessageDirection() == Message.MessageDirection.SEND) {
            LogUtil.i("SentStatus",itemBean.getSentStatus() + "||");
            helper.setGone(R.id.chat_item_progress, itemBean.getSentStatus() == Message.SentStatus.SENDING);
        }
    }

    private void setVoiceContent(BaseViewHolder helper, Message message) {
        SightMessage sightMessage = (SightMessage) message.getContent();
        ImageView view = helper.getView(R.id.iv_img);
        MyGlide.PictureGlide(sightMessage.getThumbUri(), view);
        // The click is set directly on the view instead of being registered as a child click, so
        // the adapter's item-child listener is not told. It opens the video screen, passing the
        // media URL and thumbnail URI as strings.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.routeVideo(sightMessage.getMediaUrl().toString(), sightMessage.getThumbUri().toString());
            }
        });
        // iv_play is forced visible here and hidden in setImgContent, so a recycled row shared by
        // both content kinds ends in the right state for its content.
        helper.setGone(R.id.iv_play, true);
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            helper.setGone(R.id.chat_item_progress, message.getSentStatus() == Message.SentStatus.SENDING);
        }
    }


    /**
     * 设置头像
     *
     * @param fromImage
     */
    public void setImage(String fromImage) {
        // Only stores the new avatar. Rows already on screen keep the old one until something
        // rebinds them, because this method does not notify the adapter.
        this.fromImg = fromImage;
    }

    private void setInfo(BaseViewHolder helper, boolean isSend) {
        // When fromImg is null nothing is bound, so the header keeps whatever the inflated or
        // recycled view already shows. Otherwise, taps on the header go to the item-child
        // listener.
        if (fromImg != null) {
            helper.addOnClickListener(R.id.chat_item_header);
            MyGlide.PictureGlide(fromImg, (ImageView) helper.getView(R.id.chat_item_header));
        }
    }

    /**
     * 设置文字
     *
     * @param helper
     */
    private void setText(BaseViewHolder helper, TextMessage msgTxt) {
        helper.setText(R.id.chat_item_content_text, msgTxt.getContent());
    }

    /**
     * 设置图片
     *
     * @param helper
     * @param msgImg
     */
    private void setImgContent(BaseViewHolder helper, ImageMessage msgImg) {
        MyGlide.PictureGlide(msgImg.getMediaUrl(), (ImageView) helper.getView(R.id.iv_img));
        helper.setGone(R.id.iv_play, false);
        helper.addOnClickListener(R.id.iv_img);
    }
}
