package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.model.Program;

import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The OrAction adds an orgate and associated elements
 * to the ladder editor. 
 */
public class OrAction extends RungEditAction  
{
	/**
	 * Constructor
	 * 
	 * MethodSpecification: 
	 * @param part The workbenchpart of the editor
	 * @param creationFactory Factory to create the new editparts
	 */
	public OrAction(IWorkbenchPart part, CreationFactory creationFactory) 
	{
		super(part);
		_factory = creationFactory;
	}
	
	/**
	 * Checks if the action is enabled. If an editpart is selected, the action
	 * is enabled
	 * 
	 * MethodSpecification: 
	 * @return True if the action is enabled, otherwise false
	 */
	@SuppressWarnings({ "deprecation", "rawtypes" })
	protected boolean calculateEnabled() 
	{
			if ( !LadderUtility.isAllowed(getEditor().getPou()) 
					|| LadderUtility.isProtected((Program)getEditor().getPou())) 
			{return false;}

			Object model;
			List selectedParts = ((GraphicalViewer)getEditor().getSelectionProvider()).getSelectedEditParts();
			
			// Enabled for any non-empty selection that is not a whole rung. A single node needs an
			// in/out slot so an OR branch can attach to it.
			if (selectedParts.size() > 0 && !GEFUtils.isRungSelected(selectedParts))
			{
				// if a block which has no input slots is selected, 
				// do not enable the corresponding OR action
				if(selectedParts.size() == 1 && selectedParts.get(0) instanceof LadderNodeEditPart)
				{
					LadderNodeEditPart lnep = (LadderNodeEditPart) selectedParts.get(0);
					model = lnep.getModel().getModel();

					if(LadderModelUtil.hasInOutSlot((INode)model))
						return true;
					else
						return false;
				}
				else
					return true; 
			}

		return false;
	}
	
	@Override
	public Request createRequest()
	{
		// The new object is stored so run() can select it after the command has executed.
		this._object = _factory.getNewObject();
		CreateRequest req = new CreateRequest();
		req.setType(REQUEST_TYPE_OR);
		req.getExtendedData().put(REQUEST_KEY_OR, _object);
		return req;
	}

	@Override
	public void run()
	{
		// super.run() executes the request built by createRequest(), so _object refers to the
		// object just created.
		super.run();
		
		// Tries to select the last created object
		GEFUtils.findAndSelectEditPart(this.getEditor(), _object);
	}
	
	private CreationFactory _factory;
	public static final String NormalContact_ID = "ladderaction.or.normalcontact";
	public static final String NegatedContact_ID = "ladderaction.or.negatedcontact";
	public static final String NormalCoil_ID = "ladderaction.or.normalcoil";
	public static final String NegatedCoil_ID = "ladderaction.or.negatedcoil";
	public static final String EQContact_ID = "ladderaction.or.eqcontact";
	public static final String REQUEST_TYPE_OR = "OrRequest";
	public static final String REQUEST_KEY_OR = "newObjectOR";
	public Object _object;
}
