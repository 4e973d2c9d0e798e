/*
 * Declares the Android resource identifiers for integer resources, values 0x7f090000 to
 * 0x7f090009, matching the packaged resource table.
 */
package solmero.com;

public final class R$integer
{

    public static final int abc_config_activityDefaultDur = 0x7f090001;
    public static final int abc_config_activityShortDur = 0x7f090002;
    /**
     * Holds entry 0x0000 though declared third.
     */
    public static final int abc_max_action_buttons = 0x7f090000;
    public static final int cancel_button_image_alpha = 0x7f090003;
    public static final int default_circle_indicator_orientation = 0x7f090004;
    public static final int default_title_indicator_footer_indicator_style = 0x7f090005;
    public static final int default_title_indicator_line_position = 0x7f090006;
    public static final int default_underline_indicator_fade_delay = 0x7f090007;
    public static final int default_underline_indicator_fade_length = 0x7f090008;
    public static final int status_bar_notification_info_maxnum = 0x7f090009;

    public R$integer()
    {
    }
}
