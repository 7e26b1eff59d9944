package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Flow Node</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#getParentTasks <em>Parent Tasks</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#getDependents <em>Dependents</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#getDependees <em>Dependees</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#getElements <em>Elements</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#getFsst <em>Fsst</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#isSchedulingParticipant <em>Scheduling Participant</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#isGlobalNode <em>Global Node</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#getCycleMultiplier <em>Cycle Multiplier</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#isAutoCalcCycleTimeEnabled <em>Auto Calc Cycle Time Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#getMaxCycleMultiplier <em>Max Cycle Multiplier</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DataFlowNodeImpl#getMinCycleMutiplier <em>Min Cycle Mutiplier</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataFlowNodeImpl extends MinimalEObjectImpl.Container implements DataFlowNode {
	/**
	 * The cached value of the '{@link #getParentTasks() <em>Parent Tasks</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentTasks()
	 * @generated
	 * @ordered
	 */
	protected EList<Task> parentTasks;

	/**
	 * The cached value of the '{@link #getDependents() <em>Dependents</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDependents()
	 * @generated
	 * @ordered
	 */
	protected EList<DataFlowNode> dependents;

	/**
	 * The cached value of the '{@link #getDependees() <em>Dependees</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDependees()
	 * @generated
	 * @ordered
	 */
	protected EList<DataFlowNode> dependees;

	/**
	 * The cached value of the '{@link #getElements() <em>Elements</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElements()
	 * @generated
	 * @ordered
	 */
	protected EList<Element> elements;

	/**
	 * The default value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	/**
	 * The cached value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected Fsst fsst = FSST_EDEFAULT;

	/**
	 * The default value of the '{@link #isSchedulingParticipant() <em>Scheduling Participant</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSchedulingParticipant()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SCHEDULING_PARTICIPANT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSchedulingParticipant() <em>Scheduling Participant</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSchedulingParticipant()
	 * @generated
	 * @ordered
	 */
	protected boolean schedulingParticipant = SCHEDULING_PARTICIPANT_EDEFAULT;

	/**
	 * The default value of the '{@link #isGlobalNode() <em>Global Node</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isGlobalNode()
	 * @generated
	 * @ordered
	 */
	protected static final boolean GLOBAL_NODE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isGlobalNode() <em>Global Node</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isGlobalNode()
	 * @generated
	 * @ordered
	 */
	protected boolean globalNode = GLOBAL_NODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCycleMultiplier() <em>Cycle Multiplier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCycleMultiplier()
	 * @generated
	 * @ordered
	 */
	protected static final long CYCLE_MULTIPLIER_EDEFAULT = 1L;

	/**
	 * The cached value of the '{@link #getCycleMultiplier() <em>Cycle Multiplier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCycleMultiplier()
	 * @generated
	 * @ordered
	 */
	protected long cycleMultiplier = CYCLE_MULTIPLIER_EDEFAULT;

	/**
	 * The default value of the '{@link #isAutoCalcCycleTimeEnabled() <em>Auto Calc Cycle Time Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoCalcCycleTimeEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAutoCalcCycleTimeEnabled() <em>Auto Calc Cycle Time Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoCalcCycleTimeEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean autoCalcCycleTimeEnabled = AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxCycleMultiplier() <em>Max Cycle Multiplier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxCycleMultiplier()
	 * @generated
	 * @ordered
	 */
	protected static final long MAX_CYCLE_MULTIPLIER_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getMaxCycleMultiplier() <em>Max Cycle Multiplier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxCycleMultiplier()
	 * @generated
	 * @ordered
	 */
	protected long maxCycleMultiplier = MAX_CYCLE_MULTIPLIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getMinCycleMutiplier() <em>Min Cycle Mutiplier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinCycleMutiplier()
	 * @generated
	 * @ordered
	 */
	protected static final long MIN_CYCLE_MUTIPLIER_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getMinCycleMutiplier() <em>Min Cycle Mutiplier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinCycleMutiplier()
	 * @generated
	 * @ordered
	 */
	protected long minCycleMutiplier = MIN_CYCLE_MUTIPLIER_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DataFlowNodeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DATA_FLOW_NODE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Task> getParentTasks() {
		if (parentTasks == null) {
			parentTasks = new EObjectResolvingEList<Task>(Task.class, this, 0);
		}
		return parentTasks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<DataFlowNode> getDependents() {
		if (dependents == null) {
			dependents = new EObjectResolvingEList<DataFlowNode>(DataFlowNode.class, this, 1);
		}
		return dependents;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<DataFlowNode> getDependees() {
		if (dependees == null) {
			dependees = new EObjectResolvingEList<DataFlowNode>(DataFlowNode.class, this, 2);
		}
		return dependees;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Element> getElements() {
		if (elements == null) {
			elements = new EObjectResolvingEList<Element>(Element.class, this, 3);
		}
		return elements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Fsst getFsst() {
		return fsst;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFsst(Fsst newFsst) {
		Fsst oldFsst = fsst;
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFsst, fsst));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSchedulingParticipant() {
		return schedulingParticipant;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSchedulingParticipant(boolean newSchedulingParticipant) {
		boolean oldSchedulingParticipant = schedulingParticipant;
		schedulingParticipant = newSchedulingParticipant;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSchedulingParticipant, schedulingParticipant));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isGlobalNode() {
		return globalNode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setGlobalNode(boolean newGlobalNode) {
		boolean oldGlobalNode = globalNode;
		globalNode = newGlobalNode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldGlobalNode, globalNode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getCycleMultiplier() {
		return cycleMultiplier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCycleMultiplier(long newCycleMultiplier) {
		long oldCycleMultiplier = cycleMultiplier;
		cycleMultiplier = newCycleMultiplier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCycleMultiplier, cycleMultiplier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isAutoCalcCycleTimeEnabled() {
		return autoCalcCycleTimeEnabled;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAutoCalcCycleTimeEnabled(boolean newAutoCalcCycleTimeEnabled) {
		boolean oldAutoCalcCycleTimeEnabled = autoCalcCycleTimeEnabled;
		autoCalcCycleTimeEnabled = newAutoCalcCycleTimeEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAutoCalcCycleTimeEnabled, autoCalcCycleTimeEnabled));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getMaxCycleMultiplier() {
		return maxCycleMultiplier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMaxCycleMultiplier(long newMaxCycleMultiplier) {
		long oldMaxCycleMultiplier = maxCycleMultiplier;
		maxCycleMultiplier = newMaxCycleMultiplier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldMaxCycleMultiplier, maxCycleMultiplier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getMinCycleMutiplier() {
		return minCycleMutiplier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMinCycleMutiplier(long newMinCycleMutiplier) {
		long oldMinCycleMutiplier = minCycleMutiplier;
		minCycleMutiplier = newMinCycleMutiplier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldMinCycleMutiplier, minCycleMutiplier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Element getElementFromIndex(int index) {
		int elementIndex = 0;
		Element result = null;
		for (Element element : getElements()) {
			if (elementIndex == index) {
				result = element;
				break;
			}
			elementIndex++;
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getIndexFromElement(Element targetElement) {
		int elementIndex = 0;
		for (Element element : getElements()) {
			if (element == targetElement) {
				break;
			}
			elementIndex++;
		}
		return elementIndex;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getParentTasks();
			case 1:
				return getDependents();
			case 2:
				return getDependees();
			case 3:
				return getElements();
			case 4:
				return getFsst();
			case 5:
				return isSchedulingParticipant();
			case 6:
				return isGlobalNode();
			case 7:
				return getCycleMultiplier();
			case 8:
				return isAutoCalcCycleTimeEnabled();
			case 9:
				return getMaxCycleMultiplier();
			case 10:
				return getMinCycleMutiplier();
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
			case 0:
				getParentTasks().clear();
				getParentTasks().addAll((Collection<? extends Task>)newValue);
				return;
			case 1:
				getDependents().clear();
				getDependents().addAll((Collection<? extends DataFlowNode>)newValue);
				return;
			case 2:
				getDependees().clear();
				getDependees().addAll((Collection<? extends DataFlowNode>)newValue);
				return;
			case 3:
				getElements().clear();
				getElements().addAll((Collection<? extends Element>)newValue);
				return;
			case 4:
				setFsst((Fsst)newValue);
				return;
			case 5:
				setSchedulingParticipant((Boolean)newValue);
				return;
			case 6:
				setGlobalNode((Boolean)newValue);
				return;
			case 7:
				setCycleMultiplier((Long)newValue);
				return;
			case 8:
				setAutoCalcCycleTimeEnabled((Boolean)newValue);
				return;
			case 9:
				setMaxCycleMultiplier((Long)newValue);
				return;
			case 10:
				setMinCycleMutiplier((Long)newValue);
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
			case 0:
				getParentTasks().clear();
				return;
			case 1:
				getDependents().clear();
				return;
			case 2:
				getDependees().clear();
				return;
			case 3:
				getElements().clear();
				return;
			case 4:
				setFsst(FSST_EDEFAULT);
				return;
			case 5:
				setSchedulingParticipant(SCHEDULING_PARTICIPANT_EDEFAULT);
				return;
			case 6:
				setGlobalNode(GLOBAL_NODE_EDEFAULT);
				return;
			case 7:
				setCycleMultiplier(CYCLE_MULTIPLIER_EDEFAULT);
				return;
			case 8:
				setAutoCalcCycleTimeEnabled(AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT);
				return;
			case 9:
				setMaxCycleMultiplier(MAX_CYCLE_MULTIPLIER_EDEFAULT);
				return;
			case 10:
				setMinCycleMutiplier(MIN_CYCLE_MUTIPLIER_EDEFAULT);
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
			case 0:
				return parentTasks != null && !parentTasks.isEmpty();
			case 1:
				return dependents != null && !dependents.isEmpty();
			case 2:
				return dependees != null && !dependees.isEmpty();
			case 3:
				return elements != null && !elements.isEmpty();
			case 4:
				return fsst != FSST_EDEFAULT;
			case 5:
				return schedulingParticipant != SCHEDULING_PARTICIPANT_EDEFAULT;
			case 6:
				return globalNode != GLOBAL_NODE_EDEFAULT;
			case 7:
				return cycleMultiplier != CYCLE_MULTIPLIER_EDEFAULT;
			case 8:
				return autoCalcCycleTimeEnabled != AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;
			case 9:
				return maxCycleMultiplier != MAX_CYCLE_MULTIPLIER_EDEFAULT;
			case 10:
				return minCycleMutiplier != MIN_CYCLE_MUTIPLIER_EDEFAULT;
		}
		return super.eIsSet(featureID);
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
		result.append(" (fsst: ");
		result.append(fsst);
		result.append(", schedulingParticipant: ");
		result.append(schedulingParticipant);
		result.append(", globalNode: ");
		result.append(globalNode);
		result.append(", cycleMultiplier: ");
		result.append(cycleMultiplier);
		result.append(", autoCalcCycleTimeEnabled: ");
		result.append(autoCalcCycleTimeEnabled);
		result.append(", maxCycleMultiplier: ");
		result.append(maxCycleMultiplier);
		result.append(", minCycleMutiplier: ");
		result.append(minCycleMutiplier);
		result.append(')');
		return result.toString();
	}

} //DataFlowNodeImpl
