package app.contract;

import app.view.LoadMoreView;
import com.module.discount.data.bean.Message;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 *  消息的契约类
 */
public interface MessageContract {

  /**
   * Presenter for messages. Read, mark-read and delete each take the Message object rather than an
   * ID.
   */
  interface MessagePresenter extends ComponentLifecycle {

    /**
     * 设置消息已读的回调
     *
     * @param message 消息
     */
    void onMessageRead(Message message);

    /**
     * 消息删除的回调
     *
     * @param message 消息
     */
    void deleteMessage(Message message);

    /**
     * 设置标记为已读
     *
     * @param message 消息
     */
    void markMessageRead(Message message);

    /**
     * 消息加载完成的回调
     */
    void onMessageLoaded();
  }

  /**
   * View for messages. showMessages is for a first load and appendMessages for further pages. Read
   * and delete changes come back per message.
   */
  interface MessageView extends MvpView, LoadMoreView {

    /**
     * 显示加载的消息
     *
     * @param data 消息列表
     */
    void showMessages(List<Message> data);

    /**
     * 显示更多加载的消息
     *
     * @param data 消息列表
     */
    void appendMessages(List<Message> data);

    /**
     * 显示消息的详情
     *
     * @param message 消息对象
     */
    void showMessageDetail(Message message);

    /**
     * 显示消息已读
     *
     * @param message 消息对象
     */
    void showMessageRead(Message message);

    /**
     * 显示消息已删除
     *
     * @param message 消息
     */
    void showMessageDeleted(Message message);

    /**
     * 获取消息的内容
     * @return 消息内容
     */
    String getContent();

    /**
     * 设置消息的内容
     *
     * @param content 消息内容
     */
    void setContent(String content);

    /**
     * 显示消息列表是否为空
     */
    void showMessageEmpty();
  }
}
