/*
 * Checks the block tool's headless Application through its start method with a hand-built context.
 * run wraps the arguments in a proxy context and returns the exit object. The test writes one
 * element in the older format, runs once with -inDir missing and once complete, and reads stderr
 * in between. It then compares the format versions of the output and the input.
 */
package com.dravera.pas.librarymanagement.ui.blocktool.headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.migration.LibraryMigrationVersion;
import com.dravera.pas.librarymanagement.migration.LibraryMigratorService;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The block tool's headless application, started with the arguments the launcher hands it
 * (-migrateLibrary -inDir DIR -outDir DIR), migrates the library in DIR to the latest format; with
 * an argument missing it says which one and ends with an error code, writing nothing.
 */
public class ApplicationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The proxy answers getArguments with a map holding the arguments under application.args, the
	 * standard key of IApplicationContext; every other call returns null.
	 */
	private static Object run(String... args) throws Exception {
		IApplicationContext context = (IApplicationContext) Proxy.newProxyInstance(ApplicationTest.class.getClassLoader(),
				new Class<?>[] { IApplicationContext.class },
				(proxy, method, methodArgs) -> method.getName().equals("getArguments")
						? Collections.singletonMap("application.args", args) : null);
		return new Application().start(context);
	}

	@Test
	public void migratesTheLibraryItsArgumentsName() throws Exception {
		// The platform starts here and not in @BeforeClass, because the class has only this one
		// test.
		EquinoxWorkspace.start();
		// the language of the texts comes from the installation's config.ini, which a test does
		// not have; English is what such a file would name
		System.setProperty("osgi.nl", "en");
		EMFUtil.setTerminateOnError(false);
		IPath library = Path.fromOSString(folder.newFolder("library").getAbsolutePath());
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		element.setId("FS_VALVE");
		element.setElementName("FS_Valve");
		element.setMinPASVersion("2.0.0");
		// One element folder, fs_valve, under the library; the version checks at the end read that
		// folder in both places.
		EMFUtil.saveLibraryElement(library.append("fs_valve"), "element.xml", false, element);
		// Not created here, so its absence after the failing run shows that nothing was written.
		IPath out = Path.fromOSString(folder.getRoot().getAbsolutePath()).append("migrated");

		PrintStream err = System.err;
		ByteArrayOutputStream told = new ByteArrayOutputStream();
		// Captures stderr with autoflush; the finally block restores it even when an assertion
		// fails.
		System.setErr(new PrintStream(told, true, "UTF-8"));
		try {
			// The exit code is the Integer 1, compared by equals, not the EXIT_OK constant.
			assertEquals(Integer.valueOf(1), run("-migrateLibrary", "-outDir", out.toOSString()));
			assertTrue(told.toString("UTF-8"), told.toString("UTF-8").contains("Missing argument -inDir"));
			assertFalse(out.toFile().exists());

			// Cleared so the next check sees only the second run's output.
			told.reset();
			assertEquals(IApplication.EXIT_OK, run("-migrateLibrary", "-inDir", library.toOSString(), "-outDir", out.toOSString()));
			// A successful run prints nothing to stderr.
			assertEquals("", told.toString("UTF-8"));
		} finally {
			System.setErr(err);
		}
		// Output at the latest version while the input stays at VERSION_2, so the migration writes
		// a copy and leaves its source unchanged.
		assertEquals(LibraryMigrationVersion.VERSION_LATEST, LibraryMigratorService.getInstance().getVersion(out.append("fs_valve")));
		assertEquals(LibraryMigrationVersion.VERSION_2, LibraryMigratorService.getInstance().getVersion(library.append("fs_valve")));
	}
}
