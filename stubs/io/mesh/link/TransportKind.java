/*
 * Stand-in for the mesh transport library's transport kinds (served by no registry).
 */
package io.mesh.link;

public enum TransportKind {
    BLUETOOTH,
    WIFI,
    /** TCP with app instances on this machine, as debug builds use. */
    TCP
}
