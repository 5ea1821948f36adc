// Stand-in for the Lebo cast SDK's BrowseListType: which device list a setDeviceList call sets.
package com.hpplay.sdk.source;

public class BrowseListType {
}
