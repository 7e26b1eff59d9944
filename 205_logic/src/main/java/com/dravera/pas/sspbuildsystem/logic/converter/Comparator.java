/*
 * Orders production and consumption list elements by ascending index value, for use with Java
 * sorting utilities such as Collections.sort. Both arguments are expected to be elements of the
 * same kind.
 */
package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

/**
 * Base class for comparison of ProductionDC or ConsumptionDC. 
 * The items are sorted based on the index element in numerical order.
 */
public class Comparator implements java.util.Comparator {
	 
	  public int compare(Object obj1, Object obj2) {
	  
		  // The first argument's type picks the branch and the second is cast to that same type,
		  // so mixing a production element with a consumption element throws ClassCastException.
		  if (obj1 instanceof SSPProductionDC.ListOfElements.Element) {
	  		  SSPProductionDC.ListOfElements.Element element1 = (SSPProductionDC.ListOfElements.Element)obj1;
	  		  SSPProductionDC.ListOfElements.Element element2 = (SSPProductionDC.ListOfElements.Element)obj2;
	  		  
	  		  // The index difference gives the sign of the result: indexes 3 and 7 give -4, so the
	  		  // element with index 3 sorts first.
	  		  return (int) (element1.getIndex().getValue() - element2.getIndex().getValue());
	  	  } else if (obj1 instanceof SSPConsumptionDC.ListOfElements.Element) {
	  		  SSPConsumptionDC.ListOfElements.Element element1 = (SSPConsumptionDC.ListOfElements.Element)obj1;
	  		  SSPConsumptionDC.ListOfElements.Element element2 = (SSPConsumptionDC.ListOfElements.Element)obj2;
	  		  
	  		  return (int) (element1.getIndex().getValue() - element2.getIndex().getValue());
	  	  }
		  
		  // Objects of any other type compare as equal.
		  return 0;
	  }
}
