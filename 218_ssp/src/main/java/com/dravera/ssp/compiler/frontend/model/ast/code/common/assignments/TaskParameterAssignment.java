/*
 * A parameter assignment that routes walkers to their task-parameter traverse method and starts
 * out as an input. Its text form lists the parameter name, direction and source location.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * Unlike the program-configuration variant, isFormalAssignment is inherited here, so it reports
 * whatever setFormality last stored.
 */
public class TaskParameterAssignment
        extends ParameterAssignment implements ITaskParameterAssignment {

    private static final long serialVersionUID = -412358517815995449L;

    public TaskParameterAssignment() {
        super();
        // Presetting PARAM_IN makes getParameterName and getFormalParameter read the target;
        // setDirection can still change the direction afterwards.
        this.setDirection(DirectionEnum.PARAM_IN);
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        walker.traverseTaskParameterAssignment(this);
    }

    @Override
    public String toString() {
        String infoString = "[TaskParameterAssignment]\n";
        infoString += getClass().toString() + "\n";

        infoString += "Parameter name: " + this.getParameterName() + "\n";

        // Each DirectionEnum value has its own branch, so a null direction adds no line.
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
}
