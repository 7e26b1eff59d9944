/*
 * Static helpers that decide whether firmware may be stored and then sent to a device. Versions
 * appear either as dotted major.minor.patch strings or as packed 32-bit values: 8 bits major, 8
 * bits minor, 16 bits patch. The converters here translate between the two forms.
 * validateForUpdate runs its checks in this order: the device is reachable, the device version is
 * known, a header file exists in the store folder for the device's product type, the stored
 * version is not older than the device's, the release is supported for the order number, and
 * finally a warning when the update crosses release 15. validateForLoading checks a zip package.
 * Both validators return null when every check passes and a FirmwareMessage otherwise.
 */
package com.dravera.pas.network.firmware.manager;

import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;
import com.dravera.pas.network.firmware.utils.FirmwareParsingUtil;
import com.dravera.pas.network.firmware.utils.FirmwareVersionInfo;
import com.dravera.pas.network.firmware.utils.FirmwareVersioningUtil;
import com.dravera.pas.network.online.firmware.FirmwareStorePreferences;
import com.dravera.pas.network.online.util.FirmwareUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;

@SuppressWarnings({"restriction"})
public class FirmwareManagerUtil {

	private static final String ZERO = "0";
	
	// Regular expression for a literal dot, because String.split treats its argument as a pattern;
	// an unescaped "." would match every character and leave no fields.
	public static final String DOT = "\\.";
	
	// Size of the binary version in bits
	private static final int VERSION_SIZE = 32;
	
	// All 32 bits set; unpacked as 8/8/16 bits it reads 255.255.65535, and checkFirmwareVersion
	// accepts any proposed version when the device reports this value.
	private static final long MAX_VERSION_LONG = 4294967295l;

	// Threshold compared, with strict bounds, against the values from getMinorFromFirmwareVersion
	// in isFirmwareIsGoingPreR15ToPostR15.
	private static final int FIRMWARE_VERSION_R15 = 15;

	// Not instantiable; every member of this class is static.
	private FirmwareManagerUtil() {}
		
	// Reads the version from the first ".xml" file, other than a ".ddf.xml" file, found in the store
	// folder named after the product type. Returns "" when the store, the type folder or a header
	// file is missing.
	public static String getLoadedFirmwareVersion(String orderNumber) {
		
		// The product type names the subfolder of the firmware store that holds this device's
		// header files.
		String deviceType= DDFGatewayProxy.getDDFService().getProductType(orderNumber);
		String incomingHeaderFilePath = "";

		IPreferenceStore stores= PlatformUIPlugin.getDefault().getPreferenceStore();
		String firmwareLocation= stores.getString("firmwareStore");
		// An unset preference is replaced by the default store path and written back, so later
		// reads also see that path.
		if(firmwareLocation.isEmpty())
		{
			stores.setValue("firmwareStore", FirmwareStorePreferences.FIRMWARE_STORE_DEFAULT_PATH);
			firmwareLocation= FirmwareStorePreferences.FIRMWARE_STORE_DEFAULT_PATH;

		}
		File store = new File(firmwareLocation);

		if (store.exists() && store.isDirectory()) {
			// The folder is joined with a backslash, so this lookup follows Windows path syntax.
			File typeLocation= new File(store+"\\"+deviceType);
			if(typeLocation.exists())
			{
				ArrayList<File> files= new ArrayList<File>(Arrays.asList(typeLocation.listFiles()));

				// listFiles gives no defined order, so when several header files exist the one
				// picked depends on the listing. Files ending in ".ddf.xml" also end in ".xml" and
				// must be excluded explicitly.
				for(File file:files) 
				{
					if(file.getName().endsWith(".xml") && !file.getName().endsWith(".ddf.xml"))
					{
						incomingHeaderFilePath= file.getAbsolutePath();
						break;
					}
				}
			}
			else
			{
				return "";
			}
		}
		else
		{
			return "";
		}

		// No header file found in the firmware store
		if (incomingHeaderFilePath.isEmpty())
		{
			return "";
		}

		FirmwareVersionInfo versionInfoExistingFile = FirmwareParsingUtil.extractVersioningInfoFrom(incomingHeaderFilePath);
		// A header that cannot be parsed raises AssertionFailedException here instead of returning
		// ""; validateForUpdate does not catch it.
		Assert.isNotNull(versionInfoExistingFile);
		long versionExisting = versionInfoExistingFile.getFirmwareVersion();
		return FirmwareVersioningUtil.convertFirmwareVersionToString(versionExisting);
	}
	
	/**
	 * Method to validate the firmware version. The proposed firmware version should be higher than the actual.
	 * 
	 * @param proposedFirmwareVersion
	 * @param actualFirmwareVersion
	 * @return true or false
	 */
	public static boolean checkFirmwareVersion(String proposedFirmwareVersion, String actualFirmwareVersion) {
		// Any parse failure ends in the catch block and yields false. This covers a version
		// without three fields, a non-numeric field, or a field too large for the packed form.
		try {
			// A device already at 255.255.65535 accepts any proposed version, even a lower one.
			if(isMaxVersion(actualFirmwareVersion)) {
				return true;
			}
			
			// Both strings are normalised first. A string without exactly three dot-separated
			// tokens becomes null, and split then throws NullPointerException, which is caught
			// below.
			String[] proposed = convertFirmwareVersionToString(proposedFirmwareVersion).split(FirmwareManagerUtil.DOT);
			String[] actual = convertFirmwareVersionToString(actualFirmwareVersion).split(FirmwareManagerUtil.DOT);
			
			int proposedMajor = Integer.parseInt(proposed[0]);
			int proposedMinor = Integer.parseInt(proposed[1]);
			int proposedPatch = Integer.parseInt(proposed[2]);
			
			int actualMajor = Integer.parseInt(actual[0]);
			int actualMinor = Integer.parseInt(actual[1]);
			int actualPatch = Integer.parseInt(actual[2]);
			
			// Fields are compared major, then minor, then patch, and an equal version also passes,
			// so the result is true whenever proposed >= actual. Example: proposed 2.3.1 against
			// actual 2.4.0 has equal majors and a lower minor, reaches no branch, and returns
			// false.
			if(proposedMajor > actualMajor) {			
				return true;
			}
			else if(proposedMajor == actualMajor && proposedMinor > actualMinor) {			
				return true;
			}
			else if(proposedMajor == actualMajor && proposedMinor == actualMinor && proposedPatch > actualPatch) {			
				return true;
			}
			else if(proposedMajor == actualMajor && proposedMinor == actualMinor && proposedPatch == actualPatch) {			
				return true;
			}
		}
		catch(Exception e) {
			ExceptionLogger.logException(e);
		}	
		return false;
	}

	// Prepends "0" until the buffer reaches size characters. A longer buffer is left unchanged, so
	// an oversized field is caught only by the callers' 32-character assertions.
	private static void padZeros(StringBuilder buffer, int size) {
		for(int i=buffer.length();i<size;i++) {
			buffer.insert(0, ZERO);
		}
	}
	
	// True exactly for the range that fits the packed 32-bit form, 0 to 4294967295 inclusive.
	public static boolean isFirmwareVersionValid(long version) {
		return ((0 <= version) && (version <= MAX_VERSION_LONG));
	}
	
	// Packs a dotted version into 32 bits: major in the top 8, minor in the next 8, patch in the
	// low 16. A string without exactly three fields fails the assertion below.
	public static long  convertFirmwareVersionToLong(String firmwareVersion) {
		Assert.isNotNull(firmwareVersion);
		String[] split = firmwareVersion.split(FirmwareManagerUtil.DOT);
		Assert.isTrue(split.length == 3);

		int imageMajor = Integer.parseInt(split[0]);
		int imageMinor = Integer.parseInt(split[1]);
		int imagePatch = Integer.parseInt(split[2]);

		// A negative field turns into a binary string with a minus sign, which survives padding
		// and makes the final parseLong throw NumberFormatException.
		StringBuilder imageMajorString = new StringBuilder(Integer.toString(imageMajor, 2));
		StringBuilder imageMinorString = new StringBuilder(Integer.toString(imageMinor, 2));
		StringBuilder imagePatchString = new StringBuilder(Integer.toString(imagePatch, 2));

		// Need to zero pad the major and minor numbers to 8 bit while the patch number has 16 bit
		StringBuilder buffer = new StringBuilder();
		buffer.append(imageMajorString);
		// VERSION_SIZE / 4 is 8 bits for major and minor; VERSION_SIZE / 2 is 16 bits for patch.
		padZeros(buffer, VERSION_SIZE / 4);
		String one = buffer.toString();

		buffer = new StringBuilder();
		buffer.append(imageMinorString);
		padZeros(buffer, VERSION_SIZE / 4);
		String two = buffer.toString();

		buffer = new StringBuilder();
		buffer.append(imagePatchString);
		padZeros(buffer, VERSION_SIZE / 2);
		String three = buffer.toString();

		buffer = new StringBuilder();
		buffer.append(one);
		buffer.append(two);
		buffer.append(three);
		// Fails when major or minor exceeds 255 or patch exceeds 65535, since padding never
		// truncates and the string grows past 32 characters.
		Assert.isTrue(buffer.length() == VERSION_SIZE);
		
		// Example: "1.2.3" gives 00000001 00000010 0000000000000011, which is 16908291.
		return Long.parseLong(buffer.toString(), 2);
	}
	
	// Reverse of convertFirmwareVersionToLong: the value is written as 32 bits with leading zeros
	// and sliced at bits 0-8, 8-16 and 16-32, so 16908291 gives "1.2.3". A negative value (a
	// 64-character two's-complement string) or a value above 4294967295 is longer than 32
	// characters and fails the assertion.
	public static String convertFirmwareVersionToString(long firmwareVersion) {
		StringBuilder binaryString = new StringBuilder();
		binaryString.append(Long.toBinaryString(firmwareVersion));
		// We need to pad zeros to have an exact 32 bit binary string
		padZeros(binaryString, VERSION_SIZE);
		Assert.isTrue(binaryString.length() == VERSION_SIZE);

		// Mapping to our syntax
		int major = Integer.parseInt(binaryString.substring(0, 8), 2);
		int minor = Integer.parseInt(binaryString.substring(8, 16), 2);
		int patch = Integer.parseInt(binaryString.substring(16, 32), 2);

		return String.format("%s.%s.%s", major, minor, patch);
	}
	
	// Normalises a dotted version by parsing each field, so leading zeros vanish: "01.02.003"
	// gives "1.2.3". StringTokenizer skips empty tokens, so "1..2.3" also counts as three fields.
	// Any other token count returns null, and a non-numeric field throws NumberFormatException.
	public static String convertFirmwareVersionToString(String firmwareVersion) {
		StringTokenizer tok = new StringTokenizer(firmwareVersion, ".");
		int major = 0;
		int minor = 0;
		int patch = 0;

		if(tok.countTokens() == 3)
		{
			major = Integer.parseInt(tok.nextToken());
			minor = Integer.parseInt(tok.nextToken());
			patch = Integer.parseInt(tok.nextToken());

			return String.format("%s.%s.%s", major, minor, patch);
		}
		return null;
	}
	
	public static boolean isMaxVersion(long version) {
		if(version == MAX_VERSION_LONG) {
			return true;
		}
		return false;
	}
	
	// The string is packed first, so it throws the same assertion and parse errors as
	// convertFirmwareVersionToLong.
	public static boolean isMaxVersion(String version) {
		return isMaxVersion(convertFirmwareVersionToLong(version));
	}


	// The empty path is checked before the file system is touched. When validateVersion is set,
	// the header must list at least one order number whose release supports updating. On success,
	// the header file returned by validateZipFile is deleted.
	public static FirmwareMessage validateForLoading(String zipLocation, boolean validateVersion)
	{
		if (zipLocation.isEmpty()) {
			FirmwareMessage result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_NoFileFound);
			return result;
		}
		File incomingHeaderFilePath = FirmwareFileUtils.validateZipFile(zipLocation);
		if (incomingHeaderFilePath == null) {
			FirmwareMessage result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_FileFailure);
			return result;
		}
		if (validateVersion && !isFwFileUpdateSupported(incomingHeaderFilePath.getAbsolutePath())) {
			FirmwareMessage result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_UnsupportedFWUpdateFile);
			return result;
		}
		incomingHeaderFilePath.delete();
		return null; // is all OK
	}

	/**
	 * Validate whether firmware update is possible
	 * manageable or not
	 * @param deviceName    name of the device
	 * @param deviceOrderNumber order number of the device
	 * @param deviceFirmwareVersion firmware version of the device
	 * @param isOnline states whether all devices are reachable (not if they have the valide firmware version)
	 * @return validation result
	 */

	public static FirmwareMessage validateForUpdate(
			String deviceName,
			String deviceOrderNumber,
			String deviceFirmwareVersion,
			boolean isOnline
	) {
		// Checks stop at the first failure, so an offline device is reported even when no firmware
		// is stored.
		if (!isOnline) {
			FirmwareMessage result =
					new FirmwareMessage(
							FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareUpdateManager_WARNING_CANNOT_CONTACT_DEVICE, deviceName));
			return result;
		}

		if (deviceFirmwareVersion.equals("")) {
			FirmwareMessage result =
					new FirmwareMessage(FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareMgr_ValidationError_VersionUndetermined, deviceName));
			return result;
		}

		String firmwareVersionLoaded = getLoadedFirmwareVersion(deviceOrderNumber);
		
		// An empty string means there is no store folder, no type folder, or no header file for
		// the device's product type.
		if (firmwareVersionLoaded.equals("")) {
			FirmwareMessage result = new FirmwareMessage(FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareUpdateManager_ERROR_NoFileFound, deviceName));
			return result;
		}
		

		// The stored version is the proposed one and the device version is the actual one; equal
		// versions pass.
		if (!checkFirmwareVersion(getLoadedFirmwareVersion(deviceOrderNumber), deviceFirmwareVersion))
		{
			FirmwareMessage result =
					new FirmwareMessage(FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareMgr_ValidationError_InvalidFirmware, deviceName));
			return result;
		   }

		// The order number must be numeric here; otherwise NumberFormatException leaves this
		// method.
		int currntDeviceOrderNumber = Integer.parseInt(deviceOrderNumber);

		if (!isFWUpdateSupported(currntDeviceOrderNumber, deviceFirmwareVersion)) {
			FirmwareMessage result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_UnsupportedFWUpdate);
			return result;
		}
		// Reached only after every error check passed; a non-null target version turns the result
		// into a warning that names both versions.
		String targetFirmwareVersion = checkIfFirmwareIsGoingPreR15ToPostR15(currntDeviceOrderNumber, deviceFirmwareVersion);
		if (targetFirmwareVersion != null) {
			String message = NLS.bind(PluginTexts.FirmwareUpdateManager_INFO_FirmwareUpgradrePreToPostR15, new Object[] { deviceFirmwareVersion, targetFirmwareVersion });
			FirmwareMessage result = new FirmwareMessage(FirmwareMessage.State.WARN, message);
			return result;
		}
		return null; // is all OK
	}

	/**
	 * Check if firmware update is supported by using FirmwareUtil.
	 *
	 * @param currntDeviceOrderNumber
	 * @param firmwareVersion
	 *
	 * @return true, if is updatable
	 */
	private static boolean isFWUpdateSupported(int currntDeviceOrderNumber, String firmwareVersion) {
		// The device's version string goes through FirmwareVersioningUtil before the release field
		// is taken from it.
		String fwString = FirmwareVersioningUtil.convertFirmwareVersionToString(firmwareVersion);
		return isFWUpdateSupportedInternal(currntDeviceOrderNumber, fwString);

	}

	private static boolean isFWUpdateSupportedInternal(int currntDeviceOrderNumber, String fwString) {
		String orderNumStr = Integer.toString(currntDeviceOrderNumber);
		String [] versionNums = fwString.split(FirmwareManagerUtil.DOT);
		// The second dot-separated field serves as the release number passed to FirmwareUtil; for
		// example, "5.15.2" gives release 15.
		int releaseNum = Integer.parseInt(versionNums[1]);
		return FirmwareUtil.isFirmwareUpdateSupported(orderNumStr, releaseNum);
	}
	
	// Decodes the packed version from the header and takes its minor field as the release. Returns
	// true as soon as any order number listed in the header supports updating to that release; an
	// empty list gives false. Only AssertionFailedException, from a header that fails to parse, is
	// caught; other exceptions propagate to validateForLoading.
	private static boolean isFwFileUpdateSupported(String headerFilePath) {

		try {
			FirmwareVersionInfo versionInfoNewFile = FirmwareParsingUtil.extractVersioningInfoFrom(headerFilePath);
			Assert.isNotNull(versionInfoNewFile);
			long versionFwNew = versionInfoNewFile.getFirmwareVersion();
			String[] newFwVersions = FirmwareManagerUtil.convertFirmwareVersionToString(versionFwNew).split(FirmwareManagerUtil.DOT);
			int releaseNum = Integer.parseInt(newFwVersions[1]);
			for (Integer orderNum : versionInfoNewFile.getOrderNumbers()) {
				if (FirmwareUtil.isFirmwareUpdateSupported(orderNum.toString(), releaseNum)) {
					return true;
				}
			}
		} catch (AssertionFailedException e) {
			ExceptionLogger.handledException("AssertionFailedException: this is not the correct firware or the firmware is faulty", e);
		}

		return false;
	}

	/**
	 * Check if firmware is going to be upgraded from versions before R15 to R15 or later versions by checking 
	 * 	currentFirmwareVersion &amp;  TmpDir (..\firmware-store) and provide the getProductType details
	 * @param  currOrderNoDirName
	 * @param  currentFirmwareVersion
	 * @return FirewareVersion - if the firmware version is updated from version before R15
	 *                        to R15 or later
	 */
	public static String checkIfFirmwareIsGoingPreR15ToPostR15(int currOrderNoDirName, String currentFirmwareVersion) {

		// Both locals stay unset unless the whole lookup succeeds, so any failure returns null,
		// the same result as no release transition.
		boolean result = false;
		String versionFwNew = null;
		try {
			try {
				// Unlike getLoadedFirmwareVersion, this folder path comes from
				// FirmwareFileUtils.getFirmwareStoreLocation() and uses the platform separator.
				String productType = DDFGatewayProxy.getDDFService().getProductType(currOrderNoDirName + "");
				String existingHeaderTempDirPath = FirmwareFileUtils.getFirmwareStoreLocation() + File.separator
						+ productType + File.separator;

				File existingHeaderTempDir = new File(existingHeaderTempDirPath);
				if (existingHeaderTempDir.exists() && existingHeaderTempDir.isDirectory()) {
					File[] files = existingHeaderTempDir.listFiles(new FilenameFilter() {
						@Override
						public boolean accept(File dir, String name) {
							// Same header rule as getLoadedFirmwareVersion: ".xml" files, but not
							// ".ddf.xml" files.
							if (name.endsWith(".xml") && !name.endsWith(".ddf.xml")) {
								return true;
							} else {
								return false;
							}
						}
					});
					if (files != null) {
						List<String> match = Arrays.asList(files).stream().map(file -> file.getAbsolutePath())
								.collect(Collectors.toList());
						// Only a single header file gives a definite target; zero files or several
						// files skip the check and return null.
						if (match.size() == 1) {
							String targetFirmwareHeaderPath = match.get(0);
							FirmwareVersionInfo versionInfoExistingFile = FirmwareParsingUtil
									.extractVersioningInfoFrom(targetFirmwareHeaderPath);
							Assert.isNotNull(versionInfoExistingFile);
							long versionExisting = versionInfoExistingFile.getFirmwareVersion();
							versionFwNew = convertFirmwareVersionToString(versionExisting);
							result = isFirmwareIsGoingPreR15ToPostR15(currentFirmwareVersion, versionFwNew);
						}
					}
				}
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}
		} catch (Throwable e) {
		}
		if (result) {
			return versionFwNew;
		}
		return null;
	}

	// Both values come from getMinorFromFirmwareVersion and are compared with 15 using strict
	// bounds. Current 14 with new 16 gives true; new 15 or current 15 gives false.
	private static boolean isFirmwareIsGoingPreR15ToPostR15(String currentFirmwareVersion, String versionFwNew) {
		int newFwMajorVersion = FirmwareVersioningUtil.getMinorFromFirmwareVersion(versionFwNew);
		int currentFwMajorVersion = FirmwareVersioningUtil.getMinorFromFirmwareVersion(currentFirmwareVersion);
		if (currentFwMajorVersion < FIRMWARE_VERSION_R15 && newFwMajorVersion > FIRMWARE_VERSION_R15) {
			return true;
		}
		return false;
	}
}
