/*
 * Holds a single YCFastConfig in autofastConfig; toString embeds the inner config's own text, or
 * "null" when the field is unset.
 */
package com.ralvadex.carmodel;

import android.support.annotation.Keep;

@Keep
public class YCFastConfig2 {

        public YCFastConfig autofastConfig;

        @Override
        public String toString() {
                return "YCAppConfig2{" +
                        "autofastConfig=" + autofastConfig +
                        '}';
        }
}
