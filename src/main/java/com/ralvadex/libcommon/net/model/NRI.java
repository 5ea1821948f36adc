package com.ralvadex.libcommon.net.model;

import java.io.Serializable;

/**
 * Base of the beans that answers carry (users, bind and publish results); it holds nothing the app
 * reads.
 */
public class NRI implements Serializable {
}
