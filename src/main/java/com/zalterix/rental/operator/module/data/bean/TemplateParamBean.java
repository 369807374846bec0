/*
 * Gathers the values for filling in a template: a String-to-String field map, an order id, role
 * entries, a template id, a theme and a url. It is not Parcelable. The getters return the stored
 * map and list themselves, so edits made by a caller change this bean.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.HashMap;
import java.util.List;

public class TemplateParamBean {

    /**
     * Declared as a HashMap rather than a Map, so setField accepts only a HashMap or one of its
     * subclasses.
     */
    private HashMap<String, String> field;
    private String orderId;
    private List<RoleInfoBean> roleInfos;
    private String templateId;
    private String theme;
    private String url;

    public HashMap<String, String> getField() {
        return field;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<RoleInfoBean> getRoleInfos() {
        return roleInfos;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTheme() {
        return theme;
    }

    public String getUrl() {
        return url;
    }

    public void setField(HashMap<String, String> field) {
        this.field = field;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRoleInfos(List<RoleInfoBean> roleInfos) {
        this.roleInfos = roleInfos;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
