/*
 * Supplies IEC 1131 IO point variables to the platform's IO points service. Both list methods ask
 * IMInterfacesGetter for the project's located locals and keep only the variables that pass a
 * direction check. For each kept variable they append its nested sub variables through
 * addSubIOVariables, so a structured variable appears in the same flat list as its members.
 */
package com.dravera.pas.iec1131.mapping.ui.iec1131.provider;

import com.dravera.pas.iec1131.dataservices.internal.IMInterfacesGetter;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides input and output IO points for the IEC1131 Programming System.
 * The input and output IO points data provider forms part of a inter aspect data service for 
 * managing IO objects and their states to enable the user to configure and keep tracks of 
 * these objects.
 */
public class IEC1131IOPointsProvider implements IIOPointsProvider
{

	public IEC1131IOPointsProvider() 
	{
	}

	@Override
	public int getAspectId() 
	{		
		return 4;
	}

	@Override
	public Object getIOStructVariables(IPasProject project, List<String> sortedInterfacesList)
	{
		return null;
	}

	@Override
	public List<IMAbstractVariable> getInputIOVariables(IPasProject project)
	{
		List<IMAbstractVariable> mappableVariables = new ArrayList<IMAbstractVariable>();
		IMAbstractVariable iMobject;
		// The getter is bound to the project's model, and both list methods make the same
		// getLocatedLocals(true) call, so the two lists differ only in their direction test.
		IMInterfacesGetter getter = IMInterfacesGetter.getInstance(project.getModel());
		List<IMInterface> imIfaces = getter.getLocatedLocals(true);
		for (IMInterface imInterface : imIfaces) 
		{						
			if (imInterface instanceof IMAbstractVariable)
			{
				iMobject = (IMAbstractVariable) imInterface;
				if (iMobject.isOutput())
				{
					mappableVariables.add(iMobject);
					// Sub variables go directly after their parent, so a structure and its members
					// stay next to each other in the result.
					mappableVariables.addAll(addSubIOVariables(iMobject));
				}
			}
		}
		return mappableVariables;
	}

	@Override
	public List<IMAbstractVariable> getOutputIOVariables(IPasProject project)
	{
		List<IMAbstractVariable> mappableVariables = new ArrayList<IMAbstractVariable>();
		IMAbstractVariable iMobject;
		IMInterfacesGetter getter = IMInterfacesGetter.getInstance(project.getModel());
		List<IMInterface> imIfaces = getter.getLocatedLocals(true);
		for (IMInterface imInterface : imIfaces) 
		{						
			if (imInterface instanceof IMAbstractVariable)
			{
				iMobject = (IMAbstractVariable) imInterface;
				if (iMobject.isInput()){	
				mappableVariables.add(iMobject);
				mappableVariables.addAll(addSubIOVariables(iMobject));				
				}
			}
		}
		
		return mappableVariables;
	}
	
	
	private List<IMAbstractVariable> addSubIOVariables(IMAbstractVariable imAbstractVariable) {
		List<IMAbstractVariable> subVaribles = new ArrayList<>();
		// The cast requires every located local that reaches this point to be an
		// IEC1131DomainObject; any other type throws ClassCastException.
		IEC1131DomainObject domainObject = (IEC1131DomainObject)imAbstractVariable;
			// The Global Variable IO points are not included
			if (!domainObject.isGlobal()) {
				// StructUtils fills subVaribles in place. For a global variable the list stays
				// empty, so only the variable itself reaches the caller.
				StructUtils.getAllSubVariables(imAbstractVariable, subVaribles);			
			}
		return subVaribles;		
	}
	

	@Override
	public Object getIOStructVariables(IPasProject project) 
	{
		return null;
	}
	
}
