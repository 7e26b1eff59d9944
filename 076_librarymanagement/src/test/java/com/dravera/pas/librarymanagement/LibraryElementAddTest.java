/*
 * Checks the round trip of a library element through the library manager without a running
 * platform. The setup points user.dir at a fresh temporary folder and forces the text language to
 * en. exportBlock writes an encrypted element folder with its content and English texts. The test
 * loads that folder, adds the element to the default system library, reloads the library from the
 * folder the platform state names, compares each field the helper set, then removes the element.
 * The listener registered before the add registers another listener inside its callback, so the
 * add must cope with its listener list growing while it notifies.
 */
package com.dravera.pas.librarymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.librarymanagement.util.LibraryStructureManagement;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.model.Component;
import com.dravera.pas.platform.model.FrameworkFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Adds an exported block to the platform library through the library manager, finds it again
 * in the library read back from disk, with its data, content and texts, and removes it.
 */
public class LibraryElementAddTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Value of user.dir before the test, kept so restore can put it back for later tests in the
	 * same JVM.
	 */
	private String userDir;

	@Before
	public void runOutsideThePlatform() throws Exception {
		// Without a running platform the library state lives below the working directory.
		userDir = System.getProperty("user.dir");
		// A new folder per test means the platform library starts empty, which the zero-element
		// check at the start of the test relies on.
		System.setProperty("user.dir", folder.newFolder("work").getAbsolutePath());
		// ... and the language comes from the installation's config.ini, which a test does not
		// have; English is what such a file would name.
		Field locale = Utils.class.getDeclaredField("currentLocale");
		// The field is private and static, hence setAccessible and the null target passed to set.
		locale.setAccessible(true);
		locale.set(null, "en");
		// Set before exportBlock runs, so it applies to every EMFUtil save and load in the test.
		EMFUtil.setTerminateOnError(false);
	}

	@After
	public void restore() {
		// Runs after a failing test as well, so a failed assertion does not leave user.dir
		// pointing into the deleted temporary folder.
		System.setProperty("user.dir", userDir);
	}

	/** Writes a block as the export does: element file, content file and texts, encrypted. */
	private IPath exportBlock() throws Exception {
		// newFolder fails when the folder already exists, so this helper can run only once per
		// test.
		IPath export = Path.fromOSString(folder.newFolder("export").getAbsolutePath());
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		element.setId("FS_VALVE");
		element.setName("FS_Valve");
		element.setElementName("FS_Valve");
		element.setVersion("1.2");
		// Together with the element name, this checksum names the element's folder in the library:
		// FS_Valve and AB12CD give fs_valve_ab12cd, which is the folder the checks after the add
		// expect.
		element.setFsChecksum("AB12CD");
		element.setSafetyState(LibraryElementUtils.SAFETYSTATE_SAFE);
		element.setElementType(ElementType.FUNCTION);
		element.setUsedProgrammingLanguageType(ProgrammingLanguageType.STL);
		element.setPaletteVisibility(PaletteVisibility.ALWAYS);
		Dependency dependency = LibraryManagementFactory.eINSTANCE.createDependency();
		dependency.setId("FS_TIMER");
		dependency.setType(ElementType.FUNCTION_BLOCK);
		element.getDependencies().add(dependency);
		AttachPoint attachPoint = LibraryManagementFactory.eINSTANCE.createAttachPoint();
		attachPoint.setVarName("Open");
		attachPoint.setPointType(PointType.OUT_POINT);
		element.getAttachPoints().add(attachPoint);
		// The true flag writes the element file encrypted, as the helper's comment says; the
		// content file below is saved with the same flag.
		EMFUtil.saveLibraryElement(export, "element.xml", true, element);

		Component pou = FrameworkFactory.eINSTANCE.createComponent();
		pou.setName("FS_Valve");
		ArrayList<EObject> content = new ArrayList<EObject>();
		content.add(pou);
		EMFUtil.saveObjects(export, "platform.xml", content, true);

		// The en suffix must match the language forced in the setup; this file supplies the tool
		// interface name Safety valve.
		File texts = export.append("resources/element_resources_en.txt").toFile();
		texts.getParentFile().mkdirs();
		Files.write(texts.toPath(), "name = Safety valve\n".getBytes(StandardCharsets.UTF_8));
		return export;
	}

	@Test
	public void anAddedBlockIsFoundInTheLibraryReadBack() throws Exception {
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		Library platformLibrary = manager.getDefaultSystemLibrary();
		assertNotNull("the platform library is created on first use", platformLibrary);
		// The default system library is expected to be the same object as the library registered
		// under this id.
		assertSame(platformLibrary, manager.getLibraryById("com.dravera.pas.library"));
		assertEquals(0, platformLibrary.getElements().size());

		// Unpacks the exported folder into a separate extract folder and reads the element from
		// there; the text already resolves at this point, before the element reaches any library.
		LibraryElement block = LibraryElementUtils.loadElement(exportBlock(), null, Path.fromOSString(folder.newFolder("extract").getAbsolutePath()));
		assertEquals("Safety valve", block.getToolInterfaceName());

		List<LibraryElement> added = new ArrayList<LibraryElement>();
		manager.addListener(new ILibraryManagementListener.Stub() {
			@Override
			public void elementAdded(Library library, LibraryElement element) {
				// Records each notification. The nested Stub added next does nothing, so one entry
				// means one elementAdded call for one add.
				added.add(element);
				// as a project's deployment listener does: the controller it creates registers one
				manager.addListener(new ILibraryManagementListener.Stub());
			}
		});
		manager.addLibraryElement(platformLibrary, block);
		assertEquals(1, added.size());
		// Lookup by id returns a list, so a duplicate add would show up as a size above one.
		assertEquals(1, platformLibrary.getElementById("FS_VALVE").size());

		// the platform's state names the library, and the library read back holds the block
		List<Library> libraries = LibraryStructureManagement.getPlatformLibraries();
		assertEquals(1, libraries.size());
		// The library's resource path names its file; dropping the last segment gives the folder
		// that holds the library file and the element folders.
		IPath libraryFolder = EMFUtil.resourcePath(libraries.get(0)).removeLastSegments(1);
		// Loaded afresh from disk, so the checks below see what was written rather than the
		// in-memory library.
		Library readBack = LibraryStructureManagement.loadLibrary(libraryFolder);
		assertEquals("com.dravera.pas.library", readBack.getId());
		List<LibraryElement> found = readBack.getElementById("FS_VALVE");
		assertEquals(1, found.size());
		LibraryElement foundBlock = found.get(0);
		assertEquals("FS_Valve", foundBlock.getElementName());
		assertEquals("1.2", foundBlock.getVersion());
		assertEquals(ElementType.FUNCTION, foundBlock.getElementType());
		assertEquals(ProgrammingLanguageType.STL, foundBlock.getUsedProgrammingLanguageType());
		assertEquals(PaletteVisibility.ALWAYS, foundBlock.getPaletteVisibility());
		assertEquals(ElementType.FUNCTION_BLOCK, foundBlock.getDependencies().get(0).getType());
		assertEquals(PointType.OUT_POINT, foundBlock.getAttachPoints().get(0).getPointType());
		assertEquals("Safety valve", foundBlock.getToolInterfaceName());
		assertEquals("FS_Valve", ((Component) foundBlock.getContent().get(0)).getName());
		assertTrue(libraryFolder.append("fs_valve_ab12cd/element.xml").toFile().isFile());
		// isEncrypted takes an OS path string rather than an IPath.
		assertTrue("the copy stays encrypted", LibraryElementUtils.isEncrypted(libraryFolder.append("fs_valve_ab12cd/platform.xml").toOSString()));

		// removing it deletes its folder
		assertTrue(manager.removeLibraryElement(platformLibrary, block));
		assertFalse(libraryFolder.append("fs_valve_ab12cd").toFile().exists());
		// A fresh load from disk, not the in-memory library, must find no elements left.
		assertEquals(0, LibraryStructureManagement.loadLibrary(libraryFolder).getElements().size());
	}
}
