package com.dravera.pas.motion.common.logic;

import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddNetworkContainerToPMCModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.NetworksContainer;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.ExecutionException;

/**
 * A class to handle the access to the NetworkResource.
 * 
 * 
 */
public class NetworkResourceManager
{

	public NetworkResourceManager()
	{
	}

	/**
	 * @return Returns the {@link NetworksContainer} of the project model. If
	 *         none is present, a new one is created and added to the model.
	 * 
	 * @param project
	 *            The active motion project.
	 */
	public NetworksContainer getNetworkContainer(MotionProject project)
			throws ExecutionException
	{
		// project must not be null and must have a model, or this throws.
		PMC pmc = project.getModel();
		NetworksContainer networksContainer = pmc.getNetworksContainer();

		// Creates the container lazily on first access, so later calls return the same instance
		// from the model.
		if (networksContainer == null)
		{
			networksContainer = ConfigurationModelFactory.eINSTANCE
					.createNetworksContainer();
			EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new AddNetworkContainerToPMCModifier(
							pmc, networksContainer));
		}

		// Checks that the container belongs to a resource, which holds once it has been added to
		// the model.
		assert networksContainer.eResource() != null;
		return networksContainer;
	}

}
