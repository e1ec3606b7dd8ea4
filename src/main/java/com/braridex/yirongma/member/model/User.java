/*
 * Public login-name and password pair with no checks or defaults.
 */
package com.braridex.yirongma.member.model;

/**
 * 登录用的账号和密码
 */
public class User {

    public String loginName;
    public String userPassword;
}
