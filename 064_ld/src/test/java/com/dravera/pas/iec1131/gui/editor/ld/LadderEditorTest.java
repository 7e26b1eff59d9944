package com.dravera.pas.iec1131.gui.editor.ld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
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
 * Opening an LD program: the code section of an LD program opened in the ladder editor as the split
 * editor opens it, a contact and a coil added through the editor's commands, checked, saved and
 * read back; a comment row keeps its height for printing; a variable declared nowhere on the
 * contact is marked. The editor needs a display, so the probe runs in a JVM of its own on DISPLAY,
 * else on an Xvfb the test starts.
 */
public class LadderEditorTest {

	private static final String PREFIX = "[ld] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void ldCodeIsOpenedEditedSavedReadBackAndAnErrorMarked() throws Exception {
		List<String> out = runProbe();
		assertTrue(String.valueOf(out), out.size() >= 7);
		assertEquals("opened: 1 PowerRail > GroundRail", out.get(0));
		assertEquals("rung: PowerRail > NormalContact:start > NormalCoil:motor > GroundRail dirty true", out.get(1));
		// the diagram as the AST gets it: the contact reads start, the coil writes motor
		assertTrue(out.get(2), out.get(2).startsWith("code: ") && out.get(2).contains("=NOC:start ")
				&& out.get(2).contains("=COIL:motor "));
		assertEquals("errors: 0", out.get(3));
		assertEquals("stored: PowerRail > NormalContact:start > NormalCoil:motor > GroundRail dirty false", out.get(4));
		// a comment row is kept whole on a printed page
		assertEquals("comment height: 30", out.get(5));
		assertTrue(String.valueOf(out), out.stream().skip(5).anyMatch(l -> l.startsWith("marker: severity 2 ")));
		assertEquals("errors after the undeclared variable: 1", out.get(out.size() - 1));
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

	private List<String> runProbe() throws Exception {
		String projects = folder.newFolder("projects").getPath();
		Map<String, String> env = Collections.singletonMap("ALLUSERSPROFILE", folder.newFolder("data").getPath());
		return DisplayProbe.run(classPath(), Collections.<String>emptyList(), LdEditorProbe.class, PREFIX, 180_000, env,
				projects);
	}
}
