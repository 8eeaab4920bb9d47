/*
 * Keeps the logged-in user as a process-wide singleton. The user is stored as JSON under the
 * "user" key of the default SharedPreferences, the same file AppPreferences uses, and the parsed
 * object is cached in currentUser. login, logout, saveUser, setShopId and setPhone write
 * synchronously with commit and change the cache only after a successful write. login and logout
 * then notify registered listeners through LoginObserver or LogoutObserver and set or clear JPush
 * state. Getters go through getCurrentUser, which reloads from storage when the cache is empty.
 */
package app.common;

import app.event.EventTracker;
import app.util.PredicateUtils;
import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.IntDef;

import cn.jpush.android.api.JPushInterface;

import com.module.discount.data.bean.User;
import com.module.discount.ui.activities.LoginActivity;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 用户信息管理类
 */
public class UserManager {
    public static final int ROLE_SALESMAN = 1;//业务员
    public static final int ROLE_SHOP_OWNER = 2;//店主

    public User currentUser;

    public SharedPreferences preferences;

    public ArrayList<OnLoginChangedListener> loginListeners;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public volatile static UserManager instance;

    public static UserManager getInstance(){
        if(instance == null){
            synchronized (UserManager.class){
                if(instance == null){
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public UserManager(){
        preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApplication());
        // If the stored JSON is absent or fails to parse, the cache starts as null and the user
        // counts as logged out.
        currentUser = loadUser();
    }

    /**
     * 持久化user
     */
    public boolean saveUser(User user){
        // This does the same write as login, but it notifies no listeners and does not touch
        // JPush.
        if(user == null) return false;
        String strUser = JsonUtils.toJson(user);
        if(preferences.edit().putString("user",strUser).commit()){
            currentUser = user;
            return true;
        }
        return false;
    }

    /**
     * 用户登录
     */
    public boolean login(User user,boolean isRegister){
        if(user == null) return false;
        String strUser = JsonUtils.toJson(user);
        if(preferences.edit().putString("user",strUser).commit()){
            // The cache is set before notification, so listeners that read getCurrentUser see the
            // new user; the JPush alias is set last.
            currentUser = user;
            notifyLogin();
            afterLogin(user,isRegister);
            return true;
        }
        return false;
    }

    /**
     * 当前用户退出
     */
    public boolean logout(){
        // The cache is cleared and listeners are told only if the key was removed; on a failed
        // commit nothing changes and false is returned.
        if(preferences.edit().remove("user").commit()){
            currentUser = null;
            notifyLogout();
            clearPushData();
            return true;
        }
        return false;
    }

    /**
     * 设置当前用户的门店id
     */
    public void setShopId(String shopId) {
        User user = getCurrentUser();
        if(user != null){
            // user is the cached object itself, so the new shop id is in memory whatever the
            // commit returns; the assignment below only restores a cache that was reloaded.
            user.setShopId(shopId);
            String userJson = JsonUtils.toJson(user);
            if(preferences.edit().putString("user",userJson).commit()){
                currentUser = user;
            }
        }
    }

    /**
     * 用户登录后的一些操作
     */
    private void afterLogin(User user,boolean isRegister){
        if(user == null) return;
        // The red-envelope event is posted only for a registration whose user has the flag set;
        // plain logins skip it.
        if(isRegister && user.isRegRedpocket()){
            EventTracker.post("TAG_RED_ENVELOPES_RECEIVED");
        }
        // The same sequence number is passed to deleteAlias in clearPushData.
        JPushInterface.setAlias(AppContextHolder.getApplication(), 1902344, user.getId());
    }

    /**
     * 登出后清除推送数据
     */
    private void clearPushData(){
        JPushInterface.clearAllNotifications(AppContextHolder.getApplication());
        JPushInterface.deleteAlias(AppContextHolder.getApplication(), 1902344);
        BadgeManager.getInstance().clearAllDots();
    }

    /**
     * 添加登录状态监听器
     */
    public void addOnLoginChangedListener(OnLoginChangedListener listener){
        // The list is created on first use. Duplicates are not checked, so a listener added twice
        // is notified twice.
        if(loginListeners == null){
            loginListeners = new ArrayList<>();
        }
        loginListeners.add(listener);
    }

    /**
     * 移除登录状态监听器
     */
    public void removeOnLoginChangedListener(OnLoginChangedListener listener){
        if(loginListeners != null){
            loginListeners.remove(listener);
        }
    }

    /**
     * 清除登录状态监听器
     */
    public void clearListeners(){
        if(loginListeners != null){
            loginListeners.clear();
            // The list is set to null after clearing, so the next add creates a fresh one.
            loginListeners = null;
        }
    }

    /**
     * 获取持久化user
     */
    private User loadUser(){
        // Any parse exception is swallowed, so corrupt stored JSON is treated as no user.
        try {
            String userJson = preferences.getString("user",null);
            if(userJson != null){
                return JsonUtils.parse(userJson, User.class);
            }
        }catch (Exception e){

        }
        return null;
    }

    public User getCurrentUser(){
        if(currentUser == null){
            currentUser = loadUser();
        }
        return currentUser;
    }

    public String getUserId(){
        User user = getCurrentUser();
        if(user != null){
            return user.getId();
        }
        return null;
    }

    public String getUsername(){
        User user = getCurrentUser();
        if(user != null){
            return user.getUsername();
        }
        return null;
    }

    public String getNickName(){
        User user = getCurrentUser();
        if(user != null){
            return user.getNickName();
        }
        return null;
    }

    public String getHeadImage(){
        User user = getCurrentUser();
        if(user != null){
            return user.getHeadImage();
        }
        return null;
    }

    /**
     * Picks the first non-empty value among nickname, username and masked phone. Example: empty
     * nickname and username "abc" gives "abc"; only a phone gives the masked phone; none of them,
     * or no user, gives null.
     */
    public String getDisplayName(){
        String displayName = null;
        User user = getCurrentUser();
        if(user != null){
            if(StringUtils.isNotEmpty(user.getNickName())){
                displayName = user.getNickName();
            } else if(StringUtils.isNotEmpty(user.getUsername())){
                displayName = user.getUsername();
            } else if(StringUtils.isNotEmpty(user.getPhone())){
                displayName = StringUtils.maskPhone(user.getPhone());
            }
        }
        return displayName;
    }

    public String getWxUnionid() {
        User user = getCurrentUser();
        if(user != null){
            return user.getWxUnionid();
        }
        return null;
    }

    public int getRole() {
        User user = getCurrentUser();
        if(user != null){
            return user.getRole();
        }
        // With no user stored, the role falls back to ROLE_SALESMAN, so isSalesman is true while
        // logged out.
        return ROLE_SALESMAN;
    }

    public String getSalesmanId(){
        User user = getCurrentUser();
        if(user != null){
            return user.getSalesmanId();
        }
        return null;
    }

    public String getPhone(){
        User user = getCurrentUser();
        if(user != null){
            return user.getPhone();
        }
        return null;
    }

    public String getShopId(){
        User user = getCurrentUser();
        if(user != null){
            return user.getShopId();
        }
        return null;
    }

    public boolean isLoggedIn(){
        // This checks storage directly, parsing the JSON on every call, instead of the cache.
        return loadUser() != null;
    }

    public boolean isSalesman(){
        return getRole() == ROLE_SALESMAN;
    }

    public boolean isShopOwner(){
        return getRole() == ROLE_SHOP_OWNER;
    }

    public boolean isWxBound(){
        // Any non-null unionid counts as bound, including an empty string.
        return getWxUnionid() != null;
    }

    /**
     * 更新手机号
     */
    public void setPhone(String phone) {
        User user = getCurrentUser();
        if(user != null){
            user.setPhone(phone);
            String strUser = JsonUtils.toJson(user);
            if(preferences.edit().putString("user",strUser).commit()){
                currentUser = user;
            }
        }
    }

    private void notifyLogin(){
        if(loginListeners != null){
            // Null entries are filtered out. The emission is scheduled on the main thread, so
            // listeners run there, posted after this call rather than inline.
            Observable.fromIterable(loginListeners)
                    .filter(PredicateUtils::isNotNull)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginObserver(this));
        }
    }

    private void notifyLogout(){
        if(loginListeners != null){
            Observable.fromIterable(loginListeners)
                    .filter(PredicateUtils::isNotNull)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LogoutObserver(this));
        }
    }

    public interface OnLoginChangedListener{
        void onLogin();
        void onLogout();
    }

    /**
     * This restricts role ints to the two constants; flag=false means the values are not
     * combinable bits.
     */
    @IntDef(flag = false, value = {
            ROLE_SALESMAN,
            ROLE_SHOP_OWNER,
    })
    @interface AuthRequired{}

    public void launchLogin(Context context){
        // A null context is ignored instead of throwing.
        if(context == null) return;
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
