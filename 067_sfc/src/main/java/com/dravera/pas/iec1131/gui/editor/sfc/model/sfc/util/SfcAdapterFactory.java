package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of
 * the model. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage
 * @generated
 */
public class SfcAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected static SfcPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public SfcAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SfcPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of
	 * the model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected SfcSwitch<Adapter> modelSwitch = new SfcSwitch<Adapter>() {
		
		public Adapter caseSFCDiagram(SFCDiagram object) {
			return createSFCDiagramAdapter();
		}
		
		public Adapter caseWithConnections(WithConnections object) {
			return createWithConnectionsAdapter();
		}
		
		public Adapter caseStep(Step object) {
			return createStepAdapter();
		}
		
		public Adapter caseTransition(Transition object) {
			return createTransitionAdapter();
		}
		
		public Adapter caseJump(Jump object) {
			return createJumpAdapter();
		}
		
		public Adapter caseActionContainer(ActionContainer object) {
			return createActionContainerAdapter();
		}
		
		public Adapter caseSFCObject(SFCObject object) {
			return createSFCObjectAdapter();
		}
		
		public Adapter caseIWithID(IWithID object) {
			return createIWithIDAdapter();
		}
		
		public Adapter caseWithName(WithName object) {
			return createWithNameAdapter();
		}
		
		public Adapter caseIWithLabel(IWithLabel object) {
			return createIWithLabelAdapter();
		}
		
		public Adapter caseIWithMultipleConnections(IWithMultipleConnections object) {
			return createIWithMultipleConnectionsAdapter();
		}
		
		public Adapter caseDivergent(Divergent object) {
			return createDivergentAdapter();
		}
		
		public Adapter caseConvergent(Convergent object) {
			return createConvergentAdapter();
		}
		
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram <em>SFC Diagram</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram
	 * @generated
	 */
	public Adapter createSFCDiagramAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections <em>With Connections</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections
	 * @generated
	 */
	public Adapter createWithConnectionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step <em>Step</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step
	 * @generated
	 */
	public Adapter createStepAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition <em>Transition</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition
	 * @generated
	 */
	public Adapter createTransitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump <em>Jump</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump
	 * @generated
	 */
	public Adapter createJumpAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer <em>Action Container</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer
	 * @generated
	 */
	public Adapter createActionContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject <em>SFC Object</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject
	 * @generated
	 */
	public Adapter createSFCObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID <em>IWith ID</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID
	 * @generated
	 */
	public Adapter createIWithIDAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName <em>With Name</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName
	 * @generated
	 */
	public Adapter createWithNameAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel <em>IWith Label</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel
	 * @generated
	 */
	public Adapter createIWithLabelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections <em>IWith Multiple Connections</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections
	 * @generated
	 */
	public Adapter createIWithMultipleConnectionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent <em>Divergent</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent
	 * @generated
	 */
	public Adapter createDivergentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent <em>Convergent</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent
	 * @generated
	 */
	public Adapter createConvergentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //SfcAdapterFactory
