package com.dravera.ssp.compiler.frontend2.utils;

import com.dravera.ssp.compiler.frontend2.ast.Symbol;

import java.util.Comparator;

/**
 * Comparator for symbol classes in the order of
 *
 * - return value
 * - external
 * - input
 * - in_out
 * - output
 * - temporary
 * - symbol class 1207
 * - all others
 *
 */
public class SymbolClassComparator implements Comparator<Symbol> {
    /**
     * Compare two symbols.
     */

    @Override
    public int compare(Symbol symbol1, Symbol symbol2) {

        // Nulls are rejected because there is no rank for them.
        if (symbol1 != null && symbol2 != null) {
            int symbolRank1 = getSymbolClassRank(symbol1.getSymbolClass());
            int symbolRank2 = getSymbolClassRank(symbol2.getSymbolClass());
            // Higher rank sorts first; the ranks stay in 0..8, so the subtraction cannot overflow.
            return (symbolRank2 - symbolRank1);
        }
        else {
            throw new NullPointerException();
        }
    }

    /**
     * Get the rank for the symbol class.
     */
    private int getSymbolClassRank(int symbolClass) {
        // Unlisted classes get rank 0 and sort last.
        int rank = 0;
        switch (symbolClass) {
            case 1007:
                rank = 8;
                break;
            case 1167:
                rank = 7;
                break;
            case 1169:
                rank = 6;
                break;
            case 1170:
                rank = 5;
                break;
            case 1171:
                rank = 4;
                break;
            case 1172:
                rank = 3;
                break;
            case 1207:
                rank = 2;
                break;
            default:
                break;
        }
        return rank;
    }


}
