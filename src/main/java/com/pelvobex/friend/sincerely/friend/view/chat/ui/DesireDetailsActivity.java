/*
 * Shows one wish: its images in a banner, its author, text, up to two subject titles and its
 * blessing count, with actions to share or report, comment, bless, chat and open the author's
 * profile. initView injects the route extra into id and wires the banner to stringList. doBusiness
 * observes DesireModel's LiveData and requests the wish by id. The detail observer then fills
 * stringList and the views, and records mTargetId and mWishId. The click actions read those two
 * fields, so until the detail arrives they still hold empty strings. Comment and blessing requests
 * report back through their own LiveData, which either show a toast or refresh the count.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.VMProvider;
import com.pelvobex.friend.sincerely.friend.dialog.InputDialog;
import com.pelvobex.friend.sincerely.friend.dialog.ReleaseButtomDialog;
import com.pelvobex.friend.sincerely.friend.utils.ListUtils;
import com.pelvobex.friend.sincerely.friend.utils.MyGlide;
import com.pelvobex.friend.sincerely.friend.utils.RouterUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.pelvobex.friend.sincerely.friend.utils.ToastUtils;
import com.pelvobex.friend.sincerely.friend.view.chat.CallbackExtend;
import com.pelvobex.friend.sincerely.friend.view.chat.ChatBaseActivity;
import com.pelvobex.friend.sincerely.friend.view.chat.UserInfoCache;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.DesireModel;
import com.pelvobex.friend.sincerely.friend.view.chat.vm.UserModel;
import com.pelvobex.friend.sincerely.friend.view.myView.CircleImageView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class DesireDetailsActivity extends ChatBaseActivity {
    @BindView(R.id.toolbar_center_text)
    TextView toolbarCenterText;
    @BindView(R.id.iv_right)
    ImageView tvRight;
    /**
     * Set from the "id" intent extra by ARouter's inject in initView, and null if the launcher
     * passed none. It is used only to request the wish detail.
     */
    String id;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvBlessing)
    TextView tvBlessing;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.ivUserAvatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tvIndicator)
    TextView tvIndicator;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private DesireModel desireModel;
    /**
     * The author's user id as text, taken from the loaded detail. The report, chat, help and
     * profile actions all use it.
     */
    private String mTargetId = "";
    /**
     * The banner adapter and the image click handler share this list by reference, so the banner
     * gets its images when the list is appended to and the adapter is notified.
     */
    private List<String> stringList = new ArrayList<>();
    private String mWishId = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_desire_details;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Sets id from the intent extra; id stays null until this runs.
        ARouter.getInstance().inject(this);
        tvRight.setBackgroundResource(R.drawable.white_more);
        ivBack.setBackgroundResource(R.drawable.white_back);
        toolbarCenterText.setText("心愿");
        toolbarCenterText.setTextColor(Color.parseColor("#ffffff"));
        setSystemBarTransparent();
        // Loads the signed-in user's avatar, not the wish author's; a null model leaves the image
        // as it was.
        UserInfoCache.getInstance().updateUserInfo(SpUtil.getUid(), new CallbackExtend<UserModel, Integer>() {
            @Override
            public void onResult(UserModel data1, Integer data2) {
                if (data1 != null) {
                    MyGlide.PictureGlide(data1.getAvatar(), ivUserAvatar);
                }
            }
        });
        banner.setAdapter(new BannerImageAdapter<String>(stringList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole image list together with the tapped index, so the route
                        // gets every image and the one tapped.
                        RouterUtils.routeDynamic(stringList, position);
                    }
                });
                MyGlide.PictureGlide(data, holder.imageView);
            }
        }).isAutoLoop(false)
                .setIndicator(new CircleIndicator(this), false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Positions count from zero, and the addition runs before the string join: with
                // three images, selecting position 2 gives 3 + "/" + 3, shown as "3/3".
                tvIndicator.setText(i + 1 + "/" + stringList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        desireModel = VMProvider.create(this, DesireModel.class);
        //心愿详情
        desireModel.userWishInfoLiveData.observe(this, take -> {
            // Both ids are stored as strings because the routes and requests below take strings.
            mTargetId = String.valueOf(take.getUserId());
            mWishId = String.valueOf(take.getId());
            // Images are appended to the list the banner already holds, and this class never
            // clears that list.
            stringList.addAll(take.getImg());
            tvBlessing.setText(take.getBlessCount() + "人祝愿");

            String url = "";
            String username = "";
            // userInfo takes precedence over wishUser. If both are null, url and username stay
            // empty strings.
            if (take.getUserInfo() != null) {
                url = take.getUserInfo().getAvatar();
                username = take.getUserInfo().getUsername();
            } else if (take.getWishUser() != null) {
                url = take.getWishUser().getAvatar();
                username = take.getWishUser().getUsername();
            }

            MyGlide.PictureGlide(url, ivAvatar);
            tvName.setText(username);
            tvTime.setText(take.getCreateTime());
            tvContent.setText(take.getText());

            // If ListUtils.isEntry is true for the subjects, both titles are hidden. Otherwise the
            // first one or two subject names fill the titles, and any after the second are not
            // shown.
            if (ListUtils.isEntry(take.getSubject())) {
                tvTitle1.setVisibility(View.GONE);
                tvTitle2.setVisibility(View.GONE);
            } else if (take.getSubject().size() == 1) {
                tvTitle1.setVisibility(View.VISIBLE);
                tvTitle1.setText(take.getSubject().get(0).getName());
                tvTitle2.setVisibility(View.GONE);
            } else if (take.getSubject().size() >= 2) {
                tvTitle1.setVisibility(View.VISIBLE);
                tvTitle2.setVisibility(View.VISIBLE);
                tvTitle1.setText(take.getSubject().get(0).getName());
                tvTitle2.setText(take.getSubject().get(1).getName());
            }

            // Same check for the images: with none, the banner and indicator are hidden. Otherwise
            // the indicator starts at "1/n" and the adapter is told the list changed.
            if (ListUtils.isEntry(stringList)) {
                banner.setVisibility(View.GONE);
                tvIndicator.setVisibility(View.GONE);
            } else {
                tvIndicator.setText("1" + "/" + stringList.size());
                banner.getAdapter().notifyDataSetChanged();
            }


        });
        // Requests the wish by the injected id; the reply arrives through userWishInfoLiveData
        // above.
        desireModel.reqUserWishInfo(id);

        //评论
        desireModel.commentLiveData.observe(this, take -> {
            ToastUtils.show("评论成功");
        });
        //祝福
        desireModel.wishBlessingLiveData.observe(this, take -> {
            // The count comes from the blessing response rather than from adding one locally.
            tvBlessing.setText(take.getBlessCount() + "人祝愿");
        });
    }

    @OnClick({R.id.toolbar_iv_back, R.id.toolbar_iv_right, R.id.ivAvatar, R.id.clChat, R.id.clHelp, R.id.clBlessing, R.id.clMessage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_back:
                finish();
                break;
            case R.id.toolbar_iv_right:
                new ReleaseButtomDialog.Builder(this)
                        .setText1("分享").setText2("举报")
                        .setText1Listener(new ReleaseButtomDialog.Builder.OnTV1Listener() {
                            @Override
                            public void onTV1() {

                            }
                        })
                        .setText2Listener(new ReleaseButtomDialog.Builder.OnTV2Listener() {
                            @Override
                            public void onTV2() {
                                // Reports with type "0" and the author's id, which is still empty
                                // if tapped before the detail loads.
                                ARouter.getInstance().build("/main/Report")
                                        .withString("type", "0").withString("id", mTargetId).navigation();
                            }
                        }).show();
                break;
            case R.id.clMessage:
                new InputDialog.Builder(this)
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Sends the typed text for mWishId, with an empty string as the
                                // third argument; success shows the toast from commentLiveData.
                                desireModel.reqWishComment(content, mWishId, "");
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
                break;
            case R.id.clBlessing:
                desireModel.reqWishBlessing(mWishId);
                break;
            case R.id.clHelp:
                // Both cases open a P2P chat with the author; clHelp also passes 1 to
                // routeP2PChat.
                RouterUtils.routeP2PChat(mTargetId, 1);
                break;
            case R.id.clChat:
                RouterUtils.routeP2PChat(mTargetId);
                break;
            case R.id.ivAvatar:
                RouterUtils.routeUser(mTargetId);
                break;
        }
    }
}
