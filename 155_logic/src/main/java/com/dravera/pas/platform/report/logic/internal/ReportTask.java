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
 * See {@link IReportTask} for documentation.
 */
public class ReportTask implements IReportTask {
	private static final String COMMAND = "cmd.exe";
	private static final String PARAMETERS = "/C";
	private static final int DELAY = 1000;
	private static List<Process> _openReportsProcesses = new ArrayList<>();
	private final IRunAndRenderTask _task;
	private boolean _reportGenerated;
	private volatile boolean _generationProcessComplete;
	private Process _openReportProcess;
	
	/**
	 * Creates an instance of this class.<br>
	 * @param myTask must be not null.<br>
	 */
	public ReportTask(final IRunAndRenderTask myTask) {
		_task = myTask;
	}
	
	@Override
	public void generateReport() {
		new Thread(new Runnable() {
			public void run() {
				Context.enter();
				boolean ran = false;
				try {
					_task.run();
					ran = true;
				} catch (EngineException e) {
				} finally {
					try {
						_task.close();
						String outputFileName = _task.getRenderOption().getOutputFileName();
						// Only a run that finished without an error counts, so a file left over
						// from an earlier run with the same name is not taken as generated.
						if (ran && new File(outputFileName).exists()) _reportGenerated = true;
					} finally {
						// Set even when the run throws, so openReport and printReport stop polling;
						// set last, after the generated flag is final.
						_generationProcessComplete = true;
					}
				}
			}
		}
		).start();
	}
	@Override
	public void openReport() {
		// Blocks the caller, checking once per second, until the generation thread has finished.
		while (! _generationProcessComplete) try {
			Thread.sleep(DELAY);
		} catch (InterruptedException e) {}
		String outputFileName = _task.getRenderOption().getOutputFileName();
		File file = new File(outputFileName);
		// Reached when generation ended without writing the output file.
		if (! _reportGenerated || ! file.exists()) throw new IllegalStateException(String.format("%s doesn't exist", outputFileName));
		startProcess(file);
	}
	@Override
	public void printReport() {
		// Same wait and check as openReport; printing also just opens the file through the shell.
		while (! _generationProcessComplete) try {
			Thread.sleep(DELAY);
		} catch (InterruptedException e) {}
		String outputFileName = _task.getRenderOption().getOutputFileName();
		File file = new File(outputFileName);
		if (! _reportGenerated || ! file.exists()) throw new IllegalStateException(String.format("%s doesn't exist", outputFileName));
		startProcess(file);
	}
	@Override
	public boolean isGenerationProcessComplete() {
		return _generationProcessComplete;
	}
	@Override
	public boolean isReportGenerated() {
		return _reportGenerated;
	}
	@Override
	public String getOutputFileName() {
		return new File(_task.getRenderOption().getOutputFileName()).getAbsolutePath();
	}
	@Override
	public void cancel() {
		_task.cancel();
	}
	@Override
	public void destroyProcess() {
		if (_openReportProcess != null) {
			try {
				_openReportsProcesses.remove(_openReportProcess);
				_openReportProcess.destroy();
			} catch (Exception e) {}
		}
		_openReportProcess = null;
	}
	
	/**
	 * Destroys all the processes.
	 */
	public static void destroyAllProcesses() {
		// The iterator's remove is used so the shared list can be emptied while it is being
		// walked.
		for (Iterator<Process> iterator = _openReportsProcesses.iterator(); iterator.hasNext();) {
			Process process = iterator.next();
			try {
				process.destroy();
			} catch (Exception e) {}
			iterator.remove();
		}
	}
	
	/**
	 * Opens the file through the Windows shell in a separate thread.
	 */
	private void startProcess(final File file) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// "/C" makes the shell run the file path as a command and then exit, so the
					// file opens with its associated program.
					String[] cmd = new String[] {COMMAND, PARAMETERS , file.getAbsolutePath()};
					// Set on the new thread, so destroyProcess called right after openReport may
					// still see null.
					_openReportProcess = Runtime.getRuntime().exec(cmd);
					_openReportsProcesses.add(_openReportProcess);
				} catch (IOException e) {
				}
			}
		}).start();
	}
}
