package app;

/** When a limited request (an OTP) may be made again, and how many tries are left if known. */
public class RetryInfo {
    public long nextRetryTs;
    public Integer remainingRetries;

    public static RetryInfo of(ProtocolNode reply) {
        RetryInfo info = new RetryInfo();
        String next = reply.getAttribute("next-retry-ts");
        String remaining = reply.getAttribute("remaining-retries");
        info.nextRetryTs = next == null ? 0 : Long.parseLong(next);
        info.remainingRetries = remaining == null ? null : Integer.valueOf(remaining);
        return info;
    }
}
