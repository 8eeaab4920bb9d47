/*
 * Owns the one SQLite file behind the three local tables, handed out as a single helper. onCreate
 * builds the schema, and on any version change onUpgrade drops all three tables and recreates
 * them, so stored rows are lost when DATABASE_VERSION rises.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：搜索历史、浏览记录、聊天消息
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "discount.db";
    public static final int DATABASE_VERSION = 1;

    private static volatile DatabaseHelper instance;

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                // Keeping only the application context stops the singleton from holding an
                // Activity; once built, later calls ignore their context argument.
                if (instance == null) instance = new DatabaseHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The unique keys are what the DAOs' replace calls overwrite on.
        db.execSQL("CREATE TABLE Histories (id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL,"
                + " formWhere INTEGER NOT NULL, createAt INTEGER, UNIQUE (formWhere, word))");
        // Browse records are keyed on userId and id together, so the same item id can be stored
        // once per user.
        db.execSQL("CREATE TABLE BrowseRecords (id TEXT NOT NULL, userId TEXT NOT NULL, createdAt INTEGER,"
                + " name TEXT, price TEXT, TYPE INTEGER, PRIMARY KEY (userId, id))");
        // Because id is INTEGER PRIMARY KEY, SQLite uses it as the rowid and assigns one when an
        // insert leaves it out; isRead starts at 0.
        db.execSQL("CREATE TABLE Messages (id INTEGER PRIMARY KEY, msgId TEXT, receiverId TEXT, senderId TEXT,"
                + " avatar TEXT, content TEXT, createAt INTEGER, isSent INTEGER, isRead INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Histories");
        db.execSQL("DROP TABLE IF EXISTS BrowseRecords");
        db.execSQL("DROP TABLE IF EXISTS Messages");
        onCreate(db);
    }
}
