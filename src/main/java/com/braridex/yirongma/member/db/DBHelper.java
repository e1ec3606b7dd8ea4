/*
 * Opens or creates the local SQLite database under the name the caller passes in. On first
 * creation it builds loginTable with uid as the primary key, so each account has at most one row.
 */
package com.braridex.yirongma.member.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：loginTable 保存登录过的账号(uid)和密码(upswd)
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    public DBHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists loginTable(uid varchar(64) primary key, upswd varchar(32))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
