package com.ralvadex.libcommon.collection;

import com.ralvadex.libcommon.BPBaseActivity;

/**
 * Base of the pages whose visits are collected by the base activity's own page tracking.
 */
public class BPAutoCollectionActivity extends BPBaseActivity {
}
