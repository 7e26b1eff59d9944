/*
 * A parameter assignment that routes walkers to their program-configuration traverse method and
 * always counts as formal. Its text form adds the parameter name and direction to the class and
 * source location.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public class ProgramConfigParameterAssignment
        extends ParameterAssignment {

    private static final long serialVersionUID = -4931792238994090966L;

    public ProgramConfigParameterAssignment() {
        super();
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        walker.traverseProgramConfigParameterAssignment(this);
    }

    @Override
    public String toString() {
        String infoString = "[ProgramConfigParameterAssignment]\n";
        infoString += getClass().toString() + "\n";

        // getParameterName can return an empty string, and for output direction it may record an
        // exception on the node while building this text.
        infoString += "Parameter name: " + this.getParameterName() + "\n";

        if (this.getDirection() == DirectionEnum.PARAM_IN) {
            infoString += "Direction: PARAM_IN\n";
        } else if (this.getDirection() == DirectionEnum.PARAM_OUT) {
            infoString += "Direction: PARAM_OUT\n";
        } else if (this.getDirection() == DirectionEnum.UNDEFINED) {
            infoString += "Direction: UNDEFINED\n";
        }

        SourceLocation info = this.getLocation();
        if (info != null) {
            infoString += info.toString();
        } else {
            infoString += "[No source location available]";
        }
        return infoString;
    }

    @Override
    public boolean isFormalAssignment() {
        // Returns true whatever setFormality stored, so the inherited flag has no effect here.
        return true;
    }
}
