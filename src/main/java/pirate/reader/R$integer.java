package pirate.reader;

/**
 * Holds a single integer resource ID, abc_max_action_buttons = 0x7F0B0000. The configured count
 * comes from Resources.getInteger with this ID, not from the number itself.
 */
public final class R$integer
{
  public static final int abc_max_action_buttons = 2131427328;
}
