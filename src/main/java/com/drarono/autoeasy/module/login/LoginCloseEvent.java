package com.drarono.autoeasy.module.login;

/**
 * Posted on EventBus when the login page closes with a signed-in user; the guide and the login
 * sheet close with it.
 */
public class LoginCloseEvent {
}
