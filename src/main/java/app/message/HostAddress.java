/*
 * A mutable pair of a host name and a port number.
 */
package app.message;

public final class HostAddress {
    public String host;
    public int port;
}
