package com.dravera.pas.platform.report.logic.internal;

import com.dravera.pas.platform.report.logic.IReportTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.mozilla.javascript.Context;

/**
 * <p>
 * <code>ReportTask</code> is to handle IRunAndTask which generates the report.
 * <p>
 * <i>Note: Thread is being used for generating, opening and printing in order
 * to avoid UI thread being busy or Exceptions being thrown.</i>
 * 
 * 
 */
public class ReportTask implements IReportTask {

	/** Command to start a new process on windows. */
	private static final String COMMAND = "cmd.exe";

	/** Command parameter. Opens cmd shell and executes the command. */
	private static final String PARAMETERS = "/C";

	/** Thread delay in mills. */
	private static final int DELAY = 1000;

	/**
	 * List used to keep track of all the opened report processes for closing
	 * them when the application is shutdown.
	 */
	private static List<Process> _openReportsProcesses = new ArrayList<Process>();

	/** IRunAndRenderTask task. */
	private final IRunAndRenderTask _task;

	/** Flag is set to true when reportfile has been generated. */
	private volatile boolean _reportGenerated;

	/** Flag is set to true when the report generation is complete. */
	private volatile boolean _generationProcessComplete;

	/** Process object for the opened report. */
	private Process _openReportProcess;

	/**
	 * Constructor of {@link ReportTask}
	 * 
	 * @param task
	 *            IRunAndRenderTask passed by the client
	 */
	public ReportTask(IRunAndRenderTask task) {
		this._task = task;
	}

	/** {@inheritDoc} */
	@Override
	public void generateReport() {
		// Generation runs on a background thread, so this call returns at once; callers poll
		// isGenerationProcessComplete.
		new Thread(new Runnable() {

			public void run() {
				/* Initialize context operation and settings */
				Context.enter();
				boolean succeeded = false;
				try {
					_task.run();
					succeeded = true;
				} catch (EngineException e) {
					// TODO handle crash generation exception
					e.printStackTrace();
				} finally {
					try {
						_task.close();
						String outputFileName = _task.getRenderOption()
								.getOutputFileName();
						// Success means the run completed and the output file exists.
						if (succeeded && new File(outputFileName).exists()) {
							_reportGenerated = true;
						}
					} finally {
						// The flag is set even when run fails, so waiters stop blocking; it is
						// set last so the generated flag is already decided.
						_generationProcessComplete = true;
					}
				}
			}
		}).start();

	}

	/** {@inheritDoc} */
	@Override
	public void openReport() {
		// Blocks the caller by polling once per second until generation ends; the flag is
		// volatile, so the update is visible across threads.
		while (!_generationProcessComplete) {
			try {
				Thread.sleep(DELAY);
			} catch (InterruptedException e) {
				// TODO Handle dump logging stacktrace
				e.printStackTrace();
			}
		}

		String outputFileName = _task.getRenderOption().getOutputFileName();
		final File file = new File(outputFileName);
		if (!file.exists()) {
			throw new IllegalStateException(String.format(
					"%s doesn't exist", outputFileName));
		}
		// Opening goes through cmd /C with the file path, so Windows opens the file with its
		// associated application.
		startProcess(file);

	}

	/** {@inheritDoc} */
	@Override
	public void printReport() {
		while (!_generationProcessComplete) {
			try {
				Thread.sleep(DELAY);
			} catch (InterruptedException e) {
				// TODO Handle dump logging stacktrace
				e.printStackTrace();
			}
		}

		String outputFileName = _task.getRenderOption().getOutputFileName();
		final File file = new File(outputFileName);
		if (!file.exists()) {
			throw new IllegalStateException(String.format(
					"%s doesn't exist", outputFileName));
		}
		// Printing currently opens the file the same way openReport does.
		startProcess(file);
	}

	/** {@inheritDoc} */
	@Override
	public boolean isGenerationProcessComplete() {
		return _generationProcessComplete;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isReportGenerated() {
		return _reportGenerated;
	}

	/** {@inheritDoc} */
	@Override
	public String getOutputFileName() {
		return new File(_task.getRenderOption().getOutputFileName())
				.getAbsolutePath();
	}

	/** {@inheritDoc} */
	@Override
	public void cancel() {
		_task.cancel();
	}

	/** {@inheritDoc} */
	@Override
	public void destroyProcess() {
		if (_openReportProcess != null) {
			try {
				// The process is removed from the static list before destroying it, so that
				// destroyAllProcesses does not touch it again.
				_openReportsProcesses.remove(_openReportProcess);
				_openReportProcess.destroy();
			} catch (Exception e) {
				// TODO Handle dump logging stacktrace
				e.printStackTrace();
			}
		}
		_openReportProcess = null;
	}

	/** Destroys all tracked report processes and clears the list. */
	public static void destroyAllProcesses() {
		Iterator<Process> iterator = _openReportsProcesses.iterator();
		while (iterator.hasNext()) {
			Process process = iterator.next();
			try {
				process.destroy();
			} catch (Exception e) {
				// TODO Handle dump logging stacktrace
				e.printStackTrace();
			}
			// Each process is removed even if destroy throws, so the list always ends empty.
			iterator.remove();
		}

	}

	/**
	 * Starts a new process opening the given file.
	 * <p>
	 * Keeps track of new process created in order to destroy the process when
	 * parent process has been terminated.
	 * 
	 * @param file
	 *            File to be opened; the new process is assigned to the current
	 *            process object.
	 */
	private void startProcess(final File file) {
		new Thread(new Runnable() {

			public void run() {
				try {
					String[] command = { COMMAND, PARAMETERS,
							file.getAbsolutePath() };
					// The process reference is set asynchronously, so destroyProcess called just
					// after openReport may still find it null; the shared static list is not
					// synchronized.
					_openReportProcess = Runtime.getRuntime().exec(command);
					_openReportsProcesses.add(_openReportProcess);
				} catch (IOException e) {
					// TODO Handle dump logging stacktrace
					e.printStackTrace();
				}
			}
		}).start();
	}
}
