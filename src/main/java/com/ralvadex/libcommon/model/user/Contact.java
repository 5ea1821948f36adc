package com.ralvadex.libcommon.model.user;

import java.io.Serializable;

/**
 * A user's contact details as the server sends them; the app keeps them with the user and reads
 * none of them.
 */
public class Contact implements Serializable {
}
