/*
 * Integer ids for binding variables; 0 stands for every property.
 */
package com.example.module_zqc_wallpaper;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
