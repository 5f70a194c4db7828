package app.message;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Whom a token is for: the instance, the authorized entity and the scope.
 */
public final class TokenInfo {
    public final FirebaseInstanceId instanceId;
    public final String authorizedEntity;
    public final String scope;

    public TokenInfo(FirebaseInstanceId instanceId, String authorizedEntity, String scope) {
        this.instanceId = instanceId;
        this.authorizedEntity = authorizedEntity;
        this.scope = scope;
    }
}
