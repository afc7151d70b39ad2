/*
 * Holds the two config text fields, pub_bold_desc and pub_central_desc, that PublicModel.reqConfig
 * receives and then publishes through its configBean LiveData.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.PublicViewModel;

public class ConfigBean {

    private String pub_bold_desc;
    private String pub_central_desc;

    public String getPub_bold_desc() {
        return pub_bold_desc;
    }

    public void setPub_bold_desc(String pub_bold_desc) {
        this.pub_bold_desc = pub_bold_desc;
    }

    public String getPub_central_desc() {
        return pub_central_desc;
    }

    public void setPub_central_desc(String pub_central_desc) {
        this.pub_central_desc = pub_central_desc;
    }
}
