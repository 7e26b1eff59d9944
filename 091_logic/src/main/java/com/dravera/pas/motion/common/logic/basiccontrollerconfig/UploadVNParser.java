/*
 * Parses the VN reply for the channel count and stores that count as text in the configuration's
 * general settings.
 */
package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings;

/**
 * Command parser for uploading VN parameter from the device
 */
public class UploadVNParser extends AUploadParser {

    private final String CHANNELS_PREFIX = "Channels ";
    private final String SEPARATOR = ",";

    /**
     * Constructor of this parser.
     *
     * @param config configuration
     */
    public UploadVNParser(BasicControllerConfiguration config) {
        super(config);
    }

    @Override
    public void parseData(String responseString) {
        GeneralSettings generalSettings = _config.getGeneralSettings();
        int foundIndex = responseString.indexOf(CHANNELS_PREFIX);
        if (foundIndex != -1) {
            // For example, "Channels 4, ..." yields the text between the end of the prefix and the
            // first comma after it, which is "4". The value is stored untrimmed as a string.
            // Matching is case-sensitive and needs the trailing space in the prefix. If either the
            // prefix or the comma is missing, the settings stay unchanged.
            int commaIndex = responseString.indexOf(SEPARATOR, foundIndex);
            if (commaIndex != -1) {
                generalSettings.setNumberOfChannels(responseString.substring(foundIndex + CHANNELS_PREFIX.length(), commaIndex));
            }

        }
    }

    @Override
    public String getCommand() {
        return "VN";
    }

    @Override
    public String getCommandWithParamaters() {
        return "VN";
    }

    @Override
    public String[] getParameters() {
        return null;
    }

    @Override
    public boolean isValidResponse() {
        // Every response is accepted, and parseData leaves the settings unchanged when the pattern
        // is absent.
        return true;
    }
}
