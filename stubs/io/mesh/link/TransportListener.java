/*
 * Stand-in for the mesh transport library's transport listener (served by no registry). Every call comes on
 * the executor the transport was configured with.
 */
package io.mesh.link;

import android.app.Activity;

public interface TransportListener {

    void onLinkConnected(Transport transport, Link link);

    void onFrameReceived(Transport transport, Link link, byte[] frame);

    /**
     * The transport needs an Activity (to ask the user to turn a radio on); the callback takes it. The
     * stand-in drives no radio, so it never asks.
     */
    void onActivityNeeded(Transport transport, ActivityCallback callback);

    void onLinkDisconnected(Transport transport, Link link);

    interface ActivityCallback {
        void onActivity(Activity activity);
    }
}
