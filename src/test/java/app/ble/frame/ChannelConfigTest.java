/*
 * Unit tests of ChannelConfig: a create, toBytes and parse round trip, null for bad arguments or
 * bytes, and parsing of the mask's top bit.
 */
package app.ble.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ChannelConfigTest {

    private static final byte[] ADDRESS = {1, 2, 3, 4, 5, 6};

    @Test
    public void bytesParseBackWithChannelsOutsideRangeDropped() {
        // The list is unsorted, repeats 3 and holds -1 and 31; the parsed list comes back sorted,
        // each channel once, with -1 and 31 gone.
        byte[] bytes = ChannelConfig.create(7, ADDRESS, Arrays.asList(30, 3, -1, 31, 0, 3)).toBytes();

        ChannelConfig parsed = ChannelConfig.parse(bytes);
        assertEquals(7, parsed.getVersion());
        assertArrayEquals(ADDRESS, parsed.getAddress());
        assertEquals(Arrays.asList(0, 3, 30), parsed.getChannels());
    }

    @Test
    public void badInputGivesNull() {
        assertNull(ChannelConfig.create(1, new byte[5], Collections.<Integer>emptyList()));
        assertNull(ChannelConfig.create(1, ADDRESS, null));
        assertNull(ChannelConfig.parse(null));
        // header, version and address, but no channel mask
        assertNull(ChannelConfig.parse(new byte[] {1, 0, 0, 0, 1, 1, 2, 3, 4, 5, 6, 0, 0}));
        byte[] wrongHeader = ChannelConfig.create(1, ADDRESS, Arrays.asList(1)).toBytes();
        // Changing only the first byte of otherwise valid output makes parse reject it.
        wrongHeader[0] = 2;
        assertNull(ChannelConfig.parse(wrongHeader));
    }

    @Test
    public void maskWithBit31ParsesToItsChannels() {
        // The mask bytes 0x80 0 0 1 set bit 31 and bit 0, so parse reports channel 31 even though
        // create drops it.
        byte[] bytes = {1, 0, 0, 0, 1, 1, 2, 3, 4, 5, 6, (byte) 0x80, 0, 0, 1};

        assertEquals(Arrays.asList(0, 31), ChannelConfig.parse(bytes).getChannels());
    }
}
