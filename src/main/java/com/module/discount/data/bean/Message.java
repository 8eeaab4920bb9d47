/*
 * Models one chat message, built locally for sending by create or sendTarget, or parsed from JSON
 * text by obtain and obtainSingle, and passed between components as a Parcelable. The local id
 * serves as identity for equals and hashCode, while compareTo orders messages by send time. A
 * non-empty errAppMsgId marks a failed message: it replaces any id given to setId and forces the
 * sent flag to false.
 */
package com.module.discount.data.bean;

import com.google.gson.JsonSyntaxException;

import com.google.gson.annotations.Expose;

import com.google.gson.reflect.TypeToken;

import app.util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tools.Logger;

import java.util.List;

import app.common.JsonUtils;
import app.common.UserManager;

public class Message implements Comparable<Message>, Parcelable {
    public static final String TAG = "Message";

    /**
     * Each factory method overwrites id through setId instead of keeping a value from the parsed
     * text.
     */
    @Expose(deserialize = false, serialize = false)
    public long id;
    public String msgId;
    public String errAppMsgId;
    public String senderId;
    public String receiverId;
    public String msg;
    public String receiverHeadPhoto;
    public long sendTime;

    /**
     * Defaults to true, so a freshly built or parsed message counts as sent until setSent says
     * otherwise.
     */
    @Expose(deserialize = false, serialize = false)
    public boolean isSent = true;

    public Message() {
    }

    public Message(String msg) {
        this.msg = msg;
    }

    /**
     * Reads fields in the order writeToParcel writes them, with isSent stored as one byte where
     * any non-zero value means true.
     */
    public Message(Parcel in) {
        id = in.readLong();
        msgId = in.readString();
        errAppMsgId = in.readString();
        senderId = in.readString();
        receiverId = in.readString();
        msg = in.readString();
        receiverHeadPhoto = in.readString();
        sendTime = in.readLong();
        isSent = in.readByte() != 0;
    }

    public static Message create() {
        return create(null);
    }

    /**
     * Stamps id and send time with the current clock and the sender with the current user's id;
     * create() passes a null receiver.
     */
    public static Message create(String receiverId) {
        Message message = new Message();
        message.setId(System.currentTimeMillis());
        message.setSenderId(UserManager.getInstance().getUserId());
        message.setReceiverId(receiverId);
        message.setCreateTime(System.currentTimeMillis());
        return message;
    }

    /**
     * Each message in the batch gets the current time plus its index, for example 1000, 1001,
     * 1002. That keeps ids distinct and in list order. If JsonSyntaxException is thrown, the raw text is logged
     * and null is returned.
     */
    public static List<Message> obtain(String text) {
        try {
            List<Message> arr = JsonUtils.parse(text, new TypeToken<List<Message>>() {
            }.getType());

            int i = 0, size = arr.size();
            for (i = 0; i < size; i++) {
                // Because setId runs after parsing, any message that carries an errAppMsgId takes
                // that value as its id instead of the clock-based one.
                arr.get(i).setId(System.currentTimeMillis() + i);
            }
            return arr;
        } catch (JsonSyntaxException e) {
            Logger.e(TAG, "receive Message failed for text: " + text, e);
        }
        return null;
    }

    /**
     * If JsonSyntaxException is thrown, the raw text is logged and null is returned.
     */
    public static Message obtainSingle(String text) {
        try {
            Message msg = JsonUtils.parse(text, Message.class);
            // As in obtain, a parsed errAppMsgId overrides the clock value here.
            msg.setId(System.currentTimeMillis());
            return msg;
        } catch (JsonSyntaxException e) {
            Logger.e(TAG, "receive Message failed for text: " + text, e);
            return null;
        }
    }

    /**
     * Applies the same stamping as create(targetId), plus the message text.
     */
    public static Message sendTarget(String targetId, String msg) {
        Message message = new Message(msg);
        message.setId(System.currentTimeMillis());
        message.setSenderId(UserManager.getInstance().getUserId());
        message.setReceiverId(targetId);
        message.setCreateTime(System.currentTimeMillis());
        return message;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof Message) {
            Message other = (Message) obj;
            return other.getId() == getId();
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes the same long that equals compares, which keeps the two consistent.
        return Long.valueOf(getId()).hashCode();
    }

    public long getCreateTime() {
        return sendTime;
    }

    public String getHeadPhoto() {
        // For messages the current user sent, this returns the user's own head image; otherwise it
        // returns the stored receiverHeadPhoto, which setHeadPhoto writes.
        return isSentMessage() ? UserManager.getInstance().getHeadImage() : receiverHeadPhoto;
    }

    public long getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getSenderId() {
        return senderId;
    }

    public boolean hasError() {
        return StringUtils.isNotEmpty(errAppMsgId);
    }

    public boolean isSent() {
        // A message with an error is never reported as sent, whatever the isSent field holds.
        return !hasError() && isSent;
    }

    public boolean isSentMessage() {
        return TextUtils.equals(senderId, UserManager.getInstance().getUserId());
    }

    public void setCreateTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setHeadPhoto(String headPhoto) {
        this.receiverHeadPhoto = headPhoto;
    }

    public void setId(long id) {
        // When errAppMsgId is non-empty, the argument is ignored and errAppMsgId parsed as a long
        // becomes the id, so a failed message keeps a stable id across repeated setId calls.
        this.id = hasError() ? Long.parseLong(errAppMsgId) : id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSent(boolean sent) {
        // Once an error id is present, the flag is pinned to false and the argument is ignored.
        if (hasError()) {
            isSent = false;
            return;
        }
        isSent = sent;
    }

    @NonNull
    @Override
    public String toString() {
        return "Message{" +
                "id=" + id +
                ", msgId='" + msgId + '\'' +
                ", senderId='" + senderId + '\'' +
                ", receiverId='" + receiverId + '\'' +
                ", msg='" + msg + '\'' +
                ", receiverHeadPhoto='" + receiverHeadPhoto + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", isSent=" + isSent +
                '}';
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(msgId);
        dest.writeString(errAppMsgId);
        dest.writeString(senderId);
        dest.writeString(receiverId);
        dest.writeString(msg);
        dest.writeString(receiverHeadPhoto);
        dest.writeLong(sendTime);
        dest.writeByte((byte) (isSent ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(Message o) {
        // Orders messages ascending by sendTime, so 1000 comes before 2000; equal times return 0
        // regardless of id.
        return sendTime < o.sendTime ? -1 : sendTime == o.sendTime ? 0 : 1;
    }
}
