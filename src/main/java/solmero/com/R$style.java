/*
 * Holds a flat table of int constants whose names read like style and theme names, with no methods
 * and no run-time state; other code picks a value by field name. Each field is public static final
 * with a literal initializer, so it is a compile-time constant that the Java compiler copies into
 * every class that reads it, and it can serve as a switch case label. Fields are listed by name in
 * character-code order, where capitals come before lower case and an underscore falls between
 * them, while the values follow an order of their own. Every value shown has the high half 0x7f07.
 */
package solmero.com;

/**
 * final blocks subclassing. No constructor is declared, so Java adds a public no-argument one, but
 * every member is static, so an instance would hold nothing and all reads go through the class
 * name. Because the values are inlined where they are used, editing a number here has no effect on
 * callers that are already compiled until they are rebuilt too.
 */
public final class R$style {
  /**
   * APP_Theme sorts ahead of ActionBar_menu because the second characters compare as 'P' (0x50)
   * against 'c' (0x63); case is not folded in this ordering. APP_Theme and APP_Theme_dark hold
   * neighbouring values, 0x7f070073 and 0x7f070074.
   */
  public static final int APP_Theme = 0x7f070073;
  public static final int APP_Theme_dark = 0x7f070074;
  /**
   * ActionBar_menu, ActionBar_style and ActionBar_title take 0x7f070075 to 0x7f070077 in listing
   * order.
   */
  public static final int ActionBar_menu = 0x7f070075;
  public static final int ActionBar_style = 0x7f070076;
  public static final int ActionBar_title = 0x7f070077;
  /**
   * The two AlertDialog_AppCompat names take consecutive values, 0x7f070078 for the bare name and
   * 0x7f070079 for the _Light suffix. Base names followed by suffixed names recur through the
   * table, but being adjacent in the listing does not promise adjacent values.
   */
  public static final int AlertDialog_AppCompat = 0x7f070078;
  public static final int AlertDialog_AppCompat_Light = 0x7f070079;
  /**
   * AnimBottom and the two Animation_AppCompat names follow at 0x7f07007a to 0x7f07007c; "AnimB"
   * comes before "Anima" because 'B' is below 'a'.
   */
  public static final int AnimBottom = 0x7f07007a;
  public static final int Animation_AppCompat_Dialog = 0x7f07007b;
  public static final int Animation_AppCompat_DropDownUp = 0x7f07007c;
  /**
   * The App names from here to AppThemetextBox step by one, 0x7f07007d through 0x7f070092: that is
   * 22 fields, and 0x7d plus 21 gives 0x92. AppThemetextBox lands last in the group only because
   * its lower-case 't' sorts after every capital that follows "AppTheme" in the other names.
   */
  public static final int AppBaseTheme = 0x7f07007d;
  public static final int AppTheme = 0x7f07007e;
  public static final int AppThemeBlackLayout = 0x7f07007f;
  public static final int AppThemeButton = 0x7f070080;
  public static final int AppThemeGrayBottomButton = 0x7f070081;
  public static final int AppThemeGrayButton = 0x7f070082;
  public static final int AppThemeGrayLabel = 0x7f070083;
  public static final int AppThemeGrayLayout = 0x7f070084;
  public static final int AppThemeGrayTopButton = 0x7f070085;
  public static final int AppThemeGreenButton = 0x7f070086;
  public static final int AppThemeGreenButtonCorner = 0x7f070087;
  public static final int AppThemeGreenLabel = 0x7f070088;
  public static final int AppThemeGreenLayout = 0x7f070089;
  public static final int AppThemeLabel = 0x7f07008a;
  public static final int AppThemeLayout = 0x7f07008b;
  public static final int AppThemeParentLayout = 0x7f07008c;
  public static final int AppThemePureWhiteLayout = 0x7f07008d;
  public static final int AppThemeRedButton = 0x7f07008e;
  public static final int AppThemeWhiteLabel = 0x7f07008f;
  public static final int AppThemeWhiteLayout = 0x7f070090;
  public static final int AppThemeYellowLabel = 0x7f070091;
  public static final int AppThemetextBox = 0x7f070092;
  public static final int Base_AlertDialog_AppCompat = 0x7f070093;
  public static final int Base_AlertDialog_AppCompat_Light = 0x7f070094;
  public static final int Base_Animation_AppCompat_Dialog = 0x7f070095;
  public static final int Base_Animation_AppCompat_DropDownUp = 0x7f070096;
  /**
   * Here listing order and value order split: Base_DialogWindowTitleBackground_AppCompat holds
   * 0x7f070098 but is listed before Base_DialogWindowTitle_AppCompat at 0x7f070097, because after
   * the shared prefix 'B' (0x42) sorts before '_' (0x5F).
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f070098;
  public static final int Base_DialogWindowTitle_AppCompat = 0x7f070097;
  /**
   * Base_TextAppearance_AppCompat names drop into low values, mostly 0x7f07002e to 0x7f07004d.
   * Base_TextAppearance_AppCompat_Large is 0x7f070037, but its _Large_Inverse sibling is
   * 0x7f070004, so a name's neighbours in the listing say nothing about its numeric range.
   */
  public static final int Base_TextAppearance_AppCompat = 0x7f07002e;
  public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f07002f;
  public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f070030;
  /**
   * Base_TextAppearance_AppCompat_Button sits at 0x7f070018, far from the Body and Caption values
   * on either side, another case where alphabetical neighbours hold unrelated numbers.
   */
  public static final int Base_TextAppearance_AppCompat_Button = 0x7f070018;
  public static final int Base_TextAppearance_AppCompat_Caption = 0x7f070031;
  public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f070032;
  public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f070033;
  public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f070034;
  public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f070035;
  public static final int Base_TextAppearance_AppCompat_Headline = 0x7f070036;
  /**
   * The plain Inverse name and the _Inverse variants of Large, Medium, Small, Subhead and Title
   * take 0x7f070003 to 0x7f070008, so each of these sits far below its plain sibling; the
   * ActionBar _Inverse names at 0x7f070043 and 0x7f070045 do not share that low range.
   */
  public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f070003;
  public static final int Base_TextAppearance_AppCompat_Large = 0x7f070037;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f070004;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f070038;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f070039;
  public static final int Base_TextAppearance_AppCompat_Medium = 0x7f07003a;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f070005;
  public static final int Base_TextAppearance_AppCompat_Menu = 0x7f07003b;
  /**
   * Base_TextAppearance_AppCompat_SearchResult (0x7f070099) sits in the higher run, while its
   * _Subtitle and _Title extensions sit at 0x7f07003c and 0x7f07003d, so a shared name stem does
   * not imply a shared value block.
   */
  public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f070099;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f07003c;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f07003d;
  public static final int Base_TextAppearance_AppCompat_Small = 0x7f07003e;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f070006;
  public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f07003f;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f070007;
  public static final int Base_TextAppearance_AppCompat_Title = 0x7f070040;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f070008;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f070041;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f070042;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f070043;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f070044;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f070045;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f070046;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f070047;
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f07009a;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f070048;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f070049;
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f07004a;
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f07004b;
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f07009b;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f07004c;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f07004d;
  /**
   * ThemeOverlay names are listed before Theme_ names because 'O' (0x4F) sorts below '_' (0x5F).
   * The five Base_ThemeOverlay_AppCompat values run 0x7f0700a4 to 0x7f0700a8, in step with their
   * listing.
   */
  public static final int Base_ThemeOverlay_AppCompat = 0x7f0700a4;
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0700a5;
  public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0700a6;
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0700a7;
  public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0700a8;
  /**
   * Base_Theme_AppCompat values scatter: the bare name is 0x7f07004e, _Dialog is 0x7f070009,
   * _DialogWhenLarge is 0x7f070001, and the _Dialog_Alert, _Dialog_FixedSize and _Dialog_MinWidth
   * names take 0x7f07009d to 0x7f07009f.
   */
  public static final int Base_Theme_AppCompat = 0x7f07004e;
  public static final int Base_Theme_AppCompat_CompactMenu = 0x7f07009c;
  public static final int Base_Theme_AppCompat_Dialog = 0x7f070009;
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f070001;
  public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f07009d;
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f07009e;
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f07009f;
  public static final int Base_Theme_AppCompat_Light = 0x7f07004f;
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0700a0;
  public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f07000a;
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f070002;
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0700a1;
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0700a2;
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0700a3;
  /**
   * Version-tagged names order by character, not by number: V11 and V12 come before V21, and V7
   * comes last because its first digit '7' is above '2'. Their values are split as well:
   * 0x7f07000b for the V11 dialog, 0x7f070050 onward for V21 and 0x7f0700a9 onward for V7.
   */
  public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f07000b;
  public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f07000c;
  public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f070014;
  public static final int Base_V12_Widget_AppCompat_EditText = 0x7f070015;
  public static final int Base_V21_Theme_AppCompat = 0x7f070050;
  public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f070051;
  public static final int Base_V21_Theme_AppCompat_Light = 0x7f070052;
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f070053;
  public static final int Base_V7_Theme_AppCompat = 0x7f0700a9;
  public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0700aa;
  public static final int Base_V7_Theme_AppCompat_Light = 0x7f0700ab;
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0700ac;
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0700ad;
  public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0700ae;
  /**
   * Most Base_Widget_AppCompat values fall in two bands, 0x7f070054 to 0x7f070070 and 0x7f0700af
   * to 0x7f0700be, and names from each band alternate in the listing.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 0x7f0700af;
  public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0700b0;
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0700b1;
  public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f070054;
  public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f070055;
  public static final int Base_Widget_AppCompat_ActionButton = 0x7f070056;
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f070057;
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f070058;
  public static final int Base_Widget_AppCompat_ActionMode = 0x7f0700b2;
  public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0700b3;
  /**
   * Base_Widget_AppCompat_AutoCompleteTextView (0x7f070016) and Base_Widget_AppCompat_EditText
   * (0x7f070017) sit in the low range right after the V12 names for the same widgets at 0x7f070014
   * and 0x7f070015, though the listing places them far apart.
   */
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f070016;
  public static final int Base_Widget_AppCompat_Button = 0x7f070059;
  /**
   * ButtonBar is listed between Button and Button_Borderless because 'B' sorts before '_', but its
   * value 0x7f07005d comes after Button_Small's 0x7f07005c, so the values do not follow the
   * listing here.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 0x7f07005d;
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0700b5;
  public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f07005a;
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f07005b;
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0700b4;
  public static final int Base_Widget_AppCompat_Button_Small = 0x7f07005c;
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f07005e;
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f07005f;
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0700b6;
  /**
   * Base_Widget_AppCompat_DrawerArrowToggle holds 0x7f070000, the smallest value in the table; its
   * _Common extension on the next line is 0x7f0700b7.
   */
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f070000;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0700b7;
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f070060;
  public static final int Base_Widget_AppCompat_EditText = 0x7f070017;
  public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0700b8;
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0700b9;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0700ba;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f070061;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f070062;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f070063;
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f070064;
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f070065;
  public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f070066;
  public static final int Base_Widget_AppCompat_ListView = 0x7f070067;
  public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f070068;
  public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f070069;
  public static final int Base_Widget_AppCompat_PopupMenu = 0x7f07006a;
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f07006b;
  public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0700bb;
  /**
   * ProgressBar (0x7f07000d), ProgressBar_Horizontal (0x7f07000e) and, further down, Spinner
   * (0x7f07000f) hold low values, while most of their Base_Widget_AppCompat neighbours sit at
   * 0x7f070054 or above.
   */
  public static final int Base_Widget_AppCompat_ProgressBar = 0x7f07000d;
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f07000e;
  public static final int Base_Widget_AppCompat_RatingBar = 0x7f07006c;
  public static final int Base_Widget_AppCompat_SearchView = 0x7f0700bc;
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0700bd;
  public static final int Base_Widget_AppCompat_Spinner = 0x7f07000f;
  public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f07006d;
  public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f07006e;
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f07006f;
  public static final int Base_Widget_AppCompat_Toolbar = 0x7f0700be;
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f070070;
  /**
   * Button through Button_invest take 0x7f0700bf to 0x7f0700c4 in listing order. Button_invest
   * comes after Button_White_squareCorner because lower-case 'i' sorts after 'W'.
   */
  public static final int Button = 0x7f0700bf;
  public static final int Button_DRGreen = 0x7f0700c0;
  public static final int Button_Red = 0x7f0700c1;
  public static final int Button_White = 0x7f0700c2;
  public static final int Button_White_squareCorner = 0x7f0700c3;
  public static final int Button_invest = 0x7f0700c4;
  /**
   * Common and its six Common_Dialog names take 0x7f0700c5 to 0x7f0700cb in listing order;
   * Common_Dialog_Button_white directly follows Common_Dialog_Button at 0x7f0700c8.
   */
  public static final int Common = 0x7f0700c5;
  public static final int Common_Dialog = 0x7f0700c6;
  public static final int Common_Dialog_Button = 0x7f0700c7;
  public static final int Common_Dialog_Button_white = 0x7f0700c8;
  public static final int Common_Dialog_Content = 0x7f0700c9;
  public static final int Common_Dialog_Icon = 0x7f0700ca;
  public static final int Common_Dialog_Title = 0x7f0700cb;
  /**
   * DR holds 0x7f0700cc. The DR_ names that follow fall between 0x7f0700cd for DR_AssetsItem and
   * 0x7f07010c for DR_Text_Title_WindowTitle.
   */
  public static final int DR = 0x7f0700cc;
  public static final int DR_AssetsItem = 0x7f0700cd;
  public static final int DR_AssetsItem_Description = 0x7f0700ce;
  public static final int DR_AssetsItem_Label = 0x7f0700cf;
  public static final int DR_BottomBar = 0x7f0700d0;
  public static final int DR_Button = 0x7f0700d1;
  public static final int DR_Button_Orange = 0x7f0700d2;
  public static final int DR_Button_Red = 0x7f0700d3;
  public static final int DR_Button_RedForLM = 0x7f0700d4;
  public static final int DR_Button_Small = 0x7f0700d5;
  public static final int DR_Button_Small_Orange = 0x7f0700d6;
  public static final int DR_Button_Small_Red = 0x7f0700d7;
  public static final int DR_Button_Small_White = 0x7f0700d8;
  public static final int DR_Button_White = 0x7f0700d9;
  public static final int DR_Button_White_RedBorder = 0x7f0700da;
  public static final int DR_Button_YellowForLM = 0x7f0700db;
  public static final int DR_DesItem = 0x7f0700dc;
  public static final int DR_DesItem_Content = 0x7f0700dd;
  public static final int DR_DesItem_Label = 0x7f0700de;
  public static final int DR_Dialog = 0x7f0700df;
  public static final int DR_EditText = 0x7f0700e0;
  public static final int DR_EditText_fixBuildError = 0x7f0700e1;
  public static final int DR_Line = 0x7f0700e2;
  public static final int DR_Line_Horizontal = 0x7f0700e3;
  public static final int DR_Line_Vertical = 0x7f0700e4;
  public static final int DR_List = 0x7f0700e5;
  public static final int DR_ListItem = 0x7f0700e6;
  public static final int DR_MyAccount = 0x7f0700e7;
  public static final int DR_MyAccount_Frame = 0x7f0700e8;
  public static final int DR_MyAccount_Line = 0x7f0700e9;
  public static final int DR_MyAccount_Selection = 0x7f0700ea;
  public static final int DR_MyAccount_VLine = 0x7f0700eb;
  public static final int DR_Root = 0x7f0700ec;
  public static final int DR_SettingsItem = 0x7f0700ed;
  public static final int DR_SettingsItem_Description = 0x7f0700ee;
  public static final int DR_SettingsItem_Label = 0x7f0700ef;
  /**
   * The DR_Tab names split listing from values. DR_Tab is 0x7f0700f0; DR_TabHost (0x7f0700f4),
   * DR_TabLayout (0x7f0700f5) and DR_TabLayout_NoPadding (0x7f0700f6) are listed before
   * DR_Tab_Left, DR_Tab_Mid and DR_Tab_Right, which hold 0x7f0700f1 to 0x7f0700f3. The listing
   * puts 'H' and 'L' before '_', while the underscore names hold the lower values.
   */
  public static final int DR_Tab = 0x7f0700f0;
  public static final int DR_TabHost = 0x7f0700f4;
  public static final int DR_TabLayout = 0x7f0700f5;
  public static final int DR_TabLayout_NoPadding = 0x7f0700f6;
  public static final int DR_Tab_Left = 0x7f0700f1;
  public static final int DR_Tab_Mid = 0x7f0700f2;
  public static final int DR_Tab_Right = 0x7f0700f3;
  public static final int DR_TableHeader = 0x7f0700f7;
  public static final int DR_Text = 0x7f0700f8;
  public static final int DR_Text_Content = 0x7f0700f9;
  public static final int DR_Text_Content_Note = 0x7f0700fa;
  public static final int DR_Text_CouponItemShadow = 0x7f0700fb;
  public static final int DR_Text_Description = 0x7f0700fc;
  public static final int DR_Text_Label = 0x7f0700fd;
  public static final int DR_Text_Label_Gray = 0x7f0700fe;
  public static final int DR_Text_Label_Small = 0x7f0700ff;
  public static final int DR_Text_MyAccount = 0x7f070100;
  public static final int DR_Text_MyAccount_Number = 0x7f070101;
  public static final int DR_Text_MyAccount_Number_Funds = 0x7f070102;
  public static final int DR_Text_MyAccount_WithBigArrow = 0x7f070103;
  public static final int DR_Text_MyAccount_WithDarkArrow = 0x7f070104;
  public static final int DR_Text_MyAccount_WithLightArrow = 0x7f070105;
  public static final int DR_Text_PlanFlag = 0x7f070106;
  public static final int DR_Text_Spinner = 0x7f070107;
  public static final int DR_Text_TableHeader = 0x7f070108;
  public static final int DR_Text_Tips = 0x7f070109;
  public static final int DR_Text_TipsError = 0x7f07010a;
  public static final int DR_Text_Title = 0x7f07010b;
  public static final int DR_Text_Title_WindowTitle = 0x7f07010c;
  /**
   * Dialog is 0x7f07010d. DialogStyleBottom and DialogTitle are listed before the Dialog_ names,
   * but their values, 0x7f07010f and 0x7f070110, fall between those of the two Fullscreen
   * spellings below.
   */
  public static final int Dialog = 0x7f07010d;
  public static final int DialogStyleBottom = 0x7f07010f;
  public static final int DialogTitle = 0x7f070110;
  /**
   * Dialog_FullScreen (0x7f07010e) and Dialog_Fullscreen (0x7f070111) differ only in the case of
   * one letter. Java names are case-sensitive, so these are two separate constants with different
   * values, and typing the wrong case selects the other one.
   */
  public static final int Dialog_FullScreen = 0x7f07010e;
  public static final int Dialog_Fullscreen = 0x7f070111;
  /**
   * EditText and its _Number, _Number_green and _h5 extensions take 0x7f070112 to 0x7f070115 in
   * listing order; EditText_h5 comes last because lower-case 'h' follows 'N'.
   */
  public static final int EditText = 0x7f070112;
  public static final int EditText_Number = 0x7f070113;
  public static final int EditText_Number_green = 0x7f070114;
  public static final int EditText_h5 = 0x7f070115;
  /**
   * Footer through LM_EditText continue the run one step at a time, from 0x7f070116 to 0x7f07011d.
   */
  public static final int Footer = 0x7f070116;
  public static final int Footer_invest = 0x7f070117;
  public static final int InvestDialog = 0x7f070118;
  public static final int InvestDialog_Title = 0x7f070119;
  public static final int Item = 0x7f07011a;
  public static final int Item_leftMenuItem = 0x7f07011b;
  public static final int Item_myAccount = 0x7f07011c;
  public static final int LM_EditText = 0x7f07011d;
  /**
   * The Platform_ names break the run with low values from 0x7f070010 to 0x7f07001a, except the
   * two ThemeOverlay ones at 0x7f070071 and 0x7f070072. The next field, Progress, resumes at
   * 0x7f07011e, right after LM_EditText's 0x7f07011d.
   */
  public static final int Platform_AppCompat = 0x7f070010;
  public static final int Platform_AppCompat_Light = 0x7f070011;
  public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f070071;
  public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f070072;
  public static final int Platform_V11_AppCompat = 0x7f070012;
  public static final int Platform_V11_AppCompat_Light = 0x7f070013;
  public static final int Platform_V14_AppCompat = 0x7f070019;
  public static final int Platform_V14_AppCompat_Light = 0x7f07001a;
  /**
   * ProgressFunding (0x7f070120) is listed before Progress_loading (0x7f07011f) because 'F' sorts
   * before '_'; in value order the underscore name comes first.
   */
  public static final int Progress = 0x7f07011e;
  public static final int ProgressFunding = 0x7f070120;
  public static final int Progress_loading = 0x7f07011f;
  /**
   * The RtlOverlay_ names all sit between 0x7f070020 and 0x7f07002d.
   * RtlOverlay_Widget_AppCompat_SearchView_MagIcon at 0x7f07002c is listed ahead of the
   * Search_DropDown names at 0x7f070027 to 0x7f07002b, because after "Search" the letter 'V' sorts
   * below '_'.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f070020;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f070021;
  public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x7f070022;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f070023;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f070024;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f070025;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f070026;
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f07002c;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f070027;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f070028;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f070029;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f07002a;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f07002b;
  public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f07002d;
  /**
   * Settings and its five extensions take 0x7f070121 to 0x7f070126, directly after
   * ProgressFunding's 0x7f070120 in value order.
   */
  public static final int Settings = 0x7f070121;
  public static final int Settings_description = 0x7f070122;
  public static final int Settings_group = 0x7f070123;
  public static final int Settings_item = 0x7f070124;
  public static final int Settings_label = 0x7f070125;
  public static final int Settings_switch = 0x7f070126;
  /**
   * The eleven Style_0625 names take 0x7f070127 to 0x7f070131 in listing order.
   * Style_0625_Button_white directly follows Style_0625_Button, and the _Label variants with
   * lower-case suffixes all sort after the bare _Label.
   */
  public static final int Style_0625 = 0x7f070127;
  public static final int Style_0625_Button = 0x7f070128;
  public static final int Style_0625_Button_white = 0x7f070129;
  public static final int Style_0625_Input = 0x7f07012a;
  public static final int Style_0625_Label = 0x7f07012b;
  public static final int Style_0625_Label_blackGray = 0x7f07012c;
  public static final int Style_0625_Label_grayBG = 0x7f07012d;
  public static final int Style_0625_Label_green = 0x7f07012e;
  public static final int Style_0625_Label_small = 0x7f07012f;
  public static final int Style_0625_Root = 0x7f070130;
  public static final int Style_0625_Title = 0x7f070131;
  /**
   * SwitchText (0x7f070132) and Text (0x7f070133) continue the one-step run. The TextAppearance
   * names split Text from its own Text_ extensions in the listing, because 'A' sorts below '_'.
   */
  public static final int SwitchText = 0x7f070132;
  public static final int Text = 0x7f070133;
  /**
   * The TextAppearance_AppCompat names from here through the _Widget_TextView_SpinnerItem entry
   * step by one from 0x7f07014b to 0x7f070174, 42 fields in all. Their values come after the Text_
   * block, which ends at 0x7f07014a, even though they are listed before it.
   */
  public static final int TextAppearance_AppCompat = 0x7f07014b;
  public static final int TextAppearance_AppCompat_Body1 = 0x7f07014c;
  public static final int TextAppearance_AppCompat_Body2 = 0x7f07014d;
  public static final int TextAppearance_AppCompat_Button = 0x7f07014e;
  public static final int TextAppearance_AppCompat_Caption = 0x7f07014f;
  public static final int TextAppearance_AppCompat_Display1 = 0x7f070150;
  public static final int TextAppearance_AppCompat_Display2 = 0x7f070151;
  public static final int TextAppearance_AppCompat_Display3 = 0x7f070152;
  public static final int TextAppearance_AppCompat_Display4 = 0x7f070153;
  public static final int TextAppearance_AppCompat_Headline = 0x7f070154;
  public static final int TextAppearance_AppCompat_Inverse = 0x7f070155;
  public static final int TextAppearance_AppCompat_Large = 0x7f070156;
  public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f070157;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f070158;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f070159;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f07015a;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f07015b;
  public static final int TextAppearance_AppCompat_Medium = 0x7f07015c;
  public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f07015d;
  public static final int TextAppearance_AppCompat_Menu = 0x7f07015e;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f07015f;
  public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f070160;
  public static final int TextAppearance_AppCompat_Small = 0x7f070161;
  public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f070162;
  public static final int TextAppearance_AppCompat_Subhead = 0x7f070163;
  public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f070164;
  public static final int TextAppearance_AppCompat_Title = 0x7f070165;
  public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f070166;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f070167;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f070168;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f070169;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f07016a;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f07016b;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f07016c;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f07016d;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f07016e;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f07016f;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f070170;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f070171;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f070172;
  public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f070173;
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f070174;
  /**
   * The TextAppearance_StatusBar names fall back to the low range, 0x7f07001b to 0x7f07001f. They
   * sit between the AppCompat and Widget TextAppearance names only because 'S' sorts between 'A'
   * and 'W'.
   */
  public static final int TextAppearance_StatusBar_EventContent = 0x7f07001b;
  public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f07001c;
  public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f07001d;
  public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f07001e;
  public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f07001f;
  /**
   * The three TextAppearance_Widget names take 0x7f070175 to 0x7f070177, continuing straight on
   * from TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 0x7f070174.
   */
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f070175;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f070176;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f070177;
  /**
   * Text_ names step by one from Text_BigLabel at 0x7f070134 to Text_Title at 0x7f07014a, 23
   * fields. They fill the span between Text (0x7f070133) and the first TextAppearance_AppCompat
   * value, 0x7f07014b.
   */
  public static final int Text_BigLabel = 0x7f070134;
  public static final int Text_BigLabel_green = 0x7f070135;
  public static final int Text_Calendar = 0x7f070136;
  public static final int Text_Calendar_day = 0x7f070137;
  public static final int Text_Calendar_week = 0x7f070138;
  public static final int Text_Content = 0x7f070139;
  public static final int Text_Error = 0x7f07013a;
  public static final int Text_Error_whiteRed = 0x7f07013b;
  public static final int Text_Label = 0x7f07013c;
  public static final int Text_Label_gold = 0x7f07013d;
  public static final int Text_Label_green = 0x7f07013e;
  public static final int Text_Label_myAccount = 0x7f07013f;
  public static final int Text_Label_small = 0x7f070140;
  public static final int Text_Label_white = 0x7f070141;
  public static final int Text_LoanClass = 0x7f070142;
  public static final int Text_Number = 0x7f070143;
  public static final int Text_Number_countdown = 0x7f070144;
  public static final int Text_Number_green = 0x7f070145;
  public static final int Text_Number_largeRate = 0x7f070146;
  public static final int Text_Number_minInvestAmount = 0x7f070147;
  public static final int Text_Number_myAccount = 0x7f070148;
  public static final int Text_Number_rate = 0x7f070149;
  public static final int Text_Title = 0x7f07014a;
  /**
   * ThemeOverlay_AppCompat names are listed before the Theme_AppCompat ones but hold later values,
   * 0x7f070186 to 0x7f07018a, against 0x7f070178 to 0x7f070185.
   */
  public static final int ThemeOverlay_AppCompat = 0x7f070186;
  public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f070187;
  public static final int ThemeOverlay_AppCompat_Dark = 0x7f070188;
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f070189;
  public static final int ThemeOverlay_AppCompat_Light = 0x7f07018a;
  /**
   * Theme_AppCompat_DialogWhenLarge (0x7f07017d) is listed before _Dialog_Alert (0x7f07017b) and
   * _Dialog_MinWidth (0x7f07017c), the same 'W'-before-'_' ordering seen in the Base_ block. The
   * Light names repeat the pattern, with _Light_DialogWhenLarge at 0x7f070183.
   */
  public static final int Theme_AppCompat = 0x7f070178;
  public static final int Theme_AppCompat_CompactMenu = 0x7f070179;
  public static final int Theme_AppCompat_Dialog = 0x7f07017a;
  public static final int Theme_AppCompat_DialogWhenLarge = 0x7f07017d;
  public static final int Theme_AppCompat_Dialog_Alert = 0x7f07017b;
  public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f07017c;
  public static final int Theme_AppCompat_Light = 0x7f07017e;
  public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f07017f;
  public static final int Theme_AppCompat_Light_Dialog = 0x7f070180;
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f070183;
  public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f070181;
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f070182;
  /**
   * The two NoActionBar names, 0x7f070184 and 0x7f070185, close the Theme_AppCompat values.
   */
  public static final int Theme_AppCompat_Light_NoActionBar = 0x7f070184;
  public static final int Theme_AppCompat_NoActionBar = 0x7f070185;
  /**
   * Transparent, UpgradeDialog_changelog and Widget take 0x7f07018b to 0x7f07018d, directly after
   * the last ThemeOverlay value, 0x7f07018a.
   */
  public static final int Transparent = 0x7f07018b;
  public static final int UpgradeDialog_changelog = 0x7f07018c;
  public static final int Widget = 0x7f07018d;
  /**
   * The Widget_AppCompat names run from 0x7f07018e to 0x7f0701ce. As in the Base_ block, ButtonBar
   * (0x7f07019e) and ButtonBar_AlertDialog (0x7f07019f) are listed before the Button_ names at
   * 0x7f07019a to 0x7f07019d because 'B' sorts below '_'.
   */
  public static final int Widget_AppCompat_ActionBar = 0x7f07018e;
  public static final int Widget_AppCompat_ActionBar_Solid = 0x7f07018f;
  public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f070190;
  public static final int Widget_AppCompat_ActionBar_TabText = 0x7f070191;
  public static final int Widget_AppCompat_ActionBar_TabView = 0x7f070192;
  public static final int Widget_AppCompat_ActionButton = 0x7f070193;
  public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f070194;
  public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f070195;
  public static final int Widget_AppCompat_ActionMode = 0x7f070196;
  public static final int Widget_AppCompat_ActivityChooserView = 0x7f070197;
  public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f070198;
  public static final int Widget_AppCompat_Button = 0x7f070199;
  public static final int Widget_AppCompat_ButtonBar = 0x7f07019e;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f07019f;
  public static final int Widget_AppCompat_Button_Borderless = 0x7f07019a;
  public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f07019b;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f07019c;
  public static final int Widget_AppCompat_Button_Small = 0x7f07019d;
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f0701a0;
  public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f0701a1;
  public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0701a2;
  public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0701a3;
  public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0701a4;
  public static final int Widget_AppCompat_EditText = 0x7f0701a5;
  public static final int Widget_AppCompat_Light_ActionBar = 0x7f0701a6;
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0701a7;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0701a8;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0701a9;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0701aa;
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0701ab;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0701ac;
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0701ad;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0701ae;
  public static final int Widget_AppCompat_Light_ActionButton = 0x7f0701af;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0701b0;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0701b1;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0701b2;
  public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0701b3;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0701b4;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0701b5;
  public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0701b6;
  public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0701b7;
  public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0701b8;
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0701b9;
  public static final int Widget_AppCompat_Light_SearchView = 0x7f0701ba;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0701bb;
  public static final int Widget_AppCompat_ListPopupWindow = 0x7f0701bc;
  public static final int Widget_AppCompat_ListView = 0x7f0701bd;
  public static final int Widget_AppCompat_ListView_DropDown = 0x7f0701be;
  public static final int Widget_AppCompat_ListView_Menu = 0x7f0701bf;
  public static final int Widget_AppCompat_PopupMenu = 0x7f0701c0;
  public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0701c1;
  public static final int Widget_AppCompat_PopupWindow = 0x7f0701c2;
  public static final int Widget_AppCompat_ProgressBar = 0x7f0701c3;
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0701c4;
  public static final int Widget_AppCompat_RatingBar = 0x7f0701c5;
  public static final int Widget_AppCompat_SearchView = 0x7f0701c6;
  public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f0701c7;
  public static final int Widget_AppCompat_Spinner = 0x7f0701c8;
  public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0701c9;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0701ca;
  public static final int Widget_AppCompat_Spinner_Underlined = 0x7f0701cb;
  public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f0701cc;
  public static final int Widget_AppCompat_Toolbar = 0x7f0701cd;
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0701ce;
  /**
   * Widget_IconPageIndicator at 0x7f0701cf directly follows the last Widget_AppCompat value,
   * 0x7f0701ce.
   */
  public static final int Widget_IconPageIndicator = 0x7f0701cf;
  /**
   * The lower-case names come last in the listing because every lower-case letter sorts after
   * every capital. They take 0x7f0701d0 to 0x7f0701dd in listing order, so v_line holds the
   * largest value in the table.
   */
  public static final int button_default = 0x7f0701d0;
  /**
   * dialog (0x7f0701d1) and Dialog (0x7f07010d) differ only in case and are separate constants.
   * Likewise, upgradeDialog and UpgradeDialog_changelog are distinct names with distinct values.
   */
  public static final int dialog = 0x7f0701d1;
  public static final int dialog_common = 0x7f0701d2;
  public static final int edittext_default = 0x7f0701d3;
  public static final int gender_group = 0x7f0701d4;
  public static final int line = 0x7f0701d5;
  public static final int loading_dialog = 0x7f0701d6;
  public static final int moneypot_button = 0x7f0701d7;
  public static final int pop_dialog_animation = 0x7f0701d8;
  public static final int progress_text = 0x7f0701d9;
  public static final int tab_default = 0x7f0701da;
  public static final int tab_sub_default = 0x7f0701db;
  public static final int upgradeDialog = 0x7f0701dc;
  public static final int v_line = 0x7f0701dd;
}
