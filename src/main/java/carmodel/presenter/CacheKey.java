/*
 * Empty class with no fields or methods, holding no key data.
 */
package carmodel.presenter;

public class CacheKey {
}
