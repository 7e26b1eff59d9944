package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains helper for functionality related to the
 * {@link Connection} classes.
 */
public class ConnectionHelper
{

    /**
     * Creates {@link Connection} for existing safety programming.
     * 
     * @param safetycard
     *            the SafetyCard.
     * @return all Connections of the SafetyCard.
     */
    public static List<Connection> createConnections(final SafetyCard safetycard)
    {
        List<Connection> connections = new ArrayList<Connection>();

        List<Function> safetyFunctions = safetycard.getFunctionsContainer().getFunctions();

        for (Function safetyFunction : safetyFunctions)
        {
            List<FunctionIO> safetyFunctionIOs = safetyFunction.getFunctionIOContainer().getFunctionIOs();

            // The private overload adds each connection to the card's container as a side effect,
            // which is why the result is read back from the container afterwards.
            createConnections(safetyFunctionIOs, safetycard, safetyFunction);
        }
        // The returned list is the card's live connections list, including connections that
        // existed before this call, not a fresh copy of the ones just created.
        connections = safetycard.getConnectionsContainer().getConnections();
        return connections;
    }

    /**
     * Creates {@link Connection}s for all given SafetyFunctionIOs.
     * 
     * @param functionIO
     *            the SafetyFunctionIOs.
     * @param safetyCard
     *            the SafetyCard, the SafetyFunctionIOs belongs to.
     * @param function
     *            the Function, the SafetyFunctionIO belongs to.
     */
    private static void createConnections(List<FunctionIO> functionIO, SafetyCard safetyCard, Function function)
    {
        for (FunctionIO sfIO : functionIO)
        {
            List<SafetyCardIO> safetyCardIOs = getSafetyCardIOs(safetyCard, sfIO);
            // The returned list holds both reused and newly created connections.
            List<Connection> connections = createConnections(sfIO, safetyCard, function, safetyCardIOs);

            for (Connection connection : connections)
            {
                // Reused connections are already in the container, so this add can put the same
                // connection in the list a second time, and new ones were already added inside
                // createConnections.
                addConnectionToCard(safetyCard, connection);
            }
        }
    }

    /**
     * Adds a {@link Connection} to the {@link SafetyCard}.
     * 
     * @param safetyCard
     * @param connection
     */
    private static void addConnectionToCard(SafetyCard safetyCard, Connection connection)
    {
        ConnectionsContainer container = safetyCard.getConnectionsContainer();
        // When the card has no connections container the connection is silently dropped.
        if (container != null) // <- VERY UNLIKELY
        {
            container.getConnections().add(connection);
        }
    }

    /**
     * Creates a list of {@link Connection}s from a {@link FunctionIO}
     * and a list of {@link SafetyCardIO}s.
     * 
     * @param functionIO
     *            the SafetyFunctionIO
     * @param safetyCard
     *            the SafetyCard, the SafetyFunctionIO belongs to.
     * @param function
     *            the Function, the SafetyFunctionIO belongs to.
     * @param safetyCardIOs
     *            the SafetyCardIOs
     * @return the new Connections, empty List if on failure.
     */
    public static List<Connection> createConnections(FunctionIO functionIO, SafetyCard safetyCard,
        Function function, List<SafetyCardIO> safetyCardIOs)
    {
        List<Connection> createdConnectionsList = new ArrayList<Connection>();

        for (SafetyCardIO safetyCardIO : safetyCardIOs)
        {
            Connection connection = null;

            // try and find existing connection
            List<Connection> allConnections = safetyCard.getConnectionsContainer().getConnections();
            for (Connection existingConnection : allConnections)
            {
                // Matching is by identity, not equals, so only the very same model objects count
                // as a duplicate.
                if ((existingConnection.getFunction() == function)
                    && (existingConnection.getFunctionIO() == functionIO)
                    && (existingConnection.getSafetyCardIO() == safetyCardIO))
                {
                    connection = existingConnection;
                    MotionLogger.logInfo(
                        "An attempt was made to create a duplicate connection. Prevented by ConnectionHelper.",
                        "com.dravera.pas.motion.common.logic");
                    break;
                }
            }

            if (connection == null) // no existing connection found
            {
                // A null entry in the card IO list yields no connection and is skipped without a
                // log.
                if (safetyCardIO != null) // <- UNLIKELY
                {
                    connection = DisFactory.eINSTANCE.createConnection();
                    connection.setFunction(function);
                    connection.setFunctionIO(functionIO);
                    connection.setSafetyCardIO(safetyCardIO);

                    // The new connection is attached to the card immediately, before being
                    // returned to the caller.
                    addConnectionToCard(safetyCard, connection);
                }
            }

            if(connection != null)
            {
                createdConnectionsList.add(connection);
            }
        }

        return createdConnectionsList;
    }

    /**
     * Creates a Connection between a SafetyFunction and a LogicalFunction.
     * 
     * @param safetyCard
     *            the {@link SafetyCard} which the connection belongs to.
     * @param functionIO
     *            the {@link FunctionIO}.
     * @param function
     *            the {@link Function} which the {@link FunctionIO}
     *            belongs to.
     * @param otherFunctionIO
     *            the IO of the logical function.
     * @param otherFunction
     *            the logical function, the otherFunctionIO belongs to.
     */
    public static void createConnectionBetweenFunctionAndLogicalFunction(SafetyCard safetyCard,
        FunctionIO functionIO, Function function, FunctionIO otherFunctionIO, Function otherFunction)
    {
        // Internal connections link two function IOs and leave the safety card IO unset, so no
        // duplicate check is done here and repeated calls add repeated connections.
        Connection connection = DisFactory.eINSTANCE.createConnection();
        connection.setType(ConnectionType.INTERNAL);
        connection.setFunction(function);
        connection.setFunctionIO(functionIO);
        connection.setOtherFunctionIO(otherFunctionIO);
        connection.setOtherFunction(otherFunction);
        addConnectionToCard(safetyCard, connection);
    }

    /**
     * Creates a list of {@link SafetyCardIO}s from {@link SafetyCard} and a
     * {@link FunctionIO}.
     * 
     * @param safetyCard
     *            the SafetyCard
     * @param functionIO
     *            the SafetyFunctionIO
     * @return {@link List} of {@link SafetyCardIO}s, empty list if on failure.
     */
    private static List<SafetyCardIO> getSafetyCardIOs(SafetyCard safetyCard, FunctionIO functionIO)
    {
        List<SafetyCardIO> matchingIOsList = new ArrayList<SafetyCardIO>();
        List<SafetyCardIO> cardIOList = safetyCard.getSafetyCardIOConfigs().getIos();
        List<String> idList = functionIO.getConnectedIOIDs();

        // A card IO is added once for every matching id in the list, so duplicate ids in
        // getConnectedIOIDs give duplicate entries; ids with no card IO are ignored.
        for (SafetyCardIO safetyCardIO : cardIOList)
        {
            for (String id : idList)
            {
                // getId() must not be null, otherwise this comparison throws.
                if (safetyCardIO.getId().equals(id))
                {
                    matchingIOsList.add(safetyCardIO);
                }
            }
        }
        return matchingIOsList;
    }

    /**
     * Gets all {@link Connection}s which terminate at the given
     * function, i.e. the terminal is an input of the function.
     * 
     * If no {@link Connection}s exist, an empty list will be
     * returned.
     * 
     * @param safetycard
     *            the SafetyCard.
     * @param safetyFunction
     *            the {@link Function}.
     * @return {@link List} of {@link Connection}s.
     */
    public static List<Connection> getSourceConnections(SafetyCard safetycard, Function safetyFunction)
    {
        return getConnections(safetycard, safetyFunction, IOType.INPUT);
    }

    /**
     * Gets all {@link Connection}s which originate from the given
     * function, i.e. the terminal is an output of the function.<br/>
     * 
     * If no {@link Connection}s exist, an empty list will be
     * returned.
     * 
     * @param safetycard
     *            the {@link SafetyCard}.
     * @param safetyFunction
     *            the {@link Function}.
     * @return {@link List} of {@link Connection}s.
     */
    public static List<Connection> getTargetConnections(SafetyCard safetycard, Function safetyFunction)
    {
        return getConnections(safetycard, safetyFunction, IOType.OUTPUT);
    }

    /**
     * Gets all {@link Connection}s which originate from or terminate at (as
     * specified by type) the specified function.
     * 
     * If no {@link Connection}s exist, an empty list is
     * returned.
     * 
     * @param safetycard
     *            the {@link SafetyCard}.
     * @param function
     *            the {@link Function}.
     * @param type
     *            the {@link IOType}, i.e. which link should be checked.
     * @return {@link List} of {@link Connection}s.
     */
    private static List<Connection> getConnections(SafetyCard safetycard, Function function, IOType type)
    {
        List<Connection> connections = new ArrayList<Connection>();

        List<Connection> existingConnectionsInModel = safetycard.getConnectionsContainer().getConnections();
        for (Connection connection : existingConnectionsInModel)
        {
            // && binds tighter than ||, so this reads as (own function and IO type match) or
            // (other function and other IO type match). Both getFunctionIO() and
            // getOtherFunctionIO() must be non-null whenever the function side before them
            // matches.
            if (function.equals(connection.getFunction())
                && type.equals(connection.getFunctionIO().getIoType())/*
                                      * Connection to a function
                                      */
                || function.equals(connection.getOtherFunction())
                && type.equals(connection.getOtherFunctionIO().getIoType())/*
                                                        * Connection to another
                                                        * function
                                                        */)
            {
                connections.add(connection);
            }
        }
        return connections;
    }
}
