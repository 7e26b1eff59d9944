/*
 * Wraps each model change in a lambda and runs it through runInTransaction, which executes it
 * inside a NoUndoEMFOperation on a TransactionalEditingDomain, or directly when there is none. The
 * setters for author, comment and dates find the domain from the object itself, while setNewID,
 * renameObject and transformAttributes take it from the caller or the project. It also writes a
 * folder's metadata file and handles checksum failures by marking the project corrupt and shutting
 * down.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.util.PasMetadata;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Changes of the platform model that the project logic makes, each in a write transaction of the
 * editing domain the object belongs to.
 */
public class PlatformModelLogicUtil {

	/**
	 * The name of the file beside the model files of a folder that holds their checksums and the
	 * id of the project they belong to.
	 */
	public static final String METADATA_FILE = ".metadata"; //$NON-NLS-1$
	/**
	 * Key of the project id in the metadata file.
	 */
	public static final String KEY_PROJECT_ID = "PID"; //$NON-NLS-1$
	/**
	 * Key of the last modification time, stored as milliseconds since the epoch.
	 */
	public static final String KEY_LAST_MOD_DATE = "LAST_MOD_DATE"; //$NON-NLS-1$

	private PlatformModelLogicUtil() {
	}

	/**
	 * Runs the change in a write transaction of the domain, or straight away if there is none.
	 */
	public static void runInTransaction(TransactionalEditingDomain domain, final Runnable change) {
		if (domain == null) {
			// A null domain, as for an object outside any transactional resource, runs the change
			// with no transaction.
			change.run();
			return;
		}
		// The change runs inside doExecute, the point at which the operation holds the domain for
		// writing.
		NoUndoEMFOperation operation = new NoUndoEMFOperation(domain, "Change model") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				change.run();
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// The failure is logged here and still rethrown unchecked, so the caller's change does
			// not fail silently.
			throw new RuntimeException(e);
		}
	}

	private static void runInTransaction(EObject object, Runnable change) {
		// TransactionUtil gives null when the object's resource has no editing domain, which leads
		// to the direct path.
		runInTransaction(TransactionUtil.getEditingDomain(object), change);
	}

	public static void setAuthor(final PVersionObject object, final String author) {
		runInTransaction(object, () -> object.setAuthor(author));
	}

	public static void setComment(final PVersionObject object, final String comment) {
		runInTransaction(object, () -> object.setComment(comment));
	}

	/**
	 * Sets the creation and the last modification date of the object to now.
	 */
	public static void setCreationDate(final PObject object) {
		// One Date is taken before the transaction, so both dates are exactly equal.
		final Date now = new Date();
		runInTransaction(object, () -> {
			object.setCreationDate(now);
			object.setLastModificationDate(now);
		});
	}

	/**
	 * Gives the object a new id.
	 */
	public static void setNewID(TransactionalEditingDomain domain, final PBaseObject object) {
		// EcoreUtil.generateUUID returns a new unique string on each call.
		runInTransaction(domain, () -> object.setId(EcoreUtil.generateUUID()));
	}

	public static void renameObject(TransactionalEditingDomain domain, final PObject object, final String newName) {
		runInTransaction(domain, () -> object.setName(newName));
	}

	/**
	 * Adds the child to the parent, right after the sibling of the given id if there is one, else
	 * at the end.
	 *
	 * @param save true to save the resource of the child afterwards
	 */
	public static void addObjectsToModel(final PBaseObject parent, final PBaseObject child, final String siblingId,
			boolean save) {
		runInTransaction(parent, () -> {
			List<PBaseObject> children = parent.getChildren();
			// Without a matching sibling the child goes to the end.
			int index = children.size();
			if (siblingId != null) {
				for (int i = 0; i < children.size(); i++) {
					if (siblingId.equals(children.get(i).getId())) {
						// Children A, B, C with the id of B give index 2, so the order becomes A,
						// B, child, C.
						index = i + 1;
						break;
					}
				}
			}
			children.add(index, child);
		});
		if (save) {
			// Saving happens after the transaction has finished, so the saved resource already
			// holds the new child.
			PlatformLogicPlugin.getProjectManager().saveResourceOf(child);
		}
	}

	/**
	 * Applies every transformer to every object, in the editing domain of the project.
	 */
	public static void transformAttributes(final Collection<? extends PBaseObject> objects,
			final Collection<? extends Function<PBaseObject, Boolean>> transformers, IPasProject project) {
		// The project's domain is used for all objects, and the Boolean each transformer returns
		// is ignored.
		runInTransaction(project.getTransactionalEditingDomain(), () -> {
			for (PBaseObject object : objects) {
				for (Function<PBaseObject, Boolean> transformer : transformers) {
					transformer.apply(object);
				}
			}
		});
	}

	/**
	 * Creates the metadata file of a folder, holding the id of the project (when it has one) and,
	 * if asked, the date of the last change.
	 */
	public static void createMetadataFile(IFolder folder, boolean requiresLastModDateKey, String projectId)
			throws PASException {
		PasMetadata metadata = new PasMetadata(folder.getFile(METADATA_FILE), true);
		// a project made anew has no id yet
		if (projectId != null) {
			metadata.getProperties().setProperty(KEY_PROJECT_ID, projectId);
		}
		if (requiresLastModDateKey) {
			// The time is written as a decimal count of milliseconds.
			metadata.getProperties().setProperty(KEY_LAST_MOD_DATE, Long.toString(new Date().getTime()));
		}
		// Both keys are set before store, so they are written together.
		metadata.store();
	}

	/**
	 * A file of the project does not match its stored checksum: the project is marked corrupt, the
	 * user is told and the application shuts down, so no corrupted safety data is used.
	 */
	public static void handleCRCCorruption(IPasProject project, String message, Exception cause) {
		// The log entry and the corrupt flag come before the shutdown call, so both exist before
		// the application stops.
		ExceptionLogger.logException(cause);
		project.setProjectCorruptOnDisk(true);
		PlatformLogicPlugin.getProjectManager().informUserOfErrorAndShutDown(PASMessages.PAS_ERROR_TITLE_CRC, message);
	}
}
