package io.mesh.link;

/**
 * Test helper: a link to a peer with no connection behind it, for frames that arrive from it.
 */
public class Links {

    /**
     * Builds a Link from just an id, with null for its connection.
     */
    public static Link peer(long id) {
        return new Link(id, null);
    }
}
