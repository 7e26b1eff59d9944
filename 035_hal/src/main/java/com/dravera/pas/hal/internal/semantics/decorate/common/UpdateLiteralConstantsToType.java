/*
 * A decoration pass that gives types to literal constants in program bodies and in variable
 * declaration blocks. Each overridden case hands its whole subtree to one shared
 * ConstantTypeSetterVisitor instead of calling super, so that visitor alone walks below these
 * nodes. The shared instance holds only a reference back to this updater. Type-declaration
 * elements are skipped entirely.
 */
package com.dravera.pas.hal.internal.semantics.decorate.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

public class UpdateLiteralConstantsToType extends DecorationUpdater {

    private final boolean _debug  = false;
    
    // Constant Type setter visitor
    private ConstantTypeSetterVisitor _dintdwordVisitor =
        new ConstantTypeSetterVisitor(this);
    
    /**
     * The setter visitor and its resolvers reach the library manager through this updater's
     * _astController.
     */
    public UpdateLiteralConstantsToType(AstController astController,
                                        DecorationManager decoManager) {
        super(astController, decoManager);
    }

    // IL
    @Override
    public void caseAIlInstructionList(AIlInstructionList node) {
        // Applying the visitor without calling super means this updater never descends into the
        // body itself, so each literal is typed once, during the visitor's depth-first walk.
        node.apply(_dintdwordVisitor);
    }

    // ST
    @Override
    public void caseAStatementsBody(AStatementsBody node) {
        node.apply(_dintdwordVisitor);
    }

    // LD
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
        node.apply(_dintdwordVisitor);
    }

    // SFC
    @Override
    public void caseASfcDiagramBody(ASfcDiagramBody node) {
        node.apply(_dintdwordVisitor);
    }

    // External Variables
    @Override
    public void caseAExternalVariables(AExternalVariables node) {
        // External declarations go through the same visitor, so any literal constants under them
        // are typed just like literals in the bodies.
        node.apply(_dintdwordVisitor);            
    }


    // Global DataType Elements  -- No Literals Expected 
    @Override 
    public void caseATypesElem(ATypesElem node) { }

    // Global Variables 
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        node.apply(_dintdwordVisitor);
    }
    
    @Override
    public void caseAGlobalVariables(AGlobalVariables node) {
        node.apply(_dintdwordVisitor);
    }

    // Input Variables
    @Override
    public void caseAInputVariables(AInputVariables node) {
        // Input, IO, ordinary, output and temp blocks all follow the same pattern, so the literals
        // in their declarations get a type here.
        node.apply(_dintdwordVisitor);            
    }
    
    // IO Variables
    @Override
    public void caseAIOVariables(AIOVariables node) {
        node.apply(_dintdwordVisitor);
    }

    // Ordinary Variables
    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node) {
        node.apply(_dintdwordVisitor);                        
    }

    // Output Variables
    @Override
    public void caseAOutputVariables(AOutputVariables node) {
        node.apply(_dintdwordVisitor);
    }

    // Temp Variables
    @Override
    public void caseATempVariables(ATempVariables node) {
        // Temp variables end the list; a kind of section with no case here is never handed to the
        // setter visitor by this class.
        node.apply(_dintdwordVisitor);                        
    }

}
