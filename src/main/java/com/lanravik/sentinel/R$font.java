/*
 * Holds compile-time IDs for three font resources: type byte 0x09, entries 0 to 2.
 */
package com.lanravik.sentinel;

public final class R$font {
  public static final int montserrat = 0x7f090000;

  public static final int montserrat_bold = 0x7f090001;

  public static final int montserrat_medium = 0x7f090002;

  private R$font() {
  }
}
