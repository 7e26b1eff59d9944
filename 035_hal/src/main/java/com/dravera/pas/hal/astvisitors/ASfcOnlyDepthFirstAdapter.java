package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;

/**
 * This is a SFC only adapter DepthFirstAdapter. Normally most visitors are only interested in SFC Ast walking.
 * Rather than specifying unused cases (which can introduce inconsistencies) in those visitors, it is recommended
 * to make use of this depth first adapter, which will not walk any elements which don't belong to the SFC
 * model. Add to this as needed.
 * ATTENTION: Do not use this class for methods like data model walking.
 */
public abstract class ASfcOnlyDepthFirstAdapter extends DepthFirstAdapter {

    //ATTENTION
    //If there is type usage happening within SFC which you are interested in, DO NOT ADD these cases here. Create your
    //own type visitor in that case.

    @Override
    public void caseAStatementsBody(AStatementsBody node) {
        // Left empty on purpose so the walk does not go into structured text bodies.
        ;
    }

    public void caseAIlInstructionsBody(AIlInstructionsBody node) {
        ;
    }

    /**
     * Ladder diagram bodies are skipped as well.
     */
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
        ;
    }

    /**
     * Variable sections are not SFC elements; not walking them also keeps type uses there out of
     * SFC visitors.
     */
    @Override
    public void caseAVarSection(AVarSection varSection) {
        ;
    }

    /**
     * Same as for plain variable sections, applied to function variable sections.
     */
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection varSection) {
        ;
    }

    /**
     * Type declarations are skipped; visitors that need them must use their own type visitor.
     */
    @Override
    public void caseATypesElem(ATypesElem node) {
        ;
    }

    /**
     * Global declarations are skipped for the same reason.
     */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        ;
    }
}
