/*
 * Keeps one cached instance tree for the active project when it is visible in the GUI, built on
 * demand and dropped whenever the AST sync or the deployment controller reports a change. All
 * state is static and so is shared by every instance. An activation event registers the proxy with
 * SyncManager and the project's DeploymentController; an inactive-finalisation event unregisters
 * it and clears the tree, proxy and project. getInstanceTree and getPasProject first call
 * followActiveProject, which picks up an active project that has not yet been recorded.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.iec1131.logic.compiler.access.ISyncManagerListener;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.IDeploymentControllerListener;
import com.dravera.pas.platform.deployment2.logic.pasconnectinterface.CrossDomainInstanceTreeOrganiser;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

public class DebugInstanceTreeProxy implements IPasEventListener, ISyncManagerListener, IDeploymentControllerListener{
	
	private static IPlatformInstanceTreeNode _tree = null;
	private static DebugInstanceTreeProxy _proxy = null;
	private static IPasProject _pasProject = null;

	/**
	 * While _proxy is null, each call returns a new object that is not stored; _proxy is set only
	 * in activateProjectInitialisation.
	 */
	public static DebugInstanceTreeProxy getInstance(){
		if(_proxy == null){
			return new DebugInstanceTreeProxy();
		}
		return _proxy;
	}
	
	public IPlatformInstanceTreeNode getInstanceTree() 
	{
		followActiveProject();
		// The tree is rebuilt only after a listener callback or reset has set it to null.
		if(_tree == null)
		{
			CrossDomainInstanceTreeOrganiser treeOrg =  new CrossDomainInstanceTreeOrganiser();
			_tree = treeOrg.getInstanceTree(_pasProject, true);

		}
		return _tree;

	}
	
	private void reset(){
		_proxy = null;
		_tree = null;
		_pasProject = null;
	}
	
	/**
	 * The project model is mapped back to its project to find the matching DeploymentController;
	 * without a project only the SyncManager registration is removed.
	 */
	private void removeListeners(Project prj_p ){
		if(_proxy != null){
			SyncManager.getInstance().removeListener(_proxy);
			
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(prj_p);
			if(pasProject != null){
				DeploymentController.getInstance(pasProject).removeListener(_proxy);
			}
		}
	}
	
	private void activateProjectInitialisation(IPasProject pasProject){
		_proxy = DebugInstanceTreeProxy.getInstance();
		SyncManager.getInstance().addListener(_proxy);
		_pasProject = pasProject;
		if(_pasProject  != null){
			DeploymentController.getInstance(_pasProject).addListener(_proxy);
		}
	}
	
	
	@Override
	public void syncWithAST() {
		_tree = null;	
	}
	
	public void deploymentControllerChanged(DeploymentController dc,	boolean modelChange) {
		_tree = null;
	}


	@Override
	public void handleEvent(IPasEvent event) 
	{
		if(event.getType().equals("com.dravera.pas.platform.logic.project.activate")){
			// The condition holds only for projects not hidden in the GUI; hidden projects are
			// ignored for both events.
			if(!event.getProject().isHiddenInGui() == true){
				
				activateProjectInitialisation(event.getProject());
			}
			return;
		}

		if(event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")){
			if(!event.getProject().isHiddenInGui() == true){
				removeListeners(event.getProject().getModel());
				reset();
			}
			return;
		}
	}

	public IPasProject getPasProject() {
		followActiveProject();
		return _pasProject;
	}

	/**
	 * Takes the active project when its activation was announced before this plug-in started (it
	 * starts on first use, which can be during the first activation).
	 */
	private void followActiveProject() {
		// Looks up the active project only when none is held, and skips it if it is hidden.
		IPasProject active = _pasProject == null ? PlatformLogicPlugin.getProjectManager().getActivePasProject() : null;
		if (active != null && !active.isHiddenInGui()) {
			activateProjectInitialisation(active);
		}
	}

}
