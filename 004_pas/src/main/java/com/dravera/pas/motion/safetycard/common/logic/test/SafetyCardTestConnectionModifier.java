/*
 * An AEMFModifier that wires one safety card IO to the first function IO of one safety function on
 * the card. modify pins the card IO's diagram location to (0,0), creating a Location if there is
 * none. It then looks up the function by index in the card's functions container and builds a
 * CARD-type Connection that links the function, its function IO and the card IO. Finally it adds
 * that connection to the card's connections container and records the card IO's ID in the function
 * IO's connected-ID list. All the work happens in modify; the constructor only stores its
 * arguments.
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

public class SafetyCardTestConnectionModifier extends AEMFModifier
{

    private SafetyCard _sCard;
    private SafetyCardIO _cardInputIO;
    private int _index;

    public SafetyCardTestConnectionModifier(SafetyCard safetyCard,
            SafetyCardIO cardInputIO, int index)
    {
        _sCard = safetyCard;
        _cardInputIO = cardInputIO;
        _index = index;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        Location loc = _cardInputIO.getLocation();

        // A card IO that has no location gets a new one attached first, so the setX and setY calls
        // below never act on null.
        if (loc == null)
        {
            loc = DiagramFactoryImpl.eINSTANCE.createLocation();

            _cardInputIO.setLocation(loc);
        }

        loc.setX(0);
        loc.setY(0);

        MotionLogger.logInfo("Selecting cardInputIO location, row: " + loc.getX() + " Input Notch: " + loc.getY(), "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        List<Function> functionList = _sCard.getFunctionsContainer()
                .getFunctions();
        // The index is not checked. An out-of-range index throws IndexOutOfBoundsException, and a
        // function at that slot that is not a SafetyFunction throws ClassCastException; either
        // escapes modify instead of becoming an error status.
        SafetyFunction safetyFunction = (SafetyFunction) functionList.get(_index);

        // input IO connected to SAFETY FUNCTION
        FunctionIO safetyFunctionInput = (FunctionIO) safetyFunction.getFunctionIOContainer()
                .getFunctionIOs().get(0);

        MotionLogger
                .logInfo("Mininum number of connections safetyFunctionInput: " + safetyFunctionInput.getMinNoConnections(), "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$ //$NON-NLS-2$

        Connection connection = DisFactory.eINSTANCE.createConnection();
        connection.setType(ConnectionType.CARD);
        connection.setFunction(safetyFunction);
        connection.setFunctionIO(safetyFunctionInput);
        connection.setSafetyCardIO(_cardInputIO);

        ConnectionsContainer container = _sCard.getConnectionsContainer();

        // Each run adds a new Connection here and a new ID entry below. Nothing here checks for an
        // existing link, so running modify twice creates a second Connection object for the same
        // pair.
        container.getConnections().add(connection);

        MotionLogger
                .logInfo("safetyFunctionInput number of connection IOIDs: " + safetyFunctionInput.getConnectedIOIDs().size(), "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$ //$NON-NLS-2$

        // connect the Function IO of the safety function with the SafetyCardIo
        safetyFunctionInput.getConnectedIOIDs().add(_cardInputIO.getId());

        return Status.OK_STATUS;
    }

    public String getDescriptionForUndoableStack()
    {
        return null;
    }

    public EObject getModifiableObject()
    {
        // The card itself is reported as the modified object, although the change also touches its
        // IO location, its connections container and the function IO's ID list.
        return _sCard;
    }

}
