package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.common.UpdateLiteralConstantsToType;
import com.dravera.pas.hal.internal.semantics.decorate.enumerated_values.UpdateEnumRefs;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateConstantInInit;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateConstantInParameter;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateDefaultLiteralToTypeDecorator;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateExprTypeRef;
import com.dravera.pas.hal.internal.semantics.decorate.expression.UpdateSubrangeDeclaration;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateAccumTypePerInstruction;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateILExpressionType;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateILInstructionConstantsToType;
import com.dravera.pas.hal.internal.semantics.decorate.ld.GraphInputsOutputsDecoration;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.UpdateFormalParamsToVariable;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.UpdateNonFormalParamsToVariable;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.UpdateStructElemRef;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.UpdateStructElemRefsInStatements;
import com.dravera.pas.hal.internal.semantics.decorate.types.UpdateFunctionCallRefs;
import com.dravera.pas.hal.internal.semantics.decorate.types.UpdateTypeDeclRef;
import com.dravera.pas.hal.internal.semantics.decorate.types.UpdateTypeReferences;
import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.UpdateExtensionVarDecltoVarDecl;
import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.UpdateExternalVarToGlobalRef;
import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.UpdateVariableDeclTypeRef;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateArrayAndSubVarRefs;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateFBElemRef;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateVariableRef;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

/**
 * Each constant binds one DecorationUpdater class to the pass version it runs in. Its ordinal is
 * the slot in the instances array that getUpdater reads and fills, so the array must hold at least
 * as many entries as there are constants, and reordering, inserting or removing a constant changes
 * which slot every later constant uses.
 */
public enum DecorationManager$DecorationType {
        LDGraphDecoration(GraphInputsOutputsDecoration.class),
        TypeDeclRef(UpdateTypeDeclRef.class),
        VariableDeclTypeRef(UpdateVariableDeclTypeRef.class),
        ExternalVarToGlobalRef(UpdateExternalVarToGlobalRef.class),
        VariableRef(UpdateVariableRef.class),
        FBElemRef(UpdateFBElemRef.class),
        StructElemRefsInStatements(UpdateStructElemRefsInStatements.class),
        FunctionCallRefs(UpdateFunctionCallRefs.class),
        TypeReferences(UpdateTypeReferences.class),
        FormalParamsToVariable(UpdateFormalParamsToVariable.class),
        NonFormalParamsToVariable(UpdateNonFormalParamsToVariable.class),
        StructElemRef(UpdateStructElemRef.class),
        EnumRefs(UpdateEnumRefs.class),
        /**
         * These constants carry STEP1 and run only when the caller passes STEP1; constants built
         * without a version default to ALL and run in every pass.
         */
        DefaultLiteralToTypeDecorator(UpdateDefaultLiteralToTypeDecorator.class, DecorationManager$DecorationType$Version.STEP1),
        ConstantInInit(UpdateConstantInInit.class, DecorationManager$DecorationType$Version.STEP1),
        SubrangeDeclaration(UpdateSubrangeDeclaration.class, DecorationManager$DecorationType$Version.STEP1),
        ConstantInParameter(UpdateConstantInParameter.class, DecorationManager$DecorationType$Version.STEP1),
        ILInstructionConstantsToType(UpdateILInstructionConstantsToType.class, DecorationManager$DecorationType$Version.STEP1),
        ExtensionVarDecl(UpdateExtensionVarDecltoVarDecl.class),
        /**
         * This is the only constant tied to STEP1A, so it is skipped in STEP1 passes and runs only
         * in STEP1A passes.
         */
        Step1AILInstructionConstantsToType(UpdateLiteralConstantsToType.class, DecorationManager$DecorationType$Version.STEP1A),     
        ILExpressionType(UpdateILExpressionType.class), 
        ConstAndExprTypeRef(UpdateExprTypeRef.class), 
        AccumTypePerInstruction(UpdateAccumTypePerInstruction.class),
        UpdateArrayAndSubVarRefs(UpdateArrayAndSubVarRefs.class);

        /**
         * Constants made with this constructor get version ALL, so the version check in
         * applyToElements and applyToAst never skips them.
         */
        private DecorationManager$DecorationType(Class<? extends DecorationUpdater> updaterClass) {
            this.updaterClass = updaterClass;
            this.version = DecorationManager$DecorationType$Version.ALL;
        }
        
        private DecorationManager$DecorationType(Class<? extends DecorationUpdater> updaterClass, DecorationManager$DecorationType$Version version) {
            this.updaterClass = updaterClass;
            this.version = version;
        }

        private Class<? extends DecorationUpdater> updaterClass;
        private DecorationManager$DecorationType$Version version = DecorationManager$DecorationType$Version.ALL;
        
        /**
         * Lazily creates the updater and caches it in instances at the ordinal of type, not of
         * this constant, so later calls with the same array and type return the same object. The
         * updater class must declare a public constructor taking (AstController,
         * DecorationManager), or NoSuchMethodException is wrapped and thrown.
         */
        final DecorationUpdater getUpdater(AstController controller, 
                                           DecorationManager manager, 
                                           DecorationUpdater[] instances, 
                                           DecorationManager$DecorationType type) {
            // A slot is filled only while it is null, so an instance that is already cached is
            // reused even if controller or manager differ on a later call.
            if(instances[type.ordinal()] == null) {
                try {
                    instances[type.ordinal()] = updaterClass.getConstructor(AstController.class, DecorationManager.class).newInstance(controller, manager);
                } 
                catch (IllegalArgumentException e) {
                    ExceptionLogger.logException(e);
                    throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                } 
                catch (SecurityException e) {
                    ExceptionLogger.logException(e);
                    throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                } 
                catch (InstantiationException e) {
                    ExceptionLogger.logException(e);
                    throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                } 
                catch (IllegalAccessException e) {
                    ExceptionLogger.logException(e);
                    throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                } 
                catch (InvocationTargetException e) {
                    ExceptionLogger.rethrow(e);
                } 
                catch (NoSuchMethodException e) {
                    ExceptionLogger.logException(e);
                    throw new RuntimeException("Setting errors for " + name() + " failed!", e);
                }
            }
            return instances[type.ordinal()];
        } 
        
        /**
         * Runs the updater over the given elements only when this constant's version is ALL or
         * equals the requested version. postIterate follows each element's traversal, and
         * postIterateFullAst runs once after all of them, even when elements is empty.
         */
        void applyToElements(Collection<PElem> elements, DecorationUpdater updater, DecorationManager$DecorationType$Version version) {         
            if(this.version != DecorationManager$DecorationType$Version.ALL && this.version != version) return;
            
            for(PElem element : elements) {
                element.apply(updater);
                updater.postIterate(element);                        
            }

            updater.postIterateFullAst();
        }            
        
        /**
         * Applies the updater through the controller in one traversal, then calls
         * postIterateFullAst once. The same version filter as applyToElements decides whether
         * anything runs.
         */
        void applyToAst(AstController controller, DecorationUpdater updater, DecorationManager$DecorationType$Version version) { 
            if(this.version != DecorationManager$DecorationType$Version.ALL && this.version != version) return;
            
            controller.apply(updater);                
            updater.postIterateFullAst();            
        }
    }
