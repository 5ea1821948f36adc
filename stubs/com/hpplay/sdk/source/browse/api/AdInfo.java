// Stand-in for the Lebo cast SDK's AdInfo: an ad the receiver reports (this stand-in has none).
package com.hpplay.sdk.source.browse.api;

public class AdInfo {
}
