/*
 * Keeps the application instance, the version name, the cache directory path and the login result
 * reachable from anywhere, and opens the local login database on demand. onCreate fills the static
 * fields. init, called later, opens the database only when no open handle exists and then starts
 * UpdatePicService.
 */
package com.braridex.yirongma;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.braridex.yirongma.member.db.DBHelper;
import com.braridex.yirongma.member.model.LoginResult;
import com.braridex.yirongma.member.service.UpdatePicService;

/**
 * 应用入口：保存全局实例、版本号、本地数据库和登录结果
 */
public class HRTApplication extends Application {

    private static HRTApplication instance;

    public static String versionName;

    // 登录记录表 loginTable(uid, upswd)
    public static SQLiteDatabase db;

    public static String cache_root_path;

    private LoginResult loginResult;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 新的应用实例，数据库在 init 中重新打开
        db = null;
        try {
            // If the lookup fails, versionName keeps its previous value, which is null in a fresh
            // process.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        cache_root_path = getCacheDir().getAbsolutePath();
    }

    public static HRTApplication getInstance() {
        return instance;
    }

    /**
     * 启动页调用：打开本地数据库，按日期切换启动图标
     */
    public void init() {
        // Reopens when onCreate cleared the handle or it was closed elsewhere, so repeated init
        // calls reuse one open connection.
        if (db == null || !db.isOpen()) {
            db = new DBHelper(this, "loginTable").getWritableDatabase();
        }
        startService(new Intent(this, UpdatePicService.class));
    }

    public LoginResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }
}
