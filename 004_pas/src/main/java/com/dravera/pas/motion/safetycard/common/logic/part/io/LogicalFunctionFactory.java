/*
 * Builds new LogicalFunction model objects for GEF creation requests, one factory per function
 * type. getNewObject assembles the function: a random ID, instance limits, LOGICAL information
 * carrying the type, an empty IO container and a name unique within the safety card. It then adds
 * the connectors for the type. Only SUM is built; any other type throws. For SUM it attaches a
 * RequiredConnectionAdapter, so the minimum connection count of the output follows the connections
 * made on the inputs.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.safetycard.common.logic.util.FunctionHelper;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.UUID;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.requests.CreationFactory;

/**
 * Creates LogicalFunction model objects of a given LogicalFunctionType
 *
 */
public class LogicalFunctionFactory implements CreationFactory {
    /**
     * The SUM block gets four inputs and one output, and each connector takes at most one
     * connection.
     */
    private static final int SUM_BLOCK_NUMBER_OF_INPUTS = 4;
    private static final int SUM_BLOCK_NUMBER_OF_OUTPUTS = 1;
    private static final int MAX_NO_CONNECTIONS = 1;
    private final LogicalFunctionType _type;
    private final SafetyCard _safetyCard;

    public LogicalFunctionFactory(final SafetyCard safetyCard, final LogicalFunctionType type) {
	_type = type;
	_safetyCard = safetyCard;
    }

    @Override
    public Object getNewObject() {
	LogicalFunction logicalFunction = DisFactory.eINSTANCE.createLogicalFunction();
	logicalFunction.setId(UUID.randomUUID().toString());
	// Every new function allows between 0 and 5 instances.
	logicalFunction.setMaxInstances(5);
        logicalFunction.setMinInstances(0);
	LogicalFunctionInformation info = DisFactory.eINSTANCE.createLogicalFunctionInformation();
	info.setCategory(FunctionCategory.LOGICAL);
	info.setFunctionType(_type);
	logicalFunction.setInformation(info);
	FunctionIOContainer container = DisFactory.eINSTANCE.createFunctionIOContainer();
	logicalFunction.setFunctionIOContainer(container);
	// The name is generated only once the information and the IO container are attached, so the
	// helper receives the assembled function.
	info.setName(FunctionHelper.generateUniqueName(_safetyCard, logicalFunction));
	switch (_type) {
	// Inputs are numbered 0 to 3 and the output is numbered 0; connection numbers restart per
	// direction.
	case SUM -> {
	    EList<FunctionIO> functionIOs = logicalFunction.getFunctionIOContainer().getFunctionIOs();
	    for (int i = 0; i < SUM_BLOCK_NUMBER_OF_INPUTS; i++) {
		functionIOs.add(buildConnector(IOType.INPUT, i));
	    }
	    for (int i = 0; i < SUM_BLOCK_NUMBER_OF_OUTPUTS; i++) {
		functionIOs.add(buildConnector(IOType.OUTPUT, i));
	    }
	    // Must run after the connectors exist, because the adapter sorts the function's IOs into
	    // inputs and outputs when it is built.
	    RequiredConnectionAdapter.addRequiredConnectionAdapter(logicalFunction, _safetyCard);
	    return logicalFunction;
	}
	// Any other type fails here after the function has already been built and named.
	default -> throw new RuntimeException("Logical function Type: " + _type + " not supported.");
	}
    }

    /**
     * Creates one connector through FunctionIOFactory and limits it to MAX_NO_CONNECTIONS.
     */
    private FunctionIO buildConnector(final IOType ioType, final int connectionNumber) {
	FunctionIO createIO = FunctionIOFactory.createIO(connectionNumber, ioType);
	createIO.setMaxNoConnections(MAX_NO_CONNECTIONS);
	return createIO;
    }

    @Override
    public Object getObjectType() {
	return _type;
    }
}
