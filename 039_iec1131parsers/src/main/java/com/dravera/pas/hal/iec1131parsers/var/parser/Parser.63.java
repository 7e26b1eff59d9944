package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser {

// uint ...........................................
	 
	
	ArrayList buildUintArraySpecification() {
		// Builds an AUintArraySpecification and returns it as the only element of a new ArrayList,
		// at index 0. That is the same shape as the entries read below through get(0). Call order
		// fixes the mapping: each variable takes the next entry, so adding or dropping a call
		// moves the subrange and position entries to other variables.
		ArrayList _arrayspecification = new ArrayList();

		// Six entries are popped: the first gives the end position, the fourth
		// the subrange list and the sixth the start position.
		ArrayList thisTextNode1271 = currentStack();
		ArrayList thisTextNode1270 = currentStack();
		ArrayList thisTextNode1269 = currentStack();
		ArrayList thisTextNode1268 = currentStack();
		ArrayList thisTextNode1267 = currentStack();
		ArrayList thisTextNode1266 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1304 = null;
		
		// The fourth entry must hold a LinkedList or null at index 0, or the cast throws
		// ClassCastException. A null there leaves subrange null, and the node is built with a null
		// list. Otherwise subrange refers to the same list object as the stack entry.
		thrown1304 = (LinkedList) ( thisTextNode1268.get(0) );
		if (thrown1304 != null) {
		if (subrange == null) {
		subrange = thrown1304;
		} else {
		subrange.addAll(thrown1304);
		}
		};
		
		
		// Positions are set in two passes, and the order matters. The subrange bounds are set
		// first, and the start and end entries then overwrite them. Swapping the passes would let
		// the inner subrange bounds win over the outer tokens.
		arrayspecification = new AUintArraySpecification(subrange);
		
		// The null and size checks guard get(0) and get(size()-1). With a null or empty subrange,
		// this pass sets nothing. For example, with three subrange elements, the start comes from
		// element 0 and the end from element 2. Each element must be a TextNode, or the cast
		// throws.
		if (subrange != null && subrange.size() > 0) {((AUintArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((AUintArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		// Line and position are always copied from the same element, so each pair stays
		// consistent.
		if (subrange != null && subrange.size() > 0) {((AUintArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((AUintArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// The start entry is used only when it is not a LinkedList; a list there keeps the start
		// taken from the subrange. Anything else must be a TextNode, or the cast throws. An empty
		// entry list makes get(0) throw IndexOutOfBoundsException.
		if (!((thisTextNode1266.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1266.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1266.get(0))).getLine());};
		// The first entry read gives the end. When it is not a list, it replaces the end line and
		// position taken from the last subrange element.
		if (!((thisTextNode1271.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1271.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1271.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}

// string ...........................................
	 	
	ArrayList buildStringArraySpecification() {
		// Same six-entry layout as buildUintArraySpecification, with the subrange from the fourth
		// entry, the start from the sixth and the end from the first. Only the node type differs.
		ArrayList _arrayspecification = new ArrayList();

		ArrayList thisTextNode1329 = currentStack();
		ArrayList thisTextNode1328 = currentStack();
		ArrayList thisTextNode1327 = currentStack();
		ArrayList thisTextNode1326 = currentStack();
		ArrayList thisTextNode1325 = currentStack();
		ArrayList thisTextNode1324 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1362 = null;
		
		// A null here yields an AStringArraySpecification with a null subrange and no positions
		// from the subrange pass.
		thrown1362 = (LinkedList) ( thisTextNode1326.get(0) );
		if (thrown1362 != null) {
		if (subrange == null) {
		subrange = thrown1362;
		} else {
		subrange.addAll(thrown1362);
		}
		};
		
		arrayspecification = new AStringArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((AStringArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((AStringArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((AStringArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((AStringArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// The outer start and end entries override the subrange bounds set just above, unless they
		// hold lists.
		if (!((thisTextNode1324.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1324.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1324.get(0))).getLine());};
		if (!((thisTextNode1329.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1329.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1329.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}

	
// widestring ...........................................
	 	
	ArrayList buildWideStringArraySpecification() {
		// Same six-entry layout as the uint builder; builds an AWideStringArraySpecification.
		ArrayList _arrayspecification = new ArrayList();
		
		
		ArrayList thisTextNode1371 = currentStack();
		ArrayList thisTextNode1370 = currentStack();
		ArrayList thisTextNode1369 = currentStack();
		ArrayList thisTextNode1368 = currentStack();
		ArrayList thisTextNode1367 = currentStack();
		ArrayList thisTextNode1366 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1404 = null;
		
		thrown1404 = (LinkedList) ( thisTextNode1368.get(0) );
		if (thrown1404 != null) {
		if (subrange == null) {
		subrange = thrown1404;
		} else {
		subrange.addAll(thrown1404);
		}
		};
		
		
		arrayspecification = new AWideStringArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((AWideStringArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((AWideStringArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((AWideStringArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((AWideStringArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// The start and end entries take precedence over the subrange bounds, so this pass has to
		// stay after the one above.
		if (!((thisTextNode1366.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1366.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1366.get(0))).getLine());};
		if (!((thisTextNode1371.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1371.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1371.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}
	
	

// time
		
	ArrayList buildTimeArraySpecification() {
		// Same six-entry layout as the uint builder; builds an ATimeArraySpecification.
		ArrayList _arrayspecification = new ArrayList();
		
		
		ArrayList thisTextNode1413 = currentStack();
		ArrayList thisTextNode1412 = currentStack();
		ArrayList thisTextNode1411 = currentStack();
		ArrayList thisTextNode1410 = currentStack();
		ArrayList thisTextNode1409 = currentStack();
		ArrayList thisTextNode1408 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1446 = null;
		
		thrown1446 = (LinkedList) ( thisTextNode1410.get(0) );
		if (thrown1446 != null) {
		if (subrange == null) {
		subrange = thrown1446;
		} else {
		subrange.addAll(thrown1446);
		}
		};
		
		
		arrayspecification = new ATimeArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((ATimeArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((ATimeArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((ATimeArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((ATimeArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// Overrides the subrange bounds. A non-list entry here must be a TextNode.
		if (!((thisTextNode1408.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1408.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1408.get(0))).getLine());};
		if (!((thisTextNode1413.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1413.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1413.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}
	
// time of day
	
	ArrayList buildTimeOfDayArraySpecification() {
		// Same six-entry layout as the uint builder; builds an ATimeOfDayArraySpecification.
		ArrayList _arrayspecification = new ArrayList();

		
		ArrayList thisTextNode1619 = currentStack();
		ArrayList thisTextNode1618 = currentStack();
		ArrayList thisTextNode1617 = currentStack();
		ArrayList thisTextNode1616 = currentStack();
		ArrayList thisTextNode1615 = currentStack();
		ArrayList thisTextNode1614 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1652 = null;
		
		thrown1652 = (LinkedList) ( thisTextNode1616.get(0) );
		if (thrown1652 != null) {
		if (subrange == null) {
		subrange = thrown1652;
		} else {
		subrange.addAll(thrown1652);
		}
		};
		
		
		arrayspecification = new ATimeOfDayArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((ATimeOfDayArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((ATimeOfDayArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((ATimeOfDayArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((ATimeOfDayArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// Overrides the subrange bounds unless the entry holds a list.
		if (!((thisTextNode1614.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1614.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1614.get(0))).getLine());};
		if (!((thisTextNode1619.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1619.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1619.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}

	// variant
	
	ArrayList buildTimeOfDayArraySpecificationVariant() {
		// Reads the same entries and builds the same ATimeOfDayArraySpecification as
		// buildTimeOfDayArraySpecification; the two bodies match line for line. A change to the
		// entry layout in one has to be mirrored in the other, or they stop producing the same
		// node.
		ArrayList _arrayspecification = new ArrayList();

		
		ArrayList thisTextNode1619 = currentStack();
		ArrayList thisTextNode1618 = currentStack();
		ArrayList thisTextNode1617 = currentStack();
		ArrayList thisTextNode1616 = currentStack();
		ArrayList thisTextNode1615 = currentStack();
		ArrayList thisTextNode1614 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1652 = null;
		
		thrown1652 = (LinkedList) ( thisTextNode1616.get(0) );
		if (thrown1652 != null) {
		if (subrange == null) {
		subrange = thrown1652;
		} else {
		subrange.addAll(thrown1652);
		}
		};
		
		
		arrayspecification = new ATimeOfDayArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((ATimeOfDayArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((ATimeOfDayArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((ATimeOfDayArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((ATimeOfDayArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// Overrides the subrange bounds unless the entry holds a list, as in
		// buildTimeOfDayArraySpecification.
		if (!((thisTextNode1614.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1614.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1614.get(0))).getLine());};
		if (!((thisTextNode1619.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1619.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1619.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}
	
// date
	
	ArrayList buildDateArraySpecification() {
		// Same six-entry layout as the uint builder; builds an ADateArraySpecification.
		ArrayList _arrayspecification = new ArrayList();
		
		
		ArrayList thisTextNode1657 = currentStack();
		ArrayList thisTextNode1656 = currentStack();
		ArrayList thisTextNode1655 = currentStack();
		ArrayList thisTextNode1654 = currentStack();
		ArrayList thisTextNode1653 = currentStack();
		ArrayList thisTextNode1652 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1690 = null;
		
		thrown1690 = (LinkedList) ( thisTextNode1654.get(0) );
		if (thrown1690 != null) {
		if (subrange == null) {
		subrange = thrown1690;
		} else {
		subrange.addAll(thrown1690);
		}
		};
		
		
		arrayspecification = new ADateArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((ADateArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((ADateArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((ADateArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((ADateArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// Overrides the subrange bounds unless the entry holds a list.
		if (!((thisTextNode1652.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1652.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1652.get(0))).getLine());};
		if (!((thisTextNode1657.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1657.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1657.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}
	
// date and time
	
	ArrayList buildDateAndTimeArraySpecification() {
		// Same six-entry layout as the uint builder; builds an ADateAndTimeArraySpecification.
		ArrayList _arrayspecification = new ArrayList();

		
		ArrayList thisTextNode1703 = currentStack();
		ArrayList thisTextNode1702 = currentStack();
		ArrayList thisTextNode1701 = currentStack();
		ArrayList thisTextNode1700 = currentStack();
		ArrayList thisTextNode1699 = currentStack();
		ArrayList thisTextNode1698 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1736 = null;
		
		thrown1736 = (LinkedList) ( thisTextNode1700.get(0) );
		if (thrown1736 != null) {
		if (subrange == null) {
		subrange = thrown1736;
		} else {
		subrange.addAll(thrown1736);
		}
		};
		
		
		arrayspecification = new ADateAndTimeArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((ADateAndTimeArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((ADateAndTimeArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((ADateAndTimeArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((ADateAndTimeArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// Overrides the subrange bounds unless the entry holds a list.
		if (!((thisTextNode1698.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1698.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1698.get(0))).getLine());};
		if (!((thisTextNode1703.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1703.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1703.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}
	
// variant
	
	ArrayList buildDateAndTimeArraySpecificationVariant() {
		// Reads the same entries and builds the same ADateAndTimeArraySpecification as
		// buildDateAndTimeArraySpecification, line for line. Changes to the layout have to be made
		// in both.
		ArrayList _arrayspecification = new ArrayList();

		
		ArrayList thisTextNode1703 = currentStack();
		ArrayList thisTextNode1702 = currentStack();
		ArrayList thisTextNode1701 = currentStack();
		ArrayList thisTextNode1700 = currentStack();
		ArrayList thisTextNode1699 = currentStack();
		ArrayList thisTextNode1698 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1736 = null;
		
		thrown1736 = (LinkedList) ( thisTextNode1700.get(0) );
		if (thrown1736 != null) {
		if (subrange == null) {
		subrange = thrown1736;
		} else {
		subrange.addAll(thrown1736);
		}
		};
		
		
		arrayspecification = new ADateAndTimeArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((ADateAndTimeArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((ADateAndTimeArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((ADateAndTimeArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((ADateAndTimeArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// Overrides the subrange bounds unless the entry holds a list, as in
		// buildDateAndTimeArraySpecification.
		if (!((thisTextNode1698.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1698.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1698.get(0))).getLine());};
		if (!((thisTextNode1703.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1703.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1703.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}
	
	// fixed
	
	ArrayList buildFixedArraySpecification() {
		// Same six-entry layout as the uint builder; builds an AFixedArraySpecification.
		ArrayList _arrayspecification = new ArrayList();

		
		ArrayList thisTextNode1747 = currentStack();
		ArrayList thisTextNode1746 = currentStack();
		ArrayList thisTextNode1745 = currentStack();
		ArrayList thisTextNode1744 = currentStack();
		ArrayList thisTextNode1743 = currentStack();
		ArrayList thisTextNode1742 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1780 = null;
		
		thrown1780 = (LinkedList) ( thisTextNode1744.get(0) );
		if (thrown1780 != null) {
		if (subrange == null) {
		subrange = thrown1780;
		} else {
		subrange.addAll(thrown1780);
		}
		};
		
		
		arrayspecification = new AFixedArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((AFixedArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((AFixedArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((AFixedArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((AFixedArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// Overrides the subrange bounds unless the entry holds a list.
		if (!((thisTextNode1742.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1742.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1742.get(0))).getLine());};
		if (!((thisTextNode1747.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1747.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1747.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}
	
	// lfixed
	
	ArrayList buildLfixedArraySpecification() {
		// Same six-entry layout as the uint builder; builds an ALfixedArraySpecification.
		ArrayList _arrayspecification = new ArrayList();

		
		ArrayList thisTextNode1791 = currentStack();
		ArrayList thisTextNode1790 = currentStack();
		ArrayList thisTextNode1789 = currentStack();
		ArrayList thisTextNode1788 = currentStack();
		ArrayList thisTextNode1787 = currentStack();
		ArrayList thisTextNode1786 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1824 = null;
		
		thrown1824 = (LinkedList) ( thisTextNode1788.get(0) );
		if (thrown1824 != null) {
		if (subrange == null) {
		subrange = thrown1824;
		} else {
		subrange.addAll(thrown1824);
		}
		};
		
		
		arrayspecification = new ALfixedArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((ALfixedArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((ALfixedArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((ALfixedArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((ALfixedArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// Overrides the subrange bounds unless the entry holds a list.
		if (!((thisTextNode1786.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1786.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1786.get(0))).getLine());};
		if (!((thisTextNode1791.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1791.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1791.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}
	
// real
	
	ArrayList buildRealArraySpecification() {
		// Same six-entry layout as the uint builder; builds an ARealArraySpecification.
		ArrayList _arrayspecification = new ArrayList();

		
		ArrayList thisTextNode1835 = currentStack();
		ArrayList thisTextNode1834 = currentStack();
		ArrayList thisTextNode1833 = currentStack();
		ArrayList thisTextNode1832 = currentStack();
		ArrayList thisTextNode1831 = currentStack();
		ArrayList thisTextNode1830 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1868 = null;
		
		thrown1868 = (LinkedList) ( thisTextNode1832.get(0) );
		if (thrown1868 != null) {
		if (subrange == null) {
		subrange = thrown1868;
		} else {
		subrange.addAll(thrown1868);
		}
		};
		
		
		arrayspecification = new ARealArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((ARealArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((ARealArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((ARealArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((ARealArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// Overrides the subrange bounds unless the entry holds a list.
		if (!((thisTextNode1830.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1830.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1830.get(0))).getLine());};
		if (!((thisTextNode1835.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1835.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1835.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}
	
// lreal
	
	ArrayList buildLrealArraySpecification() {
		// Same six-entry layout as the uint builder; builds an ALrealArraySpecification.
		ArrayList _arrayspecification = new ArrayList();
		
		
		ArrayList thisTextNode1879 = currentStack();
		ArrayList thisTextNode1878 = currentStack();
		ArrayList thisTextNode1877 = currentStack();
		ArrayList thisTextNode1876 = currentStack();
		ArrayList thisTextNode1875 = currentStack();
		ArrayList thisTextNode1874 = currentStack();
		
		PArraySpecification arrayspecification;
		LinkedList subrange = null;
		LinkedList thrown1912 = null;
		
		thrown1912 = (LinkedList) ( thisTextNode1876.get(0) );
		if (thrown1912 != null) {
		if (subrange == null) {
		subrange = thrown1912;
		} else {
		subrange.addAll(thrown1912);
		}
		};
		
		
		arrayspecification = new ALrealArraySpecification(subrange);
		
		if (subrange != null && subrange.size() > 0) {((ALrealArraySpecification)arrayspecification).setPos(((TextNode)(subrange.get(0))).getPos());
		((ALrealArraySpecification)arrayspecification).setLine(((TextNode)(subrange.get(0))).getLine());};
		if (subrange != null && subrange.size() > 0) {((ALrealArraySpecification)arrayspecification).setPosEnd(((TextNode)(subrange.get(subrange.size()-1))).getPosEnd());
		((ALrealArraySpecification)arrayspecification).setLineEnd(((TextNode)(subrange.get(subrange.size()-1))).getLineEnd());};
		
		// Overrides the subrange bounds unless the entry holds a list.
		if (!((thisTextNode1874.get(0)) instanceof LinkedList)) { arrayspecification.setPos(((TextNode)(thisTextNode1874.get(0))).getPos());
		arrayspecification.setLine(((TextNode)(thisTextNode1874.get(0))).getLine());};
		if (!((thisTextNode1879.get(0)) instanceof LinkedList)) { arrayspecification.setPosEnd(((TextNode)(thisTextNode1879.get(0))).getPosEnd());
		arrayspecification.setLineEnd(((TextNode)(thisTextNode1879.get(0))).getLineEnd());};
		
		_arrayspecification.add(arrayspecification);
		return _arrayspecification;
	}
	

	}
