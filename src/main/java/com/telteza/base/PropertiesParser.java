/*
 * Turns newline-separated key=value text into a Properties object. Null or empty input yields an
 * empty one.
 */
package com.telteza.base;

import java.util.Properties;

public final class PropertiesParser {
  public static final Properties parseProperties(String text) {
    return parsePropertiesText(text);
  }

  private static Properties parsePropertiesText(String text) {
    Properties props = new Properties();
    if (text != null && text.length() > 0) {
      String[] lines = text.split("\n");
      for (String line : lines) {
        // Splits at the first '=' only, so "a=b=c" stores key "a" and value "b=c". A line with no
        // '=' is skipped.
        String[] parts = line.split("=", 2);
        if (parts.length == 2) {
          // Nothing is trimmed, so "k = v" stores key "k " and value " v". A later line with the
          // same key replaces the earlier one.
          props.setProperty(parts[0], parts[1]);
        }
      }
    }
    return props;
  }
}
