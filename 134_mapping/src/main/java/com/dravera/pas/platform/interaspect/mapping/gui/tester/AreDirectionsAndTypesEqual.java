package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Return true, if the directions IN an OUT as well as the types of all selected mapping datums are the same
 * Return false if one of the selected mapping datums has other direction or type, than the first one
 *
 */
public class AreDirectionsAndTypesEqual extends PropertyTester {

  /**
   * An empty list passes the loop and yields true; any element that is not a variable, after
   * unwrapping, yields false.
   */
  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

    if (receiver instanceof List) {

      @SuppressWarnings("unchecked")
      List<Object> list = (List<Object>) receiver;

      Boolean isInput = null;
      Boolean isOutput = null;
      String type = null;

      // Connection nodes and array ranges are unwrapped to their variable, so they compare like
      // the variable itself.
      for (Object o : list) {
        if (o instanceof ConnectionNodeWrapper) {
          o = ((ConnectionNodeWrapper) o).getParent();
        }
        if (o instanceof ArrayRangeWrapper) {
          o = ((ArrayRangeWrapper) o).getArrayVar();
        }
        if (o instanceof IMAbstractVariable) {
          IMAbstractVariable mappingDatum = (IMAbstractVariable) o;

          // The first variable sets the reference direction and type that every later one must
          // match.
          if (isInput == null && isOutput == null && type == null) {
            isInput = mappingDatum.isInput();
            isOutput = mappingDatum.isOutput();
            type = mappingDatum.getLink().getType();
            // A first variable without a link type can never match, so the whole selection fails.
            if (type == null) {
              return false;
            }
            continue;
          }

          // Type is compared ignoring case; direction flags must match exactly.
          if (!(isInput.booleanValue() == mappingDatum.isInput()) ||
            !(isOutput.booleanValue() == mappingDatum.isOutput()) ||
            !(type.equalsIgnoreCase(mappingDatum.getLink().getType()))) {
            return false;
          }
        } else {
          return false;
        }
      }

      return true;
    }

    return false;
  }
}
