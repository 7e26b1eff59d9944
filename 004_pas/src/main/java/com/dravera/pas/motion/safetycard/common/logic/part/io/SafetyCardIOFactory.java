package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.model.Util;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Factory for creating default SafetyCard IO objects.
 *
 */
public class SafetyCardIOFactory extends IOFactory
{
    private IOSystem _ioSystem;

    public SafetyCardIOFactory(SafetyCard safetyCard, IOType type, IOSystem ioSystem){
        super(safetyCard,type);
        this._ioSystem = ioSystem;
    }

    /**
     * Reuses the address of the first existing IO of this system and type that has no valid
     * diagram location. If every such IO is already placed, the address is empty and the port
     * parameters are not looked up.
     */
    public static SafetyCardIO createIO(SafetyCard safetyCard, IOType ioType, IOSystem ioSystem) {
        String address = getNextAvailableAddressForIO(safetyCard, ioSystem, ioType);
        SafetyCardIO io = createIO(safetyCard, ioSystem, ioType, address);

        return io;
    }

    public static SafetyCardIO createIO(SafetyCard safetyCard, IOSystem ioSystem, IOType ioType, String address) {
        SafetyCardIO io = DisFactory.eINSTANCE.createSafetyCardIO();
        String iuniqueID = createUniqueID();
        io.setId(iuniqueID);
        io.setIoType(ioType);
        io.setIoSystem(ioSystem);
        io.setEditable(true);
        io.setAddress(address);

        // An empty address means no free port was found. The IO is still returned, but without
        // filter times, so callers must accept an IO that has no address.
        if (!address.isEmpty())
        {
            SafetyCardIOFactory.setSafetyCardIOParams(safetyCard, ioSystem, ioType, io, address);
        }

        return io;
    }

    public static void setSafetyCardIOParams(SafetyCard safetyCard, IOSystem ioSystem, IOType ioType,
            SafetyCardIO io,
            String address) {
        // The lookup is given "1" as its default value for the default filter time and the minimum
        // filter time. It is given "10" for the maximum filter time below.
        String defaultValue = "1";
        String defaultFilterTime = DataDefinitionFunctionController.getInstance().getIOPortInfoParams(defaultValue,
                safetyCard, ioSystem,
                ioType, address, IOPortInfo::getDefaultFilterTime);
        io.setFilterTime(defaultFilterTime);

        String filterTimeMin = DataDefinitionFunctionController.getInstance().getIOPortInfoParams(defaultValue,
                safetyCard, ioSystem, ioType,
                address, IOPortInfo::getFilterTimeMin);
        io.setFilterTimeMin(filterTimeMin);

        defaultValue = "10";
        String filterTimeMax = DataDefinitionFunctionController.getInstance().getIOPortInfoParams(defaultValue,
                safetyCard, ioSystem, ioType,
                address, IOPortInfo::getFilterTimeMax);
        io.setFilterTimeMax(filterTimeMax);
    }

    public static SafetyCardIO getNextAvailableCardIO(SafetyCard card, IOType ioType) {
        return getNextAvailableCardIO(card, null, ioType);
    }

    /**
     * A null ioSystem is passed on to Util.filterSafetyCardIOs; the one-argument-shorter overload
     * relies on this. Returns the first IO in filtered order that is not placed on the diagram, or
     * null if all are placed.
     */
    public static SafetyCardIO getNextAvailableCardIO(SafetyCard safetyCard, IOSystem ioSystem, IOType ioType) {
        SafetyCardIO sco = null;

        EList<SafetyCardIO> safetycardIOs = safetyCard.getSafetyCardIOConfigs().getIos();
        List<SafetyCardIO> filteredList = Util.filterSafetyCardIOs(safetycardIOs, ioSystem, ioType);

        for (SafetyCardIO io : filteredList) {
            boolean hasValidLocation = isValidUILocation(io);
            if (!hasValidLocation) {
                sco = io;
                break;
            }
        }
        return sco;
    }

    /**
     * An IO counts as placed only when it has a location whose X is not -1. A null IO, a null
     * location, or an X of -1 all mean the IO is free.
     */
    private static boolean isValidUILocation(IO io) {
        boolean isValid = false;
        if (io != null) {
            Location location = io.getLocation();
            isValid = (location != null && location.getX() != -1);
        }
        return isValid;
    }

    public static String getNextAvailableAddressForIO(SafetyCard card, IOSystem ioSystem, IOType type) {
        String address = "";
        SafetyCardIO sco = getNextAvailableCardIO(card, ioSystem, type);
        if (sco != null) {
            address = sco.getAddress();
        }
        return address;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gef.requests.CreationFactory#getNewObject()
     */
    @Override
    public Object getNewObject()
    {
        // Each call looks up the next free address again. Two calls made before either IO is
        // placed can therefore get the same address.
        return createIO(_safetyCard, _type, _ioSystem);
    }

    /**
     * Creates a new instance of {@link SafetyCardIO} for each {@link IOPortInfo} given in the database.
     *
     * @param safetyCard
     *            The safety card to determine the order number of the information from the database for which
     *            the {@link IOPortInfo} is fetched.
     * @return a new instance for each {@link IOPortInfo}.
     */
    public static List<SafetyCardIO> createAllSafetyCardIOs(SafetyCard safetyCard)
    {
        ArrayList<SafetyCardIO> result = new ArrayList<SafetyCardIO>();

        String orderNumber = safetyCard.getInformation().getOrderNumber();
        String firmwareVersion = safetyCard.getInformation().getVersion();

        // For every usable IO system, all inputs come first, then all outputs, so the result keeps
        // that order within each system.
        Set<IOSystem> ioSystems = DataDefinitionFunctionController.getInstance().getAllUsableIOSystemTypes(orderNumber, firmwareVersion);

        for (IOSystem ioSystem : ioSystems)
        {
            List<SafetyCardIO> ios = createAllSafetyCardIOsForSystemAndType(safetyCard, ioSystem, IOType.INPUT);
            result.addAll(ios);

            ios = createAllSafetyCardIOsForSystemAndType(safetyCard, ioSystem, IOType.OUTPUT);
            result.addAll(ios);
        }

        return result;
    }

    /**
     * Creates a new instance of {@link SafetyCardIO} for each {@link IOPortInfo} given in the database for the
     * given {@link IOSystem} and {@link IOType} values.
     *
     * @param safetyCard
     *            The safety card to determine the order number of the information from the database for which
     *            the {@link IOPortInfo} is fetched.
     * @param ioSystem
     *            The {@link IOSystem} for which the {@link SafetyCardIO} objects have to be created.
     * @param ioType
     *            The {@link IOType} for which the {@link SafetyCardIO} objects have to be created.
     * @return a new instance for each {@link IOPortInfo}.
     */
    public static List<SafetyCardIO> createAllSafetyCardIOsForSystemAndType(SafetyCard safetyCard,
            IOSystem ioSystem, IOType ioType)
    {
        ArrayList<SafetyCardIO> result = new ArrayList<SafetyCardIO>();

        String orderNumber = safetyCard.getInformation().getOrderNumber();
        String firmwareVersion = safetyCard.getInformation().getVersion();

        List<IOPortInfo> ioPortInfos = DataDefinitionFunctionController.getInstance().getAllUsableIOPortInfo(orderNumber, firmwareVersion, ioSystem, ioType);
        for (IOPortInfo ioPortInfo : ioPortInfos)
        {
            // Port infos that are not usable give null and are dropped, so the result can be
            // shorter than the database list.
            SafetyCardIO io = createSafetyCardIOFromIOPortInfo(safetyCard, ioPortInfo);
            if (io != null)
            {
                result.add(io);
            }
        }

        return result;
    }

    /**
     * Creates a new instance of {@link SafetyCardIO} from the given {@link IOPortInfo}.
     *
     * @param ioPortInfo
     *            the {@link IOPortInfo} from which the {@link SafetyCardIO} should be created.
     *
     * @return the created {@link SafetyCardIO} or null, if not a usable value was passed.
     */
    private static SafetyCardIO createSafetyCardIOFromIOPortInfo(SafetyCard safetyCard, IOPortInfo ioPortInfo)
    {
        SafetyCardIO result = null;
        if (ioPortInfo.isUsable())
        {
            // The IO type comes from the port info's own type, not from the ioType requested by
            // the caller.
            IOType ioType = DataDefinitionFunctionController.getIOTypeFromIOPortInfoType(ioPortInfo.getType());
            // The numeric port address is turned into a string. It is never empty, so the
            // filter-time parameters are always loaded here.
            result = createIO(safetyCard, ioPortInfo.getIOSystem(), ioType, String.valueOf(ioPortInfo.getAddress()));

            String name = ioPortInfo.getName();
            // A null name leaves the default port name of the new IO unchanged.
            if (name != null)
            {
                result.setIoPortName(name);
            }
        }

        return result;
    }
}
