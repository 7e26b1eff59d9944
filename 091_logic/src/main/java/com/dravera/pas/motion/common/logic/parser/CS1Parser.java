package com.dravera.pas.motion.common.logic.parser;

/**
 * Class for parsing the cs1 command line.
 */
public class CS1Parser extends AParser {

    /**
     * The serial number of the plugged in safety card.
     */
    private String safetyCardSerial;
    /**
     * The order number of the plugged in safety card.
     */
    private String safetyCardOrderNumber;

    /**
     * Index is not found in a String.
     */
    private final int notFoundIndex = -1;

    @Override
    protected void reset() {
        // Leaves stale data untouched; parse() itself does not call reset(), so values from an
        // earlier parse remain when a later parse fails.
        safetyCardSerial = null;
        safetyCardOrderNumber = null;
    }

    @Override
    protected boolean parse() {
        boolean result = false;

        if (_data.length() > 0) {

            // check if card was found
            String cardFound = "Safety Card(s) detected";
            // Without this marker text the parse fails even if the rest of the line is present.
            if (_data.contains(cardFound)) {

                // extract card info
                String deviceIDToken = "found:";
                int index = _data.indexOf(deviceIDToken);

                if (index > -1) {

                    // cut of prefix
                    final String tmp = _data.substring(index).trim();

                    // extract serial and order nr
                    index = tmp.indexOf(" ");
                    // The token after "found:" is the order number, the next one the serial, e.g.
                    // "found: 123 456 x" gives order "123" and serial "456".
                    if (index > -1) {
                        // cut of separator
                        final String remaining = tmp.substring(index).trim();

                        // extract order number
                        safetyCardOrderNumber = extractOrderNumber(remaining);

                        // extract serial number
                        safetyCardSerial = extractSerial(remaining);

                        if ((safetyCardSerial != null)
                                && (safetyCardOrderNumber != null)) {
                            // parsing successful
                            result = true;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Method to extract the serial from the rest of the String
     *
     * @param cs1Data
     *            The String which remains, after the order number.
     * @return The serial as a string.
     */
    private String extractSerial(final String cs1Data) {

        String serial = null;

        int index = cs1Data.indexOf(" ");
        // The order number token is skipped here, so a serial needs a further space after it; a
        // trailing serial with nothing after it yields null.
        if (index > -1) {
            // Cut of the safety card order number part.
            String cs1DataTmp = cs1Data.substring(index).trim();
            // Search for space after serial.
            index = cs1DataTmp.indexOf(" ");
            if (index > -1) {
                // extract serial
                serial = cs1DataTmp.substring(0, index).trim();
            }
        }

        return serial;
    }

    /**
     * Method to extract the order number from the rest, after the deviceID.
     *
     * @param cs1Data
     *            The String which remains, after the deviceID.
     * @return A string, null if no separating space is found.
     */
    private String extractOrderNumber(final String cs1Data) {

        String orderNumber = null;

        int index = cs1Data.indexOf(" ");
        // Also needs a space after the order number; a lone token yields null.
        if (index > -1) {
            // extract order number
            orderNumber = cs1Data.substring(0, index).trim();
        }

        return orderNumber;
    }

    /**
     * Gets the serial number of the safety card.
     *
     * @return The serial number.
     */
    public String getSafetyCardSerial() {
        return safetyCardSerial;
    }

    /**
     * Gets the order number of the safety card.
     *
     * @return The order number.
     */
    public String getSafetyCardOrderNumber() {
        return safetyCardOrderNumber;
    }

}
