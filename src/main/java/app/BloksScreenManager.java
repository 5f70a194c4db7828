/*
 * Keeps one BloksStep per name, made on first request; both methods lock the manager, so a lookup
 * and a completion never interleave.
 */
package app;

import java.util.HashMap;
import java.util.Map;

/** Which onboarding steps are done. */
public class BloksScreenManager {
    private final Map<String, BloksStep> steps = new HashMap<>();

    public synchronized BloksStep getStep(String name) {
        return steps.computeIfAbsent(name, BloksStep::new);
    }

    public synchronized void completeStep(BloksStep step) {
        step.completed = true;
    }
}
