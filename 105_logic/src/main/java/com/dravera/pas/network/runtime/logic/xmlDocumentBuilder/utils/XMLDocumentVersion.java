/*
 * Names two XML document versions; toString yields "0.2" and "1.0" respectively, not the constant
 * names.
 */
package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils;

public enum XMLDocumentVersion
{
		XmlDocumentV02
		{
				@Override
				public String toString()
				{
						return "0.2";
				}
		},

		XmlDocumentV10
				{
						@Override
						public String toString()
						{
								return "1.0";
						}
				}
}
