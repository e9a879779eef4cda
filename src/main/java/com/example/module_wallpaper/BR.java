/*
 * Integer ids for binding variable names; DataBinderMapperImpl maps each id back to its name.
 */
package com.example.module_wallpaper;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
