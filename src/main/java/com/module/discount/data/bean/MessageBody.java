/*
 * Builds the message frames exchanged over a chat connection: each static factory sets an integer
 * action code and a Message, and only sign also fills extand. toString renders a frame as a JSON
 * object with the action, a nested chatMsg object and extand. The Parcelable members carry the
 * same three fields between Android components, and writing and reading must keep the order
 * action, chatMsg, extand.
 */
package com.module.discount.data.bean;

import com.google.gson.JsonObject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class MessageBody implements Parcelable {
    /**
     * The factories set 1 to 5 here; toString copies the value unchanged into the action property.
     */
    public int action;
    public Message chatMsg;
    public String extand;

    public MessageBody() {

    }

    public static MessageBody connect(String msgId){
        MessageBody body = new MessageBody();
        body.setAction(1);
        body.setMessage(Message.create(msgId));
        return body;
    }

    public static MessageBody keepAlive(){
        MessageBody body = new MessageBody();
        body.setAction(4);
        body.setMessage(Message.create());
        return body;
    }

    public static MessageBody send(String toUserId,String msg){
        MessageBody body = new MessageBody();
        body.setAction(2);
        body.setMessage(Message.sendTarget(toUserId,msg));
        return body;
    }

    public static MessageBody send(Message msg){
        MessageBody body = new MessageBody();
        body.setAction(2);
        body.setMessage(msg);
        return body;
    }

    /**
     * Uses action 3 with a freshly created Message, and the given text goes into extand, not into
     * the message.
     */
    public static MessageBody sign(String msg){
        MessageBody body = new MessageBody();
        body.setAction(3);
        body.setMessage(Message.create());
        body.setExtand(msg);
        return body;
    }

    public static MessageBody unread(String msgId){
        MessageBody body = new MessageBody();
        body.setAction(5);
        body.setMessage(Message.create(msgId));
        return body;
    }

    public int getAction() {
        return action;
    }

    public String getExtand() {
        return extand;
    }

    public Message getMessage() {
        return chatMsg;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setExtand(String extand) {
        this.extand = extand;
    }

    public void setMessage(Message chatMsg) {
        this.chatMsg = chatMsg;
    }

    @NonNull
    @Override
    public String toString() {
        // chatMsg is read without a null check, so a body with no message throws inside this block
        // and the catch turns that into an empty string.
        try {
            JsonObject jo = new JsonObject();
            jo.addProperty("action", action);

            JsonObject message = new JsonObject();
            message.addProperty("appMsgId", String.valueOf(chatMsg.getId()));
            message.addProperty("msgId", chatMsg.getMsgId());
            message.addProperty("senderId", chatMsg.getSenderId());
            message.addProperty("receiverId", chatMsg.getReceiverId());
            message.addProperty("msg", chatMsg.getMsg());
            jo.add("chatMsg", message);
            jo.addProperty("extand", extand);
            return jo.toString();
        }catch (Exception e ){

        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.action);
        dest.writeParcelable(this.chatMsg, flags);
        dest.writeString(this.extand);
    }

    /**
     * Reads in the same order writeToParcel writes, and uses the Message class loader so the
     * nested parcelable can be rebuilt.
     */
    public MessageBody(Parcel in) {
        this.action = in.readInt();
        this.chatMsg = in.readParcelable(Message.class.getClassLoader());
        this.extand = in.readString();
    }

    /**
     * Android looks up this static field to rebuild MessageBody instances from a Parcel.
     */
    public static final Parcelable.Creator<MessageBody> CREATOR = new Parcelable.Creator<MessageBody>() {
        @Override
        public MessageBody createFromParcel(Parcel source) {
            return new MessageBody(source);
        }

        @Override
        public MessageBody[] newArray(int size) {
            return new MessageBody[size];
        }
    };
}
