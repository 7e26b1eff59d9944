/*
 * Pastes the copied IEC1131 folders or projects on the project manager's clipboard into a target
 * container, and returns a map from each original node to its pasted copy.
 * performPasteFromClipboard drives the run: it saves editors, trims the clipboard to top-level
 * nodes, lets an optional INameCollisionManager decide on clashes, copies each folder, matches
 * originals to copies by id, applies the post-paste transformers, applies the collision decisions
 * below the top level, and then updates the compiler, the problem markers, the library and link
 * notifications and the diagnostics. The transformer set, the destination path supplier and the
 * collision manager are instance state that a paste reads and also changes. Setters must be called
 * before the paste.
 */
package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.logic.blockindependent.BlockIndependentController;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.copynpaste.NameCollisionDetail.CollisionResolution;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.util.IEC1131ModelResourceUtil;
import com.dravera.pas.iec1131.model.util.ModelConstants;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.PasteProviderUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.logic.util.UniqueIDTransformer;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.ModelUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.ui.PlatformUI;

/**
 * This is used to handle the copy / paste of an IEC1131 container (Folder or
 * Project) It is possible to addPostPasteTransformer (Function&lt;PBaseObject,
 * Boolean&gt;) in which case the transformers are run as part of the paste
 * operation. Any paste transformers set here, management of destination
 * path policy, name collision management is centrally handled by this paste
 * manager.
 */
public class IEC1131PasteManager {

    /**
     * Insertion-ordered set, so transformers run in the order they were added and the same
     * instance is only held once; processNameCollisions and processPostPasteTransformations also
     * add to it during a paste.
     */
    private Collection<Function<PBaseObject, Boolean>> _postPasteTransformers;
    /**
     * Maps a node and a parent folder path to the node's destination path; it is set to
     * DefaultDestinationPathSupplier when null at paste time, and a collision manager's supplier
     * replaces it.
     */
    private BiFunction<PBaseObject, IPath, IPath> _destinationPathSupplier;
    private INameCollisionManager _nameCollisionManager;
    /**
     * Defaults to true, so PasteProviderUtil.validatePostPaste runs after each non-empty paste
     * unless it is switched off.
     */
    private boolean _pasteDiagsRequired = true;

    /**
     * Pause in milliseconds between folder copy retries in copyToDestination.
     */
    private static final int SLEEP_TIME = 1000;
    /**
     * copyToDestination rethrows only once the attempt count exceeds this value, so a folder copy
     * is tried up to four times with three pauses between the tries.
     */
    private static final int MAX_ATTEMPTS = 3;
    private static Logger _logger;

    /**
     * Creates the logger on first use instead of in a static initialiser.
     */
    private static Logger getLogger() {
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(IEC1131PasteManager.class);
        }
        return _logger;
    }

    public IEC1131PasteManager() {
        _postPasteTransformers = new LinkedHashSet<Function<PBaseObject, Boolean>>();
    }

    public void addPostPasteTransformer(Function<PBaseObject, Boolean> transformer) {
        _postPasteTransformers.add(transformer);
    }

    public void setDestinationPathSupplier(BiFunction<PBaseObject, IPath, IPath> pathSupplier) {
        this._destinationPathSupplier = pathSupplier;
    }

    public void setNameCollisionManager(INameCollisionManager nameCollisionManager) {
        this._nameCollisionManager = nameCollisionManager;
    }

    public void setPasteDiagnosticRequired(final boolean pasteDiags) {
        this._pasteDiagsRequired = pasteDiags;
    }

    /**
     * Returns null when a dirty editor fails to save or the clipboard is null, and returns a
     * result carrying only an error message when the target lies inside a copied container or when
     * an abort happens with no workbench running. At least one PBaseObject must be on the
     * clipboard, because the source project is looked up from the first node.
     */
    public PasteResultDetail performPasteFromClipboard(final IEC1131Container targetContainer) {
        if (!EditorLinkUtil.saveAllDirtyEditors()) {
            // Abort due to save failures
            return null;
        }

        // The default is set before the collision analysis, which may replace it with the
        // collision manager's own supplier.
        if (_destinationPathSupplier == null) {
            _destinationPathSupplier = new DefaultDestinationPathSupplier();
        }

        final PasteResultDetail resultDetail = new PasteResultDetail();

        // USE THE PROJECT MANAGER TO GET THE CLIPBOARD
        final Collection<?> clipBoardCollection = PlatformLogicPlugin.getProjectManager().getClipboard();
        if (clipBoardCollection == null) {
            return null;
        }

        List<PBaseObject> copiedOriginalNodes = clipBoardCollection.stream().filter(o -> o instanceof PBaseObject).map(o -> (PBaseObject) o)
                .collect(Collectors.toList());
        // Drops nodes whose folder lies below another copied node's folder, since copying the
        // parent folder already brings them along.
        copiedOriginalNodes = removeDescendents(copiedOriginalNodes);

        if (isPasteIntoDescendent(copiedOriginalNodes, targetContainer)) {
            // the target lies below one of the copied containers
            resultDetail.setErrorMessage(ResourceMessages.MSG_CANNOT_PASTE_SUBFOLDER_CONFLICT);
            return resultDetail;
        }

        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(targetContainer);
        // The source project can differ from the target; copyToDestination then rewrites the
        // project id in the copied metadata.
        final IPasProject srcPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(copiedOriginalNodes.get(0));

        Collection<NameCollisionDetail> allCollisionDetails = Collections.emptyList();
        if (_nameCollisionManager != null) {
            // Initialise the appropriate name collision manager, analyse what to do with
            // the objects being pasted
            allCollisionDetails = processNameCollisions(targetContainer, copiedOriginalNodes);
            // processNameCollisions clears the list when any detail asks for ABORT and removes the
            // DO_NOT_PASTE nodes, so an empty list here means there is nothing left to paste.
            if (copiedOriginalNodes.isEmpty()) {
                // No nodes to paste, abort
                resultDetail.setOriginalToPastedMap(Collections.emptyMap());
                boolean abortRequested = !allCollisionDetails.isEmpty()
                        && allCollisionDetails.stream().anyMatch(e -> e.getCollisionResolution() == CollisionResolution.ABORT);
                // The error message is only set when no workbench is running.
                if (abortRequested && !PlatformUI.isWorkbenchRunning()) {
                    resultDetail.setErrorMessage(ResourceMessages.MSG_CANNOT_PASTE_EXISTING_POU_OR_DDT);
                }
                return resultDetail;
            }

            // Perform actions to delete pre-existing nodes that the analysis calls for
            final Predicate<NameCollisionDetail> isReplacedPOUResolution = c -> c.getCollisionResolution() == CollisionResolution.DELETE_PRE_EXISTING
                    && c.getPreExistingClashingNode().isPresent() && c.getPreExistingClashingNode().get() instanceof POU;
            // Editors of POUs about to be replaced are closed before the deletion below removes
            // those POUs.
            allCollisionDetails.stream().filter(isReplacedPOUResolution)
                    .map(c -> (PBaseObject) c.getPreExistingClashingNode().get()).forEach(EditorLinkUtil::closeEditor);

            // perform the deletion of the top level nodes being replaced before the copy takes place
            preDeleteTopLevelNodesBeingReplaced(allCollisionDetails, pasProject);
        }

        final IFolder targetFolder = targetContainer.getFolder();
        final Collection<IPath> destinationPaths = new ArrayList<>();
        // Each copy adds its destination path to destinationPaths, which is then used to collect
        // every pasted element below those paths.
        copiedOriginalNodes.forEach(n -> copyToDestination(n, targetFolder, destinationPaths, pasProject));

        final Collection<PBaseObject> allPastedNodes = deriveAllElementsBelow(destinationPaths, pasProject);

        final Collection<IPath> originalPaths = copiedOriginalNodes.stream().map(n -> n.getFolder().getFullPath()).collect(Collectors.toList());
        // Originals are gathered the same way from their own folders in the source project, so
        // both collections hold the same kinds of elements.
        final Collection<PBaseObject> allOriginalNodes = deriveAllElementsBelow(originalPaths, srcPasProject);

        // Assumption is that the structure is the same on copy and paste
        final Map<PBaseObject, PBaseObject> origToPastedMap = buildOriginalToPastedMap(allOriginalNodes, allPastedNodes);
        resultDetail.setOriginalToPastedMap(origToPastedMap);

        processPostPasteTransformations(allCollisionDetails, pasProject, origToPastedMap, targetContainer);

        targetContainer.getChildren(true); // refresh tree to show paste elements
        // Runs after the target's children are refreshed, so the notifications and the compiler
        // see the pasted elements.
        notifyPostPaste(pasProject, origToPastedMap, allCollisionDetails);
        POUController.refreshNavTree();

        return resultDetail;
    }

    /**
     * Handles only top-level collision details resolved as DELETE_PRE_EXISTING; each clashing node
     * is cast to PVersionObject, so such nodes must be version objects.
     */
    private void preDeleteTopLevelNodesBeingReplaced(final Collection<NameCollisionDetail> typeCollisionDetails, final IPasProject pasProject) {
        Consumer<PBaseObject> deleteNodeConsumer = n -> IEC1131TEDUtils.deleteIEC1131ModelObject((PVersionObject) n, pasProject, false);
        for (NameCollisionDetail traceCollDetails : typeCollisionDetails) {
            if (!traceCollDetails.isTopLevelNode()) {
                continue;
            }
            switch (traceCollDetails.getCollisionResolution()) {
                case DELETE_PRE_EXISTING:
                    traceCollDetails.getPreExistingClashingNode().ifPresent(deleteNodeConsumer);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs the transformers over every pasted node, applies the descendant collision decisions,
     * and then, only when a POU was renamed, compiles the pasted POUs and refactors each renamed
     * one.
     */
    private void processPostPasteTransformations(Collection<NameCollisionDetail> allCollisionDetails, IPasProject pasProject,
            Map<PBaseObject, PBaseObject> origToPastedMap, final IEC1131Container targetContainer) {
        // enable a transformer to ensure all the pasted UIDs are updated
        addPostPasteTransformer(new UniqueIDTransformer());
        // Transformers get the pasted nodes only, not the originals.
        PlatformModelLogicUtil.transformAttributes(origToPastedMap.values(), _postPasteTransformers, pasProject);

        processPostPasteDescendantUpdates(allCollisionDetails, origToPastedMap, pasProject);

        final Predicate<? super NameCollisionDetail> isRenamedPOUCollision = c -> c.getCollisionResolution() == CollisionResolution.RENAME_PASTED
                && c.getCopiedNode() instanceof POU;
        List<NameCollisionDetail> renamedPOUCollisions = allCollisionDetails.stream().filter(isRenamedPOUCollision).collect(Collectors.toList());
        if (!renamedPOUCollisions.isEmpty()) {
            // refresh the target container before the renamed POUs are processed
            targetContainer.getChildren(true);

            // send the pasted POUs to the compiler after they have been renamed
            List<POU> pousToSendToAST = origToPastedMap.values().stream().filter(o -> o instanceof POU).map(o -> (POU) o)
                    .collect(Collectors.toList());
            // No POU ids are given for deletion here, so this only sends the pasted POUs to the
            // compiler and refreshes the markers.
            updateAstAndProblemMarkers(pasProject.getModel(), pousToSendToAST, Collections.emptyList());

            // handle the renaming refactor
            for (NameCollisionDetail collisionDetail : renamedPOUCollisions) {
                // The copied node may have no pasted counterpart, for example when it was dropped
                // from the map as DO_NOT_PASTE, in which case the lookup gives null and the POU
                // check skips it.
                PBaseObject pastedNode = origToPastedMap.get(collisionDetail.getCopiedNode());
                if (pastedNode instanceof POU) {
                    final Pair<String> oldNewNamePair = collisionDetail.getOldNewName();
                    // The refactor receives a one-entry map of the old name to the new name taken
                    // from the collision detail.
                    final Map<String, String> oldNewName = Collections.singletonMap(oldNewNamePair.getFirst(), oldNewNamePair.getSecond());
                    BlockIndependentController.refactor((POU) pastedNode, oldNewName);
                }
            }
        }
    }

    /**
     * Handles the collisions below the top level: deletes pasted nodes that
     * should not have been pasted or pre-existing nodes being replaced, and moves
     * pasted folders that have to be renamed
     *
     * @param typeCollisionDetails
     * @param origToPastedMap
     * @param pasProject
     */
    private void processPostPasteDescendantUpdates(Collection<NameCollisionDetail> typeCollisionDetails,
            Map<PBaseObject, PBaseObject> origToPastedMap,
            IPasProject pasProject) {

        // Top-level details are skipped here because preDeleteTopLevelNodesBeingReplaced and the
        // copy step have already handled them.
        for (NameCollisionDetail collisionDetail : typeCollisionDetails) {
            if (collisionDetail.isTopLevelNode()) {
                continue;
            }
            PBaseObject nodeToDelete = null;
            switch (collisionDetail.getCollisionResolution()) {
                case DO_NOT_PASTE:
                    // A descendant came along with its copied parent folder, so it is deleted
                    // after the fact and removed from the map so that later steps do not compile
                    // or notify it.
                    nodeToDelete = origToPastedMap.get(collisionDetail.getCopiedNode());
                    origToPastedMap.remove(collisionDetail.getCopiedNode());
                    break;
                case RENAME_PASTED:
                    PBaseObject pastedNode = origToPastedMap.get(collisionDetail.getCopiedNode());
                    if (pastedNode != null) {
                        // The new path is asked for under the pasted node's current parent folder;
                        // the folder is only moved when that path differs from where the copy
                        // landed.
                        final IPath updatedPath = _destinationPathSupplier.apply(collisionDetail.getCopiedNode(),
                                pastedNode.getFolder().getParent().getFullPath());
                        if (!updatedPath.equals(pastedNode.getFolder().getFullPath())) {
                            ModelUtil.handleFolderMove(pastedNode, updatedPath, IEC1131ModelResourceUtil.getDescendents(pastedNode),
                                    ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
                        }
                    }
                    break;
                case DELETE_PRE_EXISTING:
                    // Here the node deleted is the one that already existed in the target, not the
                    // pasted copy.
                    nodeToDelete = (PBaseObject) collisionDetail.getPreExistingClashingNode().orElse(null);
                    break;
                default:
                    break;
            }
            // Only version objects are deleted; a null or other node is left as it is.
            if (nodeToDelete instanceof PVersionObject) {
                IEC1131TEDUtils.deleteIEC1131ModelObject((PVersionObject) nodeToDelete, pasProject, false);
            }
        }
    }

    /**
     * Each original scans all pasted nodes for the first one with an equal id; originals with no
     * match are left out. For example, originals with ids a and b and pasted nodes with ids a and
     * c give a map holding only a.
     */
    private Map<PBaseObject, PBaseObject> buildOriginalToPastedMap(Collection<PBaseObject> originalNodes, Collection<PBaseObject> pastedNodes) {
        Map<PBaseObject, PBaseObject> origToPastedMap = new HashMap<>();
        for (PBaseObject o : originalNodes) {
            Optional<PBaseObject> optMatch = pastedNodes.stream().filter(pn -> pn.getId().equals(o.getId())).findFirst();
            if (optMatch.isPresent()) {
                origToPastedMap.put(o, optMatch.get());
            }
        }
        return origToPastedMap;
    }

    private Collection<PBaseObject> deriveAllElementsBelow(Collection<IPath> destinationPaths, IPasProject pasProject) {
        // Limits the collected elements to POU folders, POUs, data type folders and data types, as
        // identified by these file extensions.
        Collection<String> extnsOfInterest = Arrays.asList("poufolderxmi", "pouxmi", "dtfolderxmi", "dtxmi");
        return ModelResourceUtil.deriveAllElementsBelow(destinationPaths, extnsOfInterest, pasProject, Optional.empty());
    }

    private void copyToDestination(final PBaseObject original, final IFolder targetFolder, final Collection<IPath> destinationPaths,
            final IPasProject pasProject) {
        final IFolder childFolder = original.getFolder();
        // The destination comes from the path supplier, so a collision manager's supplier can
        // paste a node under a different name.
        final IPath destPath = _destinationPathSupplier.apply(original, targetFolder.getFullPath());
        try {
            int numAttempts = 0;
            boolean bCreateSuccessful = false;
            // A ResourceException is retried after a pause; with MAX_ATTEMPTS of 3 the fourth
            // failure is rethrown, and any CoreException reaching the outer catch is logged and
            // rethrown as a RuntimeException that aborts the paste.
            do {
                try {
                    ++numAttempts;
                    // The force flag of true is passed to IFolder.copy.
                    childFolder.copy(destPath, true, null);
                    bCreateSuccessful = true;
                } catch (ResourceException e) {
                    if (numAttempts > MAX_ATTEMPTS) {
                        throw e;
                    } else {
                        getLogger().warn(new StringBuilder("Failed to create folder for ").append(destPath).append(",retrying after pause").toString());
                        doSleep(SLEEP_TIME);
                    }
                }
            } while (!bCreateSuccessful);
            // The path is only recorded after a successful copy.
            destinationPaths.add(destPath);

            final String destProjectId = pasProject.getModel().getId();
            // When the original comes from another project, the copied folder's dependent metadata
            // is given the target project's id.
            if (!original.getProject().getId().equals(pasProject.getModel().getId())) {
                IFolder destFolder = ResourcesPlugin.getWorkspace().getRoot().getFolder(destPath);
                ModelUtil.updatePIDInDependentMetaData(destFolder, destProjectId);
            }
        } catch (CoreException e) {
            ExceptionLogger.logException((Exception) e);
            throw new RuntimeException(e);
        }
    }

    /**
     * An interrupt is logged and then ends the pause, and the retry loop carries on.
     */
    private void doSleep(int msec) {
        try {
            Thread.sleep(msec);
        } catch (InterruptedException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Reports a clash only when both the copied node and the target are containers and the copied
     * folder's path is a prefix of the target's path. Equal paths also count, so copying /P/F into
     * /P/F or into /P/F/G both give true.
     */
    private boolean isPasteIntoDescendent(List<PBaseObject> copiedObjects, PObject parent) {
        final IFolder targetFolder = parent.getFolder();
        for (PBaseObject origObj : copiedObjects) {
            IFolder nodeFolder = origObj.getFolder();
            if (origObj instanceof IEC1131Container && parent instanceof IEC1131Container) {
                if (nodeFolder.getFullPath().isPrefixOf(targetFolder.getFullPath())) {
                    // target is descendent of the copied thing
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Changes the passed list in place: on ABORT it is cleared, otherwise the DO_NOT_PASTE nodes
     * are removed, the destination path supplier is replaced and the manager's transformers are
     * added. The caller relies on these changes.
     */
    private Collection<NameCollisionDetail> processNameCollisions(final IEC1131Container targetContainer, final List<PBaseObject> copiedOriginalNodes) {
        _nameCollisionManager.initialise(targetContainer, copiedOriginalNodes);

        // Called with true, the interactive mode.
        Collection<NameCollisionDetail> allCollisionDetails = _nameCollisionManager.handleNameCollisions(true);
        if (allCollisionDetails.stream().anyMatch(e -> e.getCollisionResolution().equals(CollisionResolution.ABORT))) {
            copiedOriginalNodes.clear();
        } else {
            // Remove nodes from the copiedOriginalNodes that the user has
            // chosen not
            // to paste
            Collection<PBaseObject> pasteCancelledNodes = IEC1131NameCollisionManager.getCopiedNodesWithConflictResolution(allCollisionDetails,
                    CollisionResolution.DO_NOT_PASTE);
            copiedOriginalNodes.removeAll(pasteCancelledNodes);

            // set up the destination supplier and add any collision handling
            // transformers
            setDestinationPathSupplier(_nameCollisionManager.getDestinationPathSupplier());
            _nameCollisionManager.getPostPasteTransformers().forEach(t -> addPostPasteTransformer(t));
        }
        return allCollisionDetails;
    }

    private void notifyPostPaste(IPasProject projectToPasteInto, final Map<PBaseObject, PBaseObject> origToPastedMap,
            Collection<NameCollisionDetail> allCollisionDetails) {
        // Nothing is compiled, notified or validated when no node was pasted or matched.
        if (origToPastedMap.isEmpty()) {
            return;
        }
        final PBaseObject firstPastedNode = origToPastedMap.values().iterator().next();
        // The link notification uses the project of the first pasted node, while the compiler
        // update uses the target project passed in.
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(firstPastedNode);
        final List<POU> pousToSendToAST = origToPastedMap.values().stream().filter(o -> o instanceof POU).map(o -> (POU) o)
                .collect(Collectors.toList());

        Collection<PBaseObject> preExistingNodesBeingDeleted = IEC1131NameCollisionManager.getPreExistingNodesWithConflictResolution(allCollisionDetails,
                CollisionResolution.DELETE_PRE_EXISTING);
        // Only the ids of replaced POUs are passed, so the compiler drops those POUs before the
        // pasted ones are sent.
        final Set<String> pouIDsForDeletion = preExistingNodesBeingDeleted.stream().filter(n -> n instanceof POU).map(n -> n.getId())
                .collect(Collectors.toSet());
        updateAstAndProblemMarkers(projectToPasteInto.getModel(), pousToSendToAST, pouIDsForDeletion);
        EditorController.updateSafetyType(pousToSendToAST);
        LogicUtils.notifyLibraryOfUsedElements(pousToSendToAST.toArray(new POU[pousToSendToAST.size()]));

        // notify the logical address service
        List<Link> linksToNotify = pousToSendToAST.stream().map(p -> new Link(null, p.getLink().getType())).collect(Collectors.toList());
        if (!linksToNotify.isEmpty()) {
            PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.IEC1131, linksToNotify);
        }

        // optionally trigger diagnostics if required
        if (_pasteDiagsRequired) {
            PasteProviderUtil.validatePostPaste(origToPastedMap);
        }
    }

    /**
     * Deletes any pre-existing POUs from the AST and sends the given POUs to the
     * compiler, updating the problem markers
     *
     * @param project
     * @param pousToSendToAST
     * @param pouIDsForDeletion
     */
    private void updateAstAndProblemMarkers(final Project project, final List<POU> pousToSendToAST, final Collection<String> pouIDsForDeletion) {
        // Deletion from the AST and a marker update happen only when some POU ids are given; the
        // pasted POUs are then always sent, and the markers are updated again.
        if (!pouIDsForDeletion.isEmpty()) {
            // first the deletion of the pre-existing POUs
            AstController astController = AstControllerFactory.getInstance().getAstController(project);
            astController.delete(pouIDsForDeletion, true);
            EditorController.updateProblemMarkers(project);
        }
        // next send to compiler and give it all the closed pous
        SyncManager.getInstance().updateWithAllClosedPOUs(project, pousToSendToAST);
        // Update problem markers whenever a new pou and/or ddt has been added to the
        // project
        EditorController.updateProblemMarkers(project);
    }

    /**
     * Given a list of entities, can be either folders or nodes The function returns
     * only the entities highest up the hierarchy, i.e. those with NO ancestors in
     * the list of nodes supplied
     *
     * @param nodes
     * @return the list of nodes after removal of any descendent elements that
     *         bear an ancestor relationship
     */
    public static List<PBaseObject> removeDescendents(List<PBaseObject> nodes) {
        // Despite its name, this set collects the paths that lie strictly below another path in
        // the input, that is, the descendants to drop.
        Set<IPath> ancestorPaths = new HashSet<>();
        // Two nodes with the same folder path make Collectors.toMap throw IllegalStateException.
        Map<IPath, PBaseObject> nodePathMap = nodes.stream().collect(Collectors.toMap(p -> p.getFolder().getFullPath(), p -> p));
        Iterator<IPath> allPathsIter = nodePathMap.keySet().iterator();
        // iterate all paths and calculate any paths that are descendants of the given
        // path
        while (allPathsIter.hasNext()) {
            IPath given = allPathsIter.next();
            // Each path is compared with every other path, so the work grows with the square of
            // the node count.
            nodePathMap.keySet().stream().filter(p -> !p.equals(given) && given.isPrefixOf(p)).forEach(ancestorPaths::add);
        }
        if (ancestorPaths.isEmpty()) {
            // With no nesting, the input list itself is returned.
            return nodes;
        }
        // having calculated all the descendant paths remove them from the map (i.e. a
        // map of all entries to their respective nodes)
        ancestorPaths.forEach(nodePathMap::remove);

        List<PBaseObject> rootNodes = new ArrayList<>(nodePathMap.values());
        // re-order by original order in list
        Comparator<PBaseObject> originalOrderComparator = (n1, n2) -> nodes.indexOf(n1) - nodes.indexOf(n2);
        Collections.sort(rootNodes, originalOrderComparator);
        return rootNodes;
    }

}
