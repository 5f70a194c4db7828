/*
 * Binder callback whose one method receives a Status and ResultData, which StatusCallbackStub
 * decodes from code 1.
 */
package app.message;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onResult(Status status, ResultData resultData);
}
