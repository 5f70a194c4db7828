/*
 * A callback interface that receives the camera's new target, zoom, tilt and bearing.
 */
package app.message;

public interface CameraChangeListener {
    void onCameraChange(CameraState cameraState);
}
