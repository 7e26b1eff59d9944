/*
 * Turns a device's CSV trace log into a tab-separated scope file in the same folder. It also opens
 * a log in the program the desktop associates with that file, transforming the log first when it
 * is not a scope file already.
 */
package com.dravera.pas.tracing.logic.tracelog.scope;

import com.dravera.pas.tracing.logic.tracelog.ITraceLogTransformer;
import com.dravera.pas.tracing.logic.tracelog.TraceLogTransformerFactory.TransformerType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.swt.program.Program;

/**
 * Writes a device's trace log (CSV: a header line, then one line of values per recorded cycle)
 * as a scope log beside it (same name, scope extension, tab separated), and opens scope logs in
 * the program this computer opens such files with.
 */
public class PasScopeTransformer implements ITraceLogTransformer {

	@Override
	public File transform(final File log) throws TransformException {
		String name = log.getName();
		// The .part suffix is stripped before .csv, so x.csv.part and x.csv both give x.scope, and
		// a name with neither just gets .scope appended.
		if (name.toLowerCase().endsWith(".part")) { //$NON-NLS-1$
			name = name.substring(0, name.length() - ".part".length()); //$NON-NLS-1$
		}
		if (name.toLowerCase().endsWith(".csv")) { //$NON-NLS-1$
			name = name.substring(0, name.length() - ".csv".length()); //$NON-NLS-1$
		}
		final File scope = new File(log.getParentFile(), name + TransformerType.Scope.getFileExtension());
		// newBufferedWriter creates or truncates, so an earlier scope file of the same name is
		// replaced, and both streams close even on failure.
		try (BufferedReader in = Files.newBufferedReader(log.toPath(), StandardCharsets.UTF_8);
				BufferedWriter out = Files.newBufferedWriter(scope.toPath(), StandardCharsets.UTF_8)) {
			String line;
			while ((line = in.readLine()) != null) {
				// Both ; and , become tabs, whichever the log uses, and newLine writes the
				// platform's line separator.
				out.write(line.replace(';', '\t').replace(',', '\t'));
				out.newLine();
			}
		} catch (IOException e) {
			throw new TransformException("Cannot transform " + log, e); //$NON-NLS-1$
		}
		return scope;
	}

	/**
	 * Opens the scope log (a CSV log is transformed first).
	 */
	public static void launchPasScope(final File logFile) throws IOException {
		File scope = logFile;
		if (!logFile.getName().toLowerCase().endsWith(TransformerType.Scope.getFileExtension())) {
			try {
				scope = new PasScopeTransformer().transform(logFile);
			} catch (TransformException e) {
				throw new IOException(e.getMessage(), e);
			}
		}
		// Program.launch returns false when no program is registered for the file, and that is
		// turned into an IOException.
		if (!Program.launch(scope.getAbsolutePath())) {
			throw new IOException("No program opens " + scope); //$NON-NLS-1$
		}
	}
}
