package pirate.reader;

/**
 * These are IDs of array resources, not the arrays themselves. The entries and values lists for
 * each setting are separate resources with separate IDs.
 */
public final class R$array {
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
