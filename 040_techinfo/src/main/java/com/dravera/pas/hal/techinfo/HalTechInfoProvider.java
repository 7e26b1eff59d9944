/*
 * Collects version details for the tool chain and bundled components and returns them as labelled
 * entries for a technical-information view. getTechInfoForDomain calls one builder per component
 * in a fixed order, and the list keeps that order. Revisions come from properties files read
 * through several loader classes, under the key "WCRevision" or "Revision"; a missing key gives an
 * empty version. Compiler versions come from running each executable with -v and taking the word
 * that follows "version". The public static "Only" methods return just the bare revision string,
 * without a label, and no state is kept between calls.
 */
package com.dravera.pas.hal.techinfo;

import com.dravera.pas.hal.builder.runtimemodel.logic.ToolAdapterVersionReader;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.Preferences;
import com.dravera.pas.hal.ccodegenerator.IL_TO_CPropertiesFileLoad;
import com.dravera.pas.hal.ofichannel.interfaces.properties.CompiilerAPropertiesFileLoader;
import com.dravera.pas.hal.ofichannel.interfaces.properties.OFIChannelPropertiesFileLoad;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.proxy.LibraryPropertiesFileLoad;
import com.dravera.pas.platform.logic.shellit.CommanLineUtilities;
import com.dravera.pas.platform.logic.techinfoprovider.ITechInfoDetails;
import com.dravera.pas.platform.logic.techinfoprovider.ITechInfoProvider;
import com.dravera.pas.platform.logic.techinfoprovider.TechInfoDetails;
import com.dravera.pas.sspbuildsystem.xml2bin.properties.PropertiesFileLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Platform;

public class HalTechInfoProvider implements ITechInfoProvider {

	public Iterable<ITechInfoDetails> getTechInfoForDomain() {
		// Every builder called below returns a non-null entry on each path, so the list always
		// holds ten entries in this order; getNijaVersion and getCompilerBVersionOnly are not part
		// of it.
		ArrayList<ITechInfoDetails> techDetailsList = new ArrayList<ITechInfoDetails>();

		techDetailsList.add(getToolAdapterVersion());

		techDetailsList.add(getGCCVersionColdFile());
		techDetailsList.add(getGCCVersionCortexFile());
		techDetailsList.add(getClangVersion());

		techDetailsList.add(getCompilerAVersion());
		techDetailsList.add(getAPIInterfacesVersion());
		techDetailsList.add(getLibraryVersion());
		techDetailsList.add(getXML2BinVersion());
		techDetailsList.add(getXSD2JavaVersion());
		techDetailsList.add(getSafeBaseVersion());

		return techDetailsList;
	}

	/**
	 * Same lookup as getXSD2JavaVersion but returns only the revision text, or "" when the key is
	 * absent, so callers can format it themselves.
	 */
	public static String getXSD2JavaVersionOnly() {
		PropertiesFileLoad propertyFileLoader = new PropertiesFileLoad();
		Properties props = propertyFileLoader.getRevisionPropertiyFile("/xsd2java.revision.properties");
		String wcrev = props.getProperty("WCRevision");
		if (wcrev == null)
			wcrev = "";
		return wcrev;
	}

	private ITechInfoDetails getXSD2JavaVersion() {
		PropertiesFileLoad propertyFileLoader = new PropertiesFileLoad();
		Properties props = propertyFileLoader.getRevisionPropertiyFile("/xsd2java.revision.properties");
		ITechInfoDetails techDetails = null;

		String wcrev = props.getProperty("WCRevision");
		if (wcrev == null)
			wcrev = "";

		// The value reads as the localized "Version" label, " = ", then the revision, for example
		// "Version = 4711", or "Version = " when no revision was found.
		techDetails = new TechInfoDetails(PASMessages.TechInfoProvider_PASXSDToJava,
				PASMessages.TechInfoProvider_MESSAGE_Version + " = " + wcrev);

		return techDetails;
	}

	public static String getSafeBaseVersionOnly() {
		PropertiesFileLoad propertyFileLoader = new PropertiesFileLoad();
		Properties props = propertyFileLoader.getRevisionPropertiyFile("/safebase.revision.properties");
		String wcrev = props.getProperty("WCRevision");
		if (wcrev == null)
			wcrev = "";
		return wcrev;
	}

	private ITechInfoDetails getSafeBaseVersion() {
		PropertiesFileLoad propertyFileLoader = new PropertiesFileLoad();
		Properties props = propertyFileLoader.getRevisionPropertiyFile("/safebase.revision.properties");
		ITechInfoDetails techDetails = null;

		String wcrev = props.getProperty("WCRevision");
		if (wcrev == null)
			wcrev = "";

		techDetails = new TechInfoDetails(PASMessages.TechInfoProvider_PASSafeBase,
				PASMessages.TechInfoProvider_MESSAGE_Version + " = " + wcrev);

		return techDetails;
	}

	public static String getAPIInterfacesVersionOnly() {
		OFIChannelPropertiesFileLoad propertyFileLoader = new OFIChannelPropertiesFileLoad();
		Properties props = propertyFileLoader.getRevisionPropertyFile("/apiinterfaces.revision.properties");
		String wcrev = props.getProperty("WCRevision");
		if (wcrev == null)
			wcrev = "";
		return wcrev;
	}

	private ITechInfoDetails getAPIInterfacesVersion() {
		OFIChannelPropertiesFileLoad propertyFileLoader = new OFIChannelPropertiesFileLoad();
		Properties props = propertyFileLoader.getRevisionPropertyFile("/apiinterfaces.revision.properties");
		ITechInfoDetails techDetails = null;

		String wcrev = props.getProperty("WCRevision");
		if (wcrev == null)
			wcrev = "";

		techDetails = new TechInfoDetails(PASMessages.TechInfoProvider_APIInterfaces,
				PASMessages.TechInfoProvider_MESSAGE_Version + " = " + wcrev);

		return techDetails;
	}

	/**
	 * Unlike the WCRevision-based entries, the library revision is read under the key "Revision",
	 * and a "\n\r" is appended after it in the displayed value.
	 */
	private ITechInfoDetails getLibraryVersion() {
		LibraryPropertiesFileLoad propLoader = new LibraryPropertiesFileLoad();
		Properties props = propLoader.getLibraryContentVersionPropertiyFile();
		String revision = props.getProperty("Revision");
		if (revision == null)
			revision = "";

		ITechInfoDetails techDetails = new TechInfoDetails(PASMessages.TechInfoProvider_Library,
				PASMessages.TechInfoProvider_MESSAGE_Version + " = " + revision + "\n\r");
		return techDetails;
	}

	/**
	 * Reads the "Revision" key through the IL_TO_C loader and returns it bare, with "" when
	 * absent.
	 */
	public static String getCompilerBVersionOnly() {
		IL_TO_CPropertiesFileLoad propLoader = new IL_TO_CPropertiesFileLoad();
		Properties props = propLoader.getRevisionPropertiyFile();
		String revision = props.getProperty("Revision");
		if (revision == null)
			revision = "";
		return revision;
	}

	/**
	 * Reports the local runtime tool adapter in three ways: a native-helper failure message, a
	 * not-installed message with the expected path, or the version and bundle parsed from the DLL.
	 */
	private ITechInfoDetails getToolAdapterVersion() {
		ITechInfoDetails techDetails = null;
		ToolAdapterVersionReader reader = null;
		try {
			// The helper library is looked up in the "dlls" folder under the installation
			// location. An UnsatisfiedLinkError from the constructor means the native part could
			// not be loaded, so the method returns at once and the reader is never used.
			String getVersionInfoPath = Platform.getInstallLocation().getURL().getFile() + File.separator + "dlls";
			reader = new ToolAdapterVersionReader(getVersionInfoPath);
		} catch (UnsatisfiedLinkError ex) {
			ExceptionLogger.logException(ex);
			techDetails = new TechInfoDetails(PASMessages.TechInfoProvider_LOCAL_SSP_Runtime,
					"The dll getversioninfo.dll has not been installed");
			return techDetails;
		}

		// If the adapter DLL is absent, the entry shows the not-installed text followed by the
		// full path that was checked, which helps locate the missing file.
		String toolAdapterDLLPath = RuntimeUtils.getFullToolAdapterPath();
		File dllFile = new File(toolAdapterDLLPath);
		if (!dllFile.exists())
			techDetails = new TechInfoDetails(PASMessages.TechInfoProvider_LOCAL_SSP_Runtime, PASMessages.TechInfoProvider_NotInstalled + " " + toolAdapterDLLPath);
		else {
			String version = reader.getToolApapterVersion(toolAdapterDLLPath);
			if (version != null) {
				// The reader's text is split into lines. A line made only of digits becomes the
				// version, because matches must cover the whole line: "1234" qualifies, but
				// "1.2.3" does not. A line containing "RTS" becomes the bundle. A later match
				// overwrites an earlier one.
				String[] versionDetails = version.split("\n");
				String ver = "";
				String bundle = "";
				for (String detail : versionDetails) {
					if (detail.matches("^\\d+"))
						ver = PASMessages.TechInfoProvider_MESSAGE_Version + " = " + detail;
					else if (detail.contains("RTS"))
						bundle = PASMessages.TechInfoProvider_MESSAGE_Bundle + " = " + detail;
				}
				// Example: "1234\nRTS_5" gives "Version = 1234", then "\n\r", then "Bundle =
				// RTS_5". A part with no matching line stays empty.
				version = ver + "\n\r" + bundle;
			} else
				version = PASMessages.TechInfoProvider_MESSAGE_UnableToFindDLL;
			techDetails = new TechInfoDetails(PASMessages.TechInfoProvider_LOCAL_SSP_Runtime, version);
		}
		return techDetails;
	}

	public static String getXML2BinVersionOnly() {
		PropertiesFileLoad propertyFileLoader = new PropertiesFileLoad();
		Properties props = propertyFileLoader.getRevisionPropertiyFile("/xml2bin.revision.properties");
		String wcrev = props.getProperty("WCRevision");
		if (wcrev == null)
			wcrev = "";
		return wcrev;
	}

	private ITechInfoDetails getXML2BinVersion() {
		PropertiesFileLoad propertyFileLoader = new PropertiesFileLoad();
		Properties props = propertyFileLoader.getRevisionPropertiyFile("/xml2bin.revision.properties");
		ITechInfoDetails techDetails = null;

		String wcrev = props.getProperty("WCRevision");
		if (wcrev == null)
			wcrev = "";

		techDetails = new TechInfoDetails(PASMessages.TechInfoProvider_PASXMLToBin,
				PASMessages.TechInfoProvider_MESSAGE_Version + " = " + wcrev);

		return techDetails;
	}

	public static String getCompilerAVersionOnly() {
		CompiilerAPropertiesFileLoader propertyFileLoader = new CompiilerAPropertiesFileLoader();
		Properties props = propertyFileLoader.getRevisionPropertiyFile("/compiler.revision.properties");
		String wcrev = props.getProperty("WCRevision");
		if (wcrev == null)
			wcrev = "";
		return wcrev;
	}

	private ITechInfoDetails getCompilerAVersion() {
		CompiilerAPropertiesFileLoader propertyFileLoader = new CompiilerAPropertiesFileLoader();
		Properties props = propertyFileLoader.getRevisionPropertiyFile("/compiler.revision.properties");
		ITechInfoDetails techDetails = null;

		String wcrev = props.getProperty("WCRevision");
		if (wcrev == null)
			wcrev = "";

		techDetails = new TechInfoDetails(PASMessages.TechInfoProvider_PASCompilerA,
				PASMessages.TechInfoProvider_MESSAGE_Version + " = " + wcrev);

		return techDetails;
	}

	/**
	 * Runs the ColdFire cross compiler with -v and reports its version. Any exception while
	 * building the path or running the process is logged and shown as not installed.
	 */
	public static ITechInfoDetails getGCCVersionColdFile() {
		String versionString = "";
		String[] cmdArray = null;

		try {
		    // The executable path is formed with backslash separators under the configured
		    // compiler directory.
		    String gccString = Preferences.pilzGccDir() + "\\m68k-elf\\bin\\m68k-elf-gcc";
			cmdArray = new String[] { gccString, "-v" };
			versionString = CommanLineUtilities.runProcessAndWait(cmdArray);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			return new TechInfoDetails(PASMessages.TechInfoProvider_GCC_coldfire_Version,
					PASMessages.TechInfoProvider_NotInstalled);
		}

		if (versionString != null) {
			// StringTokenizer splits on whitespace, and the token right after the first "version"
			// is taken as the value. For example, "gcc version 5.2.0 (GCC)" yields "5.2.0".
			StringTokenizer tokens = new StringTokenizer(versionString);

			while (tokens.hasMoreTokens()) {
				String val = tokens.nextToken();

				if (val.equals("version") && tokens.hasMoreTokens()) {
					return new TechInfoDetails(PASMessages.TechInfoProvider_GCC_coldfire_Version, tokens.nextToken());
				}

			}

		}
		// Reached when the output was null or never contained "version" followed by another token,
		// so a compiler that runs but prints something else also counts as not installed.
		return new TechInfoDetails(PASMessages.TechInfoProvider_GCC_coldfire_Version,
				PASMessages.TechInfoProvider_NotInstalled);
	}

	/**
	 * Same procedure as the ColdFire method, but for the ARM compiler found under the arm-elf\v5.2
	 * subfolder of the same configured directory.
	 */
	public static ITechInfoDetails getGCCVersionCortexFile() {
		String versionString = "";
		String[] cmdArray = null;

		try {
			String gccString = Preferences.pilzGccDir() + "\\arm-elf\\v5.2\\bin\\arm-none-eabi-gcc";
			cmdArray = new String[] { gccString, "-v" };
			versionString = CommanLineUtilities.runProcessAndWait(cmdArray);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			return new TechInfoDetails(PASMessages.TechInfoProvider_GCC_Cortex_Version,
					PASMessages.TechInfoProvider_NotInstalled);
		}

		if (versionString != null) {
			StringTokenizer tokens = new StringTokenizer(versionString);

			while (tokens.hasMoreTokens()) {
				String val = tokens.nextToken();

				if (val.equals("version") && tokens.hasMoreTokens()) {
					return new TechInfoDetails(PASMessages.TechInfoProvider_GCC_Cortex_Version, tokens.nextToken());
				}

			}

		}
		return new TechInfoDetails(PASMessages.TechInfoProvider_GCC_Cortex_Version,
				PASMessages.TechInfoProvider_NotInstalled);
	}

	/**
	 * Same run-and-scan procedure for clang, whose directory comes from its own preference. For
	 * example, "clang version 10.0.0" yields "10.0.0".
	 */
	public static ITechInfoDetails getClangVersion() {
		String versionString = "";
		String[] cmdArray = null;

		try {
			String gccString = Preferences.getPilzClangDir() + "\\bin\\clang";
			cmdArray = new String[] { gccString, "-v" };
			versionString = CommanLineUtilities.runProcessAndWait(cmdArray);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			return new TechInfoDetails(PASMessages.TechInfoProvider_clang_Version,
					PASMessages.TechInfoProvider_NotInstalled);
		}

		if (versionString != null) {
			StringTokenizer tokens = new StringTokenizer(versionString);

			while (tokens.hasMoreTokens()) {
				String val = tokens.nextToken();

				if (val.equals("version") && tokens.hasMoreTokens()) {
					return new TechInfoDetails(PASMessages.TechInfoProvider_clang_Version, tokens.nextToken());
				}

			}

		}
		return new TechInfoDetails(PASMessages.TechInfoProvider_clang_Version,
				PASMessages.TechInfoProvider_NotInstalled);
	}

	/**
	 * Probes ninja with --version. It is not called from getTechInfoForDomain, so any caller must
	 * invoke it directly.
	 */
	public static ITechInfoDetails getNijaVersion() {
		String versionString = "";
		String[] cmdArray = null;

		try {
			String gccString = Preferences.getPilzNinjaDir() + "\\ninja";
			cmdArray = new String[] { gccString, "--version" };
			versionString = CommanLineUtilities.runProcessAndWait(cmdArray);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			return new TechInfoDetails(PASMessages.TechInfoProvider_clang_Version,
					PASMessages.TechInfoProvider_NotInstalled);
		}

		if (versionString != null) {
			StringTokenizer tokens = new StringTokenizer(versionString);

			while (tokens.hasMoreTokens()) {
				String val = tokens.nextToken();

				// The same "version" token scan as for the compilers is applied to the ninja
				// --version output.
				if (val.equals("version") && tokens.hasMoreTokens()) {
					return new TechInfoDetails(PASMessages.TechInfoProvider_clang_Version, tokens.nextToken());
				}

			}

			// ninja --version prints only the bare version number.
			String trimmed = versionString.trim();
			// Fallback when no "version" token exists: the whole trimmed output must be digits
			// followed by optional dot-separated word groups. For example, "1.10.2\n" trims to
			// "1.10.2" and matches, while "ninja 1.10" does not and falls through to not
			// installed.
			if (trimmed.matches("\\d+(\\.\\w+)*"))
				return new TechInfoDetails(PASMessages.TechInfoProvider_clang_Version, trimmed);

		}
		return new TechInfoDetails(PASMessages.TechInfoProvider_clang_Version,
				PASMessages.TechInfoProvider_NotInstalled);
	}

}
