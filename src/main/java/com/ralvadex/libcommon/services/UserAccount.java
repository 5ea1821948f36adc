package com.ralvadex.libcommon.services;

/**
 * 当前登录的账号
 */
public interface UserAccount {
}
