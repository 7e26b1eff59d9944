/*
 * Keeps drive parameter lists in a fixed order by giving each parameter name a rank, and helps set
 * values and decide whether an imported export file needs sorting. getGroupValue supplies the
 * rank, both comparators order by it, and getAddIndex uses it to find insertion points. The
 * version helpers read the header line of an export file and compare its version with VERSION.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriveParameterUtils {
	
	public static final String VERSION = "1.2.3";
	
	public static final String PASMOTION_EXPORT_SHORT = ";PASmotion export";
	
	public static final String PASMOTION_EXPORT_PARAMETER = PASMOTION_EXPORT_SHORT+" "+VERSION;
	
	/**
	 * Rank for names that are neither in the table nor start with ';'. It is above every listed
	 * rank, so such names sort last; unlisted ';' names get SMALL_INT, placing them before every
	 * listed name except ';PASmotion'.
	 */
	public final static int LARGE_INT = 10000;
	
	public final static int SMALL_INT = -10000;
	
	public static final String PDR_FILE_EXTENSION = ".pdr";
	
	/**
	 * Filled once by the static block. Lookups are exact and case-sensitive, so 'MPOLES' ranks 303
	 * while 'mpoles' is unlisted.
	 */
	private static HashMap<String, Integer> groupValues = new HashMap<String, Integer>();

	static{
		// Integer.MIN_VALUE puts this entry ahead of every other name. Because the comparator
		// ranks a line by its first space-separated word, a header line ';PASmotion export 1.2.3'
		// ranks as ';PASmotion' and sorts first.
		groupValues.put(";PASmotion", Integer.MIN_VALUE);
		groupValues.put("OPTION", -105);
		groupValues.put("OPTION2", -104);
		groupValues.put("HVER", -103);		
		groupValues.put("SERIALNO", -102);
		groupValues.put("VER", -101);
		groupValues.put("DPWM", 100);
		groupValues.put("DRVCNFG3", 101);
		groupValues.put("DRVCNFG4", 102);
		groupValues.put("FW", 103);
		groupValues.put("MNAME", 104);
		groupValues.put("MNUMBER", 105);
		groupValues.put("PRBASE", 106);
		groupValues.put("PUNIT", 107);
		groupValues.put("UID", 108);
		groupValues.put("VBUSBAL", 109);
		groupValues.put("VUNIT", 110);
		
		groupValues.put("ACCUNIT", 201);
		groupValues.put("IN10MODE", 202);
		groupValues.put("IN11MODE", 203);
		groupValues.put("IN12MODE", 204);
		groupValues.put("IN13MODE", 205);
		groupValues.put("IN14MODE", 206);
		groupValues.put("IN15MODE", 207);
		groupValues.put("IN16MODE", 208);
		groupValues.put("IN17MODE", 209);
		groupValues.put("IN18MODE", 210);
		groupValues.put("IN19MODE", 211);
		
		groupValues.put("IN1MODE", 212);
		
		groupValues.put("IN20MODE", 213);
		groupValues.put("IN21MODE", 214);
		groupValues.put("IN22MODE", 215);
		
		groupValues.put("IN2MODE", 216);
		groupValues.put("IN3MODE", 217);
		groupValues.put("IN4MODE", 218);
		groupValues.put("IN5MODE", 219);
		groupValues.put("IN6MODE", 220);
		groupValues.put("IN7MODE", 221);
		groupValues.put("IN8MODE", 222);
		groupValues.put("IN9MODE", 223);
		groupValues.put("MDRV", 224);
		groupValues.put("MKT", 225);
		groupValues.put("MPITCH", 226);
		groupValues.put("MTAB", 227);
		groupValues.put("MTYPE", 228);
		groupValues.put("PBALRES", 229);

		
		groupValues.put("ARLPF", 300);		
		groupValues.put("FBTYPE", 301);		
		groupValues.put("MIPEAK", 302);		
		groupValues.put("MPOLES", 303);		
		groupValues.put("MSPEED", 304);		
		groupValues.put("PGEARI", 305);		
		groupValues.put("PGEARO", 306);		
		groupValues.put("PMODE", 307);		
		groupValues.put("VLIMN", 308);		
		groupValues.put("VLIMP", 309);
		
		groupValues.put("ARHPD", 400);
		groupValues.put("ARHPF", 401);
		groupValues.put("ARLP2", 402);
		groupValues.put("ARLPD", 403);
		groupValues.put("IPEAKN", 404);
		groupValues.put("IPEAKP", 405);
		groupValues.put("MAXISETP", 406);
		groupValues.put("MAXVSETP", 407);
		groupValues.put("MICONT", 408);
		groupValues.put("MTIME", 409);
		groupValues.put("PVMAXN", 410);
		groupValues.put("PVMAXP", 411);

		groupValues.put("EXTPOS", 500);
		groupValues.put("FBGEARI", 501);
		groupValues.put("FBGEARO", 502);
		groupValues.put("GEARMODE", 503);
	}
	
	/**
	 * Ranks the first space-separated word of each string and falls back to String.compareTo on
	 * that word when ranks tie. Example: 'VER 2' against 'FW 1' compares -101 with 103, so VER
	 * comes first; 'ABC' and 'ABD' both rank LARGE_INT and compare alphabetically.
	 */
	public final static Comparator<String> DRIVE_PARAMTER_NAME_COMPARATOR = new Comparator<String>() {
		
		public int compareByGroupValue(String o1, String o2) {
			
			String o1Name = o1.split(" ")[0];
			String o2Name = o2.split(" ")[0];
			
			int groupCompare = Integer.compare(getGroupValue(o1Name), getGroupValue(o2Name));
			
			if(groupCompare == 0){
				return o1Name.compareTo(o2Name);
			} else {
				return groupCompare;
			}
			
		}
		
		public int compare(String o1, String o2) {
			return compareByGroupValue(o1, o2);
		}



	};
	
	private final static Comparator<DriveParameter> parameterComparator = new Comparator<DriveParameter>() {

		public int compareByCommandText(DriveParameter o1, DriveParameter o2) {
			return DRIVE_PARAMTER_NAME_COMPARATOR.compare(o1.getCommandText(), o2.getCommandText());
		}
		
		public int compare(DriveParameter o1, DriveParameter o2) {
			return compareByCommandText(o1, o2);
		}
		
	};
	

	
	/**
	 * Sorts the caller's list in place and returns that same list, so it must be modifiable.
	 */
	public static List<DriveParameter> sort(List<DriveParameter> prameters) {
		Collections.sort(prameters, parameterComparator);
		return prameters;
	}
	
	public static List<String> sortString(List<String> prameters) {
		Collections.sort(prameters, DRIVE_PARAMTER_NAME_COMPARATOR);
		return prameters;
	}
	
	/**
	 * Counts entries from the start until it reaches the first parameter not starting with ';'
	 * whose rank exceeds that of name; ';' entries never stop the count. Example: FBTYPE (301)
	 * into [';c', VER, DPWM, ARHPD] counts three entries and stops at ARHPD (400), returning 3.
	 */
	public static int getAddIndex(String name, List<DriveParameter> paramterList) {
		int ret = 0;
		int groupValue = getGroupValue(name);
		// Unlisted names are appended at the end without scanning; an empty list gives 0 on either
		// path.
		if(groupValue == LARGE_INT) {
			return paramterList.size();
		} else {
			for(DriveParameter p : paramterList) {
				if(!p.getCommandText().startsWith(";")) {
					if(getGroupValue(p.getCommandText()) > groupValue) break;
				}
				++ret;
			}
			return ret;
		}
	}
	
	/**
	 * Examples: 'MPOLES' gives 303, ';note' gives -10000, 'XYZ' gives 10000.
	 */
	public static int getGroupValue(String name) {
		Integer largerThan = name.startsWith(";") ? SMALL_INT : LARGE_INT;
		if(groupValues.containsKey(name)) {
			largerThan = groupValues.get(name);
		}
		return largerThan;
	}
			
	/**
	 * Only the first matching parameter is updated, and none is added, so false means nothing
	 * changed. An existing COMMENT parameter must match dpName exactly; others match ignoring
	 * case.
	 */
	public static boolean setDriveParameter(DriveMotionCapability dmc, String dpName, String dpValue, DriveParamaterSaveType dpSaveType) {
		boolean foundDPAndSet = false;
		for(DriveParameter p : dmc.getDriveParameters()) {
			if(p.getSaveType().equals(DriveParamaterSaveType.COMMENT)){
				if(p.getCommandText().equals(dpName)){
					foundDPAndSet = setParameter(p, dpValue, dpSaveType);
					break; //found and set DP
				}
			} else if(p.getCommandText().equalsIgnoreCase(dpName)){
				foundDPAndSet = setParameter(p, dpValue, dpSaveType);
				break; //found and set DP
			} 
		}
		return foundDPAndSet;
	}
	
	/**
	 * Writes 'false' into the COMMENT parameter DEFAULT_DP_CONFIG_FLAG only while the device flag
	 * is on; if that parameter is absent nothing changes.
	 */
	public static void setDefaultDriveParameterOff(DriveMotionCapability dmc, MotionDevice device) {
		if(DefaultDriveParametersFlagger.isDefaultDriveParametersFlagOn(device)) {
			setDriveParameter(dmc, "DEFAULT_DP_CONFIG_FLAG", "false", DriveParamaterSaveType.COMMENT);
			System.err.println(device.getDeviceType() + " OFF");
		}
	}
	
	/**
	 * Always returns true, which setDriveParameter passes on as its found result.
	 */
	public static boolean setParameter(DriveParameter p, String _parameterValue, DriveParamaterSaveType _parameterSaveType) {
		
		p.setCommandValue(_parameterValue);
		p.setSaveType(_parameterSaveType);
		return true;
		
	}

	/**
	 * fileLines must hold at least one line, since the first is read as the header; any sort
	 * reorders the caller's list.
	 */
	public static void sortParamterIfNeeded(String fileName, List<String> fileLines) {
		if(shouldSortImpotedFile(fileName, fileLines.get(0))) sortString(fileLines);
	}
	
	/**
	 * True only for a .pdr file whose first line starts with the export prefix and whose version
	 * is not at or above VERSION.
	 */
	public static boolean shouldSortImpotedFile(String fileName, String fileLine0) {
		if(fileName.endsWith(PDR_FILE_EXTENSION)
				&& fileLine0.startsWith(PASMOTION_EXPORT_SHORT)
				&& (!greaterThanOrEqualToSortedVersion(getFileVersion(fileLine0)))) {
			return true;
		}
		return false;
	}

	
	static public final String VERSION_NUMBER_REGEX = "[0-9]+(\\.[0-9]+)*";
	
	static public final String PASMOTION_EXPORT_REGEX = ";PASmotion export\\s"+VERSION_NUMBER_REGEX;
	
	/**
	 * Returns an empty string for null, for a line without the prefix, or when no whitespace and
	 * number follow it. Example: ';PASmotion export 1.2.3' matches the full pattern, and the
	 * second pattern then picks '1.2.3', the first digits in that match.
	 */
	public static String getFileVersion(String exportedVersion){
		String fileVersion = "";
	    if(exportedVersion!= null && exportedVersion.startsWith(";PASmotion export")){
	    		Pattern pat = Pattern.compile(PASMOTION_EXPORT_REGEX);
	    		Pattern patVERSION = Pattern.compile(VERSION_NUMBER_REGEX);
		    	Matcher mat = pat.matcher(exportedVersion);
		    	if(mat.find()){
		    		Matcher mat2 = patVERSION.matcher(mat.group());
			    		if(mat2.find()){
			    			fileVersion = mat2.group();
			    		}
	    		}
	    }
	    return fileVersion;
	}
	
	/**
	 * True when VERSION, parsed as a StructuredVersion, compares less than or equal to
	 * fileVersion.
	 */
	public static boolean greaterThanOrEqualToSortedVersion(String fileVersion){
		StructuredVersion version = new StructuredVersion(fileVersion);
		StructuredVersion sortedVersion = new StructuredVersion(DriveParameterUtils.VERSION);
		if(sortedVersion.compareTo(version) <= 0){
			return true;
		}else{
			return false;
		}
	}
}
