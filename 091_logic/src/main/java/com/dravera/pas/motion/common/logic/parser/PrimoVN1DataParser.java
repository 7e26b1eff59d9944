package com.dravera.pas.motion.common.logic.parser;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Anwendung:<br>
 * <code>{@link #setData(String)} <br>
 * {@link #getCPUSpeed()}</code>
 * 
 * 
 */
public class PrimoVN1DataParser extends AParser {

	// members
	private String cpuSpeed = "";
	
	//indicator where within the string we find the cpu speed
	private static final String hwTypePrefix = "HW-Type:";
	
	private static final String mhzSuffix = "MHz";
	
	private static final String ghzSuffix = "GHz";
	
	private Pattern speedPattern;

	public PrimoVN1DataParser() {
		super();
		// Captures a whitespace-delimited token ending in "Hz", e.g. "180.0MHz".
		speedPattern = Pattern.compile(".+\\s([\\w.]+Hz)\\s+.+");
	}
	
	@Override
	protected void reset() {
		cpuSpeed = "";
	}

	@Override
	protected boolean parse() {

		try (Scanner s = new Scanner(_data)) {

			String line = "";

			while (s.hasNextLine()) {

				String readLine = s.nextLine();

				// Only the first line starting with "HW-Type:" is used; with none, the empty line
				// fails the match and false is returned.
				if (readLine.startsWith(hwTypePrefix)) {
					line = readLine;
					break;
				}

			}

			// String line = "HW-Type:PMC primo LE70CNx AT91RM9200 Q 180.0MHz KENSINGTON1 8MB
			// Flash 13MB RAM KEA 1";

			Matcher matcher = speedPattern.matcher(line);

			if (matcher.matches()) {

				cpuSpeed = matcher.group(1);

				if (cpuSpeed.contains(mhzSuffix)) {
					// parseDouble accepts decimals like "180.0" as well as whole MHz values.
					double freq = Double.parseDouble(cpuSpeed.substring(0, cpuSpeed.indexOf(mhzSuffix)));

					// MHz values of 1000 and above are shown in GHz, e.g. 1200MHz gives
					// "1.2GHz".
					if (freq >= 1000) {
						cpuSpeed = freq / 1000.0 + ghzSuffix;
					}
				}

				return true;


			} else {
				return false;
			}
		}

	}

	/**
	 * To get the cpu speed.<br>
	 * <code>{@link #setData(String)} <br>
	 * </code>
	 * 
	 * @return the speed
	 */
	public String getCPUSpeed() {
		return cpuSpeed;
	}

}
