// Stand-in for Getui push: a notification shown or clicked.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
