/*
 * Checks that an assembled OSGi product resolves, by starting Equinox on a temporary copy of its
 * configuration and inspecting every bundle. main finds the single framework jar and loads
 * InFramework through a new class loader built from that jar plus this code, then calls run by
 * reflection. run starts the framework, resolves all bundles and passes to report, which counts
 * states, explains unresolved bundles through why, and checks class visibility through linkage and
 * classNames. The exit code is 1 when any vendor-owned bundle stays INSTALLED or any class it
 * names cannot be found through its wiring.
 */
package com.dravera.pas.product.build;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * Starts Equinox on the assembled product as the launcher does (configuration/config.ini: the
 * bundles of osgi.bundles installed, those marked started started), without an application, and
 * reports the state of every bundle. Fails (exit 1) when a bundle of the reactor or a stand-in
 * bundle stays INSTALLED, that is unresolved, and prints why. Outside bundles that stay unresolved
 * are listed only (parts of outside packages that the program does not use). Then checks that
 * every class a bundle of the reactor or a stand-in names is visible through its wiring.
 * <p>
 * Runs the framework jar of plugins/ in a class loader of its own, so that the framework finds its
 * bundles next to it as under the launcher. Argument: the product folder (target/product).
 */
public final class ResolveCheck {

	public static void main(String[] args) throws Exception {
		File product = new File(args[0]).getAbsoluteFile();
		// Exactly one framework jar must match; none, several or a missing plugins folder all stop
		// the check before any framework starts.
		File[] fw = new File(product, "plugins").listFiles((d, n) -> n.startsWith("org.eclipse.osgi_") && n.endsWith(".jar"));
		if (fw == null || fw.length != 1) {
			throw new IllegalStateException("no org.eclipse.osgi_*.jar in " + product + "/plugins");
		}
		URL self = ResolveCheck.class.getProtectionDomain().getCodeSource().getLocation();
		// The parent is the platform loader, not the application loader, so Equinox and
		// InFramework come only from the listed URLs and see the product's framework jar rather
		// than any copy on the build's class path.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { fw[0].toURI().toURL(), self }, ClassLoader.getPlatformClassLoader())) {
			Class<?> inner = loader.loadClass(ResolveCheck.class.getName() + "$InFramework");
			// Reflection is needed because the InFramework class loaded here differs from the one
			// this class's loader would supply.
			Method run = inner.getMethod("run", File.class);
			int failures = (Integer) run.invoke(null, product);
			System.exit(failures == 0 ? 0 : 1);
		}
	}

	/** Loaded beside the framework jar. */
	public static final class InFramework {

		public static int run(File product) throws Exception {
			File work = Files.createTempDirectory("pas-resolve-check").toFile();
			File config = new File(work, "configuration");
			config.mkdirs();
			// The framework writes into the configuration area, so config.ini is copied into a
			// temporary folder and the product's own configuration is left untouched even with
			// -clean.
			Files.copy(new File(product, "configuration/config.ini").toPath(), new File(config, "config.ini").toPath());
			String[] args = {
				"-install", product.getPath(),
				"-configuration", config.getPath(),
				"-data", new File(work, "workspace").getPath(),
				"-clean" };
			// These properties make startup return a context without running an application and
			// keep the framework running afterwards, so its bundles can be inspected.
			System.setProperty("eclipse.ignoreApp", "true");
			System.setProperty("osgi.noShutdown", "true");
			BundleContext ctx = EclipseStarter.startup(args, null);
			try {
				// Passing null asks the framework to resolve every unresolved bundle, so any
				// bundle still INSTALLED afterwards failed to resolve.
				ctx.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(null);
				return report(ctx);
			} finally {
				EclipseStarter.shutdown();
				deleteTree(work);
			}
		}

		private static void deleteTree(File f) throws java.io.IOException {
			if (f.isDirectory()) {
				for (File c : f.listFiles()) {
					deleteTree(c);
				}
			}
			Files.deleteIfExists(f.toPath());
		}

		private static int report(BundleContext ctx) {
			Map<String, Integer> count = new TreeMap<>();
			List<Bundle> unresolved = new ArrayList<>();
			Bundle[] all = ctx.getBundles();
			// Symbolic names can be null, so they are turned into strings before sorting, which
			// keeps the output stable from run to run.
			java.util.Arrays.sort(all, Comparator.comparing(b -> String.valueOf(b.getSymbolicName())));
			for (Bundle b : all) {
				String state = state(b);
				count.merge(state, 1, Integer::sum);
				if (b.getState() == Bundle.INSTALLED) {
					unresolved.add(b);
				}
			}
			System.out.println("[resolve-check] " + all.length + " bundles: " + count);
			int failures = 0;
			for (Bundle b : unresolved) {
				boolean own = own(b);
				// Only vendor-owned bundles count as failures; outside bundles are printed but do
				// not change the exit code.
				failures += own ? 1 : 0;
				System.out.println("[resolve-check] " + (own ? "UNRESOLVED " : "unresolved (outside, not used) ")
					+ b.getSymbolicName() + " " + b.getVersion() + ": " + why(b));
			}
			for (Bundle b : all) {
				if (own(b)) {
					System.out.println("[resolve-check]   " + state(b) + " " + b.getSymbolicName() + " " + b.getVersion());
				}
			}
			System.out.println("[resolve-check] " + (failures == 0 ? "every bundle of the reactor and every stand-in resolved"
				: failures + " bundle(s) of the reactor or stand-ins unresolved"));
			int missing = 0;
			for (Bundle b : all) {
				// Unresolved bundles are skipped here because they have no wiring to look classes
				// up through.
				if (own(b) && b.getState() != Bundle.INSTALLED) {
					missing += linkage(b);
				}
			}
			System.out.println("[resolve-check] linkage: " + (missing == 0
				? "every class that a bundle of the reactor or a stand-in names is visible to it"
				: missing + " class(es) named by bundles of the reactor or stand-ins are not visible to them"));
			// Linkage adds at most one to the result however many classes are missing, so three
			// unresolved bundles plus any missing class gives 4.
			return failures + (missing == 0 ? 0 : 1);
		}

		/** Bundles of the reactor and the stand-in bundles of stubs/ (Bundle-Vendor Dravera). */
		private static boolean own(Bundle b) {
			// An empty locale returns the raw manifest headers; a missing vendor becomes the
			// string "null", which does not match.
			return String.valueOf(b.getHeaders("").get("Bundle-Vendor")).startsWith("Dravera");
		}

		/**
		 * Looks up, through the bundle's class loader, every class that its classes name (the class
		 * entries of their constant pools) outside the bundle and java.*: as a resource, so that no
		 * bundle is activated. A class that the wiring does not reach (a package imported from a
		 * bundle that holds only part of it, say) is reported. Returns how many are missing.
		 */
		private static int linkage(Bundle b) {
			org.osgi.framework.wiring.BundleWiring w = b.adapt(org.osgi.framework.wiring.BundleWiring.class);
			ClassLoader loader = w.getClassLoader();
			if (loader == null) {
				// a fragment: its classes are looked up through its host, whose entries include them
				return 0;
			}
			java.util.Set<String> own = new java.util.HashSet<>();
			java.util.Set<String> refs = new java.util.TreeSet<>();
			java.util.Enumeration<URL> e = b.findEntries("/", "*.class", true);
			// findEntries returns null when nothing matches, so a bundle without classes yields an
			// empty list.
			List<URL> entries = e == null ? List.of() : java.util.Collections.list(e);
			for (URL u : entries) {
				// An entry path such as "/com/x/Y.class" becomes the internal name "com/x/Y", the
				// form that classNames returns.
				String path = u.getPath().replaceFirst("^/", "");
				own.add(path.substring(0, path.length() - ".class".length()));
			}
			for (URL u : entries) {
				try (java.io.InputStream in = u.openStream()) {
					// A class file that cannot be read or parsed is reported and skipped; the
					// other entries are still checked.
					refs.addAll(classNames(in.readAllBytes()));
				} catch (Exception ex) {
					System.out.println("[resolve-check] linkage " + b.getSymbolicName() + ": cannot read " + u + ": " + ex);
				}
			}
			List<String> missing = new ArrayList<>();
			for (String r : refs) {
				// Looking up the .class resource instead of loading the class avoids activating
				// the bundle that would supply it.
				if (!own.contains(r) && !r.startsWith("java/") && loader.getResource(r + ".class") == null) {
					// For "a/b/C" the package is "a.b"; a class in the default package gives "".
					String pkg = r.contains("/") ? r.substring(0, r.lastIndexOf('/')).replace('/', '.') : "";
					String from = " (package not imported)";
					for (org.osgi.framework.wiring.BundleWire wire : w.getRequiredWires("osgi.wiring.package")) {
						if (pkg.equals(wire.getCapability().getAttributes().get("osgi.wiring.package"))) {
							from = " (package from " + wire.getProvider().getSymbolicName() + ")";
						}
					}
					missing.add(r.replace('/', '.') + from);
				}
			}
			if (!missing.isEmpty()) {
				System.out.println("[resolve-check] linkage " + b.getSymbolicName() + ": " + missing.size() + " class(es) not visible: "
					+ String.join(", ", missing.subList(0, Math.min(20, missing.size()))) + (missing.size() > 20 ? ", ..." : ""));
			}
			return missing.size();
		}

		/**
		 * The classes that a class file uses: its super class and interfaces, the owners of the
		 * fields and methods it calls, the types in their descriptors, and the classes its code names
		 * (new, checkcast, instanceof, arrays, class literals). Class entries of the constant pool
		 * that nothing uses (javac leaves them for inlined constants) are left out, as bnd does.
		 */
		static java.util.Set<String> classNames(byte[] c) {
			java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(c);
			// Skips the eight-byte header of magic number and versions, leaving the position on
			// the constant pool count.
			bb.position(8);
			int n = Short.toUnsignedInt(bb.getShort());
			String[] utf = new String[n];
			int[] cls = new int[n];
			java.util.Set<Integer> used = new java.util.HashSet<>();
			java.util.Set<Integer> descriptors = new java.util.HashSet<>();
			// Pool indexes run from 1 to n - 1; each case reads exactly the bytes its entry holds,
			// since one wrong width would misread every later entry.
			for (int i = 1; i < n; i++) {
				int tag = bb.get();
				switch (tag) {
				case 1:
					byte[] s = new byte[Short.toUnsignedInt(bb.getShort())];
					bb.get(s);
					utf[i] = modifiedUtf8(s);
					break;
				case 7:
					cls[i] = Short.toUnsignedInt(bb.getShort());
					break;
				case 9: case 10: case 11:
					used.add(Short.toUnsignedInt(bb.getShort()));
					bb.getShort();
					break;
				case 12:
					bb.getShort();
					descriptors.add(Short.toUnsignedInt(bb.getShort()));
					break;
				case 8: case 16: case 19: case 20:
					bb.getShort();
					break;
				case 15:
					bb.get();
					bb.getShort();
					break;
				case 3: case 4: case 17: case 18:
					bb.getInt();
					break;
				case 5: case 6:
					bb.getLong();
					// Eight-byte constants take two pool slots, so the index skips the next one.
					i++;
					break;
				default:
					throw new IllegalArgumentException("constant pool tag " + tag);
				}
			}
			int body = bb.position();
			// After the pool come the access flags (skipped), then this class and the super class;
			// this class is later dropped by linkage because it is among the bundle's own entries.
			bb.getShort();
			used.add(Short.toUnsignedInt(bb.getShort()));
			used.add(Short.toUnsignedInt(bb.getShort()));
			int interfaces = Short.toUnsignedInt(bb.getShort());
			for (int i = 0; i < interfaces; i++) {
				used.add(Short.toUnsignedInt(bb.getShort()));
			}
			// operands of new, anewarray, checkcast, instanceof, multianewarray, ldc, ldc_w (a class
			// entry found after such an opcode byte counts; now and then one more than needed)
			for (int p = body; p + 2 < c.length; p++) {
				int op = c[p] & 0xff;
				if (op == 0xbb || op == 0xbd || op == 0xc0 || op == 0xc1 || op == 0xc5 || op == 0x13) {
					int idx = ((c[p + 1] & 0xff) << 8) | (c[p + 2] & 0xff);
					if (idx > 0 && idx < n && cls[idx] != 0) {
						used.add(idx);
					}
				} else if (op == 0x12) {
					// ldc has a one-byte pool index, unlike the two-byte operands above.
					int idx = c[p + 1] & 0xff;
					if (idx > 0 && idx < n && cls[idx] != 0) {
						used.add(idx);
					}
				}
			}
			java.util.Set<String> out = new java.util.TreeSet<>();
			for (int i : used) {
				if (i > 0 && i < n && cls[i] != 0 && utf[cls[i]] != null) {
					String name = utf[cls[i]];
					// An array class such as "[[Lfoo/A;" yields its element class foo/A, while a
					// primitive array such as "[I" yields nothing.
					if (name.startsWith("[")) {
						java.util.regex.Matcher m = java.util.regex.Pattern.compile("L([^;]+);").matcher(name);
						while (m.find()) {
							out.add(m.group(1));
						}
					} else {
						out.add(name);
					}
				}
			}
			for (int d : descriptors) {
				if (d > 0 && d < n && utf[d] != null) {
					// A descriptor such as "(Lfoo/A;[Lbar/B;)V" yields foo/A and bar/B.
					java.util.regex.Matcher m = java.util.regex.Pattern.compile("L([^;<]+)[;<]").matcher(utf[d]);
					while (m.find()) {
						out.add(m.group(1));
					}
				}
			}
			return out;
		}

		private static String modifiedUtf8(byte[] s) {
			try {
				java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
				java.io.DataOutputStream d = new java.io.DataOutputStream(b);
				// Prefixing the length lets DataInputStream.readUTF decode the modified UTF-8 that
				// class files use; the length came from two bytes, so it always fits.
				d.writeShort(s.length);
				d.write(s);
				return new java.io.DataInputStream(new java.io.ByteArrayInputStream(b.toByteArray())).readUTF();
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}

		/**
		 * Why the bundle does not resolve: the requirements at the end of the chain that the
		 * framework reports, those that nothing in the product offers, with the bundle they belong to.
		 */
		private static String why(Bundle b) {
			String msg;
			try {
				// Starting the bundle makes the framework try to resolve it again and report why
				// it cannot in the exception message; if the start succeeds, nothing is wrong to
				// report.
				b.start(Bundle.START_TRANSIENT);
				return "(resolves when started)";
			} catch (BundleException e) {
				msg = e.getMessage();
			}
			java.util.Set<String> leaves = new java.util.TreeSet<>();
			String owner = b.getSymbolicName();
			String[] lines = msg.split("\n");
			for (int i = 0; i < lines.length; i++) {
				String l = lines[i].trim();
				// A line such as "Could not resolve module: x.y [12]" names the bundle that the
				// following requirement lines belong to.
				java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(?:Could not resolve module: )?(\\S+) \\[\\d+\\]$").matcher(l);
				if (m.matches()) {
					owner = m.group(1);
				} else if (l.startsWith("Unresolved requirement:")
					&& (i + 1 >= lines.length || !lines[i + 1].trim().startsWith("->"))) {
					leaves.add(owner + ": " + l.substring("Unresolved requirement:".length()).trim());
				}
			}
			// When the message has no recognisable requirement lines, the whole message is
			// returned on a single line.
			return leaves.isEmpty() ? msg.replace('\n', ' ') : String.join(" | ", leaves);
		}

		private static String state(Bundle b) {
			switch (b.getState()) {
			case Bundle.ACTIVE:
				return "ACTIVE";
			case Bundle.RESOLVED:
				return "RESOLVED";
			case Bundle.STARTING:
				return "STARTING";
			case Bundle.INSTALLED:
				return "INSTALLED";
			default:
				// Other states, such as STOPPING, are printed as STATE followed by their numeric
				// constant.
				return "STATE" + b.getState();
			}
		}
	}
}
