package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Resolves Modbus space ids into link addresses.
 * 
 *
 */
public class ModbusSspidToLinkResolver extends ISspIdToLinkConverter.Default {

	/**
	 * @param pasProject
	 *            IPasProject
	 * @param spid
	 *            String
	 * @return Link
	 */
	@Override
	public Link convert(IPasProject pasProject, String spid) {
		// Delegates to the namespace-utility path, not to ModbusNamespaceToLinkResolver.
		return doConvert(pasProject, spid);
	}

	/**
	 * @param pasProject
	 *            IPasProject
	 * @param displayFormat
	 *            DisplayFormat
	 * @param spid
	 *            String
	 * @return link
	 */
	public static Link doConvert(IPasProject pasProject, ILinkResolver.DisplayFormat displayFormat, String spid) {
		Link link = null;

		// Null when the namespace string does not resolve to a variable, in which case no link is
		// built.
		IMAbstractVariable var = ModbusNameSpaceUtils.convertNamespaceString(pasProject, spid);
		if (var != null) {
			String linkText = ModbusLinkResolver.convertToLinkAddress(var);
			// A variable with no link text also yields null rather than an empty link.
			if (linkText != null) {
				link = new Link(linkText);
			}
		}
		return link;
	}

	/**
	 * Converts a Spid to a link instance.
	 * 
	 * @param spid
	 *            the spid to convert
	 * @param pasProject
	 *            IPasProject
	 * @return the link object or null
	 */
	public static Link doConvert(IPasProject pasProject, String spid) {
		Link link = null;

		IMAbstractVariable var = ModbusNameSpaceUtils.convertNamespaceString(pasProject, spid);
		if (var != null) {
			String linkText = ModbusLinkResolver.convertToLinkAddress(var);
			if (linkText != null) {
				link = new Link(linkText);
			}
		}
		return link;
	}
}
