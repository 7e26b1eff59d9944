/*
 * Builds a dataflow block through the inherited parse, then lays out every consumption and
 * production element in bytes and bits and stores each list's length. BOOL elements are packed
 * into shared bytes, eight bits per byte, and every other element takes whole bytes sized by its
 * DataType. No production reserves a leading byte here.
 */
package com.dravera.ssp.xmlmodel.safetyloop.reader;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ProductionElement;

import java.util.List;

import org.jdom2.Element;

public class PlainDataFlowBuilder extends DbDataInterfaceReader
{
    public PlainDataFlowBuilder(int channel, int version)
    {
        super(channel, version);
    }

    @Override
    public DataflowBlock parse(Element element) throws SafetyloopException
    {
        DataflowBlock built = super.parse(element);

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
            // State is reset for each consumption, so every list starts at byte 0, bit 0. bitbasis
            // marks the open BOOL byte, or -1 when none is open, and basis marks the next free
            // byte.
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
                    // Only the BOOL that opens a byte advances basis; later BOOLs in the same byte
                    // reuse bitbasis. Example for BOOL, X, BOOL: the first BOOL gets byte 0, bit 0
                    // and basis becomes 1, X starts at byte 1, and the second BOOL returns to byte
                    // 0 at bit 1.
                    if(bitbasis == basis)
                    {
                        basis++;
                    }
                    consElement.setBitOffset(String.valueOf(bitOffset));
                    // The eighth BOOL closes the byte, and the next BOOL opens a new one at basis
                    // with bit 0.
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
                    basis = basis + DataType.valueOf(consElement.getType()).getSize();
                }

            }
            // The length is the next free byte after the list, counting any byte opened by BOOLs.
            cons.setListLength(String.valueOf(basis));

        }

    }

    // BOOL elements share a byte, up to eight per byte
    void assignProductionOffsets(DataflowBlock block)
    {
        List<Production> productions = block.getProductions();

        for(int prodOffset = 0; prodOffset < productions.size(); prodOffset++)
        {
            Production prod = (Production)productions.get(prodOffset);
            // Productions use the same layout as consumptions, with the counters reset for each
            // production.
            long bitbasis = -1;
            long basis = 0;
            long bitOffset = 0;
            for(int elOffset = 0; elOffset < prod.getElements().size(); elOffset++)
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
                    // Non-BOOL offsets are byte positions, and their bit offset is not set here.
                    basis = basis + DataType.valueOf(prodElement.getType()).getSize();
                }

            }
            prod.setListLength(String.valueOf(basis));

        }

    }
}
