/*
 * Maps numeric token codes and flags of a Symbol onto the compiler's constant enums for storage
 * class, location, symbol class and edge class. All methods are static and keep no state;
 * IDBuilder uses the storage class as the last part of each member segment.
 */
package com.dravera.ssp.compiler.frontend2.utils;

import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;

public class TokenToEnumExtractor {
    //
    // Function for extracting enum values out of different token fields.
    //
    public static StorageClassEnum getStorageClass(Symbol symbol) {
        //
        // Constant in any case.
        //
        if (symbol.isConstant()) {
            // Constancy is checked first, so a constant symbol is CONSTANT even when it is also
            // retain or persistent.
            return StorageClassEnum.CONSTANT;
        }
        else {
            //
            // Check the retain state of the symbol.
            //
            if (symbol.getRetainState() == 1145) {
                // Retain state 1145 is tested before the plain persistent check, so a persistent
                // symbol with that state becomes RETAIN_PERSISTENT.
                return (symbol.isPersistent()) ? StorageClassEnum.RETAIN_PERSISTENT : StorageClassEnum.RETAIN;

            } else
            if (symbol.isPersistent()) {
                // Checked before retain state 1136, so a persistent symbol with state 1136 is
                // PERSISTENT, not NON_RETAIN.
                return StorageClassEnum.PERSISTENT;
            } else
            if (symbol.getRetainState() == 1136) {
                return StorageClassEnum.NON_RETAIN;
            }
            else {
                //
                // Default
                //
                return StorageClassEnum.RAM;
            }
        }
    }

    public static LocationTypeEnum getSymbolLocation(Symbol symbol) {
        //
        // Extension has priority
        //
        if (symbol.getExtension() == Symbol.Extension.EXTENSION) {
            // A symbol with this extension is reported as an input location, whatever its own
            // location says.
            return LocationTypeEnum.INPUT_LOCATION;
        }
        //
        // Other locations.
        //
        switch (symbol.getLocation()) {
            case INPUT:
                return LocationTypeEnum.INPUT_LOCATION;
            case OUTPUT:
                return LocationTypeEnum.OUTPUT_LOCATION;
            case MEMORY:
                return LocationTypeEnum.MEMORY_LOCATION;
            // Locations other than input, output and memory fall back to unspecified.
            default:
                return LocationTypeEnum.UNSPECIFIED_LOCATION;
        }
    }

    /**
     * pouType matters only for symbol class 1164; codes with no case here return UNDEFINED.
     */
    public static SymbolClassEnum getSymbolClass(Symbol symbol, PouTypeEnum pouType) {
        SymbolClassEnum symbolClassEnum = SymbolClassEnum.UNDEFINED;
        switch (symbol.getSymbolClass()) {
            case 1007:
                symbolClassEnum = SymbolClassEnum.RETURN_VALUE;
                break;
            case 1164:
                //
                // In case of a function we return them as temporary symbols.
                //
                symbolClassEnum = (pouType == PouTypeEnum.FUNCTION) ? SymbolClassEnum.TEMPORARY : SymbolClassEnum.LOCAL;
                break;
            case 1165:
                symbolClassEnum = SymbolClassEnum.ACCESS;
                break;
            case 1166:
                symbolClassEnum = SymbolClassEnum.CONFIG;
                break;
            case 1167:
                symbolClassEnum = SymbolClassEnum.EXTERNAL;
                break;
            case 1168:
                symbolClassEnum = SymbolClassEnum.GLOBAL_RES;
                break;
            case 1169:
                symbolClassEnum = SymbolClassEnum.INPUT;
                break;
            case 1170:
                symbolClassEnum = SymbolClassEnum.IN_OUT;
                break;
            case 1171:
                symbolClassEnum = SymbolClassEnum.OUTPUT;
                break;
            case 1172:
                symbolClassEnum = SymbolClassEnum.TEMPORARY;
                break;
            default:
                break;
        }
        return symbolClassEnum;
    }

    public static EdgeClassEnum getEdgeClass(Symbol symbol) {
        EdgeClassEnum edgeClass;

        switch (symbol.getEdgeState()) {
            case 1129:
                edgeClass = EdgeClassEnum.FALLING;
                break;
            case 1146:
                edgeClass = EdgeClassEnum.RISING;
                break;
            // Any edge state other than 1129 and 1146 means no edge detection.
            default:
                edgeClass = EdgeClassEnum.NONE;
            }
        return edgeClass;
    }
}
