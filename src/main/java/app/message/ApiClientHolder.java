/*
 * Holds one ApiClient reference in a final field that only the constructor sets.
 */
package app.message;

public final class ApiClientHolder {
    public final ApiClient client;

    public ApiClientHolder(ApiClient client) {
        this.client = client;
    }
}
