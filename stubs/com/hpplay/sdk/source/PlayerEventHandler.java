// Stand-in for the Lebo cast SDK's PlayerEventHandler: the client's handler of receiver player events.
package com.hpplay.sdk.source;

public interface PlayerEventHandler {
}
