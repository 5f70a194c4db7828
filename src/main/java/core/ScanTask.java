package core;

import java.util.concurrent.FutureTask;

/** A scan of the device's media for new files. */
public class ScanTask {
    public FutureTask<?> task;
}
