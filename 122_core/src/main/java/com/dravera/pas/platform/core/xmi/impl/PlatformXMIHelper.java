package com.dravera.pas.platform.core.xmi.impl;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EEnumImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIHelperImpl;

/**
 * XMI helper that writes user-management enums as "nsURI#//Name" hrefs and formats dates with a
 * fixed, locale-independent pattern.
 */
public class PlatformXMIHelper extends XMIHelperImpl
{

	/**
	 * A single shared instance is used, so the subclass synchronizes parse and format. Example
	 * output: "2020-01-31T13:05:09.007", with no time zone.
	 */
	private static final DateFormat EDATE_FORMAT = new SafeSimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss'.'SSS");

    public static final String USERMANAGEMENT = "usermanagement";

    public static final String SEPARATOR = "#//";

    /**
	 * Default Constructor.
	 */
	public PlatformXMIHelper()
	{
		super();
	}

	/**
	 * @param resource
	 *            the XMLResource
	 */
	public PlatformXMIHelper(XMLResource resource)
	{
		super(resource);
	}

	/**
     * Check if EObject is an EEnum of the user management package; if it is,
     * return the href built from its own package namespace URI and the enum
     * name instead of the default href.
     *
     * @param obj
     *            the EObject
     */
    @Override
    public String getHREF(EObject obj)
    {
        if (obj instanceof EEnumImpl && obj.eContainer() != null
                        && obj.eContainer() instanceof EPackageImpl)
        {

            EPackage package1 = (EPackage) obj.eContainer();
            // The package name is compared case-insensitively against "usermanagement".
            if (package1.getName().equalsIgnoreCase(USERMANAGEMENT))
            {
                StringBuilder href = new StringBuilder();
                EPackageImpl ePackege = (EPackageImpl) obj.eContainer();
                EEnumImpl enum1 = (EEnumImpl) obj;
                href.append(ePackege.getNsURI());
                href.append(SEPARATOR);
                href.append(enum1.getName());
                return href.toString();
            }
        }
        return super.getHREF(obj);
    }

	@Override
	public String convertToString(EFactory factory, EDataType dataType,
			Object value)
	{
		// When extended metadata is configured, conversion is left entirely to EMF.
		if (extendedMetaData != null)
		{
			return super.convertToString(factory, dataType, value);
		}
		// Check on EDate (classifier id 29).
		if (dataType.getClassifierID() == 29 && value != null
				&& value instanceof Date)
		{
			return EDATE_FORMAT.format((Date) value);
		}

		return super.convertToString(factory, dataType, value);
	}

	/**
	 * SimpleDateFormat whose parse and format methods are synchronized so the
	 * shared instance can be used from several threads.
	 */
	private static class SafeSimpleDateFormat extends SimpleDateFormat
	{

		private static final long serialVersionUID = 1L;
		public SafeSimpleDateFormat(String pattern)
		{
			// A fixed locale keeps the output independent of the platform's default locale.
			super(pattern, Locale.ENGLISH);
		}

		@Override
		public synchronized Date parse(String source) throws ParseException
		{
			return super.parse(source);
		}

		@Override
		public synchronized StringBuffer format(Date date,
				StringBuffer toAppendTo, FieldPosition fieldPosition)
		{
			return super.format(date, toAppendTo, fieldPosition);
		}
	}
}
