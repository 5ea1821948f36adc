/*
 * Source-retained annotation holding two int type constants: default 0x00 and alternate 0x01.
 */
package com.ralvadex.search.fast.strategy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchAnnotation {
    int TYPE_DEFAULT = 0x00;
    int TYPE_ALTERNATE = 0x01;
}
