/*
 * Writes a drive-to-motion ini with two drive sections to a temporary file and parses it with
 * WriteToPASmotion. The drive sections then pass through BasicDriveSectionDataValidator, which
 * flags each DriveSectionData as valid or invalid rather than throwing. A rewrite of an unchanged
 * value must leave the file text identical. The file has to exist before the reader is built, and
 * reload comes after the write so it re-reads what is on disk.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The drive program hands a project to the motion program in its write2PASmotion ini file: the
 * project, the drive program's process and one section per drive with its safety card and axes.
 * The file is read as the project creator reads it, and written back unchanged.
 */
public class WriteToPASmotionTest {

	/**
	 * The lines are joined with a bare newline and the two trailing empty strings end the text
	 * with two newlines, so the final text comparison depends on exactly this layout. Drive_1
	 * omits module, port, drive type and axes, and axis 2 of Drive_0 has only a name and a motor
	 * type.
	 */
	private static final String INI = String.join("\n", //
			"[Project]", //
			"ProjectName = Line1", //
			"MaxDriveSectionIndex = 1", //
			"", //
			"[Gui]", //
			"ProcessId = 4711", //
			"", //
			"[Drive_0]", //
			"DriveName = Feed", //
			"ModuleName = Module A", //
			"DriveStatus = online", //
			"DriveTcpPort = 6001", //
			"DriveType = SC6", //
			"SafetyCardType = SE6", //
			"SafetyCardReadOnly = no", //
			"SafetyCardXMLFilePath = C:\\Line1\\Feed\\safety.xml", //
			"AxisCount = 2", //
			"AxisName_1 = Lift", //
			"MotorType_1 = synchron", //
			"MotorPoleNumber_1 = 8", //
			"WithBrake_1 = yes", //
			"PosUnit_Name_1 = mm", //
			"PosUnit_Numerator_1 = 360", //
			"PosUnit_Denominator_1 = 1", //
			"PosUnit_Decimal_1 = 2", //
			"AxisName_2 = Turn", //
			"MotorType_2 = linear", //
			"", //
			"[Drive_1]", //
			"DriveName = Belt", //
			"DriveStatus = standby", //
			"SafetyCardType = SX6", //
			"SafetyCardReadOnly = yes", //
			"SafetyCardXMLFilePath = C:\\Line1\\Belt\\safety.xml", //
			"", //
			"");

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so the ini file
	 * never outlives the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsTheDrivesOfTheFileAndWritesItBackUnchanged() throws Exception {
		File file = write("write2PASmotion.ini", INI);

		WriteToPASmotion ini = new WriteToPASmotion(file.getPath());
		assertEquals("Line1", ini.getProjectName());
		assertEquals("4711", ini.getStoberProcessID());
		// The file's value 1 equals the number of the last section, Drive_1, while two drives are
		// read.
		assertEquals(1, ini.getMaxDriveSectionIndex());
		// Passes only if this call throws nothing for the file as written.
		ini.validateFileContents();

		List<DriveSectionData> drives = new BasicDriveSectionDataValidator().validate(ini.getAllDrives());
		assertEquals(2, drives.size());

		DriveSectionData feed = drives.get(0);
		assertTrue(feed.isValid());
		assertEquals("Feed", feed.getDriveName());
		assertEquals("Module A", feed.getModuleName());
		// The status text "online" reads as true; the read-only flag "no" below reads as false.
		assertTrue(feed.isDriveOnlineStatus());
		assertEquals(6001, feed.getPort());
		assertEquals(StoberSafetyCardType.SE6, feed.getSafetyCardType());
		assertFalse(feed.isSafetyCardReadOnly());
		assertEquals("C:\\Line1\\Feed\\safety.xml", feed.getXmlPath());
		assertEquals(2, feed.getAxisCount());
		// Axes are looked up by the number suffix of their keys, 1 and 2, so get(1) is Lift and
		// not the second axis.
		AxisInfo lift = feed.getAxisInfo().get(1);
		assertEquals("Lift", lift.getAxisLabel());
		// "synchron" maps to ROTATIVE_SYNCHRONOUS and the brake value "yes" to true.
		assertEquals(MotorType.ROTATIVE_SYNCHRONOUS, lift.getMotorTypeHint());
		assertEquals(8, lift.getMotorPoleNumberHint());
		assertTrue(lift.isWithBrakeHint());
		assertEquals("mm", lift.getPosUnitName());
		// The numerator is read as a long; the file's denominator of 1 is not checked here.
		assertEquals(360L, lift.getPosUnitNumerator());
		assertEquals(2, lift.getPosUnitDecimal());
		assertEquals(MotorType.LINEAR, feed.getAxisInfo().get(2).getMotorTypeHint());

		// a drive status the file may not hold leaves that drive invalid, with the reason
		DriveSectionData belt = drives.get(1);
		assertFalse(belt.isValid());
		// The message names the offending value, so "standby" must appear in it.
		assertTrue(belt.getValidationException().getMessage().contains("standby"));

		// what is written back as it was read leaves the file as it was
		ini.writeProperty("Project", "ProjectName", ini.getProjectName());
		// Comparing the whole text proves the write kept key order, blank lines, the spaces around
		// the equals signs and the backslashes in the paths.
		assertEquals(INI, Files.readString(file.toPath(), StandardCharsets.UTF_8));
		ini.reload();
		assertEquals("Feed", ini.getAllDrives().get(0).getDriveName());
	}

	private File write(String name, String text) throws Exception {
		// newFile fails if a file of that name already exists in the folder; the empty file is
		// then overwritten as UTF-8.
		File file = folder.newFile(name);
		Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
		return file;
	}
}
