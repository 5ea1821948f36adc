/*
 * A response type with no fields or methods.
 */
package carmodel.presenter;

public class BaseResponse {
}
