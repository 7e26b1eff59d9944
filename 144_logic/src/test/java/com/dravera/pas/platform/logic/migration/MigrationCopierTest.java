/*
 * Checks that MigrationCopier carries an object from an old Ecore package into the next one when
 * an attribute goes from single-valued to many-valued. Two in-memory packages are built that
 * differ only in the comment's upper bound. Only the next package goes into a private registry,
 * and a block from the old package is copied against it. The test checks that the copy has the
 * next package's class and that its one string became a one-element list.
 */
package com.dravera.pas.platform.logic.migration;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageRegistryImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

/**
 * A block of the old version is copied into the next version, where its single comment became a
 * list of comments.
 */
public class MigrationCopierTest {

	@Test
	public void singleValuedAttributeIsCopiedIntoAManyValuedOne() throws MigrationException {
		EPackage oldPackage = blockPackage(1);
		// An upper bound of -1 makes comment unbounded (many-valued), while the old package's
		// bound of 1 keeps it single-valued.
		EPackage nextPackage = blockPackage(-1);
		// Both packages share the URI "urn:blocks", so this private registry decides which package
		// the copier finds. It holds only the next package.
		EPackage.Registry nextVersion = new EPackageRegistryImpl();
		nextVersion.put(nextPackage.getNsURI(), nextPackage);

		EClass oldBlock = (EClass) oldPackage.getEClassifier("Block");
		EObject block = EcoreUtil.create(oldBlock);
		block.eSet(oldBlock.getEStructuralFeature("comment"), "Emergency stop");

		// The input is a singleton list, so iterator().next() takes the one copy.
		EObject copy = new MigrationCopier(nextVersion, null).copyAndResolve(Collections.singletonList(block)).iterator().next();
		assertEquals(nextPackage.getEClassifier("Block"), copy.eClass());
		// eGet on a many-valued attribute yields a list, and List equality makes it equal to
		// Arrays.asList when elements and order match.
		assertEquals(Arrays.asList("Emergency stop"), copy.eGet(copy.eClass().getEStructuralFeature("comment")));
	}

	/**
	 * One builder makes both versions, so the upper bound is their only difference.
	 */
	private static EPackage blockPackage(int commentUpperBound) {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName("blocks");
		ePackage.setNsURI("urn:blocks");
		EClass block = EcoreFactory.eINSTANCE.createEClass();
		block.setName("Block");
		EAttribute comment = EcoreFactory.eINSTANCE.createEAttribute();
		comment.setName("comment");
		comment.setEType(EcorePackage.Literals.ESTRING);
		comment.setUpperBound(commentUpperBound);
		block.getEStructuralFeatures().add(comment);
		ePackage.getEClassifiers().add(block);
		return ePackage;
	}
}
