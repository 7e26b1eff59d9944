/*
 * Defines the EMF model object that holds deployments in a containment list and reports an
 * associated workspace folder, and can be adapted.
 */
package com.dravera.pas.platform.deployment2.deploymentModel;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A container for a list of deployments.
 */
public interface DeploymentContainer extends EObject, IAdaptable {

    EList<IDeployment2> getDeployments();

    IFolder getFolder();

}
