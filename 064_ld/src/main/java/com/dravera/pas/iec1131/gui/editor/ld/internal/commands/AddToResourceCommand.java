/*
 * Adds a newly created ladder element to the EMF resource that holds an existing model object,
 * using the transactional editing domain of that object's project. When the new element is a
 * CallSymbol, the PrimeInput nodes wired into its input sockets and the PrimeOutput nodes wired
 * from its output sockets are added to the same resource, so those prime nodes are stored
 * alongside the call.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.ecore.EObject;

public class AddToResourceCommand implements ICommand {

	/**
	 * The existing object that gives both the target resource and the project; it is cast to
	 * EObject, so it must be one.
	 */
	private Object _model;
	private Object _newObject;
	
	public AddToResourceCommand(Object model, Object newObject) {
		_model = model; 
		_newObject = newObject;
	}	
	
	@Override
	public void execute() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)_model);

		LadderModelUtils.addEObjectToResource (((EObject)_model).eResource(), project.getTransactionalEditingDomain(), (EObject)_newObject);
		
		// Runs after the new object itself has been added; for anything other than a CallSymbol it
		// does nothing.
		handleCallSymbol(project);
	}

	private void handleCallSymbol(IPasProject project) {
		if(_newObject instanceof CallSymbol ){
			CallSymbol cs = (CallSymbol)_newObject;
			
			addPrimeInputsToResource(project, cs);
			addPrimeOutputsToResource(project, cs);
		}
	}

	private void addPrimeInputsToResource(IPasProject project, CallSymbol cs) {
		for(int i = 0; i < cs.getInputSockets().size(); i++) {
			InputSocket is = (InputSocket)cs.getInputSockets().get(i);
			// Every output feeding this input socket is checked, but only those whose parent is a
			// PrimeInput are added; other sources are left as they are.
			for(OutputSocket os : is.getOutputs()) {
				if(os.getParent() instanceof PrimeInput) {
					PrimeInput pi = (PrimeInput)os.getParent();
					LadderModelUtils.addEObjectToResource (((EObject)_model).eResource(), project.getTransactionalEditingDomain(), pi);
				}
			}
		}
	}
	
	private void addPrimeOutputsToResource(IPasProject project, CallSymbol cs) {
		for(int i = 0; i < cs.getOutputSockets().size(); i++) {
			OutputSocket os = (OutputSocket)cs.getOutputSockets().get(i);
			for(InputSocket is : os.getInputs()) {
				if(is.getParent() instanceof PrimeOutput) {
					PrimeOutput po = (PrimeOutput)is.getParent();
					LadderModelUtils.addEObjectToResource (((EObject)_model).eResource(), project.getTransactionalEditingDomain(), po);
				}
			}
		}
	}

}
