package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.internal.ZippedLibraryElementUtil;
import com.dravera.pas.librarymanagement.util.LibraryElementStructureManagement;
import com.dravera.pas.librarymanagement.util.ResourcesUtil;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.input.BOMInputStream;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Just a class with static methods related to the library management.
 */
public class LibraryElementUtils {

	public static final String SAFETYSTATE_SAFE = "FS";
	public static final String SAFETYSTATE_SAFEANDSTANDARD = "FS_ST";
	public static final String SAFETYSTATE_STANDARD = "ST";
	public static final String METADATA_SEPARATOR = ",";
	public static final String METADATA_ASSIGNMENT = "=";
	
	/** Library elements we want not to show to the user */
	private static HashSet<String> elementsToHideFromUser;
	
	/**
	 * Elements which should not be visible on library pages. Such as
	 * "GetMsTickCounter". 
	 */
	static {
		// Names are compared by exact, case-sensitive match in isUserVisibleElement.
		String[] elementsToHide = {
				"FS_I_ABS_SSI_SPLITTER",
				"FS_I_AI_SPLITTER",
				"FS_I_INC_SPLITTER",
				"FS_O_INC_MERGER",
				
				"ST_I_ABS_SSI_SPLITTER",
				"ST_I_AI_SPLITTER",
				"ST_I_INC_SPLITTER",
				"ST_I_SER_SPLITTER",
				"ST_O_AO_MERGER",
				"ST_O_INC_MERGER",
				"ST_O_SER_MERGER",
				
				"FS_O_DO_MERGER",
				"ST_O_INC_24V_MERGER",
				"FS_O_FCU_MERGER",
				"FS_O_PVM_MERGER",
				"ST_O_DO_MERGER",
				"FS_I_DI_SPLITTER",
				"FS_I_FCU_SPLITTER",
				"FS_I_PVM_MEASUREMENT_SPLITTER",
				"ST_I_DI_SPLITTER",
				"ST_I_THERMO_SPLITTER",
				"FS_I_FAU_PROTECTION_FIELD_SIZE_SPLITTER",
				"FS_I_FAU_SENSOR_INFO_SPLITTER",
				"FS_I_FAU_SENSOR_STATE_SPLITTER",
				"FS_I_FAU_SIGNALS_SPLITTER",
				"FS_I_FAU_FAST_SHUTDOWN_TRIGGERED_SPLITTER",
				"FS_O_FAU_MERGER",
				"FS_I_EI_PARA_SPLITTER",
				"FS_I_EI_SPEED_SPLITTER",
				"FS_I_EI_STATE_SPLITTER",
				"FS_O_EI_CONTROL_MERGER",
				"FS_O_EI_REFPOS_MERGER",
				"FS_O_EI_SSR_PARA_MERGER",
				
				
				"GetMsTickCounter"
		};
		elementsToHideFromUser = new HashSet<String>();
		for (String elementToHide : elementsToHide) {
			elementsToHideFromUser.add(elementToHide);
		}
	}
	
	/**
	 * A library element must define its minimum PAS version such as "2.0.0" in the LibraryElement entry "minPASversion".
	 * This method gives the minimum PAS version of the currently installed PAS version.
	 * 
	 * @param majorAndMinorOnly if this is true, then the maintenance number part of the version will be set to 0.
	 * 
	 * @return the minimum version number or an empty string if it could not be determined, eg "2.0.0"
	 */
	public static String getMinPASVersion(boolean majorAndMinorOnly) {
		String version = BuildVersionUtil.getVersionNumber();
		Pattern pattern = Pattern.compile("v([0-9]+)\\.([0-9]+)\\.([0-9]+)");
		Matcher matcher = pattern.matcher(version);
    	// The build version must match in full, e.g. "v2.3.1" becomes "2.3.1", or "2.3.0" when
    	// majorAndMinorOnly is set; any prefix, suffix or fourth part yields the empty string.
    	if (!matcher.matches())
    		return "";
    	String majorVersion = matcher.group(1);
    	String minorVersion = matcher.group(2);
    	String revision = "0";
    	if (!majorAndMinorOnly)
    		revision = matcher.group(3);
    	StringBuilder sb = new StringBuilder();
    	sb.append(majorVersion);
    	sb.append(".");
    	sb.append(minorVersion);
    	sb.append(".");
    	sb.append(revision);
    	return sb.toString();
	}
	
	/** Returns the safety type of the element. */
	public static Safetytype getSafetyTypeOfElement(LibraryElement element) {
		if (element != null) {
			// Anything other than "FS" or "FS_ST", including null element or null state, is
			// treated as STANDARD.
			if (SAFETYSTATE_SAFE.equals(element.getSafetyState()))
				return Safetytype.SAFE;
			if (SAFETYSTATE_SAFEANDSTANDARD.equals(element.getSafetyState()))
				return Safetytype.SAFEANDSTANDARD;
		}
		return Safetytype.STANDARD;
	}
	
	public static final String METADATA_ST_REAL = "st_real";
	public static final String METADATA_GET_CHECKSUM = "get_checksum";
	public static final String METADATA_UDP = "udp";
	
	/** Returns true if the metadata of the element contains the real vars tag. */
	public static boolean containsRealVars(LibraryElement element) {
		return containsMetadataTag(element, METADATA_ST_REAL);
	}
	
	/**
	 * The metadata field of a resource can hold multiple key words.
	 * The metadata entries must be separated by ','.
	 */
	public static boolean containsMetadataTag(LibraryElement element, String tagToFind) {
		String metadata = element.getMetadata();
		if (metadata == null || metadata.isEmpty())
			return false;
		// Tags are matched exactly, without trimming, so "udp, st_real" does not contain "st_real"
		// because of the leading space.
		String[] tags = metadata.split(METADATA_SEPARATOR);
		for (String tag : tags) {
			if (tag.equals(tagToFind))
				return true;
		}
		return false;
	}

	/**
	 * Checks if the Library element min pas version is ok or not.
	 *  
	 * @return
	 * 	<li><code>true</code> if the Library element meets PAS minimum version requirements</li>
	 *  <li>otherwise <code>false</code> </li>
	 * 
	 * @throws Exception
	 * 	<li>if no pas version is configured</li>
	 *  <li>if version format is wrong</li>
	 * 
	 */
	public static boolean isPASVersionOkayForElement(
			String elementMinPasVersion) throws Exception {
		// A null or empty requirement means the element places no constraint on the version.
		if (elementMinPasVersion==null || elementMinPasVersion.isEmpty())
			return true;
		
		final String systemMinPASVersion =
			LibraryElementUtils.getMinPASVersion(false);

		if (systemMinPASVersion.isEmpty())
			throw new Exception("Where is the system minimum pas version?");
		
		String[] pasParts = systemMinPASVersion.split("\\.");
		String[] elParts = elementMinPasVersion.split("\\.");
		// Both versions must have exactly three dot-separated parts, otherwise the check throws
		// instead of returning false.
		if (pasParts.length!=3 || elParts.length!=3) {
			throw new Exception("Number of parts do not match in system and library element");
		}
		
		// Parts are compared one by one from the major part down; the first differing part
		// decides, so system "3.0.0" against element "2.5.0" returns true. A
		// non-numeric part throws NumberFormatException.
		for (int i=0; i<3; i++) {
			int pasPart = Integer.parseInt(pasParts[i]);
			int elPart = Integer.parseInt(elParts[i]);
			if (pasPart<elPart)
				return false;
			if (pasPart>elPart)
				return true;
		}
		return true;
	}

	/**
	 * Elements which we don't want to show to the user should return false.
	 */
	public static boolean isUserVisibleElement(String name) {
		return !(elementsToHideFromUser.contains(name));
	}
	
	public static IPath getTemporaryElementLocation() {
		IPath location = LibraryManagement.getDefault().getStateLocation();
		// append the name of the temporary folder
		return location.append(ResourcesUtil.randomResourceName());
	}
	
	/**
	 * Loads the pas block element. 
	 * @param zipPath the zip file location.
	 * @param monitor progress monitor used to show loading status.
	 * @return the loaded pas block, null if the pas block failed to load.
	 * @throws IOException
	 */
	public static LibraryElement loadElement(IPath zipPath, IProgressMonitor monitor) throws IOException {
		return loadElement(zipPath, monitor, getTemporaryElementLocation());
	}
	
	/**
	 * Loads the pas block element.
	 * @param zipPath the zip file location.
	 * @param monitor progress monitor used to show loading status. 
	 * @param extractLocation location where the zip file needs to be extracted.
	 * @return the loaded pas block, null if the pas block failed to load.
	 * @throws IOException
	 */
	public static LibraryElement loadElement(IPath zipPath, IProgressMonitor monitor, IPath extractLocation) throws IOException
	{
		// unencrypted library elements are rejected
		boolean mustBeEncrypted = true;
		return loadElement(zipPath, monitor, extractLocation, mustBeEncrypted);
	}

	/**
	 * Returns the location type of a library element.
	 * If the element container attribute "elementlocationType" exists, then this is returned,
	 * otherwise the enum {@link ElementLocationType} is checked if there is an entry corresponding to the "elementlocation" string.
	 * If no entry is found then the attribute UNDEFINED is returned.
	 * 
	 *
	 * 
	 *  @return the location type, never null
	 */
	public static ElementLocationType getElementLocationType(LibraryElement element) {
		// An explicit location type other than UNDEFINED wins over the location string.
		if (element.getElementLocationType()!=null && element.getElementLocationType()!=ElementLocationType.UNDEFINED)
			return element.getElementLocationType();

		final ElementLocationType type = ElementLocationType.get(element.getElementlocation());

		// Never returns null: an unknown location string maps to UNDEFINED.
		return (type!=null) ? type : ElementLocationType.UNDEFINED;
	}
	
	/**
	 * Loads the pas block element.
	 * @param zipPath the zip file location.
	 * @param monitor progress monitor used to show loading status. 
	 * @param extractLocation location where the zip file needs to be extracted.
	 * @param mustBeEncrypted true if an unencrypted element must be rejected.
	 * @return the loaded pas block, null if the pas block failed to load.
	 * @throws IOException
	 */
	public static LibraryElement loadElement(IPath zipPath, IProgressMonitor monitor, IPath extractLocation, boolean mustBeEncrypted) throws IOException
	{
		// Two work units are reserved on top of the extraction work for loading the extracted
		// structure.
		int newLocationWork = 2;
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		String osPath = zipPath.toOSString();
		File file = new File(osPath);
		LibraryElement pasBlock = null;
		// A path that does not exist returns null without starting the monitor task.
		if (file.exists()) {
			if (file.isFile())	{
				int extractWork = ZippedLibraryElementUtil.calculateWork(zipPath);
				monitor.beginTask("Loading library element...", extractWork + newLocationWork);
				boolean extracted = ZippedLibraryElementUtil.extract(zipPath, extractLocation, monitor);
				// The encryption test reads element.xml from the extraction folder even when
				// extraction failed, in which case the file is missing and the element counts as
				// encrypted.
				boolean isEncrypted = LibraryElementUtils.isEncrypted(extractLocation.append("element.xml").toOSString());
				// Rejection shows an error dialog, so this path needs a current display; it
				// returns before monitor.worked is reached.
				if(mustBeEncrypted && !isEncrypted) {
					final String message = NLS.bind(PASMessages.ProjectLibraryEncryption_Message, zipPath);
					Display currentDisplay = Display.getCurrent();
					MessageDialog.openError(currentDisplay.getActiveShell(), PASMessages.ProjectLibraryError_Title, message);
					return null;
				}
				if (extracted) {
					pasBlock = LibraryElementStructureManagement.loadElement(extractLocation, isEncrypted);
				}
			}
			else {
				// element is directory, load the structure.
				boolean isEncrypted = LibraryElementUtils.isEncrypted(zipPath.append("element.xml").toOSString());
				if (mustBeEncrypted && !isEncrypted) {
					final Display currentDisplay = Display.getCurrent();
					Shell activeShell = currentDisplay.getActiveShell();
					MessageDialog.openError(activeShell, "PAS4000",
						"The library element is not encrypted , please encrypt the library element.");
					return null;
				}
				
				pasBlock = LibraryElementStructureManagement.loadElement(zipPath, isEncrypted);
			}
			monitor.worked(newLocationWork);
		}
		return pasBlock;
	}
	
	/**
	 * Check if the input stream is encrypted or not.
	 * 	@param newLocation file whose stream is checked for encryption.
	 * 	@return true, if input stream is encrypted.
	 */
	public static boolean isEncrypted(String newLocation) {
		FileReader reader = null;
		BufferedReader buf = null;
		try {
			reader = new FileReader(newLocation);
			buf = new BufferedReader(reader);
			// The file counts as unencrypted as soon as any line contains "<?xml"; a missing or
			// unreadable file falls through and is reported as encrypted.
			for (String line; (line = buf.readLine()) != null; ) {
			  int pos = line.indexOf("<?xml");
			  if (pos > -1) {
				return false;
			  }
			}
		} catch (FileNotFoundException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} finally {
			try {
				if (buf != null) {
					buf.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		return true;
	}
	/**
	 * Use to copy a file to a specific location
	 * @param oldPath - The path of the file which need to be copied
	 * @param newPath - The target location to where the filed needs to be copied
	 */
	public static void copyFile(IPath oldPath, IPath newPath) {
		String oldLocation = oldPath.toOSString();
		String newLocation = newPath.toOSString();
		copyFile(oldLocation, newLocation);
	}
	/**
	 * Use to copy a file to a specific location
	 * @param oldLocation  - Location of the file which need to be copied
	 * @param newLocation - Target location to where the filed needs to be copied
	 */
	public static void copyFile(String oldLocation,String  newLocation) {
		InputStream in = null;
		OutputStream out= null;
		try{

		    in = new FileInputStream(oldLocation);
		    out = new FileOutputStream(newLocation);

		    byte[] buf = new byte[1024];
		    int len;
		    // A read of zero bytes is skipped rather than ending the loop; only -1 ends the copy.
		    while ((len = in.read(buf)) >= 0){
		      if (len > 0)
		        out.write(buf, 0, len);
		    }
		    // Streams are closed here and again in finally, so a second close on an already closed
		    // stream must be harmless.
		    in.close();
		    out.close();

		}
		catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Sets resource strings according to the available resources in the element zip.
	 * 
	 * @param elementPath
	 * 			the path to the element that is to be used
	 */
	public static String setToolInterfaceName(IPath elementPath) {
		// Only the language part of the locale is used, e.g. "de_DE" becomes "de".
		String localeName = Utils.getCurrentLocale();
		String language = (localeName != null ? localeName : Locale.getDefault().getLanguage()).toLowerCase();
		if(language.contains("_")){
			language = language.split("_")[0];
		}
		String localeTextFilePath = "resources/element_resources_" + language  + ".txt";
		IPath resourcePath = null;
		IPath rootpath = null;
		String interfaceName = "";
		if (elementPath != null) {
			// Resources sit in a "resources" folder next to the element file, not beneath it.
			rootpath = elementPath.removeLastSegments(1);
			if (rootpath != null) {
				resourcePath = rootpath.append(localeTextFilePath);
			}
		}
		if (resourcePath == null) {
			return interfaceName;
		}
		
		File resourceFile = resourcePath.toFile();
		// Falls back to the English resource file when no file exists for the current language.
		if (!resourceFile.exists()) {
			resourcePath = rootpath.append("resources/element_resources_en.txt");
			resourceFile = resourcePath.toFile();
			if (!resourceFile.exists()) {
				return interfaceName;
			}
		}
		interfaceName = readTextFilePath(resourcePath);
		return interfaceName;
		
	}
	
	/**
	 * Parses the text file which is contained in system or user folders 
	 * @param textFilePath - The path of the file which need to be parsed.
	 */
	private static String readTextFilePath(IPath textFilePath) {
		BOMInputStream bis = null;
		try {
			// BOMInputStream strips a leading byte order mark so it does not end up in the first
			// key.
			bis = new BOMInputStream(
					new FileInputStream(textFilePath.toFile()));
			return readTextFilePath(bis);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		return "";
	}
	private static String readTextFilePath(InputStream is) {
		BufferedReader reader = null;
		String text = "";
		InputStreamReader iReader = null;
		try {
			iReader = new InputStreamReader(is, "utf-8");
			reader = new BufferedReader(iReader);
			// Only the first line is read and the text after its first "=" is returned trimmed,
			// e.g. "name = Valve" gives "Valve"; a line without "=" is returned whole.
			String line = reader.readLine();
			int pos = line.indexOf("=");
			text = line.substring(pos+1).trim();
		} catch (FileNotFoundException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} finally {
			try {
				// Closing the outermost open reader also closes the streams it wraps, so only one
				// close is made.
				if (iReader != null) {
					iReader.close();
				}
				else if (reader != null) {
					reader.close();
				} else if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		return text;
	}
	
	/**
	 * Returns the safety state string for the safety type of the interface.
	 */
	public static String getSafetyType(IMInterface imInterface){
		// The switch covers all three types; the initial "FS" value only remains if the type
		// matches no case.
		String strSafetytype = LibraryElementUtils.SAFETYSTATE_SAFE;
		Safetytype safetytype = imInterface.getSafetytype();
		switch(safetytype){
		case SAFE:
			strSafetytype = LibraryElementUtils.SAFETYSTATE_SAFE;
			break;
		case STANDARD:
			strSafetytype = LibraryElementUtils.SAFETYSTATE_STANDARD;
			break;
		case SAFEANDSTANDARD:
			strSafetytype = LibraryElementUtils.SAFETYSTATE_SAFEANDSTANDARD;
			break;
		}
		return strSafetytype;
	}
}
