/*
 * Implements the map callback with show and hide handlers that do nothing.
 */
package app.message;

public class NoOpMapListener implements MapCallback {
    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}
