/*
 * Holds one push notification record as plain public fields with getters and setters, and treats
 * identity as the id alone: equals and hashCode both read only getId(), so two instances with the
 * same id count as one message in sets, maps and list lookups, whatever their other fields hold.
 * needConfirm derives a yes/no flag from handleType and pushMsgType.
 */
package com.module.discount.data.bean;

import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

public class PushMessage
{
    public String applicant;
    public String applyId;
    public String id; // 消息id
    public String msg; // 消息内容
    public String createTime; // 创建时间
    public String pushTitle; // 推送标题
    public String pushTime; // 推送时间
    public int pushType;

    /** 推送消息类型 */
    public int pushMsgType;
    /** 处理状态 */
    public int handleType;
    public String installDugId;
    public String updateTime;

    /**
     * Any PushMessage is compared by id through ObjectsCompat.equals, so two messages whose ids
     * are both null are equal; any other type falls back to Object identity, which returns false
     * because obj cannot be this object.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof PushMessage) {
            return ObjectsCompat.equals(((PushMessage) obj).getId(), getId());
        } else {
            return super.equals(obj);
        }
    }

    public String getApplicant() {
        return applicant;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getHandleType() {
        return handleType;
    }

    public String getId() {
        return id;
    }

    public String getInstallDugId() {
        return installDugId;
    }

    public String getMsg() {
        return msg;
    }

    public int getPushMsgType() {
        return pushMsgType;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public int getPushType() {
        return pushType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Hashes only the id to stay consistent with equals; a null id hashes to 0, and id must not
     * change while the message sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return ObjectsCompat.hashCode(getId());
    }

    /**
     * True only when handleType is 1 and pushMsgType is 4 or 5; for example handleType 1 with
     * pushMsgType 3 gives false, as does handleType 0 with pushMsgType 5.
     */
    public boolean needConfirm() {
      return handleType == 1 && (pushMsgType == 5 || pushMsgType == 4);
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallDugId(String installDugId) {
        this.installDugId = installDugId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPushMsgType(int pushMsgType) {
        this.pushMsgType = pushMsgType;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
