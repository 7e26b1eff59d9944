/*
 * Holds the deployments of one deployment file in an EMF containment list and finds the workspace
 * file and folder behind the model resource. getDeployments creates the list lazily, and the
 * reflective eGet, eSet, eUnset, eIsSet and eInverseRemove all send feature id 0 to that same
 * list, so generic EMF code and typed callers see one collection. getFolder and getAdapter both go
 * through getFile, which resolves only while the container sits in a resource with a platform
 * resource URI.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;

import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Deployment Container</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.DeploymentContainerImpl#getDeployments <em>Deployments</em>}</li>
 * </ul>
 *
 */
public class DeploymentContainerImpl extends EObjectImpl implements DeploymentContainer {
  /**
   * The cached value of the '{@link #getDeployments() <em>Deployments</em>}' containment reference list.
   */
  protected EList<IDeployment2> deployments;

  protected DeploymentContainerImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ModelPackage.Literals.DEPLOYMENT_CONTAINER;
  }

  // Feature id 0 is the deployments containment list
  @Override
  public EList<IDeployment2> getDeployments() {
    // Created on first access, so an untouched container holds no list. Feature id 0 ties the list
    // to the deployments feature, and because it is a containment list, adding a deployment makes
    // this container its owner and takes it out of any previous container.
    if (deployments == null) {
      deployments = new EObjectContainmentEList<IDeployment2>(IDeployment2.class, this, 0);
    }
    return deployments;
  }

  /**
   * The folder of the workspace file that holds this container; null while the container is in no
   * workspace resource or its file does not lie in a folder.
   */
  @Override
  public IFolder getFolder() {
    IFile file = getFile();
    // A file directly under a project has an IProject parent, not an IFolder, so
    // platform:/resource/Proj/a.deployment gives null while
    // platform:/resource/Proj/dir/a.deployment gives the folder dir.
    return file == null || !(file.getParent() instanceof IFolder) ? null : (IFolder) file.getParent();
  }

  private IFile getFile() {
    // A container that has not been added to a resource, or has been removed from one, has no
    // file.
    if (eResource() == null) {
      return null;
    }
    URI uri = eResource().getURI();
    // Only platform resource URIs map to workspace paths; file or archive URIs give null.
    if (uri == null || !uri.isPlatformResource()) {
      return null;
    }
    // toPlatformString(true) decodes the URI, so platform:/resource/Proj/dir/a.deployment becomes
    // the path /Proj/dir/a.deployment, and the workspace root returns a file handle for it whether
    // or not the file exists.
    return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
  }

  /**
   * Adapts to the deployment file as {@link IResource}; other types go to the adapter manager.
   */
  @Override
  public <T> T getAdapter(Class<T> adapter) {
    // A request for IResource also gets the IFile, since an IFile is a resource; a null file is
    // returned as null rather than handed on to the adapter manager.
    if (adapter == IResource.class || adapter == IFile.class) {
      return adapter.cast(getFile());
    }
    return Platform.getAdapterManager().getAdapter(this, adapter);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 0:
        // EMF calls this when a contained deployment is moved elsewhere; basicRemove drops it from
        // the list without sending another inverse update back to it.
        return ((InternalEList<?>) getDeployments()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getDeployments();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        // Clearing first replaces the whole list, so deployments not in newValue lose this
        // container; newValue must be a collection for the cast to hold.
        getDeployments().clear();
        getDeployments().addAll((Collection<? extends IDeployment2>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        getDeployments().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        // Reads the field, not getDeployments, so asking does not create the list; a created but
        // empty list also counts as unset.
        return deployments != null && !deployments.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} // DeploymentContainerImpl
