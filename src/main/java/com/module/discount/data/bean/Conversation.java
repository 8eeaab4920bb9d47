/*
 * Chat conversation summary between two users. It stores both sides' ids, nicknames and head
 * photos, plus the last message, its time and an unread flag. The getRealReceiver methods compare
 * senderId with the logged-in user from UserManager to pick the other party's fields. Times are
 * stored as ISO-style strings and parsed on each call. Parsing serves both display formatting and
 * the newest-first ordering in compareTo.
 */
package com.module.discount.data.bean;

import app.util.DateUtils;
import app.util.StringUtils;

import android.text.TextUtils;

import java.util.Date;

import app.common.UserManager;

public class Conversation implements Comparable<Conversation> {

    public String senderId;
    public String receiverId;
    public String senderNikeName;
    public String receiverNikeName;
    public String senderHeadPhoto;
    public String receiverHeadPhoto;
    public String lastChatMsg;
    public String lastChatMsgTime;
    public boolean isUnreadMsg;

    public String getLastChatMsg() {
        return lastChatMsg;
    }

    /**
     * Time of the last message: "今天HH:mm" for today, otherwise the date.
     */
    public String getLastChatMsgTime() {
        // Parses on every call; the same pattern is used in compareTo, so both must change
        // together if the server format changes.
        long time = StringUtils.parseDate(lastChatMsgTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        if (DateUtils.isSameDay(new Date(time), new Date())) {
            return StringUtils.formatDate(time, "今天HH:mm");
        }
        return StringUtils.formatDate(time, "yyyy-MM-dd");
    }

    /**
     * The other party: if the current user sent the last message, the receiver's photo, otherwise
     * the sender's. The two methods that follow apply the same choice to id and nickname.
     */
    public String getRealReceiverHeadPhoto() {
        return isSender() ? receiverHeadPhoto : senderHeadPhoto;
    }

    public String getRealReceiverId() {
        return isSender() ? receiverId : senderId;
    }

    public String getRealReceiverNikeName() {
        return isSender() ? receiverNikeName : senderNikeName;
    }

    public String getReceiverHeadPhoto() {
        return receiverHeadPhoto;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverNikeName() {
        return receiverNikeName;
    }

    public String getSenderHeadPhoto() {
        return senderHeadPhoto;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderNikeName() {
        return senderNikeName;
    }

    public boolean isSender() {
        // Depends on UserManager holding the current user; with no user id set, only a null
        // senderId would match.
        return TextUtils.equals(senderId, UserManager.getInstance().getUserId());
    }

    public boolean isUnreadMsg() {
        return isUnreadMsg;
    }

    public void setLastChatMsg(String lastChatMsg) {
        this.lastChatMsg = lastChatMsg;
    }

    public void setLastChatMsgTime(String lastChatMsgTime) {
        this.lastChatMsgTime = lastChatMsgTime;
    }

    public void setReceiverHeadPhoto(String receiverHeadPhoto) {
        this.receiverHeadPhoto = receiverHeadPhoto;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverNikeName(String receiverNikeName) {
        this.receiverNikeName = receiverNikeName;
    }

    public void setSenderHeadPhoto(String senderHeadPhoto) {
        this.senderHeadPhoto = senderHeadPhoto;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderNikeName(String senderNikeName) {
        this.senderNikeName = senderNikeName;
    }

    public void setUnreadMsg(boolean unreadMsg) {
        isUnreadMsg = unreadMsg;
    }

    // Newest conversation first
    @Override
    public int compareTo(Conversation another) {
        long thisTime = StringUtils.parseDate(lastChatMsgTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        long anotherTime = StringUtils.parseDate(another.lastChatMsgTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        // Returns -1 when this conversation is newer, so sorting puts recent chats first. For
        // example, this at 2000 and another at 1000 gives -1. Comparing instead of subtracting
        // avoids overflow when a long difference is cast to int.
        return anotherTime < thisTime ? -1 : (anotherTime == thisTime ? 0 : 1);
    }

}
