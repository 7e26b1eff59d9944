package com.dravera.pas.motion.safetycard.stober.logic.tool;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.logic.ProgramArguments;
import com.dravera.pas.motion.safetycard.stober.logic.event.EventHandlerFactory;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ini4j.Ini;
import org.ini4j.Wini;

/**
 * Watcher class for different event handling
 */
public class FilesChangeWatcher extends Observable {

	
	/**
	 * Flag for changes in watched directory
	 */
	private boolean _shouldContinue = true;

	/**
	 * Event threshold for ignoration
	 */
	private final static int IGNORE_EVENT_THRESHOLD = 100;

	/**
	 * Instance for PASmotion write connection
	 */
	private WriteToPASmotion _write2pasmotion = null;
	
	/**
	 * Threadpool 
	 */
	private ExecutorService executorService = Executors.newCachedThreadPool();

	/**
	 * Constructor.
	 *
	 * @param progArguments
	 *            Program arguments
	 */
	public FilesChangeWatcher(final ProgramArguments progArguments) {
		startWatchingDirForFileChanges(progArguments);
	}

	/**
	 * Watch for a change in the file.
	 * 
	 * @param progArguments
	 *            Program arguments
	 */
	private void startWatchingDirForFileChanges(final ProgramArguments progArguments) {
		executorService.execute(new Runnable() {

			@Override
			public void run() {
				WriteToPASmotion write2pasmotion = progArguments.getWriteToPASmotion();
				_write2pasmotion = write2pasmotion;
				try {
					watchDirectoryPath(write2pasmotion.getParentDirectoryPath(),
							progArguments.getWriteToPASmotion().getFileName());
				} catch (IOException e) {
					MotionLogger.logError(e);
				}
			}

		});
	}

	/**
	 * Helper method to watch the validity of the file.
	 * 
	 * @param watchDir
	 *            Path to the directory
	 * @param filePath
	 *            Full path to the file
	 * @throws IOException
	 *             From {@link Path#register(WatchService, WatchEvent.Kind...)}
	 */
	private void watchDirectoryPath(Path watchDir, String filePath) throws IOException {
		// Made absolute so it can be compared as a string with the absolute form of each event
		// path below.
		filePath = new File(filePath).getAbsolutePath();
		FileSystem fs = watchDir.getFileSystem();
		WatchService watcher = fs.newWatchService();
		// Only modify and delete events are registered; OVERFLOW can still arrive without being
		// registered, so the loop skips it.
		watchDir.register(watcher, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_DELETE);

		WatchKey key = null;

		// The flag is only read here, so stopWatching takes effect once take() returns with the
		// next event.
		while (_shouldContinue) {
			try {
				key = watcher.take();
				// Wait for any possible additional events being sent before we
				// continue
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Interruption ends watching for good; the watch service is not closed here.
				return;
			}

			// Events for any file in the directory arrive here; only the one that matches filePath
			// is acted on.
			List<WatchEvent<?>> pollEvents = key.pollEvents();
			if (pollEvents != null) {
				for (WatchEvent<?> event : pollEvents) {
					WatchEvent.Kind<?> kind = event.kind();
					@SuppressWarnings("unchecked")
					WatchEvent<Path> ev = (WatchEvent<Path>) event;
					Path fpath = ev.context();
					Path resolvedPath = watchDir.resolve(fpath);
					if (kind == StandardWatchEventKinds.ENTRY_DELETE) {
						File resolvedFile = resolvedPath.toFile().getAbsoluteFile();
						// The existence check skips a delete that is followed at once by a
						// re-create, as happens when a file is replaced by a save.
						if (resolvedFile.toString().equals(filePath) && !resolvedFile.exists()) {
							terminateSelf();
						}
						continue;
					} else {
						if (kind == StandardWatchEventKinds.OVERFLOW) {
							continue;
						}
					}
					if (kind != StandardWatchEventKinds.ENTRY_MODIFY) {
						// Should never occur
						continue;
					}
					try {
						if (resolvedPath.toFile().getAbsoluteFile().toString().equals(filePath)) {
							// An empty ini is skipped; this can happen when the watcher fires
							// while the file is still being written.
							Ini ini = new Wini(resolvedPath.toFile());
							if (!ini.isEmpty()) {
								MotionLogger.logInfo("Handling ini file modification", //$NON-NLS-1$
										"com.dravera.pas.motion.safetycard.stober.logic"); //$NON-NLS-1$
								manageFileModified(ini);
							} else {
								MotionLogger.logInfo("Ignoring FileWatcher event, as the ini file is empty", //$NON-NLS-1$
										"com.dravera.pas.motion.safetycard.stober.logic"); //$NON-NLS-1$
							}
						}
					} catch (NoSuchFileException | FileNotFoundException e) {
						// The file vanished between the event and the read, so this is treated
						// like a delete.
						terminateSelf();
					} catch (IOException e) {
						MotionLogger.logError(e);
					}
				}
			}
			// The key must be reset, or no further events are queued for it; a false result means
			// the directory can no longer be watched.
			boolean valid = key.reset();
			if (!valid) {
				break;
			}
		}
	}

	/**
	 * Handle the event to self-terminate.
	 */
	private void terminateSelf() {
		MotionLogger.logWarning("Failed to get ini file - Going to self-terminate"); //$NON-NLS-1$
		// Uses the field set by the watcher thread; it holds a value by the time any event is
		// handled here.
		EventHandlerFactory.getHandlerForEvent("terminate").handleEvent(_write2pasmotion, "terminate"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Handle the event for the file being modified.
	 * 
	 * @param properties
	 *            The properties
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private void manageFileModified(Ini properties) throws FileNotFoundException, IOException {
		if (properties != null && !properties.isEmpty()) {
			// Observable only notifies observers when the changed flag is set, so this must come
			// before notifyObservers.
			setChanged();
			try {
				// The data is reloaded before observers are notified, so they see the new ini
				// contents.
				_write2pasmotion.reload();
				notifyObservers(_write2pasmotion);
			} catch (Exception e) {
				MotionLogger.logError(e);
			}

		} else {
			MotionLogger.logInfo("Properties are empty, not going to notify observers", //$NON-NLS-1$
					"com.dravera.pas.motion.safetycard.stober.logic"); //$NON-NLS-1$
		}
	}

	/**
	 * Stop watching for changes to the file
	 */
	public void stopWatching() {
		_shouldContinue = false;
	}

}
