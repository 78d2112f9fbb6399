/*
 * Common contract for stored records that can report the id of the signal they came from.
 */
package me.solidarity.app.db.entity;

public interface Entity {
    long getSignalId();
}
