package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.copypaste.DeepCopyUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Handle copy operation
 */
public class PlatformCopyHandler extends AbstractHandler {

    private static Logger logger = null;

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        ISelection selection = ProjectViewManager.getCommonViewer().getSelection();
        IStructuredSelection sSelection = (IStructuredSelection) selection;

        // The cast runs before this check, so a non-structured selection fails with a
        // ClassCastException rather than reaching the warning; an empty selection logs and leaves
        // the clipboard unchanged.
        if ((selection == null) || ((sSelection != null) && sSelection.size() == 0)) {
            getLogger().warn("no object selected");
            return null;
        }

        List selectedNodesToCopy = getSelectedNodesForCopy(sSelection);

        ClipBoardContents clipBoardContents = createClipBoardContents(selectedNodesToCopy);

        List<ClipBoardContents> copyDataAsCollection = new ArrayList<ClipBoardContents>();

        copyDataAsCollection.add(clipBoardContents);

        // The clipboard always receives a one-element list; the paste handler does nothing unless
        // it finds exactly one entry.
        PlatformLogicPlugin.getProjectManager().setClipboard(copyDataAsCollection);

        return null;

    }

    
	/**
	 * Created lazily on first use and cached in a static field, so every instance and static
	 * caller shares one logger.
	 */
	public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PlatformCopyHandler.class);
        }
        return logger;
    }
    
	/**
	 * Each selected object goes in as its own one-element list with a null parent and the
	 * top-level flag set, so it is recorded as a top-level object and not attached to any parent.
	 */
	public static ClipBoardContents createClipBoardContents(List<PBaseObject> selectedNodesToCopy) {
		ClipBoardContents clipBoardContents = new ClipBoardContents();

		for (PBaseObject selectedObject : selectedNodesToCopy) {
			
            List<PBaseObject> list = new ArrayList<PBaseObject>();

            list.add(selectedObject);

            populateClipBoardContents(list, clipBoardContents.getOriginalToCopiesMap(),
                    clipBoardContents.getUpdatedCopiesWithIds(), clipBoardContents.getOriginalTopLevelObjects(),
                    clipBoardContents.getOriginalInProjectMap(), clipBoardContents.getExternalOrRelatedObjectsMap(), null,
                    true);
        }
		return clipBoardContents;
	}

	/**
	 * copyReferences must follow copy so that references between copied objects point at the
	 * copies; without it, cross references inside the copied tree stay unset or still point at the
	 * originals.
	 */
	public static PBaseObject copyObject(PBaseObject objectToCopy) {
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
        PBaseObject objectCopy = (PBaseObject) copier.copy(objectToCopy);
        copier.copyReferences();

        return objectCopy;
	}

	/**
     * Create a copy of the given items and populate the clipboard contents with this copy and all its children.
     * 
     * @param children
     *            -> This list of children elements to be copied
     * @param originalToCopiesMap
     *            -> The Map of original objects to the copies (used internally for populating path, external and related objects of the
     *            copies)
     * @param updatedCopiesWithIds
     *            -> The list of copies with new IDs
     * @param originalTopLevelObjects
     *            -> The list of original top level objects
     * @param originalInProjectMap
     *            -> The map indicating the original object belongs to which project
     * @param externalOrRelatedObjectsMap
     *            -> The map to store external object of the original to the copy of the original (used later for populating the links of the copies)
     * @param parent
     *            -> The parent object of the current children list
     * @param addTopLevelObject
     *            -> Boolean value indicating if the children is the top level elements being copied
     */
    private static void populateClipBoardContents(List<PBaseObject> children,
            HashMap<PBaseObject, PBaseObject> originalToCopiesMap, List<PBaseObject> updatedCopiesWithIds,
            List<PBaseObject> originalTopLevelObjects, HashMap<PBaseObject, IPasProject> originalInProjectMap,
            HashMap<Object, Object> externalOrRelatedObjectsMap, PBaseObject parent, boolean addTopLevelObject) {
        populateClipBoardContents(children, originalToCopiesMap, updatedCopiesWithIds, originalTopLevelObjects, originalInProjectMap,
                externalOrRelatedObjectsMap, parent, addTopLevelObject, null);
    }

    /**
     * Walks the tree depth first. For each object it builds two copies: copyOfOriginal keeps the
     * original IDs and serves as the map key, while pastedCopy gets new IDs and is what gets
     * pasted. Below the top level, each pastedCopy is also added under its parent's pasted copy.
     */
    private static void populateClipBoardContents(List<PBaseObject> children,
            HashMap<PBaseObject, PBaseObject> originalToCopiesMap, List<PBaseObject> updatedCopiesWithIds,
            List<PBaseObject> originalTopLevelObjects, HashMap<PBaseObject, IPasProject> originalInProjectMap,
            HashMap<Object, Object> externalOrRelatedObjectsMap, PBaseObject parent, boolean addTopLevelObject, IPasProject originalPasProject) {
        if (children == null || children.size() <= 0) {
            return;
        }

        Object[] listOfChildren = children.toArray();

        for (int i = 0; i < listOfChildren.length; i++) {
            PBaseObject original = (PBaseObject) listOfChildren[i];

            // Both copies are taken from the same original, so they are separate trees that only
            // the map links together.
            PBaseObject copyOfOriginal = getDeepCopy(original);
            PBaseObject pastedCopy = getDeepCopyWithIDUpdated(original);

            if (!addTopLevelObject) {
                // add the copy as new child to the parent
                PlatformModelLogicUtil.addObjectsToModel(parent, pastedCopy, original.getId(), false);
            }

            // Looked up once at the top level and then passed down, so every descendant is
            // recorded against the project of its top-level ancestor.
            if (originalPasProject == null)
                originalPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(original);

            originalToCopiesMap.put(copyOfOriginal, pastedCopy);

            DeepCopyUtil.storeExternalOrRelatedObjects(originalPasProject, copyOfOriginal, original, pastedCopy,
                    externalOrRelatedObjectsMap);

            // Only top-level objects go into the top-level lists and the project map; descendants
            // appear only in the original-to-copy map.
            if (addTopLevelObject) {
                originalTopLevelObjects.add(copyOfOriginal);
                updatedCopiesWithIds.add(pastedCopy);
                originalInProjectMap.put(copyOfOriginal, originalPasProject);
            }

            // Recurses into the children of the pasted copy, not of the original, so the next
            // level's "originals" are objects that already carry new IDs.
            populateClipBoardContents(pastedCopy.getChildren(), originalToCopiesMap, updatedCopiesWithIds, originalTopLevelObjects,
                    originalInProjectMap, externalOrRelatedObjectsMap, pastedCopy, false, originalPasProject);
        }
    }

    /**
     * Same walk as populateClipBoardContents, but it records no project and no external or related
     * objects; it is used to copy an existing clipboard again.
     */
    private static void populateClipBoardContentsForPaste(List<PBaseObject> children,
            HashMap<PBaseObject, PBaseObject> originalToCopiesMap, List<PBaseObject> updatedCopiesWithIds,
            List<PBaseObject> originalTopLevelObjects, PBaseObject parent, boolean addTopLevelObject) {
        if (children == null || children.size() <= 0)
            return;

        Object[] listOfChildren = children.toArray();

        for (int i = 0; i < listOfChildren.length; i++) {
            PBaseObject original = (PBaseObject) listOfChildren[i];

            // Get the copy of the original
            PBaseObject copyOfOriginal = getDeepCopy(original);

            // Convert the deep copy to deep copy with new IDs
            PBaseObject pastedCopy = getDeepCopyWithIDUpdated(original);

            if (!addTopLevelObject) {
                // add the copy as new child to the parent
                PlatformModelLogicUtil.addObjectsToModel(parent, pastedCopy, original.getId(), false);
            }

            originalToCopiesMap.put(copyOfOriginal, pastedCopy);
            if (addTopLevelObject) {
                originalTopLevelObjects.add(copyOfOriginal);
                updatedCopiesWithIds.add(pastedCopy);
            }

            populateClipBoardContentsForPaste(pastedCopy.getChildren(), originalToCopiesMap, updatedCopiesWithIds, originalTopLevelObjects,
                    pastedCopy, false);
        }
    }

    
	/**
	 * When DeepCopyUtil returns null, the plain EMF copy is used; a non-null result replaces it.
	 */
	public static PBaseObject getDeepCopy(PBaseObject objectToDeepCopy) {
		PBaseObject deepCopy = copyObject(objectToDeepCopy);
		
		// If the object to copy is of type which has extra links, then do deep copy of that object from DeepCopyUtils
        PBaseObject obj = DeepCopyUtil.getDeepCopy(deepCopy);

        if (obj != null)
        	deepCopy = obj;
        return deepCopy;
	}

	/**
	 * New IDs are assigned after the deep copy, then DeepCopyUtil may return a replacement that
	 * also updates its extra links; null keeps the result of Utils.populateNewID.
	 */
	public static PBaseObject getDeepCopyWithIDUpdated(PBaseObject objectToDeepCopy) {
        PBaseObject newDeepCopy = getDeepCopy(objectToDeepCopy);
        newDeepCopy = Utils.populateNewID(newDeepCopy);
        
        // If the object to copy is of type which has extra links, then get the populated view with new id by using the DeepCopyUtil
        PBaseObject obj = DeepCopyUtil.populateWithNewID(newDeepCopy);

        if (obj != null)
        	 newDeepCopy = obj;
        return newDeepCopy;
    }
    /**
     * Copies the contents of the current clipboard by creating {@link ClipBoardContents} and returns this new {@link ClipBoardContents}.
     * <p>
     * This is used for pasting the contents (as copy of the copy) of the current {@link ClipBoardContents} into the target selection.
     * </p>
     * 
     * @return the copy of the current clipboard elements
     */
    @SuppressWarnings("rawtypes")
    public static ClipBoardContents createCopyOfCurrentClipBoardContents() {
        Collection clipBoard = PlatformLogicPlugin.getProjectManager().getClipboard();

        ClipBoardContents newClipBoardContents = new ClipBoardContents();

        // Entries that are not ClipBoardContents are skipped; the top-level originals of each
        // entry are copied again with fresh IDs, so the same clipboard can be pasted more than
        // once.
        for (Object clipBoardContents : clipBoard) {
            if (clipBoardContents instanceof ClipBoardContents) {

                List<PBaseObject> originalTopLevelObjects = ((ClipBoardContents) clipBoardContents).getOriginalTopLevelObjects();

                for (PBaseObject topLevelObjectToCopy : originalTopLevelObjects) {
                    List<PBaseObject> list = new ArrayList<PBaseObject>();
                    list.add(topLevelObjectToCopy);
                    populateClipBoardContentsForPaste(list, newClipBoardContents.getOriginalToCopiesMap(),
                            newClipBoardContents.getUpdatedCopiesWithIds(), newClipBoardContents.getOriginalTopLevelObjects(), null, true);
                }
            }
        }

        return newClipBoardContents;
    }

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List<PBaseObject> getSelectedNodesForCopy(IStructuredSelection selection) {
		List nodes = selection.toList();
		List<PBaseObject> selectedNodesToCopy = (List<PBaseObject>) nodes;

		// Only the first element decides whether folder expansion applies, and it must be a
		// PObject. With a mixed selection whose first element is a structural folder, the children
		// of every selected node are copied.
		PObject selectedPObject = (PObject) selection.getFirstElement();
		String type = selectedPObject.getObjectType();

		List<PBaseObject> onlyChildrenOfSelectedNodes = new ArrayList<PBaseObject>();

		// If a structural folder is selected, only the children of the folder should be added to the list of items to be copied
		if (MetaDataReader.INSTANCE.isStructuralFolder(type)) {
		    for (PBaseObject node : selectedNodesToCopy) {
		        
                List<PBaseObject> childrenOfNode = node.getChildren();

		        for (PBaseObject childOfNode : childrenOfNode) {
		            onlyChildrenOfSelectedNodes.add(childOfNode);
		        }
		    }

		    // The folders themselves are dropped, so copying a folder with no children yields an
		    // empty list.
		    selectedNodesToCopy = onlyChildrenOfSelectedNodes;
		}
		return selectedNodesToCopy;
	}

}
