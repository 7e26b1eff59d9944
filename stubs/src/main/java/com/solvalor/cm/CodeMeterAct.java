// Stand-in for com.solvalor.cm.CodeMeterAct, the software licence (CmActLicense) part of the CodeMeter licence runtime (not served here). It always refuses: no activation request, installation id or activation is ever made.
package com.solvalor.cm;

/**
 * Licence control of software containers as the callers see it when there is no box and no
 * licence entry: every request fails and sets the runtime's last error code.
 */
public class CodeMeterAct {

	/** An activation request file. */
	public static class CMACTREQUEST {
	}

	/** An activation: the product serial number asked for and the installation id given back. */
	public static class CMACTACTIVATION {
		public String productSerialNumber;
		public String installationId;
	}

	/**
	 * @return always null: no request is made
	 */
	public byte[] cmActLicenseControl(long handle, long ctrl, CMACTREQUEST request) {
		CodeMeter.refuseEntry();
		return null;
	}

	/**
	 * @return always false: the activation code is not taken
	 */
	public boolean cmActLicenseControl(long handle, long ctrl, String activationCode) {
		CodeMeter.refuseEntry();
		return false;
	}

	/**
	 * @return always false: no installation id is given, the activation stays as it is
	 */
	public boolean cmActLicenseControl(long handle, long ctrl, CMACTACTIVATION activation) {
		CodeMeter.refuseEntry();
		return false;
	}
}
