package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.IMotionDeviceConsts;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ADriveParamParser extends AParser {

    /**
     *  lineSeparator.
     */
    private final String lineSeparator = System.getProperty("line.separator");

    protected String _sendString; // to be passed in by constructor, used to hold the last send command string
    protected String _prompt;

    private ICommConstants.DriveCommunicationMode communicationMode;
    private boolean securePrimoMode;

    protected IMotionDeviceConsts.DriveCommandErrorType _driveCommandErrorType;

    /**
     * Line of the received data containing the drive error message.
     */
    protected String _errorLine;

    private String driveParamValue;

    protected String _regexDriveParam;

    protected int _indexSendString;
    protected int _indexPrompt;
    protected int _indexErrorSymbol;

    /**
     * Parameterized constructor to store drive param and send string if needed.
     *
     * @param paramName
     *            String
     * @param sendString
     *            String
     * @param communicationMode
     *            DriveCommunicationMode
     * @param securePrimoMode
     *            boolean
     */
    public ADriveParamParser(final String paramName, final String sendString,
            final ICommConstants.DriveCommunicationMode communicationMode, final boolean securePrimoMode) {

        setDriveCommunicationMode(communicationMode);
        setSecurePrimoMode(securePrimoMode);
        storeCommand(paramName);
        setSendString(sendString);

    }

    /**
     * Method that returns true if a drive parameter command error had been
     * detected.
     *
     * @return boolean - true for error found, false otherwise.
     */
    public boolean isCmdErr() {
        if (_driveCommandErrorType != IMotionDeviceConsts.DriveCommandErrorType.NONE) {
            return true;
        }

        return false;
    }

    /**
     * @return the driveCommandErrorType
     */
    public IMotionDeviceConsts.DriveCommandErrorType getDriveCommandErrorType() {
        return _driveCommandErrorType;
    }

    private void setSendString(final String sendString) {
        _sendString = sendString;

        if (getDriveCommunicationMode().equals(ICommConstants.DriveCommunicationMode.MODE_DIRECT_DRIVE)) {
            _sendString = _sendString.toUpperCase();
        }

    }

    private void storeCommand(final String command) {
        _command = command;

        if (getDriveCommunicationMode().equals(ICommConstants.DriveCommunicationMode.MODE_DIRECT_DRIVE)) {
            _command = _command.toUpperCase();
        }

    }

    private void setSecurePrimoMode(final boolean primoMode) {

        if (communicationMode == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO) {
            securePrimoMode = primoMode;
        } else {
            securePrimoMode = false;
        }
    }

    private void setDriveCommunicationMode(final ICommConstants.DriveCommunicationMode communicationMode) {
        this.communicationMode = communicationMode;

        if (this.communicationMode != ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO) {
            setSecurePrimoMode(false); // reset PrimoMode
        }

    }

    /**
     * Method to return an error line.
     *
     * @return String
     */
    public String getErrorLine() {
        return _errorLine;
    }

    @Override
    protected void reset() {
        _valid = false;

        _driveCommandErrorType = IMotionDeviceConsts.DriveCommandErrorType.NONE;

        _indexSendString = -1;
        _indexPrompt = -1;
        _indexErrorSymbol = -1;

        _errorLine = "";
    }

    protected void makePrompt() {
        switch (communicationMode) {
            case MODE_REDIR_PRIMO:
                if (securePrimoMode) {
                    _prompt = Pattern.quote("<done>");
                } else {

                    _prompt = "^\\d+\\.\\d+[:>ACIMSVWX]\\s" + _regexDriveParam;
                }
                break;
            default:
                _prompt = Pattern.quote("-->");
        }
    }

    protected boolean extractErrorLine(final String stringToSearch, final int indexErrorSymbol) {
        boolean lineExtracted = false;
        int index = indexErrorSymbol;
        int mark = -1;
        int indexCRorLFAfter = -1;

        // To find the previous LF or CR char
        while (index > 0) {
            index--;

            String charAtIndex = stringToSearch.substring(index, index + 1);
            if (charAtIndex.equals("\n")) {
                mark = index + 1;
                break;
            }
            if (charAtIndex.equals("\r")) {
                mark = index + 1;
                break;
            }
        }
        // To use start of line if there is no CR or LF char
        if (mark == -1) {
            mark = 0;
        }

        index = indexErrorSymbol;
        // To find the next LF or CR char
        while (index < stringToSearch.length()) {
            String charAtIndex = stringToSearch.substring(index, index + 1);
            if (charAtIndex.equals("\n")) {
                indexCRorLFAfter = index;
                break;
            }
            if (charAtIndex.equals("\r")) {
                indexCRorLFAfter = index;
                break;
            }
            index++;
        }
        if (indexCRorLFAfter != -1) {
            _errorLine = stringToSearch.substring(mark, indexCRorLFAfter);
            lineExtracted = true;
        }
        return lineExtracted;
    }

    protected boolean checkIsCommandComplete() {
        boolean isComplete = false;
        String keywordToLookFor = _sendString;
        _indexSendString = _data.indexOf(keywordToLookFor);
        if (_indexSendString > -1) {
            int indexStart = _indexSendString + _sendString.length();
            Pattern pattern = Pattern.compile(_prompt, Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(_data);
            if (matcher.find(indexStart)) {
                _indexPrompt = matcher.start();
                if (_indexPrompt > indexStart) {
                    isComplete = true;
                }
            }
        }
        return isComplete;
    }

    private boolean hasParamValue(final int indexLF) {
        String stringToSearch = "";
        String driveParamName;
        String parameter;
        int indexParamValue;
        int indexParamValueBegin;
        int indexParamValueEnd;
        boolean hasParamValue = false;

        stringToSearch = _data.substring(indexLF);
        if (indexLF != -1) {
            driveParamName = _command;
            indexParamValue = stringToSearch.indexOf(driveParamName);
            if (indexParamValue != -1) {
                parameter = stringToSearch.substring(indexParamValue);
                indexParamValueBegin = driveParamName.length() + 1;
                indexParamValueEnd = parameter.indexOf(lineSeparator);
                if ((indexParamValueBegin != -1) && (indexParamValueEnd != -1)
                        && (indexParamValueBegin < parameter.length()) && (indexParamValueEnd < parameter.length())
                        && (indexParamValueBegin < indexParamValueEnd)) {
                    String valueToCheck = parameter.substring(indexParamValueBegin, indexParamValueEnd);
                    hasParamValue = (valueToCheck != null) && !valueToCheck.isEmpty();
                }
            }
        }
        return hasParamValue;
    }

    /**
     * Searches the data after the sent command for an error symbol, extracts
     * the error line and determines the error type.
     *
     * @return true if an error line was found.
     */
    protected boolean findError() {
        if (_indexSendString > -1) {
            _indexErrorSymbol = _data.indexOf("\u0007", _indexSendString);
            if (_indexErrorSymbol > -1) {
                _valid = extractErrorLine(_data, _indexErrorSymbol);
                if (_valid) {
                    _driveCommandErrorType = IMotionDeviceConsts.DriveCommandErrorType.UNKNOWN;
                    if (_errorLine.indexOf("ERR CMD ERR") > -1) {
                        _driveCommandErrorType = IMotionDeviceConsts.DriveCommandErrorType.ERR_CMD_ERR;
                    } else if (_errorLine.indexOf("ERR MAX LIMIT") > -1) {
                        _driveCommandErrorType = IMotionDeviceConsts.DriveCommandErrorType.ERR_MAX_LIMIT;
                    } else if (_errorLine.indexOf("ERR MIN LIMIT") > -1) {
                        _driveCommandErrorType = IMotionDeviceConsts.DriveCommandErrorType.ERR_MIN_LIMIT;
                    }
                }
            }
        }
        return _valid;
    }

    /**
     * Method to be implemented by any class overriding this one; builds the
     * regex used to find the drive parameter.
     */
    protected abstract void initRegexDriveParam();

    protected String getRegexVersionOfDriveParam() {
        return Pattern.quote(_command);
    }

    protected String getRegexVersionOfDriveParamValue() {
        String regexParam = "";
        if (driveParamValue != null) {
            regexParam = Pattern.quote(driveParamValue);
        }
        return regexParam;
    }

    /**
     * Returns the current DriveCommunicationMode of the parser.
     *
     * @return returns the CommunicationMode; @see
     *         com.dravera.pas.motion.common.logic.terminal.ICommConstants;
     */
    public ICommConstants.DriveCommunicationMode getDriveCommunicationMode() {
        return communicationMode;
    }

    public boolean isSecurePrimoMode() {
        return securePrimoMode;
    }

    /**
     * Method that changes all LF to CR, and removes duplicate CR.
     * Example: "\r\n\n\r" --->> "\r"
     *
     * @param s
     *            String to be cleaned
     * @return resulting String
     */
    protected String adjustLineEndings(final String s) {

        String cmdVal = s.replace("\n", "\r");

        while (cmdVal.indexOf("\r\r") > -1) {
            cmdVal = cmdVal.replace("\r\r", "\r");
        }

        return cmdVal;
    }

    public String getDriveParamValue() {
        return driveParamValue;
    }

    protected void setDriveParamValue(final String driveParamValue) {
        this.driveParamValue = driveParamValue;
    }

}
