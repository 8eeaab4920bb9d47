/*
 * Implements PlaceholderContract with no members of its own; all behaviour is inherited from
 * DisposableStore.
 */
package app.discount.api;

import app.contract.PlaceholderContract;

import mvp.DisposableStore;

public class PlaceholderRepository extends DisposableStore implements PlaceholderContract {
    // Do nothing.
}
