package app;

/** A step of the onboarding, such as "add_wallet". */
public class BloksStep {
    public final String name;
    public boolean completed;

    public BloksStep(String name) {
        this.name = name;
    }
}
