package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.copynpaste.NameCollisionDetail.CollisionResolution;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IPath;

/**
 * This class takes responsibility for detection of name collisions both with copied nodes and with any pre-existing
 * nodes in the copy destination folder. All collision detection is done when handleNameCollisions is called.  At
 * this point, if no collisionDetailHandler has been set by a client, the user will have the opportunity
 * to modify the copied name for each conflict. Alternatively you can use forceNewNameForObjectWithType() to set certain names and these
 * will be respected.<br>
<br>
 * Once the name collision detection is completed, location of pasted nodes in the copied tree may have been
 * affected due to certain nodes being pasted with new names during the name resolution. This copy-paste arrangement
 * requires that we "grow" the destination tree as we paste. In other words, we are sequentially copying from the
 * copied node tree in a top down fashion. If we rename a parent node, then we have to apply the same parent
 * name in our destination path for all child nodes. This is accomplished by overriding the DefaultDestinationPathSupplier.<br>
<br>
 * When the handleNameCollisions() method is called, there will potentially be objects whose name we have now changed.
 * These are collected, along with their new name and the IEC-1131 object name-space is searched for references to
 * these older objects. The post-copy transform is then used on the newly pasted objects to set all of these references
 * to the new name instead.
 */
public class IEC1131NameCollisionManager implements INameCollisionManager {

  private IEC1131NamePathSupplier _destinationPathSupplier;
  
  private IEC1131UpdatedNameTransformer _newNameTransformer = new IEC1131UpdatedNameTransformer();
  private IEC1131Container _targetContainer;
  private Collection<PBaseObject> _topLevelNodes;
  private Consumer<NameCollisionDetail> _collisionDetailHandler;
  
  /**
   * BiFunction to test whether the newly requested name has already been re-requested by a different node.
   */
  private class NameUnusedInPrevCollisionFunction implements BiFunction<String, String, Boolean>{
    
    private Collection<NameCollisionDetail> _collisionDetails;
    
    public NameUnusedInPrevCollisionFunction(final Collection<NameCollisionDetail> collisionDetails){
      _collisionDetails = collisionDetails;
    }
    
    @Override
    public Boolean apply(final String newNameRequest, final String objectType) {
      for(NameCollisionDetail collision : _collisionDetails){
        // Only collisions that already have a new name are checked, so two renamed pastes of the
        // same type cannot end up with the same name, ignoring case.
        if(collision.getOldNewName() != null && 
           collision.getCopiedNode().getObjectType().equals(objectType) &&
           collision.getOldNewName().getSecond().equalsIgnoreCase(newNameRequest)){
          return false; // matches a new name in a prior collision. cannot reuse as a request for a new name.
        }
      }
      return true;
    }
  }
  
  /**
   * Bi-function class to test whether a newly requested name matches any name of an object which
   * is also on the topmost level of the copy operation. When pasting down the tree, we must take care
   * that, for example, that copied child folder has the same name as copied parent, when performing
   * a merge-paste. So the new name request is unique in that folder location.
   */
  private class NameUnusedInClipboardFunction implements BiFunction<String, String, Boolean> {

    private Collection<PBaseObject> _nodesToCheck;
    
    public NameUnusedInClipboardFunction(final Collection<PBaseObject> nodesToCheck){
      _nodesToCheck = nodesToCheck;
    }
    
    @Override
    public Boolean apply(final String newNameRequest, final String objectType) {
      // Names are compared ignoring case, and only nodes of the same object type count as a clash.
      final Predicate<PObject> nameAndTypeMatchPredicate = n -> n.getObjectType().equals(objectType) && n.getName().equalsIgnoreCase(newNameRequest);
      final boolean clashPresent = _nodesToCheck.stream().filter(n -> n instanceof PObject).map(n -> (PObject)n).anyMatch(nameAndTypeMatchPredicate);
      return !clashPresent;
    }
    
  }
  
  /**
   * Standard constructor.
   */
  public IEC1131NameCollisionManager(){
    _destinationPathSupplier = new IEC1131NamePathSupplier();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BiFunction<PBaseObject, IPath, IPath> getDestinationPathSupplier() {
    return _destinationPathSupplier;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Collection<Function<PBaseObject, Boolean>> getPostPasteTransformers() {
    // One transformer holds every rename, both those from collision handling and those forced by a
    // client.
    return Collections.singletonList(_newNameTransformer);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void initialise(final IEC1131Container targetContainer, final Collection<PBaseObject> topLevelNodes) {
    _targetContainer = targetContainer;
    _topLevelNodes = topLevelNodes;
  }

  /**
   * Utility method that checks for name conflicts between pasted objects and pre-existing objects in the project.
   * 
   * @param includeTypeCollisions if true, also collect information for type name collisions.
   * 
   * @return a Collection of NameCollisionDetail, one for every conflict.
   */
  @Override
  public Collection<NameCollisionDetail> handleNameCollisions(final boolean includeTypeCollisions) {

    // collect conflicts for folders, if any
    final Collection<NameCollisionDetail> allCollisions = new ArrayList<>();
    allCollisions.addAll(handleFolderNameCollisions());
    if(includeTypeCollisions){
      allCollisions.addAll(handleTypeNameCollisions());
      // This has to run after the type collisions are added, because hidden POUs are only found
      // among them.
      checkCollisionWithHiddenPOU(allCollisions);
    }

    final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_targetContainer);
    internalHandleNameCollisions(allCollisions, pasProject.getModel(), includeTypeCollisions);
    
    return allCollisions;
  }
  
  /**
   * If any conflicting object is a hidden POU, then we cannot paste.
   * 
   * @param allCollisions
   */
  @SuppressWarnings("unchecked")
  private void checkCollisionWithHiddenPOU(final Collection<NameCollisionDetail> allCollisions){
    final Optional<NameCollisionDetail> hiddenCollision = 
      allCollisions.stream()
    .filter(c -> c.getCopiedNode() instanceof Program)
    .filter(e -> ((Program)e.getCopiedNode()).isHidden())
    .findFirst();
  
    // A hidden POU in the paste drops every other collision, so only the one that forces an abort
    // is passed to the handler.
    if(hiddenCollision.isPresent()){
      // must abort
      allCollisions.retainAll(Collections.singleton(hiddenCollision.get()));
    }
  }
  
  /**
   * Returns a Collection of name-collision details with respect to top-level pasted folders and pre-existing objects
   * in the destination scope.
   * 
   * @return the Collection
   */
  private Collection<NameCollisionDetail> handleFolderNameCollisions(){
    // Folder names are compared in lower case, so a clash is detected whatever the case.
    final Collection<String> existingChildFolderNames = 
        _targetContainer.getChildren().stream()
        .filter(c -> c instanceof IEC1131Container)
        .map(p -> (IEC1131Container)p)
        .map(p -> p.getName().toLowerCase())
        .collect(Collectors.toSet());

    // With no existing child folders there can be no folder clash, so the top-level nodes are not
    // scanned.
    if(existingChildFolderNames.isEmpty()){
      return Collections.emptyList();
    }
    
    final Predicate<PBaseObject> clashesWithPreExistingFolderPred = n -> n instanceof IEC1131Container && existingChildFolderNames.contains(((IEC1131Container)n).getName().toLowerCase());
    return _topLevelNodes
                        .stream()
                        .filter(clashesWithPreExistingFolderPred)
                        .map(f -> new NameCollisionDetail(f, Optional.empty(), _topLevelNodes.contains(f)))
                        .collect(Collectors.toList());
  }
  
  /**
   * Returns a Collection of name-collision details with respect to POU and DDT types being pasted and types
   * which already exist in the destination scope.
   * 
   * @return the Collection
   */
  private Collection<NameCollisionDetail> handleTypeNameCollisions(){
    final Collection<POU> allCopiedTypes = collectAllCopiedTypes();
    final Collection<NameCollisionDetail> nameCollisionDetails = deriveNameCollisionTypes(allCopiedTypes);
    return nameCollisionDetails;
  }

  /**
   * Derive a Collection of every POU and DDT type which is "below" the scope of an object that has
   * been selected for pasting into the target scope.
   * 
   * @return the Collection.
   */
  private Collection<POU> collectAllCopiedTypes(){
    // This assumes _topLevelNodes is not empty; an empty collection throws NoSuchElementException.
    final PBaseObject firstNode = _topLevelNodes.iterator().next();
    final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(firstNode);
    final Collection<IPath> topLevelPaths = _topLevelNodes.stream()
                                                          .filter(n -> n.getFolder() != null)
                                                          .map(n -> n.getFolder().getFullPath())
                                                          .collect(Collectors.toList());
    // Only files with these extensions are gathered from below the top-level folders.
    final Collection<String> extnsOfInterest = Arrays.asList("pouxmi", "dtxmi");
    final Collection<PBaseObject> nodesBelow = ModelResourceUtil.deriveAllElementsBelow(topLevelPaths, extnsOfInterest, pasProject, Optional.empty());
    return nodesBelow.stream().filter(n -> n instanceof POU).map(n -> (POU)n).collect(Collectors.toList());
  }

  @Override
  public void setNameCollisionDetailHandler(final Consumer<NameCollisionDetail> collisionDetailHandler) {
    _collisionDetailHandler = collisionDetailHandler;
  }

  /**
   * Iterate over all the NameCollisionDetail instances and either call the pre-set handler for each, or, if
   * no pre-set handler has been supplied, create a default one that asks the user how to resolve each conflict.
   * Also make sure that the updated name is applied to the
   * paste-path supplier so that any descendants will be pasted into a path with the right name and
   * any references made to the objects within the copied scope with the old name can be resolved to
   * the new one.
   * 
   * @param nameCollisionDetails
   * @param targetProject
   * @param includeTypeCollisions if true, the copied types are also considered when testing new names for uniqueness.
   * 
   */
  private void internalHandleNameCollisions(final Collection<NameCollisionDetail> nameCollisionDetails, final Project targetProject, final boolean includeTypeCollisions){
    // A handler set by a client is kept and reused; the default one is created only once, with the
    // collision count taken from this first call.
    if(_collisionDetailHandler == null){
      final Collection<BiFunction<String, String, Boolean>> isNewNameUniqueFunctions = getUniqueNameFunctions(nameCollisionDetails, includeTypeCollisions);
      _collisionDetailHandler = new DefaultNameCollisionDetailHandler(_targetContainer, nameCollisionDetails.size(), targetProject, isNewNameUniqueFunctions);
    }
    // Collisions are handled in order, and the default handler counts down from
    // nameCollisionDetails.size(), so the list must not change while this runs.
    nameCollisionDetails.forEach(_collisionDetailHandler);
    
    for(NameCollisionDetail c : nameCollisionDetails){
      if(c.getCollisionResolution() == CollisionResolution.RENAME_PASTED &&
          c.getOldNewName() != null){
        final Pair<String> oldNewNamePair = c.getOldNewName();
        // The new name is recorded twice: once so descendants are pasted under the renamed folder,
        // and once so references to the old name inside the pasted objects are rewritten.
        _destinationPathSupplier.setNodeNewName(c.getCopiedNode(), oldNewNamePair.getSecond());
        _newNameTransformer.setNewNameForObjectWithTypeAndName(oldNewNamePair.getSecond(), c.getCopiedNode().getObjectType(), oldNewNamePair.getFirst());
      }
    }
  }
  
  /**
   * Collect the predicates that the copy-paste handler should use to test whether a newly requested name is unique
   * within the scope of the copy-paste destination in the target location.
   * 
   * @param nameCollisionDetails collision details from previous check.
   * @param includeTypeCollisions if true, then we request that we test uniqueness with the top-level target location AND all objects underneath
   *                              which will be copied.
   * 
   * @return a Collection of bi-functions that accepts the new name and the object type for which that new name has been requested.
   */
  private Collection<BiFunction<String, String, Boolean>> getUniqueNameFunctions(final Collection<NameCollisionDetail> nameCollisionDetails, final boolean includeTypeCollisions){
    final Collection<BiFunction<String, String, Boolean>> nameIsUniqueFunctions = new ArrayList<>();
    nameIsUniqueFunctions.add(new NameUnusedInPrevCollisionFunction(nameCollisionDetails));
    
    // LinkedHashSet stops a top-level type that is also found below the top-level folders from
    // being counted twice.
    final Collection<PBaseObject> clipboardNodesForCheck = new LinkedHashSet<>(_topLevelNodes);
    if(includeTypeCollisions){
      clipboardNodesForCheck.addAll(collectAllCopiedTypes());
    }
    nameIsUniqueFunctions.add(new NameUnusedInClipboardFunction(clipboardNodesForCheck));
    return nameIsUniqueFunctions;
  }

  /**
   * Return a collection of all type definitions that match the short name of a library type or of a type
   * already in the project model.
   * 
   * @param allCopiedTypes the Collection of pasted POU and DDT objects.
   * 
   * @return the Collection
   */
  private Collection<NameCollisionDetail> deriveNameCollisionTypes(final Collection<POU> allCopiedTypes){
    final Collection<NameCollisionDetail> nameCollisionDetails = new ArrayList<>();
    
    final IPasProject targetPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_targetContainer);
    Project targetProjectModel = targetPasProject.getModel();
    
    final AstController astController = AstControllerFactory.getInstance().getAstController(targetProjectModel);
    final Collection<String> allLibraryTypeNames = new LinkedHashSet<>();
    final Consumer<String> addToIllegalNames = n -> allLibraryTypeNames.add(n.toLowerCase());
    astController.getLibManager().getAllPousFromLib().stream().forEach(addToIllegalNames);
    astController.getLibManager().getAllLibraryNonPouDataTypes().stream().forEach(addToIllegalNames);
    
    final NamedPouGetter npg = new NamedPouGetter();
    for(POU type : allCopiedTypes){
      final String typeName = type.getName();
      // A library name match is recorded without any pre-existing node, so the handler cannot
      // offer replace for it, and the AST lookup is skipped.
      if(allLibraryTypeNames.contains(typeName.toLowerCase())){
        nameCollisionDetails.add(new NameCollisionDetail(type, Optional.empty(), _topLevelNodes.contains(type)));
        continue;
      }
      
      npg.setNameToLookFor(typeName);
      astController.getAstRoot().apply(npg);
      final PElem existingElem = npg.getNamedPouAsElem();
      if(existingElem != null){
        // If the AST finds a name that has no POU in the model, no collision is recorded.
        final POU preExistingPOU = ProjectNavigation.getPOUByID(targetProjectModel, existingElem.getId());
        if(preExistingPOU != null){
          nameCollisionDetails.add(new NameCollisionDetail(type, Optional.of(preExistingPOU), _topLevelNodes.contains(type)));
        }
      }
    }
    
    return nameCollisionDetails;
  }
  
  /**
   * Force new name for an object where certain occurrences of its original name must be automatically
   * substituted with the new name, as in the case of a program which calls a program by a clashing name. 
   * 
   * @param newName the new name to use where the old name is found.
   * @param objectType the type of the object to rename.
   * @param originalName the old name which is used in the target scope.
   */
  public void forceNewNameForObjectWithType(final String newName, final String objectType, final String originalName){
    // This may be called before handleNameCollisions; forced names are kept together with the
    // renames that come from collisions.
    _newNameTransformer.setNewNameForObjectWithTypeAndName(newName, objectType, originalName);
  }
  
  /**
   * Return a Collection of the "copied nodes" previously put into the NameCollisionDetail for conflict
   * resolution.
   * 
   * @param collisions the Collection of conflicts
   * @param resolution filter on the basis of what the conflict resolution is.
   * 
   * @return the Collection of the source nodes which have been checked and assigned a CollisionResolution.
   */
  public static Collection<PBaseObject> getCopiedNodesWithConflictResolution(final Collection<NameCollisionDetail> collisions, final CollisionResolution resolution){
    return collisions.stream().filter(c -> c.getCollisionResolution() == resolution).map(c -> c.getCopiedNode()).collect(Collectors.toList());
  }
  
  /**
   * Given a collection of NameCollisionDetail objects, filter on the basis of what the CollisionResolution field is set to,
   * and then return the pre-existing object which collides with the copied object. This is mainly for supporting delete-before-paste
   * and similar operations.
   * 
   * @param collisions each NameCollisionDetail instance assures a conflict between a pre-existing object and a copied object.
   * @param resolution the type of conflict resolution of interest to the client. The Optional pre-existing clashing node has to be unwrapped.
   * 
   * @return the Collection of pre-existing nodes which clash with copied nodes.
   */
  public static Collection<PBaseObject> getPreExistingNodesWithConflictResolution(final Collection<NameCollisionDetail> collisions, final CollisionResolution resolution){
    // Collisions with no pre-existing node, such as library or folder clashes, are left out even
    // when their resolution matches.
    return collisions.stream().filter(c -> c.getCollisionResolution() == resolution).filter(c -> c.getPreExistingClashingNode().isPresent()).map(c -> (PBaseObject)c.getPreExistingClashingNode().get()).collect(Collectors.toList());
  }
}
