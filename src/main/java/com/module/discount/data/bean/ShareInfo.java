/*
 * Holds the id, title and promotion description of a share entry as public fields with matching
 * getters and setters, and has no further logic.
 */
package com.module.discount.data.bean;

public class ShareInfo
{
    public String id;
    /** 标题 */
    public String title;
    /** 推广说明 */
    public String propagandaDescribe;

    public String getId() {
        return id;
    }

    public String getPropagandaDescribe() {
        return propagandaDescribe;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPropagandaDescribe(String propagandaDescribe) {
        this.propagandaDescribe = propagandaDescribe;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
