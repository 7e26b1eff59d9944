package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.copynpaste.NameCollisionDetail.CollisionResolution;
import com.dravera.pas.iec1131.logic.copynpaste.util.IEC1131CopyPasteDialogCallback;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.gui.internal.dialogs.ICopyPasteDialogCallback;
import com.dravera.pas.platform.gui.internal.dialogs.PAS_CopyPasteResolveDialog;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * This class will iterate over all NameCollisionDetail instances and prompt user if necessary to resolve
 * each conflict. It also checks for POU protection and hiding conflicts and will catch appropriately.<br>
 * <br>
 * The user will be asked how to resolve each conflict and given the chance to say otherwise if the prospective
 * name is deemed illegal.  If the user chooses to paste with a new name, then this will be set in the
 * NameCollisionDetail instance and the copier will take note.
 */
public class DefaultNameCollisionDetailHandler implements Consumer<NameCollisionDetail> {

  private ICopyPasteDialogCallback.UserSelection _prevUserSelection = null;
  private int _numCollisionsRemaining;
  private Project _targetProject;
  private IEC1131Container _targetContainer;
  private BiFunction<String, String, Boolean> _isNewNameUniqueFunction;

  public DefaultNameCollisionDetailHandler(final IEC1131Container targetContainer,
                                           final int numCollisions,
                                           final Project targetProject,
                                           final Collection<BiFunction<String, String, Boolean>> isNewNameUniqueFunctions) {
    _numCollisionsRemaining = numCollisions;
    _targetProject = targetProject;
    _targetContainer = targetContainer;
    // A new name counts as unique only if every supplied check accepts it; an empty collection
    // accepts every name.
    _isNewNameUniqueFunction = (newName, objectType) -> isNewNameUniqueFunctions
                                                                                .stream()
                                                                                .allMatch(function -> function.apply(newName, objectType));
  }
  
  /**
   * Handler for a NameCollisionDetail. Will modify the NameCollisionDetail with the appropriate CollisionResolution and,
   * if applicable, set the new name.
   * 
   * @param collisionDetail the collision detail that is being handled
   */
  @Override
  public void accept(final NameCollisionDetail collisionDetail) {
    final PBaseObject copiedNode = collisionDetail.getCopiedNode();
    final String existingName = ((PObject) copiedNode).getName();
    if(copiedNode instanceof HalPouSource){
        final POUProtectionProperty protectionProp = ((HalPouSource)copiedNode).getPouProtectionProperty();
        if(protectionProp != null && protectionProp.getProtectionStatus() != ProtectionStatus.NONE){
          // Only a Program can be hidden; any other protected type is left null here.
          Program copiedPou = copiedNode instanceof Program ? (Program)copiedNode : null;
          String errorMessage = null;
          // A hidden POU aborts the whole paste; a visible protected POU is only skipped for this
          // one node.
          if(copiedPou != null && copiedPou.isHidden()){
            // hidden - operation has to be cancelled
            errorMessage = ResourceMessages.MSG_CANNOT_PASTE_EXISTING_POU_DEPENDENTS_IN_PROTECT;
            collisionDetail.setCollisionResolution(CollisionResolution.ABORT);
          }else{
            // a clash with a protected POU (non-hidden). We don't overwrite, but we report
            // to the user that we will not overwrite.
            collisionDetail.setCollisionResolution(CollisionResolution.DO_NOT_PASTE);
            final String metaType = copiedNode instanceof TypeDefinitions ? ResourceMessages.DDT_PlaceHolder : ResourceMessages.POU_PlaceHolder;
            errorMessage = NLS.bind(ResourceMessages.MSG_CANNOT_PASTE_EXISTING_POU_OR_DDT, metaType, existingName);
          }
          showMessageBoxError(errorMessage);
          // The count is decremented on this early return as well, so later dialogs still show the
          // right number of collisions remaining.
          -- _numCollisionsRemaining;
          return;
        }
    }
    
    IEC1131CopyPasteDialogCallback nameClashResolver = null;
    // Once the user has picked an "all" answer, no more dialogs are raised and that same answer is
    // reused for every remaining collision.
    if(_prevUserSelection == null || _prevUserSelection.isAll() == false){
      // check if the project collection already contains a POU or DDT with the same name.
      final boolean replaceEnable = collisionDetail.getPreExistingClashingNode().isPresent() && collisionDetail.getPreExistingClashingNode().get().equals(copiedNode) == false;
      // raise UI dialog to ask user how to resolve conflict
      nameClashResolver = new IEC1131CopyPasteDialogCallback(_targetProject, (PObject)copiedNode, _targetContainer, _numCollisionsRemaining, replaceEnable, _isNewNameUniqueFunction);
      uiResolveNameClash(existingName, nameClashResolver);
      _prevUserSelection = nameClashResolver.getUserSelection();
    }
    
    // _prevUserSelection is only null here if no dialog ran, which cannot happen, so the switch
    // always has a value.
    switch(_prevUserSelection){
    case Copy_Replace:
      // (hidden POUs already caught)
      collisionDetail.setCollisionResolution(CollisionResolution.DELETE_PRE_EXISTING);
      break;
    case Dont_copy:
    case Cancel:
      collisionDetail.setCollisionResolution(CollisionResolution.DO_NOT_PASTE);
      break;
    case Copy_Merge:
      // On a reused "all" answer no dialog ran, so nameClashResolver is null and a fresh unique
      // name is generated here, using 55 as the length argument.
      final String nameToUse = nameClashResolver != null ? nameClashResolver.getNewName() :
        NamingObjectsUtil.getNewNameForConflictingNamedObj(_targetProject, _isNewNameUniqueFunction, existingName, copiedNode.getObjectType(), 55);
      collisionDetail.setCollisionResolution(CollisionResolution.RENAME_PASTED);
      collisionDetail.setOldAndNewName(((PObject)copiedNode).getName(), nameToUse);
      break;
    default:
      break;
    }
    
    --_numCollisionsRemaining;
  }
  
  /**
   * Show the name-clash resolution UI.
   * 
   * @param folderName prospective name
   * @param nameClashResolver callback used to jump data in and out of the dialog.
   */
  private void uiResolveNameClash(String folderName,
      final IEC1131CopyPasteDialogCallback nameClashResolver) {
    // Long names are cut to 20 characters plus "..." so the dialog stays readable, for example a
    // 25-character name becomes 23 characters.
    if(folderName.length() > 20){
      folderName = folderName.substring(0, 20).concat("...");
    }
    // This must run on the UI thread, since Display.getCurrent() returns null on other threads.
    final PAS_CopyPasteResolveDialog dlg = new PAS_CopyPasteResolveDialog(Display.getCurrent().getActiveShell(), folderName, nameClashResolver, true);
    dlg.open();
  }
  
  /**
   * Show an error message to the user.
   * 
   * @param errorMessage the message to show
   */
  private void showMessageBoxError(final String errorMessage){
    final MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_ERROR | SWT.OK);
    mb.setText("PAS4000");
    mb.setMessage(errorMessage);
    mb.open();
  }
}
