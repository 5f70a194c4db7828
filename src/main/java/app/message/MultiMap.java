package app.message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** A map from a key to several values, kept in the order they were put. */
public class MultiMap extends HashMap<String, List<String>> {

    public MultiMap(int expectedKeys) {
        super(expectedKeys);
    }

    public void putValues(String key, String[] values) {
        computeIfAbsent(key, k -> new ArrayList<>()).addAll(Arrays.asList(values));
    }
}
