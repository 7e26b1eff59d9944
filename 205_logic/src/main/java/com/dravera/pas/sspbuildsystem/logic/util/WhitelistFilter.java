package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.ITypeFilter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.resources.IFolder;
import org.eclipse.osgi.util.NLS;

/**
 * This filter provides the means for only applying certain variables that 
 * have been defined within a text file. 
 * 
 */
public enum WhitelistFilter implements ITypeFilter {
	/**
	 * A single shared instance holds the per-build state, so initWhitelist and unInitWhitelist
	 * must bracket each build that uses it.
	 */
	INSTANCE;
	
	/* file names */
	static public final String OPC_VARIABLES_WHITE_LIST_TXT = "PAS4000_OPCWhiteList.txt";
	static public final String PAS_GNS_WHITELIST_NOT_APPLIED_LOG_FILE = "PAS4000_OPCWhitelistNotApplied.log";
	static public final String PAS_GNS_WHITELIST_ALL_LOG_FILE = "PAS4000_OPCWhitelistAll.log";
	public static final String All_GNS_LOG_FILE = FileDirectoryManager.getUserDataDirectory() + File.separator + PAS_GNS_WHITELIST_ALL_LOG_FILE;
	public static final String UNAPPLIED_GNS_LOG_FILE = FileDirectoryManager.getUserDataDirectory() + File.separator + PAS_GNS_WHITELIST_NOT_APPLIED_LOG_FILE;

	/* log message format */
	public static final String FILTER_COUNT_TEXT_FORMAT = "%d variables were configured for OPC.";
	public static final String NO_WHITELIST_FILE = "The Whitelist was not found in the expected location."
			+ newline() + newline();
	public static final String VARS_NOT_APPLIED = "The following whitelisted variables were not applied..."
			+ newline() + newline();
	
	/**
	 * Starts as the immutable empty set; unInitWhitelist checks for that class to tell "no
	 * whitelist file was loaded" apart from a loaded but empty list.
	 */
	private Set<String> whiteLists = Collections.emptySet();
	private Set<String> allVariables = new HashSet<>();
	private Set<String> appliedFilter = new HashSet<>();
	/**
	 * Number of collected names held in memory before they are appended to the all-variables log
	 * file.
	 */
	private int _allVariablesChunkSize = 1000;
	private boolean _whitelistEnabled = false;
	private boolean _outputAll1131Vars = false;
	

	/**
	 * The all-variables log is deleted first so that the chunked appends of this build start from
	 * an empty file.
	 */
	public void initWhitelist(IPasProject project) {
		
		if (Preferences.outputAll1131Vars()) {
			deleteAllVarsLogFile();
			_outputAll1131Vars = true;
		}

		if (Preferences.applyWhitelist()) {
			loadWhitelistFilter(project);
			_whitelistEnabled = true;
		}
	}

	public void setAllVarsChunkSize(int chunkSize) {
		_allVariablesChunkSize = chunkSize;
	}

	public void deleteAllVarsLogFile() {
		try {
			Files.deleteIfExists(Paths.get(All_GNS_LOG_FILE));
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	public String whitelistFileLocation(IPasProject project) {
		IFolder srcDirFolder = project.getEclipseProject().getFolder("src");
		IFolder nonCrcFolder = srcDirFolder.getFolder("NonCRC");
		
		String whitelistFile = nonCrcFolder.getLocation() + File.separator + OPC_VARIABLES_WHITE_LIST_TXT;
		return new File(whitelistFile).getAbsolutePath();
	}

	void loadWhitelistFilter(IPasProject project) {
		try {
			File whitelistFile = new File(whitelistFileLocation(project));
			if (whitelistFile.exists()) {
				try (Stream<String> lines = Files.lines(whitelistFile.toPath(), StandardCharsets.UTF_8)) {					
					// Entries are lower-cased and trimmed, and lookups lower-case the name, so
					// matching ignores case; blank lines become an empty entry.
					whiteLists = lines.map(String::toLowerCase).map(String::trim).collect(Collectors.toSet());
				}
			} else {
				whiteLists = Collections.emptySet();
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	public boolean isFeatureEnabled() {
		return _whitelistEnabled || _outputAll1131Vars;
	}
	
	public boolean isLoggingEnabled() {
		return _outputAll1131Vars;
	}
	
	public boolean isWhiteListEnabled() {
		return _whitelistEnabled;
	}

	/**
	 * Every name is offered to the all-variables log before filtering, so that log also lists
	 * names the whitelist rejects.
	 */
	public boolean passesFilter(String varName, NSDomain nsDomain) {
		writeVarToLog(varName, nsDomain);
		// Only IEC61131 names are filtered; names of any other domain always pass.
		if (_whitelistEnabled && nsDomain.equals(NSDomain.IEC61131)) {
			boolean granted = whiteLists.contains(varName.toLowerCase());
			if(granted) {
				// Stored lower-cased so it matches the whitelist entries removed in nonAppliedLog.
				appliedFilter.add(varName.toLowerCase());
			}
			return granted;
		}
		
		return true;
	}

	/**
	 * Collects the provided variable name for the log file if logging is enabled.
	 * @param varName The variable name.
	 * @param nsDomain The namespace domain of the variable.
	 */
	public void writeVarToLog(String varName, NSDomain nsDomain) {
		if (_outputAll1131Vars && nsDomain.equals(NSDomain.IEC61131)) {
			allVariables.add(varName);
			
			// Flush every X number of entries to the output file
			if (allVariables.size() == _allVariablesChunkSize) {
				outputAll1131VarsToFile();
			}
		}
	}

	/**
	 * Each call adds a new FileHandler to the shared logger, which overwrites the not-applied log
	 * file on every build.
	 */
	private void logToFile(final String logMessages) {
		Logger logger = Logger.getLogger(WhitelistFilter.class.getName());
		logger.setLevel(Level.CONFIG);
		
		FileHandler fhandler = null;
		try {
			// This block configure the logger with handler and formatter  
			fhandler = new FileHandler(UNAPPLIED_GNS_LOG_FILE);
			fhandler.setFormatter(new SimpleFormatter());
			logger.addHandler(fhandler);
			
			logger.config(logMessages);
		   	fhandler.flush();
		   	fhandler.close();
		} catch (SecurityException | IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Provide the contents when whitelist not found.
	 * 
	 * @param project The project whose whitelist location is reported.
	 * @return A string suitable for output to the log file.
	 */
	private String noWhitelistLog(IPasProject project) {
		return NO_WHITELIST_FILE + whitelistFileLocation(project) + newline() + newline()
				+ String.format(FILTER_COUNT_TEXT_FORMAT, 0);
	}

	public static String newline() {
		return System.getProperty("line.separator");
	}

	/**
	 * Adds a message string to indicate that there were vars in the whitelist not
	 * applied to the build process.
	 * 
	 * @return A string suitable for output for the unapplied whitelisted vars.
	 */
	private String nonAppliedLog() {
		// Removes the applied names from the loaded whitelist itself, leaving only the unapplied
		// entries to be listed.
		whiteLists.removeAll(appliedFilter);
				
		// The count reported is the number of distinct whitelisted names that matched; for
		// example, 5 entries with 3 matched lists 2 names and reports 3.
		return VARS_NOT_APPLIED	+ ((whiteLists.size() > 0) ? (String) whiteLists.stream().collect(Collectors.joining(newline())) + newline() + newline() : "")
				+ String.format(FILTER_COUNT_TEXT_FORMAT, appliedFilter.size());
	}

	private void outputAll1131VarsToFile() {
		// If there are no vars to output then do nothing
		if (allVariables.size() == 0)
			return;
		
		// Determine if we need append or create
		StandardOpenOption openOption = StandardOpenOption.CREATE;
		// After the first chunk the file exists, so later chunks are appended instead of replacing
		// the earlier ones.
		if (new File(All_GNS_LOG_FILE).exists()) {
			openOption = StandardOpenOption.APPEND;
		}
		
		// Write or append data to file
		try {
			// Set order is unspecified, so names within a chunk appear in no fixed order.
			String vars = (String) allVariables.stream().collect(Collectors.joining(newline())) + newline();
			Files.write(Paths.get(All_GNS_LOG_FILE), vars.getBytes(), openOption);
			allVariables.clear();
		} catch (IOException e) {
			// Write failures are rethrown unchecked, unlike the other file operations here, which
			// only log them.
			throw new RuntimeException(e);
		}		
	}

	public void unInitWhitelist(IPasProject project) {

		if (Preferences.outputAll1131Vars()) {
			outputAll1131VarsToFile();
		}

		if (Preferences.applyWhitelist()) {
			// The class comparison holds only while no whitelist file was loaded, since that path
			// leaves the immutable empty set in place.
			final String logMessages = (whiteLists.getClass().equals(Collections.emptySet().getClass())) ? noWhitelistLog(project) : nonAppliedLog();
			logToFile(logMessages);

			PlatformMarkerUtil.createBuildResultsMarkerForNonAppliedWhiteList(0, 
				NLS.bind(PASMessages.UnApplied_WhiteListFileLocation, 
					FileDirectoryManager.getUserDataDirectory() + WhitelistFilter.PAS_GNS_WHITELIST_NOT_APPLIED_LOG_FILE));
	
			// Reset the whitelist state regardless of anything else.
			whiteLists.clear();
			// Runs only when the whitelist preference is still set at uninit time; the flags below
			// are reset in every case.
			appliedFilter.clear();
		}
		
		_whitelistEnabled = false;
		_outputAll1131Vars = false;
	}
}
