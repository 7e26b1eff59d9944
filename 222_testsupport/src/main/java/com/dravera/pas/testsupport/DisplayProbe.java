/*
 * Runs a probe's main class in a child JVM and returns its tagged output lines. The display comes
 * from DISPLAY if set. Otherwise a private Xvfb is started, its display number is read, and the
 * Xvfb is stopped in finally. A daemon timer kills the probe at the timeout; killing it closes its
 * output and ends the read loop.
 */
package com.dravera.pas.testsupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs a probe (a class with a main) in a JVM of its own on a display: the one of DISPLAY, else on
 * an Xvfb started for the run. The probe's output is echoed; its lines starting with the prefix are
 * returned without it.
 */
public final class DisplayProbe {

	private DisplayProbe() {
	}

	/** The probe on the test's own class path, without JVM options. */
	public static List<String> run(Class<?> probeMain, String outputPrefix, long timeoutMillis, Map<String, String> env,
			String... args) throws Exception {
		return run(System.getProperty("java.class.path"), Collections.<String>emptyList(), probeMain, outputPrefix,
				timeoutMillis, env, args);
	}

	/**
	 * The probe on the given class path with the given JVM options; it is killed after timeoutMillis,
	 * and must have ended within a minute after its output closes.
	 */
	public static List<String> run(String classPath, List<String> jvmOptions, Class<?> probeMain, String outputPrefix,
			long timeoutMillis, Map<String, String> env, String... args) throws Exception {
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			// -displayfd 1 makes Xvfb write the display number it picked to its standard output.
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			// The read waits until Xvfb writes its number; "99" becomes ":99".
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			List<String> command = new ArrayList<>();
			// The child runs on the same Java installation as the test.
			command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
			command.add("-cp");
			command.add(classPath);
			command.addAll(jvmOptions);
			command.add(probeMain.getName());
			Collections.addAll(command, args);
			// Error output is merged in, so reading one stream cannot stall on a full other pipe.
			ProcessBuilder pb = new ProcessBuilder(command).redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
			// Added after DISPLAY, so the caller's env can override it.
			pb.environment().putAll(env);
			Process probe = pb.start();
			// A daemon thread, so a pending timer never keeps the JVM alive.
			Timer stop = new Timer(true);
			stop.schedule(new TimerTask() {
				@Override
				public void run() {
					probe.destroyForcibly();
				}
			}, timeoutMillis);
			try (BufferedReader r = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
				for (String line; (line = r.readLine()) != null;) {
					System.out.println(line);
					if (line.startsWith(outputPrefix)) {
						// With prefix "RESULT:", the line "RESULT:ok" yields "ok"; every line is
						// echoed either way.
						out.add(line.substring(outputPrefix.length()));
					}
				}
			}
			// Cancelled once output ends, so a probe that closed its output early is not killed;
			// it then gets one more minute to exit.
			stop.cancel();
			// Only that the probe ended is checked, not its exit code.
			if (!probe.waitFor(60, TimeUnit.SECONDS)) {
				throw new AssertionError("the probe did not end");
			}
		} finally {
			// Only an Xvfb started here is stopped; a display from DISPLAY is left alone.
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		return out;
	}
}
