package pirate.reader;

/**
 * Each constant is an Android resource ID, not the animation itself. It must be resolved through
 * the framework, such as AnimationUtils.loadAnimation, before use. These are compile-time
 * constants, so Java copies them into every class that references them. Changing a value here
 * means rebuilding all of those classes.
 */
public final class R$anim {
    /**
     * Worked example: 2130968576 is 0x7f040000, read as package 0x7f, type 0x04, entry 0. The 26
     * entries run without gaps from 0x7f040000 to 0x7f040019.
     */
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_slide_in_bottom = 2130968578;
    public static final int abc_slide_in_top = 2130968579;
    public static final int abc_slide_out_bottom = 2130968580;
    public static final int abc_slide_out_top = 2130968581;
    public static final int fade_in = 2130968582;
    public static final int fade_out = 2130968583;
    public static final int hyperspace_in = 2130968584;
    public static final int keep = 2130968585;
    public static final int left_out = 2130968586;
    public static final int push_down_in = 2130968587;
    public static final int push_down_out = 2130968588;
    public static final int push_left_in = 2130968589;
    public static final int push_left_out = 2130968590;
    public static final int push_right_in = 2130968591;
    public static final int push_right_out = 2130968592;
    public static final int push_up_in = 2130968593;
    public static final int push_up_out = 2130968594;
    public static final int right_out = 2130968595;
    public static final int umeng_fb_slide_in_from_left = 2130968596;
    public static final int umeng_fb_slide_in_from_right = 2130968597;
    public static final int umeng_fb_slide_out_from_left = 2130968598;
    public static final int umeng_fb_slide_out_from_right = 2130968599;
    public static final int zoom_enter = 2130968600;
    public static final int zoom_exit = 2130968601;
}
