/*
 * Holds one eagerly created instance and the name of the database file; it opens no database
 * itself.
 */
package com.example.android.lib_common.base;

/**
 * 用户数据库
 */

public class UserMemberDb {

    private static final UserMemberDb instance = new UserMemberDb();

    public static UserMemberDb getInstance(){
        return instance;
    }

    private UserMemberDb(){
    }

    private void init(){

    }

    public final static String DATABASE_NAME = "userMember.db";


}
