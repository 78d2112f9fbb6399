/*
 * Converts a textual hardware address into a byte array holding one byte per colon-separated part.
 */
package app.core.net.device;

public class MacAddress {

    /**
     * Reads an address written as hex pairs split by colons, e.g. "02:00:00:00:00:00", into its
     * bytes.
     */
    public static byte[] parse(String address) {
        String[] parts = address.split(":");
        byte[] bytes = new byte[parts.length];
        for(int i = 0; i < parts.length; i++) {
            // The cast wraps values above 127, so the part "ff" (255) becomes -1.
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

}
