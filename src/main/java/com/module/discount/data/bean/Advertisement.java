/*
 * One advert post with its comment list, moved between Android components as Parcelables. Advert
 * holds the post and its author, and Comment holds one comment with its author and optional target
 * user. The getters for the objects and the list create and store empty instances on first call,
 * while the display helpers check the raw fields and return null or empty text instead, so calling
 * a lazy getter changes what a later helper returns. Display names follow one rule everywhere:
 * nickname, else username, else the masked phone.
 */
package com.module.discount.data.bean;

import app.util.StringUtils;
import app.util.UrlUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.UserManager;

public class Advertisement implements Parcelable {

  public Advert userAdvert;

  /**
   * A null comment is ignored. A missing list is created first, so the first comment on an advert
   * with no list is still kept.
   */
  public void addComment(Comment comment) {
    if (comment != null) {
      if (userAdvertComments == null) {
        userAdvertComments = new ArrayList<>();
      }

      userAdvertComments.add(comment);
    }
  }

  public String getContent() {
    if (userAdvert == null) {
      return null;
    }

    return userAdvert.getAdvertContent();
  }

  /**
   * Returns null when there is no advert or no author, without creating either.
   */
  public String getHeadImage() {
    if (userAdvert == null) {
      return null;
    }

    return userAdvert.user != null ? userAdvert.user.getHeadImage() : null;
  }

  /**
   * Creates and stores an empty Advert if none exists, so after this call getContent and the other
   * helpers no longer see a missing advert.
   */
  public Advert getUserAdvert() {
    if (userAdvert == null) {
      userAdvert = new Advert();
    }

    return userAdvert;
  }

  public List<Comment> getUserAdvertComments() {
    if (userAdvertComments == null) {
      userAdvertComments = new ArrayList<>();
    }

    return userAdvertComments;
  }

  /**
   * Returns empty text, not null, when the advert or its author is missing, unlike getContent and
   * getHeadImage.
   */
  public String getUserShowname() {
    if (userAdvert == null) {
      return "";
    }

    User user = userAdvert.user;
    if (user == null) {
      return "";
    }

    return StringUtils.isNotEmpty(user.getNickName())
        ? user.getNickName()
        : (StringUtils.isNotEmpty(user.getUsername())
            ? user.getUsername()
            : StringUtils.maskPhone(user.getPhone()));
  }

  /**
   * Changes only the local count, and does nothing when no advert is set.
   */
  public void incrementPraiseNumber() {
    if (userAdvert != null) {
      userAdvert.setPraiseNumber(userAdvert.getPraiseNumber() + 1);
    }
  }

  public List<Comment> userAdvertComments;

  public void setUserAdvert(Advert userAdvert) {
    this.userAdvert = userAdvert;
  }

  public void setUserAdvertComments(List<Comment> userAdvertComments) {
    this.userAdvertComments = userAdvertComments;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the advert, then the comment list, and the constructor below reads them in the same
   * order. A null list is written so that it reads back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.userAdvert, flags);
    dest.writeTypedList(userAdvertComments);
  }

  public Advertisement(Parcel in) {
    this.userAdvert = in.readParcelable(Advert.class.getClassLoader());
    this.userAdvertComments = in.createTypedArrayList(Comment.CREATOR);
  }

  public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
    @Override
    public Advertisement createFromParcel(Parcel source) {
      return new Advertisement(source);
    }

    @Override
    public Advertisement[] newArray(int size) {
      return new Advertisement[size];
    }
  };

  /**
   * The post itself: content, image path, praise count, timestamps as strings and the author.
   */
  public static class Advert implements Parcelable {

    public String id;

    public String userId;

    public String advertContent;

    public String advertImg;

    public int praiseNumber;

    public String createTime;

    public String updateTime;

    public User user;

    public Advert() {
    }

    public String getAdvertContent() {
      return advertContent;
    }

    /**
     * Joins the stored image path onto a base URL taken from the discount.api.url system property,
     * or onto a fixed default when that property is unset. The field keeps the raw path, so
     * parceling does not repeat the prefix.
     */
    public String getAdvertImg() {
      return UrlUtils.join(System.getProperty("discount.api.url", "http://api.shop.example:8022/"), advertImg);
    }

    public String getCreateTime() {
      return createTime;
    }

    /**
     * 获取格式化后的文本
     * 一小时内显示“x分钟前”，一天内显示“x小时前”，否则显示格式化后的时间
     *
     * @return 格式化后的文本
     */
    public String getCreateTimeDesc() {
      // createTime must match this pattern, with milliseconds and a zone; tmp is the age in
      // milliseconds.
      long time = StringUtils.parseTime(createTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
      long tmp = new Date().getTime() - time;
      if (tmp < 60 * 60 * 1000L) {
        // Within the hour, a post from 25 minutes ago gives tmp 1,500,000 and 25. An age under a
        // minute, or a time slightly in the future, gives 0 or less and is raised to 1.
        int minutes = (int) tmp / (60 * 1000);
        minutes = Math.max(1, minutes);
        return String.format(Locale.getDefault(), "%d分钟前", minutes);

      } else if (tmp > 60 * 60 * 1000L && tmp < 24 * 60 * 60 * 1000L) {
        // Between one and 24 hours, whole hours round down: 5 hours 30 minutes gives 19,800,000 ms
        // and 5.
        int hours = (int) (tmp / (60 * 60 * 1000L));
        return String.format(Locale.getDefault(), "%d小时前", hours);

      } else {
        // Older posts show the absolute time from StringUtils.formatTime instead of an age.
        return StringUtils.formatTime(time);
      }
    }

    public String getId() {
      return id;
    }

    public int getPraiseNumber() {
      return praiseNumber;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    /**
     * Creates and stores an empty User when none is set, so callers never get null.
     */
    public User getUser() {
      if (this.user == null) {
        this.user = new User();
      }

      return this.user;
    }

    public String getUserId() {
      return userId;
    }

    public void setAdvertContent(String advertContent) {
      this.advertContent = advertContent;
    }

    public void setAdvertImg(String advertImg) {
      this.advertImg = advertImg;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setPraiseNumber(int praiseNumber) {
      this.praiseNumber = praiseNumber;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public void setUser(User user) {
      this.user = user;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.userId);
      dest.writeString(this.advertContent);
      dest.writeString(this.advertImg);
      dest.writeInt(this.praiseNumber);
      dest.writeString(this.createTime);
      dest.writeString(this.updateTime);
      dest.writeParcelable(this.user, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the author is rebuilt with
     * User's class loader.
     */
    public Advert(Parcel in) {
      this.id = in.readString();
      this.userId = in.readString();
      this.advertContent = in.readString();
      this.advertImg = in.readString();
      this.praiseNumber = in.readInt();
      this.createTime = in.readString();
      this.updateTime = in.readString();
      this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<Advert> CREATOR = new Creator<Advert>() {
      @Override
      public Advert createFromParcel(Parcel source) {
        return new Advert(source);
      }

      @Override
      public Advert[] newArray(int size) {
        return new Advert[size];
      }
    };
  }

  /**
   * One comment on an advert: userId and user are the writer, and toUserid and toUser are the
   * optional target user.
   */
  public static class Comment implements Parcelable {

    public String id;

    public String advertId;

    public String userId;

    public String toUserid;

    public String createTime;

    public String commentContent;

    public String updateTime;

    public User user;

    public User toUser;

    public Comment() {
    }

    public String getAdvertId() {
      return advertId;
    }

    public String getCommentContent() {
      return commentContent;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getId() {
      return id;
    }

    /**
     * Replaces a null toUser with an empty User; after that, getToUserShowname no longer returns
     * empty text through its null check.
     */
    public User getToUser() {
      if (toUser == null) {
        toUser = new User();
      }
      return toUser;
    }

    /**
     * Returns empty text when there is no target user, so a comment without one shows no target
     * name.
     */
    public String getToUserShowname() {
      if (toUser == null) {
        return "";
      }

      return StringUtils.isNotEmpty(toUser.getNickName())
          ? toUser.getNickName()
          : (StringUtils.isNotEmpty(toUser.getUsername())
              ? toUser.getUsername()
              : StringUtils.maskPhone(toUser.getPhone()));
    }

    public String getToUserid() {
      return toUserid;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    public User getUser() {
      if (user == null) {
        user = new User();
      }

      return user;
    }

    public String getUserId() {
      return userId;
    }

    public String getUserShowname() {
      if (user == null) {
        return "";
      }

      return StringUtils.isNotEmpty(user.getNickName())
          ? user.getNickName()
          : (StringUtils.isNotEmpty(user.getUsername())
              ? user.getUsername()
              : StringUtils.maskPhone(user.getPhone()));
    }

    public void setAdvertId(String advertId) {
      this.advertId = advertId;
    }

    public void setCommentContent(String commentContent) {
      this.commentContent = commentContent;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setToUser(User toUser) {
      this.toUser = toUser;
    }

    public void setToUserid(String toUserid) {
      this.toUserid = toUserid;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public void setUser(User user) {
      this.user = user;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * commentContent is written before createTime, unlike the field order above. The constructor
     * reads in this same order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.advertId);
      dest.writeString(this.userId);
      dest.writeString(this.toUserid);
      dest.writeString(this.commentContent);
      dest.writeString(this.createTime);
      dest.writeString(this.updateTime);
      dest.writeParcelable(this.user, flags);
      dest.writeParcelable(this.toUser, flags);
    }

    public Comment(Parcel in) {
      this.id = in.readString();
      this.advertId = in.readString();
      this.userId = in.readString();
      this.toUserid = in.readString();
      this.commentContent = in.readString();
      this.createTime = in.readString();
      this.updateTime = in.readString();
      this.user = in.readParcelable(User.class.getClassLoader());
      this.toUser = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * Builds a local comment from the signed-in user in UserManager. Its id, createTime and
     * updateTime stay null, and the author is a fresh User holding only the current ID and display
     * name.
     */
    public static Comment createTemp(String advertId, User toUser, String commentContent) {
      Comment comment = new Comment();
      comment.advertId = advertId;
      // A null toUser gives a null toUserid, so the comment targets nobody.
      comment.toUserid = toUser == null ? null : toUser.getId();
      comment.commentContent = commentContent;
      comment.userId = UserManager.getInstance().getUserId();

      User user = new User();
      user.setId(comment.userId);
      user.setNickName(UserManager.getInstance().getDisplayName());
      comment.user = user;

      comment.toUser = toUser;

      return comment;
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
      @Override
      public Comment createFromParcel(Parcel source) {
        return new Comment(source);
      }

      @Override
      public Comment[] newArray(int size) {
        return new Comment[size];
      }
    };
  }
}
