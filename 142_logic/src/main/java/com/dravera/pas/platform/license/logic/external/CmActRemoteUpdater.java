package com.dravera.pas.platform.license.logic.external;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.solvalor.cm.CodeMeter;
import com.solvalor.cm.CodeMeterAct;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Easy to use class for installing the Wibu box on a remote machine. (Without web access). 
 */
public class CmActRemoteUpdater {
	
	/**
	 * Entry point for manual use. The selected step decides which action is run.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		final int createWibuBox = 1;
		final int createRemoteUpdateFile = 2;
		final CmActRemoteUpdater rmtUpdate = new CmActRemoteUpdater();
		// Only case 1 is selected here, and that case does nothing, so running main has no effect
		// until the step value is changed.
		final int step = createWibuBox;
		
		switch (step) {
			case createWibuBox:
				break;
			case createRemoteUpdateFile:
				// The handle passed here is a fixed number, not one obtained from cmAccess.
				rmtUpdate.createLicenseRequest(654L);
				break;
			default:
				break;
		}
	}
	
	/**
	 * The error code 266 means that the license already exists. 
	 */
	private static final int LICENSE_ALREADY_EXITS= 266;
	
	/**
	 * Reads the license file from the given stream and installs it via a CodeMeter remote update
	 * on the given handle.
	 * 
	 * @param wbbFileInputStream
	 * @param handle
	 * @return
	 * @throws WibuException 
	 */
	protected boolean registerCmActLicenseFile(final InputStream wbbFileInputStream, final long handle)  throws WibuException {
			
			// The whole stream is read one byte at a time into memory before the handle is
			// checked, so a read failure is reported even when the handle is 0.
			final byte[] pMemBuffer;
			try {
				final ByteArrayOutputStream bos = new ByteArrayOutputStream();
				int b;
				while ((b = wbbFileInputStream.read()) != -1) {
					bos.write(b);
				}
				pMemBuffer = bos.toByteArray();
			} catch (IOException ioe) {
				ExceptionLogger.logException(ioe);
				throw new WibuException("Error reading license information file from jar");
			}
		
		// A handle of 0 means no CodeMeter access was obtained, so the last CodeMeter error code
		// is carried in the exception.
		if (0 == handle) {
			final WibuException wibuException = new WibuException("Wibu license exception:" + CodeMeter.cmGetLastErrorCode());
			wibuException.setErrorCode(CodeMeter.cmGetLastErrorCode());
			throw wibuException;
		}
		CodeMeter.CMFAS cmFasResult[] = new CodeMeter.CMFAS[1];
		cmFasResult[0] = new CodeMeter.CMFAS();
		CodeMeter.IntRef pdwFasResults = new CodeMeter.IntRef();
		
		// Execute a remote update
		int result = CodeMeter.cmExecuteRemoteUpdate(handle, 1, pMemBuffer, null, cmFasResult, pdwFasResults);
		
		
		// If this is no success. Clean up and throw exception
		if (result != 1) {
			// The handle is released only on the failure path; after a successful update it stays
			// open and belongs to the caller.
			CodeMeter.cmRelease(handle);
			// The error code is read after cmRelease, so it reflects the state after the release
			// call.
			final int errorCode = CodeMeter.cmGetLastErrorCode();
			// Error 266 (license already present) and 0 are treated as success, so installing the
			// same file twice returns true.
			if ((errorCode != LICENSE_ALREADY_EXITS) && (errorCode != 0)) {
				final WibuException wibuException = new WibuException("Wibu license exception ("+ CodeMeter.cmGetLastErrorCode() 
							+") . Please ensure the latest CodeMeter Runtime is installed. " +
									"Error code: " + CodeMeter.cmGetLastErrorCode());
				wibuException.setErrorCode(errorCode);
				throw wibuException;
			}
			// an already existing license or error code 0 is accepted
		}
		// Otherwise everything was fine
		return true;
	}
	
	protected void createLicenseRequest(final long handle) {
		final CodeMeterAct.CMACTREQUEST actRequest = new CodeMeterAct.CMACTREQUEST();
		final CodeMeterAct cmAct = new CodeMeterAct();
		// 25: activation request (CM_GF_ACT_REQUEST)
		final byte[] wibuCmRaCData = cmAct.cmActLicenseControl(handle, 25L, actRequest);
		
		if ((wibuCmRaCData != null) && (wibuCmRaCData.length > 0)) {
  		System.out.println("CmActLicenseControl(CM_GF_ACT_REQUEST) successful. Handle: " + handle);
  		writeFileToOS(wibuCmRaCData);
  	} else { 
  		int errorCode = CodeMeter.cmGetLastErrorCode();
  	System.out.println("Error Code: " + errorCode);
  	}
	}
	
	private void writeFileToOS(final byte[] updateFileBytes) {
		// The file name is relative, so it lands in the process working directory and overwrites
		// any earlier request file.
		final File updateFile = new File("PASLicense.wibuCmRaC");
		try {
			// If write throws, close is skipped and the stream stays open until it is collected.
			final FileOutputStream fos = new FileOutputStream(updateFile);
			fos.write(updateFileBytes);
			fos.close();
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
		} catch (IOException ioe) {
			ExceptionLogger.logException(ioe);
		}
	}
	
	
	/**
	 * Test method. Queries the attached CodeMeter boxes and returns the one with the given box mask.
	 * 
	 * @param mask
	 * @return the matching box, or null if none is found
	 */
	protected CodeMeter.CMBOXINFO getBoxInfo(long mask) {
		CodeMeter.CMBOXINFO box = null;
		CodeMeter.CMBOXINFO arrayBoxInfo[] = null;
		final CodeMeter.CMACCESS cmacc = new CodeMeter.CMACCESS();
		// access control flags for the subsystem handle
		cmacc.ctrl = 524288L;
		long handle = CodeMeter.cmAccess(0, cmacc);
		if (0 == handle) {
			System.out.println("Error in CmAccess: " + CodeMeter.cmGetLastErrorCode());
			return box;
		}
		System.out.println("Subsystem Access successful. Handle: " + handle);
		int numberOfCmBoxes;
		// The first call with a null array only returns the box count; the second call fills an
		// array of that size.
		numberOfCmBoxes = CodeMeter.cmGetBoxes(handle, 4L, null);
		if (numberOfCmBoxes > 0) {
			// There are one or more CodeMeter boxes attached
			arrayBoxInfo = new CodeMeter.CMBOXINFO[numberOfCmBoxes];
			numberOfCmBoxes = CodeMeter.cmGetBoxes(handle, 4L, arrayBoxInfo);
			
			StringBuffer[] boxList = new StringBuffer[numberOfCmBoxes]; 
			// The loop stops at the first box whose mask matches, so with duplicate masks the
			// earliest listed box wins.
			for(int i=0; i < Math.min(boxList.length, numberOfCmBoxes); i++){
				boxList[i] = new StringBuffer(
						new StringBuilder(String.valueOf(arrayBoxInfo[i].boxMask))
							.append("-")
								.append(arrayBoxInfo[i].serialNumber).toString());
				if (arrayBoxInfo[i].boxMask == mask) {
					box = arrayBoxInfo[i];
					break;
				}
			}
		} else {
			// 201: no CodeMeter stick found
			if (CodeMeter.cmGetLastErrorCode() != 201) {
				System.out.println("Error in CmGetBoxes: " + CodeMeter.cmGetLastErrorCode());
			} else {
				System.out.println("No CmSticks found.");
			}
		}
		// The subsystem handle is released on every path that opened it, including when no box
		// matched.
		CodeMeter.cmRelease(handle);
		return box;
	}

}
