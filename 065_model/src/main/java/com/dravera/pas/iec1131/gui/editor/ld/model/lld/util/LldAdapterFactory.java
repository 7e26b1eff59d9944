package com.dravera.pas.iec1131.gui.editor.ld.model.lld.util;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage
 * @generated
 */
public class LldAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static LldPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public LldAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LldPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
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
			return false;
		} else {
			return false;
		}
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected LldSwitch<Adapter> modelSwitch = new LldSwitch<Adapter>() {
		@Override
		public Adapter caseLadderDiagram(LadderDiagram object) {
			return createLadderDiagramAdapter();
		}

		@Override
		public Adapter caseRung(Rung object) {
			return createRungAdapter();
		}

		@Override
		public Adapter casePowerRail(PowerRail object) {
			return createPowerRailAdapter();
		}

		@Override
		public Adapter caseINode(INode object) {
			return createINodeAdapter();
		}

		@Override
		public Adapter caseInputSocket(InputSocket object) {
			return createInputSocketAdapter();
		}

		@Override
		public Adapter caseOutputSocket(OutputSocket object) {
			return createOutputSocketAdapter();
		}

		@Override
		public Adapter caseIWithVarName(IWithVarName object) {
			return createIWithVarNameAdapter();
		}

		@Override
		public Adapter caseIWithTwoVars(IWithTwoVars object) {
			return createIWithTwoVarsAdapter();
		}

		@Override
		public Adapter caseGroundRail(GroundRail object) {
			return createGroundRailAdapter();
		}

		@Override
		public Adapter caseNormalContact(NormalContact object) {
			return createNormalContactAdapter();
		}

		@Override
		public Adapter caseNegatedContact(NegatedContact object) {
			return createNegatedContactAdapter();
		}

		@Override
		public Adapter casePositiveTransitionContact(PositiveTransitionContact object) {
			return createPositiveTransitionContactAdapter();
		}

		@Override
		public Adapter caseNegativeTransitionContact(NegativeTransitionContact object) {
			return createNegativeTransitionContactAdapter();
		}

		@Override
		public Adapter caseNormalCoil(NormalCoil object) {
			return createNormalCoilAdapter();
		}

		@Override
		public Adapter caseNegatedCoil(NegatedCoil object) {
			return createNegatedCoilAdapter();
		}

		@Override
		public Adapter caseSetCoil(SetCoil object) {
			return createSetCoilAdapter();
		}

		@Override
		public Adapter caseResetCoil(ResetCoil object) {
			return createResetCoilAdapter();
		}

		@Override
		public Adapter casePositiveTransitionCoil(PositiveTransitionCoil object) {
			return createPositiveTransitionCoilAdapter();
		}

		@Override
		public Adapter caseNegativeTransitionCoil(NegativeTransitionCoil object) {
			return createNegativeTransitionCoilAdapter();
		}

		@Override
		public Adapter caseNamedCallSymbol(NamedCallSymbol object) {
			return createNamedCallSymbolAdapter();
		}

		@Override
		public Adapter caseEQContact(EQContact object) {
			return createEQContactAdapter();
		}

		@Override
		public Adapter casePrimeInput(PrimeInput object) {
			return createPrimeInputAdapter();
		}

		@Override
		public Adapter casePrimeOutput(PrimeOutput object) {
			return createPrimeOutputAdapter();
		}

		@Override
		public Adapter casePLadderObject(PLadderObject object) {
			return createPLadderObjectAdapter();
		}

		@Override
		public Adapter caseJmp(Jmp object) {
			return createJmpAdapter();
		}

		@Override
		public Adapter caseISocket(ISocket object) {
			return createISocketAdapter();
		}

		@Override
		public Adapter caseCallSymbol(CallSymbol object) {
			return createCallSymbolAdapter();
		}

		@Override
		public Adapter caseGTContact(GTContact object) {
			return createGTContactAdapter();
		}

		@Override
		public Adapter caseLTContact(LTContact object) {
			return createLTContactAdapter();
		}

		@Override
		public Adapter caseLEContact(LEContact object) {
			return createLEContactAdapter();
		}

		@Override
		public Adapter caseNEContact(NEContact object) {
			return createNEContactAdapter();
		}

		@Override
		public Adapter caseGEContact(GEContact object) {
			return createGEContactAdapter();
		}

		@Override
		public Adapter caseReturn(Return object) {
			return createReturnAdapter();
		}

		@Override
		public Adapter caseIWithID(IWithID object) {
			return createIWithIDAdapter();
		}

		@Override
		public Adapter caseWithName(WithName object) {
			return createWithNameAdapter();
		}

		@Override
		public Adapter caseIWithLabelName(IWithLabelName object) {
			return createIWithLabelNameAdapter();
		}

		@Override
		public Adapter casePLadderDiagramElement(PLadderDiagramElement object) {
			return createPLadderDiagramElementAdapter();
		}

		@Override
		public Adapter caseComment(Comment object) {
			return createCommentAdapter();
		}

		@Override
		public Adapter caseNote(Note object) {
			return createNoteAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param target
	 *        the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram <em>Diagram</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram
	 * @generated
	 */
	public Adapter createLadderDiagramAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung <em>Rung</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung
	 * @generated
	 */
	public Adapter createRungAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail <em>Power Rail</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail
	 * @generated
	 */
	public Adapter createPowerRailAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode <em>INode</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode
	 * @generated
	 */
	public Adapter createINodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket <em>Input Socket</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket
	 * @generated
	 */
	public Adapter createInputSocketAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket <em>Output Socket</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket
	 * @generated
	 */
	public Adapter createOutputSocketAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName <em>IWith Var Name</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName
	 * @generated
	 */
	public Adapter createIWithVarNameAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars <em>IWith Two Vars</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars
	 * @generated
	 */
	public Adapter createIWithTwoVarsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail <em>Ground Rail</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail
	 * @generated
	 */
	public Adapter createGroundRailAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact <em>Normal Contact</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact
	 * @generated
	 */
	public Adapter createNormalContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact <em>Negated Contact</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact
	 * @generated
	 */
	public Adapter createNegatedContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact <em>Positive Transition Contact</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact
	 * @generated
	 */
	public Adapter createPositiveTransitionContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact <em>Negative Transition Contact</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact
	 * @generated
	 */
	public Adapter createNegativeTransitionContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil <em>Normal Coil</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil
	 * @generated
	 */
	public Adapter createNormalCoilAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil <em>Negated Coil</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil
	 * @generated
	 */
	public Adapter createNegatedCoilAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil <em>Set Coil</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil
	 * @generated
	 */
	public Adapter createSetCoilAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil <em>Reset Coil</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil
	 * @generated
	 */
	public Adapter createResetCoilAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil <em>Positive Transition Coil</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil
	 * @generated
	 */
	public Adapter createPositiveTransitionCoilAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil <em>Negative Transition Coil</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil
	 * @generated
	 */
	public Adapter createNegativeTransitionCoilAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol <em>Named Call Symbol</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol
	 * @generated
	 */
	public Adapter createNamedCallSymbolAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact <em>EQ Contact</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact
	 * @generated
	 */
	public Adapter createEQContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput <em>Prime Input</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput
	 * @generated
	 */
	public Adapter createPrimeInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput <em>Prime Output</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput
	 * @generated
	 */
	public Adapter createPrimeOutputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject <em>PLadder Object</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject
	 * @generated
	 */
	public Adapter createPLadderObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp <em>Jmp</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp
	 * @generated
	 */
	public Adapter createJmpAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket <em>ISocket</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket
	 * @generated
	 */
	public Adapter createISocketAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol <em>Call Symbol</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol
	 * @generated
	 */
	public Adapter createCallSymbolAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact <em>GT Contact</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact
	 * @generated
	 */
	public Adapter createGTContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact <em>LT Contact</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact
	 * @generated
	 */
	public Adapter createLTContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact <em>LE Contact</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact
	 * @generated
	 */
	public Adapter createLEContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact <em>NE Contact</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact
	 * @generated
	 */
	public Adapter createNEContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact <em>GE Contact</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact
	 * @generated
	 */
	public Adapter createGEContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return <em>Return</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return
	 * @generated
	 */
	public Adapter createReturnAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID <em>IWith ID</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID
	 * @generated
	 */
	public Adapter createIWithIDAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName <em>With Name</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName
	 * @generated
	 */
	public Adapter createWithNameAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName <em>IWith Label Name</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName
	 * @generated
	 */
	public Adapter createIWithLabelNameAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement <em>PLadder Diagram Element</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement
	 * @generated
	 */
	public Adapter createPLadderDiagramElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment <em>Comment</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment
	 * @generated
	 */
	public Adapter createCommentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note <em>Note</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note
	 * @generated
	 */
	public Adapter createNoteAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
