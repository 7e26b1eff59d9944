/*
 * Generates IEC 61131-3 instruction-list diagnostic programs for the PLC resources of a build.
 * init collects program containers per resource from the units deployed to each task and from the
 * task's generated runtime programs. It then assigns each enabled diagnostic instance to matching
 * containers, storing the resolved variables in diagContainers, and finally splits containers
 * holding more than 1000 variables. getDiagnosticCode later turns one resource's containers into
 * one POU per container plus runtime code with one template-built assignment per diagnostic
 * variable, so init must run first, and clean or the next init discards that state.
 */
package com.dravera.pas.diag.codegeneration;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.util.OperatorEnum;
import com.dravera.pas.hal.builder.runtimemodel.logic.DiagnosticCode;
import com.dravera.pas.hal.builder.runtimemodel.logic.DiagnosticPOU;
import com.dravera.pas.hal.builder.runtimemodel.logic.IDiagCodeGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRuntimeProgram;
import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Holds per-build state from one init call until the next clean or init, so getDiagnosticCode
 * answers only for the most recent init.
 */
public class DiagCodeGetter implements
    IDiagCodeGetter
{
  /**
   * Per resource, maps each program container to its diagnostic variables in the order they were
   * added; filled by addContainer and splitLargeContainers, read by getDiagnosticCode.
   */
  private Map<PLCResource, Map<ProgContainer, List<DiagToRTVarContainer>>> diagContainers =
      new HashMap<PLCResource, Map<ProgContainer, List<DiagToRTVarContainer>>>();

  @Override
  public final void init(
      Collection<PilzDevice> pilzDevices,
      GeneratedPOUProvider generatedPouProvider,
      BuildContext<IMappingRegistry> context)
  {
    // Clearing first keeps containers from an earlier build out of this one.
    clean();

    // Keys are two-element lists [resource, unit display name]; list equality makes them value
    // keys. The LinkedHashMap keeps insertion order, which decides which container is offered an
    // instance first.
    Map<List<Object>, ProgContainer> containerMap =
        new LinkedHashMap<List<Object>, ProgContainer>( 20 );

    for( PilzDevice dev : pilzDevices )
    {
      // Devices without an engineering definition contribute no containers.
      if( !dev.isEngineeringDefinitionExists() )
      {
        continue;
      }

      for( PLCResource res : DeploymentUtilities.getResources(
          context.getProject(), dev.getDeviceName() ) )
      {
        for( Task task : res.getTasks() )
        {
          // Get links deployed to the task
          List<Link> nodes =
              DeploymentUtilities.getDeployedLeafLinks( task, null );
          // Now, lets resolve the links to get deployable units linked
          List<IMInterface> deployedUnits =
              LinkResult.getNonNullInterfaces( LinkResolverService.getInstance().resolve( context.getProject(),
                  nodes ) );

          for( IMInterface obj : deployedUnits )
          {
            // We send a container for those aspects for which the
            // interface(D_U) is linked to a logic aspect or to a RTP
            // directly
            IRuntimeProgram logic = null;
            // logic is always null here, so the test only skips interfaces whose aspect ID is not
            // 4; the interfaces kept become containers without a runtime program.
            if( obj.getAspectID() != 4 && logic == null )
            {
              continue;
            }
            ProgContainer container = new ProgContainer( obj, logic, res );
            // Containers are keyed by resource and display name. A later unit with the same name
            // on the same resource replaces an earlier one, even across tasks.
            containerMap.put( Arrays.<Object> asList( res, container.getEffectiveUnit().getDisplayName() ),
                container );
          }

          try
          {
            // A SafetyCheckException for one task is logged and the loop goes on with the next
            // task, so that task simply gets no runtime-program containers.
            for( IRuntimeProgram progLogic : generatedPouProvider.getRTPsForTask(
                task ) )
            {
              // A runtime program is added only when no container with that unit name exists yet
              // on this resource, so containers from the loop above take priority.
              if( !containerMap.containsKey( Arrays.<Object> asList( res, progLogic.getTaskBasedDeployableUnit().getDisplayName() ) ) )
              {
                ProgContainer container =
                    new ProgContainer( progLogic.getTaskBasedDeployableUnit(),
                        progLogic, res );
                containerMap.put( Arrays.<Object> asList( res, container.getEffectiveUnit().getDisplayName() ),
                    container );
              }
            }
          }
          catch( SafetyCheckException e )
          {
            ExceptionLogger.logException( e );
          }
        }
      }
    }

    // Diagnostic items...

    final DiagnosticAspect diagAspect =
        DiagPersistenceUtils.getDiagnosticsAspect( PlatformLogicPlugin.getProjectManager()
            .getPasProject( (EObject) pilzDevices.iterator().next() ).getModel() );

    // The aspect comes from the project of the first device, so pilzDevices must be non-empty and
    // its first element an EObject. Without an aspect no instances are assigned, and the split
    // below runs on an empty map.
    if( diagAspect != null )
    {
      // For each leaf node ...
      for( Iterator<DiagnosticItem> iter =
          diagAspect.getDiagnosticItems().iterator(); iter.hasNext(); )
      {

        DiagnosticItem item = iter.next();
        DiagnosticInformation info = null;
        Collection<DiagnosticTreeInstanceWrapper> diagItemInstances =
            null;
        // runconfig.ini is read again for each item; when its switch is off only configured
        // instances are used, otherwise all instances, including potential ones.
        if( isPotentialInstancesOff() )
        {
          diagItemInstances =
              DiagnosticTreeInstanceUtils.getInstance().getOnlyConfiguredDiagnosticInstances(
                  item );
        }
        else
        {
          diagItemInstances =
              DiagnosticTreeInstanceUtils.getInstance().getAllDiagnosticInstancesForDiagnostic(
                    item, false );
        }

        for (Iterator diagInstanceIterator = diagItemInstances.iterator(); diagInstanceIterator
            .hasNext();) {
          DiagnosticTreeInstanceWrapper treeProvider = (DiagnosticTreeInstanceWrapper) diagInstanceIterator.next();
          // Disabled instances produce no variables and no code.
          if (!treeProvider.isEnabled())
          {
            continue;
          }
          // The containers are tried in insertion order of the LinkedHashMap. Each enabled
          // instance goes to the first container that accepts it and to the containers of the
          // same unit name on the other resources.
          Object acceptedUnitName = null;
          for ( Iterator<List<Object>> runtimeProgramNameIterator = containerMap.keySet()
              .iterator(); runtimeProgramNameIterator.hasNext(); )
          {
        	  List<Object> containerKey = runtimeProgramNameIterator.next();
        	  // Index 1 of a key is the unit display name, so once a container has accepted the
        	  // instance only keys with that same name are still tried.
        	  if (acceptedUnitName != null && !acceptedUnitName.equals(containerKey.get(1)))
          {
        		  continue ;
          }
        	  ProgContainer container = containerMap.get(containerKey);

        	  // true means a variable for this instance was added to diagContainers under this
        	  // container.
        	  if (applyDiagnosticItem(item, treeProvider, container, 
                        context))
          {
        		  acceptedUnitName = containerKey.get(1);
          }

          }
  
        }
      }

    }
    // Splitting runs once, after every instance has been assigned.
    splitLargeContainers(diagContainers );

  }

  // Containers with more than 1000 diagnostic variables are split into several containers
  private void splitLargeContainers(Map<PLCResource, Map<ProgContainer, List<DiagToRTVarContainer>>> containersMap) {
  	// Raw iterator over the per-resource maps; each value is cast back to its map type below.
  	Iterator it = containersMap.values().iterator();
  	// For each oversized original container, the new containers split off from it.
  	Map<ProgContainer, Collection<ProgContainer>> progContainersAddToTree = new HashMap<ProgContainer, Collection<ProgContainer>>();
  	// Each new container with its slice of variables; linked so the slices keep their order.
  	Map<ProgContainer, List<DiagToRTVarContainer>> diagToRTVarContainerToTree = new LinkedHashMap<ProgContainer, List<DiagToRTVarContainer>>();
  	while (it.hasNext()) {
  		Map<ProgContainer, List<DiagToRTVarContainer>> containersMapForResource = (Map<ProgContainer, List<DiagToRTVarContainer>>) it.next();
  		for (Map.Entry<ProgContainer, List<DiagToRTVarContainer>> entry : containersMapForResource.entrySet()) {
  			// The limit is 1000 variables per container. For example, 2500 variables leave 500 in
  			// the original and yield two new containers of 1000.
  			if (entry.getValue().size() > 1000) {
  				splitContainer(entry.getKey(), entry.getValue(), progContainersAddToTree, diagToRTVarContainerToTree, 1000);
  			}
  		}
  	}
  	// New containers are put into the resource maps only after the scan above, because adding keys
  	// to a map while iterating its entrySet raises ConcurrentModificationException.
  	for (Map.Entry<ProgContainer, Collection<ProgContainer>> entry : progContainersAddToTree.entrySet()) {
  		ProgContainer progContainerTocompare = entry.getKey();
  		Map<ProgContainer, List<DiagToRTVarContainer>> containersMapForResourceToAdd = null;
  		// Finds the resource map that owns the original container, which is where its split
  		// containers belong.
  		for (Map<ProgContainer, List<DiagToRTVarContainer>> progContianerVsDTRvar : containersMap.values()) {
  			if (progContianerVsDTRvar.keySet().contains(progContainerTocompare)) {
  				containersMapForResourceToAdd = progContianerVsDTRvar;
  				break;
  			}
  		}
  		// Scans all new containers and adds the ones split from this original; they are appended
  		// after the existing entries of that resource's LinkedHashMap.
  		for (Map.Entry<ProgContainer, List<DiagToRTVarContainer>> diagTreeToAdd : diagToRTVarContainerToTree.entrySet()) {
  			if (entry.getValue().contains(diagTreeToAdd.getKey())) {
  				containersMapForResourceToAdd.put(diagTreeToAdd.getKey(), diagTreeToAdd.getValue());
  			}
  		}
  	}
  }
  /**
   * Moves variables from the front of list into new containers of n each, which copy the deployed
   * unit, runtime program and resource of initialContainer; the remainder stays in the original
   * list. The do-while checks listSize > n after each slice, so a list of 2000 yields one new
   * container and keeps 1000, and a list of 1001 yields one and keeps 1.
   */
  private void splitContainer(ProgContainer initialContainer, List<DiagToRTVarContainer> list, 
      Map<ProgContainer, Collection<ProgContainer>> progContainersAddToTree, 
      Map<ProgContainer, List<DiagToRTVarContainer>> diagToRTVarContainerToTree, 
      int n) {
  	Collection<ProgContainer> progContainers = new ArrayList<ProgContainer>();
  	// Registered before the loop so the caller can later find every container split from
  	// initialContainer.
  	progContainersAddToTree.put(initialContainer, progContainers);
    int listSize = list.size();
    do {
      ProgContainer containerToDiagCode = new ProgContainer(initialContainer.getDeployedUnit(), initialContainer.getRuntimeProgram(), initialContainer.getResource());
      progContainers.add(containerToDiagCode);
      List<DiagToRTVarContainer> splitDiagToRTVarContainers = new ArrayList<>();
      diagToRTVarContainerToTree.put(containerToDiagCode, splitDiagToRTVarContainers );
    	// At least n items remain on each pass: the first pass runs only for lists over n, and
    	// later passes run only while more than n are left.
    	for (int i = 0; i < n; i++) {
    	  // Always taking index 0 makes each slice a consecutive run of the original order.
    	  DiagToRTVarContainer theStringToRemove = list.get(0);
        splitDiagToRTVarContainers.add(theStringToRemove);
        list.remove(theStringToRemove);
    	}
      listSize = listSize - n;
    } while (listSize > n);
	}

  @Override
  public final DiagnosticCode getDiagnosticCode(PLCResource res)
  {
    Map<ProgContainer, List<DiagToRTVarContainer>> containers =
        diagContainers.get( res );
    // A resource with no assigned instance gets an empty map, so the result has no POUs and empty
    // runtime code instead of null.
    if( containers == null )
    {
      containers =
          Collections.<ProgContainer, List<DiagToRTVarContainer>> emptyMap();
    }
    return buildDiagnosticCode( containers, res );
  }

  /**
   * After this, getDiagnosticCode returns empty code for every resource until init runs again.
   */
  @Override
  public final void clean()
  {
    if( diagContainers != null )
    {
      diagContainers.clear();
    }
  }

  /**
   * Formats the item's name into a localized message, appends father, creates a build-results
   * marker with it, logs the same text and marks the build as failed.
   */
  protected void reportBuildError(DiagnosticItem item, String father)
  {
    String pre_message =
        NLS.bind(
            AspectMessages.getString( "DiagnosticInError_DIALOG_MESSAGE" ),
            new Object[] { item.getName() } ) + father;

    PlatformMarkerUtil.createBuildResultsMarker( 2,
        pre_message, -1, BuildManager.isBuildRunning() );

    PlatformUI.isWorkbenchRunning();

    PlatformCorePlugin.getLogger( DiagCodeGetter.class ).error( pre_message );
    BuildManager.setHasBuildFailed();

  }

  /**
   * An instance is tried only when the item's set condition has a variable logical address and the
   * item has no problem marker; otherwise false is returned and nothing is added.
   */
  private boolean applyDiagnosticItem(DiagnosticItem item, DiagnosticTreeInstanceWrapper treeProvider, ProgContainer container,
      BuildContext<IMappingRegistry> context )
  {
    boolean foundResult = false;

    Condition c = item.getSetCondition();

    if (c.getVariableLogicalAddress() != null)
    {

      if( !DiagProblemMarkerUtils.checkForProblemMarker( item ) )
      {

        foundResult = tryAddDiagnosticInstance(treeProvider, c, container,
            context);
      }
    }
    return foundResult;
  }

  private boolean tryAddDiagnosticInstance(DiagnosticTreeInstanceWrapper treeProvider, Condition c, ProgContainer container,
      BuildContext<IMappingRegistry> context )
  {
    boolean added = false;
    Link diagRefLink = treeProvider.getLogicalAddress();

    // For a non-MULTI link the instance belongs here only when the type of the link's second
    // segment (after removing the head) equals the deployed unit's display name, ignoring case.
    // MULTI links skip this check and depend on path resolution alone.
    if( diagRefLink.getDomain() != Link.Domain.MULTI )
    {
      // Check for 1=1 relationship
      boolean nameMatch = container.getDeployedUnit().getDisplayName().equalsIgnoreCase(
          diagRefLink.removeHead().getHead().getType() );

      if( !nameMatch )
      {
        return false;
      }
    }

    String varPath =
        resolveDeployedPath( container, context, diagRefLink, c );

    // A null path means the variable could not be resolved for this container; returning false
    // lets init offer the instance to the next container.
    if( varPath != null )
    {
      DiagToRTVarContainer diagToRTCont =
          new DiagToRTVarContainer( container.getResource(),
              treeProvider, varPath, c);
      addContainer( container, diagToRTCont );
      added = true;
    }

    return added;
  }

  private String resolveDeployedPath(
      ProgContainer container,
      BuildContext<IMappingRegistry> context,
      Link diagRefLink,
      Condition c )
  {

    // Both are single link...
    String pou = null;

    // use case 1...
    if( diagRefLink.getDomain() != Link.Domain.MULTI &&
        c.getVariableLogicalAddress().getDomain() != Link.Domain.MULTI )
    {
      // When both the instance link and the condition's variable link are single, the path is
      // resolved without a program name.
      pou = ( ( IVariableSelector )PASServicePlugin.getPASService( IVariableSelector.class.getName() ) ).getDeployedPathForDiag( null, context, diagRefLink, c.getVariableLogicalAddress() );
    }
    else
    {
      // If either link is MULTI, the runtime program's name scopes the lookup, so a container
      // without a runtime program yields null.
      if( container.getRuntimeProgram() != null )
      {
        pou = ( ( IVariableSelector )PASServicePlugin.getPASService( IVariableSelector.class.getName() ) ).getDeployedPathForDiag(  container.getRuntimeProgram().getName(), context, diagRefLink, c.getVariableLogicalAddress() );
      }
    }
    return pou;
  }

  private void addContainer(
      ProgContainer container,
      DiagToRTVarContainer diagToRTCont )
  {

    // Creates the resource's LinkedHashMap and the container's list on first use, so variables
    // keep the order in which instances were accepted.
    PLCResource Resource = container.getResource();
    Map<ProgContainer, List<DiagToRTVarContainer>> containers =
        diagContainers.get( Resource );
    if( containers == null )
    {
      containers =
          new LinkedHashMap<ProgContainer, List<DiagToRTVarContainer>>();
    }
    List<DiagToRTVarContainer> list = containers.get( container );
    if( list == null )
    {
      list = new ArrayList<DiagToRTVarContainer>();
    }
    list.add( diagToRTCont );
    // Putting back every time registers a newly created list or map; for existing ones it
    // re-stores the same objects.
    containers.put( container, list );
    diagContainers.put( Resource, containers );
  }

  /**
   * Builds one POU per container: inputs shared per runtime variable, one DIAGITEM temp per
   * diagnostic, condition code, optional suppression timer, and a CAL that feeds the inputs. POUs
   * are grouped by effective unit, and the runtime code collects one template-built assignment per
   * diagnostic variable.
   */
  private DiagnosticCode
      buildDiagnosticCode(
          Map<ProgContainer, List<DiagToRTVarContainer>> DiagContainers,
          PLCResource resource )
  {

    Map<IMInterface, Collection<DiagnosticPOU>> pous =
        new LinkedHashMap<IMInterface, Collection<DiagnosticPOU>>();
    StringBuilder runtimeCode = new StringBuilder();
    int progCount = 0;

    // For each program to diagnose
    for( Map.Entry<ProgContainer, List<DiagToRTVarContainer>> entry : DiagContainers.entrySet() )
    { 
       ProgContainer progContainer = entry.getKey();

      // Containers of the same effective unit, such as those produced by splitting, share one POU
      // list.
      if( !pous.containsKey( progContainer.getEffectiveUnit() ) )
      {
        pous.put( progContainer.getEffectiveUnit(),
            new ArrayList<DiagnosticPOU>() );
      }

      progCount++;

      // Set once the shared tmp BOOL is declared, so a POU with several range conditions declares
      // it only once; reset for each container.
      int tmpFlagDeclared = 0;
      List<StringBuilder> var_decl = new ArrayList<StringBuilder>();
      List<StringBuilder> var_temp = new ArrayList<StringBuilder>();
      List<StringBuilder> code = new ArrayList<StringBuilder>();
      List<StringBuilder> code_call = new ArrayList<StringBuilder>();
      Map<String, String> var_n = new HashMap<String, String>( 20 );
      
      // progCount rises per container, so names stay unique within the resource, such as Prog1 and
      // Prog2 for two containers named Prog.
      final String pouName = progContainer.getName() + progCount;
      
      // For each variable in the current program
      for( DiagToRTVarContainer diagToRTContainer : entry.getValue() )
      {
        
        AIfaceDataType vt = null;
    	  try{
    		  vt = ILTypesHelper.getValue( diagToRTContainer.getVarType() );
    	  }
    	  catch(IllegalArgumentException e) {
    		  // A skipped variable gets no declaration, code or runtime assignment, and its SSPID
    		  // is not written to the model.
    		  continue; // skip unsupported types
    	  }

        String tagName = diagToRTContainer.getRuntimeVarName();
        byte[]sspid = diagToRTContainer.getSspid();
        String sspidString = diagToRTContainer.getSspidInString();
        String paramSpace = diagToRTContainer.getVarNameSpace();
        // For an SSPID string s the names are D_s (item), TD_s (timer output), RD_s
        // (reset/condition result) and TOND_s (TON instance).
        String tagInstName = "D_" + sspidString;
        String timerName = "T" + tagInstName;
        String resetName = "R" + tagInstName;
        String timerInstName = "TON" + tagInstName;
        Condition c_tmp = diagToRTContainer.getDiagnosticCondition();
        // Writes the SSPID into the diagnostic information through an undoable command, so code
        // generation changes the model.
        setSspid( diagToRTContainer.getDiagnosticInformation(), sspidString );
        
        // Diagnostics on the same runtime variable share the input of the first one: for two
        // diagnostics on X with SSPIDs A and B, both read V_A and only V_A:=X is passed.
        boolean alreadyAdded = var_n.containsKey( tagName );
        double suppressionTime = diagToRTContainer.getDiagnosticInformation().getSuppressionTime();
        // A suppression time of zero or less adds no timer.
        boolean hasTimer =
            ( suppressionTime > 0 )
                ? true : false;
        boolean isHysteresis =
            ( diagToRTContainer.getDiagnosticCondition().getConditionType() == ConditionType.HYSTERESIS )
                ? true : false;

        String param = null;
        if( !alreadyAdded )
        {
          param = "V_" + sspidString;
          var_n.put( tagName, param );
        }
        else
        {
          param = var_n.get( tagName );
        }


        // Declare the input variable and assign it in the call
        if( !alreadyAdded )
        {
          // Produces a declaration line such as V_s:<type>; //<name space>.
          StringBuilder varDecl = new StringBuilder();
          // Variable
          varDecl.append( param );
          varDecl.append( ":" );
          varDecl.append( DatatypeUtilities.getFullStringForDataType( vt, true ) );
          varDecl.append( ";" );
          // Trailing comment with the variable name space
          varDecl.append( " " );
          varDecl.append( "//" );
          varDecl.append(paramSpace);
          varDecl.append( "\n" );
          
          var_decl.add( varDecl );
          
          // Collected assignment V_s:=<runtime variable> for the POU's CAL.
          StringBuilder varCall = new StringBuilder();
          varCall.append( param );
          varCall.append( ":=" );
          varCall.append( tagName );
          code_call.add( varCall );
        }
        
        // Generate VAR_TEMP line for tag instance
        StringBuilder tag = new StringBuilder();
        // Each diagnostic gets its own D_s:DIAGITEM temp, even when its input variable is shared.
        tag.append( tagInstName );
        tag.append( ":" );
        tag.append( "DIAGITEM" );
        tag.append( ";" );
        tag.append( " " );
        tag.append( "//" );
        tag.append(paramSpace);
        tag.append( "\n" );
        
        var_temp.add( tag );

        if( tmpFlagDeclared == 0 && c_tmp.getConditionType() == ConditionType.RANGE)
        {
          var_temp.add( new StringBuilder( "tmp" + ":" + "BOOL" + ";" + "\n" ) );
          tmpFlagDeclared = 1;
        }
        // Generate VAR_TEMP lines for resetName and timerName/timerInstName
        if( hasTimer || isHysteresis )
        {
          // Hysteresis conditions also need the reset variable, which buildLineCondition passes to
          // the hysteresis template.
          var_temp.add( new StringBuilder( resetName + ":" + "BOOL" + ";" + "\n" ) );
        }

        if( hasTimer )
        {
          var_temp.add( new StringBuilder( timerName + ":" + "BOOL" + ";" + "\n" ) );
          var_temp.add( new StringBuilder( timerInstName + ":" + "TON" + ";" + "\n" ) );
        }

        // Generate program code
        OperatorPair operator = getOperatorPair( c_tmp, vt );
        
        // tagName receives the input parameter V_s, not the runtime variable name.
        StringBuilder prog = buildLineCondition(vt, operator, diagToRTContainer.getDiagnosticCondition(), param,  resetName, sspidString);
        
        
        // Stores the condition result in RD_s, feeds it to TOND_s with the suppression time in
        // seconds (2.5 gives pt:=t#2.5s), then ANDs the timer output with RD_s. The item thus
        // turns true only after the condition has held for that time and drops as soon as the
        // condition clears.
        if( hasTimer )
        {
          prog.append( "ST " + resetName );
          prog.append( "\n" );
          prog.append( "CAL " + timerInstName + "(" );
          prog.append( "\n" );
          prog.append( "in:=" + resetName + "," );
          prog.append( "\n" );
          prog.append( "pt:=" + "t" + "#" + String.valueOf( suppressionTime ) 
           + "s" + "," );
          prog.append( "\n" );
          prog.append( "q"+ "=>" + timerName );
          prog.append( "\n" );
          prog.append( ")" );
          prog.append( "\n" );
          prog.append( "LD " + timerName );
          prog.append( "\n" );
          prog.append( "AND " + resetName );
          prog.append( "\n" );
        }

        // The final result is stored into the item's D_s variable, followed by a blank line
        // separating diagnostics.
        prog.append( "ST " + tagInstName );
        prog.append( "\n" );
        prog.append( "\n" );
        code.add( prog );

        // One runtime-code entry per diagnostic, passing resource interface name, POU name, D_s,
        // "true" and the SSPID bytes.
        runtimeCode.append( buildInstanceCall( resource, pouName, 
            tagInstName, String.valueOf( true ), sspid ) );
        
      }

      String instCall = null;

      // Builds CAL Prog1(, then V_A:=X, and V_B:=Y on separate lines with no comma after the last,
      // then ); it stays null when every variable was skipped.
      if( !code_call.isEmpty() )
      {
        StringBuilder call = new StringBuilder();
        
        call.append(NLS.bind("CAL {0}(\n", pouName));
        int stop = code_call.size() - 1;
        for( int i = 0; i < code_call.size(); i++ )
        {
          call.append( code_call.get( i ) );
          if( i != stop )
          {
            call.append( "," );
          }
          call.append( "\n" );
        }
        call.append( ")" );
        instCall = call.toString();
      }

      // The instance is named like its program type, for example Prog1:Prog1;.
      String instDef = pouName + ":" + pouName + ";";
      String pouContent =
          buildPouBody( pouName, var_decl, var_temp, code );
      pous.get( progContainer.getEffectiveUnit() ).add( new DiagnosticPOU(
          pouName, instDef, instCall, pouContent ) );
    }
    return new DiagnosticCode( pous,
        runtimeCode.toString() );
  }

  
  /**
   * Produces the condition lines for one diagnostic from the TextUtils templates, prefixing each
   * compared value with the cast for its type. VALUE and RANGE use the operators from
   * getOperatorPair; HYSTERESIS uses the set/reset flag and resetName instead.
   */
  private StringBuilder buildLineCondition(
      AIfaceDataType vt,
      OperatorPair operator,
      Condition con,
      String tagName,
      String resetName,
      String sspidString)
  {

    StringBuilder line = new StringBuilder();
    String value = "";
    String l_value = "";
    String h_value = "";

    ConditionType currentType = con.getConditionType();
    String prefixCast = ILTypesHelper.getCast(vt);
    switch( currentType )
    {
      case VALUE:

        // Booleans compare against true only when the stored value is exactly 1; any other value
        // gives false.
        if( ILTypesHelper.isBool(vt) )
        {
          if( con.getValueBoolean() == 1 )
          {
            value = String.valueOf( true );
          }
          else
          {
            value = String.valueOf( false );
          }

        }
        else
        {
          value = formatValue( vt, con.getValueAnal() );
        }

        List<Object> args = new ArrayList<Object>(3);
        args.add(tagName);
        args.add( operator.getFirst());
        args.add( prefixCast + value);
        line.append(NLS.bind( TextUtils.LD_TEMPLATE, args.toArray()));


        break;

      case RANGE:

        l_value = formatValue( vt, con.getRangeLow() );
        h_value = formatValue( vt, con.getRangeHigh() );
        List<Object> args1 = new ArrayList<Object>(5);
        args1.add(tagName);
        // The inverses of both the low and the high operator are passed to the OR template.
        args1.add( operator.getFirst().getInverse());
        args1.add( prefixCast + l_value);
        args1.add( operator.getSecond().getInverse());
        args1.add( prefixCast + h_value);
        
        line.append(NLS.bind( TextUtils.OR_TEMPLATE, args1.toArray()));
        
        break;

      case HYSTERESIS:
       
        // With the set/reset flag false, high and low are swapped before they reach the template,
        // and the template also receives the negated flag.
        if( con.isHysteresisSetOrReset() )
        {
          h_value = formatValue( vt, con.getHysteresisHigh() );
          l_value = formatValue( vt, con.getHsyteresisLow() );
        }
        else
        {
          h_value = formatValue( vt, con.getHsyteresisLow() );
          l_value = formatValue( vt, con.getHysteresisHigh() );
        }
        List<String> args2 = new ArrayList<String>(5);
        args2.add(tagName);
        args2.add(prefixCast+h_value);
        args2.add(prefixCast+l_value);
        args2.add(String.valueOf(con.isHysteresisSetOrReset() == false));
        args2.add(resetName);
        args2.add(sspidString);
        line.append(NLS.bind(TextUtils.RANGE_TEMPLATE, args2.toArray()));
        
        break;

      default:
        Error e =
            new Error( DiagCodeGetter.class.getSimpleName() +
                "[Error getting the line condition in Diagnostics Code]" );
        ExceptionLogger.logException(e);
        // An unknown condition type logs an Error and aborts generation with a RuntimeException.
        throw new RuntimeException();
    }

    return line;
  }

  /**
   * Real and fixed types always carry a decimal point: 5 becomes 5.0 and -3 becomes -3.0, while
   * 2.50 stays as is. Other types are truncated toward zero, so 3.7 becomes 3 and -3.7 becomes -3.
   */
  private String formatValue(
      AIfaceDataType vt,
      BigDecimal value )
  {

    if( vt instanceof IfaceDataTypeReal || vt instanceof IfaceDataTypeLReal ||
        vt instanceof IfaceDataTypeFixed ||
        vt instanceof IfaceDataTypeLFixed )
    {
      if( !value.toString().contains( "." ) )
      {
        // Only the first digit run gets .0, so 1E+3 becomes 1.0E+3.
        return value.toString().replaceFirst( "(\\d+)",
                "$1.0" );
      }
    }
    else
    {
      return value.toBigInteger().toString();
    }

    return value.toString();
  }

  /**
   * Maps a condition to its operators: EQ for boolean values, the stored operator for other
   * values, and the low and high operators for ranges.
   */
  private OperatorPair getOperatorPair(
      Condition con,
      AIfaceDataType variableType )
  {
	  ConditionType currentType = con.getConditionType();
    OperatorPair op = null;

    switch( currentType )
    {
      case VALUE:

        if( ILTypesHelper.isBool(variableType) )
        {
          op = new OperatorPair( OperatorEnum.EQ );
        }
        else
        {
          op =
              new OperatorPair( OperatorEnum.getValue( con.getValueAnalOperator() ) );
        }
        break;

      case RANGE:

        op =
            new OperatorPair( OperatorEnum.getValue( con.getRangeLowOperator() ),
                OperatorEnum.getValue( con.getRangeHighOperator() ) );
        break;

      case HYSTERESIS:

        // Hysteresis always gets LE and GE; the hysteresis branch of buildLineCondition does not
        // read them.
        op = new OperatorPair( OperatorEnum.LE, OperatorEnum.GE );
        break;

      default:
        Error e =
            new Error( DiagCodeGetter.class.getSimpleName() +
                "[Error getting the Operator from Condition Type in Diagnostics Code]" );
        ExceptionLogger.logException(e);
        throw new RuntimeException();
    }

    return op;
  }

  private String buildPouBody(String name, List<StringBuilder> var_decl,
      List<StringBuilder> var_temp, List<StringBuilder> code)
  {
    StringBuilder decl = new StringBuilder();
    for (StringBuilder s : var_decl) {
      decl.append(s);
    }
    StringBuilder temp = new StringBuilder();
    for (StringBuilder s : var_temp) {
      temp.append(s);
    }
    StringBuilder body = new StringBuilder();
    for (StringBuilder s : code) {
      body.append(s);
    }

    // The template receives the POU name, the input declarations, the temp declarations and the
    // code body, each joined in insertion order.
    return NLS.bind(TextUtils.PROGRAM_TEMPLATE, new String[]{name, decl.toString(), temp.toString(), body.toString()});
  }

  /**
   * Renders the first eight SSPID bytes as comma-separated BYTE#16#xx literals and fills the
   * runtime assignment template.
   */
  private String buildInstanceCall(PLCResource Resource, String progName,
      String name, String value, byte sspidByte[])
  {
    StringBuilder id_formatted = new StringBuilder(sspidByte.length);

    for (int i = 0; i < sspidByte.length; ++i) {
      // Convert byte to hex representation (+256 to avoid negative numbers)
      String twoDigitsHex = Integer.toHexString(256 + (sspidByte[i] & 255)).substring(1);
      // Convert one digits number to hex format 0X
      twoDigitsHex = (twoDigitsHex.length() < 2 ? "0" : "") + twoDigitsHex;
      // Append to SSPID
      id_formatted.append(twoDigitsHex);
    }
    StringBuilder sspid = new StringBuilder();
    // SSPID has to start with "BYTE#16#" to be considered a hex number and
    // all single bytes have to be also marked as such
    sspid.append("BYTE#16#");
    // Needs at least eight bytes, or substring throws StringIndexOutOfBoundsException; any bytes
    // past the eighth are left out. Hex digits are lowercase.
    sspid.append(id_formatted.substring(0, 2));
    sspid.append(",");
    sspid.append("BYTE#16#");
    sspid.append(id_formatted.substring(2, 4));
    sspid.append(",");
    sspid.append("BYTE#16#");
    sspid.append(id_formatted.substring(4, 6));
    sspid.append(",");
    sspid.append("BYTE#16#");
    sspid.append(id_formatted.substring(6, 8));
    sspid.append(",");
    sspid.append("BYTE#16#");
    sspid.append(id_formatted.substring(8, 10));
    sspid.append(",");
    sspid.append("BYTE#16#");
    sspid.append(id_formatted.substring(10, 12));
    sspid.append(",");
    sspid.append("BYTE#16#");
    sspid.append(id_formatted.substring(12, 14));
    sspid.append(",");
    sspid.append("BYTE#16#");
    sspid.append(id_formatted.substring(14, 16));

    String[] values = new String[] { Resource.getInterfaceName(), progName, name, value, sspid.toString() };
    return NLS.bind( TextUtils.DIAGITEM_ASSIGN_TEMPLATE, values );
  }

  
  /**
   * Runs the SSPID update as an undoable command on the workspace editing domain; an
   * ExecutionException is logged and generation carries on.
   */
  private void setSspid(final DiagnosticInformation info,
      final String sspid)
  {
    IUndoableOperation cmd = new DiagCodeGetterExecution( this,
        PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "set sspid", info, sspid );

    try
    {
      cmd.execute( null, null );
    }
    catch( ExecutionException e1 )
    {
      ExceptionLogger.logException(e1);
    }
  }

  /**
   * @return if 'diagCodeGenPotentialInstances=off' is set in runconfig.ini
   */
  private boolean isPotentialInstancesOff()
  {
    try
    {
      // runconfig.ini is looked up directly in the installation directory.
      URL installUrl = Platform.getInstallLocation().getURL();
      File installDirectory = new File( installUrl.getFile() );

      String rtlConfigFilePath =
          installDirectory.getAbsolutePath() + File.separator +
              "runconfig.ini";
      Properties props = new Properties();
      // A missing file raises FileNotFoundException, which is logged, and the method returns
      // false, so all instances are used.
      FileInputStream fileStream = new FileInputStream( rtlConfigFilePath );

      try
      {
        props.load( fileStream );
      }
      finally
      {
        // The stream is closed even when loading fails.
        fileStream.close();
      }

      if( props.getProperty( "diagCodeGenPotentialInstances" ) != null )
      {
        // The value is compared to "off" ignoring case; any other value, or an absent key, returns
        // false.
        if( props.getProperty( "diagCodeGenPotentialInstances" ).equalsIgnoreCase(
            "off" ) )
        {
          return true;
        }
      }
    }
    catch( IOException e )
    {
      ExceptionLogger.logException( e );
    }
    return false;
  }
}
