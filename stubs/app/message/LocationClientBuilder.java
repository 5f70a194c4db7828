package app.message;

/**
 * Stand-in: the location client talks to the Play-services host process, which is not rebuilt here.
 */
public class LocationClientBuilder extends ApiFactory {
}
