package jp.co.valmera.appkit;

/**
 * 2132082688 is 0x7F150000. Its type byte 0x15 differs from the 0x12 in R$string, so the two
 * ranges never overlap.
 */
public final class R$xml {
    public static final int image_share_filepaths = 2132082688;
    public static final int preference_settings = 2132082689;
    public static final int standalone_badge = 2132082690;
    public static final int standalone_badge_gravity_bottom_end = 2132082691;
    public static final int standalone_badge_gravity_bottom_start = 2132082692;
    public static final int standalone_badge_gravity_top_start = 2132082693;
    public static final int standalone_badge_offset = 2132082694;

  private R$xml() {}
}
