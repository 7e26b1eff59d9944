package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.terminal.ICommConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parse data for GET_PARAMETER drive commands.
 */
public class DriveGetParamParser extends ADriveParamParser {

    protected boolean _emptyParameterValuesAllowed;

    /** overloaded constructor for redir-parsing. */
    public DriveGetParamParser(final String lDriveParam, final String lSendString,
    final ICommConstants.DriveCommunicationMode lcomMode, final boolean lSecureToggleBit) {
        super(lDriveParam, lSendString, lcomMode, lSecureToggleBit);
        // The regex and prompt depend on the mode and the command, so they are built after the
        // super constructor has stored both.
        this._emptyParameterValuesAllowed = false;
        this.initRegexDriveParam();
        this.makePrompt();
    }

    /**
     * Resets the parser state and the drive parameter value.
     */
    @Override
    protected void reset() {
        super.reset();
        // The value is cleared so a failed parse reports "" rather than a stale value.
        this.setDriveParamValue("");
    }

    /**
     * This method parses data and searches for the command,the prompt and other necessary attributes.
     * Once everything is found, then it is determined what drive parameter is.
     * 
     */
    @Override
    protected boolean parse() {

        int lPassAndFail = 0;
        this.reset();
        if (this.checkIsCommandComplete()) {
            //If error is found, stop parsing.
            if (!this.findError()) {
                String lParam = this.extractParamData();
                if (this.isEmptyParameterValuesAllowed()) {
                    // A threshold of -1 accepts an empty value; the default 0 needs at least one
                    // character.
                    lPassAndFail = -1;
                }
                if (lParam.length() > lPassAndFail) {
                    this.setDriveParamValue(lParam);
                    this._valid = true;
                }
              }
        }
       return this._valid;
    }

    /**
     * Method that extracts the parameter value from the received data.
     * 
     * @return String containing parameter value to be examined
     */
    protected String extractParamData() {
        String lParam = "";
        if ((this.getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO)
                && !this.isSecurePrimoMode()) {
            String lToParse;
            Pattern lPattern = Pattern.compile(this._regexDriveParam, Pattern.MULTILINE);
            Matcher lMatcher = lPattern.matcher(_data);
            if (lMatcher.find(this._indexSendString)) {
                lToParse = this.adjustLineEndings(_data.substring(lMatcher.start(), lMatcher.end()));
                // Drops everything up to the first line end, the parameter name line, and keeps
                // the following line.
                lParam = lToParse.substring(lToParse.indexOf("\r") + 1);
                lParam = lParam.replace("\r", "");
            }
        } else {
            // Other modes take the text between the echoed command and the prompt;
            // checkIsCommandComplete set both indexes.
            String lToParse = _data.substring((this._indexSendString + _sendString.length()), this._indexPrompt);
            if (lToParse.length() > 0) {
                if ((this.getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO)
                        && this.isSecurePrimoMode()) {
                    // skip the leading line holding the prompt and the drive parameter
                    String lPattern = "^\\d+\\.\\d+[:>ACIMSVWX]\\s" + "(?i)"
                            + this.getRegexVersionOfDriveParam()
                            + "(?-i)" + "[\\r\\n]+";
                    Pattern lPtn = Pattern.compile(lPattern, Pattern.MULTILINE);
                    Matcher lMtcr = lPtn.matcher(lToParse);
                    if (lMtcr.find()) {
                        lToParse = lToParse.substring(lMtcr.end());
                    }
                }
                // Line endings become single \r, so the trimming below only strips \r.
                lToParse = this.adjustLineEndings(lToParse);
                // delete '\r' from beginning of String
                StringBuilder lResult = new StringBuilder(lToParse);
                while (lResult.indexOf("\r") == 0) {
                    lResult.deleteCharAt(0);
                }
                // delete '\r' from end of String
                while ((lResult.length() > 0) && (lResult.lastIndexOf("\r") == (lResult.length() - 1))) {
                    lResult.deleteCharAt(lResult.length() - 1);
                }
                lParam = lResult.toString();
            }
        }
        return lParam;
    }

    /** Create regex String from command. */
    @Override
    protected void initRegexDriveParam() {
        this._regexDriveParam = "(?i)";
        this._regexDriveParam += this.getRegexVersionOfDriveParam();
        // Matches the parameter name, a line break, one value line and its line end.
        this._regexDriveParam += "[\\r\\n]+.+[\\r\\n]+";
    }

    /**
     * Returns whether the drive is allowed to return empty parameter values.
     * @return boolean: true - if empty parameter values are allowed
     */
    public boolean isEmptyParameterValuesAllowed() {
        return this._emptyParameterValuesAllowed;
    }

    /**
     * Sets whether empty parameter values for the drive parameter are allowed.
     * @param bEmptyParameterValuesAllowed boolean: true - if empty parameter values are allowed
     */
    public void setEmptyParameterValuesAllowed(final boolean bEmptyParameterValuesAllowed) {
        this._emptyParameterValuesAllowed = bEmptyParameterValuesAllowed;
    }

}
