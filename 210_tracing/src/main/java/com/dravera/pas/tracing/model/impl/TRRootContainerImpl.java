package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectItemProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;
import com.dravera.pas.platform.model.util.FileByExtnCollectorVisitor;
import com.dravera.pas.tracing.control.internal.resources.Messages;
import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;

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
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * An implementation of the model object '<em><b>TR Root Container</b></em>'.
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.tracing.model.impl.TRRootContainerImpl#getContainedTraceRules
 * <em>Contained Trace Rules</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TRRootContainerImpl extends PObjectImpl implements TRRootContainer
{
	private static final long serialVersionUID= 1L;
	/**
	 * The cached value of the '{@link #getContainedTraceRules()
	 * <em>Contained Trace Rules</em>}' containment reference list.
	 *
	 * @see #getContainedTraceRules()
	 * @generated
	 * @ordered
	 */
	protected EList<PBaseObject> containedTraceRules;

	/**
	 * @generated
	 */
	protected TRRootContainerImpl()
	{
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return TRModelPackage.Literals.TR_ROOT_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public EList<PBaseObject> getContainedTraceRules()
	{
		if(containedTraceRules == null)
		{
			containedTraceRules=
					(EList<PBaseObject>)(EList<?>)new EObjectContainmentEList.Resolving<PBaseObject>(
							PBaseObject.class, this, 6);
		}
		return containedTraceRules;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public EList<PBaseObject> getChildren()
	{
		if(eIsSet(6))
		{
			return getChildren(false);
		}
		return getChildren(true);
	}
	/**
	 * @generated NOT
	 */
	@Override
	public EList<PBaseObject> getChildren(final boolean reload)
	{
		if(reload)
		{
			return loadRules();
		}
		else
		{
			return getContainedTraceRules();
		}
	}

	private final List<String> _extnList= Collections.singletonList("trace_rule"); //$NON-NLS-1$

	/**
	 * @generated NOT
	 */
	private EList<PBaseObject> loadRules()
	{
		getContainedTraceRules();
		try
		{
			// Collect all rules in the folder.
			final List<String> containedDomObjFileExtns= _extnList;

			final IFolder folder= getFolder();
			final FileByExtnCollectorVisitor fileByExtnCollectorVisitor=
					new FileByExtnCollectorVisitor(folder, containedDomObjFileExtns,
							2);
			folder.accept(fileByExtnCollectorVisitor, 0);

			final List<IFile> containedDomainFiles= fileByExtnCollectorVisitor.getMatchingFiles();

			if(!containedDomainFiles.isEmpty())
			{
				final ResourceSet resourceSet= eResource().getResourceSet();
				final List<TraceRule> children= new ArrayList<>();

				for(final IFile iResource : containedDomainFiles)
				{
					final URI resourceURI=
							URI.createPlatformResourceURI(iResource.getFullPath().toString(), true);

					Resource memberResource= resourceSet.getResource(resourceURI, false);
					if(memberResource == null || !memberResource.isLoaded()
							|| memberResource.isModified())
					{
						memberResource= resourceSet.getResource(resourceURI, true);
					}

					final EList<EObject> contents= memberResource.getContents();
					if(contents.size() > 0)
					{
						children.add((TraceRule)contents.get(0));
					}
				}
				if(TransactionUtil.getEditingDomain(this) != null)
				{
					final String operationLabel= "Add contained children to container: " + getName(); //$NON-NLS-1$
					final IUndoableOperation addChildrenOperation= new NoUndoEMFOperation(
							TransactionUtil.getEditingDomain(this), operationLabel)
					{
						@Override
						protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
								throws ExecutionException
						{
							containedTraceRules.removeIf(e -> !children.contains(e));
							containedTraceRules.addAll(children);
							return Status.OK_STATUS;
						}
					};
					addChildrenOperation.execute(new NullProgressMonitor(), null);
				}
			}
		}
		catch(final Exception e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(
					"Error while loading children for " + getName(), e); //$NON-NLS-1$
		}
		return containedTraceRules;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public void addTraceRule(final TraceRule rule)
	{
		EList<PBaseObject> rules= getContainedTraceRules();
		rules.add(rule);
	}

	/**
	 * @generated NOT
	 */
	@Override
	public void addTraceRules(final EList<TraceRule> rules)
	{
		EList<PBaseObject> allRules= getContainedTraceRules();
		allRules.addAll(rules);
	}

	/**
	 * @generated NOT
	 */
	@Override
	public Object getAdapter(final Class adapter)
	{
		if(adapter == IResource.class)
		{
			return getFolder();
		}
		if(adapter == Image.class)
		{
			return ModelObjectItemProvider.getInstance().getModelObjectImage(this);
		}
		if(adapter == IPath.class)
		{
			final String workspaceProjectName= getFolder().getProject().getName();
			return getParentPath(this, workspaceProjectName);
		}
		if(adapter == ResourceMapping.class)
		{
			return new PlatformResourceMapping(this);
		}
		if(adapter == IPasProject.class)
		{
			return PlatformLogicPlugin.getProjectManager().getPasProject(this);

		}
		if(adapter == IWorkbenchAdapter.class)
		{
			return new WorkbenchAdapter(this)
			{
				@Override
				public Object[] getChildren(final Object o)
				{
					final EList<PBaseObject> children= TRRootContainerImpl.this.getContainedTraceRules();
					return children.toArray(new Object[children.size()]);
				}

				@Override
				public String getLabel(final Object o)
				{
					return Messages.TRACINGRULESNODE_TEXT;
				}
			};
		}

		return super.getAdapter(adapter);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void removeTraceRule(final EList<TraceRule> rulesToBeDeleted)
	{
		EList<PBaseObject> rules= getContainedTraceRules();
		rules.removeAll(rulesToBeDeleted);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs)
	{
		switch(featureID)
		{
			case 6:
				return ((InternalEList<?>)getContainedTraceRules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
	{
		switch(featureID)
		{
			case 6:
				return getContainedTraceRules();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue)
	{
		switch(featureID)
		{
			case 6:
				getContainedTraceRules().clear();
				getContainedTraceRules().addAll((Collection<? extends PBaseObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID)
	{
		switch(featureID)
		{
			case 6:
				getContainedTraceRules().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID)
	{
		switch(featureID)
		{
			case 6:
				return containedTraceRules != null && !containedTraceRules.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated NOT
	 */
	@Override
	public IPath getParentPath(final PObject object,final String projectName)
	{
		IPath parentPath= super.getParentPath(object, projectName);

		if(object instanceof TRRootContainerImpl)
		{
			return parentPath.append(File.separator).append(((TRRootContainerImpl)object).getName());
		}

		return parentPath;
	}
} //TRRootContainerImpl
