/*
 * Keeps each user's product browse history in the BrowseRecords table. insertRecord writes a row
 * stamped with the current time, and queryRecent reads up to MAX_RECORDS of them back, newest
 * first. trimOldRecords deletes a user's rows beyond the newest MAX_RECORDS, so all three rely on
 * createdAt for ordering. countByUser, isBrowsed and deleteByUser answer count, existence and
 * clear-all questions. Each method opens its own database from the helper and closes it before
 * returning.
 */
package app.localstore;

import app.util.StringUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.module.discount.data.bean.Product;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

/**
 * 浏览记录Dao类
 *
 */

public class BrowseRecordDao extends BaseDao<Product> {


  /**
   * 最多保存的浏览记录数目
   */
  public static final int MAX_RECORDS = 100;

  public BrowseRecordDao(DatabaseHelper dbHelper) {
    super(dbHelper);
  }

  /**
   * 获取浏览记录个数
   */
  public long countByUser(String userId) {
    // An empty or null user ID yields 0 without opening the database.
    if (StringUtils.isEmpty(userId)) {
      return 0;
    }

    SQLiteDatabase db = dbHelper.getReadableDatabase();
    Cursor cursor = db.rawQuery("SELECT count(*) FROM BrowseRecords WHERE userId = ?",
        new String[]{userId});
    // count(*) always returns exactly one row, even when nothing matches, so the first row is read
    // without checking moveToFirst.
    cursor.moveToFirst();
    long count = cursor.getLong(0);

    cursor.close();
    db.close();

    return count;
  }

  /**
   * 是否已经浏览过
   */
  public boolean isBrowsed(String productId) {
    //商品ID为空时提前返回
    if (StringUtils.isEmpty(productId))
      return false;

    SQLiteDatabase db = null;
    try {
      db = dbHelper.getReadableDatabase();
      Cursor cursor = db.rawQuery("SELECT count(*) FROM BrowseRecords WHERE productId = ?",
          new String[]{productId});
      boolean flag = false;
      try {
        cursor.moveToFirst();
        // Only productId is matched and userId plays no part, so any count above 0 gives true.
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
      // A database error is reported as not browsed rather than thrown.
      return false;
    } finally {
      if (db != null)
        db.close();
    }
  }

  /**
   * 获取最近的浏览记录，最多MAX_RECORDS条
   */
  public List<Product> queryRecent(String userId) {
    List<Product> products = new ArrayList<>();
    //用户ID为空时提前返回
    if (StringUtils.isEmpty(userId))
      return products;

    SQLiteDatabase db = null;
    try {
      db = dbHelper.getReadableDatabase();
      Cursor cursor = db.rawQuery("SELECT * FROM BrowseRecords WHERE "
          + "userId = ? ORDER BY createdAt DESC "
          + " LIMIT ?", new String[]{userId, String.valueOf(MAX_RECORDS)});

      while (cursor.moveToNext()) {
        Product product = new Product();
        product.setId(cursor.getString(
            cursor.getColumnIndex("id")));
        product.setName(cursor.getString(
            cursor.getColumnIndex("name")));
        product.setPrice(cursor.getString(
            cursor.getColumnIndex("price")));
        // The TYPE column holds the value insertRecord took from getTailType.
        product.setTailType(cursor.getInt(
            cursor.getColumnIndex("TYPE")));
        product.setCreateAt(cursor.getLong(
            cursor.getColumnIndex("createdAt")));
        products.add(product);
      }
      cursor.close();
    } catch (SQLException e) {
      e.printStackTrace();
    } finally {
      if (db != null)
        db.close();
    }
    return products;
  }

  /**
   * 插入一项
   */
  public long insertRecord(String userId, Product product) {
    //用户ID为空时提前返回
    if (StringUtils.isEmpty(userId))
      return -1;

    SQLiteDatabase db = dbHelper.getWritableDatabase();
    long id = -1L;

    try {
      db.beginTransaction();
      ContentValues values = new ContentValues();
      values.put("id", product.getId());
      values.put("userId", userId);
      // The timestamp is taken here, not from the product, so the row sorts as newest in
      // queryRecent and survives trimOldRecords.
      values.put("createdAt", System.currentTimeMillis());
      values.put("name", product.getName());
      values.put("price", product.getPrice());
      values.put("TYPE", product.getTailType());
      // Returns the new row ID. If the table has a unique key that this row collides with, SQLite
      // deletes the old row first instead of failing.
      id = db.replaceOrThrow("BrowseRecords", null, values);

      // If replaceOrThrow throws, this line is skipped, endTransaction rolls back, and the method
      // returns -1.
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
   * 删除某用户的所有浏览记录
   */
  public long deleteByUser(String userId) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    try {
      return db.delete("BrowseRecords", "userId = ?", new String[]{userId});
    } catch (SQLException e) {
      e.printStackTrace();
      // A database error returns 0; otherwise the number of deleted rows is returned.
      return 0;
    } finally {
      db.close();
    }
  }

  /**
   * 删除多余的记录，最多保存100条
   */
  public void trimOldRecords(String userId) {
    if (StringUtils.isEmpty(userId))
      return;

    SQLiteDatabase db = dbHelper.getWritableDatabase();

    try {
      db.beginTransaction();
      // Runs only when the user has more than MAX_RECORDS rows. It then deletes the user's rows
      // that come past the newest MAX_RECORDS. For example, 105 records give LIMIT 105 OFFSET 100,
      // which selects the 5 oldest rows.
      db.execSQL("DELETE FROM BrowseRecords"
          + " WHERE (SELECT count(name) FROM BrowseRecords"
          + " WHERE userId = ?)> " + MAX_RECORDS
          + " AND rowid IN "
          + "(SELECT rowid FROM BrowseRecords"
          + " WHERE userId = ? ORDER BY createdAt DESC LIMIT "
          + "(SELECT count(name) FROM BrowseRecords"
          + " WHERE userId = ?) OFFSET " + MAX_RECORDS + ")",
          new Object[]{userId, userId, userId});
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
  public long insert(Product product) {
    return 0;
  }

  @Override
  public Product findById(long id) {
    return null;
  }

  @Override
  public List<Product> findAll() {
    return null;
  }

  @Override
  public void insertAll(List<Product> list) {
    return;
  }

  @Override
  public long update(Product product) {
    return 0;
  }

  @Override
  public void updateAll(List<Product> list) {
    return;
  }

  @Override
  public long delete(Product product) {
    return 0;
  }

  @Override
  public long remove(Product product) {
    return 0;
  }
}
