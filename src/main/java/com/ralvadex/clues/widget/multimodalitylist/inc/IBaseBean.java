/*
 * Contract for a serializable list item that names its view provider class and an integer state
 * type.
 */
package com.ralvadex.clues.widget.multimodalitylist.inc;

import java.io.Serializable;

public interface IBaseBean extends Serializable {
    Class<? extends ItemViewProvider> getViewProviderClass();

    int getStateType();
}
