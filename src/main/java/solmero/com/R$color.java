/*
 * Declares the Android resource identifiers for the app's color resources as int constants that
 * code passes to resource lookups, such as the Resources or ContextCompat color getters, instead
 * of naming a color directly. Every value has the high byte 0x7f and the type byte 0x0b, so
 * 0x7f0b0000 through 0x7f0b00f0 cover 241 entries, one for each of the 241 fields. These numbers
 * must match the app's packaged resource table, because the platform finds a resource only by the
 * exact integer. There is no state to share and no call order to keep.
 */
package solmero.com;

/**
 * All members are static compile-time constants, so javac copies each value into any class that
 * reads it; if a value here changes, classes compiled against the old value keep using it until
 * they are rebuilt.
 */
public final class R$color
{

    public static final int a = 0x7f0b0000;
    /**
     * Takes entry 0x00de (222) although it is declared between entries 0x0000 and 0x0001, so
     * declaration order does not follow numeric order and is no guide to which number is free.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b00de;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0b00df;
    /**
     * Entry 0x0001 continues the alphabetical run that starts at 0x0000 and climbs by one per
     * field, skipping the names that were given numbers from 0x00de upward.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0b0001;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0b00e0;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0b00e1;
    public static final int abc_primary_text_material_dark = 0x7f0b00e2;
    public static final int abc_primary_text_material_light = 0x7f0b00e3;
    /**
     * Entry 0x00e4, while the _normal, _pressed and _selected names below hold 0x0002 to 0x0004;
     * each is a separate resource, so passing this id where one of the others is expected loads a
     * different entry.
     */
    public static final int abc_search_url_text = 0x7f0b00e4;
    public static final int abc_search_url_text_normal = 0x7f0b0002;
    public static final int abc_search_url_text_pressed = 0x7f0b0003;
    public static final int abc_search_url_text_selected = 0x7f0b0004;
    public static final int abc_secondary_text_material_dark = 0x7f0b00e5;
    public static final int abc_secondary_text_material_light = 0x7f0b00e6;
    /**
     * Dark and light variants always get separate ids, here 0x0005 and 0x0006; nothing in this
     * class picks between them, so the caller must pass the one that matches the current theme.
     */
    public static final int accent_material_dark = 0x7f0b0005;
    public static final int accent_material_light = 0x7f0b0006;
    public static final int b = 0x7f0b0007;
    public static final int background_floating_material_dark = 0x7f0b0008;
    public static final int background_floating_material_light = 0x7f0b0009;
    public static final int background_material_dark = 0x7f0b000a;
    public static final int background_material_light = 0x7f0b000b;
    /**
     * The base_dialog_ names occupy the consecutive entries 0x000c to 0x0014.
     */
    public static final int base_dialog_button_bar_bg = 0x7f0b000c;
    public static final int base_dialog_button_bg_default_pressed = 0x7f0b000d;
    public static final int base_dialog_button_line = 0x7f0b000e;
    public static final int base_dialog_button_text_default_normal = 0x7f0b000f;
    public static final int base_dialog_button_text_default_pressed = 0x7f0b0010;
    public static final int base_dialog_content_bg = 0x7f0b0011;
    public static final int base_dialog_content_text = 0x7f0b0012;
    public static final int base_dialog_title_bar_bg = 0x7f0b0013;
    public static final int base_dialog_title_text = 0x7f0b0014;
    /**
     * The bg_ block runs without gaps from entry 0x0015 (bg) to 0x002d (bg_yellow).
     */
    public static final int bg = 0x7f0b0015;
    public static final int bg_black = 0x7f0b0016;
    public static final int bg_black_blue = 0x7f0b0017;
    public static final int bg_blue = 0x7f0b0018;
    public static final int bg_btn_pressed = 0x7f0b0019;
    public static final int bg_dark_gray = 0x7f0b001a;
    public static final int bg_disable_gray = 0x7f0b001b;
    public static final int bg_divider = 0x7f0b001c;
    public static final int bg_dr_green = 0x7f0b001d;
    public static final int bg_dr_green_selected = 0x7f0b001e;
    public static final int bg_gray = 0x7f0b001f;
    public static final int bg_greyish_white = 0x7f0b0020;
    public static final int bg_high_light_gray = 0x7f0b0021;
    public static final int bg_light_blue = 0x7f0b0022;
    public static final int bg_light_gray = 0x7f0b0023;
    public static final int bg_orange = 0x7f0b0024;
    public static final int bg_orange_pressed = 0x7f0b0025;
    public static final int bg_red = 0x7f0b0026;
    public static final int bg_shadow_inner = 0x7f0b0027;
    public static final int bg_shadow_outer = 0x7f0b0028;
    public static final int bg_shadow_stroke = 0x7f0b0029;
    public static final int bg_stroke_gray = 0x7f0b002a;
    public static final int bg_transparent_line_light_gray = 0x7f0b002b;
    public static final int bg_white = 0x7f0b002c;
    public static final int bg_yellow = 0x7f0b002d;
    public static final int black_background = 0x7f0b002e;
    public static final int black_light = 0x7f0b002f;
    public static final int black_text = 0x7f0b0030;
    public static final int blue_light = 0x7f0b0031;
    public static final int blue_pale = 0x7f0b0032;
    public static final int blue_text = 0x7f0b0033;
    public static final int blue_text_data = 0x7f0b0034;
    /**
     * The bright_foreground_ pairs take entries 0x0035 to 0x003a, each dark value directly before
     * its light counterpart.
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f0b0035;
    public static final int bright_foreground_disabled_material_light = 0x7f0b0036;
    public static final int bright_foreground_inverse_material_dark = 0x7f0b0037;
    public static final int bright_foreground_inverse_material_light = 0x7f0b0038;
    public static final int bright_foreground_material_dark = 0x7f0b0039;
    public static final int bright_foreground_material_light = 0x7f0b003a;
    public static final int button_material_dark = 0x7f0b003b;
    public static final int button_material_light = 0x7f0b003c;
    public static final int button_text_default = 0x7f0b003d;
    public static final int c = 0x7f0b003e;
    public static final int c0 = 0x7f0b003f;
    public static final int c02 = 0x7f0b0040;
    public static final int c1 = 0x7f0b0041;
    public static final int c10 = 0x7f0b0042;
    public static final int c11 = 0x7f0b0043;
    public static final int c12 = 0x7f0b0044;
    public static final int c13 = 0x7f0b0045;
    public static final int c14 = 0x7f0b0046;
    public static final int c15 = 0x7f0b0047;
    public static final int c16 = 0x7f0b0048;
    public static final int c17 = 0x7f0b0049;
    public static final int c18 = 0x7f0b004a;
    public static final int c19 = 0x7f0b004b;
    public static final int c2 = 0x7f0b004c;
    public static final int c20 = 0x7f0b004d;
    public static final int c21 = 0x7f0b004e;
    public static final int c22 = 0x7f0b004f;
    public static final int c3 = 0x7f0b0050;
    public static final int c4 = 0x7f0b0051;
    public static final int c5 = 0x7f0b0052;
    public static final int c52 = 0x7f0b0053;
    public static final int c6 = 0x7f0b0054;
    public static final int c62 = 0x7f0b0055;
    public static final int c7 = 0x7f0b0056;
    public static final int c8 = 0x7f0b0057;
    public static final int c9 = 0x7f0b0058;
    public static final int color_hei_8 = 0x7f0b0059;
    public static final int d = 0x7f0b005a;
    /**
     * The default_*_indicator_ names fill entries 0x005b to 0x0063; any code that reads them must
     * use these exact ids, because a neighbouring id names a different indicator color.
     */
    public static final int default_circle_indicator_fill_color = 0x7f0b005b;
    public static final int default_circle_indicator_page_color = 0x7f0b005c;
    public static final int default_circle_indicator_stroke_color = 0x7f0b005d;
    public static final int default_line_indicator_selected_color = 0x7f0b005e;
    public static final int default_line_indicator_unselected_color = 0x7f0b005f;
    public static final int default_title_indicator_footer_color = 0x7f0b0060;
    public static final int default_title_indicator_selected_color = 0x7f0b0061;
    public static final int default_title_indicator_text_color = 0x7f0b0062;
    public static final int default_underline_indicator_selected_color = 0x7f0b0063;
    public static final int dim_foreground_disabled_material_dark = 0x7f0b0064;
    public static final int dim_foreground_disabled_material_light = 0x7f0b0065;
    public static final int dim_foreground_material_dark = 0x7f0b0066;
    public static final int dim_foreground_material_light = 0x7f0b0067;
    /**
     * The dr-prefixed block runs from 0x0068 (drBg) to 0x008b (drWhite), and drg follows at
     * 0x008c. The field drContent here is 0x7f0b006f, while the dimension class has its own
     * drContent at 0x7f060082, so the class name decides which resource is loaded.
     */
    public static final int drBg = 0x7f0b0068;
    public static final int drBlack = 0x7f0b0069;
    public static final int drButton1 = 0x7f0b006a;
    public static final int drButton2 = 0x7f0b006b;
    public static final int drButton3 = 0x7f0b006c;
    public static final int drButton4 = 0x7f0b006d;
    public static final int drButton5 = 0x7f0b006e;
    public static final int drContent = 0x7f0b006f;
    public static final int drDescription = 0x7f0b0070;
    public static final int drDisable1 = 0x7f0b0071;
    public static final int drDisable2 = 0x7f0b0072;
    public static final int drDisable3 = 0x7f0b0073;
    public static final int drDisable4 = 0x7f0b0074;
    public static final int drDisable5 = 0x7f0b0075;
    public static final int drDisableBg = 0x7f0b0076;
    public static final int drEditTextColor = 0x7f0b0077;
    public static final int drEditTextHintColor = 0x7f0b0078;
    public static final int drGreen = 0x7f0b0079;
    public static final int drHint = 0x7f0b007a;
    public static final int drLine = 0x7f0b007b;
    public static final int drMoney = 0x7f0b007c;
    public static final int drNoticeBg = 0x7f0b007d;
    public static final int drOrange = 0x7f0b007e;
    public static final int drPressed1 = 0x7f0b007f;
    public static final int drPressed2 = 0x7f0b0080;
    public static final int drPressed3 = 0x7f0b0081;
    public static final int drPressed4 = 0x7f0b0082;
    public static final int drPressed5 = 0x7f0b0083;
    public static final int drRate = 0x7f0b0084;
    public static final int drRed = 0x7f0b0085;
    public static final int drTab = 0x7f0b0086;
    public static final int drTabPressed = 0x7f0b0087;
    public static final int drTips = 0x7f0b0088;
    public static final int drTitle = 0x7f0b0089;
    public static final int drTransparent = 0x7f0b008a;
    public static final int drWhite = 0x7f0b008b;
    public static final int drg = 0x7f0b008c;
    public static final int e = 0x7f0b008d;
    public static final int f = 0x7f0b008e;
    /**
     * The gift_ names take entries 0x008f to 0x0095.
     */
    public static final int gift_back_cyan = 0x7f0b008f;
    public static final int gift_back_gray = 0x7f0b0090;
    public static final int gift_line_yellow = 0x7f0b0091;
    public static final int gift_text_blue = 0x7f0b0092;
    public static final int gift_text_gray = 0x7f0b0093;
    public static final int gift_text_rose = 0x7f0b0094;
    public static final int gift_text_yellow = 0x7f0b0095;
    public static final int gray_background = 0x7f0b0096;
    public static final int gray_light = 0x7f0b0097;
    public static final int gray_light2 = 0x7f0b0098;
    public static final int gray_text = 0x7f0b0099;
    public static final int gray_thin = 0x7f0b009a;
    public static final int green_light = 0x7f0b009b;
    public static final int highlighted_text_material_dark = 0x7f0b009c;
    public static final int highlighted_text_material_light = 0x7f0b009d;
    public static final int hint_foreground_material_dark = 0x7f0b009e;
    public static final int hint_foreground_material_light = 0x7f0b009f;
    public static final int link_text_material_dark = 0x7f0b00a0;
    public static final int link_text_material_light = 0x7f0b00a1;
    public static final int list_divider = 0x7f0b00a2;
    public static final int lmTransparent = 0x7f0b00a3;
    /**
     * The material_ palette names occupy entries 0x00a4 to 0x00a8, and the primary_ names that
     * follow continue from 0x00a9 to 0x00b0.
     */
    public static final int material_blue_grey_800 = 0x7f0b00a4;
    public static final int material_blue_grey_900 = 0x7f0b00a5;
    public static final int material_blue_grey_950 = 0x7f0b00a6;
    public static final int material_deep_teal_200 = 0x7f0b00a7;
    public static final int material_deep_teal_500 = 0x7f0b00a8;
    public static final int primary_dark_material_dark = 0x7f0b00a9;
    public static final int primary_dark_material_light = 0x7f0b00aa;
    public static final int primary_material_dark = 0x7f0b00ab;
    public static final int primary_material_light = 0x7f0b00ac;
    public static final int primary_text_default_material_dark = 0x7f0b00ad;
    public static final int primary_text_default_material_light = 0x7f0b00ae;
    public static final int primary_text_disabled_material_dark = 0x7f0b00af;
    public static final int primary_text_disabled_material_light = 0x7f0b00b0;
    public static final int pure_white_background = 0x7f0b00b1;
    /**
     * The red_ names run through entries 0x00b2 to 0x00b8.
     */
    public static final int red_background = 0x7f0b00b2;
    public static final int red_deep = 0x7f0b00b3;
    public static final int red_hot_light = 0x7f0b00b4;
    public static final int red_notify = 0x7f0b00b5;
    public static final int red_orange = 0x7f0b00b6;
    public static final int red_pink = 0x7f0b00b7;
    public static final int red_text = 0x7f0b00b8;
    /**
     * The ripple_ pair takes 0x00b9 and 0x00ba, and the secondary_text_ names after it take 0x00bb
     * to 0x00be.
     */
    public static final int ripple_material_dark = 0x7f0b00b9;
    public static final int ripple_material_light = 0x7f0b00ba;
    public static final int secondary_text_default_material_dark = 0x7f0b00bb;
    public static final int secondary_text_default_material_light = 0x7f0b00bc;
    public static final int secondary_text_disabled_material_dark = 0x7f0b00bd;
    public static final int secondary_text_disabled_material_light = 0x7f0b00be;
    public static final int shallow_blue_text = 0x7f0b00bf;
    /**
     * The switch_thumb_disabled_ and switch_thumb_normal_ names hold 0x00c0 to 0x00c3, while
     * switch_thumb_material_dark and switch_thumb_material_light near the end of the class hold
     * 0x00ef and 0x00f0.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f0b00c0;
    public static final int switch_thumb_disabled_material_light = 0x7f0b00c1;
    public static final int switch_thumb_normal_material_dark = 0x7f0b00c2;
    public static final int switch_thumb_normal_material_light = 0x7f0b00c3;
    public static final int tb_munion_item_force = 0x7f0b00c4;
    /**
     * The text_ names take entries 0x00c5 (text_black) to 0x00cf (text_white), and transparent
     * takes 0x00d0.
     */
    public static final int text_black = 0x7f0b00c5;
    public static final int text_dark_gray = 0x7f0b00c6;
    public static final int text_dr_green = 0x7f0b00c7;
    public static final int text_gray = 0x7f0b00c8;
    public static final int text_greyish_white = 0x7f0b00c9;
    public static final int text_light_gray = 0x7f0b00ca;
    public static final int text_menu_item = 0x7f0b00cb;
    public static final int text_num_pot = 0x7f0b00cc;
    public static final int text_orange = 0x7f0b00cd;
    public static final int text_red = 0x7f0b00ce;
    public static final int text_white = 0x7f0b00cf;
    public static final int transparent = 0x7f0b00d0;
    /**
     * The vpi__ names, with their double underscore kept exactly as written, take entries 0x00d1
     * to 0x00d8.
     */
    public static final int vpi__background_holo_dark = 0x7f0b00d1;
    public static final int vpi__background_holo_light = 0x7f0b00d2;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0b00d3;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0b00d4;
    public static final int vpi__bright_foreground_holo_dark = 0x7f0b00d5;
    public static final int vpi__bright_foreground_holo_light = 0x7f0b00d6;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0b00d7;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0b00d8;
    /**
     * Entries 0x00d9 to 0x00dd finish the alphabetical run with yellow_text at 0x00dd (221); the
     * next number, 0x00de, belongs to the abc_ field declared near the top of the class.
     */
    public static final int white_background = 0x7f0b00d9;
    public static final int white_milk = 0x7f0b00da;
    public static final int white_text = 0x7f0b00db;
    public static final int yellow_pale = 0x7f0b00dc;
    public static final int yellow_text = 0x7f0b00dd;
    /**
     * The remaining fields carry entries 0x00e7 (231) to 0x00f0 (240) and are listed after the
     * alphabetical run, not in their alphabetical places.
     */
    public static final int dr_b4 = 0x7f0b00e7;
    public static final int dr_b5 = 0x7f0b00e8;
    public static final int dr_input = 0x7f0b00e9;
    public static final int dr_tab = 0x7f0b00ea;
    public static final int selector_btn_drg = 0x7f0b00eb;
    public static final int selector_btn_green_text = 0x7f0b00ec;
    public static final int selector_dialog_button_text_default = 0x7f0b00ed;
    public static final int selector_tab_button_text_default = 0x7f0b00ee;
    /**
     * Entries 0x00ef and 0x00f0 are the two highest values in the class, so a new color resource
     * would need the table and this class to agree on a number above 0x7f0b00f0.
     */
    public static final int switch_thumb_material_dark = 0x7f0b00ef;
    public static final int switch_thumb_material_light = 0x7f0b00f0;

    /**
     * An instance holds no data, because every member is static, so callers read the fields
     * through the class name and never need to call this constructor.
     */
    public R$color()
    {
    }
}
