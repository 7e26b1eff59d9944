/*
 * Registers float and integer literals as heap variable constants with the code generator passed
 * in, during an ICR walk.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IcrStandardVisitor;

/**
 * Registers literal constants that are moved to heap variable constants
 */
public class HeapConstantVariableReplacer extends IcrStandardVisitor {

    //==================================================================================================================
    //== ATTRIBUTES & ASSOCIATIONS
    //==================================================================================================================
    private IcrCodeGenerationBase codeGenerator;


    public HeapConstantVariableReplacer(IcrCodeGenerationBase codeGenerator) {
        this.codeGenerator = codeGenerator;
    }

    //==================================================================================================================
    //== VISITOR LOGIK
    //==================================================================================================================
    @Override
    public void actOnFloatLiteralICREnd(FloatLiteralICR f) {
        // Float literals are moved or not as a whole according to the generator's variation
        // setting, and the flag is written either way, so a later walk overrides an earlier one.
        if (this.codeGenerator.getVariations().moveFloatConstantsToData()) {
            f.setIsMovedToVarConstant(true);
            this.codeGenerator.registerHeapVariableConstant(f);
        } else {
            f.setIsMovedToVarConstant(false);
        }
    }

    @Override
    public void actOnIntegerLiteralICREnd(IntegerLiteralICR i) {
        // For integers the flag is only read, not set, so only literals already flagged get
        // registered.
        if (i.isMoveToVarConstant()) {
            this.codeGenerator.registerHeapVariableConstant(i);
        }
    }


}
