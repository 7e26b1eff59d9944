package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class MultiDDTonDemandUtils {
	/**
	 * Creates a DDT tree element by the passed parent MDO and DDT sub element name.
	 * 
	 * @param parentMdo
	 *            The parent object
	 * @param ddtSubElementName
	 *            The name of the DDT sub element
	 * @return The container object
	 */
	private static MultiDomainObject createDDTElement(MultiDomainObject parentMdo, String ddtSubElementName) {
		// Builds the sub-variable through the DDT factory of the types controller that owns the
		// parent.
		TypesController typesController = TypesController.getInstance(parentMdo);
		return typesController.getDDTFactory().getSubVar(parentMdo, ddtSubElementName);
	}
	
	/**
     * Creates the DDT sub elements of passed MDO.
     * 
     * @param parentMdo
     *            The parent object
     * @return The list of sub elements
     */
    public static List<IMAbstractVariable> createDDTSubElements(MultiDomainObject parentMdo) {
    	TypesController typesController = TypesController.getInstance(parentMdo);
    	return typesController.getDDTFactory().getSubVars(parentMdo);
    }
    
    /**
     * Creates the interface instance of the named sub interface of the passed DDT interface instance.
     * 
     * @param parentDDTInstance
     *            The parent DDT interface instance
     * @param subInterfaceName
     *            The name of the sub interface
     * @return The sub interface instance, or null if the parent is null or has no such sub interface
     */
    public static TInterfaceInstance createDDTSubInterfaceInstance(TInterfaceInstance parentDDTInstance,
    		String subInterfaceName) {
		if(parentDDTInstance == null) {
			return null;
		}
		BlockInterface parentBlockInterface = parentDDTInstance.getBlockInterface();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(parentBlockInterface);

		List<BlockInterface> subInterfaces = parentBlockInterface.getSubInterfaces();
		BlockInterface subInterface = null;
		// No break, so if several sub-interfaces share the name, the last match is used.
		for(BlockInterface blockInterface : subInterfaces) {
			if(blockInterface.getName().equals(subInterfaceName)) {
				subInterface = blockInterface;
			}
		}
		if(subInterface == null) {
			return null;
		}
		TInterfaceInstance subDDTInstance = new TInterfaceInstance(parentDDTInstance, subInterface, pasProject);
		// The name is qualified with its parent's name, for example "Motor" plus "speed" gives
		// "Motor.speed".
		subDDTInstance.setInterfaceName(parentDDTInstance.getInterfaceName() + "." + subInterfaceName);

		MultiDomainObject subMdo = MultiDDTonDemandUtils.createDDTElement(parentDDTInstance.getMultiDomainObject(), subInterfaceName);
		subDDTInstance.setDomainObject(subMdo);
		
		return subDDTInstance;
    }
    
    /**
     * Creates the interface instances of all sub interfaces of the passed DDT interface instance and sets up the
     * sub variable references of its MDO.
     * 
     * @param parentDDTInstance
     *            The parent DDT interface instance
     * @return The list of sub interface instances, or null if the parent is null
     */
    public static List<TInterfaceInstance> createDDTSubInterfaceInstances(TInterfaceInstance parentDDTInstance) {
		if(parentDDTInstance == null) {
			return null;
		}
		BlockInterface parentBlockInterface = parentDDTInstance.getBlockInterface();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(parentBlockInterface);

		List<BlockInterface> subInterfaces = parentBlockInterface.getSubInterfaces();
		List<TInterfaceInstance> subDDTInstances = new ArrayList<TInterfaceInstance>();
		List<MultiDomainObject> subVars = new ArrayList<MultiDomainObject>();
		// When there are no sub-interfaces, the parent's existing sub-variable list is left as it
		// is, and an empty list is returned.
		if(!subInterfaces.isEmpty()) {
			
			for(BlockInterface blockInterface : subInterfaces) {
				TInterfaceInstance subDDTInstance = new TInterfaceInstance(parentDDTInstance, blockInterface, pasProject);
				subDDTInstance.setInterfaceName(parentDDTInstance.getInterfaceName() + "." + blockInterface.getName());
	
				MultiDomainObject subMdo = MultiDDTonDemandUtils.createDDTElement(parentDDTInstance.getMultiDomainObject(), blockInterface.getName());
				subDDTInstance.setDomainObject(subMdo);
				subDDTInstances.add(subDDTInstance);
				subVars.add(subMdo);
			}
			EList<IMAbstractVariable> parentSubVarsRef = parentDDTInstance.getMultiDomainObject().getSubVariablesAttribute();
			// The parent's sub-variables are replaced wholesale, so they match the newly created
			// instances in the same order. Calling this again discards the earlier sub-variable
			// objects.
			parentSubVarsRef.clear();
			parentSubVarsRef.addAll(subVars);
			return subDDTInstances;
		} else {
	    	return subDDTInstances;
		}
		}
    
    public static  boolean isLinkDDTSubElement(Project project, 
    											Link elementLink,
    											boolean includeDDTSubArrayElements) {
    	
		boolean isDDTSubElement = false;
		// Looks up the element's parent by dropping the last segment of the link.
		ITInstance itInstance = MultiInstanceController.getInstance(project).
    										findInstance(elementLink.removeTail(), false);
		// the link may not be complete, because the link belongs to an instance of a DDT array
		if((includeDDTSubArrayElements) && itInstance == null) {
			itInstance = MultiInstanceController.getInstance(project).
										findInstance(elementLink.removeTail().removeTail());
		}

		// The element counts as a DDT sub-element only when its parent is an interface instance
		// whose data type is a struct DDT.
		if(itInstance instanceof TInterfaceInstance) {
			MultiDomainObject multiDomainObject = (MultiDomainObject)itInstance.getDomainObject();
			isDDTSubElement = StructUtils.isDDTOfTypeStruct(multiDomainObject.getDatatype());
		}

		return isDDTSubElement;
	}
    
    /**
     * Returns the parent interface instance of the element link, or null when the parent is
     * missing or is not an interface instance.
     */
    public static TInterfaceInstance getDDTInterfaceForElement(Project project, Link elementLink) {
    	ITInstance parentInterface = null;
		ITInstance found = MultiInstanceController.getInstance(project).
				findInstance(elementLink.removeTail());
		if(found instanceof TInterfaceInstance) {
			parentInterface = (TInterfaceInstance)found;
		}
		
		return (TInterfaceInstance) parentInterface;
    }
}
