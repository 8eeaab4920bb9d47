package app.contract;

import mvp.ComponentLifecycle;
import mvp.MvpView;

/**
 * 输入验证码的契约类
 */
public interface AccountContract {

  /**
   * Presenter that only receives the login outcome, through two separate callbacks for success and
   * failure.
   */
  interface AccountPresenter extends ComponentLifecycle {

    /**
     * 登录成功后的事件
     */
    void onLoginSuccess();

    /**
     * 登录失败
     */
    void onLoginFailed();
  }

  /**
   * View that supplies the entered phone, code and password, and whether the password is visible.
   */
  interface AccountView extends MvpView {

    /**
     * 倒计时
     *
     * @param time 倒计时的时间
     */
    void showCountdown(int time);

    /**
     * 验证密码是否能看到
     *
     * @return boolean:是否能看到密码
     */
    boolean isPasswordVisible();

    /**
     * 获取输入的密码
     *
     * @return 密码
     */
    String getPassword();

    /**
     * 获取电话号码
     *
     * @return 电话号码
     */
    String getPhone();

    /**
     * 获取验证码
     *
     * @return 验证码
     */
    String getCode();

    /**
     * 显示登录页面
     */
    void showLoginPage();
  }
}
