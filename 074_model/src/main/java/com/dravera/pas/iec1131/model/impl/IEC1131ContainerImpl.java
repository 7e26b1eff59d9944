package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.provider.IEC1131FileByExtnCollectorVisitor;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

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
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class IEC1131ContainerImpl extends PVersionObjectImpl implements IEC1131Container {

	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getContainedObjects() <em>Contained Objects</em>}' containment reference list.
	 *
	 * @see #getContainedObjects()
	 * @generated
	 * @ordered
	 */
	protected EList<PBaseObject> containedObjects;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected IEC1131ContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.IEC1131_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<PBaseObject> getContainedObjects() {
		if (containedObjects == null) {
			containedObjects = new EObjectContainmentEList.Resolving<PBaseObject>(PBaseObject.class, this, 11);
		}
		return containedObjects;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				return ((InternalEList<?>)getContainedObjects()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getContainedObjects();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				getContainedObjects().clear();
				getContainedObjects().addAll((Collection<? extends PBaseObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				getContainedObjects().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return containedObjects != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */

	public EList<PBaseObject> loadChildren() 
	{
		getContainedObjects();
		try{
			// we need find all files in the current folder 
			// collect all objects in the files and add them to the containment list

			EList<String> fileExtensions = getContainedDomObjFileExtns();
					
			IFolder workspaceFolder = this.getFolder();
			// we need a visitor that collects files for the passed in file extension list 
			IEC1131FileByExtnCollectorVisitor collectorVisitor = new IEC1131FileByExtnCollectorVisitor(workspaceFolder,fileExtensions, IResource.FOLDER );
			collectorVisitor.setExclusiveDepthCollection(true);
			workspaceFolder.accept(collectorVisitor, IResource.DEPTH_ZERO);
			List<IFile> containedDomainFiles = collectorVisitor.getMatchingFiles();
			// containedDomainFiles contains all of the contained files in the folder 
			// Now load all of the Resources and collect the contents 
			ResourceSet rset = this.eResource().getResourceSet();
			List<PBaseObject> children  = new ArrayList<PBaseObject>();
			for(IFile iResource : containedDomainFiles)
			{
				URI uri = URI.createPlatformResourceURI(iResource.getFullPath().toString(), true);
				Resource resource = rset.getResource(uri, false);
				if (resource == null || !resource.isLoaded() || resource.isModified()) {
					resource = rset.getResource(uri, true);
				}
				EList<EObject> contents = resource.getContents();
				if(contents.size() >0)
					children.add((PBaseObject) contents.get(0));
			}
			if(TransactionUtil.getEditingDomain(this) != null)
			{
			String label = "Add contained children to container: " + getName(); 
			IUndoableOperation operation = new NoUndoEMFOperation(TransactionUtil.getEditingDomain(this), label) 
			{
				protected IStatus doExecute(IProgressMonitor arg0, IAdaptable info) throws ExecutionException {

					containedObjects.removeIf(value -> ((!children.contains(value)) && !isInLibrary(value) ));
					containedObjects.addAll(children);
					return Status.OK_STATUS;
				}
				private boolean isInLibrary(PBaseObject value) {
					if(value instanceof IMInterface)
						if(((IMInterface) value).isInLibrary())
						{
							return true;
						}
						else
						{
							return false;
						}
					else
					{
						return false;
					}
				
				}
			};
			operation.execute(new NullProgressMonitor(), null);
			}
		}catch(Exception e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error while loading children for " + getName(),e);
		}
		return containedObjects;
	}




	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */

	public EList<String> getContainedDomObjFileExtns() {
		return new BasicEList<String>();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNameForDisplay() {
		return getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Adapter Methods
	 * <!-- end-user-doc -->
	 */

	@SuppressWarnings({"rawtypes" })
	@Override
	public Object getAdapter(Class adapter) {

		if (adapter == IResource.class)
			return getFolder();


		if (adapter == Image.class){
			IItemLabelProvider labelProvider = getItemLabelProvider();
			Object imageurl = labelProvider.getImage(this);
			Image image = null;
			if(Objects.nonNull(imageurl))
				image = ExtendedImageRegistry.getInstance().getImage(imageurl);
			return image;
		}

		if (adapter == IPath.class){

			String workspaceProjectName = getFolder().getProject().getName();
			return getParentPath(this, workspaceProjectName);
		}

		if (adapter == ResourceMapping.class){
			return new PlatformResourceMapping(this);
		}

		if (adapter == IWorkbenchAdapter.class){
			return new IWorkbenchAdapter(){

				public Object[] getChildren(Object o) {
					EList<PBaseObject> children = IEC1131ContainerImpl.this.getChildren();
					return children.toArray(new Object[children.size()]);
				}

				public ImageDescriptor getImageDescriptor(Object object) {
					return null;
				}

				@Override
				public String getLabel(Object o) {
					return getNameForDisplay();
				}

				public Object getParent(Object o) {
					return null;
				}


			};
		}

		return super.getAdapter(adapter);
	}

	protected ProgramType getContainedProgramType() {
		return ProgramType.PROGRAM_LITERAL;
	}

	/**
	 * Custommized Path for the nested containers
	 */

	public IPath getParentPath(PObject obj, String workspaceProjectName)
	{
		IPath parentPath = super.getParentPath(obj, workspaceProjectName);

		if(obj instanceof IEC1131ContainerImpl)
		{
			IEC1131ContainerImpl pObj = (IEC1131ContainerImpl) obj;
			return parentPath.append(File.separator).append(pObj.getNameForDisplay());
		}
		else
			return parentPath;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public IFolder getFolder()
	{ 
		if( eResource()!=null)
		{
			URI uri = EcoreUtil.getURI(this);

			IResource folder = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true))).getParent();
			return (IFolder) folder;
		}
		else
			return null;
	}

	@Override
	public EList<PBaseObject> getChildren() {
		if(eIsSet(11))
			return getChildren(false);
		else
			return getChildren(true);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List<EStructuralFeature> getChildrenFeatures() {
		List<EStructuralFeature> childrenFeatureList = super.getChildrenFeatures();
		childrenFeatureList.add(ProgPackage.Literals.IEC1131_CONTAINER__CONTAINED_OBJECTS);
		return childrenFeatureList;
	}

	/**
	 * Returns the children of this container.
	 * The children are loaded from the container's folder if the iscollection flag is true,
	 * otherwise the current containment list is returned.
	 * 
	 */
	public EList<PBaseObject> getChildren(boolean iscollection) {
		EList<PBaseObject> children = iscollection?loadChildren():getContainedObjects();
		return children;
	}
	
	
}
