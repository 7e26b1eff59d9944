/*
 * Tests DeviceDataXMLUtils.parseDeviceConfigurationFromXML with three answers: a valid one, one
 * outside the schema, and one wrapped in a second response root. Each test builds a fresh root
 * command and feeds the XML as ISO-8859-1 bytes. The assertions fix the shape of the result: where
 * the device name goes, the order of entities and groups, the hex conversion, and the parent links
 * of commands.
 */
package com.dravera.pas.platform.uai.logic.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * How a device's UAI answer becomes the device's UAI data: the answer is checked against the
 * plug-in's schema, the project name and the entities are taken from it, CRCs are shown in hex
 * and the command that asked is not listed again below its own answer.
 */
public class DeviceDataXMLUtilsTest {

	@BeforeClass
	public static void startWithTheSchemaOfThePlugin() throws Exception {
		// Runs once for the class, before any test.
		EquinoxWorkspace.start();
	}

	/**
	 * Has the same name, entity, id and type as the first command in the valid answer's Checksums
	 * group, so the first test can check that command is left out.
	 */
	private static Command rootCommand() {
		Command command = new ModelFactoryImpl().createCommand();
		command.setName("Root command");
		command.setId("1dc1fb65a06946dd");
		command.setEntity("pss4000.net::PLC_1.dm");
		command.setType("passive");
		return command;
	}

	private static ByteArrayInputStream answer(String xml) {
		// A ByteArrayInputStream supports mark and reset, so the same text can be parsed and then
		// validated from its start.
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.ISO_8859_1));
	}

	@Test
	public void anAnswerGivesTheDeviceItsProjectEntitiesFieldsAndCommands() {
		Command root = rootCommand();
		// The name "PLC_1" is passed in separately; the answer does not contain it, yet it becomes
		// both the configuration name and the device group name.
		UAIDeviceConfiguration config = DeviceDataXMLUtils.parseDeviceConfigurationFromXML(answer(
				"<universal_access_response>"
				+ "<group name=\"ProjectInfo\"><element name=\"Project Name\">Plant</element></group>"
				+ "<group name=\"EntityList\">"
				+ "<group name=\"Entity\"><element name=\"LogicalId\">dm</element><element name=\"TypeId\">ssp.platform.entity::dsv</element></group>"
				+ "<group name=\"Entity\"><element name=\"LogicalId\">fs</element><element name=\"ProcessState\">running</element></group>"
				+ "</group>"
				+ "<group name=\"Checksums\"><element name=\"Device FS CRC\">255</element>"
				+ "<command name=\"Root command\" entity=\"pss4000.net::PLC_1.dm\" id=\"1dc1fb65a06946dd\" parameter=\"\" type=\"passive\"/>"
				+ "<command name=\"Reset\" entity=\"pss4000.net::PLC_1.dm\" id=\"77\" parameter=\"\" type=\"active\"/>"
				+ "</group>"
				+ "</universal_access_response>"), "PLC_1", root);

		assertEquals("PLC_1", config.getName());
		assertEquals("Plant", config.getDeviceProjectName());
		// Each "Entity" group under EntityList gives one entity, in document order.
		assertEquals(2, config.getEntities().size());
		Entity dsv = (Entity) config.getEntities().get(0);
		assertEquals("dm", dsv.getLogicalId());
		assertEquals("ssp.platform.entity::dsv", dsv.getTypeId());
		assertEquals("running", ((Entity) config.getEntities().get(1)).getProcessState());

		Group device = config.getDeviceInfo();
		assertEquals("PLC_1", device.getName());
		// ProjectInfo, EntityList and Checksums are all kept as groups of the device, in that
		// order, so Checksums is at index 2.
		assertEquals(3, device.getGroups().size());
		Group checksums = (Group) device.getGroups().get(2);
		// The answer's 255 is shown as FF.
		assertEquals("FF", ((Element) checksums.getElements().get(0)).getValue());
		// Of the two commands in the answer, only Reset is left.
		assertEquals("the asking command is not listed again", 1, checksums.getCommands().size());
		Command reset = (Command) checksums.getCommands().get(0);
		assertEquals("Reset", reset.getName());
		assertEquals("active", reset.getType());
		// Reset's parent group is the group it was read from, and its parent command is the
		// command passed to the parser.
		assertSame(checksums, reset.getParentGroup());
		assertSame(root, reset.getParentCommand());
	}

	@Test
	public void anAnswerOutsideTheSchemaIsKeptAsItsText() {
		// The status element is not allowed by the schema, so validation fails.
		String text = "<universal_access_response><status>busy</status></universal_access_response>";
		UAIDeviceConfiguration config = DeviceDataXMLUtils.parseDeviceConfigurationFromXML(answer(text), "PLC_1", rootCommand());

		Group invalid = config.getDeviceInfo();
		assertEquals("PLC_1", invalid.getName());
		// A failed answer gives no groups (null, not empty) and keeps the whole text unchanged as
		// one element.
		assertNull(invalid.getGroups());
		Element raw = (Element) invalid.getElements().get(0);
		assertEquals("Invalid XML Returned", raw.getName());
		assertEquals(text, raw.getValue());
	}

	@Test
	public void theGroupsOfANestedAnswerBelongToTheDevice() {
		UAIDeviceConfiguration config = DeviceDataXMLUtils.parseDeviceConfigurationFromXML(answer(
				"<universal_access_response><universal_access_response>"
				+ "<group name=\"Checksums\"><element name=\"Device FS CRC\">255</element></group>"
				+ "</universal_access_response></universal_access_response>"), "PLC_1", rootCommand());

		Group device = config.getDeviceInfo();
		// The groups inside the inner response root are kept as the device's own groups, so
		// Checksums is at index 0.
		assertEquals(1, device.getGroups().size());
		assertEquals("Checksums", ((Group) device.getGroups().get(0)).getName());
	}
}
