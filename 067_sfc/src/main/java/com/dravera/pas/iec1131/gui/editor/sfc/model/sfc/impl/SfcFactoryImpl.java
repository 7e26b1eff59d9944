/*
 * Creates instances of the chart model classes and converts the two enumeration data types to and
 * from strings. init returns the factory already registered for the package namespace URI, so
 * every caller shares one instance. It builds a fresh factory only when none is registered or the
 * lookup throws. create, createFromString and convertToString dispatch on the classifier id of the
 * requested EClass or EDataType to the typed methods below, and reject any id they do not handle
 * with IllegalArgumentException.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Qualifier;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcFactory;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SfcFactoryImpl extends EFactoryImpl implements SfcFactory {
	public static SfcFactory init() {
		try {
			// The cast assumes that whatever is registered under this namespace URI implements
			// SfcFactory; a null result falls through to building a new instance.
			SfcFactory theSfcFactory = (SfcFactory) EPackage.Registry.INSTANCE.getEFactory(SfcPackage.eNS_URI);
			if (theSfcFactory != null) {
				return theSfcFactory;
			}
		} catch (Exception exception) {
			// A failing lookup is logged rather than thrown, so the caller still receives a usable
			// factory instead of an exception.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SfcFactoryImpl();
	}

	public SfcFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier ids come from SfcPackage. An id with no case here falls to the default branch
		// and throws, so each new concrete model class needs its own case.
		switch (eClass.getClassifierID()) {
		case SfcPackage.SFC_DIAGRAM:
			return createSFCDiagram();
		case SfcPackage.WITH_CONNECTIONS:
			return createWithConnections();
		case SfcPackage.STEP:
			return createStep();
		case SfcPackage.TRANSITION:
			return createTransition();
		case SfcPackage.JUMP:
			return createJump();
		case SfcPackage.ACTION_CONTAINER:
			return createActionContainer();
		case SfcPackage.WITH_NAME:
			return createWithName();
		case SfcPackage.DIVERGENT:
			return createDivergent();
		case SfcPackage.CONVERGENT:
			return createConvergent();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		// Only QUALIFIER and BRANCH_TYPE are handled as data types here; any other data type id
		// throws, both when reading and when writing.
		case SfcPackage.QUALIFIER:
			return createQualifierFromString(eDataType, initialValue);
		case SfcPackage.BRANCH_TYPE:
			return createBranchTypeFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case SfcPackage.QUALIFIER:
			return convertQualifierToString(eDataType, instanceValue);
		case SfcPackage.BRANCH_TYPE:
			return convertBranchTypeToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public SFCDiagram createSFCDiagram() {
		SFCDiagramImpl sFCDiagram = new SFCDiagramImpl();
		return sFCDiagram;
	}

	@Override
	public WithConnections createWithConnections() {
		WithConnectionsImpl withConnections = new WithConnectionsImpl();
		return withConnections;
	}

	@Override
	public Step createStep() {
		StepImpl step = new StepImpl();
		return step;
	}

	@Override
	public Transition createTransition() {
		TransitionImpl transition = new TransitionImpl();
		return transition;
	}

	@Override
	public Jump createJump() {
		JumpImpl jump = new JumpImpl();
		return jump;
	}

	@Override
	public ActionContainer createActionContainer() {
		ActionContainerImpl actionContainer = new ActionContainerImpl();
		return actionContainer;
	}

	@Override
	public WithName createWithName() {
		WithNameImpl withName = new WithNameImpl();
		return withName;
	}

	@Override
	public Divergent createDivergent() {
		DivergentImpl divergent = new DivergentImpl();
		return divergent;
	}

	@Override
	public Convergent createConvergent() {
		ConvergentImpl convergent = new ConvergentImpl();
		return convergent;
	}

	public Qualifier createQualifierFromString(EDataType eDataType, String initialValue) {
		Qualifier result = Qualifier.get(initialValue);
		// A null from get is turned into an IllegalArgumentException that names both the bad value
		// and the data type, so this method never returns null.
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertQualifierToString(EDataType eDataType, Object instanceValue) {
		// Null passes through as null instead of failing; any other value is written as its
		// toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public BranchType createBranchTypeFromString(EDataType eDataType, String initialValue) {
		// Same rule as for qualifiers: an unrecognised literal throws rather than yielding null.
		BranchType result = BranchType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertBranchTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public SfcPackage getSfcPackage() {
		// Casts the package this factory is attached to into the typed package interface.
		return (SfcPackage) getEPackage();
	}
} //SfcFactoryImpl
