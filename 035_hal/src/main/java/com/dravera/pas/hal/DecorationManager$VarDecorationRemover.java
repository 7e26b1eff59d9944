package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.UndoForStructElemRefReplacer;

import java.util.ArrayList;

/**
 * Tree walker that strips the semantic decoration (resolved references, types, global
 * declarations) from variable declarations so they can be decorated again. Each overridden case
 * replaces the default descent for that node type, so child nodes of those declarations are not
 * visited unless the case calls super.
 */
class DecorationManager$VarDecorationRemover extends DepthFirstAdapter {
    /**
     * Owning manager; its AST controller supplies the decoration manager passed to the struct
     * element undo walker.
     */
    final DecorationManager decorationManager;

    DecorationManager$VarDecorationRemover(DecorationManager decorationmanager) {
        super();
        decorationManager = decorationmanager;
    }

    /**
     * Removes everything decoration attached to a declared variable: back links from each
     * referencing use site, the reference list, global declaration links and the resolved type.
     */
    private void clearVariableDecoration(PVariable pvariable) {
        // The raw cast only retypes the list returned by getVariableRef; the list is iterated here
        // and cleared only after the loop, so the loop does not see it change.
        for (PVariableReference pvariablereference : (ArrayList<PVariableReference>) (ArrayList) pvariable.getVariableRef()) {
            // Only parameter style references carry a link back to a POU parameter declaration;
            // other reference kinds are dropped by the clear below without further work.
            if (pvariablereference instanceof AParamVariableReference) {
                // The parent decides which node holds the parameter link; a reference whose parent
                // is none of the three kinds keeps nothing to undo here.
                if (((AParamVariableReference) pvariablereference).parent() instanceof PIlParam)
                    ((PIlParam) ((AParamVariableReference) pvariablereference).parent()).setPouParameterVarDecl(null);
                else if (((AParamVariableReference) pvariablereference).parent() instanceof PParamAssignment)
                    ((PParamAssignment) (((AParamVariableReference) pvariablereference)).parent()).setPouParameterVarDecl(null);
                else if (pvariablereference.parent() instanceof PStructElemInit) {
                    // Struct element initialisers need more than a nulled link: their element
                    // references were replaced during decoration and must be restored by the undo
                    // walker.
                    PStructElemInit pstructelel = (PStructElemInit) pvariablereference.parent();
                    pstructelel.setPouParameterVarDecl(null);
                    // The undo walker runs after the parameter link is nulled, so it sees the
                    // initialiser already detached from its declaration.
                    pstructelel.apply(new UndoForStructElemRefReplacer(decorationManager._astCtrler.getDecorationManager()));
                }
            }
        }
        // Cleared after the loop above, which still needs the references to reach their parents.
        pvariable.clearVariableRef();
        pvariable.clearGlobalDeclRef();
        // After this the variable has no resolved type, so later passes must not rely on getType
        // until it is decorated again.
        pvariable.setType(null);
        // Array declarations carry an anonymous type node whose own resolved type is cleared as
        // well, or it would keep the old element type.
        if (pvariable instanceof AArrayVariable)
            ((AArrayVariable) pvariable).getAnonType().setType(null);
    }

    /**
     * External declarations drop their reference list, type and the global declaration they were
     * bound to; the anonymous type of an array is reset too.
     */
    private void clearExternalVariableDecoration(PExternalVariable pexternalvariablebase) {
        pexternalvariablebase.clearExternalVariableRef();
        pexternalvariablebase.setType(null);
        if (pexternalvariablebase instanceof AArrayExternalVariable)
            ((AArrayExternalVariable) pexternalvariablebase).getAnonType().setType(null);
        // Unbinding from the global declaration comes last; nothing in this method reads it, so
        // the order among these steps does not matter here.
        pexternalvariablebase.setGlobalDecl(null);
    }

    @Override
    public void caseAArrayVariable(AArrayVariable aarrayvariable) {
        clearVariableDecoration(aarrayvariable);
    }

    @Override
    public void caseASubrangeVariable(ASubrangeVariable asubrangevariable) {
        clearVariableDecoration(asubrangevariable);
    }

    @Override
    public void caseAEnumVariable(AEnumVariable aenumvariable) {
        clearVariableDecoration(aenumvariable);
    }

    @Override
    public void caseABoolVariable(ABoolVariable aboolvariable) {
        clearVariableDecoration(aboolvariable);
    }

    @Override
    public void caseAIntVariable(AIntVariable aintvariable) {
        clearVariableDecoration(aintvariable);
    }

    /**
     * A user defined variable also holds a type reference node whose resolved type must be reset
     * before the shared clearing.
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable auserdefinedvariable) {
        // Reset first so no stale user type survives even though clearVariableDecoration only
        // touches the variable itself.
        auserdefinedvariable.getUserType().setType(null);
        clearVariableDecoration(auserdefinedvariable);
    }

    @Override
    public void caseAByteVariable(AByteVariable abytevariable) {
        clearVariableDecoration(abytevariable);
    }

    @Override
    public void caseADateVariable(ADateVariable adatevariable) {
        clearVariableDecoration(adatevariable);
    }

    @Override
    public void caseADintVariable(ADintVariable adintvariable) {
        clearVariableDecoration(adintvariable);
    }

    @Override
    public void caseADwordVariable(ADwordVariable adwordvariable) {
        clearVariableDecoration(adwordvariable);
    }

    @Override
    public void caseALintVariable(ALintVariable alintvariable) {
        clearVariableDecoration(alintvariable);
    }

    @Override
    public void caseALrealVariable(ALrealVariable alrealvariable) {
        clearVariableDecoration(alrealvariable);
    }

    @Override
    public void caseALwordVariable(ALwordVariable alwordvariable) {
        clearVariableDecoration(alwordvariable);
    }

    @Override
    public void caseARealVariable(ARealVariable arealvariable) {
        clearVariableDecoration(arealvariable);
    }

    @Override
    public void caseASintVariable(ASintVariable asintvariable) {
        clearVariableDecoration(asintvariable);
    }

    @Override
    public void caseAStringVariable(AStringVariable astringvariable) {
        clearVariableDecoration(astringvariable);
    }

    @Override
    public void caseATimeVariable(ATimeVariable atimevariable) {
        clearVariableDecoration(atimevariable);
    }

    @Override
    public void caseATodVariable(ATodVariable atodvariable) {
        clearVariableDecoration(atodvariable);
    }

    @Override
    public void caseAUdintVariable(AUdintVariable audintvariable) {
        clearVariableDecoration(audintvariable);
    }

    @Override
    public void caseAUintVariable(AUintVariable auintvariable) {
        clearVariableDecoration(auintvariable);
    }

    @Override
    public void caseAUlintVariable(AUlintVariable aulintvariable) {
        clearVariableDecoration(aulintvariable);
    }

    @Override
    public void caseAUsintVariable(AUsintVariable ausintvariable) {
        clearVariableDecoration(ausintvariable);
    }

    @Override
    public void caseAWordVariable(AWordVariable awordvariable) {
        clearVariableDecoration(awordvariable);
    }

    @Override
    public void caseAWideStringVariable(AWideStringVariable awidestringvariable) {
        clearVariableDecoration(awidestringvariable);
    }

    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable adateandtimevariable) {
        clearVariableDecoration(adateandtimevariable);
    }

    @Override
    public void caseAFEdgeVariable(AFEdgeVariable afedgevariable) {
        clearVariableDecoration(afedgevariable);
    }

    @Override
    public void caseAREdgeVariable(AREdgeVariable aredgevariable) {
        clearVariableDecoration(aredgevariable);
    }

    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable asafeboolvariable) {
        clearVariableDecoration(asafeboolvariable);
    }

    @Override
    public void caseASafeIntVariable(ASafeIntVariable asafeintvariable) {
        clearVariableDecoration(asafeintvariable);
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable asafebytevariable) {
        clearVariableDecoration(asafebytevariable);
    }

    @Override
    public void caseASafeDateVariable(ASafeDateVariable asafedatevariable) {
        clearVariableDecoration(asafedatevariable);
    }

    @Override
    public void caseASafeDintVariable(ASafeDintVariable asafedintvariable) {
        clearVariableDecoration(asafedintvariable);
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable asafedwordvariable) {
        clearVariableDecoration(asafedwordvariable);
    }

    @Override
    public void caseASafeLintVariable(ASafeLintVariable asafelintvariable) {
        clearVariableDecoration(asafelintvariable);
    }

    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable asafelrealvariable) {
        clearVariableDecoration(asafelrealvariable);
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable asafelwordvariable) {
        clearVariableDecoration(asafelwordvariable);
    }

    @Override
    public void caseASafeRealVariable(ASafeRealVariable asaferealvariable) {
        clearVariableDecoration(asaferealvariable);
    }

    @Override
    public void caseASafeSintVariable(ASafeSintVariable asafesintvariable) {
        clearVariableDecoration(asafesintvariable);
    }

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable asafetimevariable) {
        clearVariableDecoration(asafetimevariable);
    }

    @Override
    public void caseASafeTodVariable(ASafeTodVariable asafetodvariable) {
        clearVariableDecoration(asafetodvariable);
    }

    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable asafeudintvariable) {
        clearVariableDecoration(asafeudintvariable);
    }

    @Override
    public void caseASafeUintVariable(ASafeUintVariable asafeuintvariable) {
        clearVariableDecoration(asafeuintvariable);
    }

    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable asafeulintvariable) {
        clearVariableDecoration(asafeulintvariable);
    }

    @Override
    public void caseASafeUsintVariable(ASafeUsintVariable asafeusintvariable) {
        clearVariableDecoration(asafeusintvariable);
    }

    @Override
    public void caseASafeWordVariable(ASafeWordVariable asafewordvariable) {
        clearVariableDecoration(asafewordvariable);
    }

    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable asafedateandtimevariable) {
        clearVariableDecoration(asafedateandtimevariable);
    }

    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable asafefedgevariable) {
        clearVariableDecoration(asafefedgevariable);
    }

    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable asaferedgevariable) {
        clearVariableDecoration(asaferedgevariable);
    }

    @Override
    public void caseAFixedVariable(AFixedVariable afixedvariable) {
        clearVariableDecoration(afixedvariable);
    }

    @Override
    public void caseALfixedVariable(ALfixedVariable alfixedvariable) {
        clearVariableDecoration(alfixedvariable);
    }

    @Override
    public void caseASafeFixedVariable(ASafeFixedVariable asafefixedvariable) {
        clearVariableDecoration(asafefixedvariable);
    }

    @Override
    public void caseASafeLfixedVariable(ASafeLfixedVariable asafelfixedvariable) {
        clearVariableDecoration(asafelfixedvariable);
    }


    /**
     * Unlike plain external variables, the anonymous type cases first descend into children via
     * super, clearing any decorated nodes inside the anonymous type.
     */
    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable aarrayexternalvariable) {
        super.caseAArrayExternalVariable(aarrayexternalvariable);
        // Clearing sets the type to null, so the anonymous type has to be restored right after.
        clearExternalVariableDecoration(aarrayexternalvariable);
        // The declared type of such a declaration is its own anonymous type node, so it is put
        // back as the type instead of being left null.
        aarrayexternalvariable.setType(aarrayexternalvariable.getAnonType());
    }

    @Override
    public void caseASubrangeExternalVariable(ASubrangeExternalVariable asubrangeexternalvariable) {
        // Same order as the array case: visit children, clear, then restore the anonymous type as
        // the type.
        super.caseASubrangeExternalVariable(asubrangeexternalvariable);
        clearExternalVariableDecoration(asubrangeexternalvariable);
        asubrangeexternalvariable.setType(asubrangeexternalvariable.getAnonType());
    }

    @Override
    public void caseAEnumExternalVariable(AEnumExternalVariable aenumexternalvariable) {
        // Same order as the array case: visit children, clear, then restore the anonymous type as
        // the type.
        super.caseAEnumExternalVariable(aenumexternalvariable);
        clearExternalVariableDecoration(aenumexternalvariable);
        aenumexternalvariable.setType(aenumexternalvariable.getAnonType());
    }

    @Override
    public void caseABoolExternalVariable(ABoolExternalVariable aboolexternalvariable) {
        clearExternalVariableDecoration(aboolexternalvariable);
    }

    @Override
    public void caseAByteExternalVariable(AByteExternalVariable abyteexternalvariable) {
        clearExternalVariableDecoration(abyteexternalvariable);
    }

    @Override
    public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable adateandtimeexternalvariable) {
        clearExternalVariableDecoration(adateandtimeexternalvariable);
    }

    @Override
    public void caseADwordExternalVariable(ADwordExternalVariable adwordexternalvariable) {
        clearExternalVariableDecoration(adwordexternalvariable);
    }

    @Override
    public void caseAIntExternalVariable(AIntExternalVariable aintexternalvariable) {
        clearExternalVariableDecoration(aintexternalvariable);
    }

    @Override
    public void caseALintExternalVariable(ALintExternalVariable alintexternalvariable) {
        clearExternalVariableDecoration(alintexternalvariable);
    }

    @Override
    public void caseALrealExternalVariable(ALrealExternalVariable alrealexternalvariable) {
        clearExternalVariableDecoration(alrealexternalvariable);
    }

    @Override
    public void caseALwordExternalVariable(ALwordExternalVariable alwordexternalvariable) {
        clearExternalVariableDecoration(alwordexternalvariable);
    }

    @Override
    public void caseARealExternalVariable(ARealExternalVariable arealexternalvariable) {
        clearExternalVariableDecoration(arealexternalvariable);
    }

    @Override
    public void caseASintExternalVariable(ASintExternalVariable asintexternalvariable) {
        clearExternalVariableDecoration(asintexternalvariable);
    }

    @Override
    public void caseATimeExternalVariable(ATimeExternalVariable atimeexternalvariable) {
        clearExternalVariableDecoration(atimeexternalvariable);
    }

    @Override
    public void caseATodExternalVariable(ATodExternalVariable atodexternalvariable) {
        clearExternalVariableDecoration(atodexternalvariable);
    }

    @Override
    public void caseAUdintExternalVariable(AUdintExternalVariable audintexternalvariable) {
        clearExternalVariableDecoration(audintexternalvariable);
    }

    @Override
    public void caseAUlintExternalVariable(AUlintExternalVariable aulintexternalvariable) {
        clearExternalVariableDecoration(aulintexternalvariable);
    }

    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable auserdefinedexternalvariable) {
        clearExternalVariableDecoration(auserdefinedexternalvariable);
    }

    @Override
    public void caseAUsintExternalVariable(AUsintExternalVariable ausintexternalvariable) {
        clearExternalVariableDecoration(ausintexternalvariable);
    }

    @Override
    public void caseAWordExternalVariable(AWordExternalVariable awordexternalvariable) {
        clearExternalVariableDecoration(awordexternalvariable);
    }

    @Override
    public void caseAWideStringExternalVariable(AWideStringExternalVariable awidestringexternalvariable) {
        clearExternalVariableDecoration(awidestringexternalvariable);
    }

    @Override
    public void caseAUintExternalVariable(AUintExternalVariable auintexternalvariable) {
        clearExternalVariableDecoration(auintexternalvariable);
    }

    @Override
    public void caseAStringExternalVariable(AStringExternalVariable astringexternalvariable) {
        clearExternalVariableDecoration(astringexternalvariable);
    }

    @Override
    public void caseADateExternalVariable(ADateExternalVariable adateexternalvariable) {
        clearExternalVariableDecoration(adateexternalvariable);
    }

    @Override
    public void caseADintExternalVariable(ADintExternalVariable adintexternalvariable) {
        clearExternalVariableDecoration(adintexternalvariable);
    }

    @Override
    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable asafeboolexternalvariable) {
        clearExternalVariableDecoration(asafeboolexternalvariable);
    }

    @Override
    public void caseASafeByteExternalVariable(ASafeByteExternalVariable asafebyteexternalvariable) {
        clearExternalVariableDecoration(asafebyteexternalvariable);
    }

    @Override
    public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable asafedateandtimeexternalvariable) {
        clearExternalVariableDecoration(asafedateandtimeexternalvariable);
    }

    @Override
    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable asafedwordexternalvariable) {
        clearExternalVariableDecoration(asafedwordexternalvariable);
    }

    @Override
    public void caseASafeIntExternalVariable(ASafeIntExternalVariable asafeintexternalvariable) {
        clearExternalVariableDecoration(asafeintexternalvariable);
    }

    @Override
    public void caseASafeLintExternalVariable(ASafeLintExternalVariable asafelintexternalvariable) {
        clearExternalVariableDecoration(asafelintexternalvariable);
    }

    @Override
    public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable asafelrealexternalvariable) {
        clearExternalVariableDecoration(asafelrealexternalvariable);
    }

    @Override
    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable asafelwordexternalvariable) {
        clearExternalVariableDecoration(asafelwordexternalvariable);
    }

    @Override
    public void caseASafeRealExternalVariable(ASafeRealExternalVariable asaferealexternalvariable) {
        clearExternalVariableDecoration(asaferealexternalvariable);
    }

    @Override
    public void caseASafeSintExternalVariable(ASafeSintExternalVariable asafesintexternalvariable) {
        clearExternalVariableDecoration(asafesintexternalvariable);
    }

    @Override
    public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable asafetimeexternalvariable) {
        clearExternalVariableDecoration(asafetimeexternalvariable);
    }

    @Override
    public void caseASafeTodExternalVariable(ASafeTodExternalVariable asafetodexternalvariable) {
        clearExternalVariableDecoration(asafetodexternalvariable);
    }

    @Override
    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable asafeudintexternalvariable) {
        clearExternalVariableDecoration(asafeudintexternalvariable);
    }

    @Override
    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable asafeulintexternalvariable) {
        clearExternalVariableDecoration(asafeulintexternalvariable);
    }

    @Override
    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable asafeusintexternalvariable) {
        clearExternalVariableDecoration(asafeusintexternalvariable);
    }

    @Override
    public void caseASafeWordExternalVariable(ASafeWordExternalVariable asafewordexternalvariable) {
        clearExternalVariableDecoration(asafewordexternalvariable);
    }

    @Override
    public void caseASafeUintExternalVariable(ASafeUintExternalVariable asafeuintexternalvariable) {
        clearExternalVariableDecoration(asafeuintexternalvariable);
    }

    @Override
    public void caseASafeDintExternalVariable(ASafeDintExternalVariable asafedintexternalvariable) {
        clearExternalVariableDecoration(asafedintexternalvariable);
    }

    @Override
    public void caseASafeDateExternalVariable(ASafeDateExternalVariable asafedateexternalvariable) {
        clearExternalVariableDecoration(asafedateexternalvariable);
    }

    @Override
    public void caseAFixedExternalVariable(AFixedExternalVariable afixedexternalvariable) {
        clearExternalVariableDecoration(afixedexternalvariable);
    }

    @Override
    public void caseALfixedExternalVariable(ALfixedExternalVariable alfixedexternalvariable) {
        clearExternalVariableDecoration(alfixedexternalvariable);
    }

    public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable pfixedvariable) {
        clearExternalVariableDecoration(pfixedvariable);
    }

    public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable pfixedvariable) {
        clearExternalVariableDecoration(pfixedvariable);
    }
}
