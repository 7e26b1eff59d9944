/*
 * Manages a folder of firmware packages on disk whose location comes from a preference.
 * validateZipFile finds the header in a zip and copies it out for checking.
 * initFirmwareStoreForZipFile creates the store and empties the folders of the zip's device types,
 * so a later extraction leaves no files of an older package behind.
 * extractFirmwareZipFileInFirmwareDir writes the entries and drops a copy of the zip into each
 * device type folder. getFirmwareStoreZipFilePath later finds that copy again through a device's
 * product type. Device type folders are always the first path segment of an entry, as
 * getDeviceTypeDirName takes it.
 */
package com.dravera.pas.network.firmware.utils;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.online.firmware.FirmwareStorePreferences;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;

/**
 * File handling of the firmware store. A firmware zip file holds one folder per device type
 * (named after the product type) with the firmware header xml and the firmware files. Loading
 * extracts these folders into the store and keeps a copy of the zip file in each of them, which
 * is the package sent to the devices on an update.
 */
public class FirmwareFileUtils
{
	/**
	 * Preference keys: the store location lives in the platform UI plug-in's preferences, the load
	 * location in this plug-in's own.
	 */
	private static final String FIRMWARE_STORE = "firmwareStore"; //$NON-NLS-1$
	private static final String FIRMWARE_LOAD_LOCATION = "firmwareLoadLocation"; //$NON-NLS-1$
	/**
	 * Both suffixes are compared with the lower-cased entry name, so upper-case extensions match
	 * as well.
	 */
	private static final String XML = ".xml"; //$NON-NLS-1$
	private static final String DDF_XML = ".ddf.xml"; //$NON-NLS-1$
	private static final String ZIP = ".zip"; //$NON-NLS-1$

	/**
	 * Eager singleton holding no state; all state lives in the preference stores and on disk.
	 */
	private static FirmwareFileUtils _instance = new FirmwareFileUtils();

	private FirmwareFileUtils()
	{
	}

	public static FirmwareFileUtils getInstance()
	{
		return _instance;
	}

	/**
	 * @return the firmware store folder; an empty preference is set to the default store
	 */
	public static String getFirmwareStoreLocation()
	{
		IPreferenceStore store = PlatformUIPlugin.getDefault().getPreferenceStore();
		String firmwareLocation = store.getString(FIRMWARE_STORE);
		// Writing the default back means later reads get the same path straight from the
		// preference.
		if (firmwareLocation.isEmpty())
		{
			store.setValue(FIRMWARE_STORE, FirmwareStorePreferences.FIRMWARE_STORE_DEFAULT_PATH);
			firmwareLocation = FirmwareStorePreferences.FIRMWARE_STORE_DEFAULT_PATH;
		}
		return firmwareLocation;
	}

	/**
	 * @return the folder a firmware zip file was last loaded from, or "" if none was loaded yet
	 */
	public static String getFirmwareLoadLocation()
	{
		return Activator.getDefault().getPreferenceStore().getString(FIRMWARE_LOAD_LOCATION);
	}

	public static void setFirmwareLoadLocation(String firmwareLoadLocation)
	{
		Activator.getDefault().getPreferenceStore().setValue(FIRMWARE_LOAD_LOCATION, firmwareLoadLocation);
	}

	/**
	 * @param orderNumber the order number of a device
	 * @return the firmware zip file loaded for the product type of the device, or "" if there is
	 *         none
	 */
	public static String getFirmwareStoreZipFilePath(String orderNumber)
	{
		String productType = PASServicePlugin.getPASService(IDDFService.class).getProductType(orderNumber);
		if (productType == null || productType.isEmpty())
		{
			return "";
		}
		// listFiles returns null when the folder is missing or unreadable, hence the null check
		// below; the filter keeps names ending in .zip, case-sensitively.
		File[] zipFiles = new File(getFirmwareStoreLocation(), productType).listFiles(new FilenameFilter()
		{
			@Override
			public boolean accept(File dir, String name)
			{
				return name.endsWith(ZIP);
			}
		});
		if (zipFiles == null || zipFiles.length == 0)
		{
			return "";
		}
		// With several zip files in the folder, the first one listed is taken, and File.listFiles
		// promises no order.
		return zipFiles[0].getAbsolutePath();
	}

	/**
	 * Checks that the zip file can be read and holds a firmware header.
	 *
	 * @param zipLocation the firmware zip file
	 * @return a temporary copy of the firmware header, which the caller deletes, or null if the zip
	 *         file cannot be read or holds no header
	 */
	public static File validateZipFile(String zipLocation)
	{
		// Only the first header entry found counts; try-with-resources closes the zip on every
		// return path.
		try (ZipFile zipFile = new ZipFile(zipLocation))
		{
			for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();)
			{
				ZipEntry entry = entries.nextElement();
				if (isHeaderFile(entry))
				{
					// The header is copied to a file because FirmwareParsingUtil reads from a
					// path, not from a zip entry; the caller must delete it.
					File headerFile = File.createTempFile("firmwareheader", XML); //$NON-NLS-1$
					try (InputStream stream = zipFile.getInputStream(entry))
					{
						Files.copy(stream, headerFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
					return headerFile;
				}
			}
		}
		catch (IOException e)
		{
			// A zip that cannot be opened or read ends in the same null as a zip without a header.
			ExceptionLogger.handledException("Firmware zip file cannot be read: " + zipLocation, e); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * @param zipLocation the firmware zip file
	 * @return the names of the device type folders of the zip file, empty if it cannot be read
	 */
	public String[] getDeviceTypeDirNamesFromZip(String zipLocation)
	{
		// LinkedHashSet drops the repeats that occur once per entry in a folder and keeps
		// first-seen order, e.g. A/x.xml, A/y.bin and B/z.xml give [A, B].
		Set<String> deviceTypes = new LinkedHashSet<String>();
		try (ZipFile zipFile = new ZipFile(zipLocation))
		{
			for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();)
			{
				String deviceType = getDeviceTypeDirName(entries.nextElement());
				if (deviceType != null)
				{
					deviceTypes.add(deviceType);
				}
			}
		}
		catch (IOException e)
		{
			// Logs the error and returns whatever was collected before it, which can be an empty
			// array.
			ExceptionLogger.logException(e);
		}
		return deviceTypes.toArray(new String[deviceTypes.size()]);
	}

	/**
	 * @param deviceTypes device type folder names
	 * @return true if the store already has a folder for one of the device types
	 */
	public boolean doesFirmwareDirExistForDevice(String[] deviceTypes)
	{
		File store = new File(getFirmwareStoreLocation());
		for (String deviceType : deviceTypes)
		{
			// One existing folder is enough, e.g. for [A, B] with only B in the store the result
			// is true.
			if (new File(store, deviceType).exists())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates the store if needed and removes the firmware of the device types of the zip file.
	 *
	 * @param zipLocation the firmware zip file
	 * @return null if the store is ready, else the error
	 */
	public FirmwareMessage initFirmwareStoreForZipFile(String zipLocation)
	{
		File store = new File(getFirmwareStoreLocation());
		// The isDirectory test comes first because mkdirs returns false for a folder that already
		// exists; mkdirs also creates missing parents.
		if (!store.isDirectory() && !store.mkdirs())
		{
			return new FirmwareMessage(FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareUpdateManager_ERROR_Store_Init, store.getPath()));
		}
		for (String deviceType : getDeviceTypeDirNamesFromZip(zipLocation))
		{
			File deviceTypeDir = new File(store, deviceType);
			try
			{
				// folders outside of the store must not be deleted
				if (!deviceTypeDir.getCanonicalPath().startsWith(store.getCanonicalPath() + File.separator))
				{
					throw new IOException("Invalid zip entry: " + deviceType); //$NON-NLS-1$
				}
				// Commons IO deleteDirectory returns quietly for a folder that does not exist, so
				// a first load passes.
				FileUtils.deleteDirectory(deviceTypeDir);
			}
			catch (IOException e)
			{
				ExceptionLogger.logException(e);
				// The first folder that cannot be deleted stops the loop; folders deleted before
				// it stay deleted.
				return new FirmwareMessage(FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareUpdateManager_ERROR_FileDeletion, deviceTypeDir.getPath()));
			}
		}
		return null;
	}

	/**
	 * Extracts the zip file into the store and copies it into each of its device type folders.
	 *
	 * @param zipLocation the firmware zip file
	 * @return an informational message on success, else the error
	 */
	public FirmwareMessage extractFirmwareZipFileInFirmwareDir(String zipLocation)
	{
		File store = new File(getFirmwareStoreLocation());
		try (ZipFile zipFile = new ZipFile(zipLocation))
		{
			// The trailing separator makes the test below reject the store folder itself and any
			// sibling whose name begins with the store's name.
			String storePath = store.getCanonicalPath() + File.separator;
			for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();)
			{
				ZipEntry entry = entries.nextElement();
				File target = new File(store, entry.getName());
				// entries must not be written outside of the store
				if (!target.getCanonicalPath().startsWith(storePath))
				{
					throw new IOException("Invalid zip entry: " + entry.getName()); //$NON-NLS-1$
				}
				// Folder entries only create folders, and file entries create their parents first,
				// since a zip need not list a folder before its files.
				if (entry.isDirectory())
				{
					target.mkdirs();
					continue;
				}
				target.getParentFile().mkdirs();
				try (InputStream stream = zipFile.getInputStream(entry))
				{
					// REPLACE_EXISTING overwrites files already in the store instead of failing on
					// them.
					Files.copy(stream, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			// Opens the zip a second time to find the folder names; the copy in each folder is
			// what getFirmwareStoreZipFilePath finds by product type.
			for (String deviceType : getDeviceTypeDirNamesFromZip(zipLocation))
			{
				FileUtils.copyFileToDirectory(new File(zipLocation), new File(store, deviceType));
			}
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			// Entries written before the failure stay in the store.
			return new FirmwareMessage(FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareUpdateManager_ERROR_ZIPExtractionError, zipLocation));
		}
		return new FirmwareMessage(FirmwareMessage.State.INFO, PluginTexts.FirmwareUpdateManager_INFO_FilesExtracted);
	}

	// The firmware header is the xml file of a device type folder that is not a device description.
	static boolean isHeaderFile(ZipEntry entry)
	{
		String name = entry.getName().toLowerCase();
		// E.g. A/fw_header.xml is a header, A/A.ddf.xml is a device description, and a root
		// release.xml lies in no device type folder.
		return getDeviceTypeDirName(entry) != null && !entry.isDirectory() && name.endsWith(XML) && !name.endsWith(DDF_XML);
	}

	// The first folder of the entry path, or null for a file at the root of the zip.
	static String getDeviceTypeDirName(ZipEntry entry)
	{
		// Backslashes become slashes first, so an entry such as A\fw.bin maps to folder A like
		// A/fw.bin.
		String name = entry.getName().replace('\\', '/');
		int separator = name.indexOf('/');
		// -1 means a file at the root, and 0 means a leading slash such as /fw.bin; both give
		// null.
		if (separator <= 0)
		{
			return null;
		}
		return name.substring(0, separator);
	}
}
