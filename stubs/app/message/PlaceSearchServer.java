/*
 * search keeps each place of PLACES whose haversine distance from the centre is at most
 * radiusMeters and whose lowercased name contains the trimmed, lowercased query (a null or empty
 * query matches every name), sorted nearest first.
 */
package app.message;

import com.lanvedor.PlaceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the nearby-places server, which is outside: it answers from the local list PLACES,
 * the places within the radius whose name holds the query, nearest first.
 */
public final class PlaceSearchServer {

    public static final List<PlaceInfo> PLACES = new ArrayList<>(Arrays.asList(
            new PlaceInfo("Castro Street Cafe", "Castro St, Mountain View", 37.3935, -122.0790),
            new PlaceInfo("Shoreline Park", "Shoreline Blvd, Mountain View", 37.4300, -122.0850),
            new PlaceInfo("Rengstorff House", "Shoreline Blvd, Mountain View", 37.4310, -122.0870),
            new PlaceInfo("Mountain View Station", "W Evelyn Ave, Mountain View", 37.3944, -122.0760),
            new PlaceInfo("Ferry Building", "The Embarcadero, San Francisco", 37.7955, -122.3937),
            new PlaceInfo("Coit Tower", "Telegraph Hill, San Francisco", 37.8024, -122.4058),
            new PlaceInfo("British Museum", "Great Russell St, London", 51.5194, -0.1270),
            new PlaceInfo("Covent Garden Market", "Covent Garden, London", 51.5117, -0.1240),
            new PlaceInfo("Brandenburg Gate", "Pariser Platz, Berlin", 52.5163, 13.3777),
            new PlaceInfo("Museum Island", "Mitte, Berlin", 52.5169, 13.4019)));

    /** Metres between two points on a sphere of the earth's mean radius. */
    static double distance(LatLngData from, PlaceInfo to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0d * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static List<PlaceInfo> search(LatLngData center, int radiusMeters, String query) {
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<PlaceInfo> found = new ArrayList<>();
        for (PlaceInfo place : PLACES) {
            if (distance(center, place) <= radiusMeters && place.name.toLowerCase(Locale.ROOT).contains(text)) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparingDouble(place -> distance(center, place)));
        return found;
    }
}
