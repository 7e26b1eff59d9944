/*
 * Declares converting an SSP id within a project into a Link, and preparing a Link for build.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public interface ISspIdToLinkConverter {
	
	Link convert(IPasProject pasProject, String sspId);

	Link prepareLinkForBuild(Link link);
	
	/**
	 * Fallback implementation: both methods ignore their arguments and return null.
	 */
	public static class Default implements ISspIdToLinkConverter {

		public Link convert(IPasProject pasProject, String sspId) {
			return null;
		}

		public Link prepareLinkForBuild(Link link) {
			return null;
		}
		
	}
	
	
}
