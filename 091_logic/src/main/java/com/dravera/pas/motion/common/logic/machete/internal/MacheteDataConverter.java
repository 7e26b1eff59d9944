/*
 * Converts device settings between three forms: the string-based MacheteData, the array-based
 * MacheteInternalData, and the fixed byte layout of a packet. Sending goes fromExternal and then
 * createMacheteBytes into a buffer whose header is already written. Receiving goes fromPacket and
 * then fromInternal. The offsets below fix where each field sits in that layout.
 */
package com.dravera.pas.motion.common.logic.machete.internal;

import com.dravera.pas.motion.common.logic.machete.MacheteData;

/**
 * Machete data converter. Converts between MacheteInternalData and the
 * external used MacheteData instances.
 */
public class MacheteDataConverter {
    /**
     * The name is cut to this many bytes when written, which is exactly the span from NAME_OFFSET
     * to STATUS_OFFSET.
     */
    private static final int NAME_LENGTH = 10;
    /**
     * Each field ends where the next begins, so ip is 4–7, subnet 8–11, gateway 12–15, product ID
     * 16–21, serial 22–27, name 28–37 and status 38; bytes 0–3 are the header written by the
     * sender.
     */
    private static final int OFFSET_START = 0;
    private static final int STATUS_OFFSET = 38;
    private static final int NAME_OFFSET = 28;
    private static final int SERIAL_OFFSET = 22;
    private static final int PRODUCT_ID_OFFSET = 16;
    private static final int GATEWAY_OFFSET = 12;
    private static final int SUBNET_OFFSET = 8;
    private static final int IP_OFFSET = 4;

    /**
     * Create the external used MacheteData based upon the internal
     * implementation.
     * 
     * @param intData
     *            The internal data.
     * @return The external data.
     */
    public MacheteData fromInternal(MacheteInternalData intData) {
        MacheteData data = new MacheteData();

        String address = "";
        for (int i = 0; i < intData.getIp().length; i++) {
            address += intData.getIp()[i] + ".";
        }
        data.setIp(address.substring(0, address.length() - 1));

        address = "";
        for (int i = 0; i < intData.getSubnet().length; i++) {
            address += intData.getSubnet()[i] + ".";
        }
        data.setSubnet(address.substring(0, address.length() - 1));

        address = "";
        for (int i = 0; i < intData.getDefaultGateway().length; i++) {
            address += intData.getDefaultGateway()[i] + ".";
        }
        data.setDefaultGateway(address.substring(0, address.length() - 1));

        // All bytes of each array become characters, so a short name keeps its trailing zero
        // bytes; String.trim in MacheteData.compareTo strips them again, because they are below
        // the space character.
        data.setSerialNumber(new String(intData.getSerialNumber()));
        data.setProductID(new String(intData.getProductID()));
        data.setName(new String(intData.getName()));

        data.setStatus(intData.getStatus());
        return data;
    }

    /**
     * Create the internal used MacheteData based upon the external
     * implementation.
     * 
     * @param data
     *            External data instance to convert.
     * @return The internal data instance.
     * @see MacheteInternalData
     */
    public MacheteInternalData fromExternal(MacheteData data) {
        MacheteInternalData intData = new MacheteInternalData();

        // Each address string must have at least four dot-separated numeric parts; see
        // parseAddress.
        intData.setIp(this.parseAddress(data.getIp()));

        intData.setSubnet(this.parseAddress(data.getSubnet()));
        intData.setDefaultGateway(this
                .parseAddress(data.getDefaultGateway()));
        // These arrays replace the fixed-size defaults with whatever length the string encodes to.
        // createMacheteBytes later reads six bytes each from product ID and serial, so those
        // strings must encode to at least six bytes.
        intData.setSerialNumber(data.getSerialNumber().getBytes());
        intData.setProductID(data.getProductID().getBytes());
        intData.setName(data.getName().getBytes());
        intData.setStatus(data.getStatus());

        return intData;
    }

    /**
     * Create internal data instance out of the return packet.
     * @param data the data buffer
     * @return new MacheteInternalData instance
     * @see MacheteInternalData
     * @see IConstants
     */
    public MacheteInternalData fromPacket(int[] data) {
        // This fills the preallocated arrays of a new instance, so data must hold at least 39
        // entries. The receiver supplies values already mapped into 0–255.
        MacheteInternalData intData = new MacheteInternalData();

        for (int i = IP_OFFSET; i < SUBNET_OFFSET; i++) {
            intData.getIp()[i - IP_OFFSET] = data[i];
        }
        for (int i = SUBNET_OFFSET; i < GATEWAY_OFFSET; i++) {
            intData.getSubnet()[i - SUBNET_OFFSET] = data[i];
        }
        for (int i = GATEWAY_OFFSET; i < PRODUCT_ID_OFFSET; i++) {
            intData.getDefaultGateway()[i - GATEWAY_OFFSET] = data[i];
        }
        for (int i = PRODUCT_ID_OFFSET; i < SERIAL_OFFSET; i++) {
            // Casting back to byte keeps the low 8 bits, so 200 is stored as -56 with the same bit
            // pattern.
            intData.getProductID()[i - PRODUCT_ID_OFFSET] = (byte) data[i];
        }
        for (int i = SERIAL_OFFSET; i < NAME_OFFSET; i++) {
            intData.getSerialNumber()[i - SERIAL_OFFSET] = (byte) data[i];
        }
        for (int i = NAME_OFFSET; i < STATUS_OFFSET; i++) {
            intData.getName()[i - NAME_OFFSET] = (byte) data[i];
        }
        intData.setStatus((byte) data[STATUS_OFFSET]);
        return intData;
    }

    /**
     * Create machete buffer equivalent to the internal data.
     * @param buffer the buffer to write into
     * @param intData the internal data
     * @see MacheteInternalData
     * @see IConstants
     */
    public void createMacheteBytes(byte[] buffer, MacheteInternalData intData) {

        // The int-to-byte cast keeps only the low 8 bits, so an octet of 200 goes out as the byte
        // 0xC8.
        for (int i = IP_OFFSET; i < SUBNET_OFFSET; i++) {
            buffer[i] = (byte) intData.getIp()[i - IP_OFFSET];
        }
        for (int i = SUBNET_OFFSET; i < GATEWAY_OFFSET; i++) {
            buffer[i] = (byte) intData.getSubnet()[i - SUBNET_OFFSET];
        }
        for (int i = GATEWAY_OFFSET; i < PRODUCT_ID_OFFSET; i++) {
            buffer[i] = (byte) intData.getDefaultGateway()[i - GATEWAY_OFFSET];

        }
        // Product ID and serial are copied without a length check, so each array needs at least
        // six bytes.
        for (int i = PRODUCT_ID_OFFSET; i < SERIAL_OFFSET; i++) {
            buffer[i] = intData.getProductID()[i - PRODUCT_ID_OFFSET];
        }
        for (int i = SERIAL_OFFSET; i < NAME_OFFSET; i++) {
            buffer[i] = intData.getSerialNumber()[i - SERIAL_OFFSET];
        }
        // Only the first ten bytes of a longer name are written. A shorter name leaves the rest of
        // its field as the caller left it, which is zero after clearBuffer.
        int length = intData.getName().length;
        if (length > MacheteDataConverter.NAME_LENGTH) {
            length = MacheteDataConverter.NAME_LENGTH;
        }
        for (int i = NAME_OFFSET; i < NAME_OFFSET + length; i++) {
            buffer[i] = intData.getName()[i - NAME_OFFSET];
        }
        // Bytes 39 and 40 are zeroed, leaving index 41 free for the checksum that send computes
        // afterwards.
        buffer[STATUS_OFFSET] = intData.getStatus();
        buffer[STATUS_OFFSET + 1] = 0;
        buffer[STATUS_OFFSET + 2] = 0;
    }

    private int[] parseAddress(String string) {
        String[] elems = string.split("\\.");
        int[] addr = new int[4];
        addr[0] = new Integer(elems[0]);
        addr[1] = new Integer(elems[1]);
        addr[2] = new Integer(elems[2]);
        addr[3] = new Integer(elems[3]);
        return addr;
    }
}
