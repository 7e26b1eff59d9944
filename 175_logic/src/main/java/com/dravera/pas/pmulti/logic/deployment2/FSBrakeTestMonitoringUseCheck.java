/*
 * Runs a check during pre-build that finds, for each runtime program, whether its deployed blocks
 * use FS_BrakeTestMonitoring, FS_RobotSafeguard or both. The program name is taken from each
 * block's address. Robot types are found in three ways: the block's own type id, the nested POUs
 * of aspect blocks, or the types that the block's library POU depends on in an AST. Every match
 * goes through updateProgNameStatusMap, where a program's state can only move toward
 * BOTH_ROBOT_BLOCKS. Once all blocks are scanned, each program left with only brake test
 * monitoring gets a build warning marker. The other build hooks add nothing.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.logic.utils.PMultiDeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

public class FSBrakeTestMonitoringUseCheck implements IBuildInterface
{

	/**
	 * Per-program result of the scan; BOTH_ROBOT_BLOCKS is final and is never changed back to a
	 * single-block state.
	 */
	public enum PROG_STATE {BRAKE_TEST_MONITORING_ONLY,ROBOT_SAFE_GUARD_ONLY, BOTH_ROBOT_BLOCKS}
	
	public static final String FS_BRAKE_TEST_MONITORING = "FS_BrakeTestMonitoring";
	public static final String FS_ROBOT_SAFE_GUARD = "FS_RobotSafeguard";

		
	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime network)
	{

	}

	@Override
	public void postBuild(NetworkRuntime network)
	{
	}
	
	/**
	 * This is the only hook that does work; without a project there are no deployed blocks to
	 * read, so the check is skipped.
	 */
	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime network , IBuildSystemCallback callback)
	{
		IPasProject project = buildContext.getProject();
		
		if(project == null)
		{
			return;
		}
		
		handleMultiEditorLibs(project);
	}
	
		
	private void handleMultiEditorLibs(IPasProject project)
	{
		// Keyed by program name, the address prefix before the first colon, so blocks of the same
		// program merge into one state.
		Map<String,PROG_STATE> prgNameStateMap = new HashMap<String,PROG_STATE>();
		
		List<TBlockInstance> blocks = PMultiDeploymentUtils.getDeployedBlockInstances(project);
		// Caches library AST controllers by type id for this one pass only, so a library type is
		// loaded at most once per build.
		Map<String,AstController> libBlockAstControllerMap = new HashMap<String,AstController>();
		if (blocks!=null && !blocks.isEmpty())
		{
			for (TBlockInstance block : blocks)
			{
				if (block.getAbstractBlock()!= null)
				{
					String nodeType = block.getAbstractBlock().getTypeId();
					if (nodeType.equals(FS_BRAKE_TEST_MONITORING) || nodeType.equals(FS_ROBOT_SAFE_GUARD))
					{
						// A block that is itself a robot type needs no nested or AST lookup.
						updateProgNameStatusMap(prgNameStateMap,nodeType,getDeployedProgram(block.getAddress()));
						continue;
					}
					if (block.getAbstractBlock() instanceof AspectBlock)
					{
						List<String>pouList = TypesController.getInstance(project.getEclipseProject()).getNestedPous(block.getAbstractBlock().getTypeId());
						for(String pouAndType:pouList)
						{
							// Each nested entry is parsed as a Link, and only its type part is
							// compared with the two robot type ids.
							Link libPart = (new Link(pouAndType));
							if(libPart.getType().equals(FS_BRAKE_TEST_MONITORING) || libPart.getType().equals(FS_ROBOT_SAFE_GUARD))
							{
								updateProgNameStatusMap(prgNameStateMap, libPart.getType(), getDeployedProgram(block.getAddress()));
							}
						}
						continue;
					}


					// Any other block may use the robot types inside its library POU, so its AST
					// is searched for dependent types.
					AstController libAstCtler = getASTForLibElement(project, libBlockAstControllerMap, nodeType);
					check1131TypeforRobotBlocks(prgNameStateMap,libAstCtler, nodeType,getDeployedProgram(block.getAddress()));
				}
			}			

		}	
		
		for(String prgName:prgNameStateMap.keySet())//multi build warning
		{
			// Only the brake-test-only state warns; ROBOT_SAFE_GUARD_ONLY and BOTH_ROBOT_BLOCKS
			// give no marker.
			if(prgNameStateMap.get(prgName).equals(PROG_STATE.BRAKE_TEST_MONITORING_ONLY))
			{
				addMultiBuildWarning(prgName);
			}
		}

	}

	/**
	 * Returns the project's own controller when it already knows the type; otherwise it returns
	 * the cached library controller for that type, or builds one over the library root.
	 */
	private AstController getASTForLibElement(IPasProject project,
			Map<String, AstController> libBlockAstControllerMap, String nodeType)
	{
		AstController astCtler = AstControllerFactory.getInstance().getAstController(project.getModel());
		AstController libAstCtler = astCtler;
		if(astCtler.getLibElemByName(nodeType)==null)
		{
			if(libBlockAstControllerMap.get(nodeType)==null)
			{
				libAstCtler =new AstController("DummyForLicence", Library.getInstance().getRootElement(), project.getEclipseProject());
				// Loads the type into the new controller so that the later NamedPouGetter can find
				// it.
				libAstCtler.getLibManager().getTypeFromLibraryByName(nodeType);
				libBlockAstControllerMap.put(nodeType, libAstCtler);
			}
			else
			{
				libAstCtler = libBlockAstControllerMap.get(nodeType);
			}
		}
		return libAstCtler;
	}
	
	
	/**
	 * Examples: no entry plus FS_BrakeTestMonitoring gives BRAKE_TEST_MONITORING_ONLY; adding
	 * FS_BrakeTestMonitoring again leaves it unchanged; adding FS_RobotSafeguard afterwards gives
	 * BOTH_ROBOT_BLOCKS.
	 */
	private void updateProgNameStatusMap(Map<String, PROG_STATE> prgNameStateMap,String libType, String progName )
	{
		if(prgNameStateMap.containsKey(progName) && prgNameStateMap.get(progName).equals((PROG_STATE.BOTH_ROBOT_BLOCKS)))
		{
			return;
		}
		if(!prgNameStateMap.containsKey(progName))
		{
			prgNameStateMap.put(progName, libType.equals(FS_BRAKE_TEST_MONITORING)? PROG_STATE.BRAKE_TEST_MONITORING_ONLY:PROG_STATE.ROBOT_SAFE_GUARD_ONLY);
		}
		else
		{
			if((prgNameStateMap.get(progName).equals(PROG_STATE.BRAKE_TEST_MONITORING_ONLY) && libType.equals(FS_BRAKE_TEST_MONITORING)) ||(prgNameStateMap.get(progName).equals(PROG_STATE.ROBOT_SAFE_GUARD_ONLY) && libType.equals(FS_ROBOT_SAFE_GUARD)))
			{
				return;
			}
			prgNameStateMap.put(progName, PROG_STATE.BOTH_ROBOT_BLOCKS);
		}
			
	}
	
	/**
	 * Does nothing when the AST root has no library element; otherwise it gathers the types that
	 * the POU named nodeType depends on and records any robot type under runTimeProgName.
	 */
	public void check1131TypeforRobotBlocks(Map<String,PROG_STATE> prgNameStateMap,AstController astCtler,String nodeType,String runTimeProgName)
	{
		
		if(astCtler.getAstRoot().getLibelem()!=null)
		{
		
			NamedPouGetter pouGetter = new NamedPouGetter(nodeType);
			astCtler.apply(pouGetter);
			POUDependentTypesCollector dependentCollector = new POUDependentTypesCollector();
			pouGetter.getNamedPouAsElem().apply(dependentCollector);
			if(dependentCollector.getTypes()!=null)
			{
				for(IType libPou : dependentCollector.getTypes())
				{
					if(libPou.getTypeName().equals(FS_BRAKE_TEST_MONITORING) || libPou.getTypeName().equals(FS_ROBOT_SAFE_GUARD))
					{
						updateProgNameStatusMap(prgNameStateMap, libPou.getTypeName(), runTimeProgName);
					}
				}
			}
		}
	}
	

	
	private void addMultiBuildWarning(String progName)
	{
		// Raises a warning-severity build result marker whose message names the affected program.
		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, NLS.bind(PASmultiLogicMessages.Multi_Should_Remove_FSBraketestMonitoring,progName),
		 0, BuildManager.isBuildRunning());
	}
	
	/**
	 * Example: "Prog1:Block3" gives "Prog1". The address needs a colon: without one, indexOf
	 * returns -1 and substring throws StringIndexOutOfBoundsException.
	 */
	private String getDeployedProgram(String libPath)
	{
		String subStr = "";
		int pos = libPath.indexOf(":");
		subStr = libPath.substring(0, pos);
		return subStr;
	}
	
	
	/**
	 * Returns false because this check builds no runtime model.
	 */
	@Override
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime device, IBuildSystemCallback callback)
	{
		return false;
	}
	
	

	/**
	 * Returns null because no XML models are produced for a device.
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device, IBuildSystemCallback callback)
	{
		return null;
	}

	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice device)
	{
		return null;
	}

	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext, PilzDevice device)
	{
		return null;
	}
}
