/*
 * Builds one licence certificate on a background thread and opens it. generateReport runs and
 * closes the run-and-render task, then records in two volatile flags whether the file now exists
 * and that generation has ended. UI code either polls isGenerationProcessComplete or blocks in
 * openGeneratedReport, which sleeps until the flag is set and then opens the file. The open itself
 * runs through cmd.exe, and destroyProcess can later end that process.
 */
package com.dravera.pas.platform.license.report.gui.handlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.IOException;

import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;

/**
 * Generates one licence certificate file and opens it. Without a run-and-render task the
 * certificate already exists and only opening it is possible.
 */
public class LicenseReportTask {

	/** Command to start a new process on windows. */
	private static final String COMMAND = "cmd.exe";

	/** Command parameter. Opens cmd shell and executes the command. */
	private static final String PARAMETERS = "/C";

	/**
	 * Sleep in milliseconds between two checks in openGeneratedReport.
	 */
	private static final int DELAY = 1000;

	private final IRunAndRenderTask _task;
	private final String _outputFileName;

	/**
	 * Written by the generation thread and read by the polling threads; volatile makes each write
	 * visible to them without locking.
	 */
	private volatile boolean _reportGenerated;
	private volatile boolean _generationProcessComplete;
	private volatile Process _openReportProcess;

	/**
	 * @param task           the task writing the certificate, or null if it already exists
	 * @param outputFileName the certificate file
	 */
	public LicenseReportTask(IRunAndRenderTask task, String outputFileName) {
		this._task = task;
		// Resolved once against the current working directory, so later changes of that directory
		// do not move the file.
		this._outputFileName = new File(outputFileName).getAbsolutePath();
	}

	/**
	 * Starts the generation on a background thread; callers poll isGenerationProcessComplete.
	 */
	public void generateReport() {
		if (_task == null) {
			// Without a task nothing is started: both flags are set on the calling thread, so the
			// task counts as complete before generateReport returns.
			_reportGenerated = new File(_outputFileName).exists();
			_generationProcessComplete = true;
			return;
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					File outputFolder = new File(_outputFileName).getParentFile();
					// The renderer writes straight to the file, so the certificate folder must
					// exist first.
					if (!outputFolder.exists()) {
						outputFolder.mkdirs();
					}
					_task.run();
				} catch (EngineException e) {
					ExceptionLogger.logException(e);
				} finally {
					// Runs after success, after an engine error, and after a runtime failure or
					// cancel, so pollers never wait forever.
					_task.close();
					// Set before the completion flag, so a thread that sees completion also sees
					// the result; a cancelled or failed run that wrote no file gives false.
					_reportGenerated = new File(_outputFileName).exists();
					_generationProcessComplete = true;
				}
			}
		}, "License certificate").start();
	}

	public void cancel() {
		if (_task != null) {
			_task.cancel();
		}
	}

	public boolean isGenerationProcessComplete() {
		return _generationProcessComplete;
	}

	public boolean isReportGenerated() {
		return _reportGenerated;
	}

	public String getOutputFileName() {
		return _outputFileName;
	}

	/**
	 * Opens the certificate file as it is on disk, without generating it.
	 */
	public void openReport() {
		File file = new File(_outputFileName);
		if (!file.exists()) {
			// A failed generation reaches this too through openGeneratedReport, so callers check
			// isReportGenerated first.
			throw new IllegalStateException(String.format("%s doesn't exist", _outputFileName));
		}
		_openReportProcess = startProcess(file);
	}

	/**
	 * Waits until the generation has ended, then opens the generated certificate.
	 */
	public void openGeneratedReport() {
		// Checks at most once per DELAY; for example, a two-and-a-half-second run is noticed after
		// about three sleeps.
		while (!_generationProcessComplete) {
			try {
				Thread.sleep(DELAY);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				// Restores the interrupt flag for the caller and gives up without opening the
				// file.
				Thread.currentThread().interrupt();
				return;
			}
		}
		openReport();
	}

	public void destroyProcess() {
		// Reads and clears the field first, so a second call finds null and does nothing.
		Process process = _openReportProcess;
		_openReportProcess = null;
		if (process != null) {
			process.destroy();
		}
	}

	/**
	 * Opens the file with the application the system associates with it.
	 *
	 * @return the started process, or null if it could not be started
	 */
	public static Process startProcess(File file) {
		try {
			// A start failure returns null, so _openReportProcess stays null and destroyProcess
			// then has nothing to end.
			return Runtime.getRuntime().exec(new String[] { COMMAND, PARAMETERS, file.getAbsolutePath() });
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}
}
