/*
 * Builds a release 2 library by hand in a temporary folder, has the library migrator service write
 * a migrated copy to a second folder, and checks the copy. The source holds a bare library.xml and
 * one element folder with an unencrypted element.xml, a platform.xml written as raw XMI, and an
 * English text file. The copy is checked through the service's version queries, by loading its
 * element, by testing that the plain files exist, and by parsing the migrated platform.xml with
 * the JDK's DOM parser.
 */
package com.dravera.pas.librarymanagement.migration.r2r21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.migration.LibraryMigrationVersion;
import com.dravera.pas.librarymanagement.migration.LibraryMigratorService;
import com.dravera.pas.librarymanagement.util.LibraryElementStructureManagement;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A library of release 2 is migrated by the library migrator service with the migrators this
 * plug-in contributes: its block comes out in the format of release 2.1, the program of its
 * content without the task attributes, markers and interface references that format dropped, and
 * its other files copied.
 */
public class LibraryR2MigrationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aRelease2LibraryIsMigratedToRelease21() throws Exception {
		EquinoxWorkspace.start();
		// the language of the texts comes from the installation's config.ini, which a test does
		// not have; English is what such a file would name
		System.setProperty("osgi.nl", "en");
		EMFUtil.setTerminateOnError(false);
		IPath library = Path.fromOSString(folder.newFolder("library").getAbsolutePath());
		// A root element alone; the test only checks that the file reaches the migrated folder.
		Files.write(library.append("library.xml").toFile().toPath(), "<library/>".getBytes(StandardCharsets.UTF_8));

		IPath block = library.append("fs_valve");
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		element.setId("FS_VALVE");
		element.setElementName("FS_Valve");
		// The only version information in the element; with it, the service is expected to report
		// that the block needs migration to 2.1.
		element.setMinPASVersion("2.0.0");
		// The false flag writes element.xml unencrypted, matching the false used when the migrated
		// element is loaded.
		EMFUtil.saveLibraryElement(block, "element.xml", false, element);
		// The program carries containingICMInterface both as an attribute and as a child element,
		// plus taskName, priorityName and a markers child; only name and the body child are
		// expected to survive.
		Files.write(block.append("platform.xml").toFile().toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<xmi:XMI xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:com.dravera.pas.tools.prog.model=\"urn:prog\">\n"
				+ "  <com.dravera.pas.tools.prog.model:Program name=\"FS_Valve\" taskName=\"Task_1\" priorityName=\"high\" containingICMInterface=\"#//@i\">\n"
				+ "    <markers severity=\"2\"/>\n"
				+ "    <containingICMInterface href=\"#//@i\"/>\n"
				+ "    <body text=\"Open := TRUE;\"/>\n"
				+ "  </com.dravera.pas.tools.prog.model:Program>\n"
				+ "</xmi:XMI>\n").getBytes(StandardCharsets.UTF_8));
		File texts = block.append("resources/element_resources_en.txt").toFile();
		texts.getParentFile().mkdirs();
		Files.write(texts.toPath(), "name = Safety valve\n".getBytes(StandardCharsets.UTF_8));

		LibraryMigratorService service = LibraryMigratorService.getInstance();
		assertTrue(service.needsMigration(block, LibraryMigrationVersion.VERSION_2_1));

		// Not created here; migrateLibrary is expected to create it, and it lies beside the source
		// folder rather than inside it.
		IPath migrated = Path.fromOSString(folder.getRoot().getAbsolutePath()).append("migrated");
		assertTrue(service.migrateLibrary(library, migrated, LibraryMigrationVersion.VERSION_2_1));

		IPath migratedBlock = migrated.append("fs_valve");
		// The block keeps its folder name fs_valve in the migrated library.
		assertEquals(LibraryMigrationVersion.VERSION_2_1, service.getVersion(migratedBlock));
		assertFalse(service.needsMigration(migratedBlock, LibraryMigrationVersion.VERSION_2_1));
		assertEquals("FS_Valve", LibraryElementStructureManagement.loadElement(migratedBlock, false).getElementName());
		assertTrue(migrated.append("library.xml").toFile().isFile());
		assertTrue(migratedBlock.append("resources/element_resources_en.txt").toFile().isFile());

		// The factory's defaults are not namespace aware, so getElementsByTagName below matches
		// the prefixed tag name as written.
		Document platform = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(migratedBlock.append("platform.xml").toFile());
		Element program = (Element) platform.getElementsByTagName("com.dravera.pas.tools.prog.model:Program").item(0);
		assertEquals("FS_Valve", program.getAttribute("name"));
		assertFalse(program.hasAttribute("taskName"));
		assertFalse(program.hasAttribute("priorityName"));
		assertFalse(program.hasAttribute("containingICMInterface"));
		assertEquals(0, program.getElementsByTagName("markers").getLength());
		assertEquals(0, program.getElementsByTagName("containingICMInterface").getLength());
		// A count of exactly one also rules out whitespace text nodes, which the default parser
		// keeps, so the migrated program element must hold its body with no indentation around it.
		assertEquals(1, program.getChildNodes().getLength());
		assertEquals("body", program.getFirstChild().getNodeName());
	}
}
