/*
 * Reads the Mbus address section of a document into one MbusTimingData and turns it into a flat
 * list of typed values. getDocumentTree creates that model lazily. fillHandlers binds one
 * CycleValueHandler over it to the three timing elements. collectEntries then appends, after the
 * base entries, the module ids, the FS cycle time and, for mode 1, the ST cycle time.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.address;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.address.handler.CycleValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.address.handler.IgnoreElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.address.model.MbusTimingData;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MbusConfigSection extends AbstractDocumentReader
{
    /**
     * Created on the first getDocumentTree call and shared with the handler built in fillHandlers,
     * so parsed values and collected entries see the same object.
     */
    private MbusTimingData timing;

    // with mode 1 the ST cycle time is written as well
    private int mode;

    public MbusConfigSection(int mode)
    {
        this.mode = mode;
    }

    @Override
    protected DocumentModel getDocumentTree()
    {
        if (this.timing == null)
        {
            this.timing = new MbusTimingData();
        }
        return this.timing;
    }

    @Override
    protected void fillHandlers(Map inMap)
    {
        // The handler is built from this.timing as it stands, so getDocumentTree must have run
        // first for the handler to get a model.
        CycleValueHandler timingHandler = new CycleValueHandler(this.timing);

        inMap.put("au16ReferenceModuleNumber", timingHandler);
        inMap.put("u32STCycleTime", timingHandler);
        inMap.put("u32FSCycleTime", timingHandler);

        // The wrapping content element gets a handler that reads nothing and just continues.
        inMap.put("RIO_MBUS_ADRESS_CONTENT", new IgnoreElementHandler());
    }

    @Override
    protected List collectEntries()
    {
        MbusTimingData timingData = (MbusTimingData) this.getDocumentTree();
        List result = super.collectEntries();

        Object mod = null;
        // Emits one INT16U entry per module id, in the order the handler met them; an empty list
        // emits none.
        for (Long longValue : (LinkedList<Long>) timingData.getModuleIds())
        {
            result.add(ValueFactory.create(ValueType.INT16U, longValue.longValue(), "ModuleId"));
        }

        // Integer division by 1000 turns a stored 8000 into 8, and 8999 also into 8.
        result.add(ValueFactory.create(ValueType.INT8U, this.timing.getFsCycleTime() / 1000L, "FsCycleTime"));

        if (this.mode == 1)
        {
            result.add(ValueFactory.create(ValueType.INT8U, this.timing.getStCycleTime() / 1000L, "StCycleTime"));
        }

        return result;
    }

}
