package com.prinono.fruitlabapp;

/** Ids of the data-binding variables the *BindingImpl classes set (setVariable). */
public class BR {
  public static final int _all = 0;

  public static final int post = 1;

  public static final int ppb = 2;

  public static final int resourceId = 3;

  public static final int title = 4;

  public static final int viewModel = 5;

  public static final int vm = 6;
}
