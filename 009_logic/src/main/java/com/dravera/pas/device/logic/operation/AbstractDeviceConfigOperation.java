/*
 * Base class for device-configuration operations handed to GMF service providers. It holds the
 * project and one side of a reference, parent or child, depending on which constructor is used.
 * The other side stays null.
 */
package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

public abstract class AbstractDeviceConfigOperation implements IOperation {

	private ParentSideOfReference _parentSide = null;

	private ChildSideOfReference _childSide = null;

	private IPasProject _pasProject = null;

	/**
	 * Leaves the child side null, so subclasses built this way read getParentSide().
	 */
	public AbstractDeviceConfigOperation(IPasProject pasProject, ParentSideOfReference parentSide) {
		_parentSide = parentSide;
		_pasProject = pasProject;
	}

	/**
	 * Leaves the parent side null; DeleteConfigOperation is the subclass that uses this form.
	 */
	public AbstractDeviceConfigOperation(IPasProject pasProject, ChildSideOfReference childSide) {
		_childSide = childSide;
		_pasProject = pasProject;
	}

	public ParentSideOfReference getParentSide() {
		return _parentSide;
	}

	public ChildSideOfReference getChildSide() {
		return _childSide;
	}

	public IPasProject getPasProject() {
		return _pasProject;
	}

}
