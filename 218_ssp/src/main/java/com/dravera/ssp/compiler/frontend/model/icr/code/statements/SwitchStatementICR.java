/*
 * Represents a C switch as an operand plus an ordered list of cases. It prints switch(operand)
 * with each case rendered three columns deeper inside braces, in the order the cases were added
 * through addSwitchCase.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.SwitchCaseICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;

public class SwitchStatementICR extends AICRStatement implements IICRWithOperand {
    /**
     * Null until the first addSwitchCase; toString and getSwitchCases use it as is, so at least
     * one case must be added before printing.
     */
    private ArrayList<SwitchCaseICR> switchCases;
    private IICROperand switchOperand;

    public SwitchStatementICR(long codeNumber) {
        super(codeNumber);
    }


    @Override
    public String toString(int ind) {
        StringBuilder retval = new StringBuilder();
        retval.append(IcrUtil.indent(ind)).append("switch(").append(switchOperand).append(")\n");
        retval.append(IcrUtil.indent(ind)).append("{\n");
        for (SwitchCaseICR c : switchCases) {
            retval.append(c.toString(ind + 3));
        }
        retval.append(IcrUtil.indent(ind)).append("}\n");
        return retval.toString();
    }

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseSwitchStatementICR(this);
	}

	public void addSwitchCase(SwitchCaseICR switchCase) {
        if (switchCases == null) {
            switchCases = new ArrayList<>();
        }
        switchCases.add(switchCase);
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Keeps the first operand and silently ignores later ones, whereas setKOperand overwrites.
        if (this.switchOperand == null) {
            this.switchOperand = operand;
        }
    }

    public IICROperand getkOperand() {
        return switchOperand;
    }

    public void setKOperand(IICROperand k) {
       this.switchOperand = k;
    }

	/**
	 * Returns the live list, so changes made by the caller show up in the printed switch.
	 */
	public ArrayList<SwitchCaseICR> getSwitchCases() {
		return switchCases;
	}
}
