package pirate.reader;

/**
 * Resource IDs for views and menu items, looked up with findViewById or compared against
 * MenuItem.getItemId. Each value must match the entry of the same name in the app's resource
 * table. A mismatched number makes findViewById return null or a different view. These are
 * compile-time constant ints, so Java copies each value into every class that uses it. A changed
 * value only reaches callers that are built again.
 */
public final class R$id
{
  /**
   * Each value splits as 0xPPTTEEEE: package byte, type byte, entry index. Here about = 2131165515
   * = 0x7F07014B, which is package 0x7F, type 0x07, entry 331. Every constant in this class
   * carries the 0x7F07 prefix.
   */
  public static final int about = 2131165515;
  /**
   * Constants are listed by name, not by value. action_bar is entry 31 (0x7F07001F), while the
   * next one, action_bar_activity_content, is entry 21. Nothing may rely on source order matching
   * numeric order.
   */
  public static final int action_bar = 2131165215;
  public static final int action_bar_activity_content = 2131165205;
  public static final int action_bar_container = 2131165214;
  public static final int action_bar_overlay_layout = 2131165218;
  public static final int action_bar_root = 2131165213;
  public static final int action_bar_subtitle = 2131165222;
  public static final int action_bar_title = 2131165221;
  public static final int action_context_bar = 2131165216;
  public static final int action_menu_divider = 2131165206;
  public static final int action_menu_presenter = 2131165207;
  public static final int action_mode_close_button = 2131165223;
  public static final int action_more = 2131165513;
  public static final int action_screen_orientation_switch = 2131165527;
  public static final int action_search = 2131165526;
  public static final int action_sort = 2131165523;
  public static final int action_sort_by_name = 2131165525;
  public static final int action_sort_by_time = 2131165524;
  public static final int activity_chooser_view_content = 2131165224;
  public static final int ad1 = 2131165331;
  public static final int ad2 = 2131165332;
  public static final int ad_layout = 2131165330;
  public static final int add = 2131165392;
  public static final int album = 2131165365;
  public static final int always = 2131165195;
  public static final int author = 2131165268;
  public static final int authors_layout = 2131165461;
  public static final int beginning = 2131165201;
  public static final int book_author = 2131165325;
  public static final int book_basic_info = 2131165444;
  public static final int book_cover = 2131165323;
  public static final int book_list = 2131165269;
  public static final int book_name = 2131165304;
  public static final int bottom = 2131165421;
  public static final int bottom_btn_group = 2131165379;
  public static final int brick_view = 2131165456;
  public static final int brightness_progress = 2131165272;
  public static final int btn_confirm = 2131165312;
  public static final int btn_download = 2131165382;
  public static final int btn_local = 2131165381;
  public static final int btn_more = 2131165383;
  public static final int btn_screen_browser = 2131165406;
  public static final int btn_web = 2131165380;
  public static final int cancel = 2131165516;
  public static final int category = 2131165366;
  public static final int categorys = 2131165450;
  public static final int chapter = 2131165279;
  public static final int chapter_begin_mark = 2131165310;
  public static final int chapter_end_mark = 2131165311;
  public static final int chapter_list = 2131165281;
  public static final int char_spacing = 2131165480;
  public static final int char_spacing_seekbar = 2131165481;
  public static final int check_all = 2131165388;
  public static final int checkbox = 2131165232;
  public static final int child_pos = 2131165210;
  public static final int chm_page_webview = 2131165283;
  public static final int cloud_speech_config = 2131165467;
  public static final int collapseActionView = 2131165197;
  public static final int collect = 2131165276;
  public static final int color_picker_layout = 2131165286;
  public static final int confirm = 2131165466;
  public static final int content = 2131165419;
  public static final int content_begin_mark = 2131165306;
  public static final int content_end_mark = 2131165307;
  public static final int content_list = 2131165282;
  public static final int content_url = 2131165305;
  public static final int corner_bottom_left = 2131165296;
  public static final int corner_bottom_right = 2131165297;
  public static final int corner_top_left = 2131165294;
  public static final int corner_top_right = 2131165295;
  public static final int count = 2131165266;
  public static final int cur_percent = 2131165389;
  public static final int current_font_style = 2131165374;
  public static final int custom_bg_color = 2131165284;
  public static final int custom_text_color = 2131165285;
  public static final int decimal_progress = 2131165393;
  public static final int default_activity_button = 2131165227;
  public static final int delete = 2131165313;
  public static final int delete_record = 2131165528;
  public static final int detail = 2131165253;
  public static final int detail_content = 2131165254;
  public static final int detail_description = 2131165260;
  public static final int detail_downButton1 = 2131165259;
  public static final int detail_downButton2 = 2131165263;
  public static final int detail_filesize = 2131165258;
  public static final int detail_icon = 2131165255;
  public static final int detail_image1 = 2131165261;
  public static final int detail_image2 = 2131165262;
  public static final int detail_title = 2131165256;
  public static final int detail_version = 2131165257;
  public static final int dialog = 2131165198;
  public static final int disableHome = 2131165192;
  public static final int disclaimer = 2131165371;
  public static final int done_task_author = 2131165356;
  public static final int done_task_btn = 2131165354;
  public static final int done_task_icon = 2131165353;
  public static final int done_task_item = 2131165352;
  public static final int done_task_name = 2131165355;
  public static final int done_task_size = 2131165357;
  public static final int download = 2131165335;
  public static final int download_content_text = 2131165343;
  public static final int download_fold_icon = 2131165344;
  public static final int download_group = 2131165341;
  public static final int download_left_icon = 2131165342;
  public static final int download_link_list = 2131165454;
  public static final int download_links = 2131165447;
  public static final int download_list = 2131165329;
  public static final int download_manager = 2131165446;
  public static final int download_task_btn = 2131165347;
  public static final int download_task_icon = 2131165346;
  public static final int download_task_item = 2131165345;
  public static final int download_task_name = 2131165348;
  public static final int download_task_progress = 2131165349;
  public static final int download_task_received = 2131165350;
  public static final int download_task_scantext = 2131165339;
  public static final int download_task_speed = 2131165351;
  public static final int downloaded_task_btn = 2131165337;
  public static final int downloaded_task_icon = 2131165336;
  public static final int downloaded_task_name = 2131165338;
  public static final int downloaded_task_received = 2131165340;
  public static final int dropdown = 2131165199;
  public static final int edit = 2131165303;
  public static final int edit_query = 2131165235;
  public static final int end = 2131165203;
  public static final int entry_list = 2131165300;
  public static final int exit = 2131165212;
  public static final int expand_activities_button = 2131165225;
  public static final int expanded_menu = 2131165231;
  public static final int feedback = 2131165514;
  public static final int file_find_list = 2131165321;
  public static final int file_icon = 2131165265;
  public static final int file_list = 2131165403;
  public static final int file_name = 2131165360;
  public static final int file_path = 2131165361;
  public static final int file_size = 2131165326;
  public static final int file_type = 2131165318;
  public static final int find = 2131165317;
  public static final int find_go = 2131165363;
  public static final int find_input = 2131165362;
  /**
   * two_minutes, five_minutes, ten_minutes and twenty_minutes are consecutive entries 249 to 252.
   * The number of minutes cannot be computed from the ID, so each one must be mapped to its
   * duration explicitly.
   */
  public static final int five_minutes = 2131165434;
  /**
   * The flip_type IDs run from entry 239 (flip_type) to 245 in the order emulate, move, wipe,
   * vertical_scroll, slide, slide_fade. That order differs from the alphabetical order here, so
   * code picking a flip mode must compare against each constant rather than add an offset.
   */
  public static final int flip_type = 2131165423;
  public static final int flip_type_emulate = 2131165424;
  public static final int flip_type_label = 2131165422;
  public static final int flip_type_move = 2131165425;
  public static final int flip_type_slide = 2131165428;
  public static final int flip_type_slide_fade = 2131165429;
  public static final int flip_type_vertical_scroll = 2131165427;
  public static final int flip_type_wipe = 2131165426;
  public static final int font_size = 2131165372;
  public static final int font_size_progress = 2131165373;
  public static final int font_style_list = 2131165247;
  public static final int foot_bar = 2131165274;
  public static final int foot_bar_height = 2131165476;
  public static final int foot_bar_height_seekbar = 2131165477;
  public static final int foot_layout = 2131165315;
  public static final int from = 2131165333;
  public static final int fullscreen_set_label = 2131165442;
  /**
   * This constant name must be kept as spelled. Renaming it here alone leaves the view's ID under
   * the old name, and callers lose the link to it.
   */
  public static final int fullscrren_switch = 2131165443;
  public static final int gallery = 2131165314;
  public static final int grid_item = 2131165410;
  public static final int group_pos = 2131165211;
  public static final int home = 2131165204;
  public static final int homeAsUp = 2131165189;
  public static final int hot = 2131165368;
  public static final int icon = 2131165229;
  public static final int ifRoom = 2131165194;
  public static final int image = 2131165226;
  public static final int img = 2131165267;
  public static final int info = 2131165387;
  public static final int intro = 2131165416;
  public static final int item_content = 2131165359;
  public static final int item_delete_check = 2131165324;
  public static final int item_title = 2131165358;
  public static final int label = 2131165302;
  public static final int label_rec = 2131165448;
  public static final int last_read = 2131165417;
  public static final int letterbox = 2131165289;
  public static final int line = 2131165280;
  /**
   * line1 to line4 are not adjacent: they are entries 246, 254, 257 and 289. None of them can be
   * reached by adding an offset to line1.
   */
  public static final int line1 = 2131165430;
  public static final int line2 = 2131165438;
  public static final int line3 = 2131165441;
  public static final int line4 = 2131165473;
  public static final int line_spacing_multiplier = 2131165482;
  public static final int line_spacing_multiplier_seekbar = 2131165483;
  public static final int listMode = 2131165185;
  public static final int list_item = 2131165228;
  public static final int load_container = 2131165384;
  public static final int loading = 2131165248;
  public static final int loading_hint = 2131165385;
  public static final int loading_layout = 2131165271;
  /**
   * As a view ID, logo is entry 210 (0x7F0700D2), while R$layout.logo is 0x7F030043. The two share
   * a name only and cannot stand in for each other.
   */
  public static final int logo = 2131165394;
  public static final int main_buttons_container = 2131165293;
  public static final int main_layout = 2131165291;
  public static final int menu_back = 2131165517;
  public static final int menu_brightness = 2131165396;
  public static final int menu_chapter = 2131165395;
  public static final int menu_content = 2131165518;
  public static final int menu_fontsize = 2131165397;
  public static final int menu_forward = 2131165520;
  public static final int menu_next_section = 2131165522;
  public static final int menu_pre_section = 2131165521;
  /**
   * menu_screen_orieneation_switch (entry 335), menu_screen_orientation (entry 217) and
   * action_screen_orientation_switch (entry 343) are three separate IDs. Code must use the exact
   * name it means, since none of them resolves to another's view.
   */
  public static final int menu_screen_orieneation_switch = 2131165519;
  public static final int menu_screen_orientation = 2131165401;
  public static final int menu_settings = 2131165402;
  public static final int menu_skip = 2131165400;
  public static final int menu_speech = 2131165399;
  public static final int menu_theme = 2131165398;
  public static final int message_button = 2131165290;
  public static final int middle = 2131165202;
  public static final int more = 2131165452;
  public static final int name = 2131165264;
  public static final int nav_view = 2131165451;
  public static final int navis = 2131165420;
  public static final int never = 2131165193;
  public static final int newest = 2131165418;
  public static final int next = 2131165277;
  public static final int no_file = 2131165301;
  public static final int no_file_find = 2131165322;
  public static final int no_links = 2131165455;
  public static final int no_record = 2131165412;
  public static final int none = 2131165200;
  /**
   * normal = 2131165184 = 0x7F070000 is the lowest value in this class. delete_record = 2131165528
   * = 0x7F070158 (entry 344) is the highest, and the class holds 345 constants.
   */
  public static final int normal = 2131165184;
  public static final int num = 2131165278;
  public static final int pager = 2131165328;
  public static final int path_name = 2131165299;
  public static final int pdfView = 2131165252;
  public static final int pickScreenRoot = 2131165404;
  public static final int position_progress = 2131165390;
  public static final int previous = 2131165275;
  public static final int progress_circular = 2131165208;
  public static final int progress_horizontal = 2131165209;
  public static final int pubtime = 2131165445;
  public static final int radio = 2131165234;
  public static final int rank = 2131165369;
  public static final int rank_list = 2131165457;
  public static final int rec_book_item = 2131165378;
  public static final int rec_list = 2131165449;
  public static final int record_list = 2131165411;
  public static final int request_data_failed = 2131165270;
  public static final int roll_begin_mark = 2131165308;
  public static final int roll_end_mark = 2131165309;
  public static final int root_layout = 2131165409;
  public static final int scan = 2131165249;
  public static final int scan_info = 2131165319;
  public static final int scan_path = 2131165320;
  public static final int scan_status = 2131165250;
  public static final int scanning_path = 2131165251;
  public static final int screen = 2131165292;
  public static final int search = 2131165370;
  public static final int search_badge = 2131165237;
  public static final int search_bar = 2131165236;
  public static final int search_button = 2131165238;
  public static final int search_close_btn = 2131165243;
  public static final int search_edit_frame = 2131165239;
  public static final int search_go = 2131165460;
  public static final int search_go_btn = 2131165245;
  public static final int search_icon = 2131165458;
  public static final int search_input = 2131165459;
  public static final int search_mag_icon = 2131165240;
  public static final int search_plate = 2131165241;
  public static final int search_src_text = 2131165242;
  public static final int search_voice_btn = 2131165246;
  public static final int section_list = 2131165413;
  public static final int seekbar = 2131165408;
  public static final int seekbar_container = 2131165407;
  public static final int set_font_style = 2131165375;
  public static final int shortcut = 2131165233;
  public static final int show = 2131165377;
  public static final int showCustom = 2131165191;
  public static final int showHome = 2131165188;
  public static final int showTitle = 2131165190;
  public static final int shupeng_online = 2131165367;
  public static final int size = 2131165334;
  public static final int source = 2131165415;
  public static final int speech_panel = 2131165462;
  public static final int speech_status_bar = 2131165468;
  public static final int split_action_bar = 2131165217;
  public static final int stop = 2131165469;
  public static final int sub_title = 2131165386;
  public static final int submit_area = 2131165244;
  public static final int subtract = 2131165391;
  public static final int switcher = 2131165288;
  public static final int system_set = 2131165437;
  public static final int tabMode = 2131165186;
  public static final int tabs = 2131165327;
  public static final int tag = 2131165364;
  public static final int ten_minutes = 2131165435;
  public static final int text = 2131165376;
  public static final int theme_text = 2131165471;
  public static final int theme_thumbnail = 2131165470;
  public static final int themes_grid = 2131165472;
  public static final int thumb = 2131165414;
  public static final int title = 2131165230;
  public static final int title_bar_height = 2131165474;
  public static final int title_bar_height_seekbar = 2131165475;
  public static final int top_action_bar = 2131165219;
  public static final int top_bar = 2131165316;
  public static final int topbar = 2131165298;
  public static final int tts_cloud = 2131165465;
  public static final int tts_engine = 2131165463;
  public static final int tts_local = 2131165464;
  public static final int twenty_minutes = 2131165436;
  public static final int two_minutes = 2131165433;
  public static final int txt_screen_number = 2131165405;
  public static final int umeng_common_notification = 2131165488;
  public static final int umeng_common_notification_controller = 2131165485;
  public static final int umeng_common_progress_bar = 2131165490;
  public static final int umeng_common_progress_text = 2131165484;
  public static final int umeng_common_rich_notification_cancel = 2131165487;
  public static final int umeng_common_rich_notification_continue = 2131165486;
  public static final int umeng_common_title = 2131165489;
  public static final int umeng_fb_back = 2131165492;
  public static final int umeng_fb_contact_header = 2131165491;
  public static final int umeng_fb_contact_info = 2131165494;
  public static final int umeng_fb_contact_update_at = 2131165495;
  public static final int umeng_fb_conversation_contact_entry = 2131165497;
  public static final int umeng_fb_conversation_header = 2131165496;
  public static final int umeng_fb_conversation_list_wrapper = 2131165498;
  public static final int umeng_fb_conversation_umeng_logo = 2131165503;
  public static final int umeng_fb_list_reply_header = 2131165504;
  public static final int umeng_fb_reply_content = 2131165502;
  public static final int umeng_fb_reply_content_wrapper = 2131165500;
  public static final int umeng_fb_reply_date = 2131165505;
  public static final int umeng_fb_reply_list = 2131165499;
  public static final int umeng_fb_save = 2131165493;
  public static final int umeng_fb_send = 2131165501;
  public static final int umeng_update_content = 2131165508;
  public static final int umeng_update_id_cancel = 2131165510;
  public static final int umeng_update_id_close = 2131165507;
  public static final int umeng_update_id_ignore = 2131165511;
  public static final int umeng_update_id_ok = 2131165509;
  public static final int umeng_update_wifi_indicator = 2131165506;
  public static final int up = 2131165220;
  public static final int useLogo = 2131165187;
  public static final int video_view = 2131165287;
  public static final int view_all = 2131165453;
  public static final int volume_key_flip_label = 2131165439;
  public static final int volume_key_flip_switch = 2131165440;
  public static final int wake_lock = 2131165432;
  public static final int wake_lock_label = 2131165431;
  /**
   * wap_item here is the view ID 0x7F070148, and R$layout.wap_item is the different number
   * 0x7F03006C. Passing this one to an inflater does not name a layout.
   */
  public static final int wap_item = 2131165512;
  public static final int web_view = 2131165273;
  public static final int withText = 2131165196;
  public static final int x_offset_fix = 2131165478;
  public static final int x_offset_fix_seekbar = 2131165479;
}
