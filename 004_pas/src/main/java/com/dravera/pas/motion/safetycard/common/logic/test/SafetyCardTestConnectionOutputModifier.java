/*
 * Does the same wiring as SafetyCardTestConnectionModifier, but the caller chooses the coordinates
 * and the function IO. modify moves the card IO's location to the given x and y, creating a
 * Location if there is none. It picks the safety function at index and that function's IO at
 * functionsOutputIndex, then adds a CARD Connection linking them to the card's connections
 * container. Last, it appends the card IO's ID to that function IO's connected IDs. The
 * constructor only stores its arguments.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.diagram.impl.DiagramFactoryImpl;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SafetyCardTestConnectionOutputModifier extends AEMFModifier
{

    private SafetyCard _sCard;
    private SafetyCardIO _cardInputIO;
    private int _index;
    private int _outputXLocation;
    private int _outputYLocation;
    private int _functionsOutputIndex;

    /**
     * Argument order differs from field order: function index, then function IO index, then x,
     * then y. Because all four are ints, swapping x and y compiles and simply places the IO
     * elsewhere.
     */
    public SafetyCardTestConnectionOutputModifier(SafetyCard safetyCard,
            SafetyCardIO cardInputIO, int index, int functionsOutputIndex, int outputXLocation, int outputYLocation)
    {
        _sCard = safetyCard;
        _cardInputIO = cardInputIO;
        _index = index;
        _functionsOutputIndex = functionsOutputIndex;
        _outputXLocation = outputXLocation;
        _outputYLocation = outputYLocation;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        Location loc = _cardInputIO.getLocation();

        // A missing location is created and attached before use, so the coordinate setters below
        // never act on null.
        if (loc == null)
        {
            loc = DiagramFactoryImpl.eINSTANCE.createLocation();

            _cardInputIO.setLocation(loc);
        }

        // Any existing coordinates are overwritten; for example, x 2 and y 5 give (2,5) whatever
        // the IO held before. The log line below labels x as the row and y as the input notch.
        loc.setX(_outputXLocation);
        loc.setY(_outputYLocation);

        MotionLogger.logInfo("Selecting cardInputIO location, row: " + loc.getX() + " Input Notch: " + loc.getY(), "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        List<Function> functionList = _sCard.getFunctionsContainer()
                .getFunctions();
        // Neither index is range-checked. An out-of-range function or function IO index, or a
        // function that is not a SafetyFunction, makes modify throw instead of returning an error
        // status.
        SafetyFunction safetyFunction = (SafetyFunction) functionList.get(_index);

        // function IO of the SAFETY FUNCTION at the given output index
        FunctionIO safetyFunctionOutput = (FunctionIO) safetyFunction.getFunctionIOContainer().getFunctionIOs().get(_functionsOutputIndex);

        MotionLogger
                .logInfo("Mininum number of connections safetyFunctionInput: " + safetyFunctionOutput.getMinNoConnections(), "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$ //$NON-NLS-2$

        Connection connection = DisFactory.eINSTANCE.createConnection();
        connection.setType(ConnectionType.CARD);
        connection.setFunction(safetyFunction);
        connection.setFunctionIO(safetyFunctionOutput);
        connection.setSafetyCardIO(_cardInputIO);

        ConnectionsContainer container = _sCard.getConnectionsContainer();

        // Each run appends a new Connection and a new ID entry, with no check for an existing
        // link, so repeated runs add a second Connection object for the same pair.
        container.getConnections().add(connection);

        MotionLogger
                .logInfo("safetyFunctionInput number of connection IOIDs: " + safetyFunctionOutput.getConnectedIOIDs().size(), "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$ //$NON-NLS-2$

        // connect the Function IO of the safety function with the SafetyCardIo
        safetyFunctionOutput.getConnectedIOIDs().add(_cardInputIO.getId());

        return Status.OK_STATUS;
    }

    public String getDescriptionForUndoableStack()
    {
        return null;
    }

    public EObject getModifiableObject()
    {
        // The card is reported as the modified object, even though the IO location and the
        // function IO's ID list change too.
        return _sCard;
    }

}
