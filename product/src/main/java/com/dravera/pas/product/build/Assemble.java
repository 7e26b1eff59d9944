/*
 * main reads the dependency list into Artifacts, and run drives the rest through one list of
 * Bundle records. Artifacts are sorted into the framework, the launcher, the stubs jar, bundles
 * kept as they are, and plain jars that are grouped and wrapped. placeStandIns, relaxRequireBundle
 * and fitPackages then change the jars in that order. Each change goes both into the jar's
 * manifest and into the record's manifest, which the later steps read. Only then are the jars
 * written or copied, config.ini built, and the install folder filled. Errors from bnd are gathered
 * and fail the build once everything is written.
 */
package com.dravera.pas.product.build;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import aQute.bnd.osgi.Analyzer;
import aQute.bnd.osgi.Builder;
import aQute.bnd.osgi.Jar;
import aQute.bnd.osgi.Resource;

/**
 * Assembles the Eclipse RCP product from the artifacts Maven resolved for the product module:
 * <ul>
 * <li>the bundles of the reactor (each folder's jar, its MANIFEST written by bnd) as they are;</li>
 * <li>outside packages that are OSGi bundles as they are; those that are not are wrapped with bnd
 * (every package exported at the artifact's version, every import optional, dynamic imports
 * allowed), with the jar's signature files removed;</li>
 * <li>the stand-ins of stubs/ where their packages belong: a stand-in in a package that a bundle of
 * the product holds replaces that bundle's class (the bundle is repackaged without its signature
 * files, e.g. EMF Transaction's Lock); the other packages form stand-in bundles named as the real
 * bundle (standins.properties);</li>
 * <li>a Require-Bundle version range that no bundle of the product satisfies (2007 bundles asking for
 * ICU 3.x) is dropped from the requiring bundle, which is repackaged likewise.</li>
 * </ul>
 * Writes plugins/BSN_version.jar, configuration/config.ini (osgi.framework, osgi.bundles with start
 * levels), the files of src/product (the start script), the runtime folder (writeRuntime) and bundles.txt
 * (what came from where).
 * Arguments: the dependency:list file (absolute file names), the src/product folder, the product folder.
 */
public final class Assemble {

	/** Bundles started, with their start level, as in an Eclipse 4 RCP product; the others start lazily. */
	private static final Map<String, String> START = new LinkedHashMap<>();
	static {
		// "@2:start" puts a bundle at start level 2 and starts it, and "@start" starts it at the
		// default level. A bundle not listed here gets no suffix and is only installed.
		START.put("org.eclipse.equinox.common", "@2:start");
		START.put("org.apache.felix.scr", "@2:start");
		START.put("org.eclipse.equinox.event", "@2:start");
		START.put("org.eclipse.core.runtime", "@start");
		START.put("org.apache.felix.gogo.runtime", "@start");
		START.put("org.apache.felix.gogo.command", "@start");
		START.put("org.apache.felix.gogo.shell", "@start");
		START.put("org.eclipse.equinox.console", "@start");
		START.put("org.glassfish.hk2.osgi-resource-locator", "@start");
		// the library management gives each new project its library when it hears of the project
		START.put("com.dravera.pas.librarymanagement", "@start");
	}

	/** The packages that the JDK's modules export, which the system bundle offers. */
	private static final java.util.Set<String> JDK_PACKAGES = new java.util.HashSet<>();
	static {
		// Only unqualified exports count; a package that a module exports to named modules alone
		// is left out.
		for (Module m : ModuleLayer.boot().modules()) {
			m.getDescriptor().exports().stream().filter(e -> !e.isQualified()).forEach(e -> JDK_PACKAGES.add(e.source()));
		}
	}

	/**
	 * Matches files directly in META-INF such as META-INF/FOO.SF or META-INF/FOO.RSA.
	 * META-INF/MANIFEST.MF and files in subfolders do not match.
	 */
	private static final Pattern SIGNATURE = Pattern.compile("META-INF/[^/]+\\.(SF|RSA|DSA|EC)");

	/** One artifact of the dependency:list file. */
	record Artifact(String group, String artifact, String version, File file) {
		String gav() {
			// For example, org.foo:bar:1.2, the key by which problems and bundles.txt name the
			// artifact.
			return group + ":" + artifact + ":" + version;
		}
	}

	/** One bundle of the product. */
	static final class Bundle {
		final String bsn;
		final String version;
		final String origin;
		/**
		 * The manifest as first read. Every later change is written both here and into the jar's
		 * manifest, since relaxRequireBundle, fitPackages and fragment() read this one.
		 */
		final Manifest manifest;
		File source;          // copied as it is, or
		Jar jar;              // written (changed)
		final List<String> notes = new ArrayList<>();
		/**
		 * The packages that hold its classes. placeStandIns and fitPackages find the bundle that
		 * holds a package by these.
		 */
		final TreeSet<String> packages = new TreeSet<>();

		Bundle(String bsn, String version, String origin, Manifest manifest) {
			this.bsn = bsn;
			this.version = version;
			this.origin = origin;
			this.manifest = manifest;
		}

		String fileName() {
			return bsn + "_" + version + ".jar";
		}

		boolean fragment() {
			return manifest.getMainAttributes().getValue("Fragment-Host") != null;
		}

		/**
		 * Loads the source jar on first use. Every step that changes a bundle goes through here,
		 * which turns it from copied to rewritten.
		 */
		Jar jar() throws IOException {
			if (jar == null) {
				jar = new Jar(source);
			}
			return jar;
		}
	}

	private final File productDir;
	private final File plugins;
	private final File srcProduct;
	private final List<Bundle> bundles = new ArrayList<>();
	private final List<String> problems = new ArrayList<>();
	/** The framework (org.eclipse.osgi): the system bundle, which the JRE's packages come from too. */
	private Manifest frameworkManifest;
	/** Names of wrapped jars (src/product/wrap.properties). */
	private final Properties wrapNames = new Properties();

	private Assemble(File srcProduct, File productDir) {
		this.srcProduct = srcProduct;
		this.productDir = productDir;
		this.plugins = new File(productDir, "plugins");
	}

	public static void main(String[] args) throws Exception {
		Assemble a = new Assemble(new File(args[1]), new File(args[2]));
		a.run(readArtifacts(new File(args[0])));
	}

	static List<Artifact> readArtifacts(File list) throws IOException {
		List<Artifact> out = new ArrayList<>();
		// "   group:artifact:type[:classifier]:version:scope:/absolute/file -- module name"
		Pattern line = Pattern.compile("^\\s+([^:\\s]+):([^:\\s]+):([^:\\s]+)(?::([^:\\s]+))?:([^:\\s]+):([^:\\s]+):(/[^ ]+?)(?:\\s+--.*)?$");
		for (String l : Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
			Matcher m = line.matcher(l);
			if (m.matches()) {
				out.add(new Artifact(m.group(1), m.group(2), m.group(5), new File(m.group(7))));
			}
		}
		if (out.isEmpty()) {
			throw new IllegalStateException("no artifacts in " + list);
		}
		return out;
	}

	private void run(List<Artifact> artifacts) throws Exception {
		// src/product/wrap.properties must exist; without it the build stops before anything is
		// deleted.
		try (InputStream in = Files.newInputStream(new File(srcProduct, "wrap.properties").toPath())) {
			wrapNames.load(in);
		}
		// The whole product folder goes first, so nothing of a former build stays in it.
		deleteTree(productDir);
		plugins.mkdirs();
		Artifact stubs = null;
		File framework = null;
		File launcher = null;
		List<Artifact> plain = new ArrayList<>();
		for (Artifact a : artifacts) {
			if (!a.file().isFile()) {
				throw new IllegalStateException(a.gav() + ": no jar (" + a.file() + "): run the package phase");
			}
			if (a.group().equals("com.dravera") && a.artifact().equals("stubs")) {
				stubs = a;
				continue;
			}
			Manifest mf = manifest(a.file());
			String bsn = symbolicName(mf);
			// The framework and the launcher are copied straight into plugins/ and kept out of
			// bundles, so they get no osgi.bundles entry. frameworkManifest stands for the
			// framework in the later checks.
			if ("org.eclipse.osgi".equals(bsn)) {
				frameworkManifest = mf;
				framework = copy(a.file(), "org.eclipse.osgi_" + mf.getMainAttributes().getValue("Bundle-Version") + ".jar");
				continue;
			}
			if ("org.eclipse.equinox.launcher".equals(bsn)) {
				launcher = copy(a.file(), "org.eclipse.equinox.launcher_" + mf.getMainAttributes().getValue("Bundle-Version") + ".jar");
				continue;
			}
			Bundle b;
			if (bsn != null) {
				b = new Bundle(bsn, mf.getMainAttributes().getValue("Bundle-Version").trim(), a.gav(), mf);
				b.source = a.file();
				// Only outside bundles with no Import-Package, Require-Bundle or Fragment-Host
				// qualify, and only those whose classes reach packages beyond themselves and the
				// JDK.
				if (!a.group().equals("com.dravera") && mf.getMainAttributes().getValue("Import-Package") == null
					&& mf.getMainAttributes().getValue("Require-Bundle") == null && mf.getMainAttributes().getValue("Fragment-Host") == null
					&& usesOtherPackages(a.file())) {
					// a bundle that declares no import though its classes use other bundles (BIRT's
					// runtime: org.eclipse.core.runtime) imports what it uses when it uses it
					Manifest dyn = b.jar().getManifest();
					// Set in both manifests, and changed drops the signature, which the altered
					// manifest no longer matches.
					dyn.getMainAttributes().putValue("DynamicImport-Package", "*");
					mf.getMainAttributes().putValue("DynamicImport-Package", "*");
					changed(b, dyn);
					b.notes.add("DynamicImport-Package: * (it declares no imports)");
				}
				if (BIRT_RUNTIME.equals(bsn)) {
					fitBirtRuntime(b, mf);
				}
			} else {
				if (a.group().equals("com.dravera")) {
					throw new IllegalStateException(a.gav() + " has no Bundle-SymbolicName: is the bnd-maven-plugin of the root pom on?");
				}
				// A non-bundle without classes, for example one with only resources, is left out
				// of the product.
				if (classPackages(a.file()).isEmpty()) {
					System.out.println("[product] skipped (no classes): " + a.gav());
				} else {
					plain.add(a);
				}
				continue;
			}
			b.packages.addAll(classPackages(a.file()));
			add(b);
		}
		for (List<Artifact> group : bySharedPackages(plain)) {
			Bundle b = wrap(group);
			for (Artifact a : group) {
				b.packages.addAll(classPackages(a.file()));
			}
			add(b);
		}
		// Checked only after the loop, since either can come anywhere in the list.
		if (framework == null || launcher == null) {
			throw new IllegalStateException("org.eclipse.osgi and org.eclipse.equinox.launcher must be dependencies of the product");
		}
		if (stubs != null) {
			placeStandIns(stubs);
		}
		relaxRequireBundle();
		fitPackages();
		for (Bundle b : bundles) {
			if (b.jar != null) {
				b.jar.write(new File(plugins, b.fileName()));
				b.jar.close();
			} else {
				copy(b.source, b.fileName());
			}
		}
		// writeConfigIni sorts bundles in place, so writeReport lists them in that order. It also
		// creates configuration/, which writeRuntime writes into.
		writeConfigIni(framework);
		copyProductFiles(srcProduct, productDir);
		copyReportResources();
		// the install folder's report resource folder, which the parts list's BOMManager (050) checks
		new File(productDir, "Resources").mkdirs();
		writeRuntime(stubs, artifacts);
		writeReport(artifacts.size(), framework, launcher);
		if (!problems.isEmpty()) {
			problems.forEach(p -> System.err.println("[product] " + p));
			throw new IllegalStateException(problems.size() + " problem(s) assembling the product");
		}
		System.out.println("[product] " + bundles.size() + " bundles in " + plugins);
	}

	/**
	 * The same name and version twice keeps the first bundle and only notes the second origin; the
	 * same name with another version gives two bundles.
	 */
	private void add(Bundle b) {
		for (Bundle o : bundles) {
			if (o.bsn.equals(b.bsn) && o.version.equals(b.version)) {
				o.notes.add("also from " + b.origin);
				return;
			}
		}
		bundles.add(b);
	}

	// ---- wrapping ----------------------------------------------------------------------------

	/**
	 * Groups the artifacts that are no bundles so that those sharing a package (JUNG's API and its
	 * implementation both hold edu.uci.ics.jung.graph) become one bundle: under OSGi a package
	 * comes from one bundle only.
	 */
	static List<List<Artifact>> bySharedPackages(List<Artifact> plain) throws IOException {
		List<List<Artifact>> groups = new ArrayList<>();
		List<java.util.Set<String>> packages = new ArrayList<>();
		for (Artifact a : plain) {
			java.util.Set<String> mine = new java.util.HashSet<>(classPackages(a.file()));
			List<Artifact> group = new ArrayList<>(List.of(a));
			// For example, with A {p,q}, B {r} and C {q,r}: C shares r with B and then q with A,
			// so the groups [A] and [B] merge with C into [A, B, C].
			for (int i = groups.size() - 1; i >= 0; i--) {
				if (!java.util.Collections.disjoint(packages.get(i), mine)) {
					// Inserting at the front while going from the last group down keeps the
					// artifacts in list order, so the group's first artifact still names the
					// wrapped bundle.
					group.addAll(0, groups.remove(i));
					mine.addAll(packages.remove(i));
				}
			}
			groups.add(group);
			packages.add(mine);
		}
		return groups;
	}

	/** BIRT's runtime: all of BIRT's plug-ins in one jar, with one plugin.xml that holds all their extensions. */
	private static final String BIRT_RUNTIME = "org.eclipse.birt.runtime";

	/**
	 * Lets BIRT's engine start under OSGi. Its plugin.xml names its extension points and extensions by
	 * their full ids (org.eclipse.birt.core.FactoryService), which the extension registry keeps only
	 * in a plugin.xml of version 3.2 or later; else it puts the bundle's name before them and the
	 * engine factories are not found. Under OSGi BIRT's platform is the one its core plug-in's
	 * activator sets (EclipsePlatform on the extension registry); the jar names no activator, so it
	 * gets the core plug-in's, started when the program first uses a class of BIRT.
	 */
	private static void fitBirtRuntime(Bundle b, Manifest mf) throws Exception {
		Jar jar = b.jar();
		String xml = new String(bytes(jar.getResource("plugin.xml")), StandardCharsets.UTF_8);
		if (!xml.contains("<?eclipse ")) {
			// For example, <?xml version="1.0"?><plugin> gets <?eclipse version="3.2"?> right
			// after the declaration's "?>". A plugin.xml without a declaration gets it at the very
			// start.
			int prolog = xml.startsWith("<?xml") ? xml.indexOf("?>") + 2 : 0;
			xml = xml.substring(0, prolog) + "<?eclipse version=\"3.2\"?>" + xml.substring(prolog);
			jar.putResource("plugin.xml", new aQute.bnd.osgi.EmbeddedResource(xml.getBytes(StandardCharsets.UTF_8), 0L), true);
			b.notes.add("plugin.xml marked version 3.2 (its ids are full ids)");
		}
		Manifest m = jar.getManifest();
		// Both the jar's manifest and the record get the activator, so the written jar and the
		// record agree.
		for (Manifest one : new Manifest[] { m, mf }) {
			one.getMainAttributes().putValue("Bundle-Activator", "org.eclipse.birt.core.internal.plugin.CorePlugin");
			one.getMainAttributes().putValue("Bundle-ActivationPolicy", "lazy");
		}
		changed(b, m);
		b.notes.add("Bundle-Activator: BIRT's core plug-in (org.eclipse.birt.core.internal.plugin.CorePlugin), lazy");
	}

	/** Whether the classes of the jar use packages that neither it nor the JDK holds. */
	private static boolean usesOtherPackages(File file) throws Exception {
		try (Analyzer an = new Analyzer()) {
			an.setJar(new Jar(file));
			an.analyze();
			// A referred package counts only when it is not java.*, not an export of a JDK module,
			// and not inside the jar itself.
			return an.getReferred().keySet().stream()
				.anyMatch(p -> !p.isJava() && !JDK_PACKAGES.contains(p.getFQN()) && !an.getContained().containsKey(p));
		}
	}

	/**
	 * The artifacts (one, or several that share packages) as one bundle made by bnd: named after the
	 * first one (its Automatic-Module-Name, else group and artifact), every package exported at its
	 * version, every import optional, dynamic imports allowed, no signature.
	 */
	private Bundle wrap(List<Artifact> group) throws Exception {
		Artifact a = group.get(0);
		Manifest original = manifest(a.file());
		String automatic = original == null ? null : original.getMainAttributes().getValue("Automatic-Module-Name");
		// The name comes from an entry group:artifact in wrap.properties, else from the
		// Automatic-Module-Name, else from symbolicNameOf; each is trimmed.
		String bsn = wrapNames.getProperty(a.group() + ":" + a.artifact(),
			automatic != null ? automatic.trim() : symbolicNameOf(a.group(), a.artifact())).trim();
		String version = osgiVersion(a.version());
		Jar jar = new Jar(a.file());
		List<String> merged = new ArrayList<>();
		for (Artifact more : group.subList(1, group.size())) {
			try (Jar other = new Jar(more.file())) {
				for (Map.Entry<String, Resource> e : other.getResources().entrySet()) {
					// Where two artifacts hold the same path, the first one's resource stays, and
					// the META-INF of the others is never copied.
					if (!e.getKey().startsWith("META-INF/") && jar.getResource(e.getKey()) == null) {
						jar.putResource(e.getKey(), new aQute.bnd.osgi.EmbeddedResource(bytes(e.getValue()), e.getValue().lastModified()));
					}
				}
			}
			merged.add(more.gav());
		}
		// Copies of the JDK's packages (xml-apis: javax.xml.parsers, org.w3c.dom, ...) leave the bundle, which
		// imports them from the system bundle: exported at their own version they would win the wiring,
		// and the JDK's factories would load providers built on the copies.
		java.util.Set<String> jdk = new java.util.TreeSet<>();
		// Goes over a copy of the keys, since entries are removed from the jar during the loop.
		for (String path : new ArrayList<>(jar.getResources().keySet())) {
			// For example, javax/xml/parsers/DocumentBuilder.class gives javax.xml.parsers, and a
			// class at the jar's root gives "".
			String pkg = path.contains("/") ? path.substring(0, path.lastIndexOf('/')).replace('/', '.') : "";
			if (path.endsWith(".class") && JDK_PACKAGES.contains(pkg)) {
				jar.remove(path);
				jdk.add(pkg);
			}
		}
		boolean signed = stripSignatures(jar);
		Analyzer an = new Analyzer();
		an.setJar(jar);
		an.setProperty("Bundle-SymbolicName", bsn);
		an.setProperty("Bundle-Version", version);
		an.setProperty("Bundle-Name", a.group() + ":" + a.artifact() + " (wrapped)");
		// osgiVersion always gives three numbers first, so for example 31.1.0.jre exports at
		// 31.1.0.
		an.setProperty("Export-Package", "*;version=" + version.replaceAll("^(\\d+\\.\\d+\\.\\d+).*", "$1"));
		an.setProperty("Import-Package", "*;resolution:=optional");
		an.setProperty("DynamicImport-Package", "*");
		an.setProperty("-nouses", "true");
		an.setProperty("-noee", "true");
		an.setProperty("-noextraheaders", "true");
		Manifest mf = an.calcManifest();
		// Drops the per-entry sections, which hold a signature's digests.
		mf.getEntries().clear();
		jar.setManifest(mf);
		// bnd's errors go into problems and stop the build at the end of run, after all output is
		// written.
		for (String e : an.getErrors()) {
			problems.add("wrapping " + a.gav() + ": " + e);
		}
		// The jar is detached before the analyzer closes, since the bundle keeps the jar and
		// writes it later.
		an.setJar((Jar) null);
		an.close();
		Bundle b = new Bundle(bsn, version, a.gav(), mf);
		b.jar = jar;
		b.notes.add("wrapped by bnd" + (merged.isEmpty() ? "" : " with " + String.join(", ", merged) + " (shared packages)")
			+ (signed ? ", signature files removed" : "") + (jdk.isEmpty() ? "" : ", without the JDK's packages " + String.join(", ", jdk)));
		return b;
	}

	static byte[] bytes(Resource r) throws Exception {
		try (InputStream in = r.openInputStream()) {
			return in.readAllBytes();
		}
	}

	/** A Maven version as an OSGi version: 1.3 is 1.3.0, 31.1-jre 31.1.0.jre, r938 0.0.0.r938. */
	static String osgiVersion(String maven) {
		// For example, 2.5-SNAPSHOT gives 2 and 5, no third number, the '-' is consumed, and the
		// qualifier SNAPSHOT remains, so the result is 2.5.0.SNAPSHOT.
		Matcher m = Pattern.compile("^(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?[.-]?(.*)$").matcher(maven);
		String q = maven;
		String v = "0.0.0";
		if (m.matches()) {
			v = m.group(1) + "." + (m.group(2) == null ? "0" : m.group(2)) + "." + (m.group(3) == null ? "0" : m.group(3));
			q = m.group(4);
		}
		// Characters outside letters, digits, '_' and '-' become '_', so 1.0.0+b1 becomes
		// 1.0.0._b1.
		q = q.replaceAll("[^A-Za-z0-9_-]", "_");
		return q.isEmpty() ? v : v + "." + q;
	}

	static String symbolicNameOf(String group, String artifact) {
		// Examples: org.ow2.asm with asm gives org.ow2.asm; with asm-tree it gives
		// org.ow2.asm.tree; and foo.bar with baz gives foo.bar.baz.
		String last = group.substring(group.lastIndexOf('.') + 1);
		if (artifact.equals(last)) {
			return group;
		}
		if (artifact.startsWith(last)) {
			String rest = artifact.substring(last.length()).replaceAll("^[-.]+", "");
			return group + "." + rest;
		}
		return group + "." + artifact;
	}

	// ---- stand-ins ---------------------------------------------------------------------------

	/**
	 * Puts each package of stubs/ where it belongs: into the bundle of the product that holds that
	 * package (its classes replace the bundle's), else into a stand-in bundle named after
	 * standins.properties (longest package prefix; "-" leaves the package out of the product).
	 */
	private void placeStandIns(Artifact stubs) throws Exception {
		Properties names = new Properties();
		try (InputStream in = Files.newInputStream(new File(srcProduct, "standins.properties").toPath())) {
			names.load(in);
		}
		Jar stubsJar = new Jar(stubs.file());
		Map<String, List<String>> standInBundles = new TreeMap<>();
		for (String pkg : new TreeSet<>(classPackages(stubs.file()))) {
			String dir = pkg.replace('.', '/');
			Bundle home = null;
			for (Bundle b : bundles) {
				if (b.packages.contains(pkg) && !b.origin.startsWith("com.dravera:")) {
					home = b;
					break;
				}
			}
			if (home != null) {
				Jar jar = home.jar();
				List<String> replaced = new ArrayList<>();
				// getDirectory gives only the files directly in the package's folder; subpackages
				// come up as packages of their own.
				for (Map.Entry<String, Resource> e : stubsJar.getDirectory(dir).entrySet()) {
					boolean had = jar.getResource(e.getKey()) != null;
					jar.putResource(e.getKey(), e.getValue(), true);
					// Each note reads like Lock.class, or Foo.class (new) for a class that the
					// bundle did not have.
					replaced.add(e.getKey().substring(dir.length() + 1) + (had ? "" : " (new)"));
				}
				// The replaced classes no longer match the signature, so it is removed.
				boolean signed = stripSignatures(jar);
				Manifest mf = jar.getManifest();
				mf.getEntries().clear();
				jar.setManifest(mf);
				home.notes.add("stand-ins of stubs/ in " + pkg + ": " + String.join(", ", replaced)
					+ (signed ? "; signature files removed" : ""));
				continue;
			}
			String bsn = standInBundle(names, pkg);
			if (bsn.equals("-")) {
				System.out.println("[product] stand-in package left out of the product: " + pkg);
				continue;
			}
			if (bsn.startsWith("?")) {
				bsn = bsn.substring(1);
				System.out.println("[product] stand-in package " + pkg + " named in no line of standins.properties: bundle " + bsn);
			}
			// There is no break here, so when several outside bundles have that name, the last one
			// in the list takes the package.
			for (Bundle b : bundles) {
				if (b.bsn.equals(bsn) && !b.origin.startsWith("com.dravera:")) {
					home = b;   // a package that the real bundle lacks (a later version has it)
				}
			}
			if (home != null) {
				Jar jar = home.jar();
				for (Map.Entry<String, Resource> e : stubsJar.getDirectory(dir).entrySet()) {
					jar.putResource(e.getKey(), e.getValue(), true);
				}
				Manifest mf = jar.getManifest();
				String exp = mf.getMainAttributes().getValue("Export-Package");
				// The package is appended without a version, so exportVersion reads it as 0.0.0.
				mf.getMainAttributes().putValue("Export-Package", (exp == null || exp.isBlank() ? "" : exp + ",") + pkg);
				home.manifest.getMainAttributes().putValue("Export-Package", mf.getMainAttributes().getValue("Export-Package"));
				changed(home, mf);
				home.packages.add(pkg);
				home.notes.add("stand-ins of stubs/ in the new package " + pkg + " (exported)");
				continue;
			}
			standInBundles.computeIfAbsent(bsn, k -> new ArrayList<>()).add(pkg);
		}
		String version = osgiVersion(stubs.version());
		for (Map.Entry<String, List<String>> e : standInBundles.entrySet()) {
			Builder b = new Builder();
			// The Builder takes the exported packages' classes from the stubs jar. Import-Package
			// * stays mandatory here, unlike in wrapped bundles.
			b.addClasspath(stubsJar);
			b.setProperty("Bundle-SymbolicName", e.getKey());
			b.setProperty("Bundle-Version", version);
			b.setProperty("Bundle-Name", "Stand-in for " + e.getKey() + " (stubs/)");
			b.setProperty("Bundle-Vendor", "Dravera (stand-in)");
			b.setProperty("Export-Package", String.join(",", e.getValue()) + ";version=0.0.0");
			b.setProperty("Import-Package", "*");
			b.setProperty("-nouses", "true");
			b.setProperty("-noextraheaders", "true");
			Jar jar = b.build();
			for (String err : b.getErrors()) {
				problems.add("stand-in bundle " + e.getKey() + ": " + err);
			}
			Bundle bundle = new Bundle(e.getKey(), version, stubs.gav(), jar.getManifest());
			bundle.jar = jar;
			bundle.packages.addAll(e.getValue());
			bundle.notes.add("stand-in bundle from stubs/: " + String.join(", ", e.getValue()));
			add(bundle);
		}
	}

	static String standInBundle(Properties names, String pkg) {
		// Tries the package and then each shorter prefix: for a.b.c it looks up a.b.c, a.b and a,
		// and the first name found wins.
		for (String p = pkg; !p.isEmpty(); p = p.contains(".") ? p.substring(0, p.lastIndexOf('.')) : "") {
			String n = names.getProperty(p);
			if (n != null) {
				return n.trim();
			}
		}
		// not named: the package's first four segments (marked with "?" for a warning)
		String[] s = pkg.split("\\.");
		// For example, an unnamed a.b.c.d.e gives ?a.b.c.d, and a two-segment package keeps both
		// segments.
		return "?" + String.join(".", java.util.Arrays.copyOf(s, Math.min(4, s.length)));
	}

	// ---- manifests ---------------------------------------------------------------------------

	/**
	 * Drops the bundle-version of a Require-Bundle clause when the product has the required bundle
	 * but in no version of that range (the 2007 EMF Validation asks for ICU [3.4.3,4.0.0)); makes a
	 * Require-Bundle of an outside bundle optional when the product lacks the required bundle (BIRT's
	 * Xerces asks for the javax.xml bundle, which the JRE stands for).
	 */
	private void relaxRequireBundle() throws Exception {
		Map<String, List<String>> versions = new TreeMap<>();
		for (Bundle b : bundles) {
			versions.computeIfAbsent(b.bsn, k -> new ArrayList<>()).add(b.version);
		}
		String fw = frameworkManifest.getMainAttributes().getValue("Bundle-Version").trim();
		// The framework is not among bundles, so its version is entered under both names a
		// Require-Bundle can use for it.
		versions.put("org.eclipse.osgi", List.of(fw));
		versions.put("system.bundle", List.of(fw));
		for (Bundle b : bundles) {
			String req = b.manifest.getMainAttributes().getValue("Require-Bundle");
			if (req == null) {
				continue;
			}
			List<String> out = new ArrayList<>();
			boolean changed = false;
			for (String clause : clauses(req)) {
				String name = clause.split(";")[0].trim();
				Matcher m = Pattern.compile(";\\s*bundle-version\\s*=\\s*\"?([^\";]+)\"?").matcher(clause);
				List<String> have = versions.get(name);
				boolean optional = clause.contains("resolution:=optional") || clause.contains("resolution:=\"optional\"");
				// A missing bundle is made optional only for outside bundles; a reactor bundle's
				// missing requirement stays as written.
				if (have == null && !b.origin.startsWith("com.dravera:") && !optional) {
					out.add(clause + ";resolution:=optional");
					b.notes.add("Require-Bundle " + name + " made optional (not in the product)");
					changed = true;
				} else if (!optional && m.find() && have != null && have.stream().noneMatch(v -> inRange(v, m.group(1)))) {
					// Only the attribute is cut out:
					// a;bundle-version="[3.4.3,4.0.0)";visibility:=reexport becomes
					// a;visibility:=reexport.
					out.add(clause.substring(0, m.start()) + clause.substring(m.end()));
					b.notes.add("Require-Bundle " + name + " " + m.group(1) + " dropped to any version (the product has " + have + ")");
					changed = true;
				} else {
					out.add(clause);
				}
			}
			if (changed) {
				Jar jar = b.jar();
				boolean signed = stripSignatures(jar);
				Manifest mf = jar.getManifest();
				mf.getMainAttributes().putValue("Require-Bundle", String.join(",", out));
				mf.getEntries().clear();
				jar.setManifest(mf);
				// The record gets the same header, so fitPackages and the report see the relaxed
				// form.
				b.manifest.getMainAttributes().putValue("Require-Bundle", String.join(",", out));
				if (signed) {
					b.notes.add("signature files removed");
				}
			}
		}
	}

	/**
	 * Splits at commas outside quotes: x;version="[1,2)",y gives x;version="[1,2)" and y, each
	 * trimmed.
	 */
	static List<String> clauses(String header) {
		List<String> out = new ArrayList<>();
		StringBuilder cur = new StringBuilder();
		boolean quoted = false;
		for (char c : header.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
			}
			if (c == ',' && !quoted) {
				out.add(cur.toString().trim());
				cur.setLength(0);
			} else {
				cur.append(c);
			}
		}
		if (cur.length() > 0) {
			out.add(cur.toString().trim());
		}
		return out;
	}

	static boolean inRange(String version, String range) {
		range = range.trim();
		// A bare version means "at least", so inRange("3.8.0", "3.4") is true.
		if (!range.startsWith("[") && !range.startsWith("(")) {
			return compare(version, range) >= 0;
		}
		String[] lh = range.substring(1, range.length() - 1).split(",");
		int lo = compare(version, lh[0].trim());
		int hi = compare(version, lh[1].trim());
		// For example, 3.8.1 in [3.4.3,4.0.0) gives lo > 0 and hi < 0, so it is true. 4.0.0 fails,
		// because ')' needs hi < 0.
		return (range.startsWith("[") ? lo >= 0 : lo > 0) && (range.endsWith("]") ? hi <= 0 : hi < 0);
	}

	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < 3; i++) {
			// Missing numbers count as 0, so 1.2 equals 1.2.0. A fourth segment compares as text,
			// and none sorts before any.
			int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D.*", "0")) : 0;
			int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D.*", "0")) : 0;
			if (p != q) {
				return Integer.compare(p, q);
			}
		}
		String qa = x.length > 3 ? x[3] : "", qb = y.length > 3 ? y[3] : "";
		return qa.compareTo(qb);
	}

	/**
	 * Fits the packages of outside bundles to what the product has: a package that a bundle of the
	 * reactor imports and an outside bundle holds without exporting it is exported (joda-primitives
	 * keeps its impl packages to itself); an import of an outside bundle that neither a bundle of
	 * the product nor the JRE exports becomes optional (Commons JXPath's org.jdom, for JDOM
	 * documents the program never hands it). Each change is noted in bundles.txt.
	 */
	private void fitPackages() throws Exception {
		Map<String, List<Bundle>> exporters = new TreeMap<>();
		// A record for the framework used only as an exporter in the map; it is never written.
		Bundle system = new Bundle("org.eclipse.osgi", frameworkManifest.getMainAttributes().getValue("Bundle-Version"), "framework", frameworkManifest);
		for (String p : exportedPackages(frameworkManifest)) {
			exporters.computeIfAbsent(p, k -> new ArrayList<>()).add(system);
		}
		for (Bundle b : bundles) {
			for (String p : exportedPackages(b.manifest)) {
				exporters.computeIfAbsent(p, k -> new ArrayList<>()).add(b);
			}
		}
		java.util.Set<String> jre = new java.util.HashSet<>();
		for (Module m : ModuleLayer.boot().modules()) {
			m.getDescriptor().exports().stream().filter(e -> !e.isQualified()).forEach(e -> jre.add(e.source()));
		}
		// First pass: a reactor bundle's import that nobody exports and the JRE lacks is met by
		// exporting it from an outside bundle that holds it.
		for (Bundle own : bundles) {
			if (!own.origin.startsWith("com.dravera:")) {
				continue;
			}
			for (String clause : clauses(own.manifest.getMainAttributes().getValue("Import-Package") == null ? ""
				: own.manifest.getMainAttributes().getValue("Import-Package"))) {
				String p = clause.split(";")[0].trim();
				if (p.isEmpty() || exporters.containsKey(p) || jre.contains(p) || p.startsWith("java.")) {
					continue;
				}
				for (Bundle lib : bundles) {
					// The first outside bundle in list order that holds the package exports it. It
					// is entered into exporters, so a later import of that package counts as met.
					if (!lib.origin.startsWith("com.dravera:") && lib.packages.contains(p)) {
						Manifest mf = lib.jar().getManifest();
						String exp = mf.getMainAttributes().getValue("Export-Package");
						exp = (exp == null || exp.isBlank() ? "" : exp + ",") + p;
						mf.getMainAttributes().putValue("Export-Package", exp);
						lib.manifest.getMainAttributes().putValue("Export-Package", exp);
						changed(lib, mf);
						lib.notes.add("exports " + p + " (" + own.bsn + " imports it)");
						exporters.computeIfAbsent(p, k -> new ArrayList<>()).add(lib);
						break;
					}
				}
			}
		}
		// Second pass: each outside bundle's imports are relaxed against what the first pass left
		// exported.
		for (Bundle lib : bundles) {
			String imp = lib.manifest.getMainAttributes().getValue("Import-Package");
			if (lib.origin.startsWith("com.dravera:") || imp == null) {
				continue;
			}
			List<String> out = new ArrayList<>();
			List<String> relaxed = new ArrayList<>();
			List<String> unversioned = new ArrayList<>();
			for (String clause : clauses(imp)) {
				String p = clause.split(";")[0].trim();
				Matcher v = Pattern.compile(";\\s*version\\s*=\\s*\"?([^\";]+)\"?").matcher(clause);
				boolean optional = clause.contains("resolution:=optional") || clause.contains("resolution:=\"optional\"");
				if (!optional && !exporters.containsKey(p) && !jre.contains(p) && !p.startsWith("java.")) {
					out.add(clause + ";resolution:=optional");
					relaxed.add(p);
				} else if (!optional && exporters.containsKey(p) && v.find()
					&& exporters.get(p).stream().noneMatch(e -> inRange(exportVersion(e.manifest, p), v.group(1)))) {
					out.add(clause.substring(0, v.start()) + clause.substring(v.end()));
					unversioned.add(p + " " + v.group(1));
				} else {
					out.add(clause);
				}
			}
			if (!relaxed.isEmpty() || !unversioned.isEmpty()) {
				Manifest mf = lib.jar().getManifest();
				mf.getMainAttributes().putValue("Import-Package", String.join(",", out));
				lib.manifest.getMainAttributes().putValue("Import-Package", String.join(",", out));
				changed(lib, mf);
				if (!relaxed.isEmpty()) {
					lib.notes.add("imports made optional (no bundle of the product exports them): " + String.join(", ", relaxed));
				}
				if (!unversioned.isEmpty()) {
					lib.notes.add("import versions dropped (the product exports other versions): " + String.join(", ", unversioned));
				}
			}
		}
	}

	/** Sets the changed manifest of a repackaged bundle, without the signature that no longer fits. */
	private static void changed(Bundle b, Manifest mf) throws Exception {
		Jar jar = b.jar();
		// Per-entry sections hold a signature's digests, so they go along with the signature
		// files.
		mf.getEntries().clear();
		jar.setManifest(mf);
		if (stripSignatures(jar)) {
			b.notes.add("signature files removed");
		}
	}

	/** The version at which the bundle exports the package (0.0.0 when it names none). */
	static String exportVersion(Manifest mf, String pkg) {
		String exp = mf.getMainAttributes().getValue("Export-Package");
		for (String clause : clauses(exp == null ? "" : exp)) {
			List<String> names = new ArrayList<>();
			// Names run up to the first attribute or directive: a;b;version=1.2 names a and b at
			// 1.2.
			for (String part : clause.split(";")) {
				if (part.contains("=")) {
					break;
				}
				names.add(part.trim());
			}
			if (names.contains(pkg)) {
				// specification-version is accepted as well as version.
				Matcher v = Pattern.compile(";\\s*(?:specification-)?version\\s*=\\s*\"?([^\";]+)\"?").matcher(clause);
				return v.find() ? v.group(1).trim() : "0.0.0";
			}
		}
		return "0.0.0";
	}

	static List<String> exportedPackages(Manifest mf) {
		List<String> out = new ArrayList<>();
		String exp = mf.getMainAttributes().getValue("Export-Package");
		for (String clause : clauses(exp == null ? "" : exp)) {
			for (String part : clause.split(";")) {
				if (part.contains("=")) {
					break;
				}
				if (!part.isBlank()) {
					out.add(part.trim());
				}
			}
		}
		return out;
	}

	/** Removes the jar signature (META-INF/*.SF, .RSA, .DSA, .EC); true when there was one. */
	static boolean stripSignatures(Jar jar) {
		// Paths are collected first and removed afterwards, rather than while iterating over the
		// resource keys.
		List<String> sig = new ArrayList<>();
		for (String path : jar.getResources().keySet()) {
			if (SIGNATURE.matcher(path).matches()) {
				sig.add(path);
			}
		}
		sig.forEach(jar::remove);
		return !sig.isEmpty();
	}

	static Manifest manifest(File jar) throws IOException {
		// The jar is opened without verifying it. getManifest gives null for a jar without one,
		// which symbolicName and wrap both allow.
		try (JarFile j = new JarFile(jar, false)) {
			return j.getManifest();
		}
	}

	static String symbolicName(Manifest mf) {
		String v = mf == null ? null : mf.getMainAttributes().getValue("Bundle-SymbolicName");
		return v == null ? null : v.split(";")[0].trim();
	}

	static List<String> classPackages(File jar) throws IOException {
		TreeSet<String> out = new TreeSet<>();
		try (JarFile j = new JarFile(jar, false)) {
			// For example, org/foo/Bar.class gives org.foo. Classes at the root and everything
			// under META-INF, versioned classes included, are skipped.
			j.stream().map(e -> e.getName())
				.filter(n -> n.endsWith(".class") && n.contains("/") && !n.startsWith("META-INF/"))
				.forEach(n -> out.add(n.substring(0, n.lastIndexOf('/')).replace('/', '.')));
		}
		return new ArrayList<>(out);
	}

	// ---- output ------------------------------------------------------------------------------

	private void writeConfigIni(File framework) throws IOException {
		File cfg = new File(productDir, "configuration/config.ini");
		cfg.getParentFile().mkdirs();
		List<String> entries = new ArrayList<>();
		// The reactor's bundles come last: the extension registry reads the bundles in the order they
		// are installed, and of two views of one id (129_gui's problem view and the IDE's) the last wins.
		bundles.sort(Comparator.comparing((Bundle b) -> b.origin.startsWith("com.dravera:")).thenComparing(b -> b.bsn)
			.thenComparing(b -> b.version));
		for (Bundle b : bundles) {
			// Fragments never get a start suffix, even when START names them.
			String start = b.fragment() ? "" : START.getOrDefault(b.bsn, "");
			// Colons are escaped for the properties format, as in
			// reference\:file\:name_version.jar@2\:start.
			entries.add("reference\\:file\\:" + b.fileName() + start.replace(":", "\\:"));
		}
		Properties base = new Properties();
		File template = new File(srcProduct, "config.ini");
		try (InputStream in = Files.newInputStream(template.toPath())) {
			base.load(in);
		}
		try (PrintWriter w = new PrintWriter(cfg, StandardCharsets.ISO_8859_1)) {
			w.println("# Written by the product build (product/, Assemble) from src/product/config.ini and the bundles of plugins/.");
			for (String k : new TreeSet<>(base.stringPropertyNames())) {
				// The template's values are read as properties and written back escaped, with
				// backslash first so the colons' escapes are not doubled.
				w.println(k + "=" + base.getProperty(k).replace("\\", "\\\\").replace(":", "\\:"));
			}
			w.println("osgi.framework=file\\:plugins/" + framework.getName());
			// Each bundle goes on its own continuation line of one osgi.bundles value.
			w.println("osgi.bundles=" + String.join(",\\\n  ", entries));
		}
	}

	private void copyProductFiles(File from, File into) throws IOException {
		for (File f : from.listFiles()) {
			// config.ini and every .properties file are skipped at any depth, since the method
			// calls itself for folders.
			if (f.getName().equals("config.ini") || f.getName().endsWith(".properties")) {
				continue;
			}
			File to = new File(into, f.getName());
			if (f.isDirectory()) {
				to.mkdirs();
				copyProductFiles(f, to);
				continue;
			}
			Files.copy(f.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
			// Files ending in .sh or .exe become executable even when the source file is not.
			to.setExecutable(f.canExecute() || f.getName().endsWith(".sh") || f.getName().endsWith(".exe"));
		}
	}

	/**
	 * The report resources that the program's bundles ship under PASConfig/resources (156_logic:
	 * the main designs and the header and footer library) go into PASConfig/resources of the install
	 * folder, the report engine's resource folder, beside the templates of src/product.
	 */
	private void copyReportResources() throws IOException {
		for (Bundle b : bundles) {
			// Only reactor bundles with a source jar count, and they are read from that source,
			// not from a jar rewritten here.
			if (!b.origin.startsWith("com.dravera:") || b.source == null) {
				continue;
			}
			try (JarFile j = new JarFile(b.source, false)) {
				for (java.util.jar.JarEntry e : java.util.Collections.list(j.entries())) {
					if (e.getName().startsWith("PASConfig/resources/") && !e.isDirectory()) {
						File to = new File(productDir, e.getName());
						to.getParentFile().mkdirs();
						try (InputStream in = j.getInputStream(e)) {
							Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
						}
					}
				}
			}
		}
	}

	/**
	 * The controllers' runtime folder that the pilzRtDir setting names (configuration/
	 * plugin_customization.ini, which the products name): its tool adapter (runtime/bin, from src/product)
	 * is the stand-in of stubs/, run from runtime/lib with the JSON library; runtime/devices holds the
	 * controllers it plays, none at first; runtime/_tempProj is the runtime's folder for its temporary
	 * project, into which the UAI Online View copies the SSP id log of runtime/log.
	 */
	private void writeRuntime(Artifact stubs, List<Artifact> artifacts) throws IOException {
		File runtime = new File(productDir, "runtime");
		File lib = new File(runtime, "lib");
		lib.mkdirs();
		new File(runtime, "devices").mkdirs();
		new File(runtime, "_tempProj").mkdirs();
		for (Artifact a : artifacts) {
			// When there is no stubs jar, stubs is null and no artifact equals it, so only the
			// JSON library is copied.
			if (a == stubs || a.group().equals("org.json")) {
				Files.copy(a.file().toPath(), new File(lib, a.file().getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// folders of the install folder, named relative to it; the products name this file
		Files.writeString(new File(productDir, "configuration/plugin_customization.ini").toPath(),
			"com.dravera.pas.platform.communication.service/pilzRtDir=runtime\n"
			// the report templates: PASConfig/resources of the install folder (from src/product)
			+ "com.dravera.pas.platform.core/pasConfigResourcesDirectory=PASConfig/resources\n");
	}

	private void writeReport(int artifacts, File framework, File launcher) throws IOException {
		try (PrintWriter w = new PrintWriter(new File(productDir, "bundles.txt"), StandardCharsets.UTF_8)) {
			w.println("# " + bundles.size() + " bundles in plugins/ (from " + artifacts + " artifacts), with the framework "
				+ framework.getName() + " and the launcher " + launcher.getName());
			for (Bundle b : bundles) {
				// One line per bundle: the file name, a tab, the origin, and then a tab and the
				// notes joined by "; " when there are any.
				w.println(b.fileName() + "\t" + b.origin + (b.notes.isEmpty() ? "" : "\t" + String.join("; ", b.notes)));
			}
		}
	}

	private File copy(File from, String name) throws IOException {
		File to = new File(plugins, name);
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return to;
	}

	static void deleteTree(File f) throws IOException {
		if (f.isDirectory()) {
			for (File c : f.listFiles()) {
				deleteTree(c);
			}
		}
		// deleteIfExists lets a missing product folder pass, as on a first build.
		Files.deleteIfExists(f.toPath());
	}
}
