/*
 * Decides before a delete whether removing IEC1131 programs would leave dangling references, and
 * asks the user what to do. showDomainDeleteDialog counts the programs in the selection, saves
 * dirty editors and then asks getObjectCausingErrorAfterDeletion for a culprit. That method walks
 * each POU's parse tree with the RefChecker visitor, then asks the multi-usage service about
 * PASmulti pages. When a culprit is found, a MessageBoxDelete offers OK, Cancel or opening the
 * instance tree of the culprit. The button index the user picks becomes the DomainDialogResult
 * returned to the platform.
 */
package com.dravera.pas.iec1131.gui.validation;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.MultiPouDDTUsageService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class PreValidationDelete implements IPreDeleteValidation {
	
	/**
	 * Retrieve the first program object, whose references existing after the deletion.
	 */
	private PBaseObject getObjectCausingErrorAfterDeletion(List<PBaseObject> objectsToBeDeleted) {
	    // Holds the last FUNCTION-type POU found with outside references; a hit of any other
	    // program type is returned at once, so a function is reported only when no other check
	    // finds a culprit.
	    ProgramImpl pouCausingErrorIn1131 = null;
        for (PBaseObject selectedObject : objectsToBeDeleted) {
            if(selectedObject instanceof ProgramImpl ) {
                ProgramImpl selectedPOU = (ProgramImpl) selectedObject;
                if(referencesOnDelete_1131(selectedPOU, objectsToBeDeleted)) {
                    pouCausingErrorIn1131 = selectedPOU;
                    if(!pouCausingErrorIn1131.getType().equals(ProgramType.FUNCTION_LITERAL)) {
                        return pouCausingErrorIn1131;
                    }
                }
            }
        }
		
		// The multi-usage checks run only if no non-function POU returned above, and they win over
		// a function found there; POU usage is checked before data type usage.
		MultiPouDDTUsageService multiUsageService = (MultiPouDDTUsageService) PASServicePlugin.getPASService(MultiPouDDTUsageService.class.getName());
		PBaseObject singlePouCausingErrorInMulti = multiUsageService.getPOUCausingErrorInMultiAfterDeletion(objectsToBeDeleted);
		if(singlePouCausingErrorInMulti != null) {
		    return singlePouCausingErrorInMulti;
		}
		PBaseObject singleDDTCausingErrorInMulti = multiUsageService.getDDTCausingErrorInMultiAfterDeletion(objectsToBeDeleted);
        if(singleDDTCausingErrorInMulti != null) {
            return singleDDTCausingErrorInMulti;
        }
        // This is null when no check found anything, and the caller then returns NOT_SHOWN without
        // showing a dialog.
        return pouCausingErrorIn1131;
	}
	
	/**
     * Checks if the AST of the given POU holds references to objects which are not among the objects to be deleted.
     * 
     * @param pou the POU which should be checked
     * @param objectsToBeDeleted the objects to be deleted
     * @return - true if yes, false if no.
     */
    private boolean referencesOnDelete_1131(ProgramImpl pou, List<PBaseObject> objectsToBeDeleted) {
        // The POU's element is looked up by its id in the parse tree of its project, and the
        // visitor walks it from that element down.
        AstController asttCtrlr = AstControllerFactory.getInstance().getAstController(pou.getProject());
        PElem pelem = asttCtrlr.getElemById(pou.getId());

        RefChecker refChecker = new RefChecker(objectsToBeDeleted);
        pelem.apply(refChecker);
        return refChecker.doesRefExist();
    }
    
    /**
     *  The inner class implements DepthFirstAdapter to traverse the AST.
     */
    private class RefChecker extends DepthFirstAdapter {
        /**
         * Starts false and is only ever ORed, so once one node reports an outside reference the
         * result stays true.
         */
        private boolean _refsExists = false;
        private List<PBaseObject> _pousToBeDeleted = new ArrayList<PBaseObject>();
        
        public RefChecker (List<PBaseObject> objectsToBeDeleted){
            _pousToBeDeleted = objectsToBeDeleted;
        }
        
        /**
         * Checks if any of the given references points to an object which is not among the objects to be deleted.
         * 
         * @param references the references to be checked
         * @return true - if yes, false if no.
         */
        private boolean doesRefExistsToPOUAfterDelete(ArrayList<?> references) {
            boolean refExists = false;
            for (Object currentRef : references){
                String currentRefNodeId = null;

                if(currentRef instanceof ITypeReference){
                    currentRefNodeId = ((ITypeReference)currentRef).getNode().getId();
                } else if(currentRef instanceof PFunctionRef){
                    currentRefNodeId = ((PFunctionRef)currentRef).getId();
                }
                // A reference counts as outside when no object to be deleted has its id. For
                // example, when deleting A and B, a reference to B matches and sets false, while a
                // reference to C mismatches every entry, ends true and returns at once. A
                // reference of neither kind keeps a null id, which no id equals.
                for (PBaseObject pou : _pousToBeDeleted) {
                    if(pou.getId().equals(currentRefNodeId)){ 
                        refExists = false;
                        break;
                    } else {
                        refExists = true;
                    }
                }
                if(refExists){
                    return true;
                }
            }
            // A true value is returned inside the loop, so reaching this line means every
            // reference matched a deleted object, the list was empty, or the deletion list was
            // empty, and the value is false.
            return refExists;
        }
        
        /**
         * Function block and program POUs check the type references they declare.
         */
        public void caseAFunctionblockPou(AFunctionblockPou node) {
            ArrayList<ITypeReference> typeRefs = node.getTypeRef();
            if(typeRefs != null && !typeRefs.isEmpty()){
                // Each visited node ORs its result into _refsExists, so the final result reflects
                // all nodes with references. These overrides also do not
                // call super, so traversal stops below a matched node.
                _refsExists |= doesRefExistsToPOUAfterDelete(typeRefs);
            }
                
        }

        public void caseAProgramPou(AProgramPou node){
            ArrayList<ITypeReference> typeRefs = node.getTypeRef();
            if(typeRefs != null && !typeRefs.isEmpty()){
                _refsExists |= doesRefExistsToPOUAfterDelete(typeRefs);
            }
        }
        
        @Override
        public void caseAFunctionVarSection(AFunctionVarSection node) {
            ArrayList<PFunctionRef> functionDefinitionRef = node.getFunctionDefinitionRef();
            if(functionDefinitionRef != null && !functionDefinitionRef.isEmpty()){
                _refsExists |= doesRefExistsToPOUAfterDelete(functionDefinitionRef);
            }
        }
 
        @Override
        public void caseAStructureType(AStructureType node) {
            ArrayList<ITypeReference> typeRefs = node.getTypeRef();
            if(typeRefs != null && !typeRefs.isEmpty()){
                _refsExists |= doesRefExistsToPOUAfterDelete(typeRefs);
            }
        }

        /**
         * Array data types check their type references the same way.
         */
        public void caseAArrayType(AArrayType node){
            ArrayList<ITypeReference> typeRefs = node.getTypeRef();
            if(typeRefs != null && !typeRefs.isEmpty()){
                _refsExists |= doesRefExistsToPOUAfterDelete(typeRefs);
            }
        }
        
        public boolean doesRefExist(){
            return _refsExists;
        }
    }
     
	/**
	 * Displays the domain specific confirmation dialog
	 */
	@Override
	public IPreDeleteValidation.DomainDialogResult showDomainDeleteDialog(List<PBaseObject> objectsToBeDeleted) {
	    // Only Program instances are counted; the later casts use ProgramImpl, the type the
	    // culprit search looks for.
	    int numberof1131Deleted = 0;
	    ProgramImpl deletedPOU = null;
	    for(PBaseObject del : objectsToBeDeleted){
	        if(del instanceof Program) {
	            numberof1131Deleted++;
	        }
	    }
	    // With no IEC1131 program in the selection, the platform is told no dialog was shown and
	    // the delete is left to the other validators.
	    if(numberof1131Deleted == 0){
            return IPreDeleteValidation.DomainDialogResult.NOT_SHOWN;
        }
	    MessageBoxDelete mbd = null;
		// Display.getCurrent() is non-null only on a thread that owns a display, so off the UI
		// thread no dialog is attempted and the method returns NOT_SHOWN.
		if (Display.getCurrent() != null) {
			// Dirty editors are saved before the reference check runs; if the save is declined or
			// fails, the whole delete is cancelled.
			if(!EditorLinkUtil.saveAllDirtyEditors()){
				return IPreDeleteValidation.DomainDialogResult.CANCEL;
			}
			
            // Return the first found problemObject with a dependency to domain-specific objects.
            PBaseObject singlePBaseObjectCausingErrorAfterDeletion = getObjectCausingErrorAfterDeletion(objectsToBeDeleted);
            if (singlePBaseObjectCausingErrorAfterDeletion == null) {
                return IPreDeleteValidation.DomainDialogResult.NOT_SHOWN;
            }

            // The multi-usage service returns the POU or the data type (a ProgramImpl too) that a
            // PASmulti page uses; any other object builds no dialog and the method returns NOT_SHOWN.
            if (singlePBaseObjectCausingErrorAfterDeletion instanceof ProgramImpl) {
                deletedPOU = (ProgramImpl) singlePBaseObjectCausingErrorAfterDeletion;
                boolean showInstanceTreeButton = true;
                // For a FUNCTION POU the dialog is built without the instance tree button.
                if(deletedPOU.getType().equals(ProgramType.FUNCTION_LITERAL)){
                    showInstanceTreeButton = false;
                }

                mbd = getMessageDialog(numberof1131Deleted, deletedPOU.getName(), showInstanceTreeButton);
            } 
            if(mbd != null){
                mbd.open();

				// Button 0 confirms the delete, button 1 cancels it, and button 2 opens the
				// instance tree; any other code, such as closing the dialog another way, falls
				// through to NOT_SHOWN.
				int response = mbd.getReturnCode();

				if (response == 0) {

					return IPreDeleteValidation.DomainDialogResult.OK;
					// user clicked cancel
				} else if (response == 1) {
					return IPreDeleteValidation.DomainDialogResult.CANCEL;
				} else if (response == 2) {
					// The instance tree is rooted at the culprit POU and titled with its name; the
					// delete is still cancelled, so nothing is removed while the user looks at the
					// usages.
					InstanceTreeOrganiser organiser = new InstanceTreeOrganiser();
					IPlatformInstanceTreeNode root = organiser.getInstanceTree(deletedPOU);
					Object context = deletedPOU;
					InstanceTreeController itController = InstanceTreeController.getInstance();
					String message = ResourceMessages.InstanceTree_AllInstancesOfDataType_LABEL;
					itController.setTreeTitle(message, deletedPOU.getName());
					itController.openInstanceTree(root, organiser, context);
					return IPreDeleteValidation.DomainDialogResult.CANCEL;
				}
			}

		}
		return IPreDeleteValidation.DomainDialogResult.NOT_SHOWN;
	}
	
	private MessageBoxDelete getMessageDialog(int numberof1131Deleted, String pouName, boolean showInstanceTreeButton) {
		String message = "";
		// The count covers every program in the selection, not only culprits; with two or more a
		// general message without a name is used, and with one the culprit's name is bound into
		// the message.
		if(numberof1131Deleted > 1){
			message = ResourceMessages.MULTIPLE_MSG_DELETE_SHOW_INSTANCETREE_POU;
		} else {
			message = NLS.bind( ResourceMessages.MSG_DELETE_SHOW_INSTANCETREE_POU, pouName);
		}
		// The dialog is parented on the active shell of the current display, which the caller has
		// already checked is non-null.
		MessageBoxDelete mbd = new MessageBoxDelete(Display.getCurrent().getActiveShell(), PASMessages.DeleteConfirmDialog_TITLE, message, true, showInstanceTreeButton);
		return mbd;
	}
	
}
