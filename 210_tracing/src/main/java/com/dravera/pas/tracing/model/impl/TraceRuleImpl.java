package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;
import com.dravera.pas.tracing.model.ITraceVarContainer;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.provider.TRModelItemProviderAdapterFactory;
import com.dravera.pas.tracing.model.provider.TraceRuleItemProvider;

import java.io.File;
import java.util.Collection;
import java.util.Objects;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Trace Rule</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.tracing.model.impl.TraceRuleImpl#getTrVariables <em>Tr Variables</em>}</li>
 *   <li>{@link com.dravera.pas.tracing.model.impl.TraceRuleImpl#isActivated <em>Activated</em>}</li>
 *   <li>{@link com.dravera.pas.tracing.model.impl.TraceRuleImpl#getPreTracingTime <em>Pre Tracing Time</em>}</li>
 *   <li>{@link com.dravera.pas.tracing.model.impl.TraceRuleImpl#getPostTracingTime <em>Post Tracing Time</em>}</li>
 *   <li>{@link com.dravera.pas.tracing.model.impl.TraceRuleImpl#getRecordingInterval <em>Recording Interval</em>}</li>
 *   <li>{@link com.dravera.pas.tracing.model.impl.TraceRuleImpl#getStorageOption <em>Storage Option</em>}</li>
 *   <li>{@link com.dravera.pas.tracing.model.impl.TraceRuleImpl#getStartCondition <em>Start Condition</em>}</li>
 *   <li>{@link com.dravera.pas.tracing.model.impl.TraceRuleImpl#getStopCondition <em>Stop Condition</em>}</li>
 *   <li>{@link com.dravera.pas.tracing.model.impl.TraceRuleImpl#getReservedAmount <em>Reserved Amount</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TraceRuleImpl extends TRObjectImpl implements TraceRule
{
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getTrVariables() <em>Tr Variables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTrVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<TRVariable> trVariables;


	/**
	 * The default value of the '{@link #isActivated() <em>Activated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActivated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVATED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isActivated() <em>Activated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActivated()
	 * @generated
	 * @ordered
	 */
	protected boolean activated = ACTIVATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getPreTracingTime() <em>Pre Tracing Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPreTracingTime()
	 * @generated
	 * @ordered
	 */
	protected static final int PRE_TRACING_TIME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPreTracingTime() <em>Pre Tracing Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPreTracingTime()
	 * @generated
	 * @ordered
	 */
	protected int preTracingTime = PRE_TRACING_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPostTracingTime() <em>Post Tracing Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPostTracingTime()
	 * @generated
	 * @ordered
	 */
	protected static final int POST_TRACING_TIME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPostTracingTime() <em>Post Tracing Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPostTracingTime()
	 * @generated
	 * @ordered
	 */
	protected int postTracingTime = POST_TRACING_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRecordingInterval() <em>Recording Interval</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecordingInterval()
	 * @generated
	 * @ordered
	 */
	protected static final int RECORDING_INTERVAL_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getRecordingInterval() <em>Recording Interval</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecordingInterval()
	 * @generated
	 * @ordered
	 */
	protected int recordingInterval = RECORDING_INTERVAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getStorageOption() <em>Storage Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStorageOption()
	 * @generated
	 * @ordered
	 */
	protected static final StorageOptionType STORAGE_OPTION_EDEFAULT = StorageOptionType.SHARED;

	/**
	 * The cached value of the '{@link #getStorageOption() <em>Storage Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStorageOption()
	 * @generated
	 * @ordered
	 */
	protected StorageOptionType storageOption = STORAGE_OPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStartCondition() <em>Start Condition</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartCondition()
	 * @generated
	 * @ordered
	 */
	protected TRCondition startCondition;

	/**
	 * The cached value of the '{@link #getStopCondition() <em>Stop Condition</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStopCondition()
	 * @generated
	 * @ordered
	 */
	protected TRCondition stopCondition;

	/**
	 * The default value of the '{@link #getReservedAmount() <em>Reserved Amount</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReservedAmount()
	 * @generated
	 * @ordered
	 */
	protected static final int RESERVED_AMOUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getReservedAmount() <em>Reserved Amount</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReservedAmount()
	 * @generated
	 * @ordered
	 */
	protected int reservedAmount = RESERVED_AMOUNT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TraceRuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TRModelPackage.Literals.TRACE_RULE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<TRVariable> getTrVariables() {
		if (trVariables == null) {
			trVariables = new EObjectContainmentEList.Resolving<TRVariable>(TRVariable.class, this, 11);
		}
		return trVariables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isActivated() {
		return activated;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setActivated(boolean newActivated) {
		boolean oldActivated = activated;
		activated = newActivated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldActivated, activated));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getPreTracingTime() {
		return preTracingTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPreTracingTime(int newPreTracingTime) {
		int oldPreTracingTime = preTracingTime;
		preTracingTime = newPreTracingTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPreTracingTime, preTracingTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getPostTracingTime() {
		return postTracingTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPostTracingTime(int newPostTracingTime) {
		int oldPostTracingTime = postTracingTime;
		postTracingTime = newPostTracingTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldPostTracingTime, postTracingTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getRecordingInterval() {
		return recordingInterval;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRecordingInterval(int newRecordingInterval) {
		int oldRecordingInterval = recordingInterval;
		recordingInterval = newRecordingInterval;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldRecordingInterval, recordingInterval));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public StorageOptionType getStorageOption() {
		return storageOption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStorageOption(StorageOptionType newStorageOption) {
		StorageOptionType oldStorageOption = storageOption;
		storageOption = newStorageOption == null ? STORAGE_OPTION_EDEFAULT : newStorageOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldStorageOption, storageOption));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TRCondition getStartCondition() {
		if (startCondition != null && startCondition.eIsProxy()) {
			InternalEObject oldStartCondition = (InternalEObject)startCondition;
			startCondition = (TRCondition)eResolveProxy(oldStartCondition);
			if (startCondition != oldStartCondition) {
				InternalEObject newStartCondition = (InternalEObject)startCondition;
				NotificationChain msgs = oldStartCondition.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 17, null, null);
				if (newStartCondition.eInternalContainer() == null) {
					msgs = newStartCondition.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldStartCondition, startCondition));
			}
		}
		return startCondition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TRCondition basicGetStartCondition() {
		return startCondition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetStartCondition(TRCondition newStartCondition, NotificationChain msgs) {
		TRCondition oldStartCondition = startCondition;
		startCondition = newStartCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 17, oldStartCondition, newStartCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStartCondition(TRCondition newStartCondition) {
		if (newStartCondition != startCondition) {
			NotificationChain msgs = null;
			if (startCondition != null)
				msgs = ((InternalEObject)startCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
			if (newStartCondition != null)
				msgs = ((InternalEObject)newStartCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
			msgs = basicSetStartCondition(newStartCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, newStartCondition, newStartCondition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TRCondition getStopCondition() {
		if (stopCondition != null && stopCondition.eIsProxy()) {
			InternalEObject oldStopCondition = (InternalEObject)stopCondition;
			stopCondition = (TRCondition)eResolveProxy(oldStopCondition);
			if (stopCondition != oldStopCondition) {
				InternalEObject newStopCondition = (InternalEObject)stopCondition;
				NotificationChain msgs = oldStopCondition.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 18, null, null);
				if (newStopCondition.eInternalContainer() == null) {
					msgs = newStopCondition.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 18, oldStopCondition, stopCondition));
			}
		}
		return stopCondition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TRCondition basicGetStopCondition() {
		return stopCondition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetStopCondition(TRCondition newStopCondition, NotificationChain msgs) {
		TRCondition oldStopCondition = stopCondition;
		stopCondition = newStopCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 18, oldStopCondition, newStopCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStopCondition(TRCondition newStopCondition) {
		if (newStopCondition != stopCondition) {
			NotificationChain msgs = null;
			if (stopCondition != null)
				msgs = ((InternalEObject)stopCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			if (newStopCondition != null)
				msgs = ((InternalEObject)newStopCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			msgs = basicSetStopCondition(newStopCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, newStopCondition, newStopCondition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getReservedAmount() {
		return reservedAmount;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReservedAmount(int newReservedAmount) {
		int oldReservedAmount = reservedAmount;
		reservedAmount = newReservedAmount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldReservedAmount, reservedAmount));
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
				return ((InternalEList<?>)getTrVariables()).basicRemove(otherEnd, msgs);
			case 17:
				return basicSetStartCondition(null, msgs);
			case 18:
				return basicSetStopCondition(null, msgs);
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
				return getTrVariables();
			case 12:
				return isActivated();
			case 13:
				return getPreTracingTime();
			case 14:
				return getPostTracingTime();
			case 15:
				return getRecordingInterval();
			case 16:
				return getStorageOption();
			case 17:
				if (resolve) return getStartCondition();
				return basicGetStartCondition();
			case 18:
				if (resolve) return getStopCondition();
				return basicGetStopCondition();
			case 19:
				return getReservedAmount();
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
				getTrVariables().clear();
				getTrVariables().addAll((Collection<? extends TRVariable>)newValue);
				return;
			case 12:
				setActivated((Boolean)newValue);
				return;
			case 13:
				setPreTracingTime((Integer)newValue);
				return;
			case 14:
				setPostTracingTime((Integer)newValue);
				return;
			case 15:
				setRecordingInterval((Integer)newValue);
				return;
			case 16:
				setStorageOption((StorageOptionType)newValue);
				return;
			case 17:
				setStartCondition((TRCondition)newValue);
				return;
			case 18:
				setStopCondition((TRCondition)newValue);
				return;
			case 19:
				setReservedAmount((Integer)newValue);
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
				getTrVariables().clear();
				return;
			case 12:
				setActivated(ACTIVATED_EDEFAULT);
				return;
			case 13:
				setPreTracingTime(PRE_TRACING_TIME_EDEFAULT);
				return;
			case 14:
				setPostTracingTime(POST_TRACING_TIME_EDEFAULT);
				return;
			case 15:
				setRecordingInterval(RECORDING_INTERVAL_EDEFAULT);
				return;
			case 16:
				setStorageOption(STORAGE_OPTION_EDEFAULT);
				return;
			case 17:
				setStartCondition((TRCondition)null);
				return;
			case 18:
				setStopCondition((TRCondition)null);
				return;
			case 19:
				setReservedAmount(RESERVED_AMOUNT_EDEFAULT);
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
				return trVariables != null && !trVariables.isEmpty();
			case 12:
				return activated != ACTIVATED_EDEFAULT;
			case 13:
				return preTracingTime != PRE_TRACING_TIME_EDEFAULT;
			case 14:
				return postTracingTime != POST_TRACING_TIME_EDEFAULT;
			case 15:
				return recordingInterval != RECORDING_INTERVAL_EDEFAULT;
			case 16:
				return storageOption != STORAGE_OPTION_EDEFAULT;
			case 17:
				return startCondition != null;
			case 18:
				return stopCondition != null;
			case 19:
				return reservedAmount != RESERVED_AMOUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ITraceVarContainer.class) {
			switch (derivedFeatureID) {
				case 11: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ITraceVarContainer.class) {
			switch (baseFeatureID) {
				case 0: return 11;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (activated: ");
		result.append(activated);
		result.append(", preTracingTime: ");
		result.append(preTracingTime);
		result.append(", postTracingTime: ");
		result.append(postTracingTime);
		result.append(", recordingInterval: ");
		result.append(recordingInterval);
		result.append(", storageOption: ");
		result.append(storageOption);
		result.append(", reservedAmount: ");
		result.append(reservedAmount);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getAdapter(Class adapter)
	{
		if (adapter == IResource.class)
		{
			return getFolder();
		}
		if (adapter == Image.class) 
		{
			IItemLabelProvider itemLabelProvider = getItemLabelProvider();
			Object imageUrl = itemLabelProvider.getImage(this);
			Image image = null;
			if(Objects.nonNull(imageUrl)) 
			{
				image = ExtendedImageRegistry.getInstance().getImage(imageUrl);
			}
			return image;
		}// if Image
		if (adapter == ResourceMapping.class) {
			return new PlatformResourceMapping(this);
		}
		if (adapter == IPath.class) {
			String workspaceProjectName = getFolder().getProject().getName();
			IWorkbenchAdapter workbenchAdapter = (IWorkbenchAdapter) ((IAdaptable) this).getAdapter(IWorkbenchAdapter.class);
			String name = workbenchAdapter.getLabel(this);
			if (name == null) {
				name = getName();
			}
			return getParentPath(this, workspaceProjectName).append(File.separator.concat(name));
		}
		if (adapter == IPasProject.class) {
			return PlatformLogicPlugin.getProjectManager().getPasProject(this);
		}
		return super.getAdapter(adapter);
		
	}

	public EList<PBaseObject> getChildren() {
		EList<TRVariable> ruleVars = this.getTrVariables();
		EList<TRCondition> conds = new BasicEList<TRCondition>();
		conds.add(this.getStartCondition());
		conds.add(this.getStopCondition());
		EList<PBaseObject> allObjects = new BasicEList<PBaseObject>();
		for(TRCondition cond : conds) {
			if (cond != null) {
				allObjects.add(cond);
			}
		}
		for(TRVariable var : ruleVars) {
			allObjects.add(var);
		}
		return allObjects;
	}

	public IItemLabelProvider getItemLabelProvider() {
		
		TRModelItemProviderAdapterFactory trModelAdapterFactory = new TRModelItemProviderAdapterFactory();
		Adapter trModelItemProviderAdapter = trModelAdapterFactory.createTraceRuleAdapter();
		
		return (TraceRuleItemProvider)trModelItemProviderAdapter;
	}

}
