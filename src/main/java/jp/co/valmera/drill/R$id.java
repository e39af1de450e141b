package jp.co.valmera.drill;

/**
 * Holds one int view id per name, used to look up views and tags at run time. Every field is a
 * static final int set from a literal, so it is a compile-time constant. Code built against this
 * class keeps the number it read when it was built, and a changed value here does not reach that
 * code until it is rebuilt too. Each value is a positive number, so none of them equals View.NO_ID
 * (-1). A constant can also serve as a case label in a switch.
 */
public final class R$id {
    /**
     * Names are sorted by their character codes, so the upper-case names here come before every
     * lower-case one. Values rise in the same order, for example SHOW_ALL 2131361800 and then
     * SHOW_PATH 2131361801. In hex, 2131361793 is 0x7F0A0001: the top byte 0x7F is the app
     * package, the next byte is the resource type, and the low 16 bits are the entry index.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * Values are not contiguous. 2131361795 to 2131361797 are skipped between BOTTOM_START and
     * NO_DEBUG, so code must not step from one id to the next by adding 1.
     */
    public static final int NO_DEBUG = 2131361798;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    /**
     * The first lower-case name takes 2131361806, the number right after the last upper-case one,
     * so the two blocks share one rising sequence.
     */
    public static final int accelerate = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The numbered names are sorted as strings, not by their number. _0 is 2131361808, _1 is
     * 2131361809, _10 is 2131361810, and _2 only comes at 2131361820. The id for action n
     * therefore cannot be computed as the _0 value plus n. Pick it by name, for example from an
     * array written out in number order.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    /**
     * Sorts before _2 as a string, so its value (2131361810) is lower than that of _2
     * (2131361820).
     */
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    /**
     * Comes after _19 and before _20 because the names are compared as strings.
     */
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    /**
     * _4 follows _31 (2131361833), since "_31" sorts before "_4" as a string.
     */
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    public static final int action0 = 2131361840;
    public static final int action_bar = 2131361841;
    public static final int action_bar_activity_content = 2131361842;
    public static final int action_bar_container = 2131361843;
    public static final int action_bar_root = 2131361844;
    public static final int action_bar_spinner = 2131361845;
    public static final int action_bar_subtitle = 2131361846;
    public static final int action_bar_title = 2131361847;
    public static final int action_container = 2131361848;
    public static final int action_context_bar = 2131361849;
    public static final int action_divider = 2131361850;
    public static final int action_image = 2131361851;
    public static final int action_menu_divider = 2131361852;
    public static final int action_menu_presenter = 2131361853;
    public static final int action_mode_bar = 2131361854;
    public static final int action_mode_bar_stub = 2131361855;
    public static final int action_mode_close_button = 2131361856;
    public static final int action_text = 2131361857;
    public static final int actions = 2131361858;
    public static final int activity_chooser_view_content = 2131361859;
    /**
     * adView and ad_banner_LinearLayout are separate ids, 2131361860 and 2131361861. A lookup with
     * one of them does not find a view that was tagged with the other.
     */
    public static final int adView = 2131361860;
    public static final int ad_banner_LinearLayout = 2131361861;
    public static final int add = 2131361862;
    public static final int againControlButton = 2131361863;
    public static final int again_Button = 2131361864;
    public static final int again_FrameLayout = 2131361865;
    public static final int alertTitle = 2131361866;
    public static final int aligned = 2131361867;
    public static final int always = 2131361869;
    public static final int animateToEnd = 2131361870;
    public static final int animateToStart = 2131361871;
    public static final int answer_ImageView = 2131361872;
    public static final int appBarLayout = 2131361873;
    public static final int asConfigured = 2131361874;
    public static final int async = 2131361875;
    public static final int auto = 2131361876;
    public static final int autoComplete = 2131361877;
    public static final int autoCompleteToEnd = 2131361878;
    public static final int autoCompleteToStart = 2131361879;
    public static final int bannerFrameLayout = 2131361880;
    public static final int barrier = 2131361881;
    public static final int baseline = 2131361882;
    public static final int bgmVolumeSeekBar = 2131361885;
    public static final int bgm_LinearLayout = 2131361886;
    public static final int blocking = 2131361887;
    public static final int bottom = 2131361888;
    public static final int bottomFrameLayout = 2131361889;
    public static final int bounce = 2131361890;
    public static final int browser_actions_header_text = 2131361891;
    public static final int browser_actions_menu_item_icon = 2131361892;
    public static final int browser_actions_menu_item_text = 2131361893;
    public static final int browser_actions_menu_items = 2131361894;
    public static final int browser_actions_menu_view = 2131361895;
    public static final int buttonPanel = 2131361896;
    public static final int buttonsLinearLayout = 2131361897;
    public static final int cancel = 2131361899;
    public static final int cancel_action = 2131361900;
    public static final int cancel_button = 2131361901;
    public static final int center = 2131361902;
    public static final int center_FrameLayout = 2131361903;
    public static final int center_Guideline = 2131361904;
    public static final int center_LinearLayout = 2131361905;
    public static final int center_View = 2131361906;
    public static final int chain = 2131361909;
    public static final int checkbox = 2131361911;
    public static final int checked = 2131361912;
    public static final int chip = 2131361913;
    public static final int chip1 = 2131361914;
    public static final int chip2 = 2131361915;
    public static final int chip3 = 2131361916;
    public static final int chip_group = 2131361917;
    public static final int chronometer = 2131361918;
    public static final int circle_center = 2131361919;
    public static final int clear_text = 2131361920;
    public static final int clockwise = 2131361923;
    /**
     * close_Button (2131361924) and close_button (2131361925) differ only in the case of one
     * letter. They are two separate ids, and a lookup with the wrong one finds no view.
     */
    public static final int close_Button = 2131361924;
    public static final int close_button = 2131361925;
    public static final int confirm_button = 2131361927;
    public static final int container = 2131361928;
    public static final int content = 2131361929;
    public static final int contentPanel = 2131361930;
    public static final int content_FrameLayout = 2131361931;
    public static final int contiguous = 2131361932;
    public static final int coordinator = 2131361933;
    public static final int cos = 2131361934;
    public static final int counterclockwise = 2131361935;
    public static final int course_Button = 2131361936;
    public static final int course_FrameLayout = 2131361937;
    public static final int custom = 2131361938;
    public static final int customPanel = 2131361939;
    public static final int cut = 2131361940;
    public static final int date_picker_actions = 2131361941;
    public static final int dayTextView = 2131361942;
    public static final int debug_Item = 2131361943;
    public static final int debug_ListView = 2131361944;
    public static final int decelerate = 2131361945;
    public static final int decelerateAndComplete = 2131361946;
    public static final int decor_content_parent = 2131361947;
    public static final int default_activity_button = 2131361948;
    public static final int delete_Item = 2131361949;
    public static final int deltaRelative = 2131361950;
    public static final int design_bottom_sheet = 2131361952;
    public static final int design_menu_item_action_area = 2131361953;
    public static final int design_menu_item_action_area_stub = 2131361954;
    public static final int design_menu_item_text = 2131361955;
    public static final int design_navigation_view = 2131361956;
    public static final int dialog_button = 2131361957;
    public static final int disjoint = 2131361963;
    public static final int downloading_banner_layout = 2131361964;
    public static final int downloading_text = 2131361965;
    public static final int dragDown = 2131361966;
    public static final int dragEnd = 2131361967;
    public static final int dragLeft = 2131361968;
    public static final int dragRight = 2131361969;
    public static final int dragStart = 2131361970;
    public static final int dragUp = 2131361971;
    public static final int dropdown_menu = 2131361972;
    public static final int easeIn = 2131361973;
    public static final int easeInOut = 2131361974;
    public static final int easeOut = 2131361975;
    public static final int edit_query = 2131361976;
    public static final int effect_FrameLayout = 2131361977;
    public static final int effectsVolumeSeekBar = 2131361978;
    public static final int effects_LinearLayout = 2131361979;
    public static final int elastic = 2131361980;
    public static final int end = 2131361981;
    public static final int endToStart = 2131361982;
    public static final int end_padder = 2131361983;
    public static final int evaluationImageView = 2131361986;
    public static final int evaluation_star_1 = 2131361987;
    public static final int evaluation_star_2 = 2131361988;
    public static final int evaluation_star_3 = 2131361989;
    public static final int evaluation_star_4 = 2131361990;
    public static final int evaluation_star_5 = 2131361991;
    public static final int exampleMemoView = 2131361992;
    public static final int exo_ad_overlay = 2131361994;
    public static final int exo_artwork = 2131361995;
    public static final int exo_audio_track = 2131361996;
    public static final int exo_basic_controls = 2131361997;
    public static final int exo_bottom_bar = 2131361998;
    public static final int exo_buffering = 2131361999;
    public static final int exo_center_controls = 2131362000;
    public static final int exo_check = 2131362001;
    public static final int exo_content_frame = 2131362002;
    public static final int exo_controller = 2131362003;
    public static final int exo_controller_placeholder = 2131362004;
    public static final int exo_controls_background = 2131362005;
    public static final int exo_duration = 2131362006;
    public static final int exo_error_message = 2131362007;
    public static final int exo_extra_controls = 2131362008;
    public static final int exo_extra_controls_scroll_view = 2131362009;
    public static final int exo_ffwd = 2131362010;
    public static final int exo_ffwd_with_amount = 2131362011;
    public static final int exo_fullscreen = 2131362012;
    public static final int exo_icon = 2131362013;
    public static final int exo_main_text = 2131362014;
    public static final int exo_minimal_controls = 2131362015;
    public static final int exo_minimal_fullscreen = 2131362016;
    public static final int exo_next = 2131362017;
    public static final int exo_overflow_hide = 2131362018;
    public static final int exo_overflow_show = 2131362019;
    public static final int exo_overlay = 2131362020;
    public static final int exo_pause = 2131362021;
    public static final int exo_play = 2131362022;
    public static final int exo_play_pause = 2131362023;
    public static final int exo_playback_speed = 2131362024;
    public static final int exo_position = 2131362025;
    public static final int exo_prev = 2131362026;
    public static final int exo_progress = 2131362027;
    public static final int exo_progress_placeholder = 2131362028;
    public static final int exo_repeat_toggle = 2131362029;
    public static final int exo_rew = 2131362030;
    public static final int exo_rew_with_amount = 2131362031;
    public static final int exo_settings = 2131362032;
    public static final int exo_settings_listview = 2131362033;
    public static final int exo_shuffle = 2131362034;
    public static final int exo_shutter = 2131362035;
    public static final int exo_sub_text = 2131362036;
    public static final int exo_subtitle = 2131362037;
    public static final int exo_subtitles = 2131362038;
    public static final int exo_text = 2131362039;
    public static final int exo_time = 2131362040;
    public static final int exo_track_selection_view = 2131362041;
    public static final int exo_vr = 2131362042;
    public static final int expand_activities_button = 2131362043;
    public static final int expanded_menu = 2131362044;
    public static final int fade = 2131362045;
    public static final int feedback_button = 2131362046;
    public static final int fill = 2131362047;
    public static final int filled = 2131362050;
    public static final int fit = 2131362051;
    public static final int fixed = 2131362053;
    public static final int fixed_height = 2131362054;
    public static final int fixed_width = 2131362055;
    public static final int flip = 2131362056;
    public static final int floating = 2131362057;
    public static final int forever = 2131362058;
    public static final int fragment_container_view_tag = 2131362059;
    public static final int fragment_layout = 2131362060;
    public static final int ghost_view = 2131362061;
    public static final int ghost_view_holder = 2131362062;
    public static final int go_Button = 2131362063;
    public static final int gone = 2131362064;
    public static final int group_divider = 2131362067;
    public static final int guide_TextView = 2131362070;
    public static final int guideline = 2131362071;
    public static final int header_title = 2131362072;
    public static final int history_Item = 2131362074;
    public static final int home = 2131362075;
    public static final int homeControlButton = 2131362077;
    public static final int honorRequest = 2131362078;
    public static final int icon = 2131362079;
    public static final int icon_frame = 2131362080;
    public static final int icon_group = 2131362081;
    public static final int ignore = 2131362083;
    public static final int ignoreRequest = 2131362084;
    public static final int image = 2131362085;
    public static final int indeterminateBar = 2131362086;
    public static final int info = 2131362087;
    public static final int invisible = 2131362088;
    public static final int inward = 2131362089;
    public static final int italic = 2131362090;
    public static final int item_ConstraintLayout = 2131362091;
    public static final int item_touch_helper_previous_elevation = 2131362092;
    public static final int jumpToEnd = 2131362093;
    public static final int jumpToStart = 2131362094;
    public static final int labelGroup = 2131362095;
    public static final int labeled = 2131362096;
    public static final int largeLabel = 2131362097;
    public static final int later_TextView = 2131362098;
    public static final int layout = 2131362099;
    public static final int left = 2131362100;
    public static final int leftToRight = 2131362101;
    public static final int left_LinearLayout = 2131362102;
    public static final int line = 2131362103;
    public static final int line1 = 2131362104;
    public static final int line3 = 2131362105;
    public static final int line_View = 2131362106;
    public static final int linear = 2131362107;
    public static final int listMode = 2131362108;
    public static final int listView = 2131362109;
    /**
     * list_Item (2131362110) and list_item (2131362111) are different ids even though the names
     * differ only in case. Check the exact spelling before you swap one for the other.
     */
    public static final int list_Item = 2131362110;
    public static final int list_item = 2131362111;
    public static final int listenControlButton = 2131362112;
    public static final int lock_View = 2131362113;
    public static final int mainFrameLayout = 2131362114;
    public static final int masked = 2131362115;
    public static final int material_clock_display = 2131362116;
    public static final int material_clock_face = 2131362117;
    public static final int material_clock_hand = 2131362118;
    public static final int material_clock_period_am_button = 2131362119;
    public static final int material_clock_period_pm_button = 2131362120;
    public static final int material_clock_period_toggle = 2131362121;
    public static final int material_hour_text_input = 2131362122;
    public static final int material_hour_tv = 2131362123;
    public static final int material_label = 2131362124;
    public static final int material_minute_text_input = 2131362125;
    public static final int material_minute_tv = 2131362126;
    public static final int material_textinput_timepicker = 2131362127;
    public static final int material_timepicker_cancel_button = 2131362128;
    public static final int material_timepicker_container = 2131362129;
    public static final int material_timepicker_edit_text = 2131362130;
    public static final int material_timepicker_mode_button = 2131362131;
    public static final int material_timepicker_ok_button = 2131362132;
    public static final int material_timepicker_view = 2131362133;
    public static final int material_value_index = 2131362134;
    public static final int media_actions = 2131362135;
    public static final int media_controller_compat_view_tag = 2131362136;
    public static final int message = 2131362137;
    public static final int message_LinearLayout = 2131362138;
    /**
     * message_TextView (2131362139) and message_textView (2131362140) are separate ids that differ
     * only in case. Neither one stands in for the other.
     */
    public static final int message_TextView = 2131362139;
    public static final int message_textView = 2131362140;
    public static final int microphoneView = 2131362141;
    public static final int middle = 2131362142;
    public static final int mini = 2131362143;
    public static final int month_grid = 2131362144;
    public static final int month_navigation_bar = 2131362145;
    public static final int month_navigation_fragment_toggle = 2131362146;
    public static final int month_navigation_next = 2131362147;
    public static final int month_navigation_previous = 2131362148;
    public static final int month_title = 2131362149;
    public static final int motion_base = 2131362150;
    public static final int mtrl_anchor_parent = 2131362151;
    public static final int mtrl_calendar_day_selector_frame = 2131362152;
    public static final int mtrl_calendar_days_of_week = 2131362153;
    public static final int mtrl_calendar_frame = 2131362154;
    public static final int mtrl_calendar_main_pane = 2131362155;
    public static final int mtrl_calendar_months = 2131362156;
    public static final int mtrl_calendar_selection_frame = 2131362157;
    public static final int mtrl_calendar_text_input_frame = 2131362158;
    public static final int mtrl_calendar_year_selector_frame = 2131362159;
    public static final int mtrl_card_checked_layer_id = 2131362160;
    public static final int mtrl_child_content_container = 2131362161;
    public static final int mtrl_internal_children_alpha_tag = 2131362162;
    public static final int mtrl_motion_snapshot_view = 2131362163;
    public static final int mtrl_picker_fullscreen = 2131362164;
    public static final int mtrl_picker_header = 2131362165;
    public static final int mtrl_picker_header_selection_text = 2131362166;
    public static final int mtrl_picker_header_title_and_selection = 2131362167;
    public static final int mtrl_picker_header_toggle = 2131362168;
    public static final int mtrl_picker_text_input_date = 2131362169;
    public static final int mtrl_picker_text_input_range_end = 2131362170;
    public static final int mtrl_picker_text_input_range_start = 2131362171;
    public static final int mtrl_picker_title_text = 2131362172;
    public static final int mtrl_view_tag_bottom_padding = 2131362173;
    public static final int multiply = 2131362174;
    public static final int navigation_ImageView = 2131362175;
    public static final int navigation_header_container = 2131362176;
    public static final int navigator_ImageView = 2131362177;
    public static final int negative_button = 2131362178;
    public static final int never = 2131362179;
    public static final int nextControlButton = 2131362180;
    public static final int next_Button = 2131362181;
    public static final int next_FrameLayout = 2131362182;
    /**
     * none takes 2131362184. The value 2131362183 between next_FrameLayout and this name is
     * skipped, like the other gaps in this list.
     */
    public static final int none = 2131362184;
    public static final int normal = 2131362185;
    public static final int notification_background = 2131362186;
    public static final int notification_main_column = 2131362187;
    public static final int notification_main_column_container = 2131362188;
    public static final int off = 2131362189;
    public static final int on = 2131362190;
    public static final int operationConstraintLayout = 2131362192;
    public static final int operationRelativeLayout = 2131362193;
    public static final int option_layout = 2131362194;
    public static final int outline = 2131362195;
    public static final int outward = 2131362196;
    public static final int package_LinearLayout = 2131362197;
    public static final int packed = 2131362198;
    public static final int parallax = 2131362199;
    public static final int parent = 2131362200;
    public static final int parentPanel = 2131362201;
    public static final int parentRelative = 2131362202;
    public static final int parent_matrix = 2131362203;
    public static final int password_toggle = 2131362204;
    public static final int path = 2131362205;
    public static final int pathRelative = 2131362206;
    public static final int pause_Item = 2131362207;
    public static final int percent = 2131362209;
    public static final int phrase_Button = 2131362210;
    public static final int pin = 2131362211;
    public static final int play_Item = 2131362212;
    public static final int pointMemoView = 2131362213;
    public static final int pointTextView = 2131362214;
    public static final int position = 2131362215;
    public static final int positive_button = 2131362216;
    public static final int postLayout = 2131362217;
    public static final int practiceControlButton = 2131362218;
    public static final int practiceImageView = 2131362219;
    public static final int progressBar = 2131362220;
    public static final int progressTextView = 2131362221;
    public static final int progress_LinearLayout = 2131362222;
    public static final int progress_circular = 2131362223;
    public static final int progress_horizontal = 2131362224;
    public static final int questionWebView = 2131362225;
    public static final int question_TextView = 2131362226;
    public static final int questionnaire_close = 2131362227;
    public static final int quiz_LinearLayout = 2131362228;
    public static final int radio = 2131362229;
    public static final int radioGroup = 2131362230;
    public static final int rate_TextView = 2131362231;
    public static final int rectangles = 2131362233;
    public static final int recycler_view = 2131362234;
    public static final int relativeLayout = 2131362235;
    public static final int result_RecyclerView = 2131362236;
    public static final int reverseSawtooth = 2131362237;
    public static final int right = 2131362238;
    public static final int rightToLeft = 2131362239;
    public static final int right_LinearLayout = 2131362240;
    public static final int right_icon = 2131362241;
    public static final int right_side = 2131362242;
    public static final int rounded = 2131362243;
    /**
     * row_index_key has the same form as the view ids, so it can key a tag on a view. It does not
     * have to name a view in a layout.
     */
    public static final int row_index_key = 2131362244;
    public static final int save_non_transition_alpha = 2131362245;
    public static final int save_overlay_view = 2131362246;
    public static final int sawtooth = 2131362247;
    public static final int scale = 2131362248;
    public static final int screen = 2131362249;
    public static final int scrollIndicatorDown = 2131362251;
    public static final int scrollIndicatorUp = 2131362252;
    public static final int scrollView = 2131362253;
    public static final int scroll_LinearLayout = 2131362254;
    public static final int scrollable = 2131362255;
    public static final int search_badge = 2131362256;
    public static final int search_bar = 2131362257;
    public static final int search_button = 2131362258;
    public static final int search_close_btn = 2131362259;
    public static final int search_edit_frame = 2131362260;
    public static final int search_go_btn = 2131362261;
    public static final int search_mag_icon = 2131362262;
    public static final int search_plate = 2131362263;
    public static final int search_src_text = 2131362264;
    public static final int search_voice_btn = 2131362265;
    public static final int seekbar = 2131362266;
    public static final int seekbar_value = 2131362267;
    public static final int select_dialog_listview = 2131362268;
    public static final int selected = 2131362269;
    public static final int selection_type = 2131362270;
    public static final int shortcut = 2131362271;
    public static final int sin = 2131362275;
    public static final int slide = 2131362277;
    public static final int smallLabel = 2131362278;
    public static final int snackbar_action = 2131362279;
    public static final int snackbar_text = 2131362280;
    public static final int soundSwitch = 2131362283;
    public static final int sound_Item = 2131362284;
    public static final int spacer = 2131362285;
    public static final int speakControlButton = 2131362286;
    public static final int speak_FrameLayout = 2131362287;
    public static final int speak_TextView = 2131362288;
    public static final int special_effects_controller_view_tag = 2131362289;
    public static final int speechTextView = 2131362290;
    public static final int spherical_gl_surface_view = 2131362291;
    public static final int spinner = 2131362292;
    public static final int spline = 2131362293;
    public static final int split_action_bar = 2131362294;
    public static final int spread = 2131362295;
    public static final int spread_inside = 2131362296;
    public static final int square = 2131362297;
    public static final int src_atop = 2131362298;
    public static final int src_in = 2131362299;
    public static final int src_over = 2131362300;
    public static final int standard = 2131362301;
    public static final int start = 2131362302;
    public static final int startHorizontal = 2131362303;
    public static final int startToEnd = 2131362304;
    public static final int startVertical = 2131362305;
    public static final int start_listening_button = 2131362306;
    public static final int stateImageView = 2131362307;
    public static final int staticLayout = 2131362308;
    public static final int staticPostLayout = 2131362309;
    public static final int status_bar_latest_event_content = 2131362310;
    public static final int stop = 2131362311;
    public static final int stretch = 2131362312;
    public static final int submenuarrow = 2131362313;
    public static final int submit_area = 2131362314;
    public static final int surface_view = 2131362315;
    public static final int switchWidget = 2131362316;
    public static final int tabMode = 2131362317;
    /**
     * These tag_ ids are used as keys for values stored on a view, not for finding views. They
     * share the same number range as the view ids, so a tag key never equals a view id listed
     * here.
     */
    public static final int tag_accessibility_actions = 2131362318;
    public static final int tag_accessibility_clickable_spans = 2131362319;
    public static final int tag_accessibility_heading = 2131362320;
    public static final int tag_accessibility_pane_title = 2131362321;
    public static final int tag_on_apply_window_listener = 2131362322;
    public static final int tag_on_receive_content_listener = 2131362323;
    public static final int tag_on_receive_content_mime_types = 2131362324;
    public static final int tag_screen_reader_focusable = 2131362325;
    public static final int tag_state_description = 2131362326;
    public static final int tag_transition_group = 2131362327;
    public static final int tag_unhandled_key_event_manager = 2131362328;
    public static final int tag_unhandled_key_listeners = 2131362329;
    public static final int tag_window_insets_animation_callback = 2131362330;
    /**
     * The test_ names are ordinary entries with their own numbers (2131362331 to 2131362334), and
     * they are sorted in among the other names.
     */
    public static final int test_checkbox_android_button_tint = 2131362331;
    public static final int test_checkbox_app_button_tint = 2131362332;
    public static final int test_radiobutton_android_button_tint = 2131362333;
    public static final int test_radiobutton_app_button_tint = 2131362334;
    public static final int text = 2131362335;
    public static final int text2 = 2131362336;
    public static final int textSpacerNoButtons = 2131362338;
    public static final int textSpacerNoTitle = 2131362339;
    public static final int text_input_end_icon = 2131362342;
    public static final int text_input_error_icon = 2131362343;
    public static final int text_input_start_icon = 2131362344;
    public static final int textinput_counter = 2131362345;
    public static final int textinput_error = 2131362346;
    public static final int textinput_helper_text = 2131362347;
    public static final int textinput_placeholder = 2131362348;
    public static final int textinput_prefix_text = 2131362349;
    public static final int textinput_suffix_text = 2131362350;
    public static final int texture_view = 2131362351;
    public static final int time = 2131362352;
    public static final int title = 2131362353;
    public static final int titleDividerNoCustom = 2131362354;
    /**
     * titleTextView (2131362355), title_textView (2131362357) and title (2131362353) are three
     * separate ids. The similar names do not make them share a view.
     */
    public static final int titleTextView = 2131362355;
    public static final int title_template = 2131362356;
    public static final int title_textView = 2131362357;
    public static final int toolbar = 2131362359;
    public static final int top = 2131362360;
    public static final int topPanel = 2131362361;
    public static final int touch_outside = 2131362362;
    public static final int trainingControlButton = 2131362363;
    public static final int trainingImageView = 2131362364;
    public static final int training_ConstraintLayout = 2131362365;
    public static final int transition_current_scene = 2131362368;
    public static final int transition_layout_save = 2131362369;
    public static final int transition_position = 2131362370;
    public static final int transition_scene_layoutid_cache = 2131362371;
    public static final int transition_transform = 2131362372;
    public static final int triangle = 2131362373;
    public static final int unchecked = 2131362374;
    public static final int uniform = 2131362375;
    public static final int unlabeled = 2131362376;
    public static final int up = 2131362377;
    public static final int version_TextView = 2131362379;
    public static final int video_decoder_gl_surface_view = 2131362380;
    public static final int view_offset_helper = 2131362381;
    public static final int view_tree_lifecycle_owner = 2131362382;
    public static final int view_tree_saved_state_registry_owner = 2131362383;
    public static final int view_tree_view_model_store_owner = 2131362384;
    public static final int visible = 2131362385;
    public static final int visible_removing_fragment_view_tag = 2131362386;
    /**
     * webView (2131362387) and webview (2131362388) are separate ids that differ only in case. A
     * lookup finds only the view tagged with the exact one.
     */
    public static final int webView = 2131362387;
    public static final int webview = 2131362388;
    public static final int when_playing = 2131362389;
    public static final int withinBounds = 2131362391;
    public static final int wrap = 2131362392;
    public static final int wrap_content = 2131362393;
    /**
     * The last entry, 2131362395, is the highest value in this class. An id above it, or one in a
     * gap in the list, matches no name here.
     */
    public static final int zero_corner_chip = 2131362394;
    public static final int zoom = 2131362395;

    /**
     * Private so that nothing can create an instance, since the class only holds constants.
     * Together with the final class, this keeps the class a plain holder of names.
     */
    private R$id() {
    }
}
