/*
 * Wraps a build implementation that is loaded from an Eclipse extension element and forwards every
 * IBuildInterface call to it. The constructor creates this delegate once, from the element's
 * "class" attribute. If the attribute is absent or creation fails, the delegate stays null, and
 * each method then returns a fixed default (false, a new empty list or null) or does nothing.
 * Callers can therefore use one instance whether or not a contribution was loaded, and can test
 * get_model() for null to tell the two cases apart.
 */
package com.dravera.pas.sspbuildsystem.logic.ibuild.internal;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.sspbuildsystem.logic.Activator;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class BuildModel implements IBuildInterface
{
	/**
	 * The model
	 */
	private IBuildInterface	model	= null;

	/**
	 * Returns the build model
	 * 
	 * @return the build model
	 */
	public IBuildInterface get_model()
	{
		return model;
	}

	/**
	 * Constructor
	 * 
	 * @param ce
	 */
	public BuildModel(IConfigurationElement ce)
	{
		// Without a "class" attribute no delegate is created, and the wrapper stays inert.
		if (ce.getAttribute("class") != null) //$NON-NLS-1$
		{
			try
			{
				// createExecutableExtension instantiates the contributed class. The cast throws a
				// ClassCastException, which is not caught here, if that class does not implement
				// IBuildInterface.
				model = (IBuildInterface) ce.createExecutableExtension("class"); //$NON-NLS-1$
			}
			catch (CoreException e)
			{
				// The CoreException is logged to both the platform exception log and this plugin's
				// logger and then swallowed, so the constructor still returns with model left
				// null.
				ExceptionLogger.logException(e);

				Activator.getLogger().error(e.getMessage(), e);
			}
		}
	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#preBuild(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext,
	 *      com.dravera.pas.sspbuildsystem.model.NetworkRuntime, com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	@Override
	public void preBuild(BuildContext context, NetworkRuntime networkRuntime, IBuildSystemCallback ibsc)
	{
		if (model != null)
			model.preBuild(context, networkRuntime, ibsc);
	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#buildRuntimeModel(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext,
	 *      com.dravera.pas.sspbuildsystem.model.NetworkRuntime, com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	@Override
	public boolean buildRuntimeModel(BuildContext context, NetworkRuntime runtime, IBuildSystemCallback ibsc)
	{
		// Without a delegate, the runtime model is reported as not built.
		boolean retValue = false;
		if (model != null)
			retValue = model.buildRuntimeModel(context, runtime, ibsc);
		return retValue;
	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#buildXmlModels(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext,
	 *      com.dravera.pas.sspbuildsystem.model.PilzDevice, com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext context, PilzDevice networkEntity, IBuildSystemCallback ibsc)
	{
		// Without a delegate, callers get a fresh empty list instead of null.
		ArrayList<SSPDocumentType> tmp = new ArrayList<SSPDocumentType>();
		if (model != null)
			tmp = model.buildXmlModels(context, networkEntity, ibsc);
		return tmp;
	}

	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> _context, PilzDevice networkEntity) 
	{
		List<SSPDocRefContentDC> list = new ArrayList<SSPDocRefContentDC>();
		
		if (model != null)
		{
			list = model.getDataFlowDocuments(_context, networkEntity);
		}
		return list;
	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#postBuild(com.dravera.pas.sspbuildsystem.model.NetworkRuntime)
	 */
	@Override
	public void postBuild(NetworkRuntime runtime)
	{
		if (model != null)
			model.postBuild(runtime);
	}

	/**
	 * Unlike the list-returning methods, this returns null when there is no delegate, so callers
	 * must check for null.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> context, PilzDevice networkEntity)
	{
		if (model != null)
			return model.phaseTwoXmlModelCreation(context, networkEntity);
		else
			return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> context, NetworkRuntime networkRuntime)
	{
		if (model != null)
			model.phaseThreeXmlModelCreation(context, networkRuntime);

	}


}
