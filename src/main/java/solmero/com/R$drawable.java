/*
 * Gives each drawable resource a fixed int id under its own name, so other code can pass a
 * name-checked constant wherever an Android API expects a drawable resource id. The class has no
 * methods and no state beyond these constants, and because every field is final, callers can only
 * read them. All 464 values share the upper half 0x7f02. Their lower half counts up by one from
 * 0x0000 to 0x01cf in the order the fields are declared, so neighbouring declarations always have
 * neighbouring ids.
 */
package solmero.com;

/**
 * Each field is a public static final int with a literal initializer, so it is a compile-time
 * constant that javac copies into every class that refers to it. A caller compiled against an
 * older value keeps that old number until it is recompiled, so these ids must stay in step with
 * the packaged resource table. These constants can also serve as switch case labels. The first
 * value shows how the decimal and hex forms relate: 0x7f020000 = 127×16777216 + 2×65536 =
 * 2130706432 + 131072 = 2130837504.
 */
public final class R$drawable{public static final int abc_ab_share_pack_mtrl_alpha=2130837504;//0x7f020000
/**
 * The abc_ prefixed names run in name order from 0x7f020000 to abc_textfield_search_material at
 * 0x7f02003a, 59 ids in all. An entry's position, and so its id, depends on how many names sort
 * before it. Adding a name earlier in the alphabet would shift every later id by one.
 */
public static final int abc_btn_borderless_material=2130837505;//0x7f020001
public static final int abc_btn_check_material=2130837506;//0x7f020002
public static final int abc_btn_check_to_on_mtrl_000=2130837507;//0x7f020003
public static final int abc_btn_check_to_on_mtrl_015=2130837508;//0x7f020004
public static final int abc_btn_default_mtrl_shape=2130837509;//0x7f020005
public static final int abc_btn_radio_material=2130837510;//0x7f020006
public static final int abc_btn_radio_to_on_mtrl_000=2130837511;//0x7f020007
public static final int abc_btn_radio_to_on_mtrl_015=2130837512;//0x7f020008
public static final int abc_btn_rating_star_off_mtrl_alpha=2130837513;//0x7f020009
public static final int abc_btn_rating_star_on_mtrl_alpha=2130837514;//0x7f02000a
public static final int abc_btn_switch_to_on_mtrl_00001=2130837515;//0x7f02000b
public static final int abc_btn_switch_to_on_mtrl_00012=2130837516;//0x7f02000c
public static final int abc_cab_background_internal_bg=2130837517;//0x7f02000d
public static final int abc_cab_background_top_material=2130837518;//0x7f02000e
public static final int abc_cab_background_top_mtrl_alpha=2130837519;//0x7f02000f
public static final int abc_dialog_material_background_dark=2130837520;//0x7f020010
public static final int abc_dialog_material_background_light=2130837521;//0x7f020011
public static final int abc_edit_text_material=2130837522;//0x7f020012
public static final int abc_ic_ab_back_mtrl_am_alpha=2130837523;//0x7f020013
public static final int abc_ic_clear_mtrl_alpha=2130837524;//0x7f020014
public static final int abc_ic_commit_search_api_mtrl_alpha=2130837525;//0x7f020015
public static final int abc_ic_go_search_api_mtrl_alpha=2130837526;//0x7f020016
public static final int abc_ic_menu_copy_mtrl_am_alpha=2130837527;//0x7f020017
public static final int abc_ic_menu_cut_mtrl_alpha=2130837528;//0x7f020018
public static final int abc_ic_menu_moreoverflow_mtrl_alpha=2130837529;//0x7f020019
public static final int abc_ic_menu_paste_mtrl_am_alpha=2130837530;//0x7f02001a
public static final int abc_ic_menu_selectall_mtrl_alpha=2130837531;//0x7f02001b
public static final int abc_ic_menu_share_mtrl_alpha=2130837532;//0x7f02001c
public static final int abc_ic_search_api_mtrl_alpha=2130837533;//0x7f02001d
public static final int abc_ic_voice_search_api_mtrl_alpha=2130837534;//0x7f02001e
public static final int abc_item_background_holo_dark=2130837535;//0x7f02001f
public static final int abc_item_background_holo_light=2130837536;//0x7f020020
public static final int abc_list_divider_mtrl_alpha=2130837537;//0x7f020021
public static final int abc_list_focused_holo=2130837538;//0x7f020022
public static final int abc_list_longpressed_holo=2130837539;//0x7f020023
public static final int abc_list_pressed_holo_dark=2130837540;//0x7f020024
public static final int abc_list_pressed_holo_light=2130837541;//0x7f020025
public static final int abc_list_selector_background_transition_holo_dark=2130837542;//0x7f020026
public static final int abc_list_selector_background_transition_holo_light=2130837543;//0x7f020027
public static final int abc_list_selector_disabled_holo_dark=2130837544;//0x7f020028
public static final int abc_list_selector_disabled_holo_light=2130837545;//0x7f020029
public static final int abc_list_selector_holo_dark=2130837546;//0x7f02002a
public static final int abc_list_selector_holo_light=2130837547;//0x7f02002b
public static final int abc_menu_hardkey_panel_mtrl_mult=2130837548;//0x7f02002c
public static final int abc_popup_background_mtrl_mult=2130837549;//0x7f02002d
public static final int abc_ratingbar_full_material=2130837550;//0x7f02002e
public static final int abc_spinner_mtrl_am_alpha=2130837551;//0x7f02002f
public static final int abc_spinner_textfield_background_material=2130837552;//0x7f020030
public static final int abc_switch_thumb_material=2130837553;//0x7f020031
public static final int abc_switch_track_mtrl_alpha=2130837554;//0x7f020032
public static final int abc_tab_indicator_material=2130837555;//0x7f020033
public static final int abc_tab_indicator_mtrl_alpha=2130837556;//0x7f020034
public static final int abc_text_cursor_mtrl_alpha=2130837557;//0x7f020035
public static final int abc_textfield_activated_mtrl_alpha=2130837558;//0x7f020036
public static final int abc_textfield_default_mtrl_alpha=2130837559;//0x7f020037
public static final int abc_textfield_search_activated_mtrl_alpha=2130837560;//0x7f020038
public static final int abc_textfield_search_default_mtrl_alpha=2130837561;//0x7f020039
public static final int abc_textfield_search_material=2130837562;//0x7f02003a
/**
 * account_details is the first name without the abc_ prefix. Its id is 2130837504 + 59 =
 * 2130837563, which is 0x7f02003b, one past the last abc_ entry.
 */
public static final int account_details=2130837563;//0x7f02003b
public static final int add_normal=2130837564;//0x7f02003c
public static final int add_pressed=2130837565;//0x7f02003d
/**
 * agreement_checkbox and its _bg_off and _bg_on variants sit on three consecutive ids, 0x7f02003e
 * to 0x7f020040. A name and its suffixed variants stay together because they share a prefix in the
 * sort.
 */
public static final int agreement_checkbox=2130837566;//0x7f02003e
public static final int agreement_checkbox_bg_off=2130837567;//0x7f02003f
public static final int agreement_checkbox_bg_on=2130837568;//0x7f020040
public static final int arrow_showcase=2130837569;//0x7f020041
public static final int available=2130837570;//0x7f020042
public static final int back_arrow=2130837571;//0x7f020043
public static final int background_gift_title=2130837572;//0x7f020044
public static final int background_share=2130837573;//0x7f020045
public static final int banner_default=2130837574;//0x7f020046
public static final int bg_account_arrow=2130837575;//0x7f020047
public static final int bg_account_red=2130837576;//0x7f020048
public static final int bg_tiled_square=2130837577;//0x7f020049
public static final int bgchoice=2130837578;//0x7f02004a
/**
 * boy1, boy2 and boy3 each start a run of four names: the bare name, then _disable, _normal and
 * _selector. That gives boyN = 2130837579 + 4×(N−1), so boy3 is 2130837579 + 8 = 2130837587, and
 * boy3_selector is boy3 + 3 = 2130837590, matching its declaration.
 */
public static final int boy1=2130837579;//0x7f02004b
public static final int boy1_disable=2130837580;//0x7f02004c
public static final int boy1_normal=2130837581;//0x7f02004d
public static final int boy1_selector=2130837582;//0x7f02004e
public static final int boy2=2130837583;//0x7f02004f
public static final int boy2_disable=2130837584;//0x7f020050
public static final int boy2_normal=2130837585;//0x7f020051
public static final int boy2_selector=2130837586;//0x7f020052
public static final int boy3=2130837587;//0x7f020053
public static final int boy3_disable=2130837588;//0x7f020054
public static final int boy3_normal=2130837589;//0x7f020055
public static final int boy3_selector=2130837590;//0x7f020056
/**
 * btn_red and btn_yellow are each followed directly by _normal, _pressed, _small and _text, at
 * offsets +1 to +4. For example, btn_yellow is 0x7f020061 and btn_yellow_text is 0x7f020065, and
 * btn_red is 0x7f020058 and btn_red_text is 0x7f02005c.
 */
public static final int btn_disable=2130837591;//0x7f020057
public static final int btn_red=2130837592;//0x7f020058
public static final int btn_red_normal=2130837593;//0x7f020059
public static final int btn_red_pressed=2130837594;//0x7f02005a
public static final int btn_red_small=2130837595;//0x7f02005b
public static final int btn_red_text=2130837596;//0x7f02005c
public static final int btn_register=2130837597;//0x7f02005d
public static final int btn_register_normal=2130837598;//0x7f02005e
public static final int btn_register_pressed=2130837599;//0x7f02005f
public static final int btn_sava_dialog_esure=2130837600;//0x7f020060
public static final int btn_yellow=2130837601;//0x7f020061
public static final int btn_yellow_normal=2130837602;//0x7f020062
public static final int btn_yellow_pressed=2130837603;//0x7f020063
public static final int btn_yellow_small=2130837604;//0x7f020064
public static final int btn_yellow_text=2130837605;//0x7f020065
public static final int btnadd=2130837606;//0x7f020066
public static final int btnmoneynum=2130837607;//0x7f020067
/**
 * The button_ names are separate ids from the btn_ ones above, even where the words overlap.
 * Sorting by name puts all btn_ entries before all button_ entries because 't' sorts before 'u'.
 */
public static final int button_bg_default_normal=2130837608;//0x7f020068
public static final int button_bg_default_pressed=2130837609;//0x7f020069
public static final int button_bg_disabled=2130837610;//0x7f02006a
public static final int button_disable_small=2130837611;//0x7f02006b
public static final int button_red_nor_small=2130837612;//0x7f02006c
public static final int button_red_press_small=2130837613;//0x7f02006d
public static final int button_yellow_nor_small=2130837614;//0x7f02006e
public static final int button_yellow_press_small=2130837615;//0x7f02006f
public static final int buttoncomplete=2130837616;//0x7f020070
public static final int buttonparent=2130837617;//0x7f020071
public static final int captcha_bg=2130837618;//0x7f020072
public static final int clear_button_normal=2130837619;//0x7f020073
public static final int clear_button_pressed=2130837620;//0x7f020074
public static final int close=2130837621;//0x7f020075
public static final int coin_share=2130837622;//0x7f020076
public static final int common_dialog_bg=2130837623;//0x7f020077
public static final int dialog_bg_choicerole=2130837624;//0x7f020078
public static final int dialog_bg_notify=2130837625;//0x7f020079
public static final int dialog_bg_pot=2130837626;//0x7f02007a
public static final int dialog_bg_wealth=2130837627;//0x7f02007b
/**
 * dr_b1 to dr_b5 are consecutive, 0x7f02007c to 0x7f020080. The step from dr_b4 (0x7f02007f) to
 * dr_b5 (0x7f020080) shows that the low part is a plain counter with no carry into the shared
 * 0x7f02 half, and each value is still far below Integer.MAX_VALUE.
 */
public static final int dr_b1=2130837628;//0x7f02007c
public static final int dr_b2=2130837629;//0x7f02007d
public static final int dr_b3=2130837630;//0x7f02007e
public static final int dr_b4=2130837631;//0x7f02007f
public static final int dr_b5=2130837632;//0x7f020080
public static final int dr_input_bg=2130837633;//0x7f020081
public static final int dr_logo=2130837634;//0x7f020082
public static final int dr_logo2=2130837635;//0x7f020083
public static final int dr_qrcode=2130837636;//0x7f020084
public static final int dr_radiogroup=2130837637;//0x7f020085
public static final int dr_tab=2130837638;//0x7f020086
public static final int dr_tab_host=2130837639;//0x7f020087
public static final int dr_what=2130837640;//0x7f020088
public static final int drawer_shadow=2130837641;//0x7f020089
public static final int duck_large=2130837642;//0x7f02008a
public static final int edittext_bg=2130837643;//0x7f02008b
public static final int edittext_default=2130837644;//0x7f02008c
public static final int edittext_focused=2130837645;//0x7f02008d
public static final int empty=2130837646;//0x7f02008e
public static final int ensure_normal=2130837647;//0x7f02008f
public static final int ensure_pressed=2130837648;//0x7f020090
public static final int female_group=2130837649;//0x7f020091
public static final int female_group_dark=2130837650;//0x7f020092
/**
 * The eight gesture_ names fill 0x7f020093 to 0x7f02009a in name order. The _selected,
 * _selected_arrow, _selected_wrong and _selected_wrong_arrow variants sit back to back because
 * each name is a prefix of the next.
 */
public static final int gesture_create_grid_bg=2130837651;//0x7f020093
public static final int gesture_create_grid_selected=2130837652;//0x7f020094
public static final int gesture_pattern_item_bg=2130837653;//0x7f020095
public static final int gesture_pattern_selected=2130837654;//0x7f020096
public static final int gesture_pattern_selected_arrow=2130837655;//0x7f020097
public static final int gesture_pattern_selected_wrong=2130837656;//0x7f020098
public static final int gesture_pattern_selected_wrong_arrow=2130837657;//0x7f020099
public static final int gesture_preview_view=2130837658;//0x7f02009a
/**
 * Names are sorted as text, not as numbers, so gift_level10 comes before gift_level2. gift_level10
 * gets 0x7f02009b and gift_level2 gets 0x7f02009c. An id for a level cannot be reached by adding
 * the level to gift_level2.
 */
public static final int gift_level10=2130837659;//0x7f02009b
/**
 * For N from 2 through 9, gift_levelN equals 2130837658 + N, so gift_level5 is 2130837663. The
 * same formula gives 2130837668 for N = 10, but gift_level10 is actually 2130837659.
 */
public static final int gift_level2=2130837660;//0x7f02009c
public static final int gift_level3=2130837661;//0x7f02009d
public static final int gift_level4=2130837662;//0x7f02009e
public static final int gift_level5=2130837663;//0x7f02009f
public static final int gift_level6=2130837664;//0x7f0200a0
public static final int gift_level7=2130837665;//0x7f0200a1
public static final int gift_level8=2130837666;//0x7f0200a2
public static final int gift_level9=2130837667;//0x7f0200a3
/**
 * girl1 to girl3 use the same four-name layout as boy1 to boy3: bare name, _disable, _normal,
 * _selector. So girlN = 2130837668 + 4×(N−1), and girl2 is 2130837672.
 */
public static final int girl1=2130837668;//0x7f0200a4
public static final int girl1_disable=2130837669;//0x7f0200a5
public static final int girl1_normal=2130837670;//0x7f0200a6
public static final int girl1_selector=2130837671;//0x7f0200a7
public static final int girl2=2130837672;//0x7f0200a8
public static final int girl2_disable=2130837673;//0x7f0200a9
public static final int girl2_normal=2130837674;//0x7f0200aa
public static final int girl2_selector=2130837675;//0x7f0200ab
public static final int girl3=2130837676;//0x7f0200ac
public static final int girl3_disable=2130837677;//0x7f0200ad
public static final int girl3_normal=2130837678;//0x7f0200ae
public static final int girl3_selector=2130837679;//0x7f0200af
/**
 * gray_background_with_ has _bottom_radius, _radius and _top_radius variants in that order.
 * white_background_with_ repeats the same three at 0x7f0201c7 to 0x7f0201c9. green_ and red_ have
 * only the _radius form.
 */
public static final int gray_background_with_bottom_radius=2130837680;//0x7f0200b0
public static final int gray_background_with_radius=2130837681;//0x7f0200b1
public static final int gray_background_with_top_radius=2130837682;//0x7f0200b2
public static final int green_background_with_radius=2130837683;//0x7f0200b3
public static final int group_default=2130837684;//0x7f0200b4
public static final int ic_arrow_down=2130837685;//0x7f0200b5
public static final int ic_arrow_grey_big=2130837686;//0x7f0200b6
public static final int ic_arrow_grey_small=2130837687;//0x7f0200b7
public static final int ic_arrow_up=2130837688;//0x7f0200b8
public static final int ic_arrow_white_small=2130837689;//0x7f0200b9
public static final int ic_drawer=2130837690;//0x7f0200ba
public static final int ic_launcher=2130837691;//0x7f0200bb
public static final int ic_loading=2130837692;//0x7f0200bc
public static final int ic_message_normal=2130837693;//0x7f0200bd
public static final int ic_message_pressed=2130837694;//0x7f0200be
public static final int ic_plus_grey=2130837695;//0x7f0200bf
/**
 * ic_radiobutton_checked and ic_radiobutton_normal sit here, at 0x7f0200c0 and 0x7f0200c1.
 * selector_radiobutton_icon is declared much later, at 0x7f020192, because name order separates
 * prefixes that differ.
 */
public static final int ic_radiobutton_checked=2130837696;//0x7f0200c0
public static final int ic_radiobutton_normal=2130837697;//0x7f0200c1
public static final int icon_account_no_setting=2130837698;//0x7f0200c2
public static final int icon_account_pattern=2130837699;//0x7f0200c3
public static final int icon_add=2130837700;//0x7f0200c4
public static final int icon_alert=2130837701;//0x7f0200c5
public static final int icon_avatar_dark=2130837702;//0x7f0200c6
public static final int icon_avatar_light=2130837703;//0x7f0200c7
/**
 * icon_bank and the seventeen numbered icon_bank_ names form one consecutive run, so icon_bank + n
 * equals the entry numbered n for n from 1 to 17. For example, icon_bank_17_youzheng is 2130837704
 * + 17 = 2130837721. The two-digit numbers keep the text sort in numeric order.
 */
public static final int icon_bank=2130837704;//0x7f0200c8
public static final int icon_bank_01_zhongguo=2130837705;//0x7f0200c9
public static final int icon_bank_02_beijing=2130837706;//0x7f0200ca
public static final int icon_bank_03_gongshang=2130837707;//0x7f0200cb
public static final int icon_bank_04_guangda=2130837708;//0x7f0200cc
public static final int icon_bank_05_guangfa=2130837709;//0x7f0200cd
public static final int icon_bank_06_huaxia=2130837710;//0x7f0200ce
public static final int icon_bank_07_jianshe=2130837711;//0x7f0200cf
public static final int icon_bank_08_jiaotong=2130837712;//0x7f0200d0
public static final int icon_bank_09_minsheng=2130837713;//0x7f0200d1
public static final int icon_bank_10_nongye=2130837714;//0x7f0200d2
public static final int icon_bank_11_pingan=2130837715;//0x7f0200d3
public static final int icon_bank_12_pufa=2130837716;//0x7f0200d4
public static final int icon_bank_13_shanghai=2130837717;//0x7f0200d5
public static final int icon_bank_14_xingye=2130837718;//0x7f0200d6
public static final int icon_bank_15_zhaoshang=2130837719;//0x7f0200d7
public static final int icon_bank_16_zhongxin=2130837720;//0x7f0200d8
public static final int icon_bank_17_youzheng=2130837721;//0x7f0200d9
public static final int icon_big_phone=2130837722;//0x7f0200da
public static final int icon_big_weixin=2130837723;//0x7f0200db
public static final int icon_calendar=2130837724;//0x7f0200dc
public static final int icon_camera=2130837725;//0x7f0200dd
public static final int icon_check=2130837726;//0x7f0200de
public static final int icon_check_safety=2130837727;//0x7f0200df
public static final int icon_checked_green=2130837728;//0x7f0200e0
public static final int icon_checked_grey=2130837729;//0x7f0200e1
public static final int icon_clock=2130837730;//0x7f0200e2
public static final int icon_clock_small=2130837731;//0x7f0200e3
public static final int icon_coin_forward=2130837732;//0x7f0200e4
public static final int icon_coin_left=2130837733;//0x7f0200e5
public static final int icon_coin_pre=2130837734;//0x7f0200e6
public static final int icon_coin_right=2130837735;//0x7f0200e7
public static final int icon_coupon_selected=2130837736;//0x7f0200e8
public static final int icon_delete=2130837737;//0x7f0200e9
public static final int icon_dr=2130837738;//0x7f0200ea
public static final int icon_error=2130837739;//0x7f0200eb
/**
 * icon_footer_bar_ entries cover 0x7f0200ec to 0x7f0200f3, each with its own id. The similarly
 * named selector_footer_bar_ entries are separate constants at 0x7f020184 to 0x7f020188.
 */
public static final int icon_footer_bar_goback_disable=2130837740;//0x7f0200ec
public static final int icon_footer_bar_goback_normal=2130837741;//0x7f0200ed
public static final int icon_footer_bar_goforward_disable=2130837742;//0x7f0200ee
public static final int icon_footer_bar_goforward_normal=2130837743;//0x7f0200ef
public static final int icon_footer_bar_refresh=2130837744;//0x7f0200f0
public static final int icon_footer_bar_share_disable=2130837745;//0x7f0200f1
public static final int icon_footer_bar_share_normal=2130837746;//0x7f0200f2
public static final int icon_footer_bar_stop=2130837747;//0x7f0200f3
/**
 * The icon_interestcoupon_ names include an available and an unavailable set. They sort as
 * available_arrow, available_bg, unavailable, unavailable_arrow, unavailable_bg, so the bare
 * unavailable name lands between the two sets.
 */
public static final int icon_interestcoupon_available_arrow=2130837748;//0x7f0200f4
public static final int icon_interestcoupon_available_bg=2130837749;//0x7f0200f5
public static final int icon_interestcoupon_unavailable=2130837750;//0x7f0200f6
public static final int icon_interestcoupon_unavailable_arrow=2130837751;//0x7f0200f7
public static final int icon_interestcoupon_unavailable_bg=2130837752;//0x7f0200f8
public static final int icon_lock=2130837753;//0x7f0200f9
public static final int icon_mask_line=2130837754;//0x7f0200fa
public static final int icon_modify=2130837755;//0x7f0200fb
public static final int icon_password=2130837756;//0x7f0200fc
public static final int icon_person=2130837757;//0x7f0200fd
public static final int icon_phone=2130837758;//0x7f0200fe
public static final int icon_plan=2130837759;//0x7f0200ff
/**
 * icon_plan_chi, _fu, _rate_tap, _sui and _xinshou follow icon_plan at 0x7f0200ff in name order.
 * icon_plan_chi is 0x7f020100, where the low byte wraps from ff to 00 and the third hex digit goes
 * up by one.
 */
public static final int icon_plan_chi=2130837760;//0x7f020100
public static final int icon_plan_fu=2130837761;//0x7f020101
public static final int icon_plan_rate_tap=2130837762;//0x7f020102
public static final int icon_plan_sui=2130837763;//0x7f020103
public static final int icon_plan_xinshou=2130837764;//0x7f020104
public static final int icon_red_arrow=2130837765;//0x7f020105
public static final int icon_refresh_arrow=2130837766;//0x7f020106
public static final int icon_safety=2130837767;//0x7f020107
public static final int icon_share_to_friends=2130837768;//0x7f020108
public static final int icon_share_to_weixin=2130837769;//0x7f020109
public static final int icon_shield=2130837770;//0x7f02010a
public static final int icon_spinner_arrow=2130837771;//0x7f02010b
public static final int icon_success=2130837772;//0x7f02010c
public static final int icon_transparent=2130837773;//0x7f02010d
public static final int icon_tuan=2130837774;//0x7f02010e
/**
 * Unlike the gift levels, the icon_vip_ numbers are zero-padded, so text order matches numeric
 * order and icon_vip_00 + n equals icon_vip_n for n from 0 to 10. For example, icon_vip_07 is
 * 2130837775 + 7 = 2130837782 and icon_vip_10 is 2130837785.
 */
public static final int icon_vip_00=2130837775;//0x7f02010f
public static final int icon_vip_01=2130837776;//0x7f020110
public static final int icon_vip_02=2130837777;//0x7f020111
public static final int icon_vip_03=2130837778;//0x7f020112
public static final int icon_vip_04=2130837779;//0x7f020113
public static final int icon_vip_05=2130837780;//0x7f020114
public static final int icon_vip_06=2130837781;//0x7f020115
public static final int icon_vip_07=2130837782;//0x7f020116
public static final int icon_vip_08=2130837783;//0x7f020117
public static final int icon_vip_09=2130837784;//0x7f020118
public static final int icon_vip_10=2130837785;//0x7f020119
public static final int icon_wait=2130837786;//0x7f02011a
public static final int idcard_sample=2130837787;//0x7f02011b
public static final int input_bg_choice=2130837788;//0x7f02011c
public static final int input_bg_lucky=2130837789;//0x7f02011d
public static final int input_bg_pot=2130837790;//0x7f02011e
/**
 * intro_01 to intro_04 are zero-padded and consecutive, 0x7f02011f to 0x7f020122. intro_0N is
 * therefore 2130837790 + N, so intro_03 is 2130837793.
 */
public static final int intro_01=2130837791;//0x7f02011f
public static final int intro_02=2130837792;//0x7f020120
public static final int intro_03=2130837793;//0x7f020121
public static final int intro_04=2130837794;//0x7f020122
public static final int invested_icon=2130837795;//0x7f020123
public static final int launch=2130837796;//0x7f020124
public static final int launch_screen_1=2130837797;//0x7f020125
public static final int level_border=2130837798;//0x7f020126
public static final int level_border_default=2130837799;//0x7f020127
public static final int level_border_strong=2130837800;//0x7f020128
public static final int list_row_selected=2130837801;//0x7f020129
public static final int list_row_selector=2130837802;//0x7f02012a
/**
 * loan_class_a to loan_class_f take six consecutive ids. The two _grade_round_text_bg names
 * follow, and then loan_round_class_a to _f. That makes loan_round_class_x equal to loan_class_x +
 * 8; for example, loan_class_c is 2130837805 and loan_round_class_c is 2130837813.
 */
public static final int loan_class_a=2130837803;//0x7f02012b
public static final int loan_class_b=2130837804;//0x7f02012c
public static final int loan_class_c=2130837805;//0x7f02012d
public static final int loan_class_d=2130837806;//0x7f02012e
public static final int loan_class_e=2130837807;//0x7f02012f
public static final int loan_class_f=2130837808;//0x7f020130
public static final int loan_high_grade_round_text_bg=2130837809;//0x7f020131
public static final int loan_low_grade_round_text_bg=2130837810;//0x7f020132
public static final int loan_round_class_a=2130837811;//0x7f020133
public static final int loan_round_class_b=2130837812;//0x7f020134
public static final int loan_round_class_c=2130837813;//0x7f020135
public static final int loan_round_class_d=2130837814;//0x7f020136
public static final int loan_round_class_e=2130837815;//0x7f020137
public static final int loan_round_class_f=2130837816;//0x7f020138
public static final int login_header=2130837817;//0x7f020139
public static final int logo=2130837818;//0x7f02013a
public static final int logo_header=2130837819;//0x7f02013b
public static final int logo_white=2130837820;//0x7f02013c
public static final int lolly=2130837821;//0x7f02013d
public static final int lollywithshine=2130837822;//0x7f02013e
/**
 * lp_1, lp_2 and lp_3 are consecutive at 0x7f02013f to 0x7f020141. These single-digit suffixes
 * sort numerically only because none reaches 10.
 */
public static final int lp_1=2130837823;//0x7f02013f
public static final int lp_2=2130837824;//0x7f020140
public static final int lp_3=2130837825;//0x7f020141
public static final int lucymoney_main_bg=2130837826;//0x7f020142
public static final int male_group=2130837827;//0x7f020143
public static final int male_group_dark=2130837828;//0x7f020144
/**
 * The fourteen menu_ names run from menu_account at 0x7f020145 to menu_waitinglist at 0x7f020152,
 * in plain text order.
 */
public static final int menu_account=2130837829;//0x7f020145
public static final int menu_calendar=2130837830;//0x7f020146
public static final int menu_forum=2130837831;//0x7f020147
public static final int menu_home=2130837832;//0x7f020148
public static final int menu_icon=2130837833;//0x7f020149
public static final int menu_mall=2130837834;//0x7f02014a
public static final int menu_news=2130837835;//0x7f02014b
public static final int menu_notes=2130837836;//0x7f02014c
public static final int menu_plans=2130837837;//0x7f02014d
public static final int menu_settings=2130837838;//0x7f02014e
public static final int menu_socialnews=2130837839;//0x7f02014f
public static final int menu_standing=2130837840;//0x7f020150
public static final int menu_transcation_history=2130837841;//0x7f020151
public static final int menu_waitinglist=2130837842;//0x7f020152
public static final int more=2130837843;//0x7f020153
public static final int new_feature_reinvest=2130837844;//0x7f020154
public static final int news_default=2130837845;//0x7f020155
public static final int page_indicator_focused=2130837846;//0x7f020156
public static final int page_indicator_unfocused=2130837847;//0x7f020157
/**
 * passwd_invisible and passwd_visible are adjacent here, at 0x7f020158 and 0x7f020159.
 * selector_password_visible is a separate constant further on, at 0x7f020190.
 */
public static final int passwd_invisible=2130837848;//0x7f020158
public static final int passwd_visible=2130837849;//0x7f020159
public static final int pb_end=2130837850;//0x7f02015a
public static final int pb_flag=2130837851;//0x7f02015b
public static final int pb_start=2130837852;//0x7f02015c
/**
 * pig_happy, pig_sleep, pig_surprise and pig_tangle are four consecutive ids, 0x7f02015d to
 * 0x7f020160, in name order.
 */
public static final int pig_happy=2130837853;//0x7f02015d
public static final int pig_sleep=2130837854;//0x7f02015e
public static final int pig_surprise=2130837855;//0x7f02015f
public static final int pig_tangle=2130837856;//0x7f020160
public static final int plan_icon=2130837857;//0x7f020161
public static final int point_blue=2130837858;//0x7f020162
public static final int point_green=2130837859;//0x7f020163
public static final int point_orange=2130837860;//0x7f020164
public static final int popup_title=2130837861;//0x7f020165
public static final int progress_bg=2130837862;//0x7f020166
public static final int progress_quota_bg=2130837863;//0x7f020167
public static final int rectangle_gift_box=2130837864;//0x7f020168
public static final int red_background_with_radius=2130837865;//0x7f020169
public static final int refresh_arrow=2130837866;//0x7f02016a
public static final int right_arrow=2130837867;//0x7f02016b
public static final int right_arrow2=2130837868;//0x7f02016c
public static final int role_background=2130837869;//0x7f02016d
public static final int save_normal=2130837870;//0x7f02016e
public static final int save_pressed=2130837871;//0x7f02016f
public static final int savemoney=2130837872;//0x7f020170
public static final int savemoney_title=2130837873;//0x7f020171
/**
 * The selector_ names fill 0x7f020172 to 0x7f020196, thirty-seven ids in a row. Within the run,
 * longer names that extend a shorter one come right after it, as with selector_btn_red and
 * selector_btn_red2.
 */
public static final int selector_bg_white=2130837874;//0x7f020172
public static final int selector_btn_drg=2130837875;//0x7f020173
public static final int selector_btn_org=2130837876;//0x7f020174
public static final int selector_btn_red=2130837877;//0x7f020175
public static final int selector_btn_red2=2130837878;//0x7f020176
public static final int selector_btn_white=2130837879;//0x7f020177
public static final int selector_button_bg_default=2130837880;//0x7f020178
public static final int selector_button_bg_dialog_default=2130837881;//0x7f020179
/**
 * The dialog _left, _mid and _right selectors sit at 0x7f02017a to 0x7f02017c. Their normal and
 * pressed shape_ counterparts come later, at 0x7f0201a3 to 0x7f0201aa, because sorting by name
 * groups by prefix first.
 */
public static final int selector_button_bg_dialog_default_left=2130837882;//0x7f02017a
public static final int selector_button_bg_dialog_default_mid=2130837883;//0x7f02017b
public static final int selector_button_bg_dialog_default_right=2130837884;//0x7f02017c
public static final int selector_button_bg_reload=2130837885;//0x7f02017d
public static final int selector_button_green=2130837886;//0x7f02017e
public static final int selector_button_white=2130837887;//0x7f02017f
public static final int selector_button_white_square_corner=2130837888;//0x7f020180
public static final int selector_button_white_tr=2130837889;//0x7f020181
public static final int selector_calendar_item_bg=2130837890;//0x7f020182
public static final int selector_calendar_item_bg_drg=2130837891;//0x7f020183
public static final int selector_footer_bar_goback=2130837892;//0x7f020184
public static final int selector_footer_bar_goforward=2130837893;//0x7f020185
public static final int selector_footer_bar_refresh=2130837894;//0x7f020186
public static final int selector_footer_bar_share=2130837895;//0x7f020187
public static final int selector_footer_bar_stop=2130837896;//0x7f020188
public static final int selector_full_button_green=2130837897;//0x7f020189
public static final int selector_full_button_red=2130837898;//0x7f02018a
public static final int selector_input_bg_white=2130837899;//0x7f02018b
public static final int selector_item_bg=2130837900;//0x7f02018c
public static final int selector_item_bg_transparent=2130837901;//0x7f02018d
public static final int selector_item_bg_white_no_stroke=2130837902;//0x7f02018e
public static final int selector_menu_item_bg=2130837903;//0x7f02018f
public static final int selector_password_visible=2130837904;//0x7f020190
public static final int selector_plan_item=2130837905;//0x7f020191
public static final int selector_radiobutton_icon=2130837906;//0x7f020192
public static final int selector_settings_item_bg=2130837907;//0x7f020193
public static final int selector_shadow_item_bg=2130837908;//0x7f020194
public static final int selector_switch_track=2130837909;//0x7f020195
public static final int selector_unread_msg_icon=2130837910;//0x7f020196
/**
 * The shape_ names fill 0x7f020197 to 0x7f0201b3, twenty-nine ids, right after the last selector_
 * entry at 0x7f020196.
 */
public static final int shape_actionbar_bg=2130837911;//0x7f020197
public static final int shape_bg_bank_card=2130837912;//0x7f020198
public static final int shape_bg_camera_with_dash_gap=2130837913;//0x7f020199
public static final int shape_bg_gray=2130837914;//0x7f02019a
public static final int shape_bg_label_gray=2130837915;//0x7f02019b
public static final int shape_bg_label_green=2130837916;//0x7f02019c
public static final int shape_bg_label_white=2130837917;//0x7f02019d
public static final int shape_bg_netimageview=2130837918;//0x7f02019e
public static final int shape_border_gray=2130837919;//0x7f02019f
public static final int shape_border_green=2130837920;//0x7f0201a0
public static final int shape_dialog_bg=2130837921;//0x7f0201a1
public static final int shape_dialog_button_bar_bg=2130837922;//0x7f0201a2
/**
 * Each dialog button shape has a _normal and a _pressed id placed back to back. Left, mid, plain
 * and right pairs follow one another, so every _pressed id is its _normal id + 1; for example,
 * 0x7f0201a3 is followed by 0x7f0201a4.
 */
public static final int shape_dialog_button_bg_default_left_normal=2130837923;//0x7f0201a3
public static final int shape_dialog_button_bg_default_left_pressed=2130837924;//0x7f0201a4
public static final int shape_dialog_button_bg_default_mid_normal=2130837925;//0x7f0201a5
public static final int shape_dialog_button_bg_default_mid_pressed=2130837926;//0x7f0201a6
public static final int shape_dialog_button_bg_default_normal=2130837927;//0x7f0201a7
public static final int shape_dialog_button_bg_default_pressed=2130837928;//0x7f0201a8
public static final int shape_dialog_button_bg_default_right_normal=2130837929;//0x7f0201a9
public static final int shape_dialog_button_bg_default_right_pressed=2130837930;//0x7f0201aa
public static final int shape_dialog_title_bar_bg=2130837931;//0x7f0201ab
public static final int shape_divider_transparent_h=2130837932;//0x7f0201ac
public static final int shape_orange_dot=2130837933;//0x7f0201ad
public static final int shape_point_4dp=2130837934;//0x7f0201ae
public static final int shape_progress_bg=2130837935;//0x7f0201af
public static final int shape_progress_funding=2130837936;//0x7f0201b0
public static final int shape_settings_divider=2130837937;//0x7f0201b1
public static final int shape_settings_group_bg=2130837938;//0x7f0201b2
public static final int shape_text_bg_red=2130837939;//0x7f0201b3
/**
 * share, share_normal and share_pressed are consecutive at 0x7f0201b4 to 0x7f0201b6.
 * background_share, coin_share and title_share sort elsewhere because they start with other words.
 */
public static final int share=2130837940;//0x7f0201b4
public static final int share_normal=2130837941;//0x7f0201b5
public static final int share_pressed=2130837942;//0x7f0201b6
public static final int shine=2130837943;//0x7f0201b7
public static final int sleeping=2130837944;//0x7f0201b8
/**
 * slip_btn_bg, slip_btn_bubble and slip_btn_img sit at 0x7f0201b9 to 0x7f0201bb in name order.
 */
public static final int slip_btn_bg=2130837945;//0x7f0201b9
public static final int slip_btn_bubble=2130837946;//0x7f0201ba
public static final int slip_btn_img=2130837947;//0x7f0201bb
public static final int spinner_arrow=2130837948;//0x7f0201bc
public static final int switch_thumb=2130837949;//0x7f0201bd
public static final int tab_bar_divider=2130837950;//0x7f0201be
public static final int tab_selected_holo=2130837951;//0x7f0201bf
public static final int tb_munion_icon=2130837952;//0x7f0201c0
public static final int tb_munion_item_selector=2130837953;//0x7f0201c1
public static final int title_share=2130837954;//0x7f0201c2
public static final int totalwealth=2130837955;//0x7f0201c3
public static final int tvpress=2130837956;//0x7f0201c4
public static final int vertical_white=2130837957;//0x7f0201c5
public static final int weixin_guard=2130837958;//0x7f0201c6
public static final int white_background_with_bottom_radius=2130837959;//0x7f0201c7
public static final int white_background_with_radius=2130837960;//0x7f0201c8
public static final int white_background_with_top_radius=2130837961;//0x7f0201c9
/**
 * withdraw, withdraw_normal and withdraw_pressed follow the same bare, _normal, _pressed pattern
 * as share, at 0x7f0201ca to 0x7f0201cc.
 */
public static final int withdraw=2130837962;//0x7f0201ca
public static final int withdraw_normal=2130837963;//0x7f0201cb
public static final int withdraw_pressed=2130837964;//0x7f0201cc
/**
 * xlistview_arrow is the last name in text order, at 0x7f0201cd.
 */
public static final int xlistview_arrow=2130837965;//0x7f0201cd
/**
 * Name order stops here: notification_template_icon_bg and trans follow xlistview_arrow even
 * though they sort earlier. Their ids still continue the count at 0x7f0201ce and 0x7f0201cf. The
 * id comes from the position in the list, so a name's place in the alphabet does not reliably
 * predict its id.
 */
public static final int notification_template_icon_bg=2130837966;//0x7f0201ce
/**
 * trans holds the highest id in the class, 0x7f0201cf = 2130837504 + 463. That makes 464 constants
 * in all, with none skipped or repeated.
 */
public static final int trans=2130837967;//0x7f0201cf
}
