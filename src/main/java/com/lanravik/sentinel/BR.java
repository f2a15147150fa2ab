package com.lanravik.sentinel;

/**
 * The bindable ids of this module, as the data-binding compiler writes them: 0 is _all, the rest
 * follow the alphabetical order of the layout variables. DataBinderMapperImpl.BrIdNames lists the
 * same ids by name, and the bindings' setVariable switches and the Epoxy models use these numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int alerts = 1;

  public static final int blockName = 2;

  public static final int data = 3;

  public static final int date = 4;

  public static final int flashMode = 5;

  public static final int message = 6;

  public static final int onApprove = 7;

  public static final int onClick = 8;

  public static final int onClickBlockName = 9;

  public static final int onClickCallButton = 10;

  public static final int onClickCallIcon = 11;

  public static final int onClickClear = 12;

  public static final int onClickCrossIcon = 13;

  public static final int onClickImage = 14;

  public static final int onClickNavigate = 15;

  public static final int onClickReport = 16;

  public static final int onClickViewDetails = 17;

  public static final int onClickViewItem = 18;

  public static final int onDeny = 19;

  public static final int onView = 20;

  public static final int photo = 21;

  public static final int residentInfo = 22;

  public static final int time = 23;

  public static final int unitInfo = 24;

  public static final int unitNumber = 25;

  public static final int vehicle = 26;

  public static final int vehicleData = 27;

  public static final int view = 28;

  public static final int viewDetails = 29;

  public static final int viewModel = 30;
}
