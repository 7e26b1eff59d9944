/*
 * Checks that a single deployment's matching key is null without a link, takes only the first
 * domain of a compound link, and is recomputed when the link is replaced.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.junit.Test;

/**
 * The typeless lowercase link is the key that matches deployments to their item nodes.
 */
public class IDeployment2ImplTest {

	@Test
	public void typelessLinkUsesFirstDomainAndFollowsLinkChanges() {
		SingleDeployment2 deployment = ModelFactory.eINSTANCE.createSingleDeployment2();
		assertNull(deployment.getTypelessLowercaseLink());

		deployment.setDeployableItemLink(new Link("1131:-/Main:Program/Inst:FB/visu:-/Page:Screen"));
		// The type suffixes and everything from the visu domain on are gone, and the names are
		// lowercased.
		assertEquals("1131:-/main/inst", deployment.getTypelessLowercaseLink());

		deployment.setDeployableItemLink(new Link("1131:-/Other:Program"));
		// Shows that the setter dropped the key cached from the previous link.
		assertEquals("1131:-/other", deployment.getTypelessLowercaseLink());
	}
}
