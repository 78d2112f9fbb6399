/*
 * Stand-in for the mesh transport library's Link (served by no registry): a live link to one peer node.
 */
package io.mesh.link;

public class Link {

    private final long id;
    /** Replaced when a second connection to the same node is kept instead (see Transport). */
    volatile Transport.Connection connection;

    Link(long id, Transport.Connection connection) {
        this.id = id;
        this.connection = connection;
    }

    /** The peer's node id. */
    public long getId() {
        return id;
    }

    /** Sends one frame; a frame sent on a closed link is dropped. */
    public void send(byte[] frame) {
        connection.send(frame);
    }

    @Override
    public String toString() {
        return "Link " + id + " " + connection;
    }
}
