/*
 * Builds a ladder call symbol for the block named by setName within the project set by
 * setPasProject, so both setters must be called before getNewObject. getNewObject logs the user
 * action and adds a LadderBlock for the name to the shared LadderBlocksCache. It then reads the
 * input and output counts from InterfaceGenerator. When LadderUtility reports the name as a
 * function it creates a CallSymbol, otherwise a NamedCallSymbol. Either kind gets the block name
 * as its type name, and each socket takes the name of the matching interface entry, by position.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.logic.ld.logicUtil.InterfaceGenerator;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlockInterface;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlocksCache;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.gef.requests.CreationFactory;

public class LadderBlockCreationFactory implements CreationFactory {

	private String _name;
	private IPasProject _pasProject;
	
	
	
	public Object getNewObject() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "New call symbol added " + _name); //$NON-NLS-1$
		
		addToCache();		
		
		// Each count builds its own InterfaceGenerator, and saveNamesToSockets builds another, so
		// the counts and the socket names all come from the same name and project.
		int inputs = getNumberOfInputs(_name);
		int outputs = getNumberOfOutputs(_name);
		
		// A block with 2 inputs and 1 output gets 2 input sockets and 1 output socket, whichever
		// of the two kinds is created.
		if(LadderUtility.isFunction(_pasProject, _name))
			return createFunction(inputs, outputs);
		else
			return createFunctionBlock(inputs, outputs);		
	}

	private NamedCallSymbol createFunctionBlock(int inputs, int outputs) {		
		NamedCallSymbol functionBlock = LadderCreationFactory.createNamedCallSymbol(inputs, outputs);
		functionBlock.getType().setName(_name);
		saveNamesToSockets(functionBlock);
		return functionBlock;
	}

	private CallSymbol createFunction(int inputs, int outputs) {		
		CallSymbol function = LadderCreationFactory.createCallSymbol(inputs, outputs);
		function.getType().setName(_name);
		saveNamesToSockets(function);
		return function;
	}

	private void saveNamesToSockets(CallSymbol cs)
	{
		InterfaceGenerator ig = new InterfaceGenerator(_name, _pasProject);
		
		saveNameToInputs(cs, ig);
		
		saveNameToOutputs(cs, ig);
		
	}
	
	private void saveNameToInputs(CallSymbol cs, InterfaceGenerator ig)
	{
		List<LadderBlockInterface> inputInterfaces = ig.getInputs();
		// Socket i takes the name of interface entry i. The symbol was sized from the same
		// interface, so the indexes line up; if the interface had fewer entries than sockets,
		// get(i) would throw IndexOutOfBoundsException.
		for (int i = 0; i < cs.getInputSockets().size(); i++) 
		{
			((InputSocket)cs.getInputSockets().get(i)).getSocketIdentifier().setName(inputInterfaces.get(i).getName());
		}	
	}
	
	private void saveNameToOutputs(CallSymbol cs, InterfaceGenerator ig) {
		List<LadderBlockInterface> outputInterfaces = ig.getOutputs();
		for (int i = 0; i < cs.getOutputSockets().size(); i++) 
		{
			((OutputSocket)cs.getOutputSockets().get(i)).getSocketIdentifier().setName(outputInterfaces.get(i).getName());
		}	
	}

	private void addToCache() {
		LadderBlocksCache.getInstance().addLadderBlock(_name, new LadderBlock(_pasProject, _name));
	}

	/**
	 * This reports NamedCallSymbol for both kinds that getNewObject can return.
	 */
	public Object getObjectType() {		
		return NamedCallSymbol.class;
	}	

	public void setName(String name) {
		_name = name;
	}
	
	
	private int getNumberOfInputs(String name)
	{
		return new InterfaceGenerator(name, _pasProject).getInputs().size();
	}
	
	private int getNumberOfOutputs(String name)
	{
		return new InterfaceGenerator(name, _pasProject).getOutputs().size();
	}

	public void setPasProject(IPasProject pasProject) {
		_pasProject = pasProject;		
	}
}
