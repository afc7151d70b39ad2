/*
 * Runs a one-to-one chat screen. It loads message history for targetId and sends text, voice,
 * image, video and location messages through NimManager. It hears about attached, history, sent
 * and incoming messages through an ImCallback registered on the shared event handler. initView
 * injects the intent extras, registers the callback and sets up the list and pull-to-refresh; the
 * input panel is built only after the three permissions are granted. doBusiness fetches the first
 * page of history. Each pull on the refresh header fetches messages older than the first one
 * shown, and isRefresh decides whether the list then scrolls to the bottom.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.im.ImCallback;
import com.pelvobex.friend.sincerely.friend.im.MyEngineEventHandler;
import com.pelvobex.friend.sincerely.friend.im.NimManager;
import com.pelvobex.friend.sincerely.friend.utils.ImageCompression;
import com.pelvobex.friend.sincerely.friend.utils.ImgUtil;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.CallbackExtend;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatUiHelper;
import com.pelvobex.friend.sincerely.friend.view.chat.MediaManager;
import com.pelvobex.friend.sincerely.friend.view.chat.RecordButton;
import com.pelvobex.friend.sincerely.friend.view.chat.UserInfoCache;
import com.pelvobex.friend.sincerely.friend.view.chat.adapter.MessageP2PListAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.UserModel;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.LocationMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;

public class P2PChatActivity extends ChatBaseActivity {

    private String TAG = P2PChatActivity.class.getName();
    /**
     * Id of the conversation partner, set from the "targetId" intent extra by the injector. It is
     * used for every send, every history pull and the incoming-message filter.
     */
    String targetId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_center_text)
    TextView toolbarCenterText;
    @BindView(R.id.iv_right)
    ImageView tvRight;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.messageListView)
    RecyclerView messageListView;
    /**
     * Rows are kept oldest first. Each history page is sorted by ascending id and inserted at the
     * front, and new messages are appended at the end.
     */
    private MessageP2PListAdapter messageListAdapter;
    public Timer roomTimeTimer;
    @BindView(R.id.ivAdd)
    ImageView ivadd;
    @BindView(R.id.button_send_message)
    TextView button_send_message;
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.editTextMessage)
    EditText editTextMessage;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.bottom_layout)
    KPSwitchFSPanelLinearLayout mRlBottomLayout;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.ivChatBg)
    ImageView ivChatBg;

    private int ban = 0;
    private ChatUiHelper mUiHelper;

    /**
     * Set from the "type" intent extra, default 0. The value 1 makes userInfo use the bundled web
     * background and white toolbar icons instead of the image background.
     */
    int type;
    /**
     * The same code is passed to requestPermissions and checked in onRequestPermissionsResult, so
     * only this screen's request counts.
     */
    private final int mRequestCode = 100;
    /**
     * Rebuilt by initPermission with the permissions not yet granted. Only its size is used, since
     * the request itself asks for the whole permissions array.
     */
    List<String> mPermissionList = new ArrayList<>();
    String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Set by init, so onResume does not build the chat input a second time once permissions are
     * granted.
     */
    private boolean mPermission = false;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Partner avatar URL stored by userInfo. The adapter gets it through its constructor if
     * userInfo has already run, and otherwise later through setImage.
     */
    private String formimg = "";


    /**
     * Icon of the voice clip now playing, or null when nothing plays. While it is set, a tap on
     * any audio row stops playback instead of starting a clip.
     */
    private ImageView ivAudio;

    /**
     * Shared event dispatcher. imCallback is added in initView and removed in onDestroy, so a
     * closed screen stops receiving messages.
     */
    private MyEngineEventHandler myEngineEventHandler = MyEngineEventHandler.getIns();

    @Override
    public int bindLayout() {
        return R.layout.p2p_chat_act;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Must come first: it sets targetId and type, which the history pull, the user lookup and
        // userInfo all read.
        ARouter.getInstance().inject(this);
        setSystemBarTransparent();
        myEngineEventHandler.addEventHandler(imCallback);
        // The input panel, audio button and user lookup are built only in init(). That runs either
        // here, when everything is already granted, or from onRequestPermissionsResult, or from
        // onResume once they are granted in the settings. Until then mUiHelper stays null.
        initPermission();

        messageListView.setNestedScrollingEnabled(false);
        messageListView.setLayoutManager(new LinearLayoutManager(this));
        messageListAdapter = new MessageP2PListAdapter(this, formimg);
        // Plain row taps do nothing; only the header and audio child views react, in the listener
        // below.
        messageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        messageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tapping the avatar opens the partner's profile.
                if (view.getId() == R.id.chat_item_header) {
                    RouterUtils.routeUser(targetId);
                } else if (view.getId() == R.id.rlAudio) {
                    // Decides between the right-side (sent) and left-side (received) animation
                    // drawables for this row.
                    final boolean isSend = messageListAdapter.getData().get(position).getMessageDirection() == Message.MessageDirection.SEND;
                    if (messageListAdapter.getData().get(position).getContent() instanceof HQVoiceMessage) {
                        // Marks the in-memory message as read and redraws its row before playback
                        // is handled.
                        messageListAdapter.getData().get(position).setSentStatus(Message.SentStatus.READ);
                        messageListAdapter.notifyItemChanged(position);
                        // A clip is already playing: that icon's drawable is reset, ivAudio is
                        // cleared and the player is reset. This tap therefore stops playback
                        // rather than starting the tapped clip.
                        if (ivAudio != null) {
                            if (isSend) {
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                            } else {
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                            }
                            ivAudio = null;
                            MediaManager.reset();
                        } else {
                            // Nothing is playing: this row's icon is remembered, leftover player
                            // state is reset, and the clip is streamed from its media URL.
                            ivAudio = view.findViewById(R.id.ivAudio);
                            MediaManager.reset();
                            if (isSend) {
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                            } else {
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                            }
                            HQVoiceMessage content = (HQVoiceMessage) messageListAdapter.getData().get(position).getContent();
                            MediaManager.playSound(P2PChatActivity.this, content.getMediaUrl().toString(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (isSend) {
                                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                                    } else {
                                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                                    }
                                    ivAudio = null;
                                    MediaManager.release();
                                }
                            });
                        }
                    }
                }
            }
        });
        messageListView.setAdapter(messageListAdapter);
        // Only pull-down is used; older pages come back through onHistoryMessages.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setRefreshHeader(new MaterialHeader(this));
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With an empty list there is no oldest id to page from, so no request is made.
                if (messageListAdapter.getData().size() > 0) {
                    // isRefresh tells onHistoryMessages to keep the scroll position. The id of the
                    // first, oldest row is the paging anchor.
                    isRefresh = true;
                    NimManager.pullMessageHistory(targetId, messageListAdapter.getData().get(0).getMessageId());
                }
            }
        });
    }

    /**
     * Passing -1 appends at the end; any other value inserts the whole list starting at that
     * index. For example, 0 puts an older page before the current rows.
     */
    public void addData(List<Message> mList, int position) {
        if (position == -1) {
            messageListAdapter.addData(mList);
        } else {
            messageListAdapter.addData(position, mList);
        }
    }


    /**
     * Binds the input widgets to ChatUiHelper and starts with the panel and keyboard closed. It
     * then wires list scrolling, touch handling, voice recording and the partner lookup. It is
     * reached only through init.
     */
    private void initChatUi() {
        mUiHelper = ChatUiHelper.with(this);
        mUiHelper
                .bindContentLayout(mLlContent)
                .bindttToSendButton(button_send_message)
                .bindEditText(editTextMessage)
                .bindBottomLayout(mRlBottomLayout)
                .bindAddLayout(mLlAdd)
                .bindToAddButton(ivadd)
                .bindToEmojiButton(mIvEmo)
                .bindEmojiLayout(mLlEmotion)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(mIvAudio)
                .bindEmojiData();
        mUiHelper.hideBottomLayout(false);
        mUiHelper.hideSoftInput();
        editTextMessage.clearFocus();
        messageListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //bottom < oldBottom说明屏幕变小 且bottom-oldBottom差值为弹出软键盘高度
                if (bottom < oldBottom) {
                    // Posting waits for the shrunken layout to finish before scrolling to the last
                    // row, so the newest message stays visible above the keyboard.
                    messageListView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (messageListAdapter.getItemCount() > 0) {
                                messageListView.smoothScrollToPosition(messageListAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        messageListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mUiHelper.unlockContentHeightDelayed();
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                editTextMessage.clearFocus();
                mIvEmo.setImageResource(R.drawable.ic_emoji);
                return false;
            }
        });
        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, long value) {
                File file = new File(audioPath);
                // Sent only if the recording file exists. The duration is value cast to int and
                // then divided by 1000 with integer division, so 2750 gives 2.
                if (file.exists()) {
                    NimManager.sendAudioMessage(file.getPath(), targetId, (int) value / 1000);
                }
            }
        });
        // Refreshes the partner's profile; a non-null result restyles the screen through userInfo.
        UserInfoCache.getInstance().updateUserInfo(targetId, new CallbackExtend<UserModel, Integer>() {
            @Override
            public void onResult(UserModel o, Integer success) {
                if (o != null) {
                    userInfo(o);
                }
            }
        });

    }

    /**
     * Applies the partner profile to the background, toolbar, title and avatar. It is called by
     * the lookup callback and on every onResume with the cached profile, which may be null and is
     * then ignored.
     */
    private void userInfo(UserModel o) {
        if (o == null) {
            return;
        }
        if (type == 1) {
            // Type 1 shows the bundled page in the WebView, hides the image background and
            // switches the title, back and more icons to white.
            webView.loadUrl("file:///android_asset/meteor.html");
            toolbarCenterText.setTextColor(Color.parseColor("#ffffff"));
            ivChatBg.setVisibility(View.GONE);
            tvRight.setBackgroundResource(0);
            tvRight.setBackgroundResource(R.drawable.white_more);
            ivBack.setBackgroundResource(R.drawable.white_back);
        } else {
            // Any other type hides the WebView and loads chat_bg_url into ivChatBg when it is
            // non-empty; otherwise the layout's background stays.
            webView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(o.getChat_bg_url())) {
                MyGlide.PictureGlide(o.getChat_bg_url(), ivChatBg);
            }
        }
        o.isBlack();
        toolbarCenterText.setText(o.getUsername());
        formimg = o.getAvatar();
        // Guards the case where this runs before initView has created the adapter; formimg then
        // reaches it through the constructor.
        if (messageListAdapter != null) {
            messageListAdapter.setImage(o.getAvatar());
            messageListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The initial load passes -1 rather than a message id, unlike the refresh path, which
        // passes the oldest shown id. The page arrives in onHistoryMessages.
        NimManager.pullMessageHistory(targetId, -1);
    }


    @OnClick({R.id.iv_back, R.id.flMore, R.id.rlLocation, R.id.rlShoot, R.id.rlImg, R.id.toolbar_iv_back, R.id.button_send_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_back:
                finish();
                break;
            case R.id.button_send_message:
                String content = editTextMessage.getText().toString();
                // Empty input sends nothing and leaves the field as is; otherwise the field is
                // cleared after the text is handed to NimManager.
                if (!TextUtils.isEmpty(content)) {
                    setSendMessage(content, targetId);
                    editTextMessage.setText("");
                }
                break;
            case R.id.flMore:
                // Opens the more-options screen with the partner id and the current toolbar title
                // as extras.
                ARouter.getInstance().build("/user/p2pChatMore").withString("targetId", targetId).withString("name", toolbarCenterText.getText().toString()).navigation();
                break;
            case R.id.rlShoot:
                ImgUtil.openVideo(this, new ImageCompression() {
                    @Override
                    public void onSuccess(List<LocalMedia> result, int type) {
                        // The first picked item's path is used. A result type of 1 is sent as an
                        // image; any other type is sent as a video, with the first item's duration
                        // divided by 1000.
                        File file = new File(ImgUtil.imgUrl(0, result));
                        if (type == 1) {
                            NimManager.sendImageMessage(file.getPath(), targetId);
                        } else {
                            NimManager.sendSightMessage(file.getPath(), targetId, (int) result.get(0).getDuration() / 1000);
                        }
                    }
                });
                break;
            case R.id.rlImg:
                ImgUtil.openImg(this, new ImageCompression() {
                    @Override
                    public void onSuccess(List<LocalMedia> result, int type) {
                        // The image picker is opened with false and 1; the first picked item is
                        // sent as an image.
                        File file = new File(ImgUtil.imgUrl(0, result));
                        NimManager.sendImageMessage(file.getPath(), targetId);
                    }
                }, false, 1);
                break;
            case R.id.rlLocation:
                // Opens the location picker for result code 101, which onActivityResult turns into
                // a location message.
                ARouter.getInstance().build("/main/ReleaseLocation")
                        .withInt("isScreenShot", 1)
                        .navigation(this, 101);
                break;
        }
    }

    private void setSendMessage(String content, String targetId) {
        NimManager.sendTextMessage(content, targetId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // roomTimeTimer is cancelled and dropped if set, so no timer task outlives the screen.
        if (roomTimeTimer != null) {
            roomTimeTimer.cancel();
            roomTimeTimer = null;
        }
        // Unregistering stops events from reaching this finished activity and its views.
        myEngineEventHandler.removeEventHandler(imCallback);
    }

    /**
     * Receives the IM events for this conversation screen while it is registered with
     * myEngineEventHandler.
     */
    ImCallback imCallback = new ImCallback() {
        @Override
        public void onAttached(final Message message, RongIMClient.ErrorCode code) {
            List<Message> mList = new ArrayList<>();
            mList.add(message);
            addData(mList, -1);
            if (messageListAdapter.getData().size() > 0) {
                messageListView.smoothScrollToPosition(messageListAdapter.getData().size() - 1);
            }
        }

        @Override
        public void onHistoryMessages(List<Message> mList) {
            // Ends the refresh spinner for every page, including an empty one.
            if (smartrefreshlayout != null) {
                smartrefreshlayout.finishRefresh();
            }
            // Sorting by ascending message id puts the oldest first, matching the list's order
            // before the page is inserted.
            Collections.sort(mList, new Comparator<Message>() {
                @Override
                public int compare(Message lhs, Message rhs) {
                    return lhs.getMessageId() - rhs.getMessageId();
                }
            });
            // The page is added only when ListUtils.isEntry returns false. It goes in front of the
            // existing rows, or becomes the whole list when there are none.
            if (!ListUtils.isEntry(mList)) {
                if (messageListAdapter.getData().size() > 0) {
                    addData(mList, 0);
                } else {
                    addData(mList, -1);
                }
            }
            // The initial load scrolls to the newest message, but a refresh page keeps the user's
            // position. The flag is then cleared for the next page.
            if (!isRefresh && messageListAdapter.getData().size() > 0) {
                messageListView.smoothScrollToPosition(messageListAdapter.getData().size() - 1);
            }
            isRefresh = false;

        }

        @Override
        public void onMsgSendMsg(Message message, RongIMClient.ErrorCode code) {
            // Once a location message is reported, the snapshot file whose path img holds is
            // deleted if it exists.
            if (message.getContent() instanceof LocationMessage) {
                if (!TextUtils.isEmpty(img)) {
                    File file = new File(img);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            // The sent message replaces the row with the same id, so its status updates in place.
            updateMsg(message);
        }

        @Override
        public void onP2PMsg(Message message) {
            // Only messages from this conversation's target are appended. Unlike onAttached, this
            // does not scroll.
            if (message != null && message.getTargetId().equals(targetId)) {
                List<Message> mList = new ArrayList<>();
                mList.add(message);
                addData(mList, -1);
            }
        }
    };

    /**
     * True from a pull-to-refresh request until its history page has been handled.
     */
    private boolean isRefresh = false;

    /**
     * Scans every row; each row whose message id matches is replaced with the given message and
     * redrawn. Rows with no match are left untouched.
     */
    private void updateMsg(Message message) {
        for (int i = 0; i < messageListAdapter.getData().size(); i++) {
            Message msg = messageListAdapter.getData().get(i);
            if (message.getMessageId() == msg.getMessageId()) {

                messageListAdapter.setData(i, message);
                messageListAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Snapshot path from the location picker, kept until onMsgSendMsg deletes the file.
     */
    private String img;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the location picker started with code 101. Bundle.getDouble returns 0.0
            // for a missing latitude or longitude.
            case 101:
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    img = bundle.getString("img");
                    double latitude = bundle.getDouble("latitude");
                    double longitude = bundle.getDouble("longitude");
                    String place = bundle.getString("place");
                    NimManager.sendLocationMessage(img, latitude, longitude, place, targetId);
                }
                break;
        }
    }


    /**
     * If any permission is missing, all three are requested, including granted ones, and init
     * waits for onRequestPermissionsResult. Otherwise init runs at once.
     */
    private void initPermission() {
        mPermissionList.clear();
        //判断哪些权限未授予
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With a different request code or an empty result array the flag stays false, so init
        // runs. -1 is PackageManager.PERMISSION_DENIED, and the first denial found shows the
        // dialog.
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        if (hasPermissionDismiss) {//如果有没有被允许的权限
            showPermissionDialog();
        } else {
            init();
        }
    }

    AlertDialog mPermissionDialog;

    /**
     * 有权限被拒绝时的提示对话框。
     */
    private void showPermissionDialog() {
        // The dialog is built once and reused on later denials.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            // Opens this app's system details page. If the user grants everything
                            // there, onResume runs init on return.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining leaves the screen, since chat input is never built without
                            // the permissions.
                            cancelPermissionDialog();
                            finish();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    /**
     * 关闭对话框。
     */
    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

    /**
     * Builds the chat input and sets mPermission, so onResume will not build it again.
     */
    private void init() {
        initChatUi();
        mPermission = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the cached profile on every resume.
        userInfo(UserInfoCache.getInstance().getUserInfo(targetId));
        // Covers permissions granted in the system settings after the dialog sent the user there.
        if (!mPermission && allPermissionsGranted()) {
            init();
        }
    }

    /**
     * Returns false at the first permission not granted, and true only when all three are granted.
     */
    private boolean allPermissionsGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    private void initCode(int code, Message messages) {
    }
}
