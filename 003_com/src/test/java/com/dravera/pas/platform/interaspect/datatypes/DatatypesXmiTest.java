/*
 * Checks that data types built from their type names survive an XMI round trip. The first test
 * nests one type per listed name under a user-defined root and marks some of them safe. It saves
 * the root, loads it into a new resource set and compares type strings, classes and safe flags,
 * then walks the loaded tree with a counting visitor. The second test covers how the safe flag of
 * an array's element type affects that array's string and compatibility.
 */
package com.dravera.pas.platform.interaspect.datatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeVisitorImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

/**
 * Builds a structure holding one data type of each kind the model defines, as the program does
 * from type names, saves it to XMI, loads it back in a fresh resource set and walks it with a
 * visitor.
 */
public class DatatypesXmiTest {

	/**
	 * The indexes matter below: INT is at 2, ARRAY at 21, ANY_SAFE_FIXEDPOINT at 32 and FS_I_DI at
	 * 33. The array's length fixes the expected visit count.
	 */
	private static final String[] NAMES = { "BOOL", "SINT", "INT", "DINT", "USINT", "UINT", "UDINT", "BYTE", "WORD",
			"DWORD", "REAL", "TIME", "DATE", "TIME_OF_DAY", "DATE_AND_TIME", "LWORD", "LINT", "ULINT", "FIXED",
			"LFIXED", "LREAL", "ARRAY", "ANY", "ANY_BIT", "ANY_ELEMENTARY", "ANY_INT", "ANY_DATE", "ANY_REAL",
			"ANY_NUM", "ANY_MAGNITUDE", "ANY_DERIVED", "ANY_POINT", "ANY_SAFE_FIXEDPOINT", "FS_I_DI", "MY_STRUCT" };

	@Test
	public void savesAndLoadsEveryKindOfDataType() throws Exception {
		IfaceDataTypeUserDefined root = (IfaceDataTypeUserDefined) DatatypeUtilities.getDatatypeForString("ALL_TYPES");
		for (String name : NAMES) {
			AIfaceDataType type = DatatypeUtilities.getDatatypeForString(name);
			// An array needs an element type and sizes. Two [0..3] ranges render as [0..3,0..3] in
			// the expected string.
			if (type instanceof IfaceDataTypeArray) {
				IfaceDataTypeArray array = (IfaceDataTypeArray) type;
				array.setArrayType(DatatypeUtilities.getDatatypeForString("INT"));
				array.getArrayType().setSafe(true);
				array.getArraySize().add("[0..3]");
				array.getArraySize().add("[0..3]");
			}
			root.getContainedTypes().add(type);
		}
		// Index 2 is INT, so marking it safe makes its full string SAFEINT.
		root.getContainedTypes().get(2).setSafe(true);
		List<String> expected = fullStrings(root);
		assertEquals("SAFEINT", expected.get(2));
		assertEquals("ARRAY [0..3,0..3] OF SAFEINT", expected.get(21));
		assertEquals("ANY_SAFE_FIXEDPOINT", expected.get(32));

		File file = File.createTempFile("datatypes", ".xmi");
		file.deleteOnExit();
		URI uri = URI.createFileURI(file.getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		out.getContents().add(root);
		out.save(null);

		// A fresh resource set has no cached copy, so the contents are read back from the file,
		// which assertNotSame confirms.
		Resource in = newResourceSet().getResource(uri, true);
		IfaceDataTypeUserDefined loaded = (IfaceDataTypeUserDefined) in.getContents().get(0);
		assertNotSame(root, loaded);
		assertEquals("ALL_TYPES", loaded.getName());
		assertEquals(expected, fullStrings(loaded));
		for (int i = 0; i < NAMES.length; i++) {
			AIfaceDataType before = root.getContainedTypes().get(i);
			AIfaceDataType after = loaded.getContainedTypes().get(i);
			assertEquals(before.eClass(), after.eClass());
			assertEquals(before.isSafe(), after.isSafe());
		}
		// FS_I_DI is expected to be safe although the test never calls setSafe on it. The flag
		// therefore comes from creating the type by name and must survive the round trip.
		assertTrue(loaded.getContainedTypes().get(33).isSafe());
		assertTrue(DatatypeUtilities.compareTwoArrayDataTypes((IfaceDataTypeArray) root.getContainedTypes().get(21),
				(IfaceDataTypeArray) loaded.getContainedTypes().get(21)));

		CountingVisitor all = new CountingVisitor(null);
		loaded.apply(all);
		// Expects one defaultVisit per listed type plus one for the root, 36 in all, so every kind
		// must reach defaultVisit.
		assertEquals(1 + NAMES.length, all.visited);
		assertEquals(1, all.ints);
		// Expects the root plus two of the contained types to resolve to user-defined types.
		assertEquals(3, all.userDefined);

		CountingVisitor stopAtBool = new CountingVisitor("BOOL");
		loaded.apply(stopAtBool);
		// The root's defaultVisit counts 1. BOOL at index 0 counts 2 and sets the flag, so the
		// loop breaks before index 1.
		assertEquals(2, stopAtBool.visited);
	}

	@Test
	public void arraysOfASafeElementTypeAreComparedByElementType() {
		IfaceDataTypeArray array = (IfaceDataTypeArray) DatatypeUtilities.getDatatypeForString("ARRAY");
		array.setArrayType(DatatypeUtilities.getDatatypeForString("INT"));
		array.getArrayType().setSafe(true);
		array.getArraySize().add("[0..3]");
		String safeInts = DatatypeUtilities.getDetailedArrayTypeString(array);
		assertEquals("ARRAY [0..3] OF SAFEINT", safeInts);

		// A larger range of the same safe element type is accepted, but the same range of plain
		// INT is not.
		assertTrue(DatatypeUtilities.isCompatibleOrNotLossy(safeInts, "ARRAY [0..7] OF SAFEINT"));
		assertFalse(DatatypeUtilities.isCompatibleOrNotLossy(safeInts, "ARRAY [0..3] OF INT"));
	}

	private static List<String> fullStrings(IfaceDataTypeUserDefined struct) {
		List<String> strings = new ArrayList<String>();
		for (AIfaceDataType type : struct.getContainedTypes()) {
			strings.add(DatatypeUtilities.getFullStringForDataType(type));
		}
		return strings;
	}

	private static ResourceSet newResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// The XMI factory is registered on each resource set, because a plain JUnit run has no
		// plugin registry to supply one for the .xmi extension.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		return set;
	}

	/**
	 * Counts the types it visits, and stops after the type of the given name if one is given.
	 */
	private static class CountingVisitor extends IfaceDataTypeVisitorImpl {
		private final String stopAfter;
		int visited;
		int ints;
		int userDefined;

		CountingVisitor(String stopAfter) {
			this.stopAfter = stopAfter;
		}

		@Override
		public void inInt(IfaceDataTypeInt int_p) {
			ints++;
		}

		@Override
		public void inUserDefined(IfaceDataTypeUserDefined userdefined_p) {
			userDefined++;
		}

		@Override
		public void defaultVisit(AIfaceDataType type_p) {
			visited++;
			// String.equals(null) is false, so a visitor built with null never stops.
			if (DatatypeUtilities.getStringForDatatype(type_p).equals(stopAfter)) {
				// The flag is assigned directly, so the ESet marker stays false. Only
				// visitUserDefined reads the flag, and only between children.
				_stopVisiting = true;
			}
		}
	}
}
