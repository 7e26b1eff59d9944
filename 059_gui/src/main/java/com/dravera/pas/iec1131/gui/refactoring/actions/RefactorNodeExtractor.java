/*
 * Maps a node picked in the AST to the declaration node a rename should act on. A caller creates a
 * fresh extractor, passes it to the node's apply, and then reads getRefactorNode. Each case method
 * either stores the node itself (POUs, type declarations, element nodes) or follows a resolved
 * link to a declaration: a variable reference to its variable, an external variable to its global
 * declaration, a function call to its function element, or a type reference to its type's node.
 * When no case matches or a link is unresolved, the result stays null.
 */
package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class RefactorNodeExtractor extends AnalysisAdapter {

    /**
     * Null until a case method finds a target; each extractor instance holds a single result.
     */
    private TextNode refactorNode;

    public TextNode getRefactorNode() {
        return refactorNode;
    }

    /**
     * A local variable link is checked before an external one. A variable declared in a function's
     * variable section resolves to its containing element through Utilities.getContainingElem, not
     * to the variable itself. Other declared variables resolve to their declaration node. An
     * external variable resolves to its global declaration only when that link is resolved. With
     * neither link set, refactorNode is left as it was.
     */
    private void handleVariableReference(PVariableReference node) {
        if (node.getVariable() != null) {
            if (node.getVariable().parent() instanceof AFunctionVarSection) {
                refactorNode = Utilities.getContainingElem(node);
            } else {
                refactorNode = node.getVariable();
            }
        } else if (node.getExternalVariable() != null &&
                node.getExternalVariable().getGlobalDecl() != null) {
            refactorNode = node.getExternalVariable().getGlobalDecl();
        }
    }

    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node) {
        handleVariableReference(node);
    }

    @Override
    public void caseAParamVariableReference(AParamVariableReference node) {
        handleVariableReference(node);
    }

    @Override
    public void caseASubVariableReference(ASubVariableReference node) {
        handleVariableReference(node);
    }

    @Override
    public void caseAVariableReference(AVariableReference node) {
        handleVariableReference(node);
    }

    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
        // The call resolves through the called function's definition section. If the function
        // reference or definition is unresolved, or the section does not sit directly under an
        // AFunctionElem, nothing is set.
        if (node.getFunctionRef() != null && node.getFunctionRef().getFunctionDefinition() != null) {
            AFunctionVarSection funcVarSection =
                    node.getFunctionRef().getFunctionDefinition();
            if (funcVarSection.parent() instanceof AFunctionElem) {
                refactorNode = (AFunctionElem) funcVarSection.parent();
            }
        }
    }

    @Override
    public void caseAFunctionExpression(AFunctionExpression node) {
        // Uses the same resolution as the formal IL call, so expression calls and IL calls name
        // the same function element.
        if (node.getFunctionRef() != null && node.getFunctionRef().getFunctionDefinition() != null) {
            AFunctionVarSection funcVarSection =
                    node.getFunctionRef().getFunctionDefinition();
            if (funcVarSection.parent() instanceof AFunctionElem) {
                refactorNode = (AFunctionElem) funcVarSection.parent();
            }
        }
    }

    @Override
    public void caseAAssignmentStatement(AAssignmentStatement node) {
        // The assignment's target reference is resolved to its declaration like any other
        // variable reference.
        if (node.getVariableReference() != null) {
            handleVariableReference(node.getVariableReference());
        }
    }

    /**
     * A function's variable section stands for the whole function element, which is the same
     * target that calls resolve to.
     */
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node) {
        if (node.parent() instanceof AFunctionElem) {
            refactorNode = (AFunctionElem) node.parent();
        }
    }

    /**
     * Program and function block declarations are their own rename target.
     */
    @Override
    public void caseAProgramPou(AProgramPou node) {
        refactorNode = node;
    }

    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node) { refactorNode = node; }

    @Override
    public void caseAStructureType(AStructureType node) {
        refactorNode = node;
    }

    @Override
    public void caseAArrayType(AArrayType node) { refactorNode = node;}

    @Override
    public void caseAUserType(AUserType node) { refactorNode = node;}

    @Override
    public void caseAStructElemRef(AStructElemRef node) {
        // The type link is followed to its declaring node. With no resolved type, the result stays
        // null.
        if (node.getType() != null) {
            refactorNode = node.getType().getNode();
        }
    }

    @Override
    public void caseATypeReference(ATypeReference node) {
        if (node.getType() != null) {
            refactorNode = node.getType().getNode();
        }
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
        refactorNode = node;
    }

    @Override
    public void caseAPouElem(APouElem node) {
        refactorNode = node;
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        refactorNode = node;
    }
}
