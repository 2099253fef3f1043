/*
 * Keeps one SQLite helper for the push_table table in Push.db and hands out a single shared
 * database handle, counting how many callers currently hold it. Callers take the handle from
 * openReadableDatabase or openWritableDatabase and give it back through closeDatabase. The handle
 * is closed only when that count drops back to zero. addDataColumnIfMissing reads the stored table
 * definition and adds the push_data column only when it is absent.
 */
package com.velnora.lewaimai.deliveryman.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

//数据库逻辑SQLiteOpenHelper的处理
public class TuisongDb extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Push.db";
    private static final String TABLE_NAME = "push_table";
    private static final String COLUMN_ID = "push_id";
    private static final String COLUMN_TIME = "push_time";
    private static final String COLUMN_DATA = "push_data";

    private TuisongDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Looks the table up in sqlite_master and matches the column name anywhere in its stored
     * CREATE text, so push_data is found inside "CREATE TABLE push_table(push_id text,push_time
     * text,push_data text)".
     */
    private boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean isExist = false;
        Cursor cur = null;
        try {
            cur = db.rawQuery("select * from sqlite_master where name = ? and sql like ?",
                    new String[]{tableName, "%" + columnName + "%"});
            if (null != cur && cur.moveToFirst()) {
                isExist = true;
            }
        } catch (Exception e) {
            // a failed lookup counts as a missing column
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }

        return isExist;
    }


    /**
     * Callers holding the shared handle: each open call adds one and each closeDatabase call
     * removes one.
     */
    private AtomicInteger openCount = new AtomicInteger();
    private SQLiteDatabase database;
    private static TuisongDb instance;

    public static synchronized TuisongDb getInstance(Context context) {
        if (instance == null) {
            synchronized (TuisongDb.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not keep an activity
                    // alive.
                    instance = new TuisongDb(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    //新增字段
    public void addDataColumnIfMissing() {
        SQLiteDatabase db = openWritableDatabase();
        boolean exists = columnExists(db, TABLE_NAME, COLUMN_DATA);
        if (!exists) {
            openWritableDatabase().execSQL("ALTER TABLE " + TABLE_NAME + " add " + COLUMN_DATA + " text;");
        }
    }

    public synchronized void closeDatabase() {
        // With two holders the count goes from 2 to 1 and the handle stays open; the second close
        // takes it to 0 and closes it.
        if (this.openCount.decrementAndGet() == 0) {
            this.database.close();
        }
    }

    public synchronized SQLiteDatabase openReadableDatabase() {
        // The first holder, or the case with no handle yet, fetches from the helper; later holders
        // reuse that handle.
        if (this.openCount.incrementAndGet() == 1 || database == null) {
            database = instance.getReadableDatabase();
        }

        if (!database.isOpen()) {
            database = instance.getReadableDatabase();
        }
        return database;
    }

    public synchronized SQLiteDatabase openWritableDatabase() {
        if (this.openCount.incrementAndGet() == 1 || database == null) {
            database = instance.getWritableDatabase();
        }

        if (!database.isOpen()) {
            database = instance.getReadableDatabase();
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All three columns are text with no key, so the same push_id can be stored more than
        // once.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + COLUMN_ID + " text,"
                + COLUMN_TIME + " text," + COLUMN_DATA + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it, so stored push rows are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
