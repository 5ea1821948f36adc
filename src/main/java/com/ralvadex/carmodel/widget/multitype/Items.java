package com.ralvadex.carmodel.widget.multitype;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The item list of a MultiTypeAdapter: any objects whose classes are registered with it.
 */
public class Items extends ArrayList<Object> {

    public Items() {
        super();
    }

    public Items(int initialCapacity) {
        super(initialCapacity);
    }

    public Items(Collection<?> c) {
        super(c);
    }
}
