/*
 * A ResultTarget handed a Play services Status; TaskImpl completes itself from it.
 */
package app.message;

import com.google.android.gms.common.api.Status;

public interface StatusResultTarget extends ResultTarget {
    void onResult(Status status);
}
