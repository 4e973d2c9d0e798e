/*
 * Declares the Android resource identifiers for the app's dimension resources, for code that hands
 * them to resource lookups that resolve them to sizes, such as Resources.getDimension or
 * getDimensionPixelSize. Every value has the high byte 0x7f and the type byte 0x06, and the
 * entries 0x0000 through 0x00ab (171) give 172 numbers for the 172 fields. Entries 0x0000 to
 * 0x0034 are spread across the alphabetical listing, while 0x0035 upward follow the names in
 * order. Each number must match the packaged resource table, because a lookup with an unmatched id
 * finds nothing or finds a different dimension.
 */
package solmero.com;

/**
 * The members are static final int constants, so javac copies each one into the classes that use
 * it, and those classes keep the old number until they are recompiled.
 */
public final class R$dimen
{

    /**
     * The first field declared holds entry 0x0030 (48), not the smallest value; the smallest,
     * 0x7f060000, belongs to abc_alert_dialog_button_bar_height further down.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f060030;
    /**
     * Entries 0x0001 to 0x0003 belong to the action bar names here, and entries 0x0004 and 0x0005
     * belong to the two _toolbar text sizes further down; they sit in the low block, apart from
     * the alphabetical run that starts at 0x0035.
     */
    public static final int abc_action_bar_default_height_material = 0x7f060001;
    public static final int abc_action_bar_default_padding_material = 0x7f060002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060035;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f060031;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f060032;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f060036;
    public static final int abc_action_bar_progress_bar_size = 0x7f060003;
    public static final int abc_action_bar_stacked_max_height = 0x7f060037;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f060038;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060039;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06003a;
    public static final int abc_action_button_min_height_material = 0x7f06003b;
    public static final int abc_action_button_min_width_material = 0x7f06003c;
    public static final int abc_action_button_min_width_overflow_material = 0x7f06003d;
    /**
     * Holds entry 0x0000 even though it is declared well after other abc_ fields, which shows that
     * a field's position in the list gives no hint of its value.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f060000;
    public static final int abc_button_inset_horizontal_material = 0x7f06003e;
    public static final int abc_button_inset_vertical_material = 0x7f06003f;
    public static final int abc_button_padding_horizontal_material = 0x7f060040;
    public static final int abc_button_padding_vertical_material = 0x7f060041;
    /**
     * Entry 0x0006 and abc_search_view_text_min_width's 0x0007 both come from the low block and
     * fall between values in the 0x0040s and 0x0050s in the listing.
     */
    public static final int abc_config_prefDialogWidth = 0x7f060006;
    public static final int abc_control_corner_material = 0x7f060042;
    public static final int abc_control_inset_material = 0x7f060043;
    public static final int abc_control_padding_material = 0x7f060044;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f060045;
    public static final int abc_dialog_min_width_major = 0x7f060046;
    public static final int abc_dialog_min_width_minor = 0x7f060047;
    public static final int abc_dialog_padding_material = 0x7f060048;
    public static final int abc_dialog_padding_top_material = 0x7f060049;
    public static final int abc_disabled_alpha_material_dark = 0x7f06004a;
    public static final int abc_disabled_alpha_material_light = 0x7f06004b;
    public static final int abc_dropdownitem_icon_width = 0x7f06004c;
    public static final int abc_dropdownitem_text_padding_left = 0x7f06004d;
    public static final int abc_dropdownitem_text_padding_right = 0x7f06004e;
    public static final int abc_edit_text_inset_bottom_material = 0x7f06004f;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f060050;
    public static final int abc_edit_text_inset_top_material = 0x7f060051;
    public static final int abc_floating_window_z = 0x7f060052;
    public static final int abc_list_item_padding_horizontal_material = 0x7f060053;
    public static final int abc_panel_menu_list_width = 0x7f060054;
    public static final int abc_search_view_preferred_width = 0x7f060055;
    public static final int abc_search_view_text_min_width = 0x7f060007;
    /**
     * Entry 0x0033 in the low block, between abc_search_view_preferred_width at 0x0055 and
     * abc_text_size_body_1_material at 0x0056.
     */
    public static final int abc_switch_padding = 0x7f060033;
    public static final int abc_text_size_body_1_material = 0x7f060056;
    public static final int abc_text_size_body_2_material = 0x7f060057;
    public static final int abc_text_size_button_material = 0x7f060058;
    public static final int abc_text_size_caption_material = 0x7f060059;
    public static final int abc_text_size_display_1_material = 0x7f06005a;
    public static final int abc_text_size_display_2_material = 0x7f06005b;
    public static final int abc_text_size_display_3_material = 0x7f06005c;
    public static final int abc_text_size_display_4_material = 0x7f06005d;
    public static final int abc_text_size_headline_material = 0x7f06005e;
    public static final int abc_text_size_large_material = 0x7f06005f;
    public static final int abc_text_size_medium_material = 0x7f060060;
    public static final int abc_text_size_menu_material = 0x7f060061;
    public static final int abc_text_size_small_material = 0x7f060062;
    public static final int abc_text_size_subhead_material = 0x7f060063;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f060004;
    public static final int abc_text_size_title_material = 0x7f060064;
    public static final int abc_text_size_title_material_toolbar = 0x7f060005;
    /**
     * Although the two names form a pair, activity_horizontal_margin is 0x0034 and
     * activity_vertical_margin is 0x0065, so the two numbers cannot be worked out from each other.
     */
    public static final int activity_horizontal_margin = 0x7f060034;
    public static final int activity_vertical_margin = 0x7f060065;
    /**
     * Part of the low block: assetsItemHeight 0x001a, bottomBarHeight 0x001b and buttonHeight
     * 0x001c come one after another.
     */
    public static final int assetsItemHeight = 0x7f06001a;
    public static final int banner_height = 0x7f060066;
    public static final int big_font = 0x7f060067;
    public static final int blur_radius = 0x7f060068;
    public static final int bottomBarHeight = 0x7f06001b;
    public static final int buttonHeight = 0x7f06001c;
    public static final int button_padding = 0x7f060069;
    public static final int button_text_size = 0x7f06006a;
    /**
     * The calendar_day_ names take entries 0x001d to 0x0021, in the same order as they are listed.
     */
    public static final int calendar_day_height = 0x7f06001d;
    public static final int calendar_day_point_bottom = 0x7f06001e;
    public static final int calendar_day_point_left_right = 0x7f06001f;
    public static final int calendar_day_point_top = 0x7f060020;
    public static final int calendar_day_width = 0x7f060021;
    public static final int cp = 0x7f06006b;
    public static final int default_circle_indicator_radius = 0x7f06006c;
    public static final int default_circle_indicator_stroke_width = 0x7f06006d;
    public static final int default_line_indicator_gap_width = 0x7f06006e;
    public static final int default_line_indicator_line_width = 0x7f06006f;
    public static final int default_line_indicator_stroke_width = 0x7f060070;
    public static final int default_title_indicator_clip_padding = 0x7f060071;
    public static final int default_title_indicator_footer_indicator_height = 0x7f060072;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f060073;
    public static final int default_title_indicator_footer_line_height = 0x7f060074;
    public static final int default_title_indicator_footer_padding = 0x7f060075;
    public static final int default_title_indicator_text_size = 0x7f060076;
    public static final int default_title_indicator_title_padding = 0x7f060077;
    public static final int default_title_indicator_top_padding = 0x7f060078;
    public static final int dialog_button_padding = 0x7f060079;
    public static final int dialog_button_text_size = 0x7f06007a;
    /**
     * The dialog_fixed_ names take 0x0008 to 0x000b, while the neighbouring dialog_round_corner
     * and dialog_title_padding take 0x007b and 0x007c.
     */
    public static final int dialog_fixed_height_major = 0x7f060008;
    public static final int dialog_fixed_height_minor = 0x7f060009;
    public static final int dialog_fixed_width_major = 0x7f06000a;
    public static final int dialog_fixed_width_minor = 0x7f06000b;
    public static final int dialog_round_corner = 0x7f06007b;
    public static final int dialog_title_padding = 0x7f06007c;
    public static final int disabled_alpha_material_dark = 0x7f06007d;
    public static final int disabled_alpha_material_light = 0x7f06007e;
    public static final int doubleP = 0x7f06007f;
    /**
     * The dr-prefixed names from drButton to drWindowTitle take entries 0x0080 to 0x008c. Several
     * share names with color fields, such as drContent (0x7f060082 here, 0x7f0b006f in the color
     * class); a lookup on the wrong class's field still compiles and passes an int, but it points
     * to the other resource type.
     */
    public static final int drButton = 0x7f060080;
    public static final int drButton_small = 0x7f060081;
    public static final int drContent = 0x7f060082;
    public static final int drDescription = 0x7f060083;
    public static final int drEditTextRadius = 0x7f060084;
    public static final int drEditTextSize = 0x7f060085;
    public static final int drPlanFlagMargin = 0x7f060086;
    public static final int drPlanFlagWidth = 0x7f060087;
    public static final int drRadius = 0x7f060088;
    public static final int drStrokeWidth = 0x7f060089;
    public static final int drTips = 0x7f06008a;
    public static final int drTitle = 0x7f06008b;
    public static final int drWindowTitle = 0x7f06008c;
    public static final int edit_text_size = 0x7f06008d;
    public static final int flyingVelocityY = 0x7f06008e;
    public static final int hp = 0x7f06008f;
    /**
     * Entry 0x0022 in the low block, after calendar_day_width at 0x0021.
     */
    public static final int inputViewHeight = 0x7f060022;
    public static final int large_font = 0x7f060090;
    public static final int listDivider = 0x7f060091;
    public static final int lmButton_yellow = 0x7f060092;
    public static final int menu_banner_height = 0x7f060093;
    public static final int menu_item_height = 0x7f06000c;
    public static final int menu_width = 0x7f060094;
    public static final int myAccountItemPadding = 0x7f06000d;
    public static final int myEditText_padding = 0x7f060095;
    public static final int navigation_drawer_width = 0x7f060096;
    public static final int normal_font = 0x7f060097;
    public static final int notification_large_icon_height = 0x7f060098;
    public static final int notification_large_icon_width = 0x7f060099;
    public static final int notification_subtext_size = 0x7f06009a;
    public static final int p = 0x7f06009b;
    public static final int planFlagIconPadding = 0x7f06009c;
    public static final int planIcon_roundedRadius = 0x7f06009d;
    public static final int planTagIconRadius = 0x7f06009e;
    /**
     * The plansListRate names take entries 0x0023 and 0x0024 in the low block.
     */
    public static final int plansListRateBottom = 0x7f060023;
    public static final int plansListRateTextSize = 0x7f060024;
    /**
     * The role_image_ names fill entries 0x000e to 0x0018 in the low block; they are not in
     * alphabetical order, since role_image_boy2_topmargin_single_gender comes first at 0x000e.
     */
    public static final int role_image_boy2_topmargin_single_gender = 0x7f06000e;
    public static final int role_image_boy3_topmargin = 0x7f06000f;
    public static final int role_image_boy3_topmargin_single_gender = 0x7f060010;
    public static final int role_image_container_padding = 0x7f060011;
    public static final int role_image_girl1_topmargin = 0x7f060012;
    public static final int role_image_girl2_topmargin = 0x7f060013;
    public static final int role_image_girl2_topmargin_single_gender = 0x7f060014;
    public static final int role_image_girl3_topmargin = 0x7f060015;
    public static final int role_image_girl3_topmargin_single_gender = 0x7f060016;
    public static final int role_image_size = 0x7f060017;
    public static final int role_image_size_single_gender = 0x7f060018;
    public static final int rp = 0x7f06009f;
    public static final int s0 = 0x7f060025;
    public static final int s1 = 0x7f060026;
    public static final int s2 = 0x7f060027;
    public static final int s3 = 0x7f060028;
    public static final int s4 = 0x7f060029;
    public static final int s5 = 0x7f06002a;
    /**
     * settingsItemHeight 0x002b, smallButtonHeight 0x002c, tabHostHeight 0x002d and
     * tabLayoutHeight 0x002e continue the low block, each interleaved with alphabetical neighbours
     * from the 0x00a0 range.
     */
    public static final int settingsItemHeight = 0x7f06002b;
    public static final int smallButtonHeight = 0x7f06002c;
    public static final int small_font = 0x7f0600a0;
    public static final int sub_tab_height = 0x7f0600a1;
    public static final int tabHostHeight = 0x7f06002d;
    public static final int tabLayoutHeight = 0x7f06002e;
    public static final int tab_round_corner = 0x7f0600a2;
    public static final int text_btn = 0x7f0600a3;
    public static final int text_btn_big = 0x7f0600a4;
    public static final int text_content = 0x7f0600a5;
    public static final int text_label = 0x7f0600a6;
    public static final int text_label_small = 0x7f0600a7;
    /**
     * Holds entry 0x002f, and text_menuItem below holds 0x0019; both come from the low block while
     * the other text_ names take 0x00a3 to 0x00a8.
     */
    public static final int text_largeRate = 0x7f06002f;
    public static final int text_menuItem = 0x7f060019;
    public static final int text_title = 0x7f0600a8;
    public static final int title_font_size = 0x7f0600a9;
    public static final int title_height = 0x7f0600aa;
    /**
     * The highest entry, 0x00ab (171), which closes the alphabetical run that began at 0x0035.
     */
    public static final int viewBorder = 0x7f0600ab;

    /**
     * Every member is static, so no instance is needed to read the identifiers, and this
     * constructor leaves no state behind.
     */
    public R$dimen()
    {
    }
}
