/*
 * Manages metered licensing units through the CodeMeter library: it finds connected license
 * containers, lists their entries as accounts, reads a unit balance by unique ID and charges units
 * against one entry. Construction first reads the two firm codes, then checks whether the disk
 * license exists and, if not, starts a background thread that waits, checks again and registers a
 * bundled container resource. Most operations open a handle through cmAccess with the shared
 * _accessMethod, which setLANSupport switches, and release it with cmRelease afterwards. Entries
 * are gathered per container under two firm codes, the software-activation code and the stick
 * code.
 */
package com.dravera.pas.platform.license.logic.external;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.cost.model.impl.CostFactoryImpl;
import com.dravera.pas.platform.license.logic.PASUnitAccount;
import com.solvalor.cm.CodeMeter;
import com.solvalor.cm.CodeMeter.CMACCESS;
import com.solvalor.cm.CodeMeter.CMBOXENTRY;
import com.solvalor.cm.CodeMeter.CMBOXINFO;
import com.solvalor.cm.CodeMeter.CMCRYPT;
import com.solvalor.cm.CodeMeter.CMENTRYDATA;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;

/**
 * This class handles the CodeMeter licensing for PAS.
 */
public class WibuPASunitHandler implements IPASunitHandler
{
	/**
	 * Sentinel for createAccess and getHandle(long): with it, the access is built without a firm
	 * code instead of being restricted to one.
	 */
	private static final int NO_FIRM_CODE = -1;
	private long  cmStickFirmCode = 10;		// Initial firm codes, replaced by generateFirmCodes()
	/**
	 * Software-activation firm code, taken from index 0 of the FirmCodeReader result; the stick
	 * code comes from index 1.
	 */
	private long  cm_ActFirmCode = 5010;
	public static final int PRODUCT_CODE = 4000;
	public static final int CODE_METER_ACT_ONLY_PRODUCT_CODE = 4001;
	public static final int TELEPHONE_PRODUCT_CODE = 4112;
	public static final int TIME_LIMITED_PRODUCT_CODE = 4099;
	/**
	 * Largest amount passed to one chargeAmount call; decrementPASunit splits larger amounts into
	 * steps of this size plus a remainder.
	 */
	public static final long CODE_METER_MAX_UNIT_DECREMENT = 9999L;

	/**
	 * Access method passed to every cmAccess call and, for firm-specific access, also used as the
	 * control word; 0 normally, 3 after setLANSupport(true).
	 */
	private long _accessMethod = 0L;
	private Logger logger;
	
	public WibuPASunitHandler()
	{
       super();
       
       logger = PlatformCorePlugin.getLogger(WibuPASunitHandler.class);
       logger.debug("Start: WibuPASunitHandler()");
       
       // Firm codes must be read before createDiskLicense, because the license check and the
       // container names depend on the software-activation firm code.
       generateFirmCodes();
       
       createDiskLicense(false);
       
       logger.debug("End: WibuPASunitHandler()");
	}

	private void generateFirmCodes()
	{
		FirmCodeReader reader = new FirmCodeReader();
		long[] firmCodes = reader.readFirmCodes();
		cm_ActFirmCode = firmCodes[0];
		cmStickFirmCode = firmCodes[1];
	}

	/**
	 * Constructing the handler already runs createDiskLicense once, so the explicit call repeats
	 * the check and may start a second creation thread if the license is still missing.
	 */
	public static void main(String[] args)
	{
		/* Diagnostics */
		WibuPASunitHandler handler = new WibuPASunitHandler();
		handler.createDiskLicense(false);
	}
	
	/* Part of Interface */
	public void createDiskLicense(boolean isTelephone)
	{
		logger.debug("Start: createDiskLicense()");
		// A creation thread is started only when no handle can be opened for the matching firm and
		// product code; the call returns without waiting for that thread.
		boolean licensed = hasLicenseBeenCreated(isTelephone);
		if(!licensed)
		{
			Thread createFileThread = new Thread(new CreateLicenseContainerFileThread(this,isTelephone));			
			createFileThread.start();
		}
		logger.debug("End: createDiskLicense()");
	}	
	
	/**
	 * Runs off the caller's thread so the constructor is not held up by the two-second pause and
	 * the registration.
	 */
	class CreateLicenseContainerFileThread implements Runnable
	{
		private WibuPASunitHandler _handler;
		private boolean _isTelephoneContainer;
		
		private CreateLicenseContainerFileThread(WibuPASunitHandler handler, boolean isTelephoneContainer)
		{
			_handler = handler;
			_isTelephoneContainer = isTelephoneContainer;
		}
		
		public void run()
		{
			logger.debug("Start: CreateLicenseContainerFileThread.run()");
			
			boolean continueToCreateLicense = false;
			
			try
			{
				/* Wait, then check again whether the license still has to be created */
				Thread.sleep(2000); 
				
				// Re-checking after the pause means a license that appeared in the meantime is not
				// registered again. If the sleep is interrupted the flag stays false and nothing
				// is registered.
				continueToCreateLicense = !_handler.hasLicenseBeenCreated(_isTelephoneContainer);
			} 
			catch (InterruptedException e)
			{
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(WibuPASunitHandler.class).error(e.getMessage());
			}
			
			if(continueToCreateLicense)
			{
				CmActRemoteUpdater remoteUpdater = new CmActRemoteUpdater();
				// NO_FIRM_CODE yields an access handle not tied to a firm; it is released after
				// the registration attempt whether that succeeded or threw.
				long handle = _handler.getHandle(NO_FIRM_CODE);
				InputStream licenseInformationFile = null;
				String telephoneContainerName = getTelephoneContainerName();
				String diskContainerName = getDiskContainerName();
				// The resource names have no leading slash, so they are resolved relative to this
				// class's package.
				if(_isTelephoneContainer)
				{
					licenseInformationFile = getClass().getResourceAsStream(telephoneContainerName);
				}
				else
				{
					licenseInformationFile = getClass().getResourceAsStream(diskContainerName);
				}
				try
				{
					remoteUpdater.registerCmActLicenseFile(licenseInformationFile, handle);
				} 
				catch (Exception e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
					PlatformCorePlugin.getLogger(WibuPASunitHandler.class).error(e.getMessage());
					// When registration fails, the containers are revalidated for the
					// software-activation firm code through validateLicenses.
					WibuPASunitHandler.this.validateLicenses();
				}
				CodeMeter.cmRelease(handle);
			}
			
			logger.debug("End: CreateLicenseContainerFileThread.run()");
		}

		/**
		 * Picks one of two bundled container files by comparing the software firm code read at
		 * construction with the listed value.
		 */
		private String getDiskContainerName()
		{
			String diskContainerName = "PAS4000License.wbb";
			if(getCmActFirmCode() == 5000080)//Official firm code
			{
				diskContainerName = "OfficialPAS4000License.wbb";
			}
			return diskContainerName;
		}

		private String getTelephoneContainerName()
		{
			String phoneContainerName = "PAS4000TelephoneLicense.wbb";
			if(getCmActFirmCode() == 5000080)//Official firm code
			{
				phoneContainerName = "OfficalPAS4000TelephoneLicense.wbb";
			}
			return phoneContainerName;
		}
	}

	/* Part of Interface */
	public void decrementPASunit(PASunit pasunit, PASUnitAccount account) throws WibuException
	{
		logger.debug("Start: decrementPASunit()");
		System.out.println("Last error code Before Decrement: "+CodeMeter.cmGetLastErrorCode());
		// The container is matched by serial number; if no connected container has the account's
		// serial, null comes back and the method throws.
		CMBOXINFO boxInfo = getCMBOXINFOForPASUnitAccount(account);

		if(boxInfo != null)
		{
			// The handle is bound to the account's firm and product code on that specific
			// container.
			long handle = getHandle(account.getFirmCode(), account.getProductCode(), boxInfo);

			if (handle != 0)
			{
				CMCRYPT cmcrypt = new CMCRYPT();

				/* Set control word */
				cmcrypt.cmBaseCrypt.ctrl = 0x00020000;

				/* Random encryption code */
				Random rnd = new Random(System.currentTimeMillis());

				// The same cmcrypt, with this one encryption code, is reused for every charge
				// step; chargeAmount only changes its options field.
				cmcrypt.cmBaseCrypt.encryptionCode = rnd.nextLong();

				/* Amount to decrement, charged in steps of at most CODE_METER_MAX_UNIT_DECREMENT */
				long amount = pasunit.getAmount();

				// Example: amount 25000 gives chargeM 2 and remainder 25000 - 19998 = 5002, so
				// three calls charge 9999, 9999 and 5002. An exact multiple such as 19998 ends
				// with a call for 0.
				if(amount > CODE_METER_MAX_UNIT_DECREMENT)
				{
					long chargeM = amount / CODE_METER_MAX_UNIT_DECREMENT;
					long remainder = amount % CODE_METER_MAX_UNIT_DECREMENT;
					
					for(int i=0; i<chargeM; i++)
					{
						chargeAmount(cmcrypt, handle, CODE_METER_MAX_UNIT_DECREMENT);	
					}
					chargeAmount(cmcrypt, handle, remainder);
				}
				else
				{
					chargeAmount(cmcrypt, handle, amount);
				}

				// Reached only when every step succeeded; a failing step has already released the
				// handle inside chargeAmount and thrown.
				CodeMeter.cmRelease(handle);
				System.out.println("Last error code After Decrement: "+CodeMeter.cmGetLastErrorCode());
				logger.debug("End: decrementPASunit()");
			}
			else
			{
				logger.error("Throwing Exception from decrementPASunit() - 1");
				throw new WibuException();
			}
		}
		else
		{
			logger.error("Throwing Exception from decrementPASunit() - 3");
			throw new WibuException("Could not find CmBoxInfo to match License.");
		}
	}

	private void chargeAmount(CMCRYPT cmcrypt, long handle, long amount) throws WibuException
	{
		// The amount is masked to its low 14 bits, so values up to 16383 pass unchanged; the
		// largest step, 9999, fits, as 9999 & 0x3FFF is 9999.
		long amountEncoded = amount & 0x00003FFFL;


		cmcrypt.cmBaseCrypt.encryptionCodeOptions = amountEncoded;

		/* We receive 16 bytes after this instruction */
		long flCtrl = 0;
		byte abBuffer[] = new byte[16];

		// Getting encrypted data block
		int nRet = CodeMeter.cmCrypt(handle, flCtrl, cmcrypt, abBuffer);

		/* If nRet is zero, the function failed */
		if (nRet == 0)
		{
			String error = "Failed to decrement License: "+CodeMeter.cmGetLastErrorCode();
			System.err.println(error);
			// The handle is released here before throwing, so callers must not release it again on
			// this path.
			CodeMeter.cmRelease(handle);
			logger.error("Throwing Exception from decrementPASunit() - 2 Message:"+error);
			throw new WibuException(error);
		}
	}
	
	private long getCmActFirmCode()
	{
		return cm_ActFirmCode;
	}

	private long getCmStickFirmCode()
	{
		return cmStickFirmCode;
	}
	
	/**
	 * Telephone licenses use the software-activation firm code; as a protected method, a subclass
	 * can supply another code.
	 */
	protected long getTelephoneFirmCode()
	{
		return getCmActFirmCode();
	}

	/* Part of Interface */
	public int waitForEvent()
	{
	    // Check for Code Meter events
		int event = CodeMeter.cmCheckEvents(0x25L);

		return event;
	}

	/* Part of Interface */
	public PASunit getPASunitForProduct(String uniqueID)
	{
		logger.debug("Start: getPASunitForProduct()");
		PASunit pasUnit = null;

		// Searches each connected container's entries for the first whose generated unique ID
		// equals the argument; returns null when none matches.
		CMBOXINFO[] boxInfos = getConnectedWibuKeys();

		boxLoop:
		for(CMBOXINFO boxInfo : boxInfos)
		{
			ArrayList<CMBOXENTRY> entries = new ArrayList<CMBOXENTRY>();
			try
			{
				// If reading entries fails, the error is logged and the container counts as having
				// no entries, so the search goes on with the next one.
				entries = getBoxEntriesForBoxInfos(boxInfo);
			} 
			catch (WibuException e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
				logger.error(e.getMessage());
			}
			
			for(CMBOXENTRY entry : entries)
			{
				if (entry != null)
				{
					// The ID is built from the container serial number, the activation time text,
					// and the entry's firm and product code.
					String auniqueID = PASUnitAccount.generateUniqueID(boxInfo.serialNumber, entry.cmActivationTime.toString(), entry.firmCode, entry.productCode);
					if(auniqueID.equals(uniqueID))
					{
						pasUnit = CostFactoryImpl.eINSTANCE.createPASunit();
						pasUnit.setAmount(entry.unitCounter);
						// The labelled break leaves both loops at the first match.
						break boxLoop;
					}
				}
			}
		}
		logger.debug("End: getPASunitForProduct()");
		return pasUnit;
	}

	/* Part of Interface */
	public List<PASUnitAccount> getAllPASUnitAccounts(boolean includeTimeIntensiveData)
	{
	    logger.debug("Start: getAllPASUnitAccounts()");
		
		List<PASUnitAccount> pasUnitAccounts = new ArrayList<PASUnitAccount>();

		try
		{
			CMBOXINFO[] boxInfos = getConnectedWibuKeys();

			if ((boxInfos == null) || (boxInfos.length == 0))
			{
				return pasUnitAccounts;
			}

			CMACCESS access = createAccess(NO_FIRM_CODE);

			for (int i=0; i<boxInfos.length; i++)
			{
				access.cmBoxInfo = boxInfos[i];

				ArrayList<CMBOXENTRY>  boxEntries = getBoxEntriesForBoxInfos(boxInfos[i]);

				for (CMBOXENTRY entry : boxEntries)
				{

					long firmCode = entry.firmCode;

					// An entry is kept only when its firm code equals the stick or the
					// software-activation code. Product 4112 marks a telephone license whatever
					// the firm code, but such an entry is still kept only if its firm code is one
					// of these two.
					boolean isUSBKey = (firmCode == getCmStickFirmCode());
					boolean isSoftwareLicense = (firmCode == getCmActFirmCode());
					boolean isTelephoneLicense = ((entry.productCode == TELEPHONE_PRODUCT_CODE));
					boolean isUSBTimeLimited = (isUSBKey && (entry.productCode == TIME_LIMITED_PRODUCT_CODE));
					boolean isDiskTimeLimited = (isSoftwareLicense && (entry.productCode == TIME_LIMITED_PRODUCT_CODE));

					if (isUSBKey || isSoftwareLicense || isUSBTimeLimited || isDiskTimeLimited)
					{
						boolean addAccount = true;

						PASUnitAccount account = new PASUnitAccount();

						account.setSerialNumber(boxInfos[i].serialNumber);

						account.setDescriptor(createAccountDescriptor(account, isUSBKey, isTelephoneLicense, isUSBTimeLimited, isDiskTimeLimited));

						/* This is a very time intensive piece of code. Leave out in some requests */
						if(includeTimeIntensiveData)
						{
							// When product text is requested, an entry without readable text is
							// dropped; when it is not, every matching entry is added without a
							// name.
							String description = getProductItemText(entry.firmCode, entry.productCode, boxInfos[i], isUSBKey);

							if (description != null && !description.isEmpty())
							{
								account.setName(description);
							}
							else
							{
								addAccount = false;
							}
						}

						account.setBitMask(boxInfos[i].boxMask);
						account.setBalance(entry.unitCounter);
						account.setFirmCode(entry.firmCode);

						account.setProductCode(entry.productCode);
						account.setActivationTime(entry.cmActivationTime.toString());
						account.setDeActivationTime(entry.cmActivationTime.year, entry.cmActivationTime.month, entry.cmActivationTime.day, entry.cmActivationTime.hours, entry.cmActivationTime.minutes, entry.cmActivationTime.seconds);

						if (addAccount)
						{
							pasUnitAccounts.add(account);
						}
					}
				}
			}
		}
		catch (WibuException e)
		{
			// A failure on any container ends the scan; the accounts collected up to that point
			// are still returned.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			PlatformCorePlugin.getLogger(WibuPASunitHandler.class).error(e.getMessage());
		}
		logger.debug("End: getAllPASUnitAccounts()");
		return pasUnitAccounts;
	}

    private String createAccountDescriptor(PASUnitAccount account, boolean isUSBKey, 
			boolean isTelephone, boolean isUSBTimeLimited, boolean isDiskTimeLimited)
	{
    	// Each later check overrides the earlier ones, so precedence is disk time-limited, USB
    	// time-limited, telephone, USB, then Disk as the fallback. Example: a USB entry with
    	// product 4112 gets Emergency.
    	String descriptor = isUSBKey ? "USB" : "";

    	descriptor = isTelephone ? "Emergency" : descriptor;
    	
    	descriptor = isUSBTimeLimited ? "USB (Time Limited)" : descriptor;
    	
    	descriptor = isDiskTimeLimited ? "Disk (Time Limited)" : descriptor;
    	
    	descriptor = descriptor.isEmpty() ? "Disk" : descriptor;
    	
		return descriptor;
	}

	private CMBOXINFO getCMBOXINFOForPASUnitAccount(PASUnitAccount account)
	{
		CMBOXINFO boxInfo = null;
		CMBOXINFO[] boxInfos = getConnectedWibuKeys();

		if ((boxInfos == null) || (boxInfos.length == 0))
		{
			return boxInfo;
		}
		
		for(CMBOXINFO aboxInfo : boxInfos)
		{
			// The first connected container whose serial equals the account's serial is used.
			if(aboxInfo.serialNumber == account.getSerialNumber())
			{
				boxInfo = aboxInfo;
				break;
			}
		}
		
		return boxInfo;
	}
	
	private String getProductItemText(long firmCode, long productCode, CMBOXINFO boxInfo, boolean isUSBKey)
	{
		// Read the last error code before and after opening the handle
		CodeMeter.cmGetLastErrorCode();
		
		// Opened by firm and product code alone, without restricting the access to a particular
		// container.
		long handle = getHandle(firmCode, productCode, null);
		
		CodeMeter.cmGetLastErrorCode();
		
		if (handle == 0)
		{
			return null;
		}
		
		String productItemText = "";
		
		CMENTRYDATA[] cmentrydata = new CMENTRYDATA[0];
		
		// cmGetInfo is called twice: first with an empty array to learn the count, then with an
		// array of that size to fill it.
		int nCount = CodeMeter.cmGetInfo(handle, 4L, cmentrydata);
		
		if (nCount == 0)
		{
			if(CodeMeter.cmGetLastErrorCode() != 209)// Error 209 is not reported
			{
				System.err.println("Error in getProductText: "+CodeMeter.cmGetLastErrorCode());
				PlatformCorePlugin.getLogger(WibuPASunitHandler.class).error("Error " + CodeMeter.cmGetLastErrorCode() + " in CmGetInfo(CodeMeter.CM_GEI_ENTRYDATA)");
			}
		}
		else
		{
			cmentrydata = new CMENTRYDATA[nCount];
			nCount = CodeMeter.cmGetInfo(handle, 4L, cmentrydata);
		}

		entryLoop:
		for (int i=0; i<nCount; i++)
		{
			// Only the low 16 bits of ctrl select the entry kind; the first entry whose kind is
			// 1024 supplies the text, decoded as UTF-16LE.
			switch ((int)(cmentrydata[i].ctrl & 0xFFFFL))
			{
				case 1024:
						try
						{
							productItemText = new String(cmentrydata[i].data, "UTF-16LE");
							break entryLoop;
						}
						catch(UnsupportedEncodingException e)
						{
							ExceptionLogger.logException(e);
							e.printStackTrace();
							PlatformCorePlugin.getLogger(WibuPASunitHandler.class).error("Failed to get product text for the license. " + e.getMessage());
						}
				default:
					break;
			}
		}
		CodeMeter.cmRelease(handle);
		return productItemText;
	}	
	
	/**
	 * Returns an empty array, never null, when the access handle cannot be opened or no containers
	 * are reported.
	 */
	private CMBOXINFO[] getConnectedWibuKeys()
	{
		CMBOXINFO[] connectedUSBKeys = new CMBOXINFO[0];
		
		CMACCESS cmacc = new CMACCESS();

		cmacc.ctrl = 524288L;
				
		long handle = CodeMeter.cmAccess(_accessMethod, cmacc);

		if (handle != 0)
		{			
			// Same two-call pattern: a null buffer returns the count, then a buffer of that size
			// is filled.
			int numberOfCmBoxes = CodeMeter.cmGetBoxes(handle, 0, null);
			
			if (numberOfCmBoxes > 0)
			{
				connectedUSBKeys = new CMBOXINFO[numberOfCmBoxes];
				numberOfCmBoxes = CodeMeter.cmGetBoxes(handle, 0, connectedUSBKeys);
				
				StringBuffer boxList[] = null;

				boxList = new StringBuffer[numberOfCmBoxes];

				for (int i=0; i < Math.min(boxList.length, numberOfCmBoxes); i++)
				{
					boxList[i] = new StringBuffer(connectedUSBKeys[i].boxMask+"-"+connectedUSBKeys[i].serialNumber);
				}				
			}
			
			CodeMeter.cmRelease(handle);
		}
		
		return connectedUSBKeys;
	}
	
	/**
	 * Entries under the software-activation firm code come first, then those under the stick firm
	 * code; a firm code whose handle cannot be opened contributes no entries.
	 */
	private ArrayList<CMBOXENTRY> getBoxEntriesForBoxInfos(CMBOXINFO boxInfo) throws WibuException
	{
		ArrayList<CMBOXENTRY> boxEntriesList = new ArrayList<CMBOXENTRY>();

		long handle = getHandle(getCmActFirmCode());
		CMBOXENTRY[] cmActBoxEntries = new CMBOXENTRY[0];
		
		if (handle != 0)
		{
			cmActBoxEntries = getBoxEntries(getCmActFirmCode(), handle, boxInfo);
			CodeMeter.cmRelease(handle);
		}

		handle = getHandle(cmStickFirmCode);
		CMBOXENTRY[] cmStickEntries = new CMBOXENTRY[0];
		
		if (handle != 0)
		{
			cmStickEntries = getBoxEntries(cmStickFirmCode, handle, boxInfo);
			CodeMeter.cmRelease(handle);
		}
		
		boxEntriesList.addAll(Arrays.asList(cmActBoxEntries));
		boxEntriesList.addAll(Arrays.asList(cmStickEntries));
		
		return boxEntriesList;
	}

	private CMBOXENTRY[] getBoxEntries(long firmCode, long handle, CMBOXINFO boxInfo) throws WibuException
	{
		CMBOXENTRY[] boxEntries = new CMBOXENTRY[3];
		
		// The first call, with a three-element buffer, is used for its count; the array is then
		// replaced by one of that size and filled by the second call.
		int numberOfEntries = CodeMeter.cmGetBoxContents(handle, 3, firmCode, boxInfo, boxEntries);

		boxEntries = new CMBOXENTRY[numberOfEntries];
		
		if (handle != 0)
		{
			numberOfEntries = CodeMeter.cmGetBoxContents(handle, 3L, firmCode, boxInfo, boxEntries);
		}
		
		return boxEntries;
	}

	/**
	 * A license counts as created when a handle can be opened for the software firm code with
	 * PRODUCT_CODE, or for the telephone firm code with TELEPHONE_PRODUCT_CODE.
	 */
	private boolean hasLicenseBeenCreated(boolean isTelephoneContainer)
	{
		boolean licenseHasBeenCreated = false;
		long handle;
		
		if(isTelephoneContainer)
		{
			handle = getHandle(getTelephoneFirmCode(), TELEPHONE_PRODUCT_CODE, null);
		}
		else
		{
			handle = getHandle(getCmActFirmCode(), PRODUCT_CODE, null);
		}

		licenseHasBeenCreated = (handle == 0) ? false : true;
		
		CodeMeter.cmRelease(handle);
		
		return licenseHasBeenCreated;
	}
	
	/**
	 * Opens a handle restricted by firm code, or not restricted for NO_FIRM_CODE; 0 means failure,
	 * and a non-zero handle must be released with cmRelease.
	 */
	protected long getHandle(long firmCode)
	{
		logger.debug("Start: getHandle(firmCode)");

		CMACCESS cmacc = createAccess(firmCode);
		
		long handle = CodeMeter.cmAccess(_accessMethod, cmacc);
		
		logger.debug("End: getHandle()");
		
		return handle;
	}

	/**
	 * Returns 0 when no matching entry can be accessed; callers treat 0 as not found.
	 */
	protected long getHandle(long firmCode, long productCode, CMBOXINFO boxInfo)
	{
		logger.debug("Start: getHandle(firmCode, productCode, boxInfo)");

		long handle = 0;
		
		CMACCESS cmacc = new CMACCESS();
		
		cmacc.ctrl = 65792L;
		
		cmacc.firmCode = firmCode;
		
		cmacc.productCode = productCode;
		
		if(boxInfo != null)
		{
			cmacc.cmBoxInfo = boxInfo;
		}
		
		handle = CodeMeter.cmAccess(_accessMethod, cmacc);

		logger.debug("End: getHandle(firmCode, productCode, boxInfo)");

		return handle;
	}

	private CMACCESS createAccess(long firmCode)
	{
		CMACCESS cmacc = new CMACCESS();
		
		/* Without a firm code, access is not restricted to one firm */
		if(firmCode == NO_FIRM_CODE)
		{
			cmacc.ctrl = 524288L;
		}
		else
		{
			// With a firm code, the current access method also serves as the control word, so
			// setLANSupport changes both.
			cmacc.ctrl = _accessMethod;
			cmacc.firmCode = firmCode;
		}
		
		return cmacc;
	}
	
	public void setLANSupport(boolean includeLANSupport)
	{
		logger.debug("Start: setLANSupport(includeLANSupport)");

		// Takes effect for handles opened after this call; handles already held keep the access
		// method they were opened with.
		if (includeLANSupport)
		{
			_accessMethod = 3L;
		}
		else
		{
			_accessMethod = 0;
		}
		
		PlatformCorePlugin.getLogger(WibuPASunitHandler.class).info("LAN support? "+includeLANSupport);
		
		logger.debug("End: setLANSupport(includeLANSupport)");
	}

	/* Part of Interface */
	public void validateLicenses()
	{
		logger.debug("Start: validateLicenses()");

		// Revalidates containers for the software-activation firm code only.
		CodeMeter.cmRevalidateBox(getCmActFirmCode(), 0);
		
		logger.debug("End: validateLicenses()");

	}
}
