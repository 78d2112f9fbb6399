/*
 * Tracks seen signal ids for the router's deduplication.
 */
package me.solidarity.app.router;

import java.util.List;

import me.solidarity.proto.SignalProto;

public interface SignalStore {

    List<Long> listSignalIdsAfter(long since);

    boolean saveIfNew(SignalProto.Signal signal);
}
