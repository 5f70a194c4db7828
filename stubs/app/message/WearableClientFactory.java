package app.message;

/**
 * Stand-in: the wearable client talks to the Play-services host process, which is not rebuilt here.
 */
public class WearableClientFactory extends ApiFactory {
}
