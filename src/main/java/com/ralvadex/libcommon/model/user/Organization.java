package com.ralvadex.libcommon.model.user;

import java.io.Serializable;

/**
 * The organisation media account of a user as the server sends it; the app keeps it with the user
 * and reads none of its fields.
 */
public class Organization implements Serializable {
}
