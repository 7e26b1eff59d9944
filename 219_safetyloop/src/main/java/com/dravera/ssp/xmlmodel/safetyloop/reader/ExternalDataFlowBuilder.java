/*
 * Builds a dataflow block through the inherited parse and then assigns byte and bit offsets to
 * each consumption and production element, recording each list's total byte length. Before offsets
 * are assigned, it collects from the surrounding configuration the ids of RXSPDO entries flagged
 * as external. A production with such an id whose first element is BOOL starts one byte in, and
 * that first element is left unassigned. The id scan must run before assignProductionOffsets,
 * which reads the set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.reader;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ProductionElement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.jdom2.Element;

public class ExternalDataFlowBuilder extends DbDataInterfaceReader
{
    /**
     * Holds the SSPIDName values of RXSPDO entries marked boIsExternal "1". The set is added to on
     * every parse call and not cleared here, so ids from earlier calls on the same instance stay.
     */
    private HashSet externalIds;

    public ExternalDataFlowBuilder(int channel, int version)
    {
        super(channel, version);
        externalIds = new HashSet();
    }

    @Override
    public DataflowBlock parse(Element element) throws SafetyloopException
    {
        DataflowBlock built = super.parse(element);

        collectExternalIds(element);
        assignConsumptionOffsets(built);
        assignProductionOffsets(built);

        return built;
    }

    // BOOL elements share a byte, up to eight per byte
    void assignConsumptionOffsets(DataflowBlock block)
    {
        List<Consumption> consumptions = block.getConsumptions();

        for(int consOffset = 0; consOffset < consumptions.size(); consOffset++)
        {
            Consumption cons = (Consumption)consumptions.get(consOffset);
            // bitbasis is the byte holding the current run of BOOLs, or -1 when no byte is open;
            // basis is the next free byte; bitOffset counts bits 0 to 7. Example for BOOL, BOOL,
            // X, BOOL: both BOOLs get byte 0 with bits 0 and 1 and basis becomes 1, X takes byte
            // 1, and the last BOOL goes back into byte 0 at bit 2, since the open byte only closes
            // after its eighth bit.
            long bitbasis = -1;
            long basis = 0;
            long bitOffset = 0;
            for(int elOffset = 0; elOffset < cons.getElements().size(); elOffset++)
            {
                ConsumptionElement consElement = (ConsumptionElement)cons.getElements().get(elOffset);
                if(consElement.getType().compareTo(DataType.BOOL.getTypeName()) == 0)
                {
                    if(bitbasis == -1)
                    {
                        bitbasis = basis;
                    }
                    consElement.setOffset(String.valueOf(bitbasis));
                    if(bitbasis == basis)
                    {
                        basis++;
                    }
                    consElement.setBitOffset(String.valueOf(bitOffset));
                    // After bit 7 the byte is closed, so the ninth BOOL opens a fresh byte at the
                    // current basis.
                    if(bitOffset == 7)
                    {
                        bitOffset = 0;
                        bitbasis = -1;
                    }
                    else
                    {
                        bitOffset++;
                    }
                }
                else
                {
                    consElement.setOffset(String.valueOf(basis));
                    // Non-BOOL elements take whole bytes and advance basis by the size of their
                    // DataType.
                    basis = basis + DataType.valueOf(consElement.getType()).getSize();
                }

            }
            // The list length is the byte count after the last element, so a byte opened by a
            // trailing BOOL is included.
            cons.setListLength(String.valueOf(basis));

        }

    }

    void assignProductionOffsets(DataflowBlock block)
    {
        List<Production> productions = block.getProductions();

        for(int prodOffset = 0; prodOffset < productions.size(); prodOffset++)
        {
            Production prod = (Production)productions.get(prodOffset);
            long bitbasis = -1;
            long basis = 0;
            long bitOffset = 0;
            // firstToAssign is 1 only when the first element is skipped below; that element's
            // offsets are then not set here.
            int firstToAssign = 0;

            // External productions starting with a BOOL reserve the first byte and skip that element
            if(externalIds.contains(prod.getIdName()))
            {
                // For an external production whose first element is BOOL, byte 0 is reserved and
                // packing starts at byte 1, so a following BOOL gets byte 1, bit 0.
                if(((ProductionElement)prod.getElements().get(0)).getType().compareTo(DataType.BOOL.getTypeName()) == 0)
                {
                    basis++;
                    firstToAssign = 1;
                }
            }

            for(int elOffset = firstToAssign; elOffset < prod.getElements().size(); elOffset++)
            {
                ProductionElement prodElement = (ProductionElement)prod.getElements().get(elOffset);
                if(prodElement.getType().compareTo(DataType.BOOL.getTypeName()) == 0)
                {
                    if(bitbasis == -1)
                    {
                        bitbasis = basis;
                    }
                    prodElement.setOffset(String.valueOf(bitbasis));
                    if(bitbasis == basis)
                    {
                        basis++;
                    }
                    prodElement.setBitOffset(String.valueOf(bitOffset));
                    if(bitOffset == 7)
                    {
                        bitOffset = 0;
                        bitbasis = -1;
                    }
                    else
                    {
                        bitOffset++;
                    }
                }
                else
                {
                    prodElement.setOffset(String.valueOf(basis));
                    basis = basis + DataType.valueOf(prodElement.getType()).getSize();
                }

            }
            prod.setListLength(String.valueOf(basis));

        }

    }

    private void collectExternalIds(Element incomingElement)
    {
        if(null != incomingElement)
        {
            // The SPDO configuration is found two levels above the parsed element, under
            // SSP_NM_FS_SPDO_CONFIGURATION/FS_RX_SPDOlist; only children named RXSPDO are
            // considered.
            Element psspElement = incomingElement.getParentElement().getParentElement();
            Element fsSpdosElement = psspElement.getChild("SSP_NM_FS_SPDO_CONFIGURATION");
            List fsChilds = fsSpdosElement.getChild("FS_RX_SPDOlist").getChildren();
            for(Iterator iter = fsChilds.iterator(); iter.hasNext();)
            {
                Element elem = (Element)iter.next();
                if(elem.getName().compareTo("RXSPDO") == 0)
                {
                    if(elem.getChild("boIsExternal").getValue().compareTo("1") == 0)
                    {
                        externalIds.add(elem.getChild("tProduction_ID").getChild("SSPIDName").getValue());
                    }
                }
            }
        }
    }
}
