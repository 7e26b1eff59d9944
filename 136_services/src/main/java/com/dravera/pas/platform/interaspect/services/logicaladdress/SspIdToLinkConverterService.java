/*
 * Lazily created singleton that hands two requests to the ISspIdToLinkConverter extensions:
 * turning an ID string of a project into a Link, and preparing a link for build. Converters are
 * asked in list order and the first non-null answer wins.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

public class SspIdToLinkConverterService {

	public static final String EXT_PT_SSPID_LINK_CONVERTER_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.sspIdToLinkConverterProvider";
	private static SspIdToLinkConverterService INSTANCE = null;
	private List<ISspIdToLinkConverter> _converters = null;

	public static SspIdToLinkConverterService getInstance() {
		if (INSTANCE == null)
			INSTANCE = new SspIdToLinkConverterService();
		return INSTANCE;
	}

	private SspIdToLinkConverterService() {
		// Converters are collected once, when the singleton is built; the list is never refreshed
		// afterwards.
		init();
	}

	private void init() {
		_converters = new ArrayList<ISspIdToLinkConverter>();
		List<ISspIdToLinkConverter> converters = new ExtensionHelper(EXT_PT_SSPID_LINK_CONVERTER_PROVIDER).getList();
		for (ISspIdToLinkConverter converter : converters)
			_converters.add(converter);
	}

	/**
	 * Null arguments throw at once. Returns null when no converter yields a Link for the ID.
	 */
	public Link convert(IPasProject project, String sspId) {
		if (project == null || sspId == null)
			throw new IllegalArgumentException("Arguments cannot be null");
		Link link = null;
		for (ISspIdToLinkConverter converter : _converters) {
			link = converter.convert(project, sspId);
			if (link != null)
				break;
		}
		return link;
	}
	
	/**
	 * Same first-answer rule as convert; null means no converter prepared the link.
	 */
	public Link prepareLinkForBuild(Link link) {
		if (link == null)
			throw new IllegalArgumentException("Arguments cannot be null");
		for (ISspIdToLinkConverter converter : _converters) {
			Link tmp = converter.prepareLinkForBuild(link);
			if (tmp != null)
				return tmp;
		}
		return null;
	}
}
