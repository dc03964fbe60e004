package pirate.reader;

/**
 * Every field is a resource ID under type 0x09, not an ARGB colour. Passing one straight to a
 * setter that expects a colour int would paint whatever colour the ID's bits happen to form.
 * Resolve it through Resources.getColor, or a getColorStateList-style call, first. The 69 entries
 * run contiguously from 0x7f090000 to 0x7f090044. Name order and ID order differ, and callers hold
 * inlined copies of these values.
 */
public final class R$color {
    public static final int DimGrey = 2131296260;
    /**
     * Grey (0x7f090005) and grey (0x7f090006) differ only in case. Java treats them as separate
     * fields, each naming its own resource.
     */
    public static final int Grey = 2131296261;
    /**
     * abc_search_url_text_holo takes the last entry, 0x44, even though it sorts near the top by
     * name.
     */
    public static final int abc_search_url_text_holo = 2131296324;
    public static final int abc_search_url_text_normal = 2131296256;
    public static final int abc_search_url_text_pressed = 2131296258;
    public static final int abc_search_url_text_selected = 2131296257;
    public static final int background_tab_pressed = 2131296259;
    public static final int black = 2131296263;
    public static final int black_75_transparent = 2131296271;
    public static final int blue_1 = 2131296298;
    public static final int blue_toolbar = 2131296266;
    public static final int book_update_bg_desel = 2131296280;
    public static final int book_update_bg_sel = 2131296281;
    public static final int common_bg_color = 2131296287;
    public static final int context_menu_bg = 2131296275;
    public static final int context_menu_selected_bg = 2131296276;
    public static final int dark_grey = 2131296297;
    public static final int detail_bg = 2131296267;
    public static final int download_bg_gray = 2131296288;
    public static final int download_group_bg = 2131296289;
    public static final int download_group_bg_pressed = 2131296290;
    public static final int download_text_default_color = 2131296291;
    public static final int download_text_disabled_color = 2131296292;
    public static final int font_black_3 = 2131296303;
    public static final int font_black_cyan_5 = 2131296305;
    public static final int font_black_gray_6 = 2131296306;
    public static final int font_black_light_4 = 2131296304;
    public static final int font_blue_1 = 2131296300;
    public static final int font_blue_3 = 2131296302;
    public static final int font_blue_light_2 = 2131296301;
    public static final int font_dark_grey_label = 2131296315;
    public static final int font_gray_10 = 2131296310;
    public static final int font_gray_11 = 2131296311;
    public static final int font_gray_7 = 2131296307;
    public static final int font_gray_8 = 2131296308;
    public static final int font_gray_9 = 2131296309;
    public static final int font_green_1 = 2131296319;
    public static final int font_grey_12 = 2131296312;
    public static final int font_light_grey = 2131296316;
    public static final int font_orange = 2131296317;
    public static final int font_orange_1 = 2131296318;
    public static final int font_white_11 = 2131296313;
    public static final int font_white_light_12 = 2131296314;
    /**
     * The digits in names such as green_669900 are part of the field name. The int stored here is
     * still only an ID: 2131296295 is 0x7f090027.
     */
    public static final int green_669900 = 2131296295;
    public static final int green_99cc00 = 2131296296;
    public static final int green_google_play = 2131296320;
    public static final int grey = 2131296262;
    public static final int grey_999999 = 2131296279;
    public static final int grey_divide_line = 2131296294;
    public static final int grey_google_play = 2131296321;
    public static final int header_bg = 2131296299;
    public static final int home_nav_text_normal = 2131296286;
    public static final int item_selected_bg = 2131296277;
    public static final int item_unselected_bg = 2131296278;
    public static final int list_item_primary = 2131296273;
    public static final int local_book_item_bg = 2131296285;
    public static final int local_book_item_text = 2131296284;
    public static final int logo_web_color = 2131296293;
    public static final int none = 2131296265;
    public static final int progress_center = 2131296270;
    public static final int progress_end = 2131296269;
    public static final int progress_start = 2131296268;
    public static final int search_hint = 2131296274;
    public static final int tag_bg = 2131296283;
    public static final int tag_text = 2131296282;
    public static final int umeng_fb_color_btn_normal = 2131296323;
    public static final int umeng_fb_color_btn_pressed = 2131296322;
    public static final int white = 2131296264;
    public static final int white_board_bg = 2131296272;
}
