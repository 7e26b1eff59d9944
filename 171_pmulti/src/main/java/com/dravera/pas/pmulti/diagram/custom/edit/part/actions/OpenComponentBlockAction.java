/*
 * Opens the page definition behind a component block type, either as a menu action on a selected
 * compound block or type, or as a double-click handler for model and instance-tree objects.
 * selectionChanged stores the chosen type in cbType, which run later opens, so run depends on an
 * earlier enabling selection. The double-click path, open(Object), first unwraps its argument to a
 * linkable type or instance. It then checks that instance-tree entries still resolve, and
 * navigates to the block, interface or page through the marker navigation service.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.markers.PmultiMarkerNavigationService;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class OpenComponentBlockAction implements
	IObjectActionDelegate, IDoubleClickOpenEditor 
{
    /**
     * Written by selectionChanged and read by run; only the branches that assign it change it, so
     * other selections leave the previous value in place.
     */
    ComponentBlockType cbType;
	 private static Logger logger;
	  public static Logger getLogger(){
		  if(logger == null){
			  logger = PlatformCorePlugin.getLogger(OpenComponentBlockAction.class);
		  }
		  return logger;
	  }

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {}
    
	public void run(IAction action) {
		open(cbType);  
	}

	/**
	 * Does nothing unless the type wraps a PageDefinition; only then is the user action logged and
	 * the page opened.
	 */
	private void open(ComponentBlockType cbType){
		if (cbType.getWrappedObject() == null)
	  	      return;
	  	
	  	EObject pageDef = cbType.getWrappedObject();
	  	
	  	if (!(pageDef instanceof  PageDefinition))
	  		return;
	  	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
			"Opening component block " + cbType.getDisplayName());   //$NON-NLS-1$
	  	
	  	(new OpenPageAction()).run((PageDefinition) pageDef); 
	}

	public void selectionChanged(IAction action, ISelection selection) {
		boolean isEnabled = false;
		
	      if (selection instanceof IStructuredSelection) {
	      	IStructuredSelection structuredSelection = (IStructuredSelection) selection;
	      	Object selObject = structuredSelection.getFirstElement();
	      	
			  // More than one selected element disables the action, whatever the first element is.
			  if (structuredSelection.size() > 1) {
				isEnabled = false;
			  } else if (selObject instanceof CompoundBlockEditPart) {
	              CompoundBlockEditPart compoundBlock = (CompoundBlockEditPart)
	              	selObject;
	              
	              CompoundBlock cb = (CompoundBlock) ((Node) compoundBlock.getModel()).getElement();
	              
	      		// A compound block edit part enables the action only when its shape is enabled and
	      		// its model element has a component block type.
	      		if (compoundBlock.getPrimaryShape().isEnabled() &&
	      			cb.getCbType() != null) {
	      			cbType = cb.getCbType();
	      			isEnabled = true;
	      		}
	      	} else if (selObject instanceof ComponentBlockType) {
	      		cbType = (ComponentBlockType) selObject;
	      		isEnabled = true;
	      	} else if (selObject instanceof CompoundBlock) {
	      		// Like the edit part branch, a compound block without a type leaves the action
	      		// disabled.
	      		cbType = ((CompoundBlock)selObject).getCbType();
	      		isEnabled = cbType != null;
	      	}
		} 
	      
		action.setEnabled(isEnabled);
	}
	
	/**
	 * Returns true only when a navigation or open was made. For example, a
	 * PlatformInstanceTreeNode whose linkable node no longer resolves shows a message and returns
	 * false, while an argument that unwraps to a non-linkable object returns false without any
	 * message.
	 */
	public boolean open(Object classObject) {
		boolean opened = false;
		Object typeObj = null;
	
		typeObj = unwrapClassObject(classObject);
		
		if (typeObj instanceof ILinkable) {
			IPasProject pasProj = getNodeProject(typeObj);

			// Only instance-tree nodes have their link re-resolved against the project before
			// opening; other arguments are opened without this check.
			if (classObject instanceof PlatformInstanceTreeNode && !verifyObjectStillExists(((ILinkable)typeObj).getLink(), pasProj)) { 
				return false;
			}
			else {
				if (typeObj instanceof ITInstance)
					opened = openInstance((ITInstance)typeObj);
				else
					opened = openType(typeObj);
			}
		}
		
		return opened;
	}
	
	/**
	 * Reduces the argument to the object to open: a component block type stays as it is, a domain
	 * block or object becomes its instance, and a tree node becomes its node. A domain object
	 * without an instance, or a tree node for an array element, is resolved by recursing on its
	 * parent, so for element 3 of an array the array's own node is used. Any other argument gives
	 * null.
	 */
	private Object unwrapClassObject(Object classObject) {
		Object typeObj = null;
		
		if (classObject instanceof ComponentBlockType)
			typeObj = classObject;
		else if (classObject instanceof MultiDomainBlock) {
			typeObj = ((MultiDomainBlock)classObject).getInstance();
		}
	    else if (classObject instanceof MultiDomainObject) {
	    	MultiDomainObject domainObj = ((MultiDomainObject)classObject); 
	    		
	    	if (domainObj.getInstance() != null)
	    		typeObj = domainObj.getInstance();
	    	else
	    		typeObj = unwrapClassObject(domainObj.getParent());
	    }
		else if (classObject instanceof PlatformInstanceTreeNode) {
			PlatformInstanceTreeNode treeNode = (PlatformInstanceTreeNode)classObject;

			/* array elements are resolved through their parent node */
			if ((treeNode.getNode() instanceof ArrayIndexVarProxy) ||
				(treeNode.getLink() != null && treeNode.getLink().isArrayElement()))
				typeObj = unwrapClassObject(treeNode.getParent());
			else
				typeObj = treeNode.getNode();
		}
		
		return typeObj;
	}	
	
	/**
	 * Objects other than interfaces, blocks and component block types are not opened and give
	 * false.
	 */
	private boolean openType(Object typeObj) {
		boolean opened = false;
		
		if (typeObj instanceof BlockInterface) {
			PmultiMarkerNavigationService.navigateTo((BlockInterface)typeObj);
			opened = true;
		}
		else if (typeObj instanceof AbstractBlock) {
			AbstractBlock abBlock = (AbstractBlock)typeObj;
			PmultiMarkerNavigationService.navigateTo(abBlock, abBlock.getId());
			opened = true;
		}
		else if (typeObj instanceof ComponentBlockType) {
			open((ComponentBlockType)typeObj);
			opened = true;
		}
		return opened;
	}
	
	private boolean openInstance(ITInstance instObj) {
		boolean opened = false;
		
		if (instObj instanceof TBlockInstance) {
			TBlockInstance blockInst = (TBlockInstance)instObj;
			// A block instance without an abstract block navigates instead to its page definition
			// with an empty block id.
			if (blockInst.getAbstractBlock() != null) {
				AbstractBlock ab = blockInst.getAbstractBlock();
				PmultiMarkerNavigationService.navigateTo(ab, blockInst);
				opened = true;
			}
			else {
				PmultiMarkerNavigationService.navigateToBlock(blockInst.getPage().getPageDefinition(), ""); //$NON-NLS-1$
				opened = true;
			}
		}
		else if (instObj instanceof TInterfaceInstance) {
			TInterfaceInstance tii = (TInterfaceInstance)instObj;
			PmultiMarkerNavigationService.navigateTo(tii.getRootInterface().getBlockInterface(), tii.getBlock());
			opened = true;
		}
		return opened;
	}
	
	private IPasProject getNodeProject(Object obj) {
		IPasProject pasProj = null;
		
		if (obj instanceof ITInstance) 
			pasProj = ((ITInstance) obj).getProject();
		else if (obj instanceof EObject) {
			pasProj = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)obj);
		}
		
		return pasProj;
	}

	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {}

	/**
	 * Only component block types and domain blocks are claimed here, although open(Object) also
	 * accepts tree nodes and other domain objects.
	 */
	public boolean isHandled(Object classObject) {
		if (!(classObject instanceof ComponentBlockType) &&
			!(classObject instanceof MultiDomainBlock))
			return false;
		else
			return true;
	}
	
	/**
	 * Resolves the link in the given project; any resolver error shows an information dialog
	 * naming the link's instance and yields false.
	 */
	private boolean verifyObjectStillExists(Link objectToOpen, IPasProject proj) {
		LinkResult result = new PmultiLinkResolverProvider().resolve(proj, objectToOpen);

		if (result.getError() != null) {
			MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), 
					PASmultiMessages.MESSAGE_TITLE, null, 
					NLS.bind(PASmultiMessages.MSG_InstanceTree_CantGoToInvalidVariable, objectToOpen.getInstance()), MessageDialog.INFORMATION, new String[] {"OK" }, 0); //$NON-NLS-1$
			dialog.open();
			return false;
		}
		return true;		
	}
}
