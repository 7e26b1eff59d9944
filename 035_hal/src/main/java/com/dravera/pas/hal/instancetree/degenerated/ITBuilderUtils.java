package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.math.BigInteger;

/**
 * Tools for some special cases during the creation of the instance tree.
 *
 */
public class ITBuilderUtils {

  /**
   * Returns the total number of elements of the array type, i.e. the product
   * of the sizes of all its dimensions, or {@code null} if it has none.
   */
  public static BigInteger getArrayTotalSize(IType type, IAstController astCtrl) {
    ArraySpecInitVisitor asiv = new ArraySpecInitVisitor(astCtrl);

    type.getNode().apply(asiv);

    // Stays null when the type has no subranges.
    BigInteger size = null;
    BigInteger dimSize;
    for (int i = 0; i < asiv.getSubRanges().size(); i++) {
      if (i == 0) {
        // The bounds are inclusive, so ARRAY[1..10] has 10 - 1 + 1 = 10 elements; ARRAY[0..2,
        // 1..4] gives 3 * 4 = 12. BigInteger avoids overflow for large arrays.
        dimSize = asiv.getSubRanges().get(i).getUpper().subtract(asiv.getSubRanges().get(i).getLower())
            .add(BigInteger.ONE);
        size = dimSize;
      } else {
        dimSize = asiv.getSubRanges().get(i).getUpper().subtract(asiv.getSubRanges().get(i).getLower())
            .add(BigInteger.ONE);
        size = size.multiply(dimSize);
      }
    }
    return size;
  }

}
