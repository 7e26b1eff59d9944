/*
 * Gathers the hardware points interface variables of every page in a multi-domain program and
 * hands them out as IO points. getIOVariables finds each page's root block instance, and
 * recursiveAddIOVariables walks the tree depth-first, adding a block's own variables after those
 * of its children. The two list methods then filter the gathered list by each variable's input or
 * output flag. Nothing is cached, so every call walks the whole model again.
 */
package com.dravera.pas.pmulti.logic.interfacemodel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.List;

public class PmultiIOPointsProvider implements IIOPointsProvider {
	
	
	
	/*
	 * @see IIOPointsProvider#getAspectId()
	 */
	public int getAspectId() {
		// Fixed aspect identifier under which this provider is registered for IO points.
		return 5;
	}

	@Override
	public List<IMAbstractVariable> getOutputIOVariables(IPasProject project) {
		List<IMAbstractVariable> inputs = new ArrayList<IMAbstractVariable>();
		List<IMAbstractVariable> vars = getIOVariables((IPasProject) project);
		for (IMAbstractVariable abstractVariable : vars) {
			if (abstractVariable.isInput()) {
				inputs.add(abstractVariable);
			}
		}
		return inputs;
	}
	
	@Override
	public List<IMAbstractVariable> getInputIOVariables(IPasProject project) {
		List<IMAbstractVariable> outputs = new ArrayList<IMAbstractVariable>();
		List<IMAbstractVariable> vars = getIOVariables((IPasProject) project);
		for (IMAbstractVariable abstractVariable : vars) {
			if (abstractVariable.isOutput()) {
				outputs.add(abstractVariable);
			}
		}
		return outputs;
	}
	

	/**
	 * To find all IO Points Variables.
	 * @param project
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<IMAbstractVariable> getIOVariables(IPasProject project) {
		List<IMAbstractVariable> vars = new ArrayList<IMAbstractVariable>();
		
		PasMultiProgram pasMultiProgram = MultiUtils.getMultiProgram(project);
		// Yields an empty list when the project has no multi-domain program or the program has no
		// programs container.
		if (pasMultiProgram != null && pasMultiProgram.getProgramsContainer() != null){
			List<PageDefinition> pageDefs = pasMultiProgram.getProgramsContainer().getPageDefinitions();
			for (PageDefinition pageDef : pageDefs) {
				TBlockInstance tBlock = MultiInstanceController.getInstance(pageDef.getProject()).findRootInstance(pageDef.getPage());
				recursiveAddIOVariables(tBlock,vars);
			}
		}
		return vars;
	}


	/**
	 * Recursively add the IO Variables of hardware points aspect.
	 * @param tBlock
	 * @param vars
	 */
	@SuppressWarnings("unchecked")
	private void recursiveAddIOVariables(TBlockInstance tBlock, List<IMAbstractVariable> vars) {
		//find all the child elements and try adding the varibales.
		for (TBlockInstance child : tBlock.getBlockInstances()) {
			// Children are visited first, so variables of deeper blocks come before those of the
			// block itself.
			recursiveAddIOVariables(child, vars);
		}
		//find the interface instance corresponding to the hardware points interface in the given block instance.
		for (TInterfaceInstance bii : tBlock.getInterfaceInstances()) {
			
			// Null entries are skipped, and only interface instances whose interface is in the
			// hardware points category add variables.
			if (bii != null && bii.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS){
				IMAbstractVariable domainObject = (IMAbstractVariable) bii.getDomainObject();
				// Variables whose data type is a structure with nesting are left out entirely,
				// together with all of their sub-variables.
				boolean isDDTWithNesting = StructUtils.isDDTWithNesting(domainObject.getProject(), domainObject.getDatatype());
				if(!isDDTWithNesting){
					vars.add(domainObject);
					// The platform structure utility, qualified here because the pmulti
					// StructUtils is imported, appends the variable's sub-variables after the
					// variable itself; the list is not checked for duplicates.
					com.dravera.pas.platform.interaspect.services.util.StructUtils.getAllSubVariables(domainObject,vars);
				}
			} 
		}
	}

	@Override
	public Object getIOStructVariables(IPasProject project, List<String> devceNames) {
		//not needed for PAS_MULTI.
		return null;
	}

	@Override
	public Object getIOStructVariables(IPasProject project) {
		//not needed for PAS_MULTI.
		return null;
	}



}
