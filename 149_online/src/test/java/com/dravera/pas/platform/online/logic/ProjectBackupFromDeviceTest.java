/*
 * Tests reading a download backup back from a controller. It prepares the device's file folder
 * under the runtime folder and checks that the device answers. It then reads the meta info file,
 * expects the backup name taken from it, copies that backup into a local folder and compares the
 * bytes. The class setup starts the preferences and the runtime once for all tests, and the class
 * teardown stops the tool adapter's server.
 */
package com.dravera.pas.platform.online.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.testsupport.EquinoxPreferences;
import com.dravera.pas.testsupport.StandInRuntime;
import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.platform.online.logic.rts.services.DeviceResponseChecker;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Fetches the project backup that a download left on a controller, the way the upload of the
 * project source does: the device is asked whether it answers, its meta info file is read, and the
 * backup it names is copied to the computer. The controller is the stand-in behind the runtime's
 * tool adapter, which the program starts from the runtime folder that the pilzRtDir setting names.
 */
public class ProjectBackupFromDeviceTest {

	private static final String DEVICE = "PLC_Line1";

	private static File devices;

	@BeforeClass
	public static void runtimeWithControllerStandIn() throws Exception {
		File runtime = new File("target/runtime").getAbsoluteFile();
		// Clears the folder a previous run left behind, so device files from earlier runs cannot
		// satisfy the checks; deleting a folder that does not exist does nothing.
		FileUtils.deleteDirectory(runtime);
		devices = new File(runtime, "devices");
		EquinoxPreferences.start();
		// the tool adapter process of the runtime is the stand-in, started by the program
		StandInRuntime.start(runtime);
	}

	@AfterClass
	public static void disconnect() {
		TooladapterServiceProvider.getInstance().stopServerLeaveRuntime();
	}

	/**
	 * Fails the test after 120000 ms, two minutes, so a device that never answers cannot hang the
	 * run.
	 */
	@Test(timeout = 120000)
	public void backupNamedByTheMetaInfoIsCopiedFromTheDevice() throws Exception {
		// what a download with backup left on the controller
		File deviceFiles = new File(new File(devices, SSPIDutil.getProjectServerId(DEVICE)), "files");
		deviceFiles.mkdirs();
		// The meta info file holds three comma-separated fields. The test expects the backup name
		// to be the first field, an underscore, the third field and .par, which is the name of the
		// file written below.
		Files.write(new File(deviceFiles, DownloadBackupUtils.getMetaFileName()).toPath(),
				"Line1,1700000000000,2023_11_14__22_13_20".getBytes(StandardCharsets.UTF_8));
		byte[] backup = zipOf("Line1/pasproject.properties", "APPLY_DOWNLOAD_BACKUP_COPY=Y\n");
		Files.write(new File(deviceFiles, "Line1_2023_11_14__22_13_20.par").toPath(), backup);

		assertTrue(DeviceResponseChecker.isDeviceResponding(DEVICE));
		assertFalse(DeviceResponseChecker.isDeviceResponding("PLC_NotInTheNetwork"));

		assertEquals(JSONResult.State.SUCCESS, OnlineDownloadBackupUtils.readMetaInfoFileFromDevice(DEVICE).getState());
		String backupName = OnlineDownloadBackupUtils.getPrjSrcBackupFileNameOnDevice(DEVICE);
		assertEquals("Line1_2023_11_14__22_13_20.par", backupName);

		File uploads = new File("target/uploads").getAbsoluteFile();
		FileUtils.deleteDirectory(uploads);
		uploads.mkdirs();
		JSONResult read = DownloadBackupUtils.readBackupFileFromDevice(DEVICE, backupName, uploads.getPath(), null);
		assertEquals(JSONResult.State.SUCCESS, read.getState());
		// Byte-for-byte equality means the copy must not change the archive on the way.
		assertArrayEquals(backup, Files.readAllBytes(new File(uploads, backupName).toPath()));
	}

	private static byte[] zipOf(String entry, String content) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the zip stream writes the archive's central directory, so the bytes are only
		// complete after the try block.
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry(entry));
			zip.write(content.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return bytes.toByteArray();
	}
}
