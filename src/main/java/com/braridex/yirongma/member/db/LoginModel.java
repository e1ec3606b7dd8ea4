/*
 * Plain holder for one loginTable row. Both fields are public and have no checks or defaults.
 */
package com.braridex.yirongma.member.db;

/**
 * loginTable 的一行：账号(uid)和密码(upswd)
 */
public class LoginModel {

    public String uid;
    public String upswd;
}
