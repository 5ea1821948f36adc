/*
 * Subclass of LocationHelper adding nothing; its private constructor allows no outside instances.
 */
package core;

import location.LocationHelper;

/**
 * 同 LocationHelper
 */
public class LocationHelper2 extends LocationHelper {

    private LocationHelper2() {
    }
}
