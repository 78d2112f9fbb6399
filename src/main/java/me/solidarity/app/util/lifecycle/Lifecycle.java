/*
 * A base class for a one-time release through the onClose hook.
 */
package me.solidarity.app.util.lifecycle;

/**
 * Something that holds resources until it is released. Only the first release() calls onClose;
 * later calls do nothing.
 */
public class Lifecycle {

    private boolean released = false;

    public void release() {
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
        }

        // The flag is tested and set under the lock, but onClose runs outside it, so only one
        // caller reaches onClose and it holds no monitor while freeing resources.
        onClose();
    }

    /**
     * Frees what the object holds. Subclasses call super.
     */
    protected void onClose() {
    }
}
