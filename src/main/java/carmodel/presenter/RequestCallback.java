package carmodel.presenter;

/**
 * A receiver of one request's start, result and failure: the RequestListener under the name the
 * dialogs and models use.
 */
public interface RequestCallback extends RequestListener {
}
