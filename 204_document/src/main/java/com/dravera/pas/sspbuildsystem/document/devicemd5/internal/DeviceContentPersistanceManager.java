/*
 * Keeps one XML file, devicemd5.xml in a given directory, that maps device names to an MD5 value
 * and the name of the file holding it. Reads unmarshal the whole file through JAXB and scan it by
 * device name. Saves re-read the file, update or append the entry, then rewrite the whole file.
 * The file need not exist before the first save.
 */
package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.JAXBContextFactory;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceContentPersistanceManager;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

/**
 * <p>
 * The class
 * {@link com.dravera.pas.sspbuildsystem.document.devicemd5.internal.DeviceContentPersistanceManager}
 * saves the md5 values of devices.
 * </p>
 * 
 *
 */
public class DeviceContentPersistanceManager implements IDeviceContentPersistanceManager {
	private static final String PACKAGE_NAME = "com.dravera.pas.sspbuildsystem.document.devicemd5.internal";
	private String _dirPath;
	private String _filePath;
	/**
	 * Appended directly to the directory, so a directory "/data/build" yields the path
	 * "/data/build//devicemd5.xml".
	 */
	private final String FILE_NAME = "//devicemd5.xml";

	/**
	 * Created lazily by getLogger and shared by all instances; only the save path logs through it.
	 */
	private static Logger logger = null;

	public DeviceContentPersistanceManager(String pDirectory) {
		super();
		this._dirPath = pDirectory;
		this._filePath = _dirPath + FILE_NAME;
	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeviceContentPersistanceManager.class);
		}

		return logger;
	}

	/**
	 * Returns null when the file does not exist, when no entry has the device name, or when
	 * reading or parsing fails, since those exceptions are only logged.
	 */
	@Override
	public IDeviceMD5Info getMD5Info(String pDeviceName) {
		FileInputStream fis = null;
		try {
			File file = new File(_filePath);
			if (file.exists()) {
				JAXBContext jc = JAXBContext.newInstance(PACKAGE_NAME, getClass().getClassLoader());
				Unmarshaller unmarshaller = jc.createUnmarshaller();
				fis = new FileInputStream(file);

				// The root element is declared by the factory rather than on the class, so
				// unmarshalling yields a JAXBElement wrapper whose value is the list.
				JAXBElement<DeviceContentMD5List> deviceMD5ListElement = (JAXBElement<DeviceContentMD5List>) unmarshaller
						.unmarshal(fis);

				DeviceContentMD5List md5List = deviceMD5ListElement.getValue();

				DeviceContentMD5Entry md5DeviceEntry = findEntry(pDeviceName, md5List);
				if (md5DeviceEntry != null) {
					IDeviceMD5Info retVal = new DeviceMD5Info(md5DeviceEntry.getMd5Filename(), md5DeviceEntry.getMd5());
					return retVal;
				}
			}
		} catch (JAXBException jxbe) {
			ExceptionLogger.logException(jxbe);
		} catch (FileNotFoundException fnfe) {
			ExceptionLogger.logException(fnfe);
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException ioe) {
				ExceptionLogger.logException(ioe);
			}
		}
		return null;
	}

	/**
	 * Returns the first entry whose device name equals the given one, so with duplicate names only
	 * the first is read or updated; an empty list gives null.
	 */
	private DeviceContentMD5Entry findEntry(String pDeviceName, DeviceContentMD5List md5List) throws JAXBException {
		for (DeviceContentMD5Entry md5Entry : md5List.getDeviceContentMD5Entry()) {
			if (md5Entry.getDevicename().equals(pDeviceName)) {
				return md5Entry;
			}
		}
		return null;
	}

	/**
	 * Synchronized so that saves through one manager do not interleave their read, modify and
	 * rewrite of the file; any failure is logged and rethrown as a RuntimeException.
	 */
	@Override
	public synchronized void saveMD5ForDevice(String pDeviceName, String pMD5FileName, String pMD5) {
		try {

			JAXBContext jc = JAXBContextFactory.getInstance().getJaxBContext(PACKAGE_NAME, getClass().getClassLoader());
			Marshaller marshaller = jc.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

			Unmarshaller unmarshaller = jc.createUnmarshaller();

			File file = new File(_filePath);

			DeviceContentMD5List md5List = null;
			DeviceContentMD5Entry md5Entry = null;
			JAXBElement<DeviceContentMD5List> deviceMD5ListElement = null;
			ObjectFactory objectFactory = new ObjectFactory();
			if (file.exists()) {
				md5List = updateDeviceContentList(pDeviceName, pMD5FileName, pMD5, unmarshaller, file, md5Entry,
						deviceMD5ListElement, objectFactory);
			}
			// Reached when the file is missing or could not be read; the rewrite then holds only
			// this one entry.
			if (md5List == null) {
				md5List = objectFactory.createDeviceContentMD5List();
				createEntry(md5List, objectFactory, pDeviceName, pMD5FileName, pMD5);
			}
			deviceMD5ListElement = objectFactory.createDeviceContentMD5(md5List);
			// Opening the stream truncates the file, so md5List must already hold the complete
			// list, old entries included.
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			marshaller.marshal(deviceMD5ListElement, bos);
			bos.flush();
			bos.close();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Changes the unmarshalled list in place, updating the matching entry or appending a new one;
	 * returns null if reading or parsing fails, so the caller starts a fresh list.
	 */
	private DeviceContentMD5List updateDeviceContentList(String pDeviceName, String pMD5FileName, String pMD5,
			Unmarshaller unmarshaller, File file, DeviceContentMD5Entry md5Entry,
			JAXBElement<DeviceContentMD5List> deviceMD5ListElement, ObjectFactory objectFactory) {
		DeviceContentMD5List md5List = null;
		FileInputStream fis = null;
		try {

			fis = new FileInputStream(file);
			deviceMD5ListElement = (JAXBElement<DeviceContentMD5List>) unmarshaller.unmarshal(fis);

			md5List = deviceMD5ListElement.getValue();

			md5Entry = findEntry(pDeviceName, md5List);
			if (md5Entry == null) {
				createEntry(md5List, objectFactory, pDeviceName, pMD5FileName, pMD5);
			} else {
				md5Entry.setMd5(pMD5);
				md5Entry.setMd5Filename(pMD5FileName);
			}

		} catch (JAXBException jxbe) {
			ExceptionLogger.logException(jxbe);
		} catch (FileNotFoundException fnfe) {
			ExceptionLogger.logException(fnfe);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ioe) {
					ExceptionLogger.logException(ioe);
				}
			}
		}
		return md5List;
	}

	private void createEntry(DeviceContentMD5List md5List, ObjectFactory objectFactory, String pDeviceName,
			String pMD5FileName, String pMD5) {
		DeviceContentMD5Entry md5Entry;
		md5Entry = objectFactory.createDeviceContentMD5Entry();
		md5Entry.setDevicename(pDeviceName);
		md5Entry.setMd5(pMD5);
		md5Entry.setMd5Filename(pMD5FileName);

		md5List.getDeviceContentMD5Entry().add(md5Entry);
	}

	@Override
	public String getDirectory() {
		return _dirPath;
	}

}
