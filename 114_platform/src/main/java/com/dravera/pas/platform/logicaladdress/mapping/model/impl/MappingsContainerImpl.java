/*
 * Holds two ordered lists, Mapping objects and AgreeMapping objects, in an EMF containment object
 * whose lists are created on first access. Generic model access (eGet, eSet, eUnset, eIsSet,
 * eInverseRemove) dispatches on feature IDs 0 and 1, which must match the order MappingPackageImpl
 * gives the two references. getAdapter exposes the container to workspace and UI code as a
 * resource, workbench adapter, image or path. getFolder finds the workspace folder of the file
 * that holds the container.
 */
package com.dravera.pas.platform.logicaladdress.mapping.model.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectItemProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.io.File;
import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * An implementation of the model object '<em><b>Mappings Container</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingsContainerImpl#getMappings
 * <em>Mappings</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingsContainerImpl#getAgreeMappings
 * <em>Agree Mappings</em>}</li>
 * </ul>
 * </p>
 */
public class MappingsContainerImpl extends EObjectImpl implements MappingsContainer {
  protected MappingsContainerImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // Ties this object to the MappingsContainer class built in MappingPackageImpl.
    return MappingPackage.Literals.MAPPINGS_CONTAINER;
  }

  /**
   * The cached value of the '{@link #getMappings() <em>Mappings</em>}' containment reference list.
   * @see #getMappings()
   */
  protected EList<Mapping> mappings;

  /**
   * The cached value of the '{@link #getAgreeMappings() <em>Agree Mappings</em>}' containment
   * reference list.
   * 
   * @see #getAgreeMappings()
   */
  protected EList<AgreeMapping> agreeMappings;

  @Override
  public EList<Mapping> getMappings() {
    if (mappings == null) {
      // Passing feature ID 0 lets each added Mapping record which feature of this container holds
      // it. When it is moved elsewhere, EMF calls eInverseRemove with that same ID.
      mappings = new EObjectContainmentEList<Mapping>(Mapping.class, this, 0);
    }
    return mappings;
  }

  @Override
  public EList<AgreeMapping> getAgreeMappings() {
    if (agreeMappings == null) {
      agreeMappings = new EObjectContainmentEList<AgreeMapping>(AgreeMapping.class, this, 1);
    }
    return agreeMappings;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
      NotificationChain msgs) {
    switch (featureID) {
      case 0:
        // Removes the object that moved away from the matching list without sending a second
        // inverse notification back to it.
        return ((InternalEList<?>) getMappings()).basicRemove(otherEnd, msgs);
      case 1:
        return ((InternalEList<?>) getAgreeMappings()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getMappings();
      case 1:
        return getAgreeMappings();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        // Setting replaces the whole list: it is cleared and then refilled. newValue must be a
        // Collection of the right element type, otherwise the cast fails with a
        // ClassCastException.
        getMappings().clear();
        getMappings().addAll((Collection<? extends Mapping>) newValue);
        return;
      case 1:
        getAgreeMappings().clear();
        getAgreeMappings().addAll((Collection<? extends AgreeMapping>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        // Unsetting empties the list but keeps the list object.
        getMappings().clear();
        return;
      case 1:
        getAgreeMappings().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        // The field is read directly so that checking does not create the list. An empty list
        // counts as unset, just like one that was never created.
        return mappings != null && !mappings.isEmpty();
      case 1:
        return agreeMappings != null && !agreeMappings.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @SuppressWarnings("rawtypes")
  @Override
  public Object getAdapter(Class adapter) {
    if (adapter == IResource.class) {
      // Returns null when the container is not yet in a resource.
      Resource res = (Resource) eResource();
      if (res != null) {
        // the ".metadata" data file associated with the resource URI
        URI uri = res.getURI();
        // The IResource adapter is the data file tied to the resource URI with the ".metadata"
        // extension, not the model file itself.
        return Utils.getDataFileAssociatedWith(uri, ".metadata"); //$NON-NLS-1$
      } else {
        return null;
      }
    } else if (adapter == IWorkbenchAdapter.class) {
      // A new WorkbenchAdapter is built on every request.
      return new WorkbenchAdapter(this);
    } else if (adapter == Image.class) {
      return ModelObjectItemProvider.getInstance().getModelObjectImage(this);
    } else if (adapter == IPath.class) {
      // path built as <project name>/<model object name>
      String mapName = ModelObjectItemProvider.getInstance().getModelObjectName(this);
      // Assumes the provider returns a project for this object, since its name is read straight
      // away.
      String projectName =
          ProjectManagmentProviderGetter.getSingletonProvider().getProject(this).getName();

      // The path uses the platform separator. For a project "P" and model name "M", the result is
      // "P/M" on Unix and "P\M" on Windows.
      StringBuilder strBuild =
          new StringBuilder(projectName).append(File.separator).append(mapName);
      return new Path(strBuild.toString());

    }

    // Any other adapter type gets null.
    return null;
  }

  @Override
  public IFolder getFolder() {
    if (eResource() != null) {
      // Converts the object's URI into a workspace path (decoded, through toPlatformString(true))
      // and looks up the file at that path.
      URI uri = EcoreUtil.getURI(this);
      IFile file =
          ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
      // Returns null when the file's parent is not a folder, for example a file placed directly in
      // a project.
      return file.getParent() instanceof IFolder ? (IFolder) file.getParent() : null;
    }
    return null;
  }

} // MappingsContainerImpl
