package pirate.reader;

/**
 * Maps each string name to the int ID that Context.getString and Resources.getString take. Every
 * field is a static final int initialised with a literal, so Java inlines the value into each
 * class that reads it. Changing a number here has no effect on classes already built against the
 * old value until they are compiled again. A value with no matching entry in the packaged resource
 * table makes the lookup throw Resources.NotFoundException.
 */
public final class R$string {

    /**
     * Fields are ordered by name, not by value, and the ordering is by char code. That is why
     * every name starting with upper-case "UM" ('U' is 0x55) comes before every lower-case name
     * ('a' is 0x61). Do not expect neighbouring lines to hold neighbouring IDs: UMAppUpdate is
     * 0x7F0C0162, while the next line, UMBreak_Network, is 0x7F0C015A.
     */
    public static final int UMAppUpdate = 0x7F0C0162;
    public static final int UMBreak_Network = 0x7F0C015A;
    public static final int UMContentTooLong = 0x7F0C013F;
    public static final int UMDeleteFeedback = 0x7F0C0154;
    public static final int UMDeleteMsg = 0x7F0C0156;
    public static final int UMDeleteThread = 0x7F0C0152;
    /**
     * At 0x7F0C0166 this is the highest value in the class. The lowest, abc_action_mode_done, is
     * 0x7F0C0000. With 359 fields, the values run from low half 0x0000 to 0x0166, and 0x166 + 1 =
     * 359.
     */
    public static final int UMDialog_InstallAPK = 0x7F0C0166;
    public static final int UMEmptyFbNotAllowed = 0x7F0C013E;
    public static final int UMFbList_ListItem_State_Fail = 0x7F0C0143;
    public static final int UMFbList_ListItem_State_ReSend = 0x7F0C0140;
    public static final int UMFbList_ListItem_State_Resending = 0x7F0C0142;
    public static final int UMFbList_ListItem_State_Sending = 0x7F0C0141;
    public static final int UMFb_Atom_State_Fail = 0x7F0C0144;
    public static final int UMFb_Atom_State_Resending = 0x7F0C0146;
    public static final int UMFb_Atom_State_Sending = 0x7F0C0145;
    public static final int UMFeedbackContent = 0x7F0C014B;
    public static final int UMFeedbackConversationTitle = 0x7F0C0149;
    public static final int UMFeedbackGoBack = 0x7F0C014D;
    public static final int UMFeedbackGotIt = 0x7F0C014E;
    public static final int UMFeedbackListTitle = 0x7F0C0148;
    public static final int UMFeedbackSeeDetail = 0x7F0C014F;
    public static final int UMFeedbackSummit = 0x7F0C014C;
    public static final int UMFeedbackTitle = 0x7F0C014A;
    public static final int UMFeedbackUmengTitle = 0x7F0C0147;
    public static final int UMGprsCondition = 0x7F0C0160;
    public static final int UMIgnore = 0x7F0C0164;
    public static final int UMNewReplyAlertTitle = 0x7F0C0151;
    public static final int UMNewReplyFlick = 0x7F0C0157;
    public static final int UMNewReplyHint = 0x7F0C0159;
    public static final int UMNewReplyTitle = 0x7F0C0158;
    public static final int UMNewVersion = 0x7F0C015C;
    public static final int UMNotNow = 0x7F0C0163;
    public static final int UMResendFeedback = 0x7F0C0155;
    public static final int UMTargetSize = 0x7F0C015F;
    public static final int UMToast_IsUpdating = 0x7F0C0165;
    public static final int UMUpdateContent = 0x7F0C015D;
    public static final int UMUpdateNow = 0x7F0C0161;
    public static final int UMUpdateSize = 0x7F0C015E;
    public static final int UMUpdateTitle = 0x7F0C015B;
    public static final int UMViewFeedback = 0x7F0C0153;
    public static final int UMViewThread = 0x7F0C0150;
    /**
     * Every field shares the high half 0x7F0C, so only the low 16 bits tell two entries apart. An
     * ID that repeats one of these low halves would resolve to that other entry's text.
     */
    public static final int abc_action_bar_home_description = 0x7F0C0001;
    public static final int abc_action_bar_up_description = 0x7F0C0002;
    public static final int abc_action_menu_overflow_description = 0x7F0C0003;
    /**
     * Lowest value in the class (low half 0x0000), even though it sorts after three other abc_
     * names. Sorting by name moves it to this line.
     */
    public static final int abc_action_mode_done = 0x7F0C0000;
    public static final int abc_activity_chooser_view_see_all = 0x7F0C000A;
    public static final int abc_activitychooserview_choose_application = 0x7F0C0009;
    public static final int abc_searchview_description_clear = 0x7F0C0006;
    public static final int abc_searchview_description_query = 0x7F0C0005;
    public static final int abc_searchview_description_search = 0x7F0C0004;
    public static final int abc_searchview_description_submit = 0x7F0C0007;
    public static final int abc_searchview_description_voice = 0x7F0C0008;
    public static final int abc_shareactionprovider_share_with = 0x7F0C000C;
    public static final int abc_shareactionprovider_share_with_application = 0x7F0C000B;
    public static final int action_settings = 0x7F0C000E;
    public static final int action_sort = 0x7F0C00FE;
    /**
     * This line shows the name-versus-value split. by_name is 0x0101 but comes before by_size
     * (0x00FF) and by_time (0x0100), and action_sort itself is 0x00FE. By value the order is sort,
     * size, time, name.
     */
    public static final int action_sort_by_name = 0x7F0C0101;
    public static final int action_sort_by_size = 0x7F0C00FF;
    public static final int action_sort_by_time = 0x7F0C0100;
    public static final int add_crawl_task = 0x7F0C00FB;
    public static final int add_shortcut_title = 0x7F0C0031;
    public static final int album = 0x7F0C00A7;
    public static final int app_name = 0x7F0C000D;
    public static final int basic_info = 0x7F0C00FC;
    public static final int book_already_downloaded = 0x7F0C00EA;
    public static final int book_downloading = 0x7F0C00EB;
    public static final int btn_phone_memory = 0x7F0C0068;
    public static final int btn_sd_card = 0x7F0C0067;
    public static final int btn_up_dir = 0x7F0C0066;
    public static final int building_book_list = 0x7F0C00EE;
    public static final int cancel = 0x7F0C0053;
    public static final int category = 0x7F0C00A9;
    public static final int change_group = 0x7F0C008F;
    public static final int chapter = 0x7F0C00E8;
    public static final int chapter_end = 0x7F0C009C;
    public static final int chapter_num = 0x7F0C00B8;
    public static final int char_spacing = 0x7F0C010A;
    public static final int check_all = 0x7F0C00A2;
    public static final int checked = 0x7F0C010C;
    public static final int choose_tts = 0x7F0C00B5;
    public static final int click_here_to_download = 0x7F0C00CA;
    public static final int click_to_download = 0x7F0C0088;
    public static final int cloud_engine = 0x7F0C00C5;
    public static final int cloud_speech_config = 0x7F0C0123;
    public static final int cloud_speech_failed = 0x7F0C00A1;
    public static final int confirm = 0x7F0C0052;
    public static final int content = 0x7F0C005D;
    public static final int content_desc = 0x7F0C008B;
    public static final int context_menu_header_title = 0x7F0C00D0;
    public static final int context_menu_title_delete_file = 0x7F0C0078;
    public static final int copyright = 0x7F0C0028;
    public static final int crawl_config = 0x7F0C00FD;
    public static final int current_font_style = 0x7F0C0102;
    public static final int custom_bgcolor = 0x7F0C0099;
    public static final int custom_textcolor = 0x7F0C009A;
    public static final int custom_theme = 0x7F0C00E9;
    public static final int decompression_hint = 0x7F0C0075;
    public static final int delete = 0x7F0C0027;
    public static final int delete_file = 0x7F0C0077;
    public static final int delete_record = 0x7F0C00B2;
    public static final int delete_task = 0x7F0C00D1;
    public static final int delete_task_and_file = 0x7F0C00D2;
    public static final int deleting_books = 0x7F0C0086;
    public static final int dialog_color_picker = 0x7F0C0096;
    public static final int dialog_load_error_text = 0x7F0C0014;
    public static final int dialog_load_error_title = 0x7F0C0013;
    public static final int dialog_loading_progress_text = 0x7F0C0012;
    public static final int dialog_loading_progress_title = 0x7F0C0011;
    public static final int dialog_page_error_text = 0x7F0C0016;
    public static final int dialog_page_error_title = 0x7F0C0015;
    public static final int dialog_page_progress_text = 0x7F0C0010;
    public static final int dialog_page_progress_title = 0x7F0C000F;
    public static final int disclaimer = 0x7F0C00B3;
    public static final int dlg_loading_library_page = 0x7F0C0042;
    public static final int dlg_refresh_library_page = 0x7F0C0043;
    public static final int download = 0x7F0C00A5;
    public static final int download_btn_continue = 0x7F0C00D8;
    public static final int download_btn_pause = 0x7F0C00D7;
    public static final int download_btn_retry = 0x7F0C00E4;
    public static final int download_btn_starting = 0x7F0C00E3;
    public static final int download_btn_wait = 0x7F0C00E2;
    public static final int download_dir = 0x7F0C0091;
    public static final int download_links = 0x7F0C00E7;
    public static final int download_manager = 0x7F0C002F;
    public static final int download_new = 0x7F0C00D3;
    public static final int download_speed = 0x7F0C00E6;
    public static final int downloaded = 0x7F0C0024;
    public static final int downloaded_btn_open = 0x7F0C00E5;
    public static final int downloadgroup_appdownload = 0x7F0C00D6;
    public static final int downloadgroup_downloaded = 0x7F0C00D5;
    public static final int downloadgroup_downloading = 0x7F0C00D4;
    public static final int error = 0x7F0C009E;
    public static final int exit_confirm_dlg_message = 0x7F0C0051;
    public static final int exit_confirm_dlg_title = 0x7F0C0050;
    public static final int file = 0x7F0C0022;
    public static final int file_find = 0x7F0C002C;
    public static final int find = 0x7F0C002D;
    public static final int find_book = 0x7F0C0025;
    public static final int first_page = 0x7F0C00F0;
    /**
     * The four duration strings carry consecutive IDs in order of length: two_minutes 0x00BF,
     * five_minutes 0x00C0, ten_minutes 0x00C1, twenty_minutes 0x00C2. Sorting by name scatters
     * them across the file.
     */
    public static final int five_minutes = 0x7F0C00C0;
    public static final int flip_type = 0x7F0C007B;
    public static final int flip_type_emulate = 0x7F0C00B9;
    public static final int flip_type_move = 0x7F0C00BA;
    public static final int flip_type_slide = 0x7F0C00BD;
    public static final int flip_type_slide_fade = 0x7F0C00BE;
    public static final int flip_type_vertical_scroll = 0x7F0C00BC;
    public static final int flip_type_wipe = 0x7F0C00BB;
    public static final int font_style_system_def = 0x7F0C0104;
    public static final int foot_bar_height = 0x7F0C0108;
    public static final int fullscreen_set_label = 0x7F0C00E1;
    public static final int has_update = 0x7F0C00C9;
    public static final int hint_chm_parsing = 0x7F0C0074;
    public static final int hint_data_loading = 0x7F0C0072;
    public static final int hint_doc_parsing = 0x7F0C0073;
    public static final int hint_download_complete = 0x7F0C0071;
    public static final int hint_shupeng_search = 0x7F0C008E;
    public static final int hot = 0x7F0C00A8;
    public static final int hot_books = 0x7F0C009F;
    public static final int hot_recommend = 0x7F0C0083;
    public static final int insufficient_storage_space = 0x7F0C0092;
    public static final int item_set_as_title = 0x7F0C0017;
    public static final int label_author = 0x7F0C006A;
    public static final int label_book_name = 0x7F0C00F3;
    public static final int label_chapter_begin_mark = 0x7F0C00F9;
    public static final int label_chapter_end_mark = 0x7F0C00FA;
    public static final int label_content_begin_mark = 0x7F0C00F5;
    public static final int label_content_end_mark = 0x7F0C00F6;
    public static final int label_content_page = 0x7F0C006E;
    public static final int label_content_url = 0x7F0C00F4;
    public static final int label_download = 0x7F0C006D;
    public static final int label_language = 0x7F0C006C;
    public static final int label_rec_books = 0x7F0C008C;
    public static final int label_roll_begin_mark = 0x7F0C00F7;
    public static final int label_roll_end_mark = 0x7F0C00F8;
    public static final int label_update_time = 0x7F0C006B;
    public static final int language_zh_cn = 0x7F0C006F;
    public static final int last_page = 0x7F0C00F1;
    public static final int library_title = 0x7F0C0069;
    public static final int line_spacing_multiplier = 0x7F0C010B;
    public static final int loading_data = 0x7F0C0085;
    public static final int local = 0x7F0C00CC;
    public static final int local_book = 0x7F0C00B4;
    public static final int local_engine = 0x7F0C00C4;
    public static final int local_file_find = 0x7F0C0089;
    public static final int looking_for_file = 0x7F0C008A;
    public static final int menu_about = 0x7F0C0062;
    public static final int menu_add_bookmark = 0x7F0C0065;
    public static final int menu_back = 0x7F0C0058;
    public static final int menu_brightness = 0x7F0C00DA;
    public static final int menu_chapter = 0x7F0C00D9;
    public static final int menu_collect = 0x7F0C0059;
    public static final int menu_exit = 0x7F0C0057;
    public static final int menu_feedback = 0x7F0C0061;
    public static final int menu_fontsize = 0x7F0C00DB;
    public static final int menu_forward = 0x7F0C005A;
    public static final int menu_goto = 0x7F0C005B;
    public static final int menu_landscape = 0x7F0C00DF;
    public static final int menu_next_section = 0x7F0C005E;
    public static final int menu_portrait = 0x7F0C00DE;
    public static final int menu_pre_section = 0x7F0C005C;
    public static final int menu_refresh = 0x7F0C0060;
    public static final int menu_screen_orientation_switch = 0x7F0C0064;
    public static final int menu_settings = 0x7F0C00E0;
    public static final int menu_skip = 0x7F0C00DD;
    public static final int menu_theme = 0x7F0C00DC;
    public static final int menu_upper_dir = 0x7F0C005F;
    public static final int menu_view_options = 0x7F0C0063;
    public static final int missing_chinese_voice_data = 0x7F0C00C7;
    public static final int more = 0x7F0C00CD;
    public static final int need_voice_data = 0x7F0C00C6;
    public static final int no_book_find_click_to_scan = 0x7F0C00AF;
    public static final int no_download_links = 0x7F0C008D;
    public static final int no_file_find = 0x7F0C002B;
    public static final int no_font_find_click_to_scan = 0x7F0C0105;
    public static final int no_network_connection_toast = 0x7F0C00CF;
    public static final int no_record = 0x7F0C0026;
    public static final int not_support_operation = 0x7F0C010D;
    public static final int notification_downloading = 0x7F0C002A;
    public static final int notification_winkreader_hint = 0x7F0C0029;
    public static final int novel_waps = 0x7F0C0090;
    public static final int off = 0x7F0C0082;
    public static final int on = 0x7F0C0081;
    public static final int open_file_window_directory_empty = 0x7F0C0054;
    public static final int parsing_file = 0x7F0C009B;
    public static final int please_input_keywords = 0x7F0C00A0;
    public static final int pref_about_title = 0x7F0C0019;
    public static final int pref_contact_email_adress_summary = 0x7F0C001F;
    public static final int pref_contact_email_adress_title = 0x7F0C001E;
    public static final int pref_offical_forum_address = 0x7F0C0021;
    public static final int pref_offical_forum_title = 0x7F0C0020;
    public static final int pref_provider_summary = 0x7F0C001D;
    public static final int pref_provider_title = 0x7F0C001C;
    public static final int pref_qq_group_summary = 0x7F0C00B1;
    public static final int pref_qq_group_title = 0x7F0C00B0;
    public static final int pref_storage_avail_space_title = 0x7F0C0095;
    public static final int pref_storage_info = 0x7F0C0093;
    public static final int pref_storage_path_title = 0x7F0C0094;
    public static final int pref_version_info_summary = 0x7F0C001B;
    public static final int pref_version_info_title = 0x7F0C001A;
    /**
     * The TTS preference strings come in runs of four consecutive IDs, one run per setting: key,
     * title, default, dialog title. For role that is 0x0112, 0x0113, 0x0114, 0x0115. Speed takes
     * 0x0116 to 0x0119, volume 0x011A to 0x011D and music 0x011E to 0x0121.
     */
    public static final int preference_default_tts_music = 0x7F0C0120;
    public static final int preference_default_tts_role = 0x7F0C0114;
    public static final int preference_default_tts_speed = 0x7F0C0118;
    public static final int preference_default_tts_volume = 0x7F0C011C;
    public static final int preference_dialog_title_tts_music = 0x7F0C0121;
    public static final int preference_dialog_title_tts_role = 0x7F0C0115;
    public static final int preference_dialog_title_tts_speed = 0x7F0C0119;
    public static final int preference_dialog_title_tts_volume = 0x7F0C011D;
    public static final int preference_key_tts_music = 0x7F0C011E;
    public static final int preference_key_tts_role = 0x7F0C0112;
    /**
     * preference_key_tts_show (0x0110) and preference_title_tts_show (0x0111) form a run of two.
     * There is no default or dialog-title entry beside them, so they do not follow the four-ID
     * pattern above.
     */
    public static final int preference_key_tts_show = 0x7F0C0110;
    public static final int preference_key_tts_speed = 0x7F0C0116;
    public static final int preference_key_tts_volume = 0x7F0C011A;
    public static final int preference_title_tts = 0x7F0C010F;
    public static final int preference_title_tts_music = 0x7F0C011F;
    public static final int preference_title_tts_role = 0x7F0C0113;
    public static final int preference_title_tts_show = 0x7F0C0111;
    public static final int preference_title_tts_speed = 0x7F0C0117;
    public static final int preference_title_tts_volume = 0x7F0C011B;
    public static final int press_color_to_apply = 0x7F0C0097;
    public static final int prompt_location_desc = 0x7F0C0079;
    public static final int prompt_parse_chm_error = 0x7F0C007A;
    public static final int rank = 0x7F0C00AB;
    public static final int recommend = 0x7F0C00CB;
    public static final int record = 0x7F0C0023;
    public static final int record_item_del_confirm_dlg_message = 0x7F0C004F;
    public static final int record_item_del_confirm_dlg_title = 0x7F0C004E;
    public static final int related_recommend = 0x7F0C00EF;
    public static final int request_data_failed = 0x7F0C00A3;
    public static final int restart_read_page_take_effect = 0x7F0C00ED;
    public static final int scan = 0x7F0C002E;
    public static final int scan_finish = 0x7F0C004D;
    public static final int scanning_path = 0x7F0C0106;
    public static final int screen_browser_go = 0x7F0C0018;
    public static final int screen_orientation_change = 0x7F0C007D;
    public static final int screen_orientation_landscape = 0x7F0C007F;
    public static final int screen_orientation_portrait = 0x7F0C007E;
    public static final int search = 0x7F0C00AC;
    public static final int section = 0x7F0C00B7;
    public static final int select = 0x7F0C0055;
    public static final int serial = 0x7F0C00F2;
    public static final int set_font_style = 0x7F0C0103;
    public static final int settings = 0x7F0C0056;
    public static final int shadow = 0x7F0C00B6;
    public static final int share = 0x7F0C0033;
    public static final int share_char_num_tip = 0x7F0C0034;
    public static final int share_to = 0x7F0C0032;
    public static final int shupeng = 0x7F0C0084;
    public static final int shupeng_online = 0x7F0C00AA;
    public static final int speech = 0x7F0C0098;
    public static final int speech_not_support_in_scroll = 0x7F0C00EC;
    public static final int system_set = 0x7F0C00C3;
    public static final int tag = 0x7F0C00A6;
    public static final int task_list_empty = 0x7F0C00A4;
    public static final int ten_minutes = 0x7F0C00C1;
    public static final int ten_thousand_chars = 0x7F0C009D;
    public static final int theme_day = 0x7F0C00AE;
    public static final int theme_night = 0x7F0C00AD;
    public static final int title_bar_height = 0x7F0C0107;
    public static final int title_delete_read_record = 0x7F0C0030;
    public static final int toast_add_bookmark_success = 0x7F0C004B;
    public static final int toast_collect_success = 0x7F0C004A;
    public static final int toast_collected_already = 0x7F0C0049;
    public static final int toast_decompression_failed = 0x7F0C0076;
    public static final int toast_download_failure = 0x7F0C003D;
    public static final int toast_download_failure_no_sdcard = 0x7F0C0037;
    public static final int toast_download_success = 0x7F0C003C;
    public static final int toast_feedback_fail = 0x7F0C0045;
    public static final int toast_feedback_no_net = 0x7F0C0046;
    public static final int toast_feedback_success = 0x7F0C0044;
    public static final int toast_file_not_found = 0x7F0C003F;
    public static final int toast_illegally_modification = 0x7F0C0035;
    public static final int toast_loading_data_now = 0x7F0C0041;
    public static final int toast_msg_end_of_file = 0x7F0C003A;
    public static final int toast_msg_start_of_file = 0x7F0C003B;
    public static final int toast_msg_unsupport_file = 0x7F0C0039;
    public static final int toast_open_file_failure = 0x7F0C003E;
    public static final int toast_read_file_error = 0x7F0C0047;
    public static final int toast_read_file_not_exists = 0x7F0C0048;
    public static final int toast_request_data_failure = 0x7F0C0040;
    public static final int toast_sdcard_or_file_error = 0x7F0C0038;
    public static final int toast_sdcard_unmounted = 0x7F0C0036;
    public static final int toast_start_scan_sdcard_books = 0x7F0C004C;
    public static final int tts_pref_title = 0x7F0C010E;
    /**
     * tts_toast_format is 0x0122, one past preference_default_tts_music at 0x0120 and
     * preference_dialog_title_tts_music at 0x0121. cloud_speech_config (0x0123) then closes the
     * run before the umeng_ IDs start at 0x0124.
     */
    public static final int tts_toast_format = 0x7F0C0122;
    public static final int twenty_minutes = 0x7F0C00C2;
    public static final int two_minutes = 0x7F0C00BF;
    /**
     * The lower-case umeng_ names sort here, far below the upper-case UM names at the top. Their
     * values sit just under them: umeng_common_* runs 0x0124 to 0x012F, umeng_fb_* runs 0x0130 to
     * 0x013D, and the UM names begin at 0x013E (UMEmptyFbNotAllowed).
     */
    public static final int umeng_common_action_cancel = 0x7F0C0128;
    public static final int umeng_common_action_continue = 0x7F0C0127;
    public static final int umeng_common_action_info_exist = 0x7F0C0124;
    public static final int umeng_common_action_pause = 0x7F0C0126;
    public static final int umeng_common_download_failed = 0x7F0C012D;
    public static final int umeng_common_download_finish = 0x7F0C012E;
    public static final int umeng_common_download_notification_prefix = 0x7F0C0129;
    public static final int umeng_common_info_interrupt = 0x7F0C0125;
    public static final int umeng_common_network_break_alert = 0x7F0C012C;
    public static final int umeng_common_patch_finish = 0x7F0C012F;
    public static final int umeng_common_start_download_notification = 0x7F0C012A;
    public static final int umeng_common_start_patch_notification = 0x7F0C012B;
    public static final int umeng_fb_back = 0x7F0C0132;
    public static final int umeng_fb_contact_info = 0x7F0C0135;
    public static final int umeng_fb_contact_info_hint = 0x7F0C0130;
    public static final int umeng_fb_contact_title = 0x7F0C0134;
    public static final int umeng_fb_contact_update_at = 0x7F0C0131;
    /**
     * The multiple_msg variant (0x013D) is one above single_msg (0x013C), although by name it
     * sorts first. Any code that picks between them must use the field name, not adjacency in this
     * file.
     */
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7F0C013D;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7F0C013C;
    public static final int umeng_fb_notification_ticker_text = 0x7F0C013B;
    public static final int umeng_fb_powered_by = 0x7F0C013A;
    public static final int umeng_fb_reply_content_default = 0x7F0C0138;
    public static final int umeng_fb_reply_content_hint = 0x7F0C0136;
    public static final int umeng_fb_reply_date_default = 0x7F0C0139;
    public static final int umeng_fb_send = 0x7F0C0137;
    public static final int umeng_fb_title = 0x7F0C0133;
    public static final int unit_beng = 0x7F0C0087;
    public static final int unknown = 0x7F0C0070;
    public static final int view_all = 0x7F0C00C8;
    public static final int volume_key_flip_label = 0x7F0C0080;
    public static final int wake_lock_label = 0x7F0C007C;
    public static final int waiting = 0x7F0C00CE;
    public static final int x_offset_fix = 0x7F0C0109;
}
