/*
 * Carries the three references of one paste through the GMF service, which hands each provider to
 * execute; execute casts the provider to IDeviceCopyAndPasteProvider and forwards the stored
 * references unchanged. The setters are private, so the values are fixed once the constructor has
 * run, and the overwritten side may be null, as the provider contract allows.
 */
package com.dravera.pas.device.logic.operation.copyandpaste;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class PasteDeviceOperation implements IOperation {
	private ParentSideOfReference _pastedPsor;
	private ChildSideOfReference _csor;
	private ParentSideOfReference _overwrittenPsor;

	public PasteDeviceOperation(ParentSideOfReference pastedPsor,
			ChildSideOfReference csor, ParentSideOfReference overwrittenPsor) {
		
		setPastedParentSide(pastedPsor);
		setChildSide(csor);
		setOverwrittenParentSide(overwrittenPsor);
	}

	@Override
	public Object execute(IProvider provider) {
		// Any provider the service passes in must implement IDeviceCopyAndPasteProvider, or this
		// cast throws a ClassCastException.
		return ((IDeviceCopyAndPasteProvider)provider).pasteChildIntoParent
				(getPastedParentSide(), getChildSide(), getOverwrittenParentSide());
	}
	
	private void setPastedParentSide(ParentSideOfReference pastedPsor) {
		this._pastedPsor = pastedPsor;
	}
	
	public ParentSideOfReference getPastedParentSide() {
		return _pastedPsor;
	}
	
	private void setOverwrittenParentSide(ParentSideOfReference overwrittenPsor) {
		this._overwrittenPsor = overwrittenPsor;
	}
	
	public ParentSideOfReference getOverwrittenParentSide() {
		return _overwrittenPsor;
	}
	
	private void setChildSide(ChildSideOfReference csor) {
		this._csor = csor;
	}
	
	public ChildSideOfReference getChildSide() {
		return _csor;
	}
}
