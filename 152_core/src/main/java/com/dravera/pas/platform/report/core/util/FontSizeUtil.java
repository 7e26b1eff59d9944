/*
 * Maps each FontSize constant to a string value from a fontSizes.properties resource, using the
 * constant's name as the key. The map is held only through a weak reference, so the collector may
 * free it. getFontSizes rebuilds it under the class lock when the reference has been cleared, and
 * both public lookups read through that method.
 */
package com.dravera.pas.platform.report.core.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.report.core.FontSize;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;

public final class FontSizeUtil
{
  private static final String FONT_SIZES_PROPERTIES = "fontSizes.properties";
  private static WeakReference<Map<FontSize, String>> _fontValueMapReference;

  static
  {
    loadFontSizeValue();
  }

  private static void loadFontSizeValue()
  {
    Map<FontSize, String> fontValueMap = new EnumMap<FontSize, String>(FontSize.class);
    _fontValueMapReference = new WeakReference<Map<FontSize, String>>(fontValueMap);
    Properties fontSizeProperties = new Properties();

    // The relative resource name is resolved against this class's package; on IOException the
    // error is logged and the properties stay empty.
    try (InputStream fontSizeInputStream = FontSizeUtil.class.getResourceAsStream(FONT_SIZES_PROPERTIES))
    {
      fontSizeProperties.load(fontSizeInputStream);
    }
    catch (IOException ex)
    {
      ExceptionLogger.logException(ex);
    }

    for (FontSize fontSize : FontSize.values())
    {
      // A constant whose name has no property gets a null value, so lookups for it return null.
      fontValueMap.put(fontSize, fontSizeProperties.getProperty(fontSize.name()));
    }
  }

  private static Map<FontSize, String> getFontValueMap()
  {
    return _fontValueMapReference.get();
  }

  private static synchronized Map<FontSize, String> getFontSizes()
  {
    // the weakly held map may have been garbage collected
    Map<FontSize, String> fontValueMap = getFontValueMap();
    // This loops because the rebuilt map is again only weakly held and can be cleared before get
    // returns it; the local variable keeps it reachable once obtained.
    while (fontValueMap == null)
    {
      loadFontSizeValue();
      fontValueMap = getFontValueMap();
    }
    return fontValueMap;
  }

  public static String getFontSizeValue(FontSize fontSize)
  {
    return getFontSizes().get(fontSize);
  }

  public static String getFontSizeValue(String fontSizeKey)
  {
    return getFontSizes().get(getFontSize(fontSizeKey));
  }

  private static FontSize getFontSize(String fontSizeKey)
  {
    // Upper-casing makes the key match case-insensitively against upper-case constant names; an
    // unknown key throws IllegalArgumentException and a null key throws NullPointerException.
    return Enum.valueOf(FontSize.class, fontSizeKey.toUpperCase());
  }
}
