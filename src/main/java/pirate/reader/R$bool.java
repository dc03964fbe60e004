package pirate.reader;

/**
 * These ints are IDs of boolean resources, not the flags themselves. They must be read through
 * Resources.getBoolean. The six entries are contiguous, from 0x7f080000 to 0x7f080005.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131230720;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131230721;
    public static final int abc_split_action_bar_is_narrow = 2131230722;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230723;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131230724;
    public static final int abc_config_actionMenuItemAllCaps = 2131230725;
}
