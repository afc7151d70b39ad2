/*
 * Declares event id strings, grouped by app area, for callers to pass around as plain text.
 * Interface fields are implicitly public static final, so any class can read them as Anchor.name.
 * Every value equals its constant's name except the recharge_ entries, whose values drop that
 * prefix.
 */
package com.pelvobex.friend.sincerely.friend.net.common;

public interface Anchor {

    /*-------------------------Me----------------------------*/
    String my_menu = "my_menu";
    String my_earning = "my_earning";
    String my_room = "my_room";
    String my_dynamic = "my_dynamic";
    String my_voice = "my_voice";

    String online_service = "online_service";
    String setting = "setting";
    String my_haimi = "my_haimi";
    String personal_detail = "personal_detail";
    String help_feedback = "help_feedback";

    String recharge = "recharge";
    /**
     * The value is the same string as my_haimi above, so anything that receives only the string
     * cannot tell this recharge id from the plain my_haimi event.
     */
    String recharge_my_haimi ="my_haimi";
    /**
     * Dropping the prefix makes gift_room8 a different value from gift_reward_room8 below and from
     * room8 at the end. A receiver must compare the whole string, not a prefix.
     */
    String recharge_gift_room8 ="gift_room8";
    String recharge_gift_room4 ="gift_room4";
    String recharge_guard_room8 ="guard_room8";
    String recharge_guard_room4 ="guard_room4";
    /**
     * This is sent as personal_detail_reward, which is distinct from personal_detail above because
     * matching is on the whole string.
     */
    String recharge_personal_detail_reward ="personal_detail_reward";

    /*-------------------------Attention----------------------------*/
    String look_fans = "look_fans";
    String look_concern = "look_concern";
    String look_visitor = "look_visitor";
    String look_browser = "look_browser";

    /*-------------------------User----------------------------*/
    String like_user = "like_user";
    String gift_reward_1v1 = "gift_reward_1v1";
    String gift_reward_room8 = "gift_reward_room8";
    String gift_reward_room4 = "gift_reward_room4";
    String personal_edit_info = "personal_edit_info";

    /*-------------------------Public Hall----------------------------*/
    String people_count_public_hall = "people_count_public_hall";
    String room_join = "room_join";
    String room_start = "room_start";
    /**
     * people_count_ ids appear in several groups (public hall, 1v1, dynamic notify, draw, share),
     * and each is a separate string.
     */
    String people_count_1v1 = "people_count_1v1";

    /*-------------------------Login----------------------------*/
    String login_verify_code = "login_verify_code";
    String login_wx = "login_wx";
    String login_qq = "login_qq";
    String login_pwd = "login_pwd";

    /*-------------------------Registered----------------------------*/
    String register_phone = "register_phone";
    String register_qq = "register_qq";
    String register_wx = "register_wx";

    /*-------------------------Edit Personal Data----------------------------*/
    String edit_head = "edit_head";
    String edit_frature_wall = "edit_frature_wall";
    String edit_hobby = "edit_hobby";
    String edit_age = "edit_age";
    String edit_signature = "edit_signature";

    /*-------------------------Page Turning Plan-------message----------------*/
    String dynamic_detail = "dynamic_detail";
    String dynamic_detail_comment = "dynamic_detail_comment";
    String dynamic_publish_user = "dynamic_publish_user";
    String dynamic_publish = "dynamic_publish";
    String topic_like = "topic_like";
    String topic_look = "topic_look";
    String people_count_dynamic_nitify = "people_count_dynamic_nitify";

    /*-------------------------Page Turning Plan-------detail----------------*/
    String list_like = "list_like";
    String list_comment = "list_comment";

    /*-------------------------turning page----------------------------*/
    String user_sign_in = "user_sign_in";
    String people_count_draw = "people_count_draw";
    String people_count_share = "people_count_share";


    /*-------------------------Room----------------------------*/
    String room8 = "room8";
    String room4 = "room4";


}
