/*
 * Runs as an EMF operation on the given editing domain and adds a deep copy of the source
 * diagnostic to the project's aspect. doExecute derives a free name from the aspect before adding
 * the copy, and renews the ids of the item, its set condition and its first decider config. It
 * then lets CreateDiagnosticController renumber a clashing diagnostic ID and keeps the result for
 * getNewlyPastedDiagnostic.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.AbstractCopyDiagnosticsHelper;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.model.Project;

import java.util.Date;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Pastes a copied diagnostic into a project's diagnostic aspect: a copy with new ids, a name not
 * used yet ("name_1", ...) and a diagnostic ID not used yet. The copy keeps its POU link, set
 * condition, type information and configured instances.
 */
public class PasteDiagnosticOperation extends PASAbstractEMFOperation {

	private final RecordedMessages _messages;

	private final Project _project;

	private final DiagnosticItem _diagnostic;

	/**
	 * Null until doExecute has run; callers read it through getNewlyPastedDiagnostic after
	 * executing the operation.
	 */
	private DiagnosticItem _pasted;

	public PasteDiagnosticOperation(RecordedMessages messages, TransactionalEditingDomain domain, Project project,
			String label, DiagnosticItem diagnostic) {
		super(domain, label);
		_messages = messages;
		_project = project;
		_diagnostic = diagnostic;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(_project);
		DiagnosticItem copy = EcoreUtil.copy(_diagnostic);
		// The name is computed from the source's name against the aspect before the copy joins it,
		// so the copy cannot clash with itself.
		String name = new NameHelper().newName(_diagnostic.getName(), aspect);
		copy.setId(EcoreUtil.generateUUID());
		copy.setName(name);
		copy.setDisplayName(name);
		copy.setInterfaceName(name);
		// One timestamp serves both dates, so a fresh paste shows equal creation and modification
		// times.
		Date now = new Date();
		copy.setCreationDate(now);
		copy.setLastModificationDate(now);
		if (copy.getSetCondition() != null) {
			copy.getSetCondition().setId(EcoreUtil.generateUUID());
		}
		// Only the first decider config, the type config, gets a new id; any further configs keep
		// the ids copied from the source.
		if (!copy.getDiagnosticInfoDeciderConfigs().isEmpty()) {
			DiagnosticInfoDeciderConfig typeConfig = copy.getDiagnosticInfoDeciderConfigs().get(0);
			typeConfig.setId(EcoreUtil.generateUUID());
		}
		// The ID is renumbered on the copy before it joins the aspect, and passing true records
		// the change in the messages.
		new CreateDiagnosticController(_project).replaceToUniqueDID(_messages, copy.getDiagnosticID(), true);
		aspect.getChildren().add(copy);
		aspect.getDiagnosticItems().add(copy);
		_pasted = copy;
		return Status.OK_STATUS;
	}

	public DiagnosticItem getNewlyPastedDiagnostic() {
		return _pasted;
	}

	/** the naming rule of the copy helpers */
	private static class NameHelper extends AbstractCopyDiagnosticsHelper {
		String newName(String name, DiagnosticAspect aspect) {
			return getNewDiagnosticName(name, aspect);
		}
	}
}
