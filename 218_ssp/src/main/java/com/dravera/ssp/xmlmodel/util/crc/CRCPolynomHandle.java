/*
 * Names the two CRC variants a CRCTable can be built for.
 */
package com.dravera.ssp.xmlmodel.util.crc;

public enum CRCPolynomHandle {
    Ethernet,
    Safetynet
}
