/*
 * Mutable flags of one session: whether it completed and got a response, its start time and its
 * result flag.
 */
package app.message;

public final class SessionState {
    public boolean completed;
    public long startTime;
    public boolean responded;
    public ResultFlag flag;
}
