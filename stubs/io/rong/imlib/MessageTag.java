// Stand-in for RongCloud IMLib's MessageTag annotation: names a message type and how it is stored.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Neither kept in the history nor counted. */
    int NONE = 0;
    /** Kept in the conversation's history. */
    int ISPERSISTED = 1;
    /** Kept and counted as unread. */
    int ISCOUNTED = 2;

    String value();

    int flag() default ISCOUNTED;
}
