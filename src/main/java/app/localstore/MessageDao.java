/*
 * Stores chat messages in the Messages SQLite table, one row per message, with a conversation
 * meaning both directions between two user ids. Each write opens a writable database from the
 * helper, runs inside a transaction, and closes the database in finally, so every call reopens it.
 * Failures are caught and printed, and the write methods signal them through their return value.
 * trimConversation caps each conversation at the newest MAX_MESSAGES rows, markRead flags incoming
 * rows as read, and findConversation maps rows back into Message objects.
 */
package app.localstore;

import app.util.StringUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.module.discount.data.bean.Message;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

public class MessageDao extends BaseDao<Message> {

    /**
     * Number of newest messages per conversation that trimConversation keeps.
     */
    public static final int MAX_MESSAGES = 10;

    public MessageDao(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * The id column is not written, so the table assigns the row id; the result is that new row
     * id, or -1 when insertOrThrow raises an SQLException.
     */
    @Override
    public long insert(Message entity) {
        long effectRow = -1L;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("msgId", entity.getMsgId());
            values.put("receiverId", entity.getReceiverId());
            values.put("senderId", entity.getSenderId());
            values.put("avatar", entity.getHeadPhoto());
            values.put("content", entity.getMsg());
            values.put("createAt", entity.getCreateTime());
            values.put("isSent", entity.isSent());
            effectRow = db.insertOrThrow("Messages", null, values);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
        return effectRow;
    }

    /**
     * Writes id as well, so SQLite's REPLACE deletes any conflicting row and inserts this one;
     * returns the row id, or -1 on an SQLException.
     */
    @Override
    public long replace(Message entity) {
        long effectRow = -1L;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("id", entity.getId());
            values.put("msgId", entity.getMsgId());
            values.put("receiverId", entity.getReceiverId());
            values.put("senderId", entity.getSenderId());
            values.put("avatar", entity.getHeadPhoto());
            values.put("content", entity.getMsg());
            values.put("createAt", entity.getCreateTime());
            values.put("isSent", entity.isSent());
            effectRow = db.replaceOrThrow("Messages", null, values);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
        return effectRow;
    }

    /**
     * Matches on id; returns the number of changed rows, so 0 if no row has that id and -1 if any
     * exception is thrown.
     */
    @Override
    public long update(Message entity) {
        long effectRow = -1;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("msgId", entity.getMsgId());
            values.put("receiverId", entity.getReceiverId());
            values.put("senderId", entity.getSenderId());
            values.put("avatar", entity.getHeadPhoto());
            values.put("content", entity.getMsg());
            values.put("createAt", entity.getCreateTime());
            values.put("isSent", entity.isSent());
            effectRow = db.update("Messages", values, "id = ?", new String[]{String.valueOf(entity.getId())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
        return effectRow;
    }

    /**
     * Starts at 0 rather than -1, so a failed delete and a delete that matched nothing return the
     * same value.
     */
    @Override
    public long delete(Message entity) {
        long effectRow = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            effectRow = db.delete("Messages", "id = ?", new String[]{String.valueOf(entity.getId())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
        return effectRow;
    }

    /**
     * Returns without touching the database when either id is empty.
     */
    public void trimConversation(String senderId, String receiverId) {
        if (StringUtils.isEmpty(senderId) || StringUtils.isEmpty(receiverId)) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // 只保留该会话中最新的 MAX_MESSAGES 条消息
            String SQL_WHERE_CONVERSATION = "senderId = ? AND receiverId = ?"
                    + " OR senderId = ? AND receiverId = ?";
            // Deletes only when the conversation has more than MAX_MESSAGES rows, and then deletes
            // the rows after the newest MAX_MESSAGES: with 13 rows, LIMIT 13 OFFSET 10 picks the 3
            // oldest ids; with 10 or fewer rows the count test is false and nothing is deleted.
            String SQL_TRIM_CONVERSATION = "DELETE FROM Messages WHERE (" +
                    "SELECT count(id) FROM Messages WHERE " + SQL_WHERE_CONVERSATION + ") " +
                    ">" + MAX_MESSAGES + " AND " +
                    "id IN (" +
                    "SELECT id FROM Messages WHERE " + SQL_WHERE_CONVERSATION + " " +
                    "ORDER BY createAt DESC LIMIT (" +
                    "SELECT count(id) FROM Messages WHERE " + SQL_WHERE_CONVERSATION + ") OFFSET " + MAX_MESSAGES +
                    ")";
            // Placeholders bind by position, so the four values repeat once for each of the three
            // copies of the conversation clause, in the order sender, receiver, receiver, sender.
            Object[] args = new Object[]{
                    senderId, receiverId, receiverId, senderId,
                    senderId, receiverId, receiverId, senderId,
                    senderId, receiverId, receiverId, senderId};
            db.execSQL(SQL_TRIM_CONVERSATION, args);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Marks the messages the peer (conversationId) sent to userId as read.
     */
    public void markRead(String userId, String conversationId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("isRead", 1);
            // isRead is not written by insert, replace or updateAll, so a row that replace or
            // updateAll deletes and reinserts gets the column's default value again.
            db.update("Messages", values, "senderId = ? AND receiverId = ?", new String[]{conversationId, userId});
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Same as delete, including its 0 return on failure.
     */
    @Override
    public long remove(Message entity) {
        return delete(entity);
    }

    /**
     * A null or empty list returns before the database is opened.
     */
    @Override
    public void updateAll(List<Message> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            for (Message msg : messages) {
                ContentValues values = new ContentValues();
                values.put("id", msg.getId());
                values.put("msgId", msg.getMsgId());
                values.put("receiverId", msg.getReceiverId());
                values.put("senderId", msg.getSenderId());
                values.put("avatar", msg.getHeadPhoto());
                values.put("content", msg.getMsg());
                values.put("createAt", msg.getCreateTime());
                values.put("isSent", msg.isSent());
                // db.replace returns -1 instead of throwing, so one failing row does not stop the
                // loop or roll back the other rows, and the per-row results are not checked.
                db.replace("Messages", null, values);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }


    @Override
    public void insertAll(List<Message> entities) {

    }

    @Override
    public List<Message> findAll() {
        return null;
    }

    @Override
    public Message findById(long id) {
        return null;
    }

    /**
     * Returns rows from both directions in no specified order, or an empty list if an SQLException
     * is thrown; isRead is not copied into the Message.
     */
    public List<Message> findConversation(String senderId, String receiverId) {
        List<Message> messages = new ArrayList<>();
        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
            try {
                String SQL = "SELECT * FROM Messages WHERE senderId = ? AND receiverId = ? " +
                        "OR senderId = ? AND receiverId = ?";
                Cursor cursor = db.rawQuery(SQL, new String[]{senderId, receiverId, receiverId, senderId});
                Message msg;
                while (cursor.moveToNext()) {
                    msg = new Message();
                    msg.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    msg.setMsgId(cursor.getString(cursor.getColumnIndex("msgId")));
                    msg.setSenderId(cursor.getString(cursor.getColumnIndex("senderId")));
                    msg.setReceiverId(cursor.getString(cursor.getColumnIndex("receiverId")));
                    msg.setHeadPhoto(cursor.getString(cursor.getColumnIndex("avatar")));
                    msg.setMsg(cursor.getString(cursor.getColumnIndex("content")));
                    // Booleans put through ContentValues are stored as 1 or 0, so comparing with 1
                    // turns them back into the isSent flag.
                    msg.setSent(cursor.getInt(cursor.getColumnIndex("isSent")) == 1);
                    msg.setCreateTime(cursor.getLong(cursor.getColumnIndex("createAt")));
                    messages.add(msg);
                }
                cursor.close();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return messages;
    }
}
