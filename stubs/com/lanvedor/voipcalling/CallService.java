package com.lanvedor.voipcalling;

/**
 * Stand-in for the VoIP call service, which rings and connects calls: there is one incoming
 * call, and answering it only marks it answered.
 */
public final class CallService {

    private static boolean answered;

    private CallService() {
    }

    public static synchronized void answer() {
        answered = true;
    }

    public static synchronized boolean isAnswered() {
        return answered;
    }
}
