package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * This class checks for deltas between project files and a list of SSP devices.
 */
public class ProjectSyncChecker implements IProjectSyncChecker
{

	/**
	 * Created lazily on first call to getLogger(); the logger is obtained under ProjectManager's
	 * class, not this one's.
	 */
	private static Logger logger = null;

	/**
	 * Milliseconds; each of the two checking phases waits up to this long, so a full update can
	 * take about twice this value.
	 */
	private int _timeOut = 10000;

	public static final int NO_DOC_DETAILED_STATUS = 1;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ProjectManager.class);
		}
		return logger;

	}

	/**
	 * Changes the sync status of the devices by checking if the DevcieMD5 document is present and if its MD5 is same
	 * as the MD5 of the project files.
	 * <p>
	 * If there is no communication with a device, its sync status is not changed.
	 * </p>
	 * @param deviceStatii The devices which should be checked.
	 */
	@Override
	public void updateSyncStatus(final List<IDeviceStatus> deviceStatii)
	{

		// Two phases: only devices that report a DM root document go on to the MD5 comparison, so
		// the second round of requests is not sent to the others.
		final List<IDeviceStatus> devicesWithDmRootDcoument = checkIfDmRootDocumentIsPresentOnDevice(deviceStatii);
		if (!devicesWithDmRootDcoument.isEmpty())
		{
			checkDevcieMd5Document(devicesWithDmRootDcoument);
		}
	}

	/**
	 * @param deviceStatii The list of devices to check
	 * @return The Devices in deviceStatii with devices with a loaded DM document
	 */
	private List<IDeviceStatus> checkIfDmRootDocumentIsPresentOnDevice(final List<IDeviceStatus> deviceStatii)
	{
		final List<IDeviceStatus> devicesWithDmRootDcoument = Collections.synchronizedList(new ArrayList<IDeviceStatus>());

		if (deviceStatii.isEmpty())
		{
			return devicesWithDmRootDcoument;
		}

		int numResultsToWaitFor = 0;
		// Capacity of twice the device count leaves room for late or repeated results, so a getter
		// putting into the queue does not block on a full queue.
		final BlockingQueue<DeviceDmRootDocGetterResult> resultQueue = new ArrayBlockingQueue<DeviceDmRootDocGetterResult>(
				deviceStatii.size() * 2);

		for (final IDeviceStatus status : deviceStatii)
		{
			// Devices without project-side MD5 info cannot be compared, so they are marked out of
			// sync without contacting them.
			if (status.getDeviceInfo() == null)
			{
				status.updateDeviceSyncStatus(false);
				continue;
			}

			numResultsToWaitFor++;
			DeviceDmRootDocGetter.checkIfDeviceHasDmRootDocument(status.getDeviceName(),
					resultQueue);

		}
		// Counts only the requests actually sent; with zero requests the await below returns at
		// once and the consumer thread ends without taking anything.
		final CountDownLatch latch = new CountDownLatch(numResultsToWaitFor);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// Each taken result counts the latch down once, even when no device name matches,
				// so the loop ends after exactly numResultsToWaitFor results.
				while (latch.getCount() != 0)
				{
					try
					{
						final DeviceDmRootDocGetterResult result = resultQueue.take();
						for (final IDeviceStatus status : deviceStatii)
						{
							if (status.getDeviceName().equals(result.getDeviceName()))
							{
								if (result.hasDmRootDocument())
								{
									devicesWithDmRootDcoument.add(status);
								}
								else
								{
									// A detailed status of 1 means the device answered but has no
									// document, which is treated as out of sync; any other status
									// is a contact failure.
									if (result.getDetailResponseStatus() == NO_DOC_DETAILED_STATUS)
									{
										status.updateDeviceSyncStatus(false);
									}
									else
									{
										status.informCannotContactDevice();
									}
								}
							}
						}
						latch.countDown();
					}
					catch (final InterruptedException e)
					{
						ExceptionLogger.rethrow(e);
					}

				}
			}

		}).start();

		try
		{
			// After a timeout the consumer thread keeps running and may still add to the list,
			// so the caller is given a snapshot taken when this method returns.
			latch.await(_timeOut, TimeUnit.MILLISECONDS);
		}
		catch (final InterruptedException e)
		{
			ExceptionLogger.rethrow(e);
		}

		// Devices whose result did not arrive before the timeout are left out and keep their
		// previous sync status.
		return new ArrayList<IDeviceStatus>(devicesWithDmRootDcoument);
	}

	/**
	 * Checks if the project files and the devices are in sync and changes the sync status of the devices.
	 * @param deviceStatii List to be checked for sync state
	 */
	private void checkDevcieMd5Document(final List<IDeviceStatus> deviceStatii)
	{
		int numResultsToWaitFor = 0;
		final BlockingQueue<DeviceInfoGetter.SerializedDeviceInfoResult> resultQueue = new ArrayBlockingQueue<DeviceInfoGetter.SerializedDeviceInfoResult>(
				deviceStatii.size() * 2);

		for (final IDeviceStatus status : deviceStatii)
		{
			numResultsToWaitFor++;
			DeviceInfoGetter.getSerializedDeviceInfoFromDevice(status.getDeviceName(),
					resultQueue);

		}

		// One result is expected per device, because every device in the list gets a request.
		final CountDownLatch latch = new CountDownLatch(numResultsToWaitFor);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				while (latch.getCount() != 0)
				{
					try
					{
						final DeviceInfoGetter.SerializedDeviceInfoResult result = resultQueue.take();
						for (final IDeviceStatus status : deviceStatii)
						{
							if (status.getDeviceName().equals(result.getDeviceName()))
							{
								if (result.getInfo() == null)
								{
									if (result.getDetail() == NO_DOC_DETAILED_STATUS)
									{
										status.updateDeviceSyncStatus(false);
									}
									else
									{
										status.informCannotContactDevice();
									}
								}
								else
								{
									// The OPC server flag is set only when the device returned its
									// info, and before the sync status is updated.
									status.setOpcServer(result.getInfo().isOpcServer());
									status.updateDeviceSyncStatus(isInSync(result.getInfo().getDeviceMd5(),
											status.getDeviceInfo()));
								}
							}

						}
						latch.countDown();
					}
					catch (final InterruptedException e)
					{
						ExceptionLogger.rethrow(e);
					}

				}
			}

		}).start();

		try
		{
			latch.await(_timeOut, TimeUnit.MILLISECONDS);
		}
		catch (final InterruptedException e)
		{
			ExceptionLogger.rethrow(e);
		}

	}

	/**
	 * Compares the MD5 found on the device with the MD5 of the project files.
	 *
	 * @param pMd5OnDevice Md5 of the document on the device
	 * @param deviceInfo Container for the md5 from the project files
	 * @return Boolean value indicating sync status
	 */
	public boolean isInSync(final byte[] pMd5OnDevice, final IDeviceMD5Info deviceInfo)
	{
		final String md5OnPC = deviceInfo.getMD5OfDeviceContents();
		return isEqual(md5OnPC, pMd5OnDevice);
	}

	/**
	 * Checks two MD5 checksums for equality.
	 *
	 * @param md5OnPC One MD5 checksum
	 * @param pMd5OnDevice Other MD5 checksum
	 * @return true, if both checksums are equal, false otherwise.
	 */
	public boolean isEqual(final String md5OnPC, final byte[] pMd5OnDevice)
	{
		// The device bytes are turned into hex so they can be compared as a string with the
		// PC-side MD5; the comparison is case-sensitive, so both sides need the same hex case.
		final String deviceMd5AsHex = MD5Calculator.toHexString(pMd5OnDevice);
		return deviceMd5AsHex.equals(md5OnPC);
	}

	/**
	 * Sets the time out within which the logic tries to contact the devices
	 *
	 * @param pTimeOut Time out value
	 */
	@Override
	public void setTimeOutInMiliSeconds(final int pTimeOut)
	{
		_timeOut = pTimeOut;

	}
}
