package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.UUID;

/**
 * A creation factory for the model of {@link FunctionIO}s.
 */
public class FunctionIOFactory
    extends IOFactory
{
    /**
     * Used between the type letter and the connection number in the name id.
     */
    private static final String SEPARATOR = "_"; //$NON-NLS-1$

    /**
     * Constructor.
     * 
     * @param safetyCard
     *            the {@link SafetyCard}
     * @param type
     *            the {@link IOType}
     */
    public FunctionIOFactory(SafetyCard safetyCard, IOType type)
    {
        super(safetyCard, type);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.requests.CreationFactory#getNewObject()
     */
    @Override
    public Object getNewObject()
    {
        return createIO(_safetyCard, _type);
    }

    /**
     * Creates a {@link FunctionIO} with the given type.
     *
     * @param connectionNumber
     *            the connection number used in the name of the new IO
     * @param type
     *            the {@link IOType} of the new {@link FunctionIO}
     * @return the new {@link FunctionIO}
     */
    public static FunctionIO createIO(String connectionNumber, IOType type)
    {
        FunctionIO io = DisFactory.eINSTANCE.createFunctionIO();
        io.setIoType(type);

        // A random UUID keeps ids unique even when two IOs share the same name id.
        io.setId(UUID.randomUUID()
            .toString());

        // Name is the first letter of the type plus the connection number
        io.setNameID(type.getName()
            .charAt(0) + SEPARATOR + connectionNumber);
        io.setMinNoConnections(0);
        // -1: no upper limit of connections
        io.setMaxNoConnections(-1);

        io.setEditable(true);

        // Default location
        Location location = DiagramFactory.eINSTANCE.createLocation();
        // -1 in both coordinates marks an IO that has not been placed yet.
        location.setX(-1);
        location.setY(-1);
        io.setLocation(location);

        return io;
    }

    /**
     * Creates a {@link FunctionIO} with the given type.
     *
     * @param connectionNumber
     *            the connection number used in the name of the new IO
     * @param type
     *            the {@link IOType} of the new {@link FunctionIO}
     * @return the new {@link FunctionIO}
     */
    public static FunctionIO createIO(int connectionNumber, IOType type)
    {
        return createIO(Integer.toString(connectionNumber), type);
    }

    /**
     * Creates a {@link FunctionIO} with the given type and a random
     * connection number.
     *
     * @param safetyCard
     *            the {@link SafetyCard}
     * @param type
     *            the {@link IOType} of the new {@link FunctionIO}
     * @return the new {@link FunctionIO}
     */
    public static FunctionIO createIO(SafetyCard safetyCard, IOType type)
    {
        // Connection nr must be unique
        String address = UUID.randomUUID()
            .toString();
        return createIO(address, type);
    }

}
