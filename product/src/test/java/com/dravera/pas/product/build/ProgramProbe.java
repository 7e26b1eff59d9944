/*
 * Launches the product in a child JVM whose class path holds only the OSGi framework jar and the
 * test classes. When no DISPLAY is set, it starts Xvfb first. It keeps the child's output lines
 * that begin with the prefix. Inside the child, Main starts the framework and, on a daemon thread,
 * waits for the named bundles. That thread then loads the steps class through a URLClassLoader
 * over the test classes, whose parent delegates to those bundles, and calls its static run(String)
 * with the work folder.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the assembled program in a JVM of its own, as StartTest does (on an Xvfb of its own when no
 * DISPLAY is set), with a thread that runs a test's user steps ({@code run(String work)} of a class
 * loaded below the named bundles) in the program; returns the lines the steps printed with the
 * prefix, the last one the application's exit.
 */
final class ProgramProbe {

	private ProgramProbe() {
	}

	static List<String> run(String prefix, Class<?> steps, File work, String... bundles) throws Exception {
		File product = new File("target/product").getAbsoluteFile();
		// fw[0] is the first framework jar that listFiles finds; the child needs it on its class
		// path for EclipseStarter.
		File[] fw = new File(product, "plugins").listFiles((d, n) -> n.startsWith("org.eclipse.osgi_") && n.endsWith(".jar"));
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			// With -displayfd 1, Xvfb writes the number of the display it chose to its standard
			// output, and readLine blocks until that line comes; a line reading 99 becomes the
			// display :99.
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			// Main's arguments by position: 0 the prefix, 1 the steps class, 2 the product folder,
			// 3 the work folder, and 4 onward the bundle names.
			List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				fw[0] + File.pathSeparator + new File("target/test-classes").getAbsolutePath(), Main.class.getName(), prefix,
				steps.getName(), product.getPath(), work.getPath()));
			command.addAll(Arrays.asList(bundles));
			ProcessBuilder pb = new ProcessBuilder(command).redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
			pb.environment().put("ALLUSERSPROFILE", new File(work, "data").getPath());
			Process p = pb.start();
			// A daemon timer kills the child after 600_000 ms, ten minutes, which closes its
			// output and ends the read loop; being a daemon, the timer does not keep the test's
			// JVM alive.
			Timer stop = new Timer(true);
			stop.schedule(new TimerTask() {
				@Override
				public void run() {
					p.destroyForcibly();
				}
			}, 600_000);
			try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				for (String line; (line = r.readLine()) != null;) {
					System.out.println(line);
					// Every line is echoed; only prefixed lines are kept, with the prefix cut off,
					// so "[x] exit: 0" with prefix "[x] " becomes "exit: 0".
					if (line.startsWith(prefix)) {
						out.add(line.substring(prefix.length()));
					}
				}
			}
			// The read loop ends when the child's output closes; the child then has 30 seconds to
			// end.
			assertTrue("the program did not stop", p.waitFor(30, TimeUnit.SECONDS));
		} finally {
			// Xvfb is stopped on every path, also when the launch fails or the assertion throws.
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		return out;
	}

	/** Runs in the program's JVM: the framework and the application, and a thread that runs the steps. */
	public static final class Main {

		public static void main(String[] args) throws Exception {
			String prefix = args[0];
			File product = new File(args[2]);
			File config = new File(args[3], "configuration");
			// Each work folder gets its own configuration area; REPLACE_EXISTING lets a folder
			// that already holds a config.ini be reused.
			config.mkdirs();
			Files.copy(new File(product, "configuration/config.ini").toPath(), new File(config, "config.ini").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			// as the launcher sets it: the program reads its files (PASConfig/) from the install area
			System.setProperty("osgi.install.area", product.toURI().toString());
			System.setProperty("eclipse.commands", "-consoleLog\n"); // the launcher's command line, as it sets it
			// The steps thread starts before EclipseStarter.run, which blocks until the
			// application ends; as a daemon, it does not keep the JVM up by itself.
			Thread user = new Thread(() -> steps(args), "probe");
			user.setDaemon(true);
			user.start();
			Object exit = EclipseStarter.run(new String[] { "-install", product.getPath(), "-configuration", config.getPath(),
				"-data", new File(args[3], "workspace").getPath(), "-clean", "-consoleLog" }, null);
			System.out.println(prefix + "exit: " + exit);
			System.exit(0);
		}

		/** Runs the steps in a class loader below the named bundles, once the first of them is active. */
		private static void steps(String[] args) {
			try {
				BundleContext ctx = null;
				// The system bundle context is null until the framework is launched, so the thread
				// polls every 200 ms.
				while ((ctx = EclipseStarter.getSystemBundleContext()) == null) {
					Thread.sleep(200);
				}
				List<String> names = Arrays.asList(args).subList(4, args.length);
				List<Bundle> bundles = new ArrayList<>();
				// Polls until at least one bundle per name has been found and the first bundle in
				// the list is active; the list is rebuilt each round in the order of names.
				while (bundles.size() < names.size() || bundles.get(0).getState() != Bundle.ACTIVE) {
					Thread.sleep(200);
					bundles.clear();
					for (String name : names) {
						for (Bundle b : ctx.getBundles()) {
							if (name.equals(b.getSymbolicName())) {
								bundles.add(b);
							}
						}
					}
				}
				// With a null parent, only the bootstrap loader comes first, so JDK classes
				// resolve there and every other name is tried on the bundles in order, the first
				// that loads it winning.
				ClassLoader below = new ClassLoader(null) {
					@Override
					protected Class<?> findClass(String name) throws ClassNotFoundException {
						for (Bundle b : bundles) {
							try {
								return b.loadClass(name);
							} catch (ClassNotFoundException e) {
								// the next bundle
							}
						}
						throw new ClassNotFoundException(name);
					}
				};
				URL testClasses = ProgramProbe.class.getProtectionDomain().getCodeSource().getLocation();
				@SuppressWarnings("resource")
				ClassLoader loader = new URLClassLoader(new URL[] { testClasses }, below);
				loader.loadClass(args[1]).getMethod("run", String.class).invoke(null, args[3]);
			} catch (Throwable e) {
				// Any failure, an exception from run arriving wrapped in InvocationTargetException
				// included, prints its trace and ends the whole JVM with status 1.
				e.printStackTrace();
				System.exit(1);
			}
		}
	}
}
