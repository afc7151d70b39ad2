/*
 * Wires the chat input area: the text box, the send and add buttons, the hold-to-talk voice
 * button, and a bottom panel that shows either the emoji grid or the extra-actions layout. It is
 * built with with(activity), then a chain of bind calls stores views and attaches listeners. The
 * listeners read the stored fields when they fire, so every view they touch must be bound before
 * the user can tap. Each switch between panel and keyboard first locks the content area's height
 * and then restores weight-based sizing later, so the list above does not jump.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.pelvobex.friend.sincerely.friend.utils.JsonReadUtil;
import com.pelvobex.friend.sincerely.friend.view.chat.emoji.EmojiAdapter;
import com.pelvobex.friend.sincerely.friend.view.chat.emoji.EmojiBean;
import com.pelvobex.friend.sincerely.friend.view.chat.emoji.EmojiVpAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页输入区：文字与语音切换、表情面板、更多面板和软键盘之间的切换
 */
public class ChatUiHelper {

    /**
     * Grid columns per emoji page; 20 emojis plus the delete key make 21 cells, which fill exactly
     * 3 rows of 7.
     */
    private static final int EMOJI_COLUMNS = 7;
    /**
     * 每页的表情数，另加一个删除键
     */
    private static final int EMOJI_PAGE_SIZE = 20;

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private LinearLayout mContentLayout;
    private TextView mSendButton;
    private EditText mEditText;
    private KPSwitchFSPanelLinearLayout mBottomLayout;
    private LinearLayout mAddLayout;
    /**
     * Optional: the text watcher checks it for null, so a chat without an add button still works
     * there.
     */
    private ImageView mAddButton;
    private LinearLayout mEmojiLayout;
    /**
     * bindAudioIv and togglePanel call isShown on this without a null check, so it must be bound
     * before those clicks.
     */
    private RecordButton mAudioButton;

    /**
     * Only the activity and the input method manager are set here; every view field stays null
     * until its bind call.
     */
    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper helper = new ChatUiHelper();
        helper.mActivity = activity;
        helper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return helper;
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    /**
     * Must be bound before the first text change, because afterTextChanged sets its visibility
     * without a null check.
     */
    public ChatUiHelper bindttToSendButton(TextView sendButton) {
        mSendButton = sendButton;
        return this;
    }

    /**
     * 有文字时显示发送键、隐藏更多键；点输入框时收起面板、弹出键盘
     */
    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, as after sending or deleting the last character, shows the add
                // button and hides send; any text does the reverse.
                boolean hasText = !TextUtils.isEmpty(s);
                mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                if (mAddButton != null) {
                    mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
                }
            }
        });
        // Touching the box while a panel is open closes the panel and brings up the keyboard, with
        // the content height held across the switch. Returning false lets the EditText still
        // handle the touch itself, for focus and cursor placement.
        mEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mBottomLayout.isShown()) {
                lockContentHeight();
                hideBottomLayout(true);
                unlockContentHeightDelayed();
            }
            return false;
        });
        return this;
    }

    public ChatUiHelper bindBottomLayout(KPSwitchFSPanelLinearLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        // The add button toggles its own panel and closes the emoji panel. Both panel fields are
        // read at click time, so they may be bound after this call.
        addButton.setOnClickListener(v -> togglePanel(mAddLayout, mEmojiLayout));
        return this;
    }

    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        // Mirrors the add button: it shows the emoji panel and hides the add panel.
        emojiButton.setOnClickListener(v -> togglePanel(mEmojiLayout, mAddLayout));
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioButton) {
        mAudioButton = audioButton;
        return this;
    }

    /**
     * 在文字输入和按住说话之间切换
     */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        audioIv.setOnClickListener(v -> {
            // Voice mode back to text shows the box and the keyboard. Text to voice closes any
            // panel without raising the keyboard, then hides the keyboard.
            if (mAudioButton.isShown()) {
                mAudioButton.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
                mEditText.requestFocus();
                showSoftInput();
            } else {
                mEditText.setVisibility(View.GONE);
                mAudioButton.setVisibility(View.VISIBLE);
                hideBottomLayout(false);
                hideSoftInput();
            }
        });
        return this;
    }

    /**
     * 表情面板：assets/emoji.json 中的表情分页显示，每页末尾是删除键（id 0）
     */
    public ChatUiHelper bindEmojiData() {
        // Reads the emoji list from the emoji.json asset; the loop below cuts it into pages of
        // EMOJI_PAGE_SIZE.
        List<EmojiBean> emojis = JsonReadUtil.fromJsonFile(mActivity, "emoji.json", EmojiBean.class);
        List<View> pages = new ArrayList<>();
        // Example: 45 emojis give pages starting at 0, 20 and 40, holding 20, 20 and 5 emojis,
        // each followed by a delete key. An empty list gives no pages.
        for (int start = 0; start < emojis.size(); start += EMOJI_PAGE_SIZE) {
            // subList is a view backed by emojis, so it is copied first; adding the delete key to
            // the view itself would insert it into the full list.
            List<EmojiBean> page = new ArrayList<>(emojis.subList(start, Math.min(emojis.size(), start + EMOJI_PAGE_SIZE)));
            // A new EmojiBean keeps the int default id 0, which the click handler treats as
            // delete.
            page.add(new EmojiBean());
            EmojiAdapter adapter = new EmojiAdapter(page, 0, 0);
            adapter.setOnItemClickListener((a, view, position) -> {
                EmojiBean emoji = page.get(position);
                if (emoji.getId() == 0) {
                    // Delete dispatches a backspace key-down to the EditText, so one character or
                    // the current selection is removed.
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    // The emoji replaces the current selection, or is inserted at the cursor when
                    // start equals end. Math.max turns a -1 selection (no cursor) into 0, so the
                    // emoji is then inserted at the start.
                    mEditText.getText().replace(Math.max(0, mEditText.getSelectionStart()),
                            Math.max(0, mEditText.getSelectionEnd()), emoji.getUnicodeInt());
                }
            });
            RecyclerView recyclerView = new RecyclerView(mActivity);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, EMOJI_COLUMNS));
            recyclerView.setAdapter(adapter);
            pages.add(recyclerView);
        }
        // mEmojiLayout must be bound before this call, because the pager is added to it here and
        // fills it.
        ViewPager viewPager = new ViewPager(mActivity);
        viewPager.setAdapter(new EmojiVpAdapter(pages));
        mEmojiLayout.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * 打开 show 面板并关上 other；show 已打开时收起面板、回到键盘
     */
    private void togglePanel(LinearLayout show, LinearLayout other) {
        // The height is locked before any visibility change, and it is unlocked later on every
        // path.
        lockContentHeight();
        // Tapping the button of the panel already shown closes it and brings back the keyboard.
        // Otherwise the chosen panel replaces the other one, voice mode falls back to text, and
        // the keyboard is hidden before the bottom area is shown.
        if (mBottomLayout.isShown() && show.isShown()) {
            hideBottomLayout(true);
        } else {
            other.setVisibility(View.GONE);
            show.setVisibility(View.VISIBLE);
            if (mAudioButton.isShown()) {
                mAudioButton.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
            }
            hideSoftInput();
            mBottomLayout.setVisibility(View.VISIBLE);
        }
        unlockContentHeightDelayed();
    }

    /**
     * @param showSoftInput 收起后是否弹出键盘
     */
    public void hideBottomLayout(boolean showSoftInput) {
        mBottomLayout.setVisibility(View.GONE);
        if (showSoftInput) {
            // Focus is requested first so that the input manager has the focused EditText to show
            // the keyboard for.
            mEditText.requestFocus();
            showSoftInput();
        }
    }

    private void showSoftInput() {
        mInputManager.showSoftInput(mEditText, 0);
    }

    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 面板与键盘切换时固定内容区高度，避免列表跳动
     */
    private void lockContentHeight() {
        // Pins the content area at its current pixel height with zero weight, so showing or hiding
        // the keyboard or panel does not resize it. The params are changed in place and take
        // effect at the next layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
        params.height = mContentLayout.getHeight();
        params.weight = 0.0F;
    }

    public void unlockContentHeightDelayed() {
        // After 200 ms, height 0 with weight 1 lets the content fill whatever space the bottom
        // area leaves. requestLayout applies the change. Posting on the EditText runs this on the
        // UI thread.
        mEditText.postDelayed(() -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
            params.height = 0;
            params.weight = 1.0F;
            mContentLayout.requestLayout();
        }, 200L);
    }
}
