/*
 * Runs after project-tree deletes to remove the deleted IEC 1131 programs and folders from the AST
 * and the model, and to notify listeners. validatePostDelete widens the selection to nested
 * programs and containers, plus hidden POUs reached from READ_CERTIFY programs. It then calls
 * updateSyncManager, which collects the AST elements, finds their direct users, deletes the
 * elements through deleteFromAST, refreshes problem markers, notifies SyncManager listeners and
 * updates safety types if a non-STANDARD program was deleted. Only after that AST step are the
 * model objects deleted and link notifications sent: programs as changed, folders as removed.
 */
package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.ElemUsagesGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

/**
 * Validation class for the project nodes in Project Explorer
 */
public class PostEditValidation implements IPostEditProvider
{

	/**
	 * Created lazily by getLogger, so read it through that method and not directly.
	 */
	private static Logger logger = null;

	/**
	 * Get Logger for this class
	 * 
	 * @return {@link Logger}
	 */
	public static Logger getLogger()
	{
		if(null == logger)
		{
			logger = PlatformCorePlugin.getLogger(PostEditValidation.class);
		}
		return logger;
	}

	/**
	 * @see com.dravera.pas.platform.gui.validation.IPostEditProvider#refreshPostDelete()
	 */
	@Override
	public void refreshPostDelete()
	{
		// do nothing
	}

	/**
	 * Post delete validation hook to distinguish callbacks of DeleteAction and GeneralDeletionStrategy
	 *
	 * @param topLevelDeletedObjects
	 *            - objects which were selected for delete and not their children
	 */
	@Override
	public void validatePostDelete(final List<PBaseObject> topLevelDeletedObjects)
	{
		// An empty list does nothing, which also guards the get(0) call below.
		if(!topLevelDeletedObjects.isEmpty())
		{
			// The set drops duplicates, for example when a selected node is also found as a child
			// of another selected node, so nothing is deleted twice.
			Set<PBaseObject> setForDeletion = new HashSet<>();
			setForDeletion.addAll(topLevelDeletedObjects);
			List<PBaseObject> pousToDeleteFromAST = new ArrayList<>();
			// The project is looked up from the first object only, and every deleted object is
			// then handled within that one project.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(topLevelDeletedObjects.get(0));
			// Collect all programs and containers below the selected nodes
			Iterator<PBaseObject> nodesIter = setForDeletion.iterator();
			// Each collector accumulates matching objects below every visited node, and its result
			// is read once after the loop.
			IPBaseObjectCollector<Program> pouCollector = new ChildrenByTypeCollector(Program.class);
			IPBaseObjectCollector<IEC1131Container> containerCollector = new ChildrenByTypeCollector(IEC1131Container.class);
			while(nodesIter.hasNext())
			{
				PBaseObject baseObj = nodesIter.next();

				baseObj.accept(pouCollector);
				baseObj.accept(containerCollector);
			}
			setForDeletion.addAll(pouCollector.getResult());
			setForDeletion.addAll(containerCollector.getResult());

			// Called after the children are collected, so READ_CERTIFY programs nested inside
			// selected folders are checked as well.
			Set<POU> hiddenPOUs = DeleteValidationHelper.getInstance().getProtectionDependentPOUs(setForDeletion);
			setForDeletion.addAll(hiddenPOUs);

			PBaseObject[] arr = setForDeletion.toArray(new PBaseObject[setForDeletion.size()]);
			List<IEC1131Container> foldersForDeletion = new ArrayList<>();
			List<Link> folderLinksToNotify = new ArrayList<>();

			// Objects that are neither POUs nor containers are ignored. Each folder gets a Link
			// built from its name with a null first argument.
			for(int i = 0; i < arr.length; i++)
			{
				if(arr[i] instanceof POU)
				{
					POU pou = (POU)arr[i];
					pousToDeleteFromAST.add(pou);
				}
				else if(arr[i] instanceof IEC1131Container)
				{
					foldersForDeletion.add((IEC1131Container)arr[i]);
					folderLinksToNotify.add(new Link(null, ((IEC1131Container)arr[i]).getName()));
				}
			}

			// The AST update runs before the model objects are removed, using the program ids and
			// AST usages of the collected POUs.
			updateSyncManager(pousToDeleteFromAST, pasProject.getModel());
			pousToDeleteFromAST.forEach(e -> IEC1131TEDUtils.deleteIEC1131ModelObject((PVersionObject)e, pasProject, false));
			foldersForDeletion.forEach(e -> IEC1131TEDUtils.deleteIEC1131ModelObject(e, pasProject, false));

			List<Link> linksToNotify = pousToDeleteFromAST.stream()
					.map(p -> new Link(null, ((Program)p).getName())).collect(Collectors.toList());
			
			// Empty lists are skipped, so no notification fires for a kind of object that was not
			// deleted.
			if (!linksToNotify.isEmpty())
			{
			  PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.IEC1131, linksToNotify);
			}
			
			if (!folderLinksToNotify.isEmpty())
			{
			  PlatformLinkNotifier.getInstance().notifyLinksRemoved(pasProject,Link.Domain.IEC1131, folderLinksToNotify);
			}
		}

	}

	/**
	 * Null or empty input returns without asking for an AST controller.
	 */
	private void updateSyncManager(List<PBaseObject> objectsBeingDeleted, Project project) 
	{
		if((objectsBeingDeleted == null) || objectsBeingDeleted.isEmpty()) 
			return;
		
		AstController astController = AstControllerFactory.getInstance().getAstController(project);

		Collection<PElem> elemsToDelete = new ArrayList<PElem>();
		// Becomes true if any deleted program is not STANDARD, and one such program is enough to
		// trigger the safety update for all affected POUs.
		boolean statusUpdateRequired = false; // Flag to update safetyStatus of POU
		for(PBaseObject object: objectsBeingDeleted) 
		{
			//Containers are ignored
			if(!(object instanceof Program))
				continue;
			
			PElem elemToDelete = astController.getElemById(((Program)object).getId()); 
			elemsToDelete.add(elemToDelete); 
			statusUpdateRequired |= checkNeedTOUpdatePOUSafetyStatus((Program)object, project);
		}
				
		//Get all POUS that would have to be marked marked in/validated if 
		//elemToDelete was deleted 
		Set<PElem> explicitlyAffectedPOUs = new HashSet<PElem>();
		Collection<PElem> dependentElems = new HashSet<PElem>();
		
		for(PElem elemToDelete: elemsToDelete) 
		{			
			dependentElems.addAll(Utilities.getUsageHierarchy(elemToDelete));
			explicitlyAffectedPOUs.addAll(getExplicitlyAffectedPOUs(elemToDelete, astController));
		}
				
		// Deleted elements are removed from both sets so that only surviving users remain. For
		// example, if B uses A and both are deleted, B drops out of explicitlyAffectedPOUs.
		dependentElems.removeAll(elemsToDelete);
		explicitlyAffectedPOUs.removeAll(elemsToDelete);
		
		//first: delete obj from ast 
		deleteFromAST(project, elemsToDelete, astController);
		
		// Only the direct users returned by getExplicitlyAffectedPOUs are updated, not the whole
		// usage hierarchy.
		if(statusUpdateRequired)
			LogicUtils.getAndUpdateSafetyTypeForPOUs(explicitlyAffectedPOUs, project);
	}
	
	/**
	 * Any safety type other than STANDARD returns true.
	 */
	private boolean checkNeedTOUpdatePOUSafetyStatus(final Program pou, final Project project)
	{			
		 // Standard POUs need no safety status update
		 if(pou.getSafetytype().equals(Safetytype.STANDARD))
		 {
			return false;  
		 }
		return true;
	}

	/**
	 * Applies ElemUsagesGetter as a visitor to the element and wraps the result read-only; the
	 * caller only copies from it with addAll.
	 */
	private Collection<PElem> getExplicitlyAffectedPOUs(PElem elem, AstController astController) 
	{
		ElemUsagesGetter usagesGetter = new ElemUsagesGetter();
		elem.apply(usagesGetter);
		Collection<PElem> usages = usagesGetter.getUsages();
		return Collections.unmodifiableCollection(usages);	
	}

	private void deleteFromAST(Project project, Collection<PElem> elemsToDelete, AstController astController) 
	{
		try 
		{
			List<String> idsToDelete = new ArrayList<String>();
			for(PElem elem: elemsToDelete)
				idsToDelete.add(elem.getId());
			
			astController.delete(idsToDelete, true);
			
			// Holds the ids with changed errors after the delete. The deleted ids are taken out so
			// markers are refreshed only for POUs that still exist.
			Set<String> errsIds = astController.getEffectedErrors().keySet();
			for(String id: idsToDelete) 
				errsIds.remove(id);
			
			Set<POU> pousNeedMarkerUpdate = new HashSet<POU>();
			for(String id: errsIds)
				pousNeedMarkerUpdate.add(ProjectNavigation.getPOUByID(project, id));
			
			EditorController.updateProblemMarkers(pousNeedMarkerUpdate);
			
			// Notify the sync manager listeners about the changed AST
			SyncManager.getInstance().notifySyncManagerListeners();
		}
		catch(Exception e) 
		{
			// Any exception in the delete, the marker update or the notification is logged and
			// swallowed, so updateSyncManager still goes on to the safety-type update.
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
	}
}
