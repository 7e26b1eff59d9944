/*
 * Drives CodeMeter telephone activation. main parses one switch argument and either reads an
 * installation ID or writes an activation code. Both methods open a CodeMeter handle and list the
 * connected boxes with cmGetBoxes. Each box with a matching box mask then gets its own access, and
 * cmActLicenseControl runs on it. Both methods cast the handler from PASunitsAccountManager to
 * WibuPASunitHandler for the telephone firm code, so that manager must hold a handler of that type
 * before either runs. setActivationCode reports errors on standard output, and
 * getCmActInstallationID reports them through the platform logger.
 */
package com.dravera.pas.platform.license.logic.external;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.license.logic.PASunitsAccountManager;
import com.solvalor.cm.CodeMeter;
import com.solvalor.cm.CodeMeterAct;

public class WibuTelephoneActivator {
	// Type of error codes
	private static final int INVALID_PARAMTER = 105;
	private static final int INTERNAL_ERROR = 260;
	private static final int INTERNAL_ERROR_2 = 254;

	/**
	 * @param args
	 *            '/I' (or '-I'), optionally followed by ':' and a product
	 *            serial number, prints the installation ID; '/A:' (or '-A')
	 *            followed by an activation code sets the activation code. The
	 *            given arguments are replaced by a fixed installation request.
	 */
	public static void main(String[] args) {

		args = new String[1];
		args[0] = "/I:XXXXX-XXXXX-XXXXX-XXXXX-XXXXX";

		WibuTelephoneActivator cmActPhone = new WibuTelephoneActivator();

		String activationCode = "";
		String productSerial = "";
		String parameter = "";

		// With exactly one argument, its first two characters pick the mode. If the argument is
		// shorter than two characters, usage is printed and parameter stays empty, so neither
		// branch below matches.
		if (args.length == 1) {
			if (args[0].length() >= 2) {
				parameter = args[0].substring(0, 2);
			} else {
				System.out.println("Usage: PhoneActivation ");
				System.out.println("/I:InstallationID");
				System.out
						.println("/A:ActivationCode -- ");
			}// if

			// Matching is case-insensitive through toUpperCase. For example, "-i:ABC" gives
			// parameter "-i", which matches "-I", and the serial taken after the colon is "ABC".
			if (parameter.toUpperCase().equals("/I")
					|| parameter.toUpperCase().equals("-I")) {
				if (args[0].length() > 2) {
					// Check if a ':' follows the '/I' (-I)
					parameter = args[0].substring(2, 3);
					if (parameter.toUpperCase().equals(":")) {
						productSerial = args[0].substring(3);
						String installationID = cmActPhone
								.getCmActInstallationID(productSerial);

						System.out.println("Installation ID: "
								+ installationID);
					} else {
						// Without a colon, as in "/IX", the installation ID is still fetched with
						// an empty serial. The result is discarded and nothing is printed.
						cmActPhone.getCmActInstallationID("");
					}

				} else {
					// Nothing follows the '/I' in the parameter, just continue
					cmActPhone.getCmActInstallationID("");

				}// if
			} else if (parameter.toUpperCase().equals("/A")
					|| parameter.toUpperCase().equals("-A")) {
				// substring(3) skips the two-character switch plus one more character whatever it
				// is, so "/A:CODE" and "-AxCODE" both yield "CODE". An argument of exactly "/A"
				// throws StringIndexOutOfBoundsException.
				activationCode = args[0].substring(3);
				cmActPhone.setActivationCode(activationCode);
			}
		} else {
			System.out.println("Usage: PhoneActivation ");
			System.out.println("/I:InstallationID");
			System.out
					.println("/A:ActivationCode -- ");
		}// if
	}// main

	/**
	 * isSuccessful holds the outcome of the most recent step. Each later box overwrites it, and it
	 * stays true when no box qualifies, none is found, or cmGetBoxes reports an error.
	 */
	public boolean setActivationCode(String activationCode) {
		long handle;
		int ret;

		boolean isSuccessful = true;
		CodeMeterAct cmAct = new CodeMeterAct();

		CodeMeter.CMACCESS[] pCmAcc = new CodeMeter.CMACCESS[1];

		pCmAcc[0] = new CodeMeter.CMACCESS();
		pCmAcc[0].ctrl = 524288L;
		pCmAcc[0].firmCode = 0;

		// This first access, with firm code 0, opens the host connection used to list boxes. A
		// zero handle means it failed, and the last error code is printed.
		if (0 == (handle = CodeMeter.cmAccess(0, pCmAcc[0]))) {
			System.out.println("Error " + CodeMeter.cmGetLastErrorCode()
					+ " in CmAccess().");
			isSuccessful = false;
		} else {
			// Connection to the CodeMeter host established
			// Get information of connected CodeMeter sticks
			ret = CodeMeter.cmGetBoxes(handle, 0, null);
			if (ret > 0) {
				CodeMeter.CMBOXINFO[] pCmBoxes = new CodeMeter.CMBOXINFO[ret];
				ret = CodeMeter.cmGetBoxes(handle, 0, pCmBoxes);
				// Activate every connected stick whose box mask is above 32000
				for (int i = 0; i < ret; i++) {
					if (pCmBoxes[i].boxMask > 32000) {
						pCmAcc[0] = new CodeMeter.CMACCESS();
						pCmAcc[0].ctrl = 65536L;
						WibuPASunitHandler handler = (WibuPASunitHandler) PASunitsAccountManager
								.getInstance().getPASUnitHandler();
						pCmAcc[0].firmCode = handler.getTelephoneFirmCode();
						pCmAcc[0].productCode = 4112;
						pCmAcc[0].cmBoxInfo = pCmBoxes[i];
						// handle is overwritten with this per-box access, and the cmRelease call
						// in this branch releases that per-box handle.
						if (0 == (handle = CodeMeter.cmAccess(0, pCmAcc[0]))) {
							System.out.println("Error "
									+ CodeMeter.cmGetLastErrorCode()
									+ " in CmAccess().");
							isSuccessful = false;
						} else {
							System.out.println("Use CmStick with serial "
									+ pCmBoxes[i].boxMask + "-"
									+ pCmBoxes[i].serialNumber + " in CmAccess().");

							System.out.println("Used ActivationCode:"
									+ activationCode + " has size "
									+ activationCode.length());

							CodeMeter.cmGetLastErrorCode();
							// 24: set activation code
							isSuccessful = cmAct
									.cmActLicenseControl(
											handle,
											24L,
											activationCode);
							CodeMeter.cmGetLastErrorCode();

							CodeMeter.cmRelease(handle);
						}// if
					}// if
				}// for
			} else if (201 != CodeMeter.cmGetLastErrorCode()) {
				System.out.println("Error in CmGetBoxes: "
						+ CodeMeter.cmGetLastErrorCode() + "\n");
				ret = -1;
			} else {
				System.out.println(" No CmStick found.\n");
			}// if

		}// if

		return isSuccessful;
	}// setActivationCode

	/**
	 * Returns the installation ID from a box with mask 32767 whose query succeeds. It returns null
	 * when the handler gives a zero handle, when no such box exists, or when every query fails.
	 */
	public String getCmActInstallationID(String productSerial) {
		long handle;
		int ret;
		String installationID = null;
		PlatformCorePlugin.getLogger(WibuTelephoneActivator.class).info(
				"TELEPHONE: Getting installation code for: " + productSerial);
		WibuPASunitHandler handler = (WibuPASunitHandler) PASunitsAccountManager
				.getInstance().getPASUnitHandler();
		// The starting handle comes from the handler for the telephone firm code, not from a new
		// cmAccess call.
		handle = handler.getHandle(handler.getTelephoneFirmCode());

		PlatformCorePlugin.getLogger(WibuTelephoneActivator.class).info(
				"TELEPHONE: " + handle);
		CodeMeter.CMACCESS[] pCmAcc = new CodeMeter.CMACCESS[1];
		CodeMeter.CMBOXINFO[] pCmBoxes;

		boolean myReturn = true;
		CodeMeterAct cmAct = new CodeMeterAct();
		if (0 == handle) {
			PlatformCorePlugin.getLogger(WibuTelephoneActivator.class).info(
					"TELEPHONE Error occurred: "
							+ CodeMeter.cmGetLastErrorCode());
			myReturn = false;
		} else {
			// Connection to the CodeMeter host established
			// Get information of connected CodeMeter sticks
			ret = CodeMeter.cmGetBoxes(handle, 0, null);
			if (ret > 0) {
				pCmBoxes = new CodeMeter.CMBOXINFO[ret];
				ret = CodeMeter.cmGetBoxes(handle, 0, pCmBoxes);
				for (int i = 0; i < ret; i++) {
					PlatformCorePlugin.getLogger(WibuTelephoneActivator.class)
							.info("TELEPHONE: Use CmStick with serial "
									+ pCmBoxes[i].boxMask + "-"
									+ pCmBoxes[i].serialNumber
									+ " in CmAccess().");
					if (pCmBoxes[i].boxMask == 32767) { // Check if this box
														// holds
														// the CodeMeter sticks
						pCmAcc[0] = new CodeMeter.CMACCESS();
						pCmAcc[0].ctrl = 65536L;
						pCmAcc[0].firmCode = 0;
						pCmAcc[0].productCode = 0;
						pCmAcc[0].cmBoxInfo = pCmBoxes[i];
						if (0 == (handle = CodeMeter.cmAccess(0, pCmAcc[0]))) {
							PlatformCorePlugin
									.getLogger(WibuTelephoneActivator.class)
									.info("TELEPHONE, Error occurred : "
											+ CodeMeter.cmGetLastErrorCode());
							myReturn = false;
						} else {
							CodeMeterAct.CMACTACTIVATION cmActivation = new CodeMeterAct.CMACTACTIVATION();
							// An empty serial leaves productSerialNumber unset on the activation
							// structure.
							if (productSerial.length() > 0) {
								PlatformCorePlugin.getLogger(
										WibuTelephoneActivator.class).info(
										"TELEPHONE : Used ProductSerialNumber: "
												+ productSerial
												+ " has size: "
												+ productSerial.length() + " \n");
								cmActivation.productSerialNumber = productSerial;
							}

							// 31: get installation ID
							boolean requestCode = cmAct.cmActLicenseControl(
									handle,
									31L,
									cmActivation);
							if (requestCode) {
								// cmActivation.installationId has data
								installationID = cmActivation.installationId;
								PlatformCorePlugin
										.getLogger(
												WibuTelephoneActivator.class)
										.info("TELEPHONE :  CmActLicenseControl(CM_GF_ACT_GET_INSTALLATION_ID) successful. Handle: "
												+ handle
												+ " \n");
								PlatformCorePlugin
										.getLogger(
												WibuTelephoneActivator.class)
										.info("TELEPHONE : InstallationID: "
												+ cmActivation.installationId
												+ " \n");
							} else {
								PlatformCorePlugin
										.getLogger(
												WibuTelephoneActivator.class)
										.info("TELEPHONE Error occurred in CM_GF_ACT_GET_INSTALLATION_ID: "
												+ CodeMeter
														.cmGetLastErrorCode());
								myReturn = false;
							}// if

							// The loop stops at the first success only while myReturn is still
							// true. If an earlier box failed, it stays false, so later boxes are
							// still queried and can overwrite installationID.
							if (myReturn == true) { // All done, leave the loop
								i = ret;
							}// if
						}// if
					}// if
				}// for
			}// if
		}// if

		PlatformCorePlugin.getLogger(WibuTelephoneActivator.class).info(
				"Telephone END");
		// Releases whichever handle is current: the last per-box handle if one was opened,
		// otherwise the handler's handle, which may be zero.
		CodeMeter.cmRelease(handle);
		return installationID;
	}

}
