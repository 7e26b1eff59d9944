package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IM Visitor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl#isStopVisiting <em>Stop Visiting</em>}</li>
 * </ul>
 *
 * @generated
 */
public class IMVisitorImpl extends EObjectImpl implements IMVisitor {
	/**
	 * The default value of the '{@link #isStopVisiting() <em>Stop Visiting</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isStopVisiting()
	 * @generated
	 * @ordered
	 */
	protected static final boolean STOP_VISITING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isStopVisiting() <em>Stop Visiting</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isStopVisiting()
	 * @generated
	 * @ordered
	 */
	protected boolean stopVisiting = STOP_VISITING_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected IMVisitorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return InterfaceModelPackage.Literals.IM_VISITOR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isStopVisiting() {
		return stopVisiting;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStopVisiting(boolean newStopVisiting) {
		boolean oldStopVisiting = stopVisiting;
		stopVisiting = newStopVisiting;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldStopVisiting, stopVisiting));
	}

	public void inExecution(IMAbstractExecution exec_p) {
		defaultIn(exec_p);
	}

	public void visitExecution(IMAbstractExecution exec_p) {
		inExecution(exec_p);
		defaultVisit(exec_p);
		outExecution(exec_p);
	}

	public void outExecution(IMAbstractExecution exec_p) {
		defaultOut(exec_p);
	}

	public void inVariable(IMAbstractVariable var_p) {
		defaultIn(var_p);
	}

	public void visitVariable(IMAbstractVariable var_p) {
		inVariable(var_p);
		defaultVisit(var_p);
		outVariable(var_p);
	}

	public void outVariable(IMAbstractVariable var_p) {
		defaultOut(var_p);
	}

	public void inRoot(InterfaceModelRoot root_p) {
		defaultIn(root_p);
	}

	/**
	 * Visits the root and then each of its interfaces, stopping early once {@link #isStopVisiting()} is set.
	 */
	public void visitRoot(InterfaceModelRoot root_p) {
		inRoot(root_p);
		defaultVisit(root_p);
		for(IMInterface iface : ((InterfaceModelRootImpl) root_p).getInterfaces()) {
			iface.apply(this);
			if(stopVisiting) {
				break;
			}
		}
		outRoot(root_p);
	}

	public void outRoot(InterfaceModelRoot root_p) {
		defaultOut(root_p);
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	public void defaultIn(IMInterface iface_p) {
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	public void defaultVisit(IMInterface iface_p) {
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	public void defaultOut(IMInterface iface_p) {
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
				return isStopVisiting();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setStopVisiting((Boolean)newValue);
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
				setStopVisiting(STOP_VISITING_EDEFAULT);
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
				return stopVisiting != STOP_VISITING_EDEFAULT;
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
		result.append(" (stopVisiting: ");
		result.append(stopVisiting);
		result.append(')');
		return result.toString();
	}

} //IMVisitorImpl
