package pirate.reader;

/**
 * Menu resource IDs for MenuInflater.inflate, under prefix 0x7F0F, with entries 0 to 9; for
 * example, search_menu = 0x7F0F0009.
 */
public final class R$menu
{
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
}
