/*
 * Keeps a device container whose children are the device files found in the folder that holds the
 * container's own file. The children list is built lazily on the first call to getChildrenLink.
 * loadChildren collects the files with the device_config extension under that folder. It loads
 * each one through the container's resource set, inside a non-undoable operation on its editing
 * domain, and takes each file's first root object as a child. The reflective eGet, eSet, eUnset
 * and eIsSet methods route feature 11 to that list, and getAdapter exposes the folder, a resource
 * mapping, an icon, a path and a workbench adapter for the UI.
 */
package com.dravera.pas.device.model.container.impl;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;
import com.dravera.pas.platform.model.util.FileByExtnCollectorVisitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class DeviceContainerImpl extends PVersionObjectImpl implements DeviceContainer {

	private static final long serialVersionUID = 1L;
	protected DeviceContainerImpl() {}

	protected EClass eStaticClass() {
		return ContainerPackage.Literals.DEVICE_CONTAINER;
	}

	/**
	 * Stays null until getChildrenLink first reads it; the getter creates and fills it, so other
	 * code in this class should go through the getter.
	 */
	protected EList<ChildSideOfReference> childrenLink;
	
	@Override
	public EList<ChildSideOfReference> getChildrenLink() {
		if(childrenLink==null){
			// The list is assigned before loading because the transaction in loadChildren writes
			// into this field directly; feature ID 11 ties the list to the container's children
			// feature as its owner.
			childrenLink = (EList)new EObjectResolvingEList(ChildSideOfReference.class, this, 11);
			// Loading runs only while the list is still null, so it succeeds at most once per instance;
			// later changes in the folder are not picked up by this getter.
			try {
				this.loadChildren();
			} catch (RuntimeException e) {
				// Dropping the half-built list means a failed load is tried again on the next call
				// instead of a partial list staying cached.
				childrenLink = null;
				throw e;
			}
		}
		return childrenLink;
	}
	
	@SuppressWarnings("unchecked")
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11 : return getChildrenLink();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11 : 
				// Going through the getter means the first set still triggers the folder load,
				// whose result is then cleared and replaced by newValue.
				getChildrenLink().clear();
				getChildrenLink().addAll((java.util.Collection<? extends ChildSideOfReference>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 11 : 
				// Unsetting also loads the list first and then empties it; it is not reloaded
				// later because the field is no longer null.
				getChildrenLink().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11 : 
				// The children are the device files of the folder, loaded on demand: the container's
				// own file does not list them, or reading it would add each device a second time.
				return false;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps feature 11 of this class to feature 6 of ParentSideOfReference, so code written against
	 * that interface reaches the children list; any other feature of that interface has no
	 * counterpart here and gives -1.
	 */
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ParentSideOfReference.class) {
			switch (derivedFeatureID) {
				case 11: return 6;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of the mapping above: feature 6 of ParentSideOfReference becomes 11 here, anything
	 * else -1.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ParentSideOfReference.class) {
			switch (baseFeatureID) {
				case 6: return 11;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	
	/**
	 * Only files with this one extension count as children; the singleton list cannot be modified.
	 */
	private static final Collection<String> _extnList = Collections.singletonList("device_config");
	
	public Collection<String> getContainedDomObjFileExtns() {
		return _extnList;
	}
	
	//Load children on demand
	private void loadChildren()  {
		try {
			Collection<String> containedDomObjFileExtns = getContainedDomObjFileExtns();
			// getFolder needs the container to sit in a resource, and eResource is needed again
			// below for the resource set.
			IFolder folder = getFolder();
			FileByExtnCollectorVisitor fileByExtnCollectorVisitor = new FileByExtnCollectorVisitor(folder, containedDomObjFileExtns, IResource.FOLDER);
			folder.accept(fileByExtnCollectorVisitor, IResource.NONE);
			List<IFile> containedDomainFiles = fileByExtnCollectorVisitor.getMatchingFiles();
			
			ResourceSet resourceSet = this.eResource().getResourceSet();
			
			// Without an editing domain nothing is loaded and the list stays empty, yet
			// getChildrenLink keeps it, so no reload happens later.
			if(TransactionUtil.getEditingDomain(this)!=null){
            	String operationLabel = "Add contained children to container: "+this.getName();
            	IUndoableOperation addChildrenOperation = new NoUndoEMFOperation(TransactionUtil.getEditingDomain(this), operationLabel){
        	        @Override
        	        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        	        	// The files are read inside the transaction: a load outside it hands its notifications
        	        	// to the transaction another thread holds while that one commits.
						URI resourceURI;
						Resource memberResource;
						// The children are collected here first and applied to childrenLink
						// afterwards: entries not in this list are removed, and because the
						// EObject list is unique the kept ones are not added a second time.
						final List<ChildSideOfReference> childSideOfReferenceList= new ArrayList<>();
						for(IFile iResource:containedDomainFiles){
							resourceURI = URI.createPlatformResourceURI(iResource.getFullPath().toString(), true);
							// Asking with load set to false first reuses a resource already in the
							// set; only a missing, unloaded or modified one is requested again
							// with load set to true.
							memberResource = resourceSet.getResource(resourceURI, false);
							if(memberResource==null||(!memberResource.isLoaded())||memberResource.isModified()) memberResource = resourceSet.getResource(resourceURI, true);
							EList<EObject> contents = memberResource.getContents();
							// Only the first root object of each file is taken, and it must be a
							// ChildSideOfReference; a file with no contents adds nothing.
							if(!contents.isEmpty()) childSideOfReferenceList.add((ChildSideOfReference)contents.get(0));
						}
        	        	//Remove children which are no more present or non-existent
        	        	childrenLink.removeIf(e -> !childSideOfReferenceList.contains(e));
        	        	//Add all contents
        	        	childrenLink.addAll(childSideOfReferenceList);
        	        	return Status.OK_STATUS;
        	        }
            	};
				addChildrenOperation.execute(new NullProgressMonitor(), null);
			}
		}
		catch (Exception e) {
			// Every failure, checked or not, is logged and rethrown unchecked with the container
			// name, which lets getChildrenLink reset the list.
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error while loading children for " + this.getName(), e);
		}
	}

	public IFolder getFolder() {
		if (this.eResource() != null) {
			URI uri = EcoreUtil.getURI(this);
			// Resolves the object's URI to a workspace file and returns that file's parent; for
			// example, a container stored in /P/devices/c gives the folder /P/devices.
			return (IFolder) ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true))).getParent();
		}
		else {
			return null;
		}
	}

	public Object getAdapter(Class adapter) {
		if (adapter == IResource.class) {
			
			return this.getFolder();
		}
		else if(adapter==ResourceMapping.class){
			
			return new PlatformResourceMapping(this);
		}
		else if(adapter == Image.class){
		return ExtendedImageRegistry.getInstance().getImage(
				ContainerEditPlugin.INSTANCE.getImage("full/obj16/DeviceContainer"));
		}
		else if(adapter==IPath.class){
			// Uses the folder's project name as the root for getParentPath, so this adapter also
			// needs the container to be in a resource.
			String workspaceProjectName = this.getFolder().getProject().getName();
			return this.getParentPath(this, workspaceProjectName);
		}
		else if(adapter==IWorkbenchAdapter.class){
			// Children come from getChildren and the label from the container's name field; no
			// image descriptor and no parent are supplied.
			return new IWorkbenchAdapter() {
				
				@Override
				public Object[] getChildren(Object o) {
					EList<PBaseObject> children = DeviceContainerImpl.this.getChildren();
					return children.toArray(new Object[children.size()]);
				}
				
				@Override
				public ImageDescriptor getImageDescriptor(Object object) {
					return null;
				}
				
				@Override
				public String getLabel(Object o) {
					return name;
				}
				
				@Override
				public Object getParent(Object o) {
					return null;
				}
			};
			
		}
		return super.getAdapter(adapter);
	}

	@Override
	public IPath getParentPath(PObject object, String projectName) {
		IPath parentPath = super.getParentPath(object, projectName);
		// Only containers add their own name: File.separator and then the name are appended to the
		// path the superclass computes, and any other object gets the superclass path unchanged.
		if(object instanceof DeviceContainerImpl){
			return parentPath.append(File.separator).append(((DeviceContainerImpl) object).getName());	
		} else{
			return parentPath;
		}
		
	}

}
