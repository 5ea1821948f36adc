/*
 * Empty class with no fields or methods, holding no option data.
 */
package carmodel.presenter;

public class CacheOptions {
}
