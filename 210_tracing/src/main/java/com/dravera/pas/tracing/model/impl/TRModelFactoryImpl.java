package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.ITraceVarContainer;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRModelFactory;
import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TRStartCondition;
import com.dravera.pas.tracing.model.TRStopCondition;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class TRModelFactoryImpl extends EFactoryImpl implements TRModelFactory {

	/**
	 * Creates the default factory implementation, or the one registered for the package's
	 * namespace URI.
	 * @generated
	 */
	public static TRModelFactory init() {
		try {
			TRModelFactory theTRModelFactory = (TRModelFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.dravera.com/pas/tracing/model/1.0.0");
			if (theTRModelFactory != null) {
				return theTRModelFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TRModelFactoryImpl();
	}

	/**
	 * @generated
	 */
	public TRModelFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TRModelPackage.TR_ROOT_CONTAINER: return createTRRootContainer();
			case TRModelPackage.TRACE_RULE: return createTraceRule();
			case TRModelPackage.TR_COMPARISON: return createTRComparison();
			case TRModelPackage.TR_VARIABLE: return createTRVariable();
			case TRModelPackage.TR_OBJECT: return createTRObject();
			case TRModelPackage.ITRACE_VAR_CONTAINER: return createITraceVarContainer();
			case TRModelPackage.TR_OPERAND: return createTROperand();
			case TRModelPackage.TR_START_CONDITION: return createTRStartCondition();
			case TRModelPackage.TR_STOP_CONDITION: return createTRStopCondition();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case TRModelPackage.STORAGE_OPTION_TYPE:
				return createStorageOptionTypeFromString(eDataType, initialValue);
			case TRModelPackage.COMPARE_OPERATOR:
				return createCompareOperatorFromString(eDataType, initialValue);
			case TRModelPackage.COMPLEX_COMPARE_OP:
				return createComplexCompareOpFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case TRModelPackage.STORAGE_OPTION_TYPE:
			case TRModelPackage.COMPARE_OPERATOR:
			case TRModelPackage.COMPLEX_COMPARE_OP:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public TRRootContainer createTRRootContainer() {
		return new TRRootContainerImpl();
	}

	public TraceRule createTraceRule() {
		return new TraceRuleImpl();
	}

	public TRComparison createTRComparison() {
		return new TRComparisonImpl();
	}

	/**
	 * A variable gets its id when it is made, as the errors of its rule name it by its id.
	 */
	public TRVariable createTRVariable() {
		TRVariableImpl variable = new TRVariableImpl();
		variable.setId(EcoreUtil.generateUUID());
		return variable;
	}

	public TRObject createTRObject() {
		return new TRObjectImpl();
	}

	public ITraceVarContainer createITraceVarContainer() {
		return new ITraceVarContainerImpl();
	}

	/**
	 * An operand gets its id when it is made, as the errors of its condition name it by its id.
	 */
	public TROperand createTROperand() {
		TROperandImpl operand = new TROperandImpl();
		operand.setId(EcoreUtil.generateUUID());
		return operand;
	}

	public TRStartCondition createTRStartCondition() {
		return new TRStartConditionImpl();
	}

	public TRStopCondition createTRStopCondition() {
		return new TRStopConditionImpl();
	}

	/**
	 * @generated
	 */
	public StorageOptionType createStorageOptionTypeFromString(EDataType eDataType, String initialValue) {
		StorageOptionType result = StorageOptionType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	/**
	 * @generated
	 */
	public CompareOperator createCompareOperatorFromString(EDataType eDataType, String initialValue) {
		CompareOperator result = CompareOperator.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	/**
	 * @generated
	 */
	public ComplexCompareOp createComplexCompareOpFromString(EDataType eDataType, String initialValue) {
		ComplexCompareOp result = ComplexCompareOp.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public TRModelPackage getTRModelPackage() {
		return (TRModelPackage) getEPackage();
	}
}
