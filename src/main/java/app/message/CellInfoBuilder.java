/*
 * The builder that CellInfo.newBuilder returns, seeded with CellInfo's shared default instance.
 */
package app.message;

public final class CellInfoBuilder extends MessageBuilder2 {
    public CellInfoBuilder() {
        super(CellInfo.DEFAULT_INSTANCE);
    }
}
