/*
 * Holds a version number, a 6-byte address and a list of channel numbers, and converts them to and
 * from a byte frame. The frame is a marker byte of 1, a big-endian int version, the address, then
 * a 32-bit mask with one bit per channel. Instances come only from create or parse, which both go
 * through the private constructor.
 */
package app.ble.frame;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

public class ChannelConfig {

    private int version;
    private byte[] address;
    private List<Integer> channels;

    private ChannelConfig(int version, byte[] address, List<Integer> channels) {
        this.version = version;

        // The inputs are copied, so later changes to the caller's array or list do not reach this
        // object.
        this.address = address.clone();
        this.channels = new ArrayList<Integer>(channels);
    }

    /**
     * Computes base to the power n by squaring; for power(2, 5), the set bits of 5 multiply in 2
     * and 16, giving 32.
     */
    private static int power(int base, int n) {
        int result = 1;
        while(n != 0) {
            if((n&1)!= 0) {
                result *= base;
            }
            n >>= 1;
            base *= base;
        }
        return result;
    }

    public static ChannelConfig create(int version, byte[] address, List<Integer> channels) {
        // Invalid input gives null rather than an exception.
        if(address == null || address.length != 6 || channels == null) {
            return null;
        }
        return new ChannelConfig(version, address, channels);
    }

    public static ChannelConfig parse(byte[] payload) {
        // 15 bytes is the full frame: marker 1, version 4, address 6, mask 4; any extra bytes are
        // ignored.
        if(payload == null || payload.length < 15) {
            return null;
        }
        ByteBuf buffer = Unpooled.wrappedBuffer(payload);
        if(buffer.readByte() != 1) {
            return null;
        }
        int version = buffer.readInt();
        byte[] address = new byte[6];
        buffer.readBytes(address);
        int channelFlags = buffer.readInt();
        // bit i of the mask marks channel i
        List<Integer> channels = new ArrayList<Integer>();
        int index = 0;
        while(channelFlags != 0) {
            if(channelFlags % 2 != 0) {
                channels.add(index);
            }
            // The unsigned shift lets bit 31 be read and the loop end; a signed shift would keep a
            // negative mask nonzero forever.
            channelFlags >>>= 1;
            index++;
        }
        return new ChannelConfig(version, address, channels);
    }

    public byte[] toBytes() {
        ByteBuf buffer = Unpooled.wrappedBuffer(new byte[27]);
        // The wrapped buffer starts full, so clear moves the writer index back to 0 before
        // writing.
        buffer.clear();
        buffer.writeByte(1);
        buffer.writeInt(version);
        buffer.writeBytes(address);

        int channelFlags = 0;
        for(int channel : channels) {
            // Only channels 0 to 30 are encoded, keeping 2 to that power a positive int; other
            // values are left out of the mask.
            if(channel >= 0 && channel <= 30) {
                channelFlags = channelFlags | power(2, channel);
            }
        }
        buffer.writeInt(channelFlags);
        // array returns the whole 27-byte backing array, and the bytes after the 15 written stay
        // zero.
        return buffer.array();
    }

    public int getVersion() {
        return version;
    }

    public byte[] getAddress() {
        return address;
    }

    public List<Integer> getChannels() {
        return channels;
    }

}
