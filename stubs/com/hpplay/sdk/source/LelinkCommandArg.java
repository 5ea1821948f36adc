// Stand-in for the Lebo cast SDK's LelinkCommandArg: a command sent to the receiver.
package com.hpplay.sdk.source;

public class LelinkCommandArg {
}
