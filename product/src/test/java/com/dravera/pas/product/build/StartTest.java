/*
 * Launches the assembled product in a JVM of its own, using the framework jar from its plugins
 * folder and the Probe class, on the display from DISPLAY or on an Xvfb it starts. Probe copies
 * config.ini into a fresh configuration folder, starts a watcher thread and then runs
 * EclipseStarter with launcher-like options and the test's launcher arguments. The watcher waits
 * for the window and its perspective, reports them, and closes the workbench. The parent echoes
 * every output line of the child, keeps the lines that start with PREFIX (prefix removed) for the
 * assertions, and fails if any line reported a missing message text.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the assembled program (target/product), and its motion configurator, as its launcher does, in a JVM of its own on a
 * display (the one of DISPLAY, else an Xvfb that the test starts), waits for the workbench window
 * and its perspective, then closes the workbench as the user does and checks that it closes and the
 * application ends with EXIT_OK, and that no text of a message bundle was missing on the way.
 */
public class StartTest {

	/**
	 * Marks the Probe's lines within the program's console log; start strips the prefix from the
	 * lines it returns.
	 */
	private static final String PREFIX = "[start] ";

	@Test
	public void theProgramStartsToItsWindowAndPerspectiveAndStops() throws Exception {
		// With no launcher arguments, the product and application come from the copied config.ini.
		List<String> out = start();
		assertTrue(String.valueOf(out), out.contains("window: Safety Controller Engineering"));
		assertTrue(String.valueOf(out), out.contains("perspective: com.dravera.pas.platform.gui.perspectives.component"));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		// The value EclipseStarter.run returned is printed last; 0 is the application's EXIT_OK.
		assertEquals("exit: 0", out.get(out.size() - 1));
	}

	/**
	 * The motion configurator, the product's second program, started from the same launcher with -product, as the
	 * drive program starts it: with its two ini files, the one it writes to the motion program and the one it reads
	 * back, as the first two application arguments.
	 */
	@Test
	public void theMotionProgramStartsToItsPerspectiveAndStops() throws Exception {
		File files = Files.createTempDirectory("pas-motion").toFile();
		File writeTo = new File(files, "WriteToPASmotion.ini");
		// The write-to file must be the first application argument and the read-back file the
		// second.
		Files.writeString(writeTo.toPath(), "[Project]\nProjectName = Line1\nMaxDriveSectionIndex = 0\n\n[Gui]\nProcessId = 4711\n");
		File getFrom = new File(files, "GetFromPASmotion.ini");
		Files.writeString(getFrom.toPath(), "[General]\n");
		// Probe appends these arguments after its own options, so the two file paths come after
		// -product and -application and reach the application as its arguments.
		List<String> out = start("-product", "com.dravera.pas.motion.common.application.product", "-application",
			"com.dravera.pas.motion.common.application.application", writeTo.getPath(), getFrom.getPath());
		assertTrue(String.valueOf(out), out.contains("perspective: com.dravera.pas.motion.common.application.perspective"));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		assertEquals("exit: 0", out.get(out.size() - 1));
	}

	/** Runs the product with the launcher arguments given; returns what the probe reported. */
	private static List<String> start(String... launcherArgs) throws Exception {
		// Resolved against the working directory, so the test has to run where target/product was
		// assembled.
		File product = new File("target/product").getAbsoluteFile();
		// Selects the framework jar, which holds EclipseStarter; fw[0] takes the first match, so
		// exactly one such jar is expected.
		File[] fw = new File(product, "plugins").listFiles((d, n) -> n.startsWith("org.eclipse.osgi_") && n.endsWith(".jar"));
		File work = Files.createTempDirectory("pas-start").toFile();
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		// With no display set, Xvfb is started with -displayfd 1, which makes it write the number
		// of the display it picked as a line on its stdout; a line reading 1 gives the display :1.
		if (display == null || display.isEmpty()) {
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		List<String> missingTexts = new ArrayList<>();
		try {
			// The child runs the same java as this JVM, with only the framework jar and the test
			// classes on its class path, since the framework loads the product's bundles itself.
			// Stderr is merged into stdout so that warnings reach the same reader.
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", fw[0] + File.pathSeparator + new File("target/test-classes").getAbsolutePath(),
				Probe.class.getName(), product.getPath(), work.getPath()).redirectErrorStream(true);
			// Launcher arguments come after the two paths that Probe reads as args[0] and args[1].
			pb.command().addAll(List.of(launcherArgs));
			pb.environment().put("DISPLAY", display);
			// Any path the program builds from ALLUSERSPROFILE stays inside the temporary work
			// folder.
			pb.environment().put("ALLUSERSPROFILE", new File(work, "data").getPath());
			Process p = pb.start();
			// A daemon timer, so it never keeps this JVM alive; after 600 000 ms it kills the
			// child, which closes its output and ends the read loop.
			Timer stop = new Timer(true);
			stop.schedule(new TimerTask() {
				@Override
				public void run() {
					p.destroyForcibly();
				}
			}, 600_000);
			try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				// Reads until the child closes its output, that is, until the child exits or is
				// killed.
				for (String line; (line = r.readLine()) != null;) {
					System.out.println(line);
					// Lines reporting a message-bundle key that has no text are collected;
					// -consoleLog is what brings such log entries to the console.
					if (line.contains("NLS missing message")) {
						missingTexts.add(line);
					}
					if (line.startsWith(PREFIX)) {
						out.add(line.substring(PREFIX.length()));
					}
				}
			}
			// The output can close while the process is still shutting down, so the process gets
			// up to 30 more seconds to end.
			assertTrue("the program did not stop", p.waitFor(30, TimeUnit.SECONDS));
		} finally {
			// Xvfb is stopped even when the launch or the wait fails.
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		// Checked only after the process has ended, so the message lists every missing text of the
		// whole run.
		assertTrue("texts missing at start: " + missingTexts, missingTexts.isEmpty());
		return out;
	}

	/** Runs in the program's JVM: the framework and the application, and a thread that watches them. */
	public static final class Probe {

		/**
		 * args: the product folder, the work folder, and after them the launcher arguments given
		 * to start.
		 */
		public static void main(String[] args) throws Exception {
			File product = new File(args[0]);
			File config = new File(args[1], "configuration");
			config.mkdirs();
			// The configuration folder is new for each run and receives the product's config.ini,
			// so the run and -clean write inside the work folder.
			Files.copy(new File(product, "configuration/config.ini").toPath(), new File(config, "config.ini").toPath());
			// as the launcher sets it, taking -install off the arguments it hands on: the program reads its files
			// (PASConfig/) from the install area, and its application arguments are the ones after the launcher's
			System.setProperty("osgi.install.area", product.toURI().toString());
			System.setProperty("eclipse.commands", "-consoleLog\n"); // the launcher's command line, as it sets it
			// The watcher has to start before EclipseStarter.run, because run does not return
			// until the application ends.
			Thread watcher = new Thread(Probe::watch, "start-probe");
			watcher.setDaemon(true);
			watcher.start();
			List<String> launcherArgs = new ArrayList<>(List.of("-configuration", config.getPath(),
				"-data", new File(args[1], "workspace").getPath(), "-clean", "-consoleLog"));
			// Arguments from index 2 on are the test's launcher arguments, appended after the
			// fixed ones.
			launcherArgs.addAll(List.of(args).subList(2, args.length));
			// Blocks until the application returns; the returned object becomes the last reported
			// line.
			Object exit = EclipseStarter.run(launcherArgs.toArray(new String[0]), null);
			System.out.println(PREFIX + "exit: " + exit);
			// System.exit ends the JVM even if threads of the program are still running.
			System.exit(0);
		}

		/** Waits for the started workbench's window with its page, reports them and closes the workbench. */
		private static void watch() {
			try {
				// A single deadline of 300 000 ms covers only the window check; the earlier waits
				// for the framework and the bundle have no limit of their own and rely on the
				// parent's timer.
				long end = System.currentTimeMillis() + 300_000;
				BundleContext ctx = null;
				// The system bundle context stays null until the framework has started.
				while ((ctx = EclipseStarter.getSystemBundleContext()) == null) {
					Thread.sleep(200);
				}
				Bundle ui = null;
				// Scans the bundles every 200 ms until org.eclipse.ui.workbench is present and
				// ACTIVE.
				while (ui == null || ui.getState() != Bundle.ACTIVE) {
					for (Bundle b : ctx.getBundles()) {
						ui = "org.eclipse.ui.workbench".equals(b.getSymbolicName()) ? b : ui;
					}
					Thread.sleep(200);
				}
				// Probe comes from the JVM class path and cannot see bundle classes, so the
				// workbench types are loaded through the bundle and used by reflection.
				Class<?> platformUI = ui.loadClass("org.eclipse.ui.PlatformUI");
				Class<?> iWorkbench = ui.loadClass("org.eclipse.ui.IWorkbench");
				Class<?> iWindow = ui.loadClass("org.eclipse.ui.IWorkbenchWindow");
				Class<?> iPage = ui.loadClass("org.eclipse.ui.IWorkbenchPage");
				Class<?> descriptor = ui.loadClass("org.eclipse.ui.IPerspectiveDescriptor");
				while (!(Boolean) platformUI.getMethod("isWorkbenchRunning").invoke(null)) {
					Thread.sleep(200);
				}
				Object workbench = platformUI.getMethod("getWorkbench").invoke(null);
				Object display = call(workbench, iWorkbench, "getDisplay");
				Method syncExec = display.getClass().getMethod("syncExec", Runnable.class);
				AtomicReference<String> seen = new AtomicReference<>();
				// Checks every 500 ms until a ready state is seen or the deadline passes; on a
				// timeout, seen stays null and the line printed reads null.
				while (seen.get() == null && System.currentTimeMillis() < end) {
					Thread.sleep(500);
					syncExec.invoke(display, (Runnable) () -> {
						Object[] windows = (Object[]) call(workbench, iWorkbench, "getWorkbenchWindows");
						// With no window yet, page and perspective are null, so the check fails
						// and the loop tries again.
						Object page = windows.length == 0 ? null : call(windows[0], iWindow, "getActivePage");
						Object perspective = page == null ? null : call(page, iPage, "getPerspective");
						Object shell = windows.length == 0 ? null : call(windows[0], iWindow, "getShell");
						// a dialog still open (such as the progress of a project the program is opening) means it is not done
						long shown = Arrays.stream((Object[]) call(display, display.getClass(), "getShells"))
							.filter(s -> (Boolean) call(s, s.getClass(), "isVisible")).count();
						// Ready needs a perspective, a shown window shell, a finished start-up,
						// and as many visible shells as windows; one window plus an open progress
						// dialog gives 2 visible shells for 1 window, so it waits.
						if (perspective != null && (Boolean) call(shell, shell.getClass(), "isVisible") && !(Boolean) call(workbench, iWorkbench, "isStarting")
							&& shown == windows.length) {
							// The newline and a second PREFIX make the perspective a separate
							// reported line for the parent.
							seen.set("window: " + call(shell, shell.getClass(), "getText") + "\n" + PREFIX + "perspective: "
								+ call(perspective, descriptor, "getId"));
						}
					});
				}
				System.out.println(PREFIX + seen.get());
				// close runs on the display thread; if the close is refused, the JVM exits with 1,
				// so no exit line is printed and the test's final assertion fails.
				syncExec.invoke(display, (Runnable) () -> {
					Object closed = call(workbench, iWorkbench, "close");
					System.out.println(PREFIX + "closed: " + closed);
					if (!(Boolean) closed) {
						System.exit(1);
					}
				});
			} catch (Exception e) {
				// Any failure in the watcher exits with 1, which likewise leaves out the exit
				// line.
				e.printStackTrace();
				System.exit(1);
			}
		}

		/**
		 * Calls a public no-argument method looked up on the given type; reflective failures are
		 * rethrown unchecked so the lambdas can use this helper.
		 */
		private static Object call(Object target, Class<?> type, String method) {
			try {
				return type.getMethod(method).invoke(target);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
