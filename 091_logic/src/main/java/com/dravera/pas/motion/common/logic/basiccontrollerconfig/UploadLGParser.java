/*
 * Parses the device's LG reply and stores the integer after "LG=" as the configuration's language
 * ID, which UploadSKParser later reads.
 */
package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;

/**
 * Command parser for uploading LG parameter from the device
 */
public class UploadLGParser extends AUploadParser {

    private static final int NOT_FOUND = -1;
    private static final String LG_PREFIX = "LG=";

    /**
     * Constructor of this parser.
     *
     * @param config configuration
     */
    public UploadLGParser(BasicControllerConfiguration config) {
        super(config);
    }

    @Override
    public void parseData(String responseString) {
        // For example, with "LG=2" followed by CRLF the prefix is at 0 and the value runs from
        // index 3 up to the CRLF at 4, giving "2" and langID 2. If the prefix or a following CRLF
        // is missing, the config is unchanged. Spaces or other non-digits make parseInt throw
        // NumberFormatException.
        int foundIndex = responseString.indexOf(LG_PREFIX);
        if (foundIndex != NOT_FOUND) {
            int lineBreakIndex = responseString.indexOf("\r\n", foundIndex);
            if (lineBreakIndex != NOT_FOUND) {
                String value = responseString.substring(foundIndex + LG_PREFIX.length(), lineBreakIndex);
                _config.setLangID(Integer.parseInt(value));
            }
        }
    }

    @Override
    public String getCommand() {
        return "LG";
    }

    @Override
    public String getCommandWithParamaters() {
        return null;
    }

    @Override
    public boolean isValidResponse() {
        // Every response is accepted, and parseData alone decides whether anything is stored.
        return true;
    }

    @Override
    public String[] getParameters() {
        return null;
    }
}
