package pirate.reader;

/**
 * Raw resource IDs under prefix 0x7F06, opened with Resources.openRawResource; theme_readbg_paper
 * = 2131099650 = 0x7F060002.
 */
public final class R$raw
{
  public static final int theme_readbg_03 = 2131099648;
  public static final int theme_readbg_05 = 2131099649;
  public static final int theme_readbg_paper = 2131099650;
}
