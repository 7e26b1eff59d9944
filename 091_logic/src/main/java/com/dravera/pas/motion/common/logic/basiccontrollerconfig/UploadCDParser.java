/*
 * Reads the text returned for the CD command and writes its values into the configuration passed
 * to the constructor. parseData first removes every tab and colon, so each field reads as its tag
 * followed by its value. The section parsers then look up tags in the stored data and set
 * Ethernet, fieldbus, general, CAN bus and project fields. Text options are stored as their
 * position in a fixed option array, or -1 when none matches, and numeric fields are cut down to
 * their digits. parseProjectInfo edits the stored data, so it must run last.
 */
package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;

public class UploadCDParser extends AUploadParser {
	
	/**
	 * Holds the stripped response for the section parsers; parseProjectInfo later removes two
	 * labels from it.
	 */
	private String data = "";
	
	public UploadCDParser(BasicControllerConfiguration config) {
		super(config);		
	}
	
	@Override
	public void parseData(String fieldbusInfo) {
		data = stripTabsAndColons(fieldbusInfo);
		if(!data.isEmpty()) {			
			parseEthernet();
			parseFieldbus();
			parseGeneralSettings();
			parseCanBus();
			parseProjectInfo();
		}
	}

	@Override
	public boolean isValidResponse() {
		return false;
	}

	@Override
	public String getCommand() {
		return "CD\r\n";
	}

	@Override
	public String getCommandWithParamaters() {
		return null;
	}

	@Override
	public String[] getParameters() {
		return null;
	}
	
	private boolean containsEither(String property, String option) {
		// Either string containing the other counts, so an empty property always matches. A
		// missing "Display primo error message" field therefore gives a false offset flag.
		if(property.contains(option) || option.contains(property)) {
			return true;
		}		
		return false;
	}
	
	private int indexOfOption(String property, String[] options) {
		return indexOfOptionMatch(property, options, false);
	}
	
	private int indexOfOptionMatch(String property, String[] options, boolean isExactMatching) {
		// index stays -1 unless a match is found, and an empty property returns -1 without
		// checking. Non-exact mode tests whether the property contains the option, and the first
		// option in array order wins, e.g. "Hardware handshake" against {"Xon/Xoff", "Hardware"}
		// gives 1.
		int i = -1;
		int index = -1;
		if(!property.equals("")) {
			for(String option : options) {
				i++;
				boolean match = isExactMatching ? property.equalsIgnoreCase(option) : property.contains(option);
				if(match) {
					index = i;
					break;
				}
			}
		}
		return index;
	}
	
	private String firstMatchingOption(String property, String[] options) {
		// Picks the option that starts earliest in property, not the first in array order. Ties
		// keep the earlier array entry because the comparison is strict, and no match returns "".
		int index = Integer.MAX_VALUE;
		String result = "";
		for(String opt : options) {
			if(property.indexOf(opt) < index) {
				if(property.contains(opt)) {
					index = property.indexOf(opt);
					result = opt;
				}
			}
		}
		return result;
	}
	
	private int parseIntSafe(String value) {
		// Any parse failure yields 0. This covers the empty string safeChar returns for a value
		// without digits, and a number too large for int.
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return 0;
		}
	}
	
	private String stripTabsAndColons(String param) {
		return param.replaceAll("\t", "").replaceAll(":", "");
	}
	
	/**
	 * Returns the trimmed text from just after the tag up to the next CRLF, or "" if the tag is
	 * empty or missing. A tag with no CRLF after it reads up to the end of the data.
	 */
	private String getFieldValue(String expected) {
		int start = 0;
		int end = 0; 
		int expectedLength = 0;
		String result = "";
		
		start = data.indexOf(expected);
		if(start == -1 || expected.isEmpty()) {
			return result;
		}
		
		// The tag's first occurrence is used, so a tag that also appears inside an earlier label
		// returns that label's value.
		end = data.indexOf("\r\n", start);
		if(end == -1) {
			end = data.length();
		}
		expectedLength = expected.length();
				
		// Example: "Startup delay\t: 10 s\r\n" is stripped to "Startup delay 10 s\r\n", and the
		// tag "Startup delay" yields "10 s".
		result = data.substring(start + expectedLength, end).trim();		
		return result;
	}
	
	private String getFirstPresentValue(String[] possibleTags) {
		String expectedState = "";
		for(String ex : possibleTags) {
			// Tags are tried in array order and the first present one is read. If none is present,
			// "" is passed on, which returns "".
			if(data.contains(ex)) {
				expectedState = ex;
				break;
			}
		}
		return getFieldValue(expectedState);
	}
	
	private void parseEthernet() {
		String ip = getFieldValue("Actual IP address");
        String gateway = getFieldValue("Actual Gateway");
        String mask = getFieldValue("Actual Netmask");
        
        // *** Update the configuration object ***
        _config.getEthernet().setIpAddress(ip);
        _config.getEthernet().setDefaultGateway(gateway);
        _config.getEthernet().setSubNetMask(mask);
    }
	
	private void parseFieldbus() {
		String address = getFieldValue("Fieldbus Address");
		String length = safeChar(getFieldValue("Fieldbus In/Out length"));
		String offset = getFieldValue("Fieldbus In/Out offset");
		
		_config.getFieldbus().setAddress(address);
		_config.getFieldbus().setIoLength(length);
		_config.getFieldbus().setOffset(offset);
	}
	
	private void parseGeneralSettings() {
		String[] operateMode = new String[] { "STANDALONE", "NODE", "HOST+NODE" };
		String[] rs232 = new String[] { "Xon/Xoff", "Hardware" };
		String[] rs422Config = new String[] { "point to point", "Multidrop" };
		String[] displayMode = new String[] { "channel state", "only run" };
		String[] rs422Usage = new String[] { "Modbus", "PLC (Suetron 3S serial)" };
		
		// Operate mode needs an exact, case-insensitive match, because a contains test would find
		// "NODE" in "HOST+NODE" and return 1.
		int operateModeIndex = indexOfOptionMatch(getFieldValue("Operate Mode"), operateMode, true);
		int rs232Index = indexOfOption(getFieldValue("RS-232"), rs232);
		int rs422index = indexOfOption(getFieldValue("RS-422"), rs422Config);
		// Example: "10 s" becomes "10" through safeChar and then 10; a value without digits
		// becomes 0.
		int startupDelay = parseIntSafe(safeChar(getFieldValue("Startup delay")));
		int displayModeIndex = indexOfOption(getFieldValue("Display mode"), displayMode);
		int rs422UsageIndex = indexOfOption(getFieldValue("RS422"), rs422Usage);
		boolean displayPrimoErrorMessageOffset = !containsEither(getFieldValue("Display primo error message"), "no offset");
		
		_config.getGeneralSettings().setOperationMode(operateModeIndex); // index of mode
		_config.getGeneralSettings().setRs232Handshake(rs232Index);
		_config.getGeneralSettings().setRs422configuration(rs422index);
		_config.getGeneralSettings().setStartupDelay(startupDelay);
		_config.getGeneralSettings().setDisplayMode(displayModeIndex);
		_config.getGeneralSettings().setRs422Usage(rs422UsageIndex);
		_config.getGeneralSettings().setErrorMessageOffset(displayPrimoErrorMessageOffset);
	}
	
	private void parseCanBus() {
		String[] possibleCan1BaudrateTags = new String[] { "CAN baudrate", "CAN1 baudrate" };
        String[] possibleCan1CycleTimeTags = new String[] { "CAN Cycle time", "CAN1 Cycle time" };
        String[] possibleCan1ModeTags = new String[] { "CAN-mode", "CAN1" };
        String[] possibleCan2BaudrateTags = new String[] { "additional", "CAN2 baudrate" };
        String[] possibleCan2CycleTimeTags = new String[] { "optional CAN2", "CAN cycle time CAN2", "CAN2 cycle time" };
        String[] can1ModeValues = new String[] { "Master", "Slave" };
        // Rates are padded with spaces so a shorter rate does not match inside a longer one: " 50
        // " is not found in " 500 ", nor " 100 " in " 1000 ".
        String[] possibleBaudrates = new String[] { " equal ", " 20 ", " 50 ", " 100 ", " 125 ", " 250 ", " 500 ", " 800 ", " 1000 " };
        String[] possibleCycletimes = new String[] { "automatic", "1", "2", "4", "8" };

        // Values:
        String canAddress = getFieldValue("CAN node address");
        // CAN1 baud rate and cycle time are stored as digit strings, while the CAN2 to CAN4 values
        // are stored as option indices below.
        String can1Baudrate = safeChar(getFirstPresentValue(possibleCan1BaudrateTags));
        String can1Cycletime = safeChar(getFirstPresentValue(possibleCan1CycleTimeTags));
        // Cuts the mode text down to "Master" or "Slave", whichever appears first. If neither
        // appears the result is "", which gives index -1 below.
        String can1Mode = firstMatchingOption(getFirstPresentValue(possibleCan1ModeTags), can1ModeValues);
        String can2Baudrate = getFirstPresentValue(possibleCan2BaudrateTags);
        String can2Cycletime = getFirstPresentValue(possibleCan2CycleTimeTags);
        String can3Cycletime = getFieldValue("CAN cycle time optional CAN-card CAN3");
        String can4Cycletime = getFieldValue("CAN cycle time optional CAN-card CAN4");

        // Default values:
        int can1ModeIndex = indexOfOption(can1Mode, can1ModeValues);
        int can2BaudrateIndex = indexOfOption(can2Baudrate, possibleBaudrates);
        int can2CycleTimeIndex = indexOfOption(can2Cycletime, possibleCycletimes);
        int can3CycleTimeIndex = indexOfOption(can3Cycletime, possibleCycletimes);
        int can4CycleTimeIndex = indexOfOption(can4Cycletime, possibleCycletimes);

        // *** Update the configuration object ***
        _config.getCanBus().setCanAddress(canAddress);
        _config.getCanBus().setCan1Baudrate(can1Baudrate);
        _config.getCanBus().setCan1CycleTime(can1Cycletime);
        _config.getCanBus().setCan1Mode(can1ModeIndex);
        _config.getCanBus().setAdditionalCANportBaudrate(can2BaudrateIndex);
        _config.getCanBus().setCan2CycleTime(can2CycleTimeIndex);
        _config.getCanBus().setCan3CycleTime(can3CycleTimeIndex);
        _config.getCanBus().setCan4CycleTime(can4CycleTimeIndex);
	}
	
	private void parseProjectInfo() {
		String tagRound = "Date of Project";
        String tagPLC = "Project Info PLC";
        String tagProjName = "Project";
        String tagProjAuth = "Author";
        String tagProjTitle = "Title";
        String tagProjVersion = "Version";

        // First, remove the tags that also contain "Project":
        data = data.replace(tagRound, "");
        data = data.replace(tagPLC, "");

        // *** Update the configuration object ***
        _config.getData().setProjectName(getFieldValue(tagProjName));
        _config.getData().setProjectAuthor(getFieldValue(tagProjAuth));
        _config.getData().setProjectTitle(getFieldValue(tagProjTitle));
        _config.getData().setProjectVersion(getFieldValue(tagProjVersion));
	}
	
	/**
	 * Keeps only the digits 0-9 in their original order, e.g. "1,000 ms" gives "1000"; text
	 * without digits gives "".
	 */
	public String safeChar(String str)
    {
        char[] allowedChars = "0123456789".toCharArray();
        char[] parsedChars = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char parsedChar : parsedChars)
        {
            for (char allowedChar : allowedChars)
            {
                if (parsedChar == allowedChar)
                {
                    sb.append(allowedChar);
                }
            }
        }
        return sb.toString();
    }
}
