/*
 * An undoable EMF operation that appends a new decider config to a diagnostic item's configs. The
 * constructor only stores its inputs on the workspace editing domain; doExecute builds the config,
 * fills it with deep copies of the information and location, and appends it.
 * getNewlyCreatedInstance hands that config back, so callers must execute the operation before
 * asking for it. The config's id is the instance address string as given, and other code later
 * reads it back as a logical address.
 */
package com.dravera.pas.diag.ui.aspect.editors.instances;

import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Adds a configured instance to a diagnostic: a decider config whose id is the instance's logical
 * address, holding a copy of the given information and location information.
 */
public class CreateDiagnosticConfiguration extends PASAbstractEMFOperation {

	/**
	 * The template information; only a copy of it is stored, and the object itself is never
	 * changed.
	 */
	private final DiagnosticInformation _information;

	private final DiagnosticItem _item;

	private final String _instanceAddress;

	/**
	 * An optional location; when null, the copy keeps whatever location the copied information
	 * already carries.
	 */
	private final LocationInformation _location;

	/**
	 * Null until doExecute has run; it is set only after the config has been added to the item.
	 */
	private DiagnosticInfoDeciderConfig _created;

	public CreateDiagnosticConfiguration(DiagnosticInformation information, DiagnosticItem item, String instanceAddress,
			LocationInformation location) {
		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Create diagnostic instance"); //$NON-NLS-1$
		_information = information;
		_item = item;
		_instanceAddress = instanceAddress;
		_location = location;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		DiagnosticInfoDeciderConfig config = DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig();
		config.setId(_instanceAddress);
		// The information is deep-copied because adding an object to an EMF containment list moves
		// it out of its old container, which would strip the information from the type's own
		// config.
		DiagnosticInformation copy = EcoreUtil.copy(_information);
		if (_location != null) {
			copy.setLocationInformation(EcoreUtil.copy(_location));
		}
		config.setDiagnosticInformation(copy);
		// Appending keeps the type's config at index 0, and readers of the config list rely on
		// that position.
		_item.getDiagnosticInfoDeciderConfigs().add(config);
		_created = config;
		return Status.OK_STATUS;
	}

	public DiagnosticInfoDeciderConfig getNewlyCreatedInstance() {
		return _created;
	}
}
