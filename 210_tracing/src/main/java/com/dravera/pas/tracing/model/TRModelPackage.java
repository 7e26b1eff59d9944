/*
 * Describes the tracing model's metadata for EMF: the shared package instance, a numeric id for
 * each class, enum and feature, and accessors that return the matching EClass, EEnum, EAttribute
 * and EReference objects. Classifier ids form one sequence, classes first and then enums. Feature
 * ids count inherited features first, so a class's own features start after the block it inherits.
 * The nested Literals interface keeps the same meta-objects as constants, read from eINSTANCE when
 * Literals is first used.
 */
package com.dravera.pas.tracing.model;

import com.dravera.pas.tracing.model.impl.TRModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface TRModelPackage extends EPackage {

    /**
     * Name, namespace URI and prefix identify this package; the URI is the key EMF uses to find
     * the package when a resource refers to its types.
     */
    String eNAME = "model";

    String eNS_URI = "http://www.dravera.com/pas/tracing/model/1.0.0";

    String eNS_PREFIX = "com.dravera.pas.tracing.model";

    /**
     * Built by TRModelPackageImpl.init() when this interface is initialized, so the first read of
     * any field here that isn't a compile-time constant builds the whole package; the int ids and
     * String names below are inlined and trigger nothing.
     */
    TRModelPackage eINSTANCE = TRModelPackageImpl
            .init();

    /**
     * In EMF a classifier id is the index in the package's classifier list: the eleven classes
     * take 0 to 10 and the three enums 11 to 13.
     */
    int TR_ROOT_CONTAINER = 0;

    int TRACE_RULE = 1;

    int ITR_CONTAINER = 2;

    int TR_COMPARISON = 3;

    int TR_CONDITION = 4;

    int TR_VARIABLE = 5;

    int TR_OBJECT = 6;

    int ITRACE_VAR_CONTAINER = 7;

    int TR_OPERAND = 8;

    int TR_START_CONDITION = 9;

    int TR_STOP_CONDITION = 10;

    int STORAGE_OPTION_TYPE = 11;

    int COMPARE_OPERATOR = 12;

    int COMPLEX_COMPARE_OP = 13;

    /**
     * The root container's ids 0 to 5 are its inherited base block; its one own feature, the
     * contained trace rules, takes 6, which gives a count of 7.
     */
    int TR_ROOT_CONTAINER__ID = 0;

    int TR_ROOT_CONTAINER__CHILDREN = 1;

    int TR_ROOT_CONTAINER__OBJECT_TYPE = 2;

    int TR_ROOT_CONTAINER__NAME = 3;

    int TR_ROOT_CONTAINER__CREATION_DATE = 4;

    int TR_ROOT_CONTAINER__LAST_MODIFICATION_DATE = 5;

    int TR_ROOT_CONTAINER__CONTAINED_TRACE_RULES = 6;

    /**
     * Each *_FEATURE_COUNT is the highest feature id plus one, and a subtype's own features begin
     * at that number: TR_OBJECT_FEATURE_COUNT is 11 and TraceRule's first own feature is 11.
     */
    int TR_ROOT_CONTAINER_FEATURE_COUNT = 7;

    /**
     * Ids 0 to 10 recur under the same names in every class below that has them, so index 3 is
     * NAME and 10 is COMMENT in each.
     */
    int TR_OBJECT__ID = 0;

    int TR_OBJECT__CHILDREN = 1;

    int TR_OBJECT__OBJECT_TYPE = 2;

    int TR_OBJECT__NAME = 3;

    int TR_OBJECT__CREATION_DATE = 4;

    int TR_OBJECT__LAST_MODIFICATION_DATE = 5;

    int TR_OBJECT__VERSION = 6;

    int TR_OBJECT__USER = 7;

    int TR_OBJECT__AUTHOR = 8;

    int TR_OBJECT__VERSION_LABEL = 9;

    int TR_OBJECT__COMMENT = 10;

    int TR_OBJECT_FEATURE_COUNT = 11;

    int TRACE_RULE__ID = 0;

    int TRACE_RULE__CHILDREN = 1;

    int TRACE_RULE__OBJECT_TYPE = 2;

    int TRACE_RULE__NAME = 3;

    int TRACE_RULE__CREATION_DATE = 4;

    int TRACE_RULE__LAST_MODIFICATION_DATE = 5;

    int TRACE_RULE__VERSION = 6;

    int TRACE_RULE__USER = 7;

    int TRACE_RULE__AUTHOR = 8;

    int TRACE_RULE__VERSION_LABEL = 9;

    int TRACE_RULE__COMMENT = 10;

    /**
     * TrVariables comes from ITraceVarContainer, where its id is 0; in TraceRule it is 11 because
     * the eleven inherited TRObject features come first, so a feature id means something only
     * together with its class.
     */
    int TRACE_RULE__TR_VARIABLES = 11;

    int TRACE_RULE__ACTIVATED = 12;

    int TRACE_RULE__PRE_TRACING_TIME = 13;

    int TRACE_RULE__POST_TRACING_TIME = 14;

    int TRACE_RULE__RECORDING_INTERVAL = 15;

    int TRACE_RULE__STORAGE_OPTION = 16;

    int TRACE_RULE__START_CONDITION = 17;

    int TRACE_RULE__STOP_CONDITION = 18;

    int TRACE_RULE__RESERVED_AMOUNT = 19;

    int TRACE_RULE_FEATURE_COUNT = 20;

    /**
     * ITRContainer declares no features, so TRRootContainer implementing it shifts none of its
     * ids.
     */
    int ITR_CONTAINER_FEATURE_COUNT = 0;

    int TR_COMPARISON__ID = 0;

    int TR_COMPARISON__CHILDREN = 1;

    int TR_COMPARISON__OBJECT_TYPE = 2;

    int TR_COMPARISON__NAME = 3;

    int TR_COMPARISON__CREATION_DATE = 4;

    int TR_COMPARISON__LAST_MODIFICATION_DATE = 5;

    int TR_COMPARISON__VERSION = 6;

    int TR_COMPARISON__USER = 7;

    int TR_COMPARISON__AUTHOR = 8;

    int TR_COMPARISON__VERSION_LABEL = 9;

    int TR_COMPARISON__COMMENT = 10;

    /**
     * TRComparison's own features follow the shared block: two attributes at 11 and 12, then the
     * left and right operand references at 13 and 14, for a count of 15.
     */
    int TR_COMPARISON__COMPARE_OPERATOR = 11;

    int TR_COMPARISON__TYPE = 12;

    int TR_COMPARISON__LEFT_HAND_OPERAND = 13;

    int TR_COMPARISON__RIGHT_HAND_OPERAND = 14;

    int TR_COMPARISON_FEATURE_COUNT = 15;

    int TR_CONDITION__ID = 0;

    int TR_CONDITION__CHILDREN = 1;

    int TR_CONDITION__OBJECT_TYPE = 2;

    int TR_CONDITION__NAME = 3;

    int TR_CONDITION__CREATION_DATE = 4;

    int TR_CONDITION__LAST_MODIFICATION_DATE = 5;

    int TR_CONDITION__VERSION = 6;

    int TR_CONDITION__USER = 7;

    int TR_CONDITION__AUTHOR = 8;

    int TR_CONDITION__VERSION_LABEL = 9;

    int TR_CONDITION__COMMENT = 10;

    /**
     * TRCondition's own features take 11 to 14: two comparison references, then the ComplexCompare
     * and NotCondition attributes.
     */
    int TR_CONDITION__FIRST_TR_COMPARISON = 11;

    int TR_CONDITION__SECOND_TR_COMPARISON = 12;

    int TR_CONDITION__COMPLEX_COMPARE = 13;

    int TR_CONDITION__NOT_CONDITION = 14;

    int TR_CONDITION_FEATURE_COUNT = 15;

    int TR_VARIABLE__ID = 0;

    int TR_VARIABLE__CHILDREN = 1;

    int TR_VARIABLE__OBJECT_TYPE = 2;

    int TR_VARIABLE__NAME = 3;

    int TR_VARIABLE__CREATION_DATE = 4;

    int TR_VARIABLE__LAST_MODIFICATION_DATE = 5;

    int TR_VARIABLE__VERSION = 6;

    int TR_VARIABLE__USER = 7;

    int TR_VARIABLE__AUTHOR = 8;

    int TR_VARIABLE__VERSION_LABEL = 9;

    int TR_VARIABLE__COMMENT = 10;

    int TR_VARIABLE__VAR_LINK = 11;

    int TR_VARIABLE_FEATURE_COUNT = 12;

    int ITRACE_VAR_CONTAINER__TR_VARIABLES = 0;

    int ITRACE_VAR_CONTAINER_FEATURE_COUNT = 1;

    int TR_OPERAND__ID = 0;

    int TR_OPERAND__CHILDREN = 1;

    int TR_OPERAND__OBJECT_TYPE = 2;

    int TR_OPERAND__NAME = 3;

    int TR_OPERAND__CREATION_DATE = 4;

    int TR_OPERAND__LAST_MODIFICATION_DATE = 5;

    int TR_OPERAND__VERSION = 6;

    int TR_OPERAND__USER = 7;

    int TR_OPERAND__AUTHOR = 8;

    int TR_OPERAND__VERSION_LABEL = 9;

    int TR_OPERAND__COMMENT = 10;

    int TR_OPERAND__OPERAND = 11;

    int TR_OPERAND_FEATURE_COUNT = 12;

    /**
     * TRStartCondition adds nothing, so its ids and its count of 15 match TR_CONDITION exactly.
     */
    int TR_START_CONDITION__ID = 0;

    int TR_START_CONDITION__CHILDREN = 1;

    int TR_START_CONDITION__OBJECT_TYPE = 2;

    int TR_START_CONDITION__NAME = 3;

    int TR_START_CONDITION__CREATION_DATE = 4;

    int TR_START_CONDITION__LAST_MODIFICATION_DATE = 5;

    int TR_START_CONDITION__VERSION = 6;

    int TR_START_CONDITION__USER = 7;

    int TR_START_CONDITION__AUTHOR = 8;

    int TR_START_CONDITION__VERSION_LABEL = 9;

    int TR_START_CONDITION__COMMENT = 10;

    int TR_START_CONDITION__FIRST_TR_COMPARISON = 11;

    int TR_START_CONDITION__SECOND_TR_COMPARISON = 12;

    int TR_START_CONDITION__COMPLEX_COMPARE = 13;

    int TR_START_CONDITION__NOT_CONDITION = 14;

    int TR_START_CONDITION_FEATURE_COUNT = 15;

    int TR_STOP_CONDITION__ID = 0;

    int TR_STOP_CONDITION__CHILDREN = 1;

    int TR_STOP_CONDITION__OBJECT_TYPE = 2;

    int TR_STOP_CONDITION__NAME = 3;

    int TR_STOP_CONDITION__CREATION_DATE = 4;

    int TR_STOP_CONDITION__LAST_MODIFICATION_DATE = 5;

    int TR_STOP_CONDITION__VERSION = 6;

    int TR_STOP_CONDITION__USER = 7;

    int TR_STOP_CONDITION__AUTHOR = 8;

    int TR_STOP_CONDITION__VERSION_LABEL = 9;

    int TR_STOP_CONDITION__COMMENT = 10;

    int TR_STOP_CONDITION__FIRST_TR_COMPARISON = 11;

    int TR_STOP_CONDITION__SECOND_TR_COMPARISON = 12;

    int TR_STOP_CONDITION__COMPLEX_COMPARE = 13;

    int TR_STOP_CONDITION__NOT_CONDITION = 14;

    /**
     * TRStopCondition keeps TRCondition's 0 to 14 and adds NotOfStartCondition at 15, raising its
     * count to 16.
     */
    int TR_STOP_CONDITION__NOT_OF_START_CONDITION = 15;

    int TR_STOP_CONDITION_FEATURE_COUNT = 16;

    /**
     * Each getter returns the meta-object for one class or feature; callers usually reach them
     * through eINSTANCE, which is built before it can be read.
     */
    EClass getTRRootContainer();

    EReference getTRRootContainer_ContainedTraceRules();

    EClass getTraceRule();

    EAttribute getTraceRule_Activated();

    EAttribute getTraceRule_PreTracingTime();

    EAttribute getTraceRule_PostTracingTime();

    EAttribute getTraceRule_RecordingInterval();

    EAttribute getTraceRule_StorageOption();

    EReference getTraceRule_StartCondition();

    EReference getTraceRule_StopCondition();

    EAttribute getTraceRule_ReservedAmount();

    EClass getITRContainer();

    EClass getTRComparison();

    EReference getTRComparison_LeftHandOperand();

    EReference getTRComparison_RightHandOperand();

    EAttribute getTRComparison_CompareOperator();

    EAttribute getTRComparison_Type();

    EClass getTRCondition();

    EReference getTRCondition_FirstTRComparison();

    EReference getTRCondition_SecondTRComparison();

    EAttribute getTRCondition_ComplexCompare();

    EAttribute getTRCondition_NotCondition();

    EClass getTRVariable();

    EAttribute getTRVariable_VarLink();

    EClass getTRObject();

    EClass getITraceVarContainer();

    EReference getITraceVarContainer_TrVariables();

    EClass getTROperand();

    EAttribute getTROperand_Operand();

    EClass getTRStartCondition();

    EClass getTRStopCondition();

    EAttribute getTRStopCondition_NotOfStartCondition();

    /**
     * The three enum getters match classifier ids 11, 12 and 13.
     */
    EEnum getStorageOptionType();

    EEnum getCompareOperator();

    EEnum getComplexCompareOp();

    /**
     * Returns the factory paired with this package for creating instances of its classes.
     */
    TRModelFactory getTRModelFactory();

    /**
     * Caches the meta-objects as constants, each filled once by an accessor on eINSTANCE when
     * Literals is initialized. Only own features get a constant here; inherited ones such as ID or
     * NAME have none, so reach those through the accessors or the int ids.
     */
    interface Literals {

        EClass TR_ROOT_CONTAINER = eINSTANCE.getTRRootContainer();

        EReference TR_ROOT_CONTAINER__CONTAINED_TRACE_RULES = eINSTANCE
                .getTRRootContainer_ContainedTraceRules();

        EClass TRACE_RULE = eINSTANCE.getTraceRule();

        EAttribute TRACE_RULE__ACTIVATED = eINSTANCE.getTraceRule_Activated();

        EAttribute TRACE_RULE__PRE_TRACING_TIME = eINSTANCE
                .getTraceRule_PreTracingTime();

        EAttribute TRACE_RULE__POST_TRACING_TIME = eINSTANCE
                .getTraceRule_PostTracingTime();

        EAttribute TRACE_RULE__RECORDING_INTERVAL = eINSTANCE
                .getTraceRule_RecordingInterval();

        EAttribute TRACE_RULE__STORAGE_OPTION = eINSTANCE
                .getTraceRule_StorageOption();

        EReference TRACE_RULE__START_CONDITION = eINSTANCE
                .getTraceRule_StartCondition();

        EReference TRACE_RULE__STOP_CONDITION = eINSTANCE
                .getTraceRule_StopCondition();

        EAttribute TRACE_RULE__RESERVED_AMOUNT = eINSTANCE
                .getTraceRule_ReservedAmount();

        EClass ITR_CONTAINER = eINSTANCE.getITRContainer();

        EClass TR_COMPARISON = eINSTANCE.getTRComparison();

        EReference TR_COMPARISON__LEFT_HAND_OPERAND = eINSTANCE
                .getTRComparison_LeftHandOperand();

        EReference TR_COMPARISON__RIGHT_HAND_OPERAND = eINSTANCE
                .getTRComparison_RightHandOperand();

        EAttribute TR_COMPARISON__COMPARE_OPERATOR = eINSTANCE
                .getTRComparison_CompareOperator();

        EAttribute TR_COMPARISON__TYPE = eINSTANCE.getTRComparison_Type();

        EClass TR_CONDITION = eINSTANCE.getTRCondition();

        EReference TR_CONDITION__FIRST_TR_COMPARISON = eINSTANCE
                .getTRCondition_FirstTRComparison();

        EReference TR_CONDITION__SECOND_TR_COMPARISON = eINSTANCE
                .getTRCondition_SecondTRComparison();

        EAttribute TR_CONDITION__COMPLEX_COMPARE = eINSTANCE
                .getTRCondition_ComplexCompare();

        EAttribute TR_CONDITION__NOT_CONDITION = eINSTANCE
                .getTRCondition_NotCondition();

        EClass TR_VARIABLE = eINSTANCE.getTRVariable();

        EAttribute TR_VARIABLE__VAR_LINK = eINSTANCE.getTRVariable_VarLink();

        EClass TR_OBJECT = eINSTANCE.getTRObject();

        EClass ITRACE_VAR_CONTAINER = eINSTANCE.getITraceVarContainer();

        EReference ITRACE_VAR_CONTAINER__TR_VARIABLES = eINSTANCE
                .getITraceVarContainer_TrVariables();

        EClass TR_OPERAND = eINSTANCE.getTROperand();

        EAttribute TR_OPERAND__OPERAND = eINSTANCE.getTROperand_Operand();

        EClass TR_START_CONDITION = eINSTANCE.getTRStartCondition();

        EClass TR_STOP_CONDITION = eINSTANCE.getTRStopCondition();

        EAttribute TR_STOP_CONDITION__NOT_OF_START_CONDITION = eINSTANCE
                .getTRStopCondition_NotOfStartCondition();

        EEnum STORAGE_OPTION_TYPE = eINSTANCE.getStorageOptionType();

        EEnum COMPARE_OPERATOR = eINSTANCE.getCompareOperator();

        EEnum COMPLEX_COMPARE_OP = eINSTANCE.getComplexCompareOp();

    }



}
