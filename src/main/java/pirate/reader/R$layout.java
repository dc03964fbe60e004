package pirate.reader;

/**
 * Layout resource IDs, passed to setContentView or LayoutInflater.inflate. As compile-time
 * constants they are copied into each caller, so callers must be built again after a value
 * changes.
 */
public final class R$layout
{
  /**
   * All values share the 0x7F03 prefix. abc_action_bar_decor = 2130903040 = 0x7F030000 is entry 0,
   * and web_layout = 2130903149 = 0x7F03006D is entry 109, covering the 110 constants here. Here
   * value order follows name order, unlike R$id, but callers should not depend on that.
   */
  public static final int abc_action_bar_decor = 2130903040;
  public static final int abc_action_bar_decor_include = 2130903041;
  public static final int abc_action_bar_decor_overlay = 2130903042;
  public static final int abc_action_bar_home = 2130903043;
  public static final int abc_action_bar_tab = 2130903044;
  public static final int abc_action_bar_tabbar = 2130903045;
  public static final int abc_action_bar_title_item = 2130903046;
  public static final int abc_action_bar_view_list_nav_layout = 2130903047;
  public static final int abc_action_menu_item_layout = 2130903048;
  public static final int abc_action_menu_layout = 2130903049;
  public static final int abc_action_mode_bar = 2130903050;
  public static final int abc_action_mode_close_item = 2130903051;
  public static final int abc_activity_chooser_view = 2130903052;
  public static final int abc_activity_chooser_view_include = 2130903053;
  public static final int abc_activity_chooser_view_list_item = 2130903054;
  public static final int abc_expanded_menu_layout = 2130903055;
  public static final int abc_list_menu_item_checkbox = 2130903056;
  public static final int abc_list_menu_item_icon = 2130903057;
  public static final int abc_list_menu_item_layout = 2130903058;
  public static final int abc_list_menu_item_radio = 2130903059;
  public static final int abc_popup_menu_item_layout = 2130903060;
  public static final int abc_search_dropdown_item_icons_2line = 2130903061;
  public static final int abc_search_view = 2130903062;
  public static final int activity_font_style = 2130903063;
  public static final int activity_pdfviewer = 2130903064;
  public static final int ad_detail = 2130903065;
  public static final int album_item = 2130903066;
  public static final int booklist_item = 2130903067;
  public static final int booklist_layout = 2130903068;
  public static final int bottom_loading_progress = 2130903069;
  public static final int brightness_layout = 2130903070;
  public static final int browse_layout = 2130903071;
  public static final int category_item = 2130903072;
  public static final int chapter_item_layout = 2130903073;
  public static final int chapter_layout = 2130903074;
  public static final int checkable_item = 2130903075;
  public static final int chm_read_layout = 2130903076;
  /**
   * color_picker_layout also exists in R$id, with the value 0x7F070066. Each constant belongs to
   * the call matching its type: this one to an inflater, the R$id one to findViewById.
   */
  public static final int color_picker_layout = 2130903077;
  public static final int comic_view = 2130903078;
  public static final int comic_view_layout = 2130903079;
  public static final int compress_file_list_layout = 2130903080;
  public static final int config_edit_item = 2130903081;
  public static final int crawl_config_layout = 2130903082;
  public static final int custom_context_menu = 2130903083;
  public static final int custom_gallery = 2130903084;
  public static final int doc_scan_layout = 2130903085;
  public static final int download_book_item = 2130903086;
  public static final int download_fragments_layout = 2130903087;
  public static final int download_layout = 2130903088;
  public static final int download_link_item = 2130903089;
  public static final int download_task_finished = 2130903090;
  public static final int download_task_group = 2130903091;
  public static final int download_task_item = 2130903092;
  public static final int expandable_list_item = 2130903093;
  public static final int file_find_item = 2130903094;
  public static final int file_item = 2130903095;
  public static final int filefind_keywords_layout = 2130903096;
  public static final int findbook_layout = 2130903097;
  public static final int font_layout = 2130903098;
  public static final int fragment_dialog = 2130903099;
  public static final int gallery_book_item = 2130903100;
  public static final int home_bottom_btn_layout = 2130903101;
  public static final int home_layout = 2130903102;
  public static final int load_ad_layout = 2130903103;
  public static final int local_book_item = 2130903104;
  public static final int local_book_layout = 2130903105;
  public static final int location_layout = 2130903106;
  public static final int logo = 2130903107;
  public static final int menu_window = 2130903108;
  public static final int nav_item = 2130903109;
  public static final int no_thumbnail = 2130903110;
  public static final int open_file_layout = 2130903111;
  public static final int pick_screen = 2130903112;
  public static final int preference_dialog_seekbar = 2130903113;
  public static final int preference_seekbar = 2130903114;
  public static final int rank_child_item = 2130903115;
  public static final int rank_group_item = 2130903116;
  public static final int read_layout = 2130903117;
  public static final int read_record_item = 2130903118;
  public static final int read_record_layout = 2130903119;
  public static final int serial_book_detail = 2130903120;
  public static final int serial_book_detail_pinned = 2130903121;
  public static final int serial_book_detail_top = 2130903122;
  public static final int serial_chapter_item = 2130903123;
  public static final int serial_chapter_read = 2130903124;
  public static final int serial_layout = 2130903125;
  public static final int serial_navi_item = 2130903126;
  public static final int settings_layout = 2130903127;
  public static final int shupeng_book_detail_layout = 2130903128;
  public static final int shupeng_category_layout = 2130903129;
  public static final int shupeng_cloud_tag_layout = 2130903130;
  public static final int shupeng_download_links_layout = 2130903131;
  public static final int shupeng_hot_layout = 2130903132;
  public static final int shupeng_rank_layout = 2130903133;
  public static final int shupeng_search_layout = 2130903134;
  public static final int speech_layout = 2130903135;
  public static final int sub_category_item = 2130903136;
  public static final int sub_category_layout = 2130903137;
  public static final int support_simple_spinner_dropdown_item = 2130903138;
  public static final int theme_item = 2130903139;
  public static final int themes_layout = 2130903140;
  public static final int umeng_common_download_notification = 2130903141;
  public static final int umeng_fb_activity_contact = 2130903142;
  public static final int umeng_fb_activity_conversation = 2130903143;
  public static final int umeng_fb_list_header = 2130903144;
  public static final int umeng_fb_list_item = 2130903145;
  public static final int umeng_fb_new_reply_alert_dialog = 2130903146;
  public static final int umeng_update_dialog = 2130903147;
  /**
   * This layout ID (entry 108) is unrelated to R$id.wap_item apart from the name.
   */
  public static final int wap_item = 2130903148;
  public static final int web_layout = 2130903149;
}
