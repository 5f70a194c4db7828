/*
 * Implements the map listener with empty show and hide handlers.
 */
package app.message;

public class NoOpLocationListener implements MapListener {
    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}
