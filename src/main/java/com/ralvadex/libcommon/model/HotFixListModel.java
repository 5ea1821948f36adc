package com.ralvadex.libcommon.model;

import java.util.List;

/**
 * Who gets hot fixes: every device, or the devices listed by id.
 */
public class HotFixListModel {
    public boolean allUser;
    public List<String> devid;
}
