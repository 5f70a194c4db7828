package app.message;

import java.util.concurrent.CancellationException;

/** A bind task was cancelled before it could hand on its data. */
public class TaskCancelledException extends CancellationException {
}
