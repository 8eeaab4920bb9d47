/*
 * Implements StubContract with no members of its own; all behaviour is inherited from
 * DisposableStore.
 */
package app.discount.api;

import app.contract.StubContract;

import mvp.DisposableStore;

public class StubRepository extends DisposableStore implements StubContract {
    // Do nothing.
}
