/*
 * Finds the secure SD cards attached to the machine and the drive each one is mounted as, pairing
 * them into SecureSDInfo objects. getSerialNumberForDrive calls getSecureSdInfo, which lists the
 * cards through the CodeMeter API, turns each card into a serial string and asks the CodeMeter
 * command-line tool for that card's drive. A static override, once set, replaces both the card
 * listing and the drive lookup for every instance.
 */
package com.dravera.pas.platform.online.sdCard;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.solvalor.cm.CodeMeter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SDCardUtil {

	/**
	 * Shared by all instances and read on each lookup; setting it back to null restores the
	 * built-in lookups.
	 */
	private static ISecureSDOverride _override;

	public static void setSecureOverride(ISecureSDOverride override) {
		_override = override;
	}
	
	/**
	 * Joins box mask and serial number with a dash; for example, mask 3 and serial 1234567 give
	 * "3-1234567", the form passed to the drive lookup.
	 */
	public String serialNumberFromBoxInfo(CodeMeter.CMBOXINFO boxInfo) {
		return String.valueOf(boxInfo.boxMask) + "-" + boxInfo.serialNumber;
	}

	/**
	 * Returns an empty string when no card's drive string exactly equals the drive's absolute
	 * path, so the path must match the form that getDriveOfSerialNumber returns, trailing
	 * backslash included.
	 */
	public String getSerialNumberForDrive(File drive) {
		
		String serialNumberToReturn = "";
		
		getLogger().info("getting serial number for drive: " + drive.getAbsolutePath());

		List<SecureSDInfo> sdInfos = getSecureSdInfo();
		
		for (SecureSDInfo secureSDInfo : sdInfos) {
		
			if (secureSDInfo.getDrive().equals(drive.getAbsolutePath())) {
				serialNumberToReturn = secureSDInfo.getSerialNumber();
				getLogger().info("got serial number for drive, and it is: " + serialNumberToReturn);
				return serialNumberToReturn;		
			}
		}
		
		getLogger().info("didn't find serial number for drive: " + drive.getAbsolutePath());
		
		return serialNumberToReturn;
	}

	public List<SecureSDInfo> getSecureSdInfo() {

		getLogger().info("getting secure sd info: ");
		
		List<SecureSDInfo> sdCardInfos = new ArrayList<SecureSDInfo>();

		CodeMeter.CMBOXINFO[] connectedUSBKeys = getSecuritySDCards();

		// When access fails or no cards are found, the result is an empty list rather than null.
		if (connectedUSBKeys == null) {
			// do nothing.
		} else {

			for (CodeMeter.CMBOXINFO serialCard : connectedUSBKeys) {
				// A failed drive lookup skips only this card, and the remaining cards are still
				// processed.
				try {
					String serialNumber = serialNumberFromBoxInfo(serialCard);
					String driveOfSerial = getDriveOfSerialNumber(serialNumber);
					SecureSDInfo info = new SecureSDInfo(driveOfSerial, serialNumber);

					sdCardInfos.add(info);

				} catch (IOException ex) {
					getLogger().error("Failed to get sd card info");
					ex.printStackTrace();
				} catch (InterruptedException ie) {
					getLogger().error(ie.getMessage());
					ie.printStackTrace();
				}
			}
		}

		getLogger().info("finished getting secure sd info: ");
		
		return sdCardInfos;
	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(SDCardUtil.class);
	}

	private CodeMeter.CMBOXINFO[] getSecuritySDCards() {

		getLogger().info("getting security sd cards: ");
		
		if (_override != null) {
			return _override.getSecurSDInfo();
		}
		
		CodeMeter.CMBOXINFO[] connectedUSBKeys = null;

		long _accessMethod = 0L;

		CodeMeter.CMACCESS cmacc = new CodeMeter.CMACCESS();
		cmacc.ctrl = 524288L;

		// A zero handle means access failed, which leaves the result null.
		long handle = CodeMeter.cmAccess(_accessMethod, cmacc);
		if (handle != 0) {

			// Called first with a null array to get the count, then again to fill an array of that
			// size.
			int numberOfCmBoxes = CodeMeter.cmGetBoxes(handle, 1, null);

			if (numberOfCmBoxes > 0) {
				connectedUSBKeys = new CodeMeter.CMBOXINFO[numberOfCmBoxes];
				CodeMeter.cmGetBoxes(handle, 1, connectedUSBKeys);
			}
		}

		getLogger().info("finished getting security sd cards: ");
		
		return connectedUSBKeys;
	}

	/**
	 * Returns the drive with a trailing backslash, or an empty string if the tool's output reports
	 * an error or ends without a drive line.
	 */
	private String getDriveOfSerialNumber(String serialNumber) throws IOException, InterruptedException {

		getLogger().info("getting drive for serial number: ");
		
		if (_override != null) {
			return _override.getDriveOfSerialNumber(serialNumber);
		}
		
		String drive = "";

		// Picks the Program Files (x86) folder when it exists, otherwise Program Files, to build
		// the path to the tool's bin folder.
		String folderContainingExecutable = "Program Files (x86)";
		File file = new File("C:\\Program Files (x86)");
		if (!file.exists()) {
			folderContainingExecutable = "Program Files";
		}

		// The inner shell runs with /k, so it stays open and reads the serial query written to its
		// standard input below.
		String[] args = new String[] { "cmd", "/c", "C:\\Windows\\System32\\cmd.exe /k \"set Path=%Path%;C:\\" + folderContainingExecutable + "\\CodeMeter\\Runtime\\bin\\&&cd /D %USERPROFILE%&&cmu32.exe -v" };
		ProcessBuilder pb = new ProcessBuilder(args);
		Process process = pb.start();

		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

		writer.write("cmu32 --serial " + serialNumber + " --show-config-disk" + "\n");
		writer.flush();

		String line = "";
		try {

			while ((line = reader.readLine()) != null) {

				if (line.contains("Virtual Drive:") || line.contains("Public Disc:")) {
					// Keeps the text after the first colon; for example, "Virtual Drive: E:" gives
					// "E:".
					drive = line.substring(line.indexOf(":") + 1).trim();
					break;
				}
				if (line.toLowerCase().contains("error")) {
					break;
				}

			}
		} finally {
			// Both streams are closed even if reading throws.
			reader.close();
			writer.close();
		}

		if (!drive.equals("")) {
			drive += "\\";
		}

		
		getLogger().info("finished getting drive for serial number, and it is: " + drive);
		
		return drive;
	}
}
