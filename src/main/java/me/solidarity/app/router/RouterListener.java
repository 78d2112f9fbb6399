/*
 * Receives link events and decides, through acceptsSignal, whether a new incoming signal may be
 * forwarded.
 */
package me.solidarity.app.router;

import io.mesh.link.Link;
import me.solidarity.proto.SignalProto;

public interface RouterListener {

    void setRouter(Router router);

    void onLinkConnected(Link link);

    void onLinkDisconnected(Link link);

    boolean acceptsSignal(SignalProto.Signal signal);
}
