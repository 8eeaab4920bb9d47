/*
 * Describes one customer in the extension list: ids, invitation codes, nickname, username, phone,
 * head photo and an integer role. Every getter returns its field unchanged except getShowName,
 * which picks a display name from several fields and masks the phone through
 * StringUtils.maskPhone.
 */
package com.module.discount.data.bean;

import app.util.StringUtils;

/**
 * 拓展客户
 */
public class ExtensionCustomer {

    /**
     * Returned as stored; unlike DesignSketch's photo URL, no image host is joined.
     */
    public String headPhoto;
    public String id;
    public String invitationCode;
    public String invitationPeopleCode;
    public String nickName;
    public String phone;
    /**
     * A primitive, so an unset role reads as 0.
     */
    public int role;
    public String username;

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationPeopleCode() {
        return invitationPeopleCode;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the phone unmasked. getShowName masks it, but only when both nickName and username
     * are null.
     */
    public String getPhone() {
        return phone;
    }

    public int getRole() {
        return role;
    }

    /**
     * Picks the first non-null of nickName, username and masked phone, otherwise null. Only null
     * is checked, so an empty nickName still wins. Example: nickName null, username null, phone
     * set gives StringUtils.maskPhone(phone).
     */
    public String getShowName() {
        return nickName == null ? username == null ? phone == null ? null : StringUtils.maskPhone(phone) : username : nickName;
    }

    public String getUsername() {
        return username;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setInvitationPeopleCode(String invitationPeopleCode) {
        this.invitationPeopleCode = invitationPeopleCode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
