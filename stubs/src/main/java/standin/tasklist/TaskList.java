// Stand-in for the host's task list command (tasklist), which the motion configurator asks for the running processes and for the process of a window (095_logic ProcessMonitor); bin/tasklist of the product starts it.
package standin.tasklist;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

/**
 * Lists this system's processes, one line each, as {@code "image","pid","session","session#","memory"}
 * ({@code /fo CSV}), without headings ({@code /nh}: the only form the program asks for).
 * {@code /fi "WINDOWTITLE eq TITLE"} keeps the processes owning a window of that title, found on
 * the X display (POSIX regular expression, case aside) through xdotool; none match where it is missing.
 */
public final class TaskList {

	private static final String WINDOWTITLE_EQ = "WINDOWTITLE eq ";

	public static void main(String[] args) throws Exception {
		Set<Long> windowOwners = null;
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equalsIgnoreCase("/fi") && args[i + 1].regionMatches(true, 0, WINDOWTITLE_EQ, 0, WINDOWTITLE_EQ.length())) {
				windowOwners = ownersOfWindow(args[i + 1].substring(WINDOWTITLE_EQ.length()));
			}
		}
		Set<Long> filter = windowOwners;
		StringBuilder out = new StringBuilder();
		ProcessHandle.allProcesses().filter(p -> filter == null || filter.contains(p.pid())).forEach(p -> {
			String image = p.info().command().map(c -> Path.of(c).getFileName().toString()).orElse(comm(p.pid()));
			out.append(String.format("\"%s\",\"%d\",\"Console\",\"1\",\"%s\"%n", image, p.pid(), memory(p.pid())));
		});
		System.out.print(out.length() > 0 ? out : String.format("INFO: No tasks are running which match the specified criteria.%n"));
	}

	/** The process ids of the windows named title (spaces around a window's name aside, case aside). */
	private static Set<Long> ownersOfWindow(String title) throws InterruptedException {
		Set<Long> pids = new HashSet<>();
		try {
			Process p = new ProcessBuilder("xdotool", "search", "--name", "^[[:space:]]*" + title.replaceAll("[\\\\^$.|?*+()\\[\\]{}]", "\\\\$0") + "[[:space:]]*$", "getwindowpid", "%@")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				for (String line; (line = r.readLine()) != null;) {
					if (line.trim().matches("\\d+")) {
						pids.add(Long.valueOf(line.trim()));
					}
				}
			}
			p.waitFor();
		} catch (IOException e) {
			// no xdotool: no window is found
		}
		return pids;
	}

	private static String comm(long pid) {
		try {
			return Files.readString(Path.of("/proc", String.valueOf(pid), "comm")).trim();
		} catch (IOException e) {
			return "?";
		}
	}

	/** The resident memory, as /proc tells it (VmRSS). */
	private static String memory(long pid) {
		try {
			for (String line : Files.readAllLines(Path.of("/proc", String.valueOf(pid), "status"))) {
				if (line.startsWith("VmRSS:")) {
					return line.substring(6).trim().replace("kB", "K");
				}
			}
		} catch (IOException e) {
			// the process ended
		}
		return "0 K";
	}
}
