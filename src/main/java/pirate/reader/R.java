package pirate.reader;

public final class R {
  /**
   * Each constant is an Android resource ID, not the animation itself. It must be resolved through
   * the framework, such as AnimationUtils.loadAnimation, before use. These are compile-time
   * constants, so Java copies them into every class that references them. Changing a value here
   * means rebuilding all of those classes.
   */
  public static final class anim {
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
    public static final int slide_out_left = 2130968602;
    public static final int slide_out_right = 2130968603;
  }
  /**
   * These are IDs of array resources, not the arrays themselves. The entries and values lists for
   * each setting are separate resources with separate IDs.
   */
  public static final class array {
      public static final int UMageList = 2131623941;
      public static final int UMgenderList = 2131623942;
      /**
       * 2131623936 is 0x7f0e0000, the first entry of type 0x0e. IDs do not follow the alphabetical
       * order of the names.
       */
      public static final int file_type_array = 2131623936;
      public static final int preference_entries_tts_music = 2131623939;
      public static final int preference_entries_tts_role = 2131623937;
      public static final int preference_values_tts_music = 2131623940;
      public static final int preference_values_tts_role = 2131623938;
  }
  /**
   * These are attribute resource IDs under package 0x7f and type 0x01. The 119 entries fill
   * 0x7f010000 through 0x7f010076 with no gaps. Every other resource type here uses a different type
   * byte, so an attr ID never equals an anim, array, bool or color ID. Callers see the values only
   * as inlined int constants. Any change therefore needs every referencing class rebuilt, not just
   * this one. Field order in this file is alphabetical, while the numbers are not. Code must not
   * assume that neighbouring names have neighbouring IDs.
   */
  public static final class attr {
      public static final int actionBarDivider = 2130771979;
      public static final int actionBarItemBackground = 2130771980;
      public static final int actionBarSize = 2130771978;
      public static final int actionBarSplitStyle = 2130771976;
      public static final int actionBarStyle = 2130771975;
      public static final int actionBarTabBarStyle = 2130771972;
      public static final int actionBarTabStyle = 2130771971;
      public static final int actionBarTabTextStyle = 2130771973;
      public static final int actionBarWidgetTheme = 2130771977;
      public static final int actionButtonStyle = 2130771986;
      public static final int actionDropDownStyle = 2130772035;
      public static final int actionLayout = 2130772042;
      public static final int actionMenuTextAppearance = 2130771981;
      public static final int actionMenuTextColor = 2130771982;
      public static final int actionModeBackground = 2130772024;
      public static final int actionModeCloseButtonStyle = 2130772023;
      public static final int actionModeCloseDrawable = 2130772026;
      public static final int actionModeCopyDrawable = 2130772028;
      public static final int actionModeCutDrawable = 2130772027;
      public static final int actionModeFindDrawable = 2130772032;
      public static final int actionModePasteDrawable = 2130772029;
      public static final int actionModePopupWindowStyle = 2130772034;
      public static final int actionModeSelectAllDrawable = 2130772030;
      public static final int actionModeShareDrawable = 2130772031;
      public static final int actionModeSplitBackground = 2130772025;
      public static final int actionModeStyle = 2130772022;
      public static final int actionModeWebSearchDrawable = 2130772033;
      public static final int actionOverflowButtonStyle = 2130771974;
      public static final int actionProviderClass = 2130772044;
      public static final int actionViewClass = 2130772043;
      public static final int activityChooserViewStyle = 2130772072;
      public static final int background = 2130772011;
      public static final int backgroundSplit = 2130772013;
      public static final int backgroundStacked = 2130772012;
      public static final int buttonBarButtonStyle = 2130771988;
      public static final int buttonBarStyle = 2130771987;
      public static final int customNavigationLayout = 2130772014;
      public static final int disableChildrenWhenDisabled = 2130772048;
      public static final int displayOptions = 2130772004;
      public static final int divider = 2130772010;
      public static final int dividerColor = 2130772076;
      public static final int dividerHorizontal = 2130771991;
      public static final int dividerPadding = 2130772050;
      /**
       * dividerPadding2 (0x7f01006f) and dividerPadding (0x7f010052) are unrelated entries. Reading
       * one never yields the value set for the other.
       */
      public static final int dividerPadding2 = 2130772079;
      public static final int dividerVertical = 2130771990;
      public static final int dropDownListViewStyle = 2130771997;
      public static final int dropdownListPreferredItemHeight = 2130772036;
      public static final int expandActivityOverflowButtonDrawable = 2130772071;
      public static final int height = 2130772002;
      public static final int hint = 2130772085;
      public static final int homeAsUpIndicator = 2130771983;
      public static final int homeLayout = 2130772015;
      public static final int icon = 2130772008;
      public static final int iconifiedByDefault = 2130772054;
      public static final int indeterminateProgressStyle = 2130772017;
      public static final int indicatorColor = 2130772074;
      public static final int indicatorHeight = 2130772077;
      public static final int initialActivityCount = 2130772070;
      public static final int isLightTheme = 2130772053;
      public static final int itemPadding = 2130772019;
      public static final int label = 2130772086;
      public static final int listChoiceBackgroundIndicator = 2130772040;
      public static final int listPopupWindowStyle = 2130771998;
      public static final int listPreferredItemHeight = 2130771992;
      public static final int listPreferredItemHeightLarge = 2130771994;
      public static final int listPreferredItemHeightSmall = 2130771993;
      public static final int listPreferredItemPaddingLeft = 2130771995;
      public static final int listPreferredItemPaddingRight = 2130771996;
      public static final int logo = 2130772009;
      public static final int navigationMode = 2130772003;
      public static final int paddingEnd = 2130772021;
      public static final int paddingStart = 2130772020;
      public static final int panelMenuListTheme = 2130772039;
      public static final int panelMenuListWidth = 2130772038;
      public static final int popupMenuStyle = 2130772037;
      public static final int popupPromptView = 2130772047;
      public static final int progressBarPadding = 2130772018;
      public static final int progressBarStyle = 2130772016;
      public static final int prompt = 2130772045;
      public static final int queryHint = 2130772055;
      public static final int scrollOffset = 2130772081;
      public static final int searchDropdownBackground = 2130772056;
      public static final int searchResultListItemHeight = 2130772065;
      public static final int searchViewAutoCompleteTextView = 2130772069;
      public static final int searchViewCloseIcon = 2130772057;
      public static final int searchViewEditQuery = 2130772061;
      public static final int searchViewEditQueryBackground = 2130772062;
      public static final int searchViewGoIcon = 2130772058;
      public static final int searchViewSearchIcon = 2130772059;
      public static final int searchViewTextField = 2130772063;
      public static final int searchViewTextFieldRight = 2130772064;
      public static final int searchViewVoiceIcon = 2130772060;
      public static final int selectableItemBackground = 2130771989;
      public static final int shouldExpand = 2130772083;
      public static final int showAsAction = 2130772041;
      public static final int showDividers = 2130772049;
      public static final int spinnerDropDownItemStyle = 2130772052;
      public static final int spinnerMode = 2130772046;
      public static final int spinnerStyle = 2130772051;
      public static final int subtitle = 2130772005;
      public static final int subtitleTextStyle = 2130772007;
      public static final int tabBackground = 2130772082;
      public static final int tabPaddingLeftRight = 2130772080;
      public static final int textAllCaps = 2130772073;
      /**
       * textAllCaps2 is entry 0x74 and textAllCaps is entry 0x69. They are two distinct attributes,
       * each looked up on its own.
       */
      public static final int textAllCaps2 = 2130772084;
      public static final int textAppearanceLargePopupMenu = 2130771984;
      public static final int textAppearanceListItem = 2130771999;
      public static final int textAppearanceListItemSmall = 2130772000;
      public static final int textAppearanceSearchResultSubtitle = 2130772067;
      public static final int textAppearanceSearchResultTitle = 2130772066;
      public static final int textAppearanceSmallPopupMenu = 2130771985;
      public static final int textColorSearchUrl = 2130772068;
      public static final int title = 2130772001;
      public static final int titleTextStyle = 2130772006;
      public static final int underlineColor = 2130772075;
      public static final int underlineHeight = 2130772078;
      /**
       * Entry 0 of the attr type: 2130771968 is exactly 0x7f010000. The two fields below it take
       * entries 1 and 2.
       */
      public static final int windowActionBar = 2130771968;
      public static final int windowActionBarOverlay = 2130771969;
      public static final int windowSplitActionBar = 2130771970;
  }
  /**
   * These ints are IDs of boolean resources, not the flags themselves. They must be read through
   * Resources.getBoolean. The six entries are contiguous, from 0x7f080000 to 0x7f080005.
   */
  public static final class bool {
      public static final int abc_action_bar_embed_tabs_pre_jb = 2131230720;
      public static final int abc_action_bar_expanded_action_views_exclusive = 2131230721;
      public static final int abc_split_action_bar_is_narrow = 2131230722;
      public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230723;
      public static final int abc_config_allowActionMenuItemTextWithIcon = 2131230724;
      public static final int abc_config_actionMenuItemAllCaps = 2131230725;
  }
  /**
   * Every field is a resource ID under type 0x09, not an ARGB colour. Passing one straight to a
   * setter that expects a colour int would paint whatever colour the ID's bits happen to form.
   * Resolve it through Resources.getColor, or a getColorStateList-style call, first. The 69 entries
   * run contiguously from 0x7f090000 to 0x7f090044. Name order and ID order differ, and callers hold
   * inlined copies of these values.
   */
  public static final class color {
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
  /**
   * Each field is the int handle of one dimension resource, meant for lookups such as
   * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset. The value itself is
   * not a size; the size lives in the app's compiled resource table, keyed by this number. A number
   * with no matching entry in that table makes those lookups throw Resources.NotFoundException. So a
   * value here has to be changed together with the table, never on its own.
   */
  public static final class dimen {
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
  /**
   * Resource IDs for views and menu items, looked up with findViewById or compared against
   * MenuItem.getItemId. Each value must match the entry of the same name in the app's resource
   * table. A mismatched number makes findViewById return null or a different view. These are
   * compile-time constant ints, so Java copies each value into every class that uses it. A changed
   * value only reaches callers that are built again.
   */
  public static final class id {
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
    public static final int Image = 2131165529;
    public static final int Summary = 2131165530;
    public static final int Text = 2131165531;
    public static final int Value = 2131165532;
    public static final int a_gallery = 2131165533;
    public static final int all_tags = 2131165534;
    public static final int big_error = 2131165535;
    public static final int book_intro = 2131165536;
    public static final int book_link = 2131165537;
    public static final int book_title = 2131165538;
    public static final int btnAlbum = 2131165539;
    public static final int btnAllDownloads = 2131165540;
    public static final int btnCategory = 2131165541;
    public static final int btnHome = 2131165542;
    public static final int btnHotBook = 2131165543;
    public static final int btnRank = 2131165544;
    public static final int btnSearch = 2131165545;
    public static final int btnTagCloud = 2131165546;
    public static final int btn_scan = 2131165547;
    public static final int cfg_author = 2131165548;
    public static final int cfg_coverUrl = 2131165549;
    public static final int cfg_index_url = 2131165550;
    public static final int cfg_list_area_mark = 2131165551;
    public static final int cfg_list_end_mark = 2131165552;
    public static final int cfg_list_start_mark = 2131165553;
    public static final int cfg_list_url = 2131165554;
    public static final int cfg_summary = 2131165555;
    public static final int changeCatalogMenuItem = 2131165556;
    public static final int change_cloudbutton = 2131165557;
    public static final int chapter_count_text = 2131165558;
    public static final int chm_menu_next_item = 2131165559;
    public static final int chm_menu_pre_item = 2131165560;
    public static final int chm_menu_switch_inde = 2131165561;
    public static final int chm_menu_switch_screen_orientation = 2131165562;
    public static final int cover = 2131165563;
    public static final int current_path = 2131165564;
    public static final int custom_gallery = 2131165565;
    public static final int desc_book_author = 2131165566;
    public static final int desc_book_image = 2131165567;
    public static final int desc_book_name = 2131165568;
    public static final int desc_book_size = 2131165569;
    public static final int description = 2131165570;
    public static final int dialog_positive = 2131165571;
    public static final int done = 2131165572;
    public static final int empty = 2131165573;
    public static final int empty_view = 2131165574;
    public static final int et_keyword = 2131165575;
    public static final int fileLsit = 2131165576;
    public static final int file_info = 2131165577;
    public static final int file_info_text = 2131165578;
    public static final int file_thumbnail = 2131165579;
    public static final int filename = 2131165580;
    public static final int font = 2131165581;
    public static final int h_l_v_id = 2131165582;
    public static final int h_t_v = 2131165583;
    public static final int history_layout = 2131165584;
    public static final int id_back = 2131165585;
    public static final int id_checkbox = 2131165586;
    public static final int id_config_title = 2131165587;
    public static final int id_delete = 2131165588;
    public static final int id_detail = 2131165589;
    public static final int id_done = 2131165590;
    public static final int id_emptyview = 2131165591;
    public static final int id_extra = 2131165592;
    public static final int id_gridview = 2131165593;
    public static final int id_input = 2131165594;
    public static final int id_search = 2131165595;
    public static final int id_select_all = 2131165596;
    public static final int id_thumb = 2131165597;
    public static final int id_title = 2131165598;
    public static final int img_cover = 2131165599;
    public static final int iv_icon = 2131165600;
    public static final int links = 2131165601;
    public static final int list = 2131165602;
    public static final int listview = 2131165603;
    public static final int ll_progress = 2131165604;
    public static final int loading_indicator = 2131165605;
    public static final int loading_progress = 2131165606;
    public static final int loading_view = 2131165607;
    public static final int local_book_check = 2131165608;
    public static final int local_list = 2131165609;
    public static final int lvBookList = 2131165610;
    public static final int main_container = 2131165611;
    public static final int main_title = 2131165612;
    public static final int net_progress = 2131165613;
    public static final int net_progress_status = 2131165614;
    public static final int nextChapterMenuItem = 2131165615;
    public static final int other = 2131165616;
    public static final int page_flip = 2131165617;
    public static final int path = 2131165618;
    public static final int previousChapterMenuItem = 2131165619;
    public static final int read_settings_char_spacing = 2131165620;
    public static final int read_settings_current_percentage = 2131165621;
    public static final int read_settings_footbar_height = 2131165622;
    public static final int read_settings_line_spacing = 2131165623;
    public static final int read_settings_progress_bar = 2131165624;
    public static final int read_settings_progress_bar_fraction = 2131165625;
    public static final int read_settings_seek_next = 2131165626;
    public static final int read_settings_seek_prev = 2131165627;
    public static final int read_settings_text_offset_x = 2131165628;
    public static final int read_settings_themes = 2131165629;
    public static final int read_settings_title_height = 2131165630;
    public static final int read_settings_tts = 2131165631;
    public static final int read_settings_tts_play = 2131165632;
    public static final int read_settings_tts_playing = 2131165633;
    public static final int read_settings_tts_preference = 2131165634;
    public static final int read_settings_tts_status = 2131165635;
    public static final int read_settings_tts_stop = 2131165636;
    public static final int read_settings_tts_type = 2131165637;
    public static final int read_settings_tts_type_inner = 2131165638;
    public static final int read_settings_tts_type_xunfei = 2131165639;
    public static final int reader_root = 2131165640;
    public static final int refresh = 2131165641;
    public static final int rolling_bar = 2131165642;
    public static final int scan_books = 2131165643;
    public static final int scan_btn = 2131165644;
    public static final int scan_start_button = 2131165645;
    public static final int screen_orientation = 2131165646;
    public static final int search_btn = 2131165647;
    public static final int searching = 2131165648;
    public static final int select_all = 2131165649;
    public static final int selected = 2131165650;
    public static final int settings = 2131165651;
    public static final int sort = 2131165652;
    public static final int sort_byname = 2131165653;
    public static final int sort_bytime = 2131165654;
    public static final int theme_item_icon = 2131165655;
    public static final int theme_item_label = 2131165656;
    public static final int tts = 2131165657;
    public static final int tv_action_right = 2131165658;
    public static final int tv_num = 2131165659;
    public static final int tv_title = 2131165660;
    public static final int txv_author = 2131165661;
    public static final int txv_category = 2131165662;
    public static final int txv_chapter_title = 2131165663;
    public static final int txv_content = 2131165664;
    public static final int txv_last_update = 2131165665;
    public static final int txv_status = 2131165666;
    public static final int txv_title = 2131165667;
    public static final int txv_word_count = 2131165668;
    public static final int update_date = 2131165669;
    public static final int view = 2131165670;
    public static final int webView = 2131165671;
    public static final int letter_navi = 2131165672;
    public static final int panel_custom = 2131165673;
    public static final int panel_font = 2131165674;
    public static final int panel_other = 2131165675;
    public static final int panel_screen = 2131165676;
    public static final int show_battery = 2131165677;
    public static final int serial = 2131165678;
  }
  /**
   * Holds a single integer resource ID, abc_max_action_buttons = 0x7F0B0000. The configured count
   * comes from Resources.getInteger with this ID, not from the number itself.
   */
  public static final class integer {
    public static final int abc_max_action_buttons = 2131427328;
  }
  /**
   * Layout resource IDs, passed to setContentView or LayoutInflater.inflate. As compile-time
   * constants they are copied into each caller, so callers must be built again after a value
   * changes.
   */
  public static final class layout {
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
    public static final int activity_book_detail = 2130903150;
    public static final int activity_bookscan = 2130903151;
    public static final int activity_chapter_read = 2130903152;
    public static final int activity_crawl_config = 2130903153;
    public static final int album_list_item = 2130903154;
    public static final int book_detail = 2130903155;
    public static final int book_info = 2130903156;
    public static final int book_list_footer = 2130903157;
    public static final int book_list_item = 2130903158;
    public static final int book_reader = 2130903159;
    public static final int booklistview = 2130903160;
    public static final int brick_item = 2130903161;
    public static final int category_list = 2130903162;
    public static final int chapter_item = 2130903163;
    public static final int chapter_list_layout = 2130903164;
    public static final int chapter_title = 2130903165;
    public static final int chm_viewer = 2130903166;
    public static final int custom_gallery_item = 2130903167;
    public static final int dialog_book_options = 2130903168;
    public static final int dialog_input = 2130903169;
    public static final int download_links = 2130903170;
    public static final int file_browser = 2130903171;
    public static final int file_download_item = 2130903172;
    public static final int font_scan = 2130903173;
    public static final int fontstyle_item = 2130903174;
    public static final int frag_pager_gridview = 2130903175;
    public static final int griditem_books = 2130903176;
    public static final int item_chapter = 2130903177;
    public static final int item_file = 2130903178;
    public static final int item_gallery = 2130903179;
    public static final int item_loading_footer = 2130903180;
    public static final int item_text_box = 2130903181;
    public static final int item_text_category = 2130903182;
    public static final int item_text_three_col = 2130903183;
    public static final int list_rows = 2130903184;
    public static final int list_with_empty_view = 2130903185;
    public static final int local = 2130903186;
    public static final int local_book = 2130903187;
    public static final int pager_activity = 2130903188;
    public static final int rank_comment_item = 2130903189;
    public static final int rank_item = 2130903190;
    public static final int read_settings_progress = 2130903191;
    public static final int read_settings_theme_item = 2130903192;
    public static final int read_settings_themes = 2130903193;
    public static final int read_settings_tts = 2130903194;
    public static final int shupeng_cloud_tags = 2130903195;
    public static final int shupeng_rank = 2130903196;
    public static final int shupeng_search_bottom = 2130903197;
    public static final int shupeng_search_results = 2130903198;
    public static final int shupeng_tag_brick = 2130903199;
    public static final int tab3 = 2130903200;
    public static final int taglist_item = 2130903201;
    public static final int text_read_screen = 2130903202;
    public static final int top_of_book_detail_list = 2130903203;
    public static final int view_config_edittext = 2130903204;
  }
  /**
   * Menu resource IDs for MenuInflater.inflate, under prefix 0x7F0F, with entries 0 to 9; for
   * example, search_menu = 0x7F0F0009.
   */
  public static final class menu {
    public static final int activity_fontstyle_options_menu = 2131689472;
    public static final int base_menu = 2131689473;
    public static final int bulk_del_mode_menu = 2131689474;
    public static final int chm_read_activity_menu = 2131689475;
    public static final int epub_read_activity_menu = 2131689476;
    /**
     * This constant must be referenced with this exact spelling.
     */
    public static final int fragment_loacal_book_menu = 2131689477;
    public static final int fragment_record_menu = 2131689478;
    public static final int html_viewer_menu = 2131689479;
    public static final int record_layout_context_menu = 2131689480;
    public static final int search_menu = 2131689481;
    public static final int book_list_act1 = 2131689482;
    public static final int book_list_act2 = 2131689483;
    public static final int books_file = 2131689484;
    public static final int books_local = 2131689485;
    public static final int channel = 2131689486;
    public static final int chm_menu = 2131689487;
    public static final int edit = 2131689488;
    public static final int font_list = 2131689489;
    public static final int onereader_option_menu = 2131689490;
  }
  /**
   * Raw resource IDs under prefix 0x7F06, opened with Resources.openRawResource; theme_readbg_paper
   * = 2131099650 = 0x7F060002.
   */
  public static final class raw {
    public static final int theme_readbg_03 = 2131099648;
    public static final int theme_readbg_05 = 2131099649;
    public static final int theme_readbg_paper = 2131099650;
  }
  /**
   * Maps each string name to the int ID that Context.getString and Resources.getString take. Every
   * field is a static final int initialised with a literal, so Java inlines the value into each
   * class that reads it. Changing a number here has no effect on classes already built against the
   * old value until they are compiled again. A value with no matching entry in the packaged resource
   * table makes the lookup throw Resources.NotFoundException.
   */
  public static final class string {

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
    public static final int book_count = 2131493223;
    public static final int books_checked = 2131493224;
    public static final int deleting = 2131493225;
    public static final int download_wait = 2131493226;
    public static final int downloading_conduing = 2131493227;
    public static final int downloading_old_task = 2131493228;
    public static final int downloading_stop = 2131493229;
    public static final int err_open_book = 2131493230;
    public static final int error_open_file = 2131493231;
    public static final int formatlink = 2131493232;
    public static final int hint_no_next_page = 2131493233;
    public static final int hint_no_previous_page = 2131493234;
    public static final int idm_scan_start = 2131493235;
    public static final int invalid_file = 2131493236;
    public static final int load_book_error_on_viewer = 2131493237;
    public static final int load_book_index_error = 2131493238;
    public static final int loading = 2131493239;
    public static final int manual_add = 2131493240;
    public static final int msg_last_page = 2131493241;
    public static final int msg_no_file = 2131493242;
    public static final int msg_open_file = 2131493243;
    public static final int msg_start_page = 2131493244;
    public static final int no_sdcard = 2131493245;
    public static final int open_book_failed = 2131493246;
    public static final int open_book_opening = 2131493247;
    public static final int pages_format = 2131493248;
    public static final int pref_tts_bgsound = 2131493249;
    public static final int pref_tts_bgsound_default = 2131493250;
    public static final int pref_tts_speaker = 2131493251;
    public static final int pref_tts_speaker_default = 2131493252;
    public static final int pref_tts_speed = 2131493253;
    public static final int pref_tts_usedialog = 2131493254;
    public static final int pref_tts_volume = 2131493255;
    public static final int progress_deleting = 2131493256;
    public static final int progress_format = 2131493257;
    public static final int read_scroll_mode_info = 2131493258;
    public static final int read_settings_custom_theme = 2131493259;
    public static final int recommed_for_you = 2131493260;
    public static final int scan_complete = 2131493261;
    public static final int scan_previous_not_complete = 2131493262;
    public static final int scan_progress = 2131493263;
    public static final int selected = 2131493264;
    public static final int shupeng_rank_name = 2131493265;
    public static final int shupeng_search_name = 2131493266;
    public static final int system_font_settings = 2131493267;
    public static final int tab_download = 2131493268;
    public static final int tab_file = 2131493269;
    public static final int title_category = 2131493270;
    public static final int tts_check_failed = 2131493271;
    public static final int tts_complete = 2131493272;
    public static final int tts_not_available = 2131493273;
    public static final int tts_play_info = 2131493274;
  }
  public static final class drawable {
    public static final int alert_dialog_icon = 2130837839;
    public static final int book_empty = 2130837840;
    public static final int browse = 2130837841;
    public static final int dialog_title_search = 2130837842;
    public static final int filetype_chm = 2130837843;
    public static final int filetype_doc = 2130837844;
    public static final int filetype_epub = 2130837845;
    public static final int filetype_folder = 2130837846;
    public static final int filetype_rar = 2130837847;
    public static final int filetype_txt = 2130837848;
    public static final int filetype_unknow = 2130837849;
    public static final int filetype_zip = 2130837850;
    public static final int folder = 2130837851;
    public static final int ic_launcher = 2130837852;
    public static final int icon = 2130837853;
    public static final int placedrawable = 2130837854;
    public static final int read_bg_vector_black = 2130837855;
    public static final int read_bg_vector_white = 2130837856;
    public static final int read_bg_vector_yellow = 2130837857;
    public static final int rolling_bar_highlight = 2130837858;
    public static final int rolling_bar_normal = 2130837859;
    public static final int filetype_html = 2130837860;
    public static final int filetype_image = 2130837861;
    public static final int filetype_pdf = 2130837862;
    public static final int filetype_umd = 2130837863;
    public static final int filetype_xls = 2130837864;
  }
  public static final class xml {
    public static final int settings_tts = 2131034112;
    public static final int settings = 2131034113;
  }
  public static final class styleable {
    public static final int[] ConfigEditView = { attr.hint, attr.title };
  }
}
