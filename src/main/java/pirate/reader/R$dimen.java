package pirate.reader;

/**
 * Each field is the int handle of one dimension resource, meant for lookups such as
 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset. The value itself is
 * not a size; the size lives in the app's compiled resource table, keyed by this number. A number
 * with no matching entry in that table makes those lookups throw Resources.NotFoundException. So a
 * value here has to be changed together with the table, never on its own.
 */
public final class R$dimen {
    /**
     * Each number follows the Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit
     * entry index. For this field, 2131361794 = 0x7F0A0002, so package 0x7F, type 0x0A, entry 2.
     * Every field in this class has the same 0x7F0A prefix, because all of them are entries of a
     * single resource type.
     */
    public static final int abc_action_bar_default_height = 2131361794;
    public static final int abc_action_bar_icon_vertical_padding = 2131361795;
    /**
     * In number order this field (2131361802) falls between abc_action_button_min_width
     * (2131361800) and abc_panel_menu_list_width (2131361803), not beside the names listed next to
     * it. Entry indexes are not grouped by name prefix, so a prefix cannot be mapped to a numeric
     * range.
     */
    public static final int abc_action_bar_progress_bar_size = 2131361802;
    public static final int abc_action_bar_stacked_max_height = 2131361801;
    public static final int abc_action_bar_stacked_tab_max_width = 2131361793;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131361799;
    public static final int abc_action_bar_subtitle_text_size = 2131361797;
    public static final int abc_action_bar_subtitle_top_margin = 2131361798;
    public static final int abc_action_bar_title_text_size = 2131361796;
    public static final int abc_action_button_min_width = 2131361800;
    /**
     * This field has the lowest number in the class: 2131361792 = 0x7F0A0000, entry 0. The highest
     * is font_little at 2131362619 = 0x7F0A033B, entry 827. That span covers 828 numbers, the same
     * as the number of fields declared here.
     */
    public static final int abc_config_prefDialogWidth = 2131361792;
    public static final int abc_dropdownitem_icon_width = 2131361808;
    public static final int abc_dropdownitem_text_padding_left = 2131361806;
    public static final int abc_dropdownitem_text_padding_right = 2131361807;
    public static final int abc_panel_menu_list_width = 2131361803;
    public static final int abc_search_view_preferred_width = 2131361805;
    public static final int abc_search_view_text_min_width = 2131361804;
    public static final int activity_horizontal_margin = 2131361809;
    public static final int activity_vertical_margin = 2131361810;
    public static final int add_bookmark_wizzard_bt_paddingX = 2131361953;
    public static final int add_bookmark_wizzard_bt_paddingY = 2131361954;
    public static final int add_bookmark_wizzard_btn_textsize = 2131361952;
    public static final int add_bookmark_wizzard_icon_size = 2131361949;
    public static final int add_bookmark_wizzard_line1_paddingL = 2131361947;
    public static final int add_bookmark_wizzard_line1_paddingR = 2131361948;
    public static final int add_bookmark_wizzard_line2_paddingX = 2131361955;
    public static final int add_bookmark_wizzard_line_space = 2131361946;
    /**
     * The listing is neither strictly alphabetical nor sorted by number. margin_top (2131361945)
     * comes before margin_bottom (2131361951), and the neighbouring entries jump around in value.
     * Where a field sits in this file says nothing about its entry index, and the reverse holds
     * too.
     */
    public static final int add_bookmark_wizzard_margin_top = 2131361945;
    public static final int add_bookmark_wizzard_margin_bottom = 2131361951;
    public static final int add_bookmark_wizzard_text_size = 2131361950;
    public static final int add_favourite_button_height = 2131362407;
    public static final int add_favourite_button_padding_left = 2131362405;
    public static final int add_favourite_button_text_image_padding = 2131362406;
    public static final int add_favourite_panel_width = 2131362408;
    public static final int add_favourite_text_size = 2131362404;
    public static final int add_search_icon_padding = 2131362409;
    public static final int address_bar_cancel_text_size = 2131362373;
    public static final int address_bar_height = 2131361931;
    public static final int address_bar_text_size = 2131362372;
    public static final int address_bar_top_bottom_padding = 2131361932;
    public static final int address_bar_width_for_landscape = 2131361933;
    public static final int address_cancel_button_width = 2131361930;
    public static final int address_input_padding = 2131361929;
    public static final int address_input_text_padding = 2131361935;
    public static final int address_input_view_list_view_item_height = 2131361985;
    public static final int address_input_view_top_button_image_text_padding = 2131361939;
    public static final int address_input_view_top_button_text_size = 2131361988;
    public static final int address_input_view_top_button_width = 2131361987;
    public static final int address_listview_bottom_text_drawable_padding = 2131362257;
    public static final int address_listview_bottom_text_leftpadding = 2131362256;
    /**
     * address_padding0 through address_padding4 happen to hold five consecutive numbers,
     * 2131361924 through 2131361928 (entries 132 to 136). Anything that computed address_padding0
     * + n instead of naming each field would depend on that adjacency, and a rebuild of the
     * resources does not have to keep it. Each step should be referenced by its own field.
     */
    public static final int address_padding0 = 2131361924;
    public static final int address_padding1 = 2131361925;
    public static final int address_padding2 = 2131361926;
    public static final int address_padding3 = 2131361927;
    public static final int address_padding4 = 2131361928;
    public static final int animation_image_offset = 2131362328;
    public static final int app_manager_app_info_padding_top = 2131362206;
    public static final int app_manager_app_info_text_size = 2131362205;
    public static final int app_manager_app_name_text_size = 2131362204;
    public static final int app_manager_group_item_height = 2131362190;
    public static final int app_manager_item_icon_height = 2131362192;
    public static final int app_manager_item_icon_margin_bottom = 2131362196;
    public static final int app_manager_item_icon_margin_left = 2131362193;
    public static final int app_manager_item_icon_margin_right = 2131362195;
    public static final int app_manager_item_icon_margin_top = 2131362194;
    public static final int app_manager_item_icon_width = 2131362191;
    public static final int app_manager_update_all_btn_height = 2131362198;
    public static final int app_manager_update_all_btn_margin_bottom = 2131362203;
    public static final int app_manager_update_all_btn_margin_left = 2131362200;
    public static final int app_manager_update_all_btn_margin_right = 2131362202;
    public static final int app_manager_update_all_btn_margin_top = 2131362201;
    public static final int app_manager_update_all_btn_width = 2131362197;
    public static final int app_manager_update_all_text_size = 2131362199;
    public static final int app_manager_updateable_count_tip_inner_padding = 2131362208;
    public static final int app_manager_updateable_count_tip_padding = 2131362207;
    public static final int app_manager_updateable_count_tip_topMargin = 2131362209;
    public static final int appcenter_adview_textsize = 2131362296;
    public static final int appcenter_button_add_margin_right = 2131362292;
    public static final int appcenter_button_manage_margin_right = 2131362291;
    public static final int appcenter_button_textsize = 2131362295;
    public static final int appcenter_item_height = 2131362298;
    public static final int appcenter_item_width = 2131362297;
    public static final int appcenter_margin_top = 2131362287;
    public static final int appcenter_padding_left = 2131362288;
    public static final int appcenter_separateline_margin_top = 2131362293;
    public static final int appcenter_totaltip_margin_left = 2131362290;
    public static final int appcenter_totaltip_margin_top = 2131362289;
    public static final int appcenter_totaltip_textsize = 2131362294;
    public static final int banner_button_height = 2131362161;
    public static final int banner_button_min_width = 2131362160;
    public static final int banner_button_textsize = 2131362159;
    public static final int banner_height = 2131362156;
    public static final int banner_margin = 2131362157;
    public static final int banner_text_field_textsize = 2131362158;
    public static final int banner_width = 2131362155;
    public static final int bookmark_dir_choicelist_icon_marginL = 2131361967;
    public static final int bookmark_dir_choicelist_text_size = 2131361966;
    public static final int bookmark_empty_item_height = 2131361956;
    public static final int bookmark_item_righticon_interval = 2131362504;
    public static final int bookmark_item_righticon_margin_left = 2131362499;
    public static final int bookmark_item_righticon_margin_right = 2131362498;
    public static final int bookmark_item_righticon_padding_left = 2131362501;
    public static final int bookmark_item_righticon_padding_right = 2131362503;
    public static final int bookmark_item_righticon_padding_top = 2131362502;
    public static final int bookmark_item_righticon_text_size = 2131362500;
    public static final int bookmarkitem_desc = 2131361959;
    public static final int bookmarkitem_fav_icon_size = 2131361971;
    public static final int bookmarkitem_height = 2131361957;
    public static final int bookmarkitem_lefticon_margin = 2131361964;
    public static final int bookmarkitem_lefticon_width = 2131361965;
    public static final int bookmarkitem_paddingbottom = 2131361963;
    public static final int bookmarkitem_paddingleft = 2131361960;
    public static final int bookmarkitem_paddingright = 2131361961;
    public static final int bookmarkitem_paddingtop = 2131361962;
    public static final int bookmarkitem_title = 2131361958;
    public static final int bookmarkmgntitem_paddingright = 2131361968;
    public static final int bookmarkmgr_titlebar_button_text_size = 2131361973;
    public static final int bookmarkmgr_titlebar_text_size = 2131361972;
    public static final int boormark_management_button_xpadding = 2131361975;
    /**
     * brightness_range_start (2131362169) and brightness_range_end (2131362170) are two separate
     * entries. Nothing in this class keeps start below end. An ordering between the two values
     * exists only if the resource values themselves keep it.
     */
    public static final int brightness_range_end = 2131362170;
    public static final int brightness_range_start = 2131362169;
    public static final int bubble_guide_app_mgr_margin_right = 2131362186;
    public static final int bubble_guide_app_mgr_width = 2131362185;
    public static final int bubble_guide_arrow_height = 2131362179;
    public static final int bubble_guide_normal_padding_bottom = 2131362181;
    public static final int bubble_guide_normal_padding_left = 2131362182;
    public static final int bubble_guide_normal_padding_top = 2131362180;
    public static final int bubble_guide_text_content_size = 2131362184;
    public static final int bubble_guide_text_title_size = 2131362183;
    public static final int capture_window_drag_active_diameter = 2131362335;
    public static final int capture_window_margin_x = 2131362333;
    public static final int capture_window_margin_y = 2131362334;
    public static final int checkbox_dialog_margin = 2131362166;
    public static final int checkbox_dialog_newline_LeftRight_padding = 2131362168;
    public static final int checkbox_dialog_newline_height = 2131362167;
    public static final int checkbox_left_space_to_icon = 2131361814;
    public static final int clickable_toast_button_text_size = 2131362403;
    /**
     * clickable_toast_text_size and clickable_toast_button_text_size are separate entries
     * (2131362402 and 2131362403). Neither follows from the other, and the size actually shown
     * depends on the lookup and unit conversion a caller uses.
     */
    public static final int clickable_toast_text_size = 2131362402;
    public static final int clipboard_button_lr_margin = 2131361894;
    public static final int clipboard_button_top_margin = 2131361895;
    public static final int clipboard_curson_height = 2131361898;
    public static final int clipboard_cursor_bottom_margin = 2131361897;
    /**
     * Small sizes such as dividers act differently depending on the lookup used.
     * getDimensionPixelSize rounds and turns any nonzero value into at least one pixel.
     * getDimensionPixelOffset truncates, so a sub-pixel value can come back as 0 there.
     */
    public static final int clipboard_divider_height = 2131361899;
    public static final int clipboard_edit_height = 2131361896;
    public static final int clipboard_height = 2131361884;
    public static final int clipboard_item_height = 2131361885;
    public static final int clipboard_item_icon_padding_left = 2131361886;
    public static final int clipboard_item_icon_size = 2131361887;
    public static final int clipboard_item_text_padding_left = 2131361888;
    public static final int clipboard_item_text_size = 2131361890;
    public static final int clipboard_tabbarContainer_lr_margin = 2131361892;
    public static final int clipboard_tabbarContainer_top_margin = 2131361893;
    public static final int clipboard_tabbar_height = 2131361883;
    public static final int clipboard_tabbar_text_size = 2131361889;
    public static final int clipboard_title_text_size = 2131361891;
    public static final int close_button_hor_margin = 2131362162;
    public static final int common_button_text_size = 2131361864;
    public static final int common_edittext_text_size = 2131361865;
    public static final int contextmenu_icon_height = 2131361855;
    public static final int contextmenu_icon_padding = 2131361856;
    public static final int contextmenu_icon_width = 2131361854;
    public static final int contextmenu_item_height = 2131361849;
    public static final int contextmenu_item_text_padding_left = 2131361847;
    public static final int contextmenu_item_textsize = 2131361846;
    public static final int contextmenu_item_width = 2131361848;
    public static final int contextmenu_margin_left = 2131361852;
    public static final int contextmenu_margin_top = 2131361851;
    public static final int contextmenu_padding_left = 2131361853;
    public static final int contextmenu_width = 2131361850;
    public static final int custom_button_hor_margin = 2131362163;
    public static final int custom_button_vert_padding = 2131362164;
    public static final int dialog_bg_shadow_bottom = 2131362100;
    public static final int dialog_bg_shadow_left = 2131362097;
    public static final int dialog_bg_shadow_right = 2131362099;
    public static final int dialog_bg_shadow_top = 2131362098;
    public static final int dialog_big_icon_margin_bottom = 2131362151;
    public static final int dialog_big_icon_margin_left = 2131362148;
    public static final int dialog_big_icon_margin_right = 2131362149;
    public static final int dialog_big_icon_margin_top = 2131362150;
    public static final int dialog_big_message_vert_padding = 2131362152;
    public static final int dialog_button_bottom_margin = 2131362126;
    public static final int dialog_button_height = 2131362122;
    public static final int dialog_button_left_margin = 2131362127;
    public static final int dialog_button_right_margin = 2131362128;
    public static final int dialog_button_row_left_margin = 2131362123;
    public static final int dialog_button_row_right_margin = 2131362124;
    public static final int dialog_button_text_size = 2131362114;
    public static final int dialog_button_top_margin = 2131362125;
    public static final int dialog_button_width = 2131362121;
    public static final int dialog_check_box_img_height = 2131362142;
    public static final int dialog_check_box_img_width = 2131362141;
    public static final int dialog_check_box_left_padding = 2131362143;
    public static final int dialog_clearrecord_checkbox_veretmargin = 2131362154;
    public static final int dialog_clearrecord_title_bottom_margin = 2131362153;
    public static final int dialog_content_left_padding = 2131362101;
    public static final int dialog_content_right_padding = 2131362102;
    public static final int dialog_dir_choice_dialog_btn_top_margin = 2131362138;
    public static final int dialog_dir_choice_dialog_title_top_margin = 2131362137;
    public static final int dialog_edittext_height = 2131362119;
    public static final int dialog_edittext_top_margin = 2131362120;
    public static final int dialog_edittext_xpadding = 2131362117;
    public static final int dialog_edittext_xpadding_right = 2131362118;
    public static final int dialog_exit_dialog_button_top_margin = 2131362147;
    public static final int dialog_exit_dialog_checkbox_padding = 2131362146;
    public static final int dialog_exit_dialog_content_leftpadding = 2131362145;
    public static final int dialog_exit_dialog_title_margin = 2131362144;
    public static final int dialog_import_export_bookmark_margin = 2131362133;
    public static final int dialog_import_export_bookmark_seperate_line_left_margin = 2131362135;
    public static final int dialog_import_export_bookmark_seperate_line_top_margin = 2131362134;
    public static final int dialog_item_text_size = 2131362116;
    public static final int dialog_margin = 2131362110;
    /**
     * dialog_margin_half is a resource of its own (2131362111, entry 319), next to dialog_margin
     * (2131362110, entry 318). Nothing here computes it from dialog_margin. Changing the value of
     * one resource leaves the other as it was, so a change meant to keep them in ratio has to edit
     * both.
     */
    public static final int dialog_margin_half = 2131362111;
    public static final int dialog_orientation_dialog_button_top_margin = 2131362136;
    public static final int dialog_panel_padding = 2131362109;
    public static final int dialog_panel_width = 2131362108;
    public static final int dialog_radio_btn_content_left_margin = 2131362140;
    public static final int dialog_radio_btn_img_size = 2131362130;
    public static final int dialog_radio_btn_left_padding = 2131362131;
    public static final int dialog_radio_btn_top_padding = 2131362132;
    public static final int dialog_radio_height = 2131362129;
    public static final int dialog_three_button_margin = 2131362112;
    public static final int dialog_three_button_text_size = 2131362115;
    public static final int dialog_title_close_button_hor_margin = 2131362106;
    public static final int dialog_title_height = 2131362103;
    public static final int dialog_title_icon_left_padding = 2131362104;
    public static final int dialog_title_icon_right_padding = 2131362105;
    public static final int dialog_title_row_margin_bottom = 2131362107;
    public static final int dialog_title_text_size = 2131362113;
    public static final int download_empty_item_height = 2131362032;
    public static final int download_group_fold_h = 2131362004;
    public static final int download_group_fold_w = 2131362003;
    public static final int download_group_h = 2131362000;
    public static final int download_group_icon_h = 2131362002;
    public static final int download_group_icon_w = 2131362001;
    public static final int download_group_margin_left = 2131362006;
    public static final int download_group_margin_right = 2131362007;
    public static final int download_group_text_size = 2131362005;
    public static final int download_mgmt_progressbar_height_default = 2131362009;
    public static final int download_mgmt_progressbar_width_default = 2131362008;
    public static final int download_newtask_filesize_text_size = 2131362038;
    public static final int download_security_detail_text_size = 2131362040;
    public static final int download_security_level_text_size = 2131362039;
    public static final int download_task_btn_h = 2131362017;
    public static final int download_task_btn_margin_l = 2131362019;
    public static final int download_task_btn_margin_r = 2131362020;
    public static final int download_task_btn_text_size = 2131362018;
    public static final int download_task_btn_w = 2131362016;
    public static final int download_task_downloaded_h = 2131362029;
    public static final int download_task_finished_filetitle_margin_b = 2131362027;
    public static final int download_task_finished_filetitle_margin_t = 2131362026;
    public static final int download_task_icon_margin = 2131362010;
    public static final int download_task_launchicon_anim_start_offset = 2131362035;
    public static final int download_task_launchicon_fullscreen_margin_bottom_finished = 2131362037;
    public static final int download_task_launchicon_margin_right = 2131362034;
    public static final int download_task_launchicon_normal_margin_bottom_finished = 2131362036;
    public static final int download_task_launchicon_sidelength = 2131362033;
    public static final int download_task_left_icon_h = 2131362015;
    public static final int download_task_left_icon_margin_left = 2131362011;
    public static final int download_task_left_icon_margin_right = 2131362012;
    public static final int download_task_left_icon_margin_right_2 = 2131362013;
    public static final int download_task_left_icon_w = 2131362014;
    public static final int download_task_name_text_size = 2131362021;
    public static final int download_task_progress_h = 2131362023;
    public static final int download_task_progress_margin_b = 2131362025;
    public static final int download_task_progress_margin_t = 2131362024;
    public static final int download_task_text_margin = 2131362028;
    public static final int download_task_text_size = 2131362022;
    public static final int downloaded_task_item_height = 2131362031;
    public static final int downloading_task_item_height = 2131362030;
    public static final int edittext_padding_bottom = 2131362223;
    public static final int edittext_padding_left = 2131362222;
    public static final int edittext_padding_right = 2131362224;
    public static final int edittext_padding_top = 2131362221;
    public static final int empty_expand_item_view_text_size = 2131361815;
    public static final int fastscroll_overlay_size = 2131362228;
    public static final int fastscroll_thumb_height = 2131362230;
    public static final int fastscroll_thumb_width = 2131362229;
    public static final int filemanager_item_height = 2131361877;
    public static final int filemanager_item_text_size = 2131361881;
    public static final int filemanager_item_updir_height = 2131361878;
    public static final int filemanager_path_height = 2131361879;
    public static final int filemanager_path_text_size = 2131361880;
    public static final int filter_item_border_size = 2131362350;
    public static final int filter_item_height = 2131362346;
    public static final int filter_item_margin_horizontal = 2131362344;
    public static final int filter_item_text_height = 2131362347;
    public static final int filter_item_text_margin_bottom = 2131362348;
    public static final int filter_item_textsize = 2131362349;
    public static final int filter_item_width = 2131362345;
    public static final int folding_bar_arrow_paddingright = 2131362249;
    public static final int folding_bar_height = 2131362254;
    public static final int folding_bar_icon_paddingleft = 2131362250;
    public static final int folding_bar_left_right_padding = 2131362255;
    public static final int folding_bar_text_paddingleft = 2131362252;
    public static final int folding_bar_text_paddingright = 2131362253;
    public static final int folding_bar_text_size = 2131362251;
    /**
     * font_little (2131362619, entry 827) and font_middle (2131362618, entry 826) hold the two
     * highest numbers in the class. Their text sizes come from the resource values. Nothing in
     * this class ranks one size above the other.
     */
    public static final int font_little = 2131362619;
    public static final int font_middle = 2131362618;
    public static final int freemenu_divider_margin_bottom = 2131361920;
    public static final int freemenu_divider_margin_left = 2131361921;
    public static final int freemenu_divider_margin_right = 2131361922;
    public static final int freemenu_divider_margin_top = 2131361919;
    public static final int freemenu_item_padding_bottom = 2131361916;
    public static final int freemenu_item_padding_left = 2131361917;
    public static final int freemenu_item_padding_right = 2131361918;
    public static final int freemenu_item_padding_top = 2131361915;
    public static final int freemenu_text_size = 2131362225;
    public static final int fullscreen_stop_button_padding_bottom = 2131362330;
    public static final int fullscreen_toggle_button_padding_bottom = 2131362331;
    public static final int fullscreen_toggle_button_padding_right = 2131362332;
    public static final int help_landscape_margin = 2131362390;
    public static final int help_link_font_size = 2131362393;
    public static final int help_link_margin = 2131362388;
    public static final int help_link_triangle_padding = 2131362389;
    public static final int help_padding = 2131362385;
    public static final int help_text_font_size = 2131362391;
    public static final int help_text_font_size_large = 2131362392;
    public static final int help_text_margin = 2131362386;
    public static final int help_text_margin_internal = 2131362387;
    public static final int history_no_record_description_size = 2131361941;
    public static final int history_no_record_image_2_title_height = 2131361943;
    public static final int history_no_record_image_top_margin = 2131361942;
    public static final int history_no_record_title_2_description_height = 2131361944;
    public static final int history_no_record_title_size = 2131361940;
    public static final int home_page_ad_text_inner_ypadding = 2131362262;
    public static final int home_page_ad_text_x_padding = 2131362260;
    public static final int home_page_ad_text_y_padding = 2131362261;
    public static final int home_page_ad_textsize = 2131362259;
    public static final int home_page_adbanner_delimiter_height = 2131362285;
    public static final int home_page_adbanner_delimiter_width = 2131362284;
    public static final int home_page_adbanner_height = 2131362278;
    public static final int home_page_adbanner_margin_bottom = 2131362281;
    public static final int home_page_adbanner_margin_left = 2131362279;
    public static final int home_page_adbanner_margin_right = 2131362280;
    public static final int home_page_adbanner_padding_left = 2131362282;
    public static final int home_page_adbanner_padding_right = 2131362283;
    public static final int home_page_adbanner_text_size = 2131362286;
    public static final int home_page_banner_button_paddingright = 2131362265;
    public static final int home_page_banner_paddingtop = 2131362264;
    public static final int home_page_banner_xpadding = 2131362263;
    public static final int home_page_favous_sites_view_vertical_height = 2131362276;
    public static final int home_page_gap_view_height = 2131362277;
    public static final int home_page_most_recent_empty_view_height = 2131362273;
    public static final int home_page_most_recent_empty_view_text_size = 2131362275;
    public static final int home_page_most_recent_empty_view_tips_top_padding = 2131362272;
    public static final int home_page_most_recent_empty_view_top_padding = 2131362271;
    public static final int home_page_most_recent_item_view_icon_size = 2131362274;
    public static final int homepage_folderpanel_titleclearview_height = 2131362462;
    public static final int homepage_folderpanel_titleclearview_margin_right = 2131362463;
    public static final int homepage_folderpanel_titleclearview_width = 2131362461;
    public static final int homepage_folderpanel_titleview_height = 2131362457;
    public static final int homepage_folderpanel_titleview_margin_bottom = 2131362460;
    public static final int homepage_folderpanel_titleview_margin_top = 2131362459;
    public static final int homepage_folderpanel_titleview_textsize = 2131362458;
    public static final int homepage_folderpanel_titleview_width = 2131362456;
    public static final int homepage_tabbar_cursor_height = 2131362236;
    public static final int homepage_tabbar_cursor_margin_top = 2131362235;
    public static final int homepage_tabbar_cursor_padding = 2131362237;
    public static final int homepage_tabbar_text_size = 2131362234;
    public static final int image_detail_pager_margin = 2131361813;
    public static final int image_thumbnail_size = 2131361811;
    public static final int image_thumbnail_spacing = 2131361812;
    public static final int indicator_item_gap = 2131362189;
    public static final int indicator_item_height = 2131362188;
    public static final int indicator_item_width = 2131362187;
    public static final int launcher_bottom_tip_area_height = 2131362471;
    public static final int launcher_celllayout_margin_horizontal = 2131362418;
    /**
     * The _for_largedevice entries (2131362479 to 2131362495) form a block of numbers separate
     * from their plain counterparts (2131362410 to 2131362433). An edit to a plain value does not
     * carry over to its large-device twin.
     */
    public static final int launcher_celllayout_margin_horizontal_for_largedevice = 2131362493;
    public static final int launcher_celllayout_margin_horizontal_middle = 2131362419;
    public static final int launcher_celllayout_margin_horizontal_middle_for_largedevice = 2131362494;
    public static final int launcher_celllayout_margin_vertical_middle = 2131362420;
    public static final int launcher_celllayout_margin_vertical_middle_for_largedevice = 2131362495;
    public static final int launcher_celllayout_paddingbottom_landscape = 2131362433;
    public static final int launcher_celllayout_paddingbottom_landscape_for_largedevice = 2131362492;
    public static final int launcher_celllayout_paddingbottom_portrait = 2131362429;
    public static final int launcher_celllayout_paddingbottom_portrait_for_largedevice = 2131362488;
    public static final int launcher_celllayout_paddingleft_landscape = 2131362430;
    public static final int launcher_celllayout_paddingleft_landscape_for_largedevice = 2131362489;
    public static final int launcher_celllayout_paddingleft_portrait = 2131362426;
    public static final int launcher_celllayout_paddingleft_portrait_for_largedevice = 2131362485;
    public static final int launcher_celllayout_paddingright_landscape = 2131362432;
    public static final int launcher_celllayout_paddingright_landscape_for_largedevice = 2131362491;
    public static final int launcher_celllayout_paddingright_portrait = 2131362428;
    public static final int launcher_celllayout_paddingright_portrait_for_largedevice = 2131362487;
    public static final int launcher_celllayout_paddingtop_landscape = 2131362431;
    public static final int launcher_celllayout_paddingtop_landscape_for_largedevice = 2131362490;
    public static final int launcher_celllayout_paddingtop_portrait = 2131362427;
    public static final int launcher_celllayout_paddingtop_portrait_for_largedevice = 2131362486;
    /**
     * This field is a dimension-type entry, the same as the rest: 2131362414 = 0x7F0A026E, entry
     * 622. Reading it through the dimension lookups gives back a converted dimension value, in the
     * unit the resource declares. That is the case whatever the field name suggests about counts
     * or columns.
     */
    public static final int launcher_folder_columns = 2131362414;
    public static final int launcher_folder_columns_for_largedevice = 2131362479;
    public static final int launcher_folder_lines = 2131362415;
    public static final int launcher_folder_lines_for_largedevice = 2131362480;
    public static final int launcher_grid_x_landscape = 2131362412;
    public static final int launcher_grid_x_landscape_for_largedevice = 2131362483;
    /**
     * The grid and folder fields in this run come in two versions: a plain field and a
     * _for_largedevice field, each with its own number. Nothing in this class picks between them.
     * The calling code picks one, and both entries must exist in the resource table.
     */
    public static final int launcher_grid_x_portrait = 2131362410;
    public static final int launcher_grid_x_portrait_for_largedevice = 2131362481;
    public static final int launcher_grid_y_landscape = 2131362413;
    public static final int launcher_grid_y_landscape_for_largedevice = 2131362484;
    public static final int launcher_grid_y_portrait = 2131362411;
    public static final int launcher_grid_y_portrait_for_largedevice = 2131362482;
    public static final int launcher_home_celllayout_paddingbottom_landscape = 2131362455;
    public static final int launcher_home_celllayout_paddingbottom_portrait = 2131362451;
    public static final int launcher_home_celllayout_paddingleft_landscape = 2131362452;
    public static final int launcher_home_celllayout_paddingleft_portrait = 2131362448;
    public static final int launcher_home_celllayout_paddingright_landscape = 2131362454;
    public static final int launcher_home_celllayout_paddingright_portrait = 2131362450;
    public static final int launcher_home_celllayout_paddingtop_landscape = 2131362453;
    public static final int launcher_home_celllayout_paddingtop_portrait = 2131362449;
    public static final int launcher_indicator_current_item_width = 2131362477;
    public static final int launcher_indicator_item_height = 2131362475;
    public static final int launcher_indicator_item_space = 2131362476;
    public static final int launcher_indicator_item_width = 2131362474;
    public static final int launcher_indicator_marginbottom = 2131362478;
    public static final int launcher_mgmt_button_container_landscape_height = 2131362469;
    public static final int launcher_mgmt_button_marginbottom = 2131362470;
    public static final int launcher_mgmt_button_margintop = 2131362467;
    public static final int launcher_mgmt_button_paddingx = 2131362465;
    public static final int launcher_mgmt_button_paddingy = 2131362466;
    public static final int launcher_mgmt_button_textsize = 2131362464;
    public static final int launcher_mgmt_button_width = 2131362468;
    public static final int launcher_navigation_widget_height = 2131362417;
    public static final int launcher_navigation_widget_width = 2131362416;
    public static final int launcher_widget_child_icon_default_height = 2131362446;
    public static final int launcher_widget_child_icon_default_width = 2131362445;
    public static final int launcher_widget_deletebutton_overpaddingleft = 2131362472;
    public static final int launcher_widget_deletebutton_overpaddingtop = 2131362473;
    public static final int launcher_widget_icon_cornerview_paddingbottom = 2131362442;
    public static final int launcher_widget_icon_default_height = 2131362444;
    public static final int launcher_widget_icon_default_width = 2131362443;
    public static final int launcher_widget_icon_marginbottom = 2131362425;
    public static final int launcher_widget_icon_marginleft = 2131362422;
    public static final int launcher_widget_icon_marginright = 2131362424;
    public static final int launcher_widget_icon_margintop = 2131362423;
    public static final int launcher_widget_icon_paddingbottom = 2131362441;
    public static final int launcher_widget_icon_paddingleft = 2131362438;
    public static final int launcher_widget_icon_paddingright = 2131362440;
    public static final int launcher_widget_icon_paddingtop = 2131362439;
    public static final int launcher_widget_icon_widthheight_diff = 2131362421;
    public static final int launcher_widget_paddingbottom = 2131362437;
    public static final int launcher_widget_paddingleft = 2131362434;
    public static final int launcher_widget_paddingright = 2131362436;
    public static final int launcher_widget_paddingtop = 2131362435;
    public static final int launcher_widget_title_textsize = 2131362447;
    public static final int mainmenu_cursor_height = 2131361869;
    public static final int mainmenu_cursor_padding = 2131361870;
    public static final int mainmenu_grid_padding = 2131361872;
    public static final int mainmenu_item_height = 2131361874;
    public static final int mainmenu_item_imagetext_space = 2131361875;
    public static final int mainmenu_item_textsize = 2131361876;
    public static final int mainmenu_item_width = 2131361873;
    public static final int mainmenu_row_height = 2131361866;
    public static final int mainmenu_side_padding = 2131361871;
    public static final int mainmenu_tabbar_height = 2131361867;
    public static final int mainmenu_tabbar_textsize = 2131361868;
    public static final int multiwindowlist_bottom_padding = 2131361906;
    public static final int multiwindowlist_button_item_gap = 2131361909;
    public static final int multiwindowlist_item_closebutton_height = 2131361904;
    public static final int multiwindowlist_item_closebutton_width = 2131361903;
    public static final int multiwindowlist_item_height = 2131361900;
    public static final int multiwindowlist_item_title_text_size = 2131361901;
    public static final int multiwindowlist_item_url_text_size = 2131361902;
    public static final int multiwindowlist_side_padding = 2131361905;
    public static final int multiwindowlist_title_length = 2131361907;
    public static final int multiwindowlist_url_length = 2131361908;
    public static final int mynavi_item_extrainfo_textsize = 2131362243;
    public static final int mynavi_item_height = 2131362239;
    public static final int mynavi_item_icon_height = 2131362241;
    public static final int mynavi_item_icon_margin_top = 2131362244;
    public static final int mynavi_item_icon_width = 2131362240;
    public static final int mynavi_item_title_margin_bottom = 2131362245;
    public static final int mynavi_item_title_textsize = 2131362242;
    public static final int mynavi_item_width = 2131362238;
    public static final int mynavi_padding_left_right = 2131362246;
    public static final int mynavi_padding_top_bottom = 2131362247;
    public static final int mynavi_vertical_spacing = 2131362248;
    public static final int mynavi_window_common_margin = 2131362315;
    public static final int mynavi_window_mynavi_margin_top = 2131362311;
    public static final int mynavi_window_select_position_tip_margin_left = 2131362313;
    public static final int mynavi_window_select_position_tip_margin_top = 2131362312;
    public static final int mynavi_window_select_position_tip_textsize = 2131362301;
    public static final int mynavi_window_tabbar_textsize = 2131362302;
    public static final int mynavi_window_tabwidget_margin_top = 2131362314;
    public static final int mynavi_window_title_edittext_margin_left = 2131362306;
    public static final int mynavi_window_title_edittext_margin_right = 2131362307;
    public static final int mynavi_window_title_edittext_margin_top = 2131362305;
    public static final int mynavi_window_title_textsize = 2131362299;
    public static final int mynavi_window_title_textview_margin_left = 2131362304;
    public static final int mynavi_window_title_textview_margin_top = 2131362303;
    public static final int mynavi_window_url_edittext_margin_right = 2131362310;
    public static final int mynavi_window_url_edittext_margin_top = 2131362309;
    public static final int mynavi_window_url_textsize = 2131362300;
    public static final int mynavi_window_url_textview_margin_top = 2131362308;
    public static final int navigation_folding_bar_subtitle_text_size = 2131362270;
    public static final int navigation_page_margin = 2131362267;
    public static final int navigation_page_padding_bottom = 2131362269;
    public static final int navigation_page_padding_top = 2131362268;
    public static final int newfunctionguide_indicator_y = 2131362174;
    public static final int newfunctionguide_specificarea_height = 2131362178;
    public static final int newfunctionguide_specificarea_width = 2131362177;
    public static final int newfunctionguide_specificarea_x = 2131362175;
    public static final int newfunctionguide_specificarea_y = 2131362176;
    public static final int no_bookmark_text_icon_margin_top = 2131362497;
    public static final int no_bookmark_text_margin_top = 2131362496;
    public static final int nobookmark_icon_size = 2131361970;
    public static final int nobookmark_tip_text_size = 2131361969;
    public static final int oritentation_dialog_title_bottom_margin = 2131362139;
    public static final int page_down_btn_margin_up = 2131362327;
    public static final int page_loading_icon_paddingtop = 2131362266;
    public static final int page_up_btn_margin_bottom = 2131362326;
    public static final int pic_viewer_scroll_padding = 2131362325;
    public static final int pic_viewer_scroll_round_radius = 2131362323;
    public static final int pic_viewer_scroll_thickness = 2131362324;
    /**
     * This delta is a dimension entry (2131362322). Its pixel value comes from the declared unit
     * and the display metrics at lookup time. It is not a fixed pixel count taken from this class.
     */
    public static final int pic_viewer_switch_img_delta = 2131362322;
    public static final int plugin_validate_prompt_cloud_height = 2131362397;
    public static final int plugin_validate_prompt_cloud_width = 2131362396;
    public static final int plugin_validate_prompt_content_tips_font_size = 2131362399;
    public static final int plugin_validate_prompt_from_tips_font_size = 2131362400;
    public static final int plugin_validate_prompt_height = 2131362395;
    public static final int plugin_validate_prompt_round_radius = 2131362401;
    public static final int plugin_validate_prompt_status_length = 2131362398;
    public static final int plugin_validate_prompt_width = 2131362394;
    public static final int prefix_title_size = 2131361882;
    public static final int prettify_filterbar_button_xpadding = 2131362341;
    public static final int prettify_filterbar_button_ymargin = 2131362351;
    public static final int prettify_filterbar_button_ypadding = 2131362342;
    public static final int prettify_filterbar_height = 2131362343;
    public static final int prettify_graffiti_eraser_default_width = 2131362371;
    public static final int prettify_graffiti_pen_default_width = 2131362370;
    public static final int prettify_titlebar_button_textsize = 2131362340;
    public static final int prettify_titlebar_height = 2131362338;
    public static final int prettify_titlebar_textsize = 2131362339;
    public static final int prettify_tools_button_size = 2131362353;
    public static final int prettify_window_image_max_height = 2131362336;
    public static final int prettify_window_image_max_width = 2131362337;
    public static final int progressbar_height = 2131361938;
    public static final int property_big_text_size = 2131362213;
    public static final int property_button_padding = 2131362216;
    public static final int property_certificate_dialog_line_space = 2131362217;
    public static final int property_padding = 2131362210;
    public static final int property_panel_item_margin = 2131362212;
    public static final int property_panel_margin = 2131362211;
    /**
     * Like other thin-line sizes, this can differ by one pixel between getDimensionPixelSize,
     * which rounds and makes nonzero values at least 1, and getDimensionPixelOffset, which
     * truncates. Callers should use one lookup consistently.
     */
    public static final int property_separator_bold = 2131362215;
    public static final int property_small_text_size = 2131362214;
    public static final int property_title_height = 2131362218;
    public static final int property_title_padding_left = 2131362219;
    public static final int property_title_text_size = 2131362220;
    public static final int return_item_btn_margin_left = 2131361979;
    public static final int return_item_button_height = 2131361982;
    public static final int return_item_button_padding_bottom = 2131361984;
    public static final int return_item_button_padding_right = 2131361983;
    public static final int return_item_button_textsize = 2131361976;
    public static final int return_item_button_width = 2131361981;
    public static final int return_item_height = 2131361980;
    public static final int return_item_path_textsize = 2131361977;
    public static final int return_item_x_padding = 2131361978;
    /**
     * The scene_* fields hold separate start and end positions (start_left, start_top, end_left,
     * and so on), each under its own number. The distance between a start and its end is not
     * stored anywhere in this class. It comes only from the two resource values, so moving one
     * endpoint changes that distance.
     */
    public static final int scene_1_from_90_end_left = 2131362528;
    public static final int scene_1_from_90_start_left = 2131362526;
    public static final int scene_1_from_90_start_top = 2131362527;
    public static final int scene_1_left_top_line_distance = 2131362516;
    public static final int scene_1_left_top_line_left = 2131362514;
    public static final int scene_1_left_top_line_top = 2131362515;
    public static final int scene_1_logo_bg_start_left = 2131362522;
    public static final int scene_1_logo_bg_start_top = 2131362523;
    public static final int scene_1_logo_fade_in_start_left = 2131362520;
    public static final int scene_1_logo_fade_in_start_top = 2131362521;
    public static final int scene_1_logo_margin_center_top = 2131362524;
    public static final int scene_1_phone_left = 2131362512;
    public static final int scene_1_phone_margin_center_top = 2131362525;
    public static final int scene_1_phone_top = 2131362513;
    public static final int scene_1_quanxinlvcheng_end_left = 2131362534;
    public static final int scene_1_quanxinlvcheng_start_left = 2131362532;
    public static final int scene_1_quanxinlvcheng_start_top = 2131362533;
    public static final int scene_1_right_bottom_line_bottom = 2131362518;
    public static final int scene_1_right_bottom_line_distance = 2131362519;
    public static final int scene_1_right_bottom_line_left = 2131362517;
    public static final int scene_1_separator_end_left = 2131362531;
    public static final int scene_1_separator_start_left = 2131362529;
    public static final int scene_1_separator_start_top = 2131362530;
    /**
     * scene_2 begins at 2131362535 and scene_3 at 2131362556. The scene groups take mostly
     * separate runs of numbers, but the runs are not sorted by the order of the names inside a
     * group. Each position should be looked up by its own field.
     */
    public static final int scene_2_from_90_end_left = 2131362555;
    public static final int scene_2_left_bottom_layer_distance = 2131362540;
    public static final int scene_2_left_bottom_layer_end_top = 2131362541;
    public static final int scene_2_left_bottom_layer_left = 2131362538;
    public static final int scene_2_left_bottom_layer_top = 2131362539;
    public static final int scene_2_left_top_layer_distance = 2131362537;
    public static final int scene_2_left_top_layer_left = 2131362535;
    public static final int scene_2_left_top_layer_top = 2131362536;
    public static final int scene_2_quanxinlvcheng_end_left = 2131362554;
    public static final int scene_2_qxsj_fy_start_left = 2131362553;
    public static final int scene_2_qxsj_separator_start_left = 2131362552;
    public static final int scene_2_qxsj_start_left = 2131362551;
    public static final int scene_2_right_bottom_layer_distance = 2131362548;
    public static final int scene_2_right_bottom_layer_left = 2131362546;
    public static final int scene_2_right_bottom_layer_top = 2131362547;
    public static final int scene_2_right_bottom_line_left = 2131362549;
    public static final int scene_2_right_bottom_line_top = 2131362550;
    public static final int scene_2_right_top_layer_distance = 2131362544;
    public static final int scene_2_right_top_layer_end_top = 2131362545;
    public static final int scene_2_right_top_layer_left = 2131362542;
    public static final int scene_2_right_top_layer_top = 2131362543;
    public static final int scene_3_jzty_end_left = 2131362567;
    public static final int scene_3_jzty_fy_end_left = 2131362573;
    public static final int scene_3_jzty_fy_start_left = 2131362571;
    public static final int scene_3_jzty_fy_start_top = 2131362572;
    public static final int scene_3_jzty_start_left = 2131362565;
    public static final int scene_3_jzty_start_top = 2131362566;
    public static final int scene_3_phone_end_left = 2131362576;
    public static final int scene_3_phone_left_layer_start_left = 2131362577;
    public static final int scene_3_phone_left_layer_start_top = 2131362578;
    public static final int scene_3_phone_right_layer_start_left = 2131362579;
    public static final int scene_3_phone_right_layer_start_top = 2131362580;
    public static final int scene_3_phone_start_left = 2131362574;
    public static final int scene_3_phone_start_top = 2131362575;
    public static final int scene_3_qxsj_end_left = 2131362583;
    public static final int scene_3_qxsj_fy_end_left = 2131362586;
    public static final int scene_3_qxsj_fy_start_left = 2131362584;
    public static final int scene_3_qxsj_fy_start_top = 2131362585;
    public static final int scene_3_qxsj_separator_end_left = 2131362589;
    public static final int scene_3_qxsj_separator_start_left = 2131362587;
    public static final int scene_3_qxsj_separator_start_top = 2131362588;
    public static final int scene_3_qxsj_start_left = 2131362582;
    public static final int scene_3_qxsj_start_top = 2131362581;
    public static final int scene_3_rocket_down_end_left = 2131362564;
    public static final int scene_3_rocket_down_start_left = 2131362562;
    public static final int scene_3_rocket_down_start_top = 2131362563;
    public static final int scene_3_rocket_middle_end_left = 2131362561;
    public static final int scene_3_rocket_middle_start_left = 2131362559;
    public static final int scene_3_rocket_middle_start_top = 2131362560;
    public static final int scene_3_rocket_up_end_left = 2131362558;
    public static final int scene_3_rocket_up_start_left = 2131362556;
    public static final int scene_3_rocket_up_start_top = 2131362557;
    public static final int scene_3_separator_end_left = 2131362570;
    public static final int scene_3_separator_start_left = 2131362568;
    public static final int scene_3_separator_start_top = 2131362569;
    public static final int scene_4_jzty_end_left = 2131362611;
    public static final int scene_4_jzty_fy_end_left = 2131362617;
    public static final int scene_4_jzty_fy_start_left = 2131362615;
    public static final int scene_4_jzty_fy_start_top = 2131362616;
    public static final int scene_4_jzty_start_left = 2131362609;
    public static final int scene_4_jzty_start_top = 2131362610;
    /**
     * In scene_4, the rocket_* fields (2131362590 to 2131362595) come before left_top (2131362596)
     * in number order, even though alphabetically they come after it. This is one more case where
     * number order and name order do not match.
     */
    public static final int scene_4_left_top_start_left = 2131362596;
    public static final int scene_4_left_top_start_top = 2131362597;
    public static final int scene_4_ljty_end_left = 2131362608;
    public static final int scene_4_ljty_start_left = 2131362606;
    public static final int scene_4_ljty_start_top = 2131362607;
    public static final int scene_4_nine_end_left = 2131362602;
    public static final int scene_4_nine_start_left = 2131362600;
    public static final int scene_4_nine_start_top = 2131362601;
    public static final int scene_4_right_bottom_start_bottom = 2131362599;
    public static final int scene_4_right_bottom_start_left = 2131362598;
    public static final int scene_4_rocket_down_start_left = 2131362594;
    public static final int scene_4_rocket_down_start_top = 2131362595;
    public static final int scene_4_rocket_middle_start_left = 2131362592;
    public static final int scene_4_rocket_middle_start_top = 2131362593;
    public static final int scene_4_rocket_up_start_left = 2131362590;
    public static final int scene_4_rocket_up_start_top = 2131362591;
    public static final int scene_4_separator_end_left = 2131362614;
    public static final int scene_4_separator_start_left = 2131362612;
    public static final int scene_4_separator_start_top = 2131362613;
    public static final int scene_4_uc_notonlyseen_end_left = 2131362605;
    public static final int scene_4_uc_notonlyseen_start_left = 2131362603;
    public static final int scene_4_uc_notonlyseen_start_top = 2131362604;
    public static final int scene_point_margin_left = 2131362511;
    public static final int scene_point_margin_parent_bottom = 2131362510;
    public static final int search_and_url_bar_height = 2131361923;
    public static final int search_category_item_text_size = 2131361934;
    public static final int search_input_padding = 2131361936;
    public static final int search_input_view_category_bar_padding = 2131362092;
    public static final int search_input_view_category_button_height = 2131362095;
    public static final int search_input_view_category_button_width = 2131362094;
    public static final int search_input_view_category_item_padding = 2131362093;
    public static final int search_input_view_category_item_right_margin = 2131362091;
    public static final int search_input_view_category_item_top_margin = 2131362090;
    /**
     * As with the other delta and offset fields, the number 2131362096 only identifies the entry.
     * The scroll distance a caller gets back depends on the resource value and the display it is
     * converted for.
     */
    public static final int search_input_view_category_scroll_delta = 2131362096;
    public static final int search_input_view_edittext_top_width = 2131362171;
    public static final int search_input_view_engine_icon_left = 2131361990;
    public static final int search_input_view_engine_icon_left_width = 2131361992;
    public static final int search_input_view_engine_icon_middle = 2131361991;
    public static final int search_input_view_engine_icon_right_width = 2131361993;
    public static final int search_input_view_list_view_item_height = 2131361986;
    public static final int search_input_view_message_item_height = 2131361999;
    public static final int search_input_view_message_margin_left = 2131361996;
    public static final int search_input_view_message_margin_right = 2131361995;
    public static final int search_input_view_message_margin_top = 2131361997;
    public static final int search_input_view_message_padding = 2131361994;
    public static final int search_input_view_message_text_size = 2131361998;
    public static final int search_input_view_selected_engine_icon_height = 2131362173;
    public static final int search_input_view_selected_engine_icon_width = 2131362172;
    public static final int search_input_view_voice_button_width = 2131361989;
    public static final int search_listview_bottom_text_leftpadding = 2131362258;
    public static final int search_view_itemsbar_height = 2131361937;
    public static final int setting_combomenu_item_height = 2131362054;
    public static final int setting_combomenu_item_text_padding_left = 2131362051;
    public static final int setting_combomenu_item_text_padding_right = 2131362052;
    public static final int setting_combomenu_item_textsize = 2131362050;
    public static final int setting_combomenu_item_width = 2131362053;
    public static final int setting_combomenu_padding_bottom = 2131362057;
    public static final int setting_combomenu_padding_leftright = 2131362055;
    public static final int setting_combomenu_padding_top = 2131362056;
    public static final int setting_fontsize_button_bottom_margin = 2131362062;
    public static final int setting_fontsize_button_height = 2131362063;
    public static final int setting_fontsize_button_textsize = 2131362065;
    public static final int setting_fontsize_button_top_margin = 2131362061;
    public static final int setting_fontsize_preview_height = 2131362058;
    public static final int setting_fontsize_tip_bottom_margin = 2131362060;
    public static final int setting_fontsize_tip_textsize = 2131362064;
    public static final int setting_fontsize_tip_top_margin = 2131362059;
    public static final int setting_grouptitle_empty_textsize = 2131362049;
    public static final int setting_grouptitle_margin_bottom = 2131362047;
    public static final int setting_grouptitle_margin_top = 2131362046;
    public static final int setting_grouptitle_textsize = 2131362048;
    public static final int setting_item_height = 2131362045;
    public static final int setting_widget_color_panel_height = 2131362361;
    public static final int setting_widget_color_panel_item_sidelength = 2131362363;
    /**
     * Like dialog_margin_half, this is an independent entry (2131362362). It is not worked out
     * from setting_widget_color_panel_height or from any other field, so keeping a ratio between
     * them is left to whoever edits the resource values.
     */
    public static final int setting_widget_color_panel_margin_half = 2131362362;
    public static final int setting_widget_color_panel_width = 2131362360;
    public static final int setting_widget_margin_bottom = 2131362357;
    public static final int setting_widget_margin_right = 2131362359;
    public static final int setting_widget_margin_top = 2131362358;
    public static final int setting_widget_offset_x = 2131362356;
    public static final int setting_widget_size_picker_height = 2131362364;
    public static final int setting_widget_size_picker_margin = 2131362366;
    /**
     * setting_widget_size_picker_max_radius (2131362367, entry 575) has a lower number than
     * min_radius (2131362368, entry 576). The numbers carry no meaning about which size is larger.
     * Also, nothing here keeps max at or above min; only the resource values decide that.
     */
    public static final int setting_widget_size_picker_max_radius = 2131362367;
    public static final int setting_widget_size_picker_min_radius = 2131362368;
    public static final int setting_widget_size_picker_seekbar_margin = 2131362369;
    public static final int setting_widget_size_picker_width = 2131362365;
    public static final int setting_widget_title_height = 2131362354;
    public static final int setting_widget_width = 2131362355;
    public static final int shortcut_panel_animation_rect_width = 2131361827;
    public static final int shortcut_panel_arrow_height = 2131361819;
    public static final int shortcut_panel_button_area_height = 2131361826;
    public static final int shortcut_panel_item_height = 2131361839;
    public static final int shortcut_panel_item_image_size = 2131361837;
    public static final int shortcut_panel_item_plugin_verticalSpacing = 2131361835;
    public static final int shortcut_panel_item_search_horizontalSpacing = 2131361833;
    public static final int shortcut_panel_item_search_image_size = 2131361836;
    public static final int shortcut_panel_item_search_verticalSpacing = 2131361834;
    public static final int shortcut_panel_item_width = 2131361838;
    public static final int shortcut_panel_normal_marge_left_for_landscape = 2131361825;
    /**
     * The portrait and landscape margins are separate entries (2131361824 and 2131361825). Neither
     * one falls back to the other, so both have to exist in the resource table for the lookups to
     * succeed.
     */
    public static final int shortcut_panel_normal_marge_left_for_portrait = 2131361824;
    public static final int shortcut_panel_normal_padding_bottom = 2131361822;
    public static final int shortcut_panel_normal_padding_left = 2131361823;
    public static final int shortcut_panel_normal_padding_top = 2131361821;
    public static final int shortcut_panel_search_height = 2131361828;
    public static final int shortcut_panel_search_padding_bottom = 2131361832;
    public static final int shortcut_panel_search_padding_left = 2131361829;
    public static final int shortcut_panel_search_padding_right = 2131361831;
    public static final int shortcut_panel_search_padding_top = 2131361830;
    public static final int shortcut_pannel_width = 2131361820;
    public static final int shortcut_plugin_panel_bottomPadding = 2131361844;
    public static final int shortcut_plugin_panel_imageBottomMargin = 2131361845;
    public static final int shortcut_plugin_panel_item_height = 2131361842;
    public static final int shortcut_plugin_panel_item_width = 2131361841;
    public static final int shortcut_plugin_panel_topPadding = 2131361843;
    public static final int shortcut_search_engine_pannel_width = 2131361840;
    public static final int skin_frame_button_textsize = 2131362067;
    public static final int skin_frame_button_width = 2131362068;
    public static final int skin_frame_cursor_height = 2131362070;
    public static final int skin_frame_cursor_margin_top = 2131362069;
    public static final int skin_frame_margin_horizontal = 2131362072;
    public static final int skin_frame_scrollview_margin_top = 2131362071;
    public static final int skin_frame_title_textsize = 2131362066;
    public static final int skin_frame_top_margin = 2131362075;
    public static final int skin_item_height = 2131362082;
    public static final int skin_item_margin_horizontal = 2131362085;
    public static final int skin_item_text_margin_top = 2131362084;
    public static final int skin_item_textsize = 2131362083;
    public static final int skin_item_wallpaper_height = 2131362079;
    public static final int skin_item_wallpaper_margin_horizontal = 2131362076;
    public static final int skin_item_wallpaper_text_height = 2131362077;
    public static final int skin_item_wallpaper_textsize = 2131362080;
    public static final int skin_item_wallpaper_width = 2131362078;
    public static final int skin_item_width = 2131362081;
    public static final int spen_titlebar_button_size = 2131362352;
    public static final int splash_copyright_text_size = 2131362227;
    public static final int splash_tip_text_size = 2131362226;
    public static final int tab_text_size = 2131361974;
    public static final int tabbar_container_height = 2131361857;
    public static final int tabbar_cursor_height = 2131361861;
    public static final int tabbar_cursor_padding = 2131361862;
    public static final int tabbar_cursor_padding_threetab = 2131361863;
    public static final int tabbar_height = 2131361858;
    public static final int tabbar_item_width = 2131361859;
    public static final int tabbar_textsize = 2131361860;
    public static final int tabscrollanima_tab_margin = 2131362233;
    public static final int text_field_hor_margin = 2131362165;
    public static final int titlebar_height = 2131361816;
    /**
     * toast_y_offset (2131362231) and toast_y_offset_landscape (2131362232) are two entries.
     * Choosing the one that fits the current orientation is up to the caller; this class only
     * supplies both numbers.
     */
    public static final int toast_y_offset = 2131362231;
    public static final int toast_y_offset_landscape = 2131362232;
    public static final int toolbar_height = 2131361817;
    public static final int toolbar_item_image_margin_left = 2131361914;
    public static final int toolbar_item_textsize = 2131361910;
    public static final int toolbar_item_winnum_padding_left = 2131361912;
    public static final int toolbar_item_winnum_padding_top = 2131361913;
    public static final int toolbar_item_winnum_textsize = 2131361911;
    public static final int toolbar_panel_margin = 2131361818;
    public static final int uc_net_disk_dialog_close_line_height = 2131362375;
    public static final int uc_net_disk_dialog_padding = 2131362376;
    public static final int uc_net_disk_dialog_title_line_height = 2131362374;
    public static final int url_safe_panel_height = 2131362329;
    public static final int voiceinput_view_btn_margin_bottom = 2131362381;
    public static final int voiceinput_view_btn_width = 2131362383;
    public static final int voiceinput_view_height = 2131362378;
    public static final int voiceinput_view_img_margin_top = 2131362379;
    public static final int voiceinput_view_text_font = 2131362382;
    public static final int voiceinput_view_text_interval_top = 2131362380;
    public static final int voiceinput_view_width = 2131362377;
    public static final int voideinput_view_btn_text_font = 2131362384;
    public static final int wallpaper_frame_bottom_margin = 2131362074;
    public static final int wallpaper_frame_top_margin = 2131362073;
    public static final int wallpaper_item_iconview_x_padding = 2131362086;
    public static final int wallpaper_item_iconview_y_padding = 2131362087;
    public static final int wallpaper_item_selectview_x_padding = 2131362088;
    public static final int wallpaper_item_selectview_y_padding = 2131362089;
    public static final int wifi_safe_prompt_content_padding = 2131362509;
    public static final int wifi_safe_prompt_desc_size = 2131362507;
    public static final int wifi_safe_prompt_text_size = 2131362506;
    public static final int wifi_safe_prompt_tip_padding = 2131362508;
    public static final int wifi_safe_prompt_tip_text_size = 2131362505;
    public static final int window_switcher_animaiton_standard_amount = 2131362321;
    /**
     * A threshold stored as a dimension is converted at lookup time according to its declared
     * unit. If the unit scales with display density, the pixel value a caller compares against
     * will differ from one device to another.
     */
    public static final int window_switcher_enter_threshould = 2131362316;
    public static final int window_switcher_full_image_height = 2131362319;
    public static final int window_switcher_full_image_width = 2131362318;
    public static final int window_switcher_shadow_size = 2131362320;
    /**
     * Like window_switcher_enter_threshould, this is a dimension entry (2131362317) and goes
     * through the same unit conversion when read. It is separate from the other threshold and is
     * not derived from it.
     */
    public static final int window_switcher_webview_scale_enter_threshould = 2131362317;
    public static final int zoom_widget_height = 2131362042;
    public static final int zoom_widget_margin_bottom = 2131362044;
    public static final int zoom_widget_margin_right = 2131362043;
    /**
     * This is the last field in the listing, with number 2131362041 = 0x7F0A00F9 (entry 249). Its
     * place at the end of the file does not mean it has the last entry index; that belongs to
     * font_little (entry 827).
     */
    public static final int zoom_widget_width = 2131362041;
}
