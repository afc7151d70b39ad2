/*
 * Chat settings for the conversation named by targetId: remarks, report, clearing history, chat
 * background, blocking, muting and pinning. initView registers imCallback with
 * MyEngineEventHandler and asks NimManager for the conversation, and onConversation then sets the
 * pin and mute switches; onDestroy removes the callback. A new background goes from the image
 * picker through FileUploadViewModel to ChatMoreModel.reqBg. The background and block results
 * update the cached UserModel for targetId and then close the screen.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.dialog.HintDialog;
import com.pelvobex.friend.sincerely.friend.dialog.ReleaseButtomDialog;
import com.pelvobex.friend.sincerely.friend.im.ImCallback;
import com.pelvobex.friend.sincerely.friend.im.MyEngineEventHandler;
import com.pelvobex.friend.sincerely.friend.im.NimManager;
import com.pelvobex.friend.sincerely.friend.keyvalue.KeySwitchLayout;
import com.pelvobex.friend.sincerely.friend.upload.FileUploadViewModel;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.PictureFileUtil;
import com.pelvobex.friend.sincerely.friend.utils.ToastUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel.PublicModel;
import com.pelvobex.friend.sincerely.friend.view.chat.UserInfoCache;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.ChatMoreModel;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.UserModel;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class ChatMoreActivity extends ChatBaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_more;
    }

    /**
     * Set by the ARouter injection in initView and read whenever a route or request for this
     * conversation is built.
     */
    String targetId;
    String name;

    @BindView(R.id.toolbar_center_text)
    TextView toolbarCenterText;
    @BindView(R.id.hint)
    KeySwitchLayout hint;
    @BindView(R.id.top)
    KeySwitchLayout top;
    @BindView(R.id.disturb)
    KeySwitchLayout disturb;
    @BindView(R.id.black)
    KeySwitchLayout black;

    private ChatMoreModel chatMoreModel;
    private FileUploadViewModel fileUploadViewModel;
    private PublicModel publicModel;
    /**
     * Shared event handler through which NimManager results reach imCallback.
     */
    private MyEngineEventHandler myEngineEventHandler = MyEngineEventHandler.getIns();

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Injection must come first, because the calls below read targetId.
        ARouter.getInstance().inject(this);
        toolbarCenterText.setText("聊天设置");
        myEngineEventHandler.addEventHandler(imCallback);
        NimManager.recentContacts(targetId);
    }

    @Override
    public void doBusiness(Context mContext) {
        fileUploadViewModel = VMProvider.create(this, FileUploadViewModel.class);
        // Only the first uploaded URL is sent as the background. chatMoreModel is created just
        // below, but this observer runs only when an upload result arrives.
        fileUploadViewModel.fileUrl.observe(this, list -> {
            if (!ListUtils.isEntry(list)) {
                chatMoreModel.reqBg(targetId, list.get(0));
            }
        });

        chatMoreModel = VMProvider.create(this, ChatMoreModel.class);
        chatMoreModel.setBg.observe(this, chatBgUrlBean -> {
            // Reads the cached user for targetId, stores the returned background URL in it, writes
            // it back, and then closes the screen.
            UserModel userModel = UserInfoCache.getInstance().getUserInfo(targetId);
            userModel.setChat_bg_url(chatBgUrlBean.getChat_bg_url());
            UserInfoCache.getInstance().updateUserInfo(targetId, userModel);
            finish();
        });

        publicModel = VMProvider.create(this, PublicModel.class);
        publicModel.black.observe(this, booleanResult -> {
            UserModel userModel = UserInfoCache.getInstance().getUserInfo(targetId);
            // is_black is set to 1 as soon as the block result arrives; the result's content is
            // not read.
            userModel.setIs_black(1);
            UserInfoCache.getInstance().updateUserInfo(targetId, userModel);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myEngineEventHandler.removeEventHandler(imCallback);
    }

    ImCallback imCallback = new ImCallback() {
        @Override
        public void onNotificationStatus(Conversation.ConversationNotificationStatus status) {
            // Flips the mute switch instead of reading status. This mirrors the disturb click,
            // which asked for the opposite of the current switch state.
            disturb.mSwitchFunc.setChecked(!disturb.mSwitchFunc.isChecked());
        }

        @Override
        public void onConversation(List<Conversation> list) {
            if (!ListUtils.isEntry(list)) {
                Conversation conversation = list.get(0);
                if(null != conversation){
                    top.mSwitchFunc.setChecked(conversation.isTop());
                    // The mute switch is checked only when the status is DO_NOT_DISTURB; any other
                    // status leaves it unchecked.
                    disturb.mSwitchFunc.setChecked(conversation.getNotificationStatus()== Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                }
            }
        }

        @Override
        public void onConversationToTop(Boolean isSuccess) {
            // The pin switch is flipped whatever isSuccess holds, matching the top click, which
            // requested the opposite of the current state.
            top.mSwitchFunc.setChecked(!top.mSwitchFunc.isChecked());
        }

        @Override
        public void onDeleteMessages(Boolean isSuccess) {
            // The toast and finish run whatever isSuccess holds.
            ToastUtils.show("删除成功");
            finish();
        }
    };


    /**
     * Request code passed with the picked images to reqSaveImage.
     */
    private static final int REQUEST_CODE_COMPRESS_UPLOAD = 22;

    @OnClick({R.id.toolbar_iv_back, R.id.tvRemarks, R.id.tvReport,
            R.id.tvClear, R.id.tvBg, R.id.black, R.id.hint, R.id.disturb, R.id.top})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.toolbar_iv_back:
                finish();
                break;
            case R.id.tvRemarks:
                ARouter.getInstance().build("/user/Remarks")
                        .withString("targetId", targetId)
                        .withString("name", name)
                        .navigation();
                break;
            case R.id.tvReport:
                ARouter.getInstance().build("/main/Report")
                        .withString("type", "0")
                        .withString("id", targetId)
                        .navigation();
                break;
            // Listed among the click ids, but a tap on hint does nothing.
            case R.id.hint:
                break;
            case R.id.tvClear:
                // History is deleted only after the dialog is confirmed, and the outcome arrives
                // through onDeleteMessages.
                new HintDialog.Builder(this)
                        .setConfirmListener(new HintDialog.OnConfirm() {
                            @Override
                            public void onConfirm() {
                                //清空聊天记录
                                NimManager.deleteMessages(targetId);
                            }
                        })
                        .show();
                
                break;
            case R.id.tvBg:
                new ReleaseButtomDialog.Builder(this)
                        .setText1("设置聊天背景")
                        .setText2("取消聊天背景")
                        .setText1Listener(new ReleaseButtomDialog.Builder.OnTV1Listener() {
                            @Override
                            public void onTV1() {
                                // The picked media are handed to reqSaveImage. The uploaded URL
                                // comes back through the fileUrl observer, which then calls reqBg.
                                PictureFileUtil.openPic(ChatMoreActivity.this, (requestCode, resultCode, data) -> {
                                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                                    fileUploadViewModel.reqSaveImage(obtainMultipleResult, 3, ChatMoreActivity.this, REQUEST_CODE_COMPRESS_UPLOAD);
                                }, false);
                            }
                        })
                        .setText2Listener(new ReleaseButtomDialog.Builder.OnTV2Listener() {
                            @Override
                            public void onTV2() {
                                //取消背景
                                chatMoreModel.reqBg(targetId, "");
                            }
                        })
                        .show();
                
                break;
            case R.id.black:
                //拉黑
                publicModel.reqBlack(targetId);
                break;
            case R.id.disturb:
                //免打扰
                NimManager.setConversationNotificationStatus(targetId, !disturb.mSwitchFunc.isChecked());
                break;
            case R.id.top:
                //置顶
                NimManager.setConversationToTop(targetId, !top.mSwitchFunc.isChecked(), true);
                break;
        }
    }

}
