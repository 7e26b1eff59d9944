/*
 * Sends the selection a CreateRequest of type REQUEST_TYPE_AND that carries a node made by the
 * CreationFactory, stored in the extended data under REQUEST_KEY_AND. After the command runs, the
 * action selects that new node's edit part in the editor.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;

import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.ui.IWorkbenchPart;

public class AndAction extends RungEditAction{
	private CreationFactory _factory;
	
	public static final String NormalContact_ID = "ladderaction.add.normalcontact";//$NON-NLS-1$
	public static final String NegatedContact_ID = "ladderaction.add.negatedcontact";//$NON-NLS-1$
	public static final String NormalCoil_ID = "ladderaction.add.normalcoil";//$NON-NLS-1$
	public static final String NegatedCoil_ID = "ladderaction.add.negatedcoil";//$NON-NLS-1$
	public static final String EQContact_ID = "ladderaction.add.eqcontact"; //$NON-NLS-1$
	public static final String REQUEST_TYPE_AND = "AndRequest"; //$NON-NLS-1$
	public static final String REQUEST_KEY_AND = "newObjectAnd"; //$NON-NLS-1$
	public Object _object;
	
	public AndAction(IWorkbenchPart part, CreationFactory creationFactory){
		super(part);
		_factory = creationFactory;
	}
	
	@Override
	public Request createRequest() {
		// Each call makes a fresh model object and keeps it in _object, which run later uses to
		// find and select the created part.
		_object = _factory.getNewObject();
		CreateRequest req = new CreateRequest();
		req.setType(REQUEST_TYPE_AND);
		req.getExtendedData().put(REQUEST_KEY_AND, _object);
		
		return req;
	}
	
	@Override
	public void run(){
		super.run();
		// Selection happens after super.run, so it looks up the object that the most recent
		// createRequest produced.
		GEFUtils.findAndSelectEditPart(getEditor(), _object);
	}
		
}
