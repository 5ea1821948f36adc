package presenter;

import bdp.ClueItemCallback;

/**
 * The row callback of the clue sheets under the name the transaction-price sheet uses.
 */
public interface CluesItemCallback extends ClueItemCallback {
}
