package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;

/**
 * Command parser for uploading SK parameter from the device
 */
public class UploadSKParser extends AUploadParser {

    private static final String MOTION_PREFIX = "motion:";
    private static final String SOFTSPS_PREFIX = "softsps:";
    private static final String SOFTPLC_PREFIX = "softplc:";
    private static final String CNC_PREFIX = "cnc functions:";
    /**
     * Captured at construction, so the config must already hold the language ID read by LG.
     */
    private int langId = 0;

    /**
     * Constructor of this parser.
     *
     * @param config configuration
     */
    public UploadSKParser(BasicControllerConfiguration config) {
        super(config);
        langId = config.getLangID();
    }

    @Override
    public void parseData(String responseString) {
        _config.getSoftkeys().setMotionKey(extractValue(MOTION_PREFIX, responseString));
        _config.getSoftkeys().setSoftPLCKey(extractValue(prefixForLanguage(langId), responseString));
        _config.getSoftkeys().setCncKey(extractValue(CNC_PREFIX, responseString));
    }

    /**
     * Matching is case-insensitive, and the returned key is lower-cased and trimmed. Without the
     * prefix the result is "". If the prefix is found but no CRLF follows it, the key runs to the
     * end of the response.
     */
    private String extractValue(String prefix, String responseString) {
        String lowerCaseString = responseString.toLowerCase();
        String key = "";
        if (lowerCaseString.contains(prefix)) {
            int counterStart = lowerCaseString.indexOf(prefix);
            int offset = counterStart + prefix.length();
            int index = lowerCaseString.indexOf("\r\n", offset);
            if (index == -1) {
                index = lowerCaseString.length();
            }
            key = lowerCaseString.substring(offset, index).trim();
        }
        return key;
    }

    @Override
    public boolean isValidResponse() {
        return true;
    }

    @Override
    public String getCommand() {
        return "SK\r";
    }

    @Override
    public String getCommandWithParamaters() {
        return "SK\r";
    }

    @Override
    public String[] getParameters() {
        return null;
    }

    /**
     * Language IDs 1 to 3 use "softplc:", any other ID uses "softsps:". The switch reads the
     * langId field, not the parameter.
     */
    private String prefixForLanguage(int language) {
        String prefix = "";
        switch (langId) {
            case 1:
                prefix = SOFTPLC_PREFIX;
                break;
            case 2:
                prefix = SOFTPLC_PREFIX;
                break;
            case 3:
                prefix = SOFTPLC_PREFIX;
                break;
            default:
                prefix = SOFTSPS_PREFIX;
                break;
        }
        return prefix;
    }
}
