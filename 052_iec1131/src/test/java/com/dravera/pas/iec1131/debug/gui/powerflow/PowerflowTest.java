package com.dravera.pas.iec1131.debug.gui.powerflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dravera.pas.testsupport.DisplayProbe;

/**
 * A powerflow on a deployed program against the fake debugger (the program started with the
 * FakeDebugger argument): the powerflow's variables are taken from the code, the view gets a
 * displayer for each, and once started from the view the displayers show the values the fake
 * debugger sends. ST: the code as text, an LED for the BOOL, a plain displayer for the INT; LD: the
 * ladder in the view's edit parts, a value figure in each symbol. The view is a screen, so each
 * probe runs in a JVM of its own on a display (the one of DISPLAY, else an Xvfb that the test
 * starts).
 */
public class PowerflowTest {


	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aPowerflowShowsTheValuesOfItsVariables() throws Exception {
		List<String> out = runProbe(PowerflowProbe.class, "[pf] ");
		assertEquals(String.valueOf(out), 9, out.size());
		assertEquals("instance: Main", out.get(0));
		// "running := speed > 0;" on the first code line
		assertEquals("variable: running BOOL at 1:1", out.get(1));
		assertEquals("variable: speed INT at 1:12", out.get(2));
		assertEquals("displayer: LedDisplayer running", out.get(3));
		assertEquals("displayer: PlainDisplayer speed", out.get(4));
		assertEquals("powerflowing: true", out.get(5));
		// the fake debugger makes up INT values from 0 to 255, shown in decimal
		assertTrue(out.get(6), out.get(6).matches("speed shows: \\d{1,3}"));
		assertTrue(out.get(7), out.get(7).matches("speed shows: \\d{1,3}"));
		assertNotEquals(out.get(6), out.get(7));
		assertTrue(out.get(8), out.get(8).matches("running shows: (green|dark)"));
	}

	@Test
	public void anLdPowerflowShowsTheValuesInTheLadder() throws Exception {
		List<String> out = runProbe(LdPowerflowProbe.class, "[ld-pf] ");
		assertEquals(String.valueOf(out), 8, out.size());
		assertEquals("instance: PowerflowVWInstanceLD Main", out.get(0));
		// the contact's and the coil's variable
		assertEquals("variable: running BOOL", out.get(1));
		assertEquals("variable: running BOOL", out.get(2));
		// a value figure in each ladder symbol
		assertEquals("displayer: PlainDisplayerLD running in LadderNodeEditPartPF", out.get(3));
		assertEquals("displayer: PlainDisplayerLD running in LadderNodeEditPartPF", out.get(4));
		assertEquals("powerflowing: true", out.get(5));
		// the fake debugger makes up BOOL values: the contact's value figure shows one, then the other
		assertTrue(out.get(6), out.get(6).matches("contact shows: (TRUE|FALSE)"));
		assertTrue(out.get(7), out.get(7).matches("contact shows: (TRUE|FALSE)"));
		assertNotEquals(out.get(6), out.get(7));
	}

	/**
	 * An ST program of more lines than a powerflow takes gets the message that it is too large,
	 * and no powerflow.
	 */
	@Test
	public void aPouOverTheSizeLimitGetsNoPowerflow() throws Exception {
		List<String> out = runProbe(PowerflowSizeLimitProbe.class, "[pf-size] ");
		assertEquals(String.valueOf(out), Arrays.asList("shown: The POU Main is too large for power flow.", "powerflows: 0"), out);
	}

	private List<String> runProbe(Class<?> probe, String prefix) throws Exception {
		List<String> options = Arrays.asList(
				// the program's arguments, as the launcher passes them
				"-Declipse.commands=-FakeDebugger\n",
				// the program reads the device descriptions from PASConfig/devices of its install area
				"-Dosgi.install.area=" + installArea().toURI());
		String projects = folder.newFolder("projects").getPath();
		// the folder of all users' data, where the program keeps its library, as the launcher sets it
		Map<String, String> env = Collections.singletonMap("ALLUSERSPROFILE", folder.newFolder("data").getPath());
		return DisplayProbe.run(classPath(), options, probe, prefix, 180_000, env, projects);
	}

	/**
	 * The test's class path, with the JFace jar unsigned: GEF 3.2 checks its arguments with JFace's
	 * old Assert, which JFace no longer has and the stand-ins hold; a class of a signed package may
	 * not come from another jar (in the product the stand-in goes into the JFace bundle).
	 */
	private String classPath() throws Exception {
		List<String> entries = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File jar = new File(entry);
			if (jar.getName().startsWith("org.eclipse.jface-") && jar.getName().endsWith(".jar")) {
				File unsigned = new File(folder.getRoot(), jar.getName());
				try (JarInputStream in = new JarInputStream(new FileInputStream(jar))) {
					Manifest manifest = new Manifest();
					manifest.getMainAttributes().putAll(in.getManifest().getMainAttributes());
					try (JarOutputStream out = new JarOutputStream(new FileOutputStream(unsigned), manifest)) {
						for (JarEntry e; (e = in.getNextJarEntry()) != null;) {
							if (!e.getName().matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) {
								out.putNextEntry(new JarEntry(e.getName()));
								in.transferTo(out);
							}
						}
					}
				}
				entry = unsigned.getPath();
			}
			entries.add(entry);
		}
		return String.join(File.pathSeparator, entries);
	}

	private File installArea() throws Exception {
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		java.nio.file.Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		return install;
	}
}
