/*
 * Stores search keywords in the Histories table, grouped by a source code held in the formWhere
 * column. insertWord adds a word stamped with the current time, and queryByForm reads up to
 * MAX_HISTORY of a source's words back, newest first. trimOldWords removes that source's rows
 * beyond the newest MAX_HISTORY, so all three depend on createAt for order. existsWord,
 * countHistory and deleteByForm check, count and clear one source. Every method opens its own
 * database from the helper and closes it before returning.
 */
package app.localstore;

import app.util.StringUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.module.discount.data.bean.History;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

/**
 * 历史记录Dao
 *
 */

public class HistoryDao extends BaseDao<History> {

  /**
   * 每个来源最多保存历史记录数目
   */
  public static final int MAX_HISTORY = 50;

  public HistoryDao(DatabaseHelper dbHelper) {
    super(dbHelper);
  }

  /**
   * 是否包含某一关键词
   */
  public boolean existsWord(@History.From int from, String word) {
    //关键词为空时提前返回
    if (StringUtils.isEmpty(word))
      return false;

    SQLiteDatabase db = null;
    try {
      db = dbHelper.getReadableDatabase();
      // The int source is written into the SQL text and the word is bound as an argument. Any row
      // matching both makes the result true.
      Cursor cursor = db.rawQuery("SELECT count(*) FROM Histories WHERE "
          + "formWhere = " + from + " AND word = ?", new String[]{word});
      boolean flag = false;
      try {
        cursor.moveToFirst();
        flag = cursor.getLong(0) > 0;
      } catch (Throwable t) {
        throw t;
      } finally {
        if (cursor != null)
          cursor.close();
      }
      return flag;
    } catch (SQLException e) {
      e.printStackTrace();
      // A database error is reported as absent rather than thrown.
      return false;
    } finally {
      if (db != null)
        db.close();
    }
  }

  /**
   * 指定来源的历史记录数目
   */
  public long countHistory(@History.From int from) {
    SQLiteDatabase db = null;
    try {
      db = dbHelper.getReadableDatabase();
      Cursor cursor = db.rawQuery("SELECT count(*) FROM Histories WHERE formWhere = ?",
          new String[]{String.valueOf(from)});
      try {
        // Unlike existsWord, this binds the source as a string argument. A cursor with no first
        // row yields 0.
        return cursor.moveToFirst() ? cursor.getLong(0) : 0;
      } finally {
        cursor.close();
      }
    } catch (SQLException e) {
      e.printStackTrace();
      return 0;
    } finally {
      if (db != null)
        db.close();
    }
  }

  /**
   * 查询指定来源的历史记录
   */
  public List<History> queryByForm(@History.From int from) {
    List<History> list = new ArrayList<>();
    SQLiteDatabase db = null;
    try {
      db = dbHelper.getReadableDatabase();
      Cursor cursor = db.rawQuery("SELECT * FROM Histories WHERE "
          + "formWhere = " + from + " ORDER BY createAt DESC "
          + " LIMIT ?", new String[]{String.valueOf(MAX_HISTORY)});

      while (cursor.moveToNext()) {
        History history = new History();
        // The id is read as an int here, while BrowseRecordDao reads product IDs as strings.
        history.setId(cursor.getInt(
            cursor.getColumnIndex("id")));
        history.setWord(cursor.getString(
            cursor.getColumnIndex("word")));
        history.setCreateAt(cursor.getLong(
            cursor.getColumnIndex("createAt")));
        list.add(history);
      }
      cursor.close();
    } catch (SQLException e) {
      e.printStackTrace();
    } finally {
      if (db != null)
        db.close();
    }
    return list;
  }

    /**
     * 删除指定来源的所有历史记录
     */
    public long deleteByForm(int from) {
        // Stays 0 if delete throws, because the exception is caught and endTransaction rolls the
        // transaction back.
        long result = 0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            result = db.delete("Histories", "formWhere = ?", new String[]{String.valueOf(from)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
        return result;
    }

  /**
   * 插入一个关键词
   */
  public long insertWord(@History.From int from, String word) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    long id = -1;
    try {
      db.beginTransaction();
      ContentValues values = new ContentValues();
      // The current time stamps the word, so it sorts as newest in queryByForm and is kept by
      // trimOldWords.
      values.put("createAt", System.currentTimeMillis());
      values.put("word", word);
      values.put("formWhere", from);
      // Returns the new row ID, or -1 when replaceOrThrow throws and the transaction rolls back.
      // If a unique key in the table collides with the new row, SQLite replaces the old row.
      id = db.replaceOrThrow("Histories", null, values);
      db.setTransactionSuccessful();
    } catch (SQLException e) {
      e.printStackTrace();
    } finally {
      db.endTransaction();
      db.close();
    }
    return id;
  }

  /**
   * 删除多余的关键词，最多保存MAX_HISTORY条
   */
  public void trimOldWords(@History.From int from) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    try {
      db.beginTransaction();
      // Deletes only when this source holds more than MAX_HISTORY words. It then removes this
      // source's rows that come past the newest MAX_HISTORY. For example, 53 words give LIMIT 53
      // OFFSET 50, the 3 oldest. The source is an int, so joining it into the SQL cannot change the
      // statement.
      db.execSQL("DELETE FROM Histories"
          + " WHERE (SELECT count(word) FROM Histories"
          + " WHERE formWhere = " + from + ")> " + MAX_HISTORY
          + " AND id IN "
          + "(SELECT id FROM Histories"
          + " WHERE formWhere = " + from + " ORDER BY "
          + "createAt DESC LIMIT "
          + "(SELECT count(word) FROM Histories"
          + " WHERE formWhere = " + from + ") OFFSET " + MAX_HISTORY + ")");
      // Commits the trim. On a SQLException this is skipped, so endTransaction rolls the delete
      // back.
      db.setTransactionSuccessful();
    } catch (SQLException e) {
      e.printStackTrace();
    } finally {
      db.endTransaction();
      db.close();
    }
  }

  @Override
  public long insert(History history) {
    return 0;
  }

  @Override
  public History findById(long id) {
    return null;
  }

  @Override
  public List<History> findAll() {
    return null;
  }

  @Override
  public void insertAll(List<History> list) {
    return;
  }

  @Override
  public long update(History history) {
    return 0;
  }

  @Override
  public void updateAll(List<History> list) {
    return;
  }

  @Override
  public long delete(History history) {
    return 0;
  }

  @Override
  public long remove(History history) {
    return 0;
  }
}
