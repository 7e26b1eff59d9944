/*
 * Assigns newly created IDs to a ladder model element and to the parts it owns, picking the work
 * by the element's model type through the EMF switch this class extends. Calling doSwitch on an
 * element runs the matching case, which sets the element's own ID. It then sets the IDs of the
 * element's named parts, such as a label, variable name, call type or compared variables. For
 * nodes, one shared helper then sets the IDs of every socket, socket identifier and note. Each
 * case returns the element it was given, and in an EMF switch a non-null result ends the search
 * through supertype cases, so only the most specific matching case runs.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Util for creating and setting IDs
 * 
 *
 */
public class LadderSetIDFactory extends LldSwitch<EObject> {

    /**
     * A rung takes two IDs, one for itself and one for its label, and has no socket or note pass.
     * The label must already be set, because getLabel() is dereferenced without a null check.
     */
    @Override
    public EObject caseRung(Rung object) {
        object.setId(LadderCreationFactory.createID());
        object.getLabel().setId(LadderCreationFactory.createID());
        return object;
    }

    /**
     * A rail has no variable name, so only the rail's own ID and its socket and note IDs are
     * renewed.
     */
    @Override
    public EObject casePowerRail(PowerRail object) {
        object.setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseGroundRail(GroundRail object) {
        object.setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    /**
     * Single-variable contacts and coils take IDs in this order: node, variable name, then sockets
     * and note. A null variable name throws only after the node's own ID has already been
     * replaced, and before any socket is touched.
     */
    @Override
    public EObject caseNormalContact(NormalContact object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseNormalCoil(NormalCoil object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    /**
     * The call type's ID is renewed along with the node's own ID. The helper covers the call
     * symbol's sockets, but any PrimeInput or PrimeOutput nodes wired to those sockets are
     * separate nodes, and they get new IDs only when the switch is run on them.
     */
    @Override
    public EObject caseCallSymbol(CallSymbol object) {
        object.setId(LadderCreationFactory.createID());
        object.getType().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    /**
     * Adds a variable-name ID to what the plain call symbol case sets, giving four kinds of IDs:
     * node, type, variable name, then sockets and note.
     */
    @Override
    public EObject caseNamedCallSymbol(NamedCallSymbol object) {
        object.setId(LadderCreationFactory.createID());
        object.getType().setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    /**
     * Shared by every node case. Each input socket, then each output socket, gets one ID for
     * itself and one for its socket identifier, so a node with two inputs and one output draws six
     * IDs here, plus one more if it has a note. Empty socket lists add nothing.
     */
    private void addSocketAndNoteIDs(INode node) {
        for (InputSocket socket : node.getInputSockets()) {
            socket.setId(LadderCreationFactory.createID());
            socket.getSocketIdentifier().setId(LadderCreationFactory.createID());
        }
        for (OutputSocket socket : node.getOutputSockets()) {
            socket.setId(LadderCreationFactory.createID());
            socket.getSocketIdentifier().setId(LadderCreationFactory.createID());
        }
        // The note is optional, unlike the other parts renewed here, so it is null-checked and
        // skipped when absent.
        if (node.getNote() != null) {
            node.getNote().setId(LadderCreationFactory.createID());
        }
    }

    /**
     * Prime inputs and outputs follow the single-variable pattern: node ID, variable-name ID, then
     * sockets and note.
     */
    @Override
    public EObject casePrimeInput(PrimeInput object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject casePrimeOutput(PrimeOutput object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    /**
     * Only the comment's own ID is replaced. No socket, note or named part is touched.
     */
    @Override
    public EObject caseComment(Comment object) {
        object.setId(LadderCreationFactory.createID());
        return object;
    }

    /**
     * Comparison contacts hold two operand variables, and each operand gets its own ID besides the
     * node's. The same steps repeat unchanged in the NE, LE, GT, LT and GE cases below, and both
     * operands must be present.
     */
    @Override
    public EObject caseEQContact(EQContact object) {
        object.setId(LadderCreationFactory.createID());
        object.getFirstVar().setId(LadderCreationFactory.createID());
        object.getSecondVar().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseNEContact(NEContact object) {
        object.setId(LadderCreationFactory.createID());
        object.getFirstVar().setId(LadderCreationFactory.createID());
        object.getSecondVar().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseLEContact(LEContact object) {
        object.setId(LadderCreationFactory.createID());
        object.getFirstVar().setId(LadderCreationFactory.createID());
        object.getSecondVar().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseGTContact(GTContact object) {
        object.setId(LadderCreationFactory.createID());
        object.getFirstVar().setId(LadderCreationFactory.createID());
        object.getSecondVar().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseLTContact(LTContact object) {
        object.setId(LadderCreationFactory.createID());
        object.getFirstVar().setId(LadderCreationFactory.createID());
        object.getSecondVar().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseGEContact(GEContact object) {
        object.setId(LadderCreationFactory.createID());
        object.getFirstVar().setId(LadderCreationFactory.createID());
        object.getSecondVar().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseNegatedContact(NegatedContact object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseNegatedCoil(NegatedCoil object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject casePositiveTransitionCoil(PositiveTransitionCoil object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject casePositiveTransitionContact(PositiveTransitionContact object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseNegativeTransitionCoil(NegativeTransitionCoil object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseNegativeTransitionContact(NegativeTransitionContact object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    /**
     * Set and reset coils use the same single-variable sequence as the normal coil case.
     */
    @Override
    public EObject caseSetCoil(SetCoil object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    @Override
    public EObject caseResetCoil(ResetCoil object) {
        object.setId(LadderCreationFactory.createID());
        object.getVarName().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    /**
     * A return node has no variable or label, so only its own ID and its socket and note IDs
     * change.
     */
    @Override
    public EObject caseReturn(Return object) {
        object.setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

    /**
     * A jump renews its label's ID where other nodes renew a variable name, so the label must be
     * non-null.
     */
    @Override
    public EObject caseJmp(Jmp object) {
        object.setId(LadderCreationFactory.createID());
        object.getLabel().setId(LadderCreationFactory.createID());
        addSocketAndNoteIDs(object);
        return object;
    }

}
