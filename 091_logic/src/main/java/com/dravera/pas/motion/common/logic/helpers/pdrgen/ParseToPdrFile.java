/*
 * Tool run through main that rewrites a PDR file. It reads the parameter names from the default
 * PDR file and the default values from a command table. It then writes each name with its table
 * default back over the same PDR file. Both inputs are parsed into TreeMaps, so the output lines
 * come out sorted by parameter name. The relative paths are resolved against the working
 * directory.
 */
package com.dravera.pas.motion.common.logic.helpers.pdrgen;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public final class ParseToPdrFile {

	enum EFileType {TAB_DELIM, C_FILE, PDR};

	private static String defaultPdrPath = "res/pdr/Default_PMCprotego_D.pdr";
	private static String cmdTablePath = "cmdtab.c";
	/**
	 * Chooses which parser main applies to the command table.
	 */
	private static EFileType commandFileType = EFileType.C_FILE;
	private static final String pdrHeader = ";PASdrive";

	private static Map<String, String> parseFile(String path, EFileType type) {

		// A missing path, or a path that is not a regular file, yields an empty map. An
		// IOException is logged and leaves whatever was read before it.
		TreeMap<String, String> parameterValues = new TreeMap<>();
		File f = new File(path);
		if (f.exists() && f.isFile()) {
			try (BufferedReader br = new BufferedReader(new FileReader(path))) {
			    String line;
			    while ((line = br.readLine()) != null) {
			    	switch (type) {
					case C_FILE:
						// Only lines holding both "{" and "};" are taken as table rows; the text
						// inside the braces goes to parseDefaultLine.
						if (line.contains("{") && line.contains("};")) {
							String paramLine = line.substring(line.indexOf("{")+1, line.lastIndexOf("}") - 1).trim();
							parseDefaultLine(parameterValues, paramLine);
						}
						break;
					case TAB_DELIM:
						parseTabLine(parameterValues, line);
						break;			
					case PDR:		
						parsePdrLine(parameterValues, line);
						break;
			    	}
			    }
			} catch (IOException e) {
				MotionLogger.logError(e);
			}
			
		}

		return parameterValues;
	}

	private static void parsePdrLine(TreeMap<String, String> parameterValues, String line) {
		// The header line is skipped, so it does not become a key.
		if(line.matches(pdrHeader)) {
			return;
		}
		String[] splitLine = line.split(" ");
		// The first token is the key and the second is the value. A blank line splits to one empty
		// token and is stored as an empty key with an empty value.
		if(splitLine.length >= 2) {
			if (splitLine.length > 3) {
				System.err.println(line);
			}
			StringBuilder valueBuilder = new StringBuilder();
			for (int i = 1; i < splitLine.length; i++) {
				if(i != 1) {
					valueBuilder.append(" ");
				}
				valueBuilder.append(splitLine[i]);
			}
			parameterValues.put(splitLine[0], splitLine[1]);
		} else {
			parameterValues.put(splitLine[0], "");
			System.err.println(line);
		}
	}

	private static void parseDefaultLine(TreeMap<String, String> parameterValues, String line) {
		String[] splitLine = line.split(",");
		// A row needs at least eight comma-separated fields. For "\"ABC\", a, b, c, d, 0, 10, 100"
		// the key is ABC and the value is 10, and the echo shows range [0,100] from fields five
		// and seven.
		if (splitLine.length > 7) {
			parameterValues.put(splitLine[0].replaceAll("\"", "").trim(), splitLine[6].trim());
			System.out.println(splitLine[0].replaceAll("\"", "").trim() + " default:" +splitLine[6].trim() + " range:[" + splitLine[5].trim() + "," + splitLine[7].trim() + "]");
		}
	}
	
	private static void parseTabLine(TreeMap<String, String> parameterDefaults, String line) {
		String[] splitLine = line.split("\t");
		// A row needs at least nine tab-separated fields; the key is field zero and the value is
		// field eight.
		if (splitLine.length > 8) {
			parameterDefaults.put(splitLine[0], splitLine[8]);
		}
	}

	private static void writeFile(String path, String content) {
		// FileWriter truncates the file before writing, so main replaces the whole default PDR
		// file.
		try (FileWriter fw = new FileWriter(path)) {
			fw.write(content);
		} catch (IOException e) {
			MotionLogger.logError(e);
		}
	}

	public static void main(String[] args) {
		
		Map<String, String> pdrValues = parseFile(defaultPdrPath, EFileType.PDR);

		Map<String, String> commandDefaults = parseFile(cmdTablePath, commandFileType);
		
		StringBuilder newFileContentBuilder = new StringBuilder();
		
		boolean emptyLine = true;
		
		newFileContentBuilder.append(pdrHeader + "\r\n");
		
		// The keys come only from the PDR file. The command table supplies just the values, so
		// table entries without a matching PDR key are left out.
		for (String key : pdrValues.keySet()) {
			
			// The flag puts CRLF between entries only, so the file ends without a trailing line
			// break.
			if(!emptyLine) {
				newFileContentBuilder.append("\r\n");
			}
			
			String value = commandDefaults.get(key);
			newFileContentBuilder.append(key);
			newFileContentBuilder.append(" ");
			newFileContentBuilder.append(value);
			
			emptyLine = false;
		}

		writeFile(defaultPdrPath, newFileContentBuilder.toString());
		
	}
	
	/**
	 * Prints one validation command per entry, e.g. key MFR with value 3 prints:
	 * ValidateCommandEditorValue $deviceName MFR "3".
	 */
	public static void outputRCPTTtestValidation(Map<String, String> pdrValues) {
		
		String outputFormat = "ValidateCommandEditorValue $deviceName ";
		
		for (Entry<String, String> entry : pdrValues.entrySet()) {
			System.out.println(outputFormat + entry.getKey() + " " + "\"" + entry.getValue() + "\"");
		}
	}	

}
