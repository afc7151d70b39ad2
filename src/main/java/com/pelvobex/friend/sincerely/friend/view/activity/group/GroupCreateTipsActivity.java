/*
 * Shows a screen that lets the user go on to group creation only after two checks pass: a phone
 * number is stored in the "orderstation" shared preferences, and an agreement checkbox is ticked.
 * onCreate inflates the layout, binds the view fields with ButterKnife, sets the title and back
 * button, then calls init to wire the agreement link, the checkbox and the go button. The select
 * field is the only state shared between the checkbox handler and the go handler. When both checks
 * pass, GroupCreateActivity opens and this screen finishes.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.pelvobex.friend.sincerely.friend.R;
import com.pelvobex.friend.sincerely.friend.base.MyBaseActivity;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;

import java.util.ArrayList;

public class GroupCreateTipsActivity extends MyBaseActivity{

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBarText;
    @BindView(R.id.ll_title_bar_back)
    LinearLayout llTitleBarBack;
    @BindView(R.id.iv_title_bar_more_image)
    ImageView ivTitleBarMoreImage;
    @BindView(R.id.ll_title_bar_more)
    LinearLayout llTitleBarMore;
    @BindView(R.id.tv_title_bar_create_group)
    TextView tvTitleBarCreateGroup;
    @BindView(R.id.tv_group_create_go)
    TextView tvGroupCreateGo;
    @BindView(R.id.iv_group_create_checkbox)
    ImageView ivGroupCreateCheckbox;
    @BindView(R.id.rl_group_create_checkbox)
    RelativeLayout rlGroupCreateCheckbox;
    @BindView(R.id.tv_group_create_checkbox_tips)
    ExpandableTextView tvGroupCreateCheckboxTips;

    private SharedpreferencesUtils sharePreUtils;


    /**
     * Agreement flag: 0 means not accepted and 1 means accepted. It starts at 0, so each new
     * instance makes the user tick the box again.
     */
    private int select = 0;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; init depends on these fields being non-null.
        ButterKnife.bind(this);

        sharePreUtils = new SharedpreferencesUtils(this,"orderstation");
        tvTitleBarText.setText("创建频道");

        llTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        init();
    }

    public void init() {
        // The "[text]()" markup turns the bracketed part into a self-defined link, which reaches
        // the listener below with LinkType SELF.
        tvGroupCreateCheckboxTips.setContent("已阅读并了解 [《真心朋友社区指导原则》]()");
        tvGroupCreateCheckboxTips.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType linkType, String content, String selfDefineType) {
                // Only SELF links open the agreement screen; any other link type falls through and
                // does nothing.
                switch (linkType) {
                    case SELF:
                        Intent intent = new Intent(GroupCreateTipsActivity.this,GroupAgreementActivity.class);
                        GroupCreateTipsActivity.this.startActivity(intent);
                        break;

                }
            }
        });

        // Sets the icon to match select before any click; since select starts at 0, the box first
        // shows unchecked.
        if (select == 0) {
            ivGroupCreateCheckbox.setImageResource(R.mipmap.img_checkbox_unchecked);
        } else {
            ivGroupCreateCheckbox.setImageResource(R.mipmap.img_checkbox_yes);
        }

        rlGroupCreateCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips select between 0 and 1 and changes the image in the same step, so the icon
                // always matches the flag.
                if (select == 1) {
                    select = 0;
                    ivGroupCreateCheckbox.setImageResource(R.mipmap.img_checkbox_unchecked);
                } else {
                    select = 1;
                    ivGroupCreateCheckbox.setImageResource(R.mipmap.img_checkbox_yes);
                }
            }
        });


        tvGroupCreateGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read at click time rather than in onCreate, so a number bound after
                // this screen opened is seen. The empty default means a missing key counts as no
                // phone.
                String phone = sharePreUtils.getString("phone","");
                // The phone check comes first: with no phone and an unticked box, only the phone
                // message appears.
                if (phone == null || phone.equals("")) {
                    Toast.makeText(GroupCreateTipsActivity.this, "请先绑定手机号！", Toast.LENGTH_SHORT).show();
                } else if (select == 0) {
                    Toast.makeText(GroupCreateTipsActivity.this, "请先阅读同意协议！", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(GroupCreateTipsActivity.this, GroupCreateActivity.class);
                    GroupCreateTipsActivity.this.startActivity(intent);
                    // Finishing removes this screen from the back stack, so pressing back in the
                    // next screen skips it.
                    GroupCreateTipsActivity.this.finish();
                }

            }
        });



    }

}
