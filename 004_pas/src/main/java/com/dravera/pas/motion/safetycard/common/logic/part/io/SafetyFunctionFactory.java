/*
 * Builds a complete new safety function for one card and one type when GEF asks for a new object.
 * getNewObject reads the allowed instance range from the data definition database and creates the
 * model tree with a fresh id, category and component type. It then assigns an axis, loads default
 * parameters through a type-specific loader, adds the default connectors and finally sets a unique
 * name. For SBC2 functions, the internally connected SBC output is also given the lowest internal
 * mapping, 0 or 1, that the card's other SBC2 functions do not already use.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.DefaultSafetyFunctionParameterLoader;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.ISafetyFunctionParameterLoader;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SBC2ParameterLoader;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SBCParameterLoader;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionCategoryUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionHelper;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionAdditions;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;
import com.dravera.pas.motion.safetycard.common.model.util.SafetyComponentTypeUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.eclipse.gef.requests.CreationFactory;

/**
 * Creates a new Safety Function for a safety card
 */
public class SafetyFunctionFactory implements CreationFactory
{

    /**
     * Both fields are fixed at construction, so one factory instance yields functions of a single
     * type for a single card.
     */
    private final SafetyFunctionType _type;
    private final SafetyCard _safetyCard;

    /**
     * Constructs a new Safety Function Factory
     * 
     * @param safetyCard
     * @param type
     */
    public SafetyFunctionFactory(SafetyCard safetyCard, SafetyFunctionType type)
    {
        this._type = type;
        this._safetyCard = safetyCard;
    }

    /**
     * initializes the SafetyFunction as well.
     * 
     * @param sfType
     * @param minInstances
     * @param maxInstances
     * @return
     */
    private SafetyFunction initSafetyFunction(SafetyFunctionType sfType, int minInstances, int maxInstances) {
        // Every sub-object that later steps write into (information, additions, parameter
        // container, IO container) is created here, so loaders and the connector handler can rely
        // on it existing.
        SafetyFunction sf = DisFactory.eINSTANCE.createSafetyFunction();

        SafetyComponentType componentType = SafetyComponentTypeUtil.getSafetyComponentType(_type);
        FunctionCategory functionCategory = FunctionCategoryUtil.getSafetyFunctionCategory(_safetyCard, _type);

        SafetyFunctionInformation info = DisFactory.eINSTANCE.createSafetyFunctionInformation();
        info.setFunctionType(sfType);
        info.setCategory(functionCategory);

        // Each call draws a new random UUID, so functions built one after another by the same
        // factory get distinct ids.
        sf.setId(getUUID());
        sf.setInformation(info);
        sf.setMaxInstances(maxInstances);
        sf.setMinInstances(minInstances);

        SafetyFunctionAdditions additions = DisFactory.eINSTANCE.createSafetyFunctionAdditions();
        additions.setComponentType(componentType);
        sf.setAdditions(additions);

        SafetyParametersContainer paramContainer = DisFactory.eINSTANCE.createSafetyParametersContainer();
        sf.setSafetyParametersContainer(paramContainer);

        // set the IO Container
        FunctionIOContainer container = DisFactory.eINSTANCE.createFunctionIOContainer();
        sf.setFunctionIOContainer(container);

        return sf;
    }
    
    /**
     * Creates a new UUID and returns the String value to use as SafetyFunction ID.
     * @return The new UUID.
     */
    public static String getUUID()
    {
        return UUID.randomUUID().toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.requests.CreationFactory#getNewObject()
     */
    @Override
    public Object getNewObject()
    {
        long time = System.currentTimeMillis();

        // Index 0 holds the minimum and index 1 the maximum instance count. Parsing the order
        // number happens outside any try, so a non-numeric order number propagates to the caller
        // from here.
        int[] values = getDataBaseInstances(_type);
        int minInstances = values[0];
        int maxInstances = values[1];

        SafetyFunction safetyFunction = initSafetyFunction(_type, minInstances, maxInstances);
        if (safetyFunction != null) {
            // assign the safety function an axis ID
            int axisId = FunctionHelper.findFirstAvailableAxisIDForNewSafetyFunction(_type, _safetyCard);
            // The axis is set before parameter loading, connector creation and naming, so those
            // later steps see the function with its axis already assigned.
            safetyFunction.setAxisID(axisId);
        }

        try
        {
            // Any loader failure is logged and swallowed. The function is still returned, possibly
            // without its default parameters.
            ISafetyFunctionParameterLoader loader = getParameterLoader(safetyFunction);
            loader.loadParameters();
        }
        catch (Exception e)
        {
            MotionLogger.logError(new Exception("Error loading default params from database", e));

        }
        
        if ( safetyFunction != null ) {
            // now we must set the default IO connectors
            createDefaultIOConnectors(safetyFunction);
            String name = FunctionHelper.generateUniqueName(_safetyCard, safetyFunction);
    
            // after setting the type and the category of each Function, we are setting the name of the function
            // so that the function has a default name
            safetyFunction.getInformation().setName(name);
    
            safetyFunction.setEditable(true);
        }

        long endtime = System.currentTimeMillis();

        long duration = endtime - time;

        // Only initializations slower than 10 ms are logged. For example, a 25 ms run writes an
        // info entry, while an 8 ms run stays silent.
        if (duration > 10)
        {
             MotionLogger.logInfo("Time to init Function " + _type + "From DB: " + duration + " milliseconds.",
                     "com.dravera.pas.motion.safetycard.common.logic");
        }

        return safetyFunction;
    }

    /**
     * @return the parameter loader object
     */
    protected ISafetyFunctionParameterLoader getParameterLoader(SafetyFunction function) {
        ISafetyFunctionParameterLoader loader = null;
        
        // SBC and SBC2 each get a dedicated loader; every other type uses the default loader,
        // keyed by the type's literal.
        switch (function.getSafetyFunctionType()) {
            case SBC:
                loader = new SBCParameterLoader(_safetyCard, function);
                break;
            case SBC2:
                loader = new SBC2ParameterLoader(_safetyCard, function);
                break;
            default:
                loader = new DefaultSafetyFunctionParameterLoader(_safetyCard, function, function.getSafetyFunctionType().getLiteral());
        }
        
        return loader;
    }

    private String getFirmwareVersion() {
        return _safetyCard.getInformation().getVersion();
    }

    private int getOrderNumber() {
        // Parses the stored order number text as an int; non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(_safetyCard.getInformation().getOrderNumber());
    }

    private int[] getDataBaseInstances(SafetyFunctionType type)
    {
        // Returns the array that getNewObject reads as minimum first and maximum second.
        return DataDefinitionFunctionController.getInstance().getMinMaxInstances(getOrderNumber(), getFirmwareVersion(), type.getLiteral());
    }

    @Override
    public Object getObjectType()
    {
        // GEF asks this to learn what kind of object the factory produces; here that is the safety
        // function type.
        return _type;
    }

    /**
     * @param safetyFunction
     */
    private void createDefaultIOConnectors(SafetyFunction safetyFunction)
    {
        SafetyFunctionConnectorHandler handler = new SafetyFunctionConnectorHandler();
        try
        {
            // The connectors must already be in place before the SBC2 check below, because that
            // check scans them for the SBC output.
            handler.createSafetyFunctionIOs(_safetyCard, safetyFunction);
            if ( ((SafetyFunctionInformation)safetyFunction.getInformation()).getFunctionType() == SafetyFunctionType.SBC2) {
                // map the tupel to the lowest free field
                List<SafetyFunction> sbc2Functions = ModelUtil.filterFunctions(_safetyCard.getFunctionsContainer().getFunctions(), SafetyFunctionType.SBC2);
                List<FunctionIO> functionIOList = safetyFunction.getFunctionIOContainer().getFunctionIOs();
                for(FunctionIO functionIO : functionIOList) {
                    // Only an SBC output that is internally connected and has the internal mapping
                    // type starts the slot search. The break ensures that mapping happens at most
                    // once.
                    if ( functionIO.getIoType() == IOType.OUTPUT && functionIO.getNameID().equals("SBC") && functionIO.isInternalConnected() && functionIO.getIOMappingType() == IOType.INTERNAL.getValue()) {
                        setInternalMapping(safetyFunction, sbc2Functions);
                        break;
                    }
                }
            }
        }
        catch (UnkownTypeException e)
        {
            MotionLogger.logError(e);
        }
    }

    /**
     * @param safetyFunction
     */
    private void setInternalMapping(SafetyFunction safetyFunction, List<SafetyFunction> sbc2Functions) {
        // successful records that the new connector received a slot; mapCheck becomes false as
        // soon as a free slot among 0 and 1 is found.
        boolean successful = false;
        boolean mapCheck = true;
        Set<Integer> mappings = new HashSet<Integer>(); 
        // Collects the slots already used by the card's SBC2 functions. Each of them needs an SBC
        // connector whose internal mapping parses as an integer.
        for ( SafetyFunction sf : sbc2Functions) {
            FunctionIO functionIO = SafetyCardConfigUtil.getFunctionIO(sf, "SBC");
            mappings.add(Integer.parseInt(functionIO.getInternalMapping()));
        }
        // mapping for sbc2 only between 000 and 001:
        for ( int i = 0; i < 2; i++) {
            // The first unused slot wins. For example, with slot 0 taken and slot 1 free, the new
            // SBC connector gets mapping "1".
            if ( !mappings.contains(i) ) {
                mapCheck = false;
                FunctionIO functionIO = SafetyCardConfigUtil.getFunctionIO(safetyFunction, "SBC");
                if ( functionIO != null ) {
                    functionIO.setInternalMapping(Integer.toString(i));
                    successful = true;
                }
                break;
            }
        }
        // The error is raised when a free slot was found but the new function has no SBC connector
        // to receive it.
        if ( !successful && !mapCheck) {
            MotionLogger.logError(Messages.SafetyFunction_Too_Many_SBC2_Mapped_error,
                    "com.dravera.pas.motion.safetycard.common.logic");
            throw new RuntimeException(Messages.SafetyFunction_Too_Many_SBC2_Mapped_error);
        }
    }
}
