/*
 * Holds one fetched instance token string, fixed at construction.
 */
package app.message;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
