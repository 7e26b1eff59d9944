/*
 * Registers code-generation interfaces and programs in the ICM model and gives deployed ones
 * runtime names of the form "program.flattenedName". Callers first record inter-resource inputs,
 * outputs and loops through the add methods, which create or look up ICM variables and rename
 * them. setupICMEntriesForBuild then pairs inter-resource outputs with inputs, builds a page
 * definition and page type per program with the variables they expose, syncs the collected
 * interfaces through the IAM services controller and creates the recorded connections. Renames,
 * container additions and program creation run as transactional commands on the project's editing
 * domain, and names given through updateICMName are recorded in
 * MultiFlatteningConverter._deployedInterfaces. The interface lists, the connection map and the
 * per-CGInterface caches are state shared across all these calls.
 */
package com.dravera.pas.pmulti.codegen.converters;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.TypeInputInterface;
import com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.impl.InputMultiImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.OutputMultiImpl;
import com.dravera.pas.pmulti.pmultiModel.util.AspectBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.icm.ICMSynchronizer;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class ICMUpdater
{
    private POUCodeContainer _pouContainer;
    private EngToRuntimeNameManager _namesRuntimeManager;
    
    /** List of ICMInterfaces that were added. */
    private List<IMInterface> allAddedInterfaces = new ArrayList<IMInterface>();

    /** List of TypeInterfaces that were added. */
    private List<IMInterface> allAddedTypeInterfaces = new ArrayList<IMInterface>();
    
    /**
     * Maps a source ICM interface (an inter-resource output, a page definition or a page type) to
     * the set it connects to; passed whole to ICMSynchronizer.createConnections at the end of
     * setupICMEntriesForBuild.
     */
    private final Map<IMInterface, Set<IMInterface>> icmConnectionsMap = new HashMap<IMInterface, Set<IMInterface>>();

    /**
     * Cache of instances built by addInstanceAndTypeToICM, keyed by CGInterface; it also holds
     * standalone (non inter-resource) interfaces, and a repeat request for a key returns the
     * cached instance.
     */
    private Map<CGInterface, IMVariable> interResMap  = new HashMap<CGInterface, IMVariable>();

    /**
     * Type created with each cached instance; createICMPrograms looks inter-resource entries up
     * here to rename and connect them.
     */
    private Map<CGInterface, IMVariableType> interResTypeMap  = new HashMap<CGInterface, IMVariableType>();
    
    /**
     * Inter-resource inputs recorded by addToInResInConnection; prepareVarToVarICMConnections
     * matches them against interResOuts by parent instance and interface.
     */
    private Map<CGInterface, IMInterface> interResIns = new HashMap<CGInterface, IMInterface>();

    private Map<CGInterface, IMInterface> interResOuts = new HashMap<CGInterface, IMInterface>();

    /**
     * Filled by addToLoops with whatever mapNameUpdateICM returns, which is null for LOOP-typed
     * interfaces.
     */
    private Map<CGInterface, IMInterface> loopInterfaces = new HashMap<CGInterface, IMInterface>();

    private Project _prj;
    
    /**
     * Every cache and list starts empty for each updater, so registrations made through one
     * instance are not seen by another.
     */
    public ICMUpdater(
    		POUCodeContainer pPouContainer,
    		EngToRuntimeNameManager pNamesRuntimeManager,
    		Project prj)
    {
    	this._prj = prj;
    	this._pouContainer = pPouContainer;
    	this._namesRuntimeManager = pNamesRuntimeManager;
    	this.allAddedTypeInterfaces = new ArrayList<IMInterface>();
    	this.loopInterfaces = new HashMap<CGInterface, IMInterface>();
    	this.interResMap  = new HashMap<CGInterface, IMVariable>();
    	this.interResTypeMap  = new HashMap<CGInterface, IMVariableType>();
    	this.interResIns = new HashMap<CGInterface, IMInterface>();
    	this.interResOuts = new HashMap<CGInterface, IMInterface>();
    }
    
    /**
     * Must run after the add methods have recorded inter-resource interfaces, because it reads
     * interResIns, interResOuts and interResTypeMap. The steps are ordered so that connections and
     * page definitions are in the lists and the map before they are synced and connected.
     */
    public void setupICMEntriesForBuild()
    {
    	//ICM Updaters go here
    	
    	for (CGProgramInfo cgpi : _pouContainer.getPrograms())
        {
            //Update loop name
        	for (CGInterface cgi : cgpi.getLoops())
    		{
    			// LOOP-typed interfaces return null here without any rename.
    			mapNameUpdateICM(cgi);
    		}
        }
        
        // Output-to-input pairs enter icmConnectionsMap before the program entries are added to
        // it.
        prepareVarToVarICMConnections();

    	//ICM Generator goes here
        createICMPrograms();
        
        //ICM Save the ICM Interfaces
    	Project pasProj = MultiModelUtils.getBuildResourcesContainer().getProject();
        // Type interfaces go first; instances in the second list point at them through setTypeRef.
        IAMServicesControllerImpl.getInstance(pasProj).sync(this.allAddedTypeInterfaces, 5, MultiModelUtils.getBuildResourcesContainer().getId());
    	IAMServicesControllerImpl.getInstance(pasProj).sync(this.allAddedInterfaces, 5, MultiModelUtils.getBuildResourcesContainer().getId());
		
    	// Runs last, once every interface referenced by the map has been synced.
    	ICMSynchronizer.createConnections(icmConnectionsMap);
    }

    /**
     * INTER_RES interfaces are routed by mapNameUpdateICM to addInstanceAndTypeToICM, so this
     * builds or reuses their variable and records it for pairing.
     */
    public void addToInResInConnection(CGInterface cgInterface)
    {
    	//ICM Updaters go here
    	IMInterface tmpIM = mapNameUpdateICM(cgInterface);

    	//ICM Generator goes here
    	interResIns.put(cgInterface, tmpIM);
    }
    
    /**
     * Same as addToInResInConnection, but the variable is recorded as the output side of a pair.
     */
    public void addToInResOutConnection(CGInterface cgInterface)
    {
    	//ICM Updaters go here
    	IMInterface tmpIM = mapNameUpdateICM(cgInterface);
    	
    	//ICM Generator goes here
    	interResOuts.put(cgInterface, tmpIM);
    }
    
    /**
     * Updater for ICM names.
     * 
     * @param cgObject CGObject for which ICM needs to be updated.
     * @return IMInterface for the updated Cgobject for further referrence.
     */
    public IMInterface mapNameUpdateICM(CGObject cgObject)
    {
    	Object icmObj = null;
    	// INTER_RES interfaces get a built (or cached) variable with sub-variables; other objects
    	// use the ICM interface they already carry.
    	if (cgObject instanceof CGInterface && ((CGInterface)cgObject).getCGType() == CGInterface.ILInterfaceType.INTER_RES)
    	{
    		icmObj = addInstanceAndTypeToICM((CGInterface)cgObject, true);
    	}
    	//Loop interfaces are not mapped to the ICM.
    	else if (cgObject instanceof CGInterface
    			&& ((CGInterface) cgObject).getCGType() == CGInterface.ILInterfaceType.LOOP)
    	{
    		return null;
    	}
    	else
    	{
    		icmObj = cgObject.getICMInterface();
    	}
    	
    	//make sure we have an ICM interface
        if (cgObject instanceof CGInterface && ((IMInterface)icmObj).getContainingICMInterface() == null)
        {
        	// An interface whose ICM object has no containing ICM interface gets a standalone
        	// instance and type instead; through the interResMap cache an interface already
        	// registered gets its earlier instance back.
        	icmObj = addInstanceAndTypeToICM((CGInterface)cgObject, false);
        }
        
        // Objects not deployed to a runtime program keep their current name.
        if (!_pouContainer.isObjectDeployed(cgObject))
        {
        	return (IMInterface) icmObj;
        }
        
        String progName = _pouContainer.getRuntimeProgramForBlock(cgObject).getName();
        
        String tmpIName = MultiFlatteningConverter.addCgobjectToMap(cgObject);
        // Example: if mapName turns the program name into "P1" and addCgobjectToMap yields
        // "Blk.out", the new ICM name is "P1.Blk.out".
        String newICMName = _namesRuntimeManager.mapName(progName) + "." + tmpIName;

        updateICMName((IMInterface) icmObj, newICMName);

        // Nested instances are named below the new name, e.g. prefix "P1.Blk" and interface
        // instance "in1" give "P1.Blk.in1", unless the parent is an array-typed interface
        // instance.
        if (icmObj instanceof BlockInstance)
		{
            BlockInstance bi = (BlockInstance) icmObj;
            for (BlockInterfaceInstance ii : bi.getInterfaceInstances())
            {
            	setICMName(ii, newICMName);
            }
            // Deep interface instances receive the same prefix as the direct ones.
            for (BlockInterfaceInstance dii : bi.getDeepInterfaceInstances())
            {
            	setICMName(dii, newICMName);
            }
		}
        else if (icmObj instanceof BlockInterfaceInstance)
		{
        	BlockInterfaceInstance bii = (BlockInterfaceInstance) icmObj;
        	// For an interface instance only its sub-instances are renamed here; the instance
        	// itself was renamed above.
        	for (BlockInterfaceInstance ii : bii.getSubInterfaceInstances())
            {
            	setICMName(ii, newICMName);
            }
		}
        return (IMInterface) icmObj;
    }

    /**
     * Function to set Names of Sub-Variables.
     */
	private void setICMName(BlockInterfaceInstance bii, String prefix)
    {
	    PBaseObject parentPOject = bii.getParent();
	    String varName = bii.getName();
	    // childPrefix is the prefix for this variable's own sub-instances and equals its full
	    // name.
	    String childPrefix = prefix + "." + varName;
	    if (parentPOject instanceof BlockInterfaceInstance)
	    {
	    	BlockInterfaceInstance parent = (BlockInterfaceInstance) parentPOject;
	    	AIfaceDataType type = parent.getDatatype();
	    	// Array elements take an index suffix instead of a dot: prefix "P1.Blk.arr" and
	    	// element name "arr[2]" give "P1.Blk.arr[2]", which also becomes the child prefix.
	    	if (type instanceof IfaceDataTypeArray)
	    	{
	    		// Element names must contain '['; the asserts check this, and that the prefix ends
	    		// with the array name, only when assertions are enabled.
	    		int index = varName.indexOf('[');
	    		assert(index != -1);
	    		String arrayName = varName.substring(0, index);
	    		assert(prefix.endsWith(arrayName));
	    		varName = varName.substring(index);
	    		
	    		updateICMName(bii, prefix + varName);
	    		childPrefix = prefix + varName;
	    	}
	    	else
	    	{
	    		updateICMName(bii, prefix + "." + varName);
	    	}
	    }
	    else
	    {
	    	// Parents that are not interface instances always get the dotted form.
	    	updateICMName(bii, prefix + "." + varName);
	    }
	    	
	    // Recursion is depth-first, and each child's prefix is this variable's full name. Every
	    // intermediate path is also recorded as deployed.
	    for(BlockInterfaceInstance subBii : bii.getSubInterfaceInstances())
	    {
	    	setICMName(subBii, childPrefix);
	    	// add is called once per sub-instance with the same prefix, so a variable with three
	    	// children records it three times.
	    	MultiFlatteningConverter._deployedInterfaces.add(childPrefix);
	    }
    }
    
    /**
     * Adds the interface to its runtime program's loop list, which setupICMEntriesForBuild walks
     * later; getRuntimeProgramForBlock is dereferenced, so the interface must belong to a program.
     */
    public void addToLoops(CGInterface cgInterface)
    {
    	//ICM Generator goes here
    	_pouContainer.getRuntimeProgramForBlock(cgInterface).getLoops().add(cgInterface);
    	loopInterfaces.put(cgInterface, mapNameUpdateICM(cgInterface));
    }
    
    private void prepareVarToVarICMConnections()
    {
        // Each output is paired with the input sharing its parent instance and interface; if
        // several match, the last one in HashMap iteration order wins.
        for (CGInterface cgi : interResOuts.keySet())
    	{
    		IMInterface imOut = interResOuts.get(cgi);
    		IMInterface imIn = null;
    		
    		for (CGInterface cgiIn : interResIns.keySet())
    		{
    			if (cgiIn.getParentInstance().equals(cgi.getParentInstance()) && cgiIn.getInterface().equals(cgi.getInterface()))
    			{
    				imIn = interResIns.get(cgiIn);
    			}
    		}
    		
    		Set<IMInterface> imIns = new HashSet<IMInterface>();
    		imIns.add(imIn);
    		
    		// An output with no matching input, or where either mapping returned null, adds no
    		// entry; the null placed in imIns above is then discarded with the set.
    		if (imOut == null || imIn == null || imOut.getInterfaceName().startsWith("NULL_TASK") || imIn.getInterfaceName().startsWith("NULL_TASK"))
    		{
    			continue;
    		}
    		
    		// put replaces any earlier set for the same output interface.
    		this.icmConnectionsMap.put(imOut, imIns);
    	}
    }
    
    /**
     * Builds a page definition and page definition type for each program inside one transaction,
     * renames the program's exposed variables under the type name, and records instance-level and
     * type-level connection sets in icmConnectionsMap. An ExecutionException from execute is
     * logged, not rethrown.
     */
    private void createICMPrograms()
    {
    	try
    	{
    		new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(_prj), "UpdateICMNEntries", null) 
        	{
        		
	    		@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
	    			Project pasProj = MultiModelUtils.getBuildResourcesContainer().getProject();
	    			for (CGProgramInfo pi : _pouContainer.getPrograms())
	    	        {
	    	            PageDefinition multiProgram = PmultiFactory.eINSTANCE.createPageDefinition();
	    	            PageDefinitionType multiProgramType = PmultiFactory.eINSTANCE.createPageDefinitionType();
	    	            
	    	            // The type name maps the program name with "_Type" appended, e.g. "Main"
	    	            // is looked up as "Main_Type".
	    	            String pageName = _namesRuntimeManager.mapName(pi.getName());
	    	            String pageTypeName = _namesRuntimeManager.mapName(pi.getName() + "_Type");
	    	            // The program info takes the runtime names too, so later readers of it see
	    	            // them.
	    	            pi.setName(pageName);
	    	            pi.setTypeName(pageTypeName);
	    	            
	    	            pi.setProgram(multiProgram);
	    	            pi.setProgramType(multiProgramType);
	    	            
	    	            multiProgram.setName(pageName);
	    	            multiProgram.setInterfaceName(pageName);
	    	            multiProgram.setDisplayName(pageName);
	    	            
	    	            // Only FS programs become SAFE; every other converter type yields
	    	            // STANDARD.
	    	            Safetytype safetytype = (pi.getCGSafetyType() == ICodeGenConverter.ICodeGenConverterType.FS) ? Safetytype.SAFE : Safetytype.STANDARD;
	    	            multiProgram.setSafetytype(safetytype);
	    	            
	    	            multiProgram.getTaskDef().setPriority(pi.getTask().getPriority());
	    	            multiProgram.getTaskDef().setTextValue(pi.getTask().getTextValue());
	    	            multiProgram.getTaskDef().setUsersIntervalValue(pi.getTask().getUsersIntervalValue());
	    	            
	    	            multiProgram.setPageDefinitionType(multiProgramType);
	    	            multiProgram.setTypeRef(multiProgramType);
	    	            
	    	            // Instance and type reference each other: the type lists the instance, and
	    	            // the instance holds the type as page type and type ref.
	    	            multiProgramType.getInstances().add(multiProgram);
	    	            multiProgramType.setInterfaceName(pageTypeName);
	    	            multiProgramType.setDisplayName(pageTypeName);
	    	            
	    	            allAddedInterfaces.add(multiProgram);
	    	            allAddedTypeInterfaces.add(multiProgramType);
	    	            // On each pass every type interface collected so far, including those from
	    	            // addInstanceAndTypeToICM, is appended to the instance list as well.
	    	            allAddedInterfaces.addAll(allAddedTypeInterfaces);
	    	            // Only the page definition, not its type, is added to the build resources
	    	            // container here.
	    	            MultiModelUtils.getBuildResourcesContainer().getChildren().add(multiProgram);
	    	            
	    	            // ims collects members connected to the page definition; imsTypes those
	    	            // connected to the page type.
	    	            Set<IMInterface> ims = new HashSet<IMInterface>();
	    	            Set<IMInterface> imsTypes = new HashSet<IMInterface>();
	    	            
	    	            // Holds the program's own inputs and outputs first, then function-block
	    	            // interfaces; the loop further down processes both.
	    	            List<CGInterface> toConnect = new ArrayList<CGInterface>();
	    	            
                        //Add all connected Inputs
                        for (CGInterface cgInterface : pi.getInputs())
                        {
                            // Program inputs qualify when they are hardware points, inter-resource
                            // interfaces or sit on a block of type 33.
                            if (cgInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS
                                	|| cgInterface.getCGType() == CGInterface.ILInterfaceType.INTER_RES)
                            {
                                toConnect.add(cgInterface);
                            }
                            else if (cgInterface.getCGBlock().getBlock().getBlockType() == 33)
                            {
                            	toConnect.add(cgInterface);
                            }
                            
                            if (cgInterface.getCGBlock().getBlock().getBlockType() == 33)
                            {
                                // Inputs on type-33 blocks also have their extension links rebuilt
                                // from their current connection.
                                populateICMWithExtensionLink(cgInterface.getInterfaceInstance());
                            }
                        }
                        
                        //Add all connected Outputs
                        for (CGInterface cgInterface : pi.getOutputs())
                        {
                            // Program outputs qualify only as hardware points or inter-resource
                            // interfaces; the block-type case does not apply to them.
                            if (cgInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS
                                	|| cgInterface.getCGType() == CGInterface.ILInterfaceType.INTER_RES)
                            {
                                toConnect.add(cgInterface);
                            }
                        }
	    	            
	    	            // Here toConnect holds only program-level entries; their types are renamed
	    	            // to "<pageTypeName>.<mapped name>", e.g. "Main_T.in1".
	    	            for (CGInterface cgVar : toConnect)
	    	            {
	    	                if (cgVar.getCGType() == CGInterface.ILInterfaceType.INTER_RES)
	    	                {
	    	                	// Inter-resource entries are found through interResTypeMap and
	    	                	// interResMap, so they must have passed through
	    	                	// addInstanceAndTypeToICM; otherwise both lookups return null.
	    	                	updateICMName(interResTypeMap.get(cgVar), pageTypeName + "." + _namesRuntimeManager.mapName(cgVar.getName()));
	    	                	imsTypes.add(interResTypeMap.get(cgVar));
	    	                	ims.add(interResMap.get(cgVar));
	    	                }
	    	                else
	    	                {
	    	                	String newName = pageTypeName + "." + _namesRuntimeManager.mapName(cgVar.getName());
	    	                	// Other entries rename their block interface and add it on the
	    	                	// type side only.
	    	                	updateICMName(cgVar.getInterface(), newName);
	    	                	imsTypes.add(cgVar.getInterface());
	    	                }
	    	            }
	    	            
	    	            // Besides hardware and inter-resource points, function-block interfaces
	    	            // also qualify as non-interface connection points or as extension
	    	            // instances.
	    	            for (CGBlock fb : pi.getFbs())
	    	            {
                            for (CGInterface cgInterface : fb.getInputInterfaces())
                            {
                                if (cgInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS
                                	|| cgInterface.getCGType() == CGInterface.ILInterfaceType.INTER_RES
                                	|| cgInterface.getCategory() == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT
                                	|| 	cgInterface.getInterfaceInstance() instanceof BlockInterfaceInstanceExtension)
                                {
                                    toConnect.add(cgInterface);
                                }
                            }
                            
                            for (CGInterface cgInterface : fb.getOutputInterfaces())
                            {
                                if (cgInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS
                                	|| cgInterface.getCGType() == CGInterface.ILInterfaceType.INTER_RES
                                	|| cgInterface.getCategory() == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT
                                	||	cgInterface.getInterfaceInstance() instanceof BlockInterfaceInstanceExtension)
                                {
                                    toConnect.add(cgInterface);
                                }
                            }
                            
                            //populate deep interfaces
                            BlockInstance blockInstance = fb.getBlockInstance();
                            if (blockInstance != null)
                            {
                                // Deep interface instances join the instance set, and their type
                                // refs the type set, without going through toConnect.
                                for (BlockInterfaceInstance dii : blockInstance.getDeepInterfaceInstances())
            	    	        {
            	    	        	ims.add(dii);
                    	            imsTypes.add(dii.getTypeRef());
            	    	        }
                            }
	    	            }
	    	            
	    	            // Program-level entries added earlier are processed here together with the
	    	            // function-block ones.
	    	            for (CGInterface cgi : toConnect)
	    	            {
	    	                if (cgi.getCategory() == InterfaceCategory.HARDWARE_POINTS)
	    	                {
	    	                	// A hardware point's safety follows whether it counts as safe for
	    	                	// this program's safety type, and the containing ICM interface is
	    	                	// changed with it so both agree; points already matching are left
	    	                	// alone.
	    	                	if(cgi.isSafe(pi.getCGSafetyType()) && cgi.getInterfaceInstance().getSafetytype().equals(Safetytype.STANDARD))
	    	                	{
	    	                		cgi.getInterfaceInstance().setSafetytype(Safetytype.SAFE);
	    	                		cgi.getInterfaceInstance().getContainingICMInterface().setSafetytype(Safetytype.SAFE);
	    	                	}
	    	                	else if(!cgi.isSafe(pi.getCGSafetyType()) && cgi.getInterfaceInstance().getSafetytype().equals(Safetytype.SAFE))
	    	                	{
	    	                		cgi.getInterfaceInstance().setSafetytype(Safetytype.STANDARD);
	    	                		cgi.getInterfaceInstance().getContainingICMInterface().setSafetytype(Safetytype.STANDARD);
	    	                	}
	    	                }

	    	                // Inter-resource entries take no further part; program-level ones were
	    	                // already placed in the sets above.
	    	                if (cgi.getCGType() == CGInterface.ILInterfaceType.INTER_RES)
	    	                {
	    	                    continue;
	    	                }
	    	                
	    	                // The connection targets the ICM interface that contains the variable,
	    	                // found through the IAM services controller; the raw cast on the next
	    	                // line lets it into the set.
	    	                ICMInterface icmInterface = (ICMInterface) IAMServicesControllerImpl.getInstance(pasProj).getContainingInterface(cgi.getICMInterface());
	    	                ((Set) ims).add(icmInterface);
	    	                
	    	                // Each sub-instance is made to carry its parent instance's safety,
	    	                // input and output flags before joining the instance set.
	    	                for (BlockInterfaceInstance subInterface : cgi.getInterfaceInstance().getSubInterfaceInstances())
	    	                {
	    	                	//TODO: far fetched logic, think of better way
	    	                	if(!subInterface.getSafetytype().equals(cgi.getInterfaceInstance().getSafetytype()))
	    	                	{
	    	                		subInterface.setSafetytype(cgi.getInterfaceInstance().getSafetytype());
	    	                		subInterface.getContainingICMInterface().setSafetytype(cgi.getInterfaceInstance().getSafetytype());
	    	                	}
	    	                	
	    	                	//TODO: far fetched logic, think of better way
	    	                	if(subInterface.isInput()!=(cgi.getInterfaceInstance().isInput()))
	    	                	{
	    	                		subInterface.setInput(cgi.getInterfaceInstance().isInput());
	    	                	}
	    	                	
	    	                	//TODO: far fetched logic, think of better way
	    	                	if(subInterface.isOutput()!=(cgi.getInterfaceInstance().isOutput()))
	    	                	{
	    	                		subInterface.setOutput(cgi.getInterfaceInstance().isOutput());
	    	                	}
	    	                	
	    	                	ims.add(subInterface);
	    	                }
	    	                
	    	                // For aspect block interfaces, the variable of the aspect block type's
	    	                // domain object with the same interface name is added on the type
	    	                // side.
	    	                if (cgi.getCGBlock().getCGType() == CGBlock.ILBlockType.ASPECT_BLOCK)
	    	                {
	    	                	AspectBlock ab = (AspectBlock) cgi.getCGBlock().getBlock();

	    	                	IMInterface pouVar = AspectBlockUtils.getIMVariable(ab.getAbType().getDomainObject(), cgi.getInterface().getName());
	    	                	imsTypes.add(pouVar);
	    	                }
	    	            }
	    	            toConnect.clear();
	    	            
	    	            // Each pass creates new page objects, so these keys do not collide across
	    	            // programs.
	    	            icmConnectionsMap.put(multiProgram, ims);
	    	            icmConnectionsMap.put(multiProgramType, imsTypes);

	    	        }
	    			return null;
	    		}
        	}.execute(null, null);
    	}
    	catch (ExecutionException e)
    	{
			ExceptionLogger.logException(e);
		}
    }
    
    /**
     * Mirrors the sub-interface tree of type below parentInstance: each sub-interface gets an
     * instance, and createBlockInterfaceInstance calls back here for its own sub-interfaces, so
     * the whole tree is built depth first.
     */
    public static void createBlockInterfaceSubInstances(BlockInterface type,
            BlockInterfaceInstance parentInstance)
    {
        List<BlockInterface> subInterfaces = null;

        subInterfaces = type.getSubInterfaces();

        for (BlockInterface subInterface : subInterfaces)
        {
            createBlockInterfaceInstance(subInterface, parentInstance);
        }
    }
    
    /**
     * Builds the sub-variable tree of an inter-resource variable from the sub-interfaces of its
     * block interface.
     */
    private void createSubVariables(CGInterface pcgInterface, BlockInterfaceInstance pParent)
    {
        createBlockInterfaceSubInstances(pcgInterface.getInterface(), pParent);
    }
    
    /**
     * Fills the ICM object with details from the Block Interface
     *
     * @param icmVarInst
     * @param blkIntf
     */
    private static void populateICMDetails(BlockInterfaceInstance icmVarInst, BlockInterface blkIntf)
    {
        // All three names start as the block interface name; later renames through updateICMName
        // change only the interface name.
        String name = blkIntf.getName();
        icmVarInst.setName(name);
        icmVarInst.setInterfaceName(name);
        icmVarInst.setDisplayName(name);

        //set the datatype property - copy of the blockinterface one
        if (blkIntf.getDatatype() == null)
        {
        	//derive the missing datatype from the type string
        	blkIntf.setDatatype(DatatypeUtilities.getDatatypeForString(blkIntf.getType()));
        }
        // A block interface lacking a datatype is given one first, so this method can modify
        // blkIntf; the instance receives the result of copy().
        icmVarInst.setDatatype(blkIntf.getDatatype().copy());

        //set the safety type.
        icmVarInst.setSafetytype(blkIntf.getSafetytype());

        //set the input/output property of the InterfaceInstance
        EObject eContainer = blkIntf.eContainer();
        // input / output types, set directly from their respective interfaces
        if (eContainer instanceof OutputMultiImpl || eContainer instanceof InputMultiImpl)
        {
            icmVarInst.setInput(blkIntf.isInput());
            icmVarInst.setOutput(blkIntf.isOutput());
        }
        // hw points
        else if (blkIntf.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)
                || (blkIntf.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)
                		&& !(icmVarInst instanceof BlockInterfaceInstanceExtension)))
        {
            // Hardware points, and non-interface connection points that are not extension
            // instances, also keep the block interface's direction.
            icmVarInst.setInput(blkIntf.isInput());
            icmVarInst.setOutput(blkIntf.isOutput());
        }
        // other inputs and outputs of a block are set to false (these can not be accessed from outside)
        else
        {
            icmVarInst.setInput(false);
            icmVarInst.setOutput(false);
        }
    }

    /**
     * Creates one instance of type under parentInstance, links it to its type and recurses into
     * type's sub-interfaces. The type ref comes from the aspect block type for aspect block
     * interfaces, is type itself for compound block or hardware point interfaces, and stays unset
     * otherwise.
     */
    private static BlockInterfaceInstance createBlockInterfaceInstance(BlockInterface type,
            BlockInterfaceInstance parentInstance)
    {

        BlockInterfaceInstance biInstance = null;

        biInstance = PmultiFactory.eINSTANCE.createBlockInterfaceInstance();
        populateICMDetails(biInstance, type);
        biInstance.setBlockInterface(type);

        //If parent of type is an aspect block, we need to reference the interface in the AB type
        //If we have compoundBlock / hardware point we can directly reference the BlockInterface
        // create the link to the type

        BlockInterface typeIface = null;
        if (type.getParent() instanceof AspectBlock)
        {
            AspectBlock aspectBlock = (AspectBlock) type.getParent();
            AspectBlockType abType = aspectBlock.getAbType();

            typeIface = AspectBlockUtils.getABTypeInterfaceByABInterface(abType, type);

            // Anything that is not a TypeInputInterface is cast to TypeOutputInterface, so the
            // lookup must return one of the two.
            if (typeIface instanceof TypeInputInterface)
            {
                biInstance.setTypeRef(((TypeInputInterface) typeIface).getDomainObject());
            }
            else
            {
                biInstance.setTypeRef(((TypeOutputInterface) typeIface).getDomainObject());
            }
        }
        else if (type.getParent() instanceof CompoundBlock
                || type.getCategory() == InterfaceCategory.HARDWARE_POINTS)
        {
            biInstance.setTypeRef(type);

            // Parameter values are copied only for compound block and hardware point interfaces,
            // and only when present.
            if (type.getParameterValue() != null)
            {
                biInstance.setParametervalue(type.getParameterValue());
            }

        }
        
        if(biInstance!=null)
        {
        	parentInstance.getSubInterfaceInstances().add(biInstance);
            parentInstance.getSubVariables().add(biInstance);
            
            // This overwrites the direction set by populateICMDetails with the parent's, so
            // sub-instances always match their parent.
            biInstance.setInput(parentInstance.isInput());
            biInstance.setOutput(parentInstance.isOutput());
        }
        
        // Recursion runs after the instance is attached and its direction set, so its children
        // copy that direction.
        createBlockInterfaceSubInstances(type, biInstance);

        // root of the instance tree should have the structPrefix already filled in. This one call will set it for every subinstance.
        if(parentInstance!=null)
        {
        	// This runs once per created child, after the child's subtree exists; the last call
        	// for a parent comes after all its children.
        	parentInstance.setStructNameForSubInstances(DatatypeUtilities.getStringForDatatype(parentInstance.getDatatype()));
        }

        return biInstance;
    }
    
    private IMVariable addInstanceAndTypeToICM(CGInterface cgInterface, boolean isInterRes)
    {
    	// The cache is used for inter-resource and standalone calls alike, so each interface gets
    	// at most one instance and type.
    	if(interResMap.containsKey(cgInterface))
    	{
    		return interResMap.get(cgInterface);
    	}
    	
    	BlockInterfaceInstance instance = PmultiFactory.eINSTANCE.createBlockInterfaceInstance();

        instance.setInterfaceName(cgInterface.getName());
        instance.setDisplayName(cgInterface.getName());

        Safetytype safetytype = cgInterface.getInterface().getSafetytype();
        
        //check if var is safe according to program or not
        CGProgramInfo program = _pouContainer.getRuntimeProgramForBlock(cgInterface);
        // The instance's safety depends on its runtime program, and an interface without one is
        // STANDARD; the type instead keeps the block interface's own safety.
        if(program!=null && cgInterface.isSafe(program.getCGSafetyType()))
        {
        	instance.setSafetytype(Safetytype.SAFE);
        }
        else
        {
        	instance.setSafetytype(Safetytype.STANDARD);
        }

        AIfaceDataType datatype = DatatypeUtilities.getDatatypeForString(cgInterface.getInterface().getType());
        instance.setDatatype(datatype);

        instance.setInput(cgInterface.isInput());
        instance.setOutput(cgInterface.isOutput());
        
        IMVariableType varType;
        // Input interfaces get an InputInterface type; anything else, including one that is
        // neither input nor output, gets an OutputInterface.
        if(cgInterface.isInput())
    	{
    		varType=PmultiFactory.eINSTANCE.createInputInterface();
    	}
    	else
    	{
    		varType=PmultiFactory.eINSTANCE.createOutputInterface();
    	}
        
        varType.setInterfaceName(cgInterface.getName());
        varType.setDisplayName(cgInterface.getName());
        
        varType.setSafetytype(safetytype);
        varType.setDatatype(DatatypeUtilities.getDatatypeForString(cgInterface.getInterface().getType()));
        
        instance.setTypeRef(varType);
        
        
		try {
			new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(_prj), "AddToICM", null) {

    			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    			{
    				//Save to ICM
			        MultiModelUtils.getBuildResourcesContainer().getChildren().add(instance);
    				MultiModelUtils.getBuildResourcesContainer().getChildren().add(varType);
    				
    				// Only inter-resource variables get sub-variables built from their block
    				// interface.
    				if (isInterRes)
    			    {
    			    	createSubVariables(cgInterface, instance);
    			    }
    				
    	            allAddedTypeInterfaces.add(varType);
    	            // Every type collected so far is appended to the instance list again, along
    	            // with the new instance.
    	            allAddedInterfaces.addAll(allAddedTypeInterfaces);
    	            allAddedInterfaces.add(instance);
    	            
    				return null;
    			}
    		}.execute(null, null);
		} 
		catch (ExecutionException e) 
		{
			ExceptionLogger.logException(e);
		}
		
		// The result is cached even if the command threw, so a later call for the same interface
		// returns it without retrying.
		interResMap.put(cgInterface, instance);
		interResTypeMap.put(cgInterface, varType);

    	return instance;
    }
    
    private void populateICMWithExtensionLink(BlockInterfaceInstance pBlockInterface)
    {
    	if (pBlockInterface instanceof BlockInterfaceInstanceExtension)
		{
    		
    		//TODO: check if extensions need to be created again - What about bogus extensions?
    		for (IMAbstractVariable extendedVar : ((BlockInterfaceInstanceExtension) pBlockInterface).getExtendedFrom())
    		{
    			// Old links are removed on both sides first, so a rebuild keeps none from an
    			// earlier connection.
    			extendedVar.getExtensions().remove(pBlockInterface);
    		}
    		((BlockInterfaceInstanceExtension) pBlockInterface).getExtendedFrom().clear();
    		
    		CGInterface cgInterface = new CGInterface(pBlockInterface);
    		
    		// The extension's block must have at least one input; the first is taken, and get(0)
    		// throws on an empty list.
    		CGInterface input = cgInterface.getCGBlock().getInputInterfaces().get(0);
    		InputInterface ii = (InputInterface) input.getInterface();
    		// Without a connection the extension is left with no source link.
    		if (ii.getConnection() != null)
    		{
	    		CGInterface inVar = input.getDirectlyConnectedOutputInterface();
	    		// The link runs from the instance of the output wired to that input to this
	    		// extension, marked VALID.
	    		IAMServicesControllerHelper.addExtension(inVar.getInterfaceInstance(), (BlockInterfaceInstanceExtension)pBlockInterface, ExtensionType.VALID);
    		}
		}
    }
    
    private void updateICMName(IMInterface icmInt, String newICMName)
	{
		// The name is recorded as deployed before the command runs, even when icmInt is null or
		// the command fails.
		MultiFlatteningConverter._deployedInterfaces.add(newICMName);
		
		try
		{
			Command command = new Command(icmInt, newICMName);
	        command.execute(null, null);
		}
		catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Renames an ICM object and its containing ICM interface inside a transaction; it is
	 * non-static because it reads the outer _prj for the editing domain.
	 */
	class Command extends AbstractTransactionalCommand{
		
		private IMInterface icmInt;
		private String newICMName;
		
		public Command(IMInterface pIcmInt, String pNewICMName)
		{
			super(MultiModelUtils.getTransactionalEditingDomain(_prj), "UpdateICMName", null);
			icmInt = pIcmInt;
			newICMName =pNewICMName;
        }

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			//protect the renameCommandHandler
			if(icmInt==null)
			{
				return null;
			}
			
			// Adapters are copied into a separate list and detached so they are not notified of
			// the rename, then reattached; copying avoids changing eAdapters while iterating it.
			List<Adapter> domainAdapters=new ArrayList<Adapter>();
			for(Adapter adapter:icmInt.eAdapters())
			{
				domainAdapters.add(adapter);
			}
	        icmInt.eAdapters().removeAll(domainAdapters);
	        icmInt.setInterfaceName(newICMName);
	        icmInt.eAdapters().addAll(domainAdapters);
			
			Project pasProj = icmInt.getProject();
			
	        // The containing ICM interface receives the same name, with the same adapter handling.
	        ICMInterface icmInterface=(ICMInterface) IAMServicesControllerImpl.getInstance(pasProj).getContainingInterface(icmInt);
			if(icmInterface!=null)
			{
				List<Adapter> adapters=new ArrayList<Adapter>();
				for(Adapter adapter:icmInterface.eAdapters())
				{
					adapters.add(adapter);
				}
				icmInterface.eAdapters().removeAll(adapters);
		        icmInterface.setInterfaceName(newICMName);
		        icmInterface.eAdapters().addAll(adapters);
		        
		        if(icmInt instanceof BlockInterfaceInstance)
		        {
		        	BlockInterfaceInstance blkInter = (BlockInterfaceInstance)icmInt;
		        	
		        	//TODO: if the ICM interface used to be an instance that was an output of a deleted instance
		        	//for e.g.- outvariable@channel1 and now we update the name to channel2.outvariable
		        	//then the direction has to be changed. TODO:discuss
		        	if(blkInter.getBlockInterface() instanceof InputInterface 
		        			&& blkInter.getBlockInterface().getCategory().equals(InterfaceCategory.HARDWARE_POINTS)
		        			&& !icmInterface.isInput())
		        	{
		        		icmInterface.setInput(true);
		        	}
		        	if(blkInter.getBlockInterface() instanceof OutputInterface 
		        			&& blkInter.getBlockInterface().getCategory().equals(InterfaceCategory.HARDWARE_POINTS)
		        			&& !icmInterface.isOutput())
		        	{
		        		icmInterface.setOutput(true);
		        	}
		        }
		        
			}
			return null;
		}

	}
	
	/**
	 * Function to reset the Execution sequence number of the Block
	 *  
	 * 
	 * The execution sequence number of the child instance is reset
	 * if the POU container requests a sequence number update.
	 * 
	 * @param blockInstance [IN] Parent Instance
	 * @param childInstance [IN] Child Instance
	 * 
	 */
	public void resetBlockBuildFlag(final BlockInstance blockInstance,
			final BlockInstance childInstance) 
	{
		// blockInstance only supplies the project whose editing domain runs the change; nothing
		// happens unless the container asks for sequence numbers to be updated.
		if(_pouContainer.shouldUpdateSeqNum())
		{
			MultiUtils.executeTransactionCommand(
					MultiModelUtils.getTransactionalEditingDomain(blockInstance
							.getProject()), new Runnable() 
			{
				public void run() 
				{
					childInstance.setExecutionSeqNum("");
				}
			});
		}
	}
}
