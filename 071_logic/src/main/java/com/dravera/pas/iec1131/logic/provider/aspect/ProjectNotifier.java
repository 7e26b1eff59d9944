/*
 * Keeps the HAL AST controller and library state in step with project lifecycle events. On
 * activation, a per-project ProjectReconciler, stored as a mapped object on the IPasProject, makes
 * sure an active AST controller exists. If that controller holds no elements, the reconciler loads
 * every POU through SyncManager and recalculates problem markers, then flags the AST as loaded;
 * isDomainDataAvailable reports this flag. Close, inactive-finalisation and pre-delete events
 * dispose the project's library loader, and close and pre-delete also remove the AST controller.
 */
package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.InactiveProjectAstController;
import com.dravera.pas.hal.ParserCannotReduceException;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IModelProjectDataLoaded;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

public class ProjectNotifier implements IPasEventListener, IModelProjectDataLoaded {
	private static Logger logger = null;
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProjectNotifier.class);
		}
		return logger;
	}

	/**
	 * Uses a fresh reconciler that is not mapped on the project and passes false, so problem
	 * markers are not recalculated and the loaded flag reported by isDomainDataAvailable is not
	 * changed.
	 */
	public void updateAst(Project project)
	{
		ProjectReconciler rec =new ProjectReconciler(project);
		rec.updateASTForProject(false);
	}
	
	/**
	 * One instance per project is kept through mapObject, so the loaded flag persists across
	 * activations of the same project.
	 */
	private class ProjectReconciler implements Runnable{
		
		Project _project;
		private boolean _isASTLoaded = false;
		
		public ProjectReconciler(Project projet){
			_project = projet;
		}
		
		/**
		 * @return the _isASTLoaded
		 */
		public boolean isASTLoaded() {
			return _isASTLoaded;
		}

		/**
		 * @param loaded the _isASTLoaded to set
		 */
		public void setASTLoaded(boolean loaded) {
			this._isASTLoaded = loaded;
		}
		
		/**
		 * Synchronized on the reconciler, so runs for the same project do not overlap. A
		 * parser-reduce failure is logged and turned into a marker, and loading carries on without
		 * setting the loaded flag. Any other exception also creates a marker but is rethrown, with
		 * checked exceptions wrapped in RuntimeException.
		 */
		@Override
		public synchronized void run() {
			try{
				ProjectNotifier.getLogger().debug(_project);
				updateASTForProject(true);
				setASTLoaded(true);
			}catch (ParserCannotReduceException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.logStackTrace(ProjectNotifier.getLogger(), e);
				//Set a marker on the project and let the project load.
				String marker_msg = ResourceMessages.HugeNumberOfExpression;
				e.printStackTrace();
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
				// Markers with the same message are deleted first, so repeated activations leave
				// only one of them.
				PlatformMarkerUtil.deleteMarkersWithMessage(pasProject, marker_msg);
				PlatformMarkerUtil.createGeneralMarker(2, marker_msg, -1, "IEC61131EditorMarker");
			}catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.logStackTrace(ProjectNotifier.getLogger(), e);
				String marker_msg = ResourceMessages.MSG_RECONCILE_EXCEPTION;
				e.printStackTrace();
				PlatformMarkerUtil.createGeneralMarker(2, marker_msg, -1, "IEC61131EditorMarker");
				throw e;
			} catch (Exception e) {
				//We have to throw back to project 
				ExceptionLogger.logException(e);
				PlatformCorePlugin.logStackTrace(ProjectNotifier.getLogger(), e);
				String marker_msg = ResourceMessages.MSG_RECONCILE_EXCEPTION;
				e.printStackTrace();
				PlatformMarkerUtil.createGeneralMarker(2, marker_msg, -1, "IEC61131EditorMarker");
				throw new RuntimeException(e);
			}
		}

		private void updateASTForProject(boolean status) {
			AstController halApiModelObject = AstControllerFactory.getInstance().getAstController(_project);
			// A controller for an inactive project is dropped so that a real controller is created
			// in its place below.
			if((Object) halApiModelObject instanceof InactiveProjectAstController){
				AstControllerFactory.getInstance().removeAstController(_project);
				halApiModelObject=null;
			}
			if (halApiModelObject == null) {
				LibElement libsElem = Library.getInstance().getRootElement();
				halApiModelObject = AstControllerFactory.getInstance().createAstController(
						_project, libsElem);
			}
			
			// The full load happens only while the controller holds no elements; a controller that
			// already has elements is left as it is. Problem markers are recalculated only when
			// called from run.
			if (halApiModelObject.getElem() == null
					|| halApiModelObject.getElem().size() == 0) {
				// No AST model of the POUs is loaded yet. We load it here, so the project can work
				// on the POU object model again.
				SyncManager syncManager = SyncManager.getInstance();
				List<POU> pous = get1131ModelObjectPOUs(_project);
				syncManager.updateWithAllClosedPOUs(_project, pous);
				if (status) {
					recalculateProblemMarkers(pous);
				}
			}
		}
		
		/**
		 * Collects POUs recursively from the type container and the POU container, then appends
		 * the global variables object. The casts and accept calls require both containers to be
		 * children of the project.
		 */
		private List<POU> get1131ModelObjectPOUs(Project project) {
			IPBaseObjectCollector<POU> pouCollector = new ChildrenByTypeCollector<POU>(POU.class, true);
			
			TypeContainer pouTypeContainer = (TypeContainer)project.getChild(TypeContainer.class);
			pouTypeContainer.accept(pouCollector);
			POUContainer pouContainer = (POUContainer)project.getChild(POUContainer.class);
			pouContainer.accept(pouCollector);
			
			pouCollector.getResult().add((POU)project.getChild(GlobalVariables.class));
			return pouCollector.getResult();
		}
		
		private void recalculateProblemMarkers(List<POU> pous) {
			// updateProblemMarkers takes a set, so duplicate POUs in the list collapse into one
			// entry.
			HashSet<POU> hashSetForPous = new HashSet<>(pous);
			EditorController.updateProblemMarkers(hashSetForPous);
		}
	}
	
	/**
	 * Reuses the reconciler mapped on the project, or creates and maps one, then runs it
	 * synchronously on the calling thread.
	 */
	private void reconcileHALProject(Project project) {
		IPasProject iProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		ProjectReconciler reconciler = (ProjectReconciler)iProject.getMappedObject(ProjectReconciler.class);
		if (reconciler == null) {
			reconciler = new ProjectReconciler(project);
			iProject.mapObject(reconciler);
		}
		reconciler.run();
	}

	/**
	 * Reconciles first, then resets the dependent-POU state held by HalDependentPOUsUtils.
	 */
	private void activateProjectInitialisation(IPasProject pasProject) {
		
		reconcileHALProject(pasProject.getModel());
		//No cleanup required here. 
		//dispose is called through pre-delete. refresh, open and close are harmless.
		HalDependentPOUsUtils.resetAll();
	}

	private void inactiveProjectFinalisation(IPasProject pasProject) {
		LibraryLoader.disposeInstance(pasProject.getModel());
	}

	/**
	 * The library loader is disposed first. The AST controller is removed only if saving succeeds;
	 * an IOException is logged and the controller stays.
	 */
	private void closeProjectFinalisation(IPasProject pasProject) {
		LibraryLoader.disposeInstance(pasProject.getModel());
		try {
			pasProject.saveAllResources();
			AstControllerFactory.getInstance().removeAstController(pasProject.getModel());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	private void openProjectInitialisation(IPasProject pasProject) {
		IPBaseObjectCollector<POU> pouCollector = new ChildrenByTypeCollector<POU>(POU.class, true);
		Project project = pasProject.getModel();
		TypeContainer pouTypeContainer = (TypeContainer)project.getChild(TypeContainer.class);
		pouTypeContainer.accept(pouCollector);
		POUContainer pouContainer = (POUContainer)project.getChild(POUContainer.class);
		pouContainer.accept(pouCollector);		
	}

	/**
	 * A NullPointerException while removing the controller is logged so that deletion can go on.
	 */
	private void prePasProjectDelete(IPasProject pasProjectDeleted) {
		LibraryLoader.disposeInstance(pasProjectDeleted.getModel());
		
		try {
			AstControllerFactory.getInstance().removeAstController(pasProjectDeleted.getModel());
		} catch (NullPointerException ee) {
			ExceptionLogger.logException(ee);
			ee.printStackTrace();
		}
	}
	
	/**
	 * The flag also stays false after a parse failure in run, and updateAst never sets it.
	 */
	public boolean isDomainDataAvailable(IPasProject projectPtr) {
		// If the project was never activated, no reconciler has been mapped yet, so the data is
		// reported as not available.
		ProjectReconciler reconciler = ((ProjectReconciler)projectPtr.getMappedObject(ProjectReconciler.class));
		
		return reconciler != null && reconciler.isASTLoaded();
	}
	
	/**
	 * Dispatches on the event type string; any type not listed is ignored.
	 */
	public void handleEvent(IPasEvent e) {
		switch (e.getType()) {
		case "com.dravera.pas.platform.logic.project.activate":
			activateProjectInitialisation(e.getProject());
			break;			
		case "com.dravera.pas.platform.logic.project.inactivefinalisation":
            inactiveProjectFinalisation(e.getProject());
			break;
		case "com.dravera.pas.platform.logic.project.open":
			openProjectInitialisation(e.getProject());
			break;
		case "com.dravera.pas.platform.logic.project.close":
			closeProjectFinalisation(e.getProject());
			break;			
		case "com.dravera.pas.platform.logic.project.predelete":
			prePasProjectDelete(e.getProject());
			break;
		}
		
	}
}
