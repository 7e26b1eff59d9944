package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.provider.DiagnosticItemProviderAdapterFactory;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.impl.AspectImpl;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;
import com.dravera.pas.platform.model.util.PASAbstractEMFOperation;

import java.io.File;
import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Diagnostic Aspect</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl#getDiagnosticItems
 * <em>Diagnostic Items</em>}</li>
 * <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl#getPriorities
 * <em>Priorities</em>}</li>
 * <li>{@link com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl#getScopes
 * <em>Scopes</em>}</li>
 * <li>
 * {@link com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl#getResponsibilities
 * <em>Responsibilities</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DiagnosticAspectImpl extends AspectImpl implements
		DiagnosticAspect {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getDiagnosticItems()
	 * <em>Diagnostic Items</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDiagnosticItems()
	 * @generated
	 * @ordered
	 */
	protected EList<DiagnosticItem> diagnosticItems;

	/**
	 * The cached value of the '{@link #getPriorities() <em>Priorities</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPriorities()
	 * @generated
	 * @ordered
	 */
	protected EList<PSRListItem> priorities;

	/**
	 * The cached value of the '{@link #getScopes() <em>Scopes</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getScopes()
	 * @generated
	 * @ordered
	 */
	protected EList<PSRListItem> scopes;

	/**
	 * The cached value of the '{@link #getResponsibilities()
	 * <em>Responsibilities</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getResponsibilities()
	 * @generated
	 * @ordered
	 */
	protected EList<PSRListItem> responsibilities;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DiagnosticAspectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<DiagnosticItem> getDiagnosticItems() {
		if (diagnosticItems == null) {
			diagnosticItems = new EObjectContainmentEList<DiagnosticItem>(
					DiagnosticItem.class, this,
					11);
		}
		return diagnosticItems;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<PSRListItem> getPriorities() {
		if (priorities == null) {
			priorities = new EObjectContainmentEList<PSRListItem>(
					PSRListItem.class, this,
					12);
		}
		return priorities;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<PSRListItem> getScopes() {
		if (scopes == null) {
			scopes = new EObjectContainmentEList<PSRListItem>(PSRListItem.class,
					this, 13);
		}
		return scopes;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<PSRListItem> getResponsibilities() {
		if (responsibilities == null) {
			responsibilities = new EObjectContainmentEList<PSRListItem>(
					PSRListItem.class, this,
					14);
		}
		return responsibilities;
	}

	@Override
	public void scopeModifyOperation(final PSRListItem oldScope,
			final PSRListItem newScope) {
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(), "Modify Scope") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				for (DiagnosticItem diagnosticItem : getDiagnosticItems()) {
					for (DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : diagnosticItem
							.getDiagnosticInfoDeciderConfigs()) {
						DiagnosticInformation diagnosticInformation = diagnosticInfoDeciderConfig
								.getDiagnosticInformation();
						if (diagnosticInformation.getScope().getNumber() == oldScope
								.getNumber()) {
							PSRListItem copy = (PSRListItem) EcoreUtil
									.copy(newScope);
							diagnosticInformation.setScope(copy);
						}
						for (Remedy remedy : diagnosticInformation
								.getRemedyList().getRemedies()) {
							if (remedy.getScope().getNumber() == oldScope
									.getNumber()) {
								remedy.setScope(newScope);
							}
						}
					}
				}
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	@Override
	public void responsibilityModifyOperation(
			final PSRListItem oldResponsibility,
			final PSRListItem newResponsibility) {
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(), "Modify Responsibility") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				for (DiagnosticItem diagnosticItem : getDiagnosticItems()) {
					for (DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : diagnosticItem
							.getDiagnosticInfoDeciderConfigs()) {
						DiagnosticInformation diagnosticInformation = diagnosticInfoDeciderConfig
								.getDiagnosticInformation();
						for (Remedy remedy : diagnosticInformation
								.getRemedyList().getRemedies()) {
							if (remedy.getResponsibility().getNumber() == oldResponsibility
									.getNumber()) {
								remedy.setResponsibility(newResponsibility);
							}
						}
					}
				}
				return Status.OK_STATUS;
			}

		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	@Override
	public void priorityModifyOperation(final PSRListItem oldPriority,
			final PSRListItem newPriority) {
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(), "Modify Priority") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				for (DiagnosticItem diagnosticItem : getDiagnosticItems()) {
					for (DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : diagnosticItem
							.getDiagnosticInfoDeciderConfigs()) {
						DiagnosticInformation diagnosticInformation = diagnosticInfoDeciderConfig
								.getDiagnosticInformation();
						if (diagnosticInformation.getPriority().getNumber() == oldPriority
								.getNumber()) {
							PSRListItem copy = (PSRListItem) EcoreUtil
									.copy(newPriority);
							diagnosticInformation.setPriority(copy);
						}
					}
				}
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 11:
			return ((InternalEList<?>) getDiagnosticItems()).basicRemove(
					otherEnd, msgs);
		case 12:
			return ((InternalEList<?>) getPriorities()).basicRemove(otherEnd,
					msgs);
		case 13:
			return ((InternalEList<?>) getScopes()).basicRemove(otherEnd, msgs);
		case 14:
			return ((InternalEList<?>) getResponsibilities()).basicRemove(
					otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 11:
			return getDiagnosticItems();
		case 12:
			return getPriorities();
		case 13:
			return getScopes();
		case 14:
			return getResponsibilities();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 11:
			getDiagnosticItems().clear();
			getDiagnosticItems().addAll((Collection<? extends DiagnosticItem>) newValue);
			return;
		case 12:
			getPriorities().clear();
			getPriorities().addAll((Collection<? extends PSRListItem>) newValue);
			return;
		case 13:
			getScopes().clear();
			getScopes().addAll((Collection<? extends PSRListItem>) newValue);
			return;
		case 14:
			getResponsibilities().clear();
			getResponsibilities().addAll(
					(Collection<? extends PSRListItem>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 11:
			getDiagnosticItems().clear();
			return;
		case 12:
			getPriorities().clear();
			return;
		case 13:
			getScopes().clear();
			return;
		case 14:
			getResponsibilities().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 11:
			return diagnosticItems != null && !diagnosticItems.isEmpty();
		case 12:
			return priorities != null && !priorities.isEmpty();
		case 13:
			return scopes != null && !scopes.isEmpty();
		case 14:
			return responsibilities != null && !responsibilities.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
		if (adapter == IResource.class) {
			return getFolder();
		}
		if (adapter == ResourceMapping.class) {
			return new PlatformResourceMapping(this);
		}
		if (adapter == IWorkbenchAdapter.class) {
			return new WorkbenchAdapter(this) {
				@Override
				public String getLabel(Object o) {
					return DiagnosticAspectImpl.this.getName();
				}
			};
		}
		if (adapter == Image.class) {
			IItemLabelProvider itemProvider = null;
			DiagnosticItemProviderAdapterFactory factory = new DiagnosticItemProviderAdapterFactory();
			itemProvider = (IItemLabelProvider) factory.createAdapter(this);

			if (itemProvider != null) {
				Object url = itemProvider.getImage(this);
				if (url != null) {
					return ExtendedImageRegistry.getInstance().getImage(url);
				}
			}
			return null;
		}
		if (adapter == IPath.class) {
			String workspaceProjectName = getProject().getName();
			StringBuilder path = new StringBuilder(workspaceProjectName)
					.append(File.separator).append(getName());
			return new Path(path.toString());
		}
		return null;
	}
} // DiagnosticAspectImpl
