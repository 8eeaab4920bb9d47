/*
 * Wraps the application's default SharedPreferences in a lazily created, process-wide instance
 * with typed read and write helpers. The boolean-returning put methods write synchronously with
 * commit and report whether the value was stored. putStringSet2, remove2 and the two set-editing
 * helpers write asynchronously with apply. Readers fall back to fixed values when a key is absent:
 * null for strings, false for booleans, -1 for ints and an empty set for string sets. String sets
 * are copied into new HashSets both when read and when stored, so callers always work on their own
 * copy.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * SharedPreferences包装类
 */
public class AppPreferences {


    /**
     * volatile is what makes the double-checked locking in getInstance correct: other threads
     * never see a partly constructed instance.
     */
    public volatile static AppPreferences instance;

    public SharedPreferences preferences;

    public static AppPreferences getInstance(){
        if(instance == null){
            synchronized (AppPreferences.class){
                if(instance == null){
                    instance = new AppPreferences(AppContextHolder.getApplication());
                }
            }
        }
        return instance;
    }

    public AppPreferences(Context context){
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @SuppressLint("ApplySharedPref")
    public boolean putInt2(String key,int value){
        return preferences.edit().putInt(key,value).commit();
    }

    @SuppressLint("ApplySharedPref")
    public boolean putString2(String key,String val){
        return preferences.edit().putString(key,val).commit();
    }

    public String getString(String key){
        return preferences.getString(key, null);
    }

    public String getStringOrDefault(String key,String defVal){
        return preferences.getString(key, defVal);
    }

    public Set<String> getStringSet(String key){
        // SharedPreferences forbids modifying the set it returns, so a copy is handed out;
        // addToStringSet and removeFromStringSet rely on that copy being mutable.
        return new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
    }

    public void putStringSet2(String key,final Set<String> set){
        // A null set is passed through, and putStringSet treats null the same as removing the key.
        preferences.edit().putStringSet(key,(set != null? new HashSet<>(set) : null)).apply();
    }

    public void remove2(String key){
        preferences.edit().remove(key).apply();
    }

    @SuppressLint("ApplySharedPref")
    public boolean putBoolean2(String key,boolean val){
        return preferences.edit().putBoolean(key,val).commit();
    }

    public boolean getBoolean(String key){
        return preferences.getBoolean(key,false);
    }

    public int getInt(String key){
        // -1 is returned both for an absent key and for a stored -1; use contains or
        // getIntOrDefault to tell these apart.
        return preferences.getInt(key, -1);
    }

    public int getIntOrDefault(String key,int def){
        return preferences.getInt(key, def);
    }

    public boolean getBooleanOrDefault(String key,boolean defVal){
        return preferences.getBoolean(key, defVal);
    }

    public boolean contains(String key){
        return preferences.contains(key);
    }

    /**
     * Reads a copy, adds the item and writes the whole set back with apply; adding an item already
     * present leaves the set unchanged, and any exception is swallowed, so the caller gets no
     * failure signal.
     */
    public void addToStringSet(String key, String item){
        try {
            Set<String> stringSet = getStringSet(key);
            stringSet.add(item);
            preferences.edit().putStringSet(key,stringSet).apply();
        }catch (Exception e){

        }
    }

    /**
     * Removing an item that is not in the set writes back the same contents.
     */
    public void removeFromStringSet(String key, String item){
        try {
            Set<String> stringSet = getStringSet(key);
            stringSet.remove(item);
            preferences.edit().putStringSet(key,stringSet).apply();
        }catch (Exception e){

        }
    }




}
