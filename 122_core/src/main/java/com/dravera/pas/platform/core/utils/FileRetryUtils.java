/*
 * Each public method packs its workspace call into a ResourceOperation lambda with a description,
 * and repeat runs it up to MAX_TRIES times with RETRY_DELAY_MS between tries. Failed tries before
 * the last go to ExceptionLogger at debug level. The last failure is logged as an error here and
 * its CoreException is rethrown to the caller. All work happens on the calling thread, which
 * sleeps during the pauses.
 */
package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Workspace file operations that are tried again when they fail, because a virus scanner, an
 * indexer or a closing editor may hold a file for a moment. After the last try the failure is
 * passed on.
 */
public class FileRetryUtils {

	/** How often an operation is tried in all. */
	public static final int MAX_TRIES = 5;

	/** Pause between two tries, in milliseconds. */
	public static final long RETRY_DELAY_MS = 500;

	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(FileRetryUtils.class);
		}
		return logger;
	}

	private FileRetryUtils() {
	}

	private interface ResourceOperation {
		void run() throws CoreException;
	}

	public static void repeatDelete(final IResource resource, final boolean force, final IProgressMonitor monitor)
			throws CoreException {
		repeat("delete " + resource.getFullPath(), () -> { //$NON-NLS-1$
			// The existence check runs on every try. A delete that took effect although it
			// reported failure therefore ends with success on the next try.
			if (resource.exists()) {
				resource.delete(force, monitor);
			}
		});
	}

	public static void repeatMove(final IResource resource, final IPath destination, final boolean force,
			final IProgressMonitor monitor) throws CoreException {
		repeat("move " + resource.getFullPath() + " to " + destination, //$NON-NLS-1$ //$NON-NLS-2$
				() -> resource.move(destination, force, monitor));
	}

	/**
	 * The stream is read once into memory, so every try writes the same contents.
	 */
	public static void repeatSetContents(final IFile file, InputStream source, final boolean force,
			final boolean keepHistory, final IProgressMonitor monitor) throws CoreException {
		// Holding the bytes lets each try build a fresh ByteArrayInputStream. The stream passed in
		// is read to its end but not closed here.
		final byte[] contents;
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			int read;
			while ((read = source.read(chunk)) != -1) {
				buffer.write(chunk, 0, read);
			}
			contents = buffer.toByteArray();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			// A read failure becomes a CoreException of this plug-in, so callers handle a single
			// exception type; nothing is written in that case.
			throw new CoreException(new Status(IStatus.ERROR, PlatformCorePlugin.PLUGIN_ID,
					"Cannot read the new contents of " + file.getFullPath(), e)); //$NON-NLS-1$
		}
		repeat("set contents of " + file.getFullPath(), //$NON-NLS-1$
				() -> file.setContents(new ByteArrayInputStream(contents), force, keepHistory, monitor));
	}

	private static void repeat(String what, ResourceOperation operation) throws CoreException {
		// Example with 5 tries and 500 ms pauses: an operation that always fails ends after 4
		// pauses, about 2 seconds, and rethrows the fifth exception.
		for (int attempt = 1;; attempt++) {
			// Only a CoreException leads to another try; a runtime exception from the operation
			// leaves at once.
			try {
				operation.run();
				return;
			} catch (CoreException e) {
				if (attempt >= MAX_TRIES) {
					getLogger().error("Giving up to " + what + " after " + attempt + " tries", e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					throw e;
				}
				ExceptionLogger.handledException("Try " + attempt + " to " + what + " failed, trying again", e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				try {
					Thread.sleep(RETRY_DELAY_MS);
				} catch (InterruptedException interrupted) {
					// Restores the interrupt flag so the caller can still see it, and gives up at
					// once with the last failure.
					Thread.currentThread().interrupt();
					throw e;
				}
			}
		}
	}
}
