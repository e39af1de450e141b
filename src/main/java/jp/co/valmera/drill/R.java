package jp.co.valmera.drill;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int AdMob_again_rewarded_ad_unit_id = 2131886080;
        public static final int AdMob_app_id = 2131886081;
        public static final int AdMob_calendar_rewarded_ad_unit_id = 2131886082;
        public static final int AdMob_download_banner_ad_unit_id = 2131886083;
        public static final int AdMob_footer_banner_ad_unit_id = 2131886084;
        public static final int AdMob_hint_rewarded_ad_unit_id = 2131886085;
        public static final int AdMob_in_app_interstitial_ad_unit_id = 2131886086;
        public static final int AdMob_in_app_interstitial_ad_unit_id_with_frequency = 2131886087;
        public static final int AdMob_result_banner_ad_unit_id = 2131886088;
        public static final int AdMob_splash_interstitial_ad_unit_id = 2131886089;
        public static final int abc_action_bar_home_description = 2131886090;
        public static final int abc_action_bar_up_description = 2131886091;
        public static final int abc_action_menu_overflow_description = 2131886092;
        public static final int abc_action_mode_done = 2131886093;
        public static final int abc_activity_chooser_view_see_all = 2131886094;
        public static final int abc_activitychooserview_choose_application = 2131886095;
        public static final int abc_capital_off = 2131886096;
        public static final int abc_capital_on = 2131886097;
        public static final int abc_menu_alt_shortcut_label = 2131886098;
        public static final int abc_menu_ctrl_shortcut_label = 2131886099;
        public static final int abc_menu_delete_shortcut_label = 2131886100;
        public static final int abc_menu_enter_shortcut_label = 2131886101;
        public static final int abc_menu_function_shortcut_label = 2131886102;
        public static final int abc_menu_meta_shortcut_label = 2131886103;
        public static final int abc_menu_shift_shortcut_label = 2131886104;
        public static final int abc_menu_space_shortcut_label = 2131886105;
        public static final int abc_menu_sym_shortcut_label = 2131886106;
        public static final int abc_prepend_shortcut_label = 2131886107;
        public static final int abc_search_hint = 2131886108;
        public static final int abc_searchview_description_clear = 2131886109;
        public static final int abc_searchview_description_query = 2131886110;
        public static final int abc_searchview_description_search = 2131886111;
        public static final int abc_searchview_description_submit = 2131886112;
        public static final int abc_searchview_description_voice = 2131886113;
        public static final int abc_shareactionprovider_share_with = 2131886114;
        public static final int abc_shareactionprovider_share_with_application = 2131886115;
        public static final int abc_toolbar_collapse_description = 2131886116;
        public static final int androidx_startup = 2131886117;
        public static final int appbar_scrolling_view_behavior = 2131886118;
        public static final int appkit_1 = 2131886119;
        public static final int appkit_2 = 2131886120;
        public static final int appkit_3 = 2131886121;
        public static final int appkit_4 = 2131886122;
        public static final int appkit_5 = 2131886123;
        public static final int appkit_6 = 2131886124;
        public static final int appkit_7 = 2131886125;
        public static final int appkit_8 = 2131886126;
        public static final int appkit_9 = 2131886127;
        public static final int appkit_ad_splash_interstitial_mode = 2131886128;
        public static final int appkit_add_request_ask = 2131886129;
        public static final int appkit_add_request_thanks = 2131886130;
        public static final int appkit_admob_ca_app_pub = 2131886131;
        public static final int appkit_again = 2131886132;
        public static final int appkit_all = 2131886133;
        public static final int appkit_app_label = 2131886134;
        public static final int appkit_app_title = 2131886135;
        public static final int appkit_award_certificate_share_ask = 2131886136;
        public static final int appkit_back = 2131886137;
        public static final int appkit_back_number = 2131886138;
        public static final int appkit_back_to_top = 2131886139;
        public static final int appkit_begins_with = 2131886140;
        public static final int appkit_between = 2131886141;
        public static final int appkit_bookmark = 2131886142;
        public static final int appkit_browser_not_found = 2131886143;
        public static final int appkit_cancel = 2131886144;
        public static final int appkit_challenge_advanced = 2131886145;
        public static final int appkit_challenge_beginner = 2131886146;
        public static final int appkit_chinese_simplified = 2131886147;
        public static final int appkit_chinese_traditional = 2131886148;
        public static final int appkit_close = 2131886149;
        public static final int appkit_component = 2131886150;
        public static final int appkit_copied_to_clipboard = 2131886151;
        public static final int appkit_copyright = 2131886152;
        public static final int appkit_course_select = 2131886153;
        public static final int appkit_debug = 2131886154;
        public static final int appkit_delete = 2131886155;
        public static final int appkit_delete_all_ask = 2131886156;
        public static final int appkit_delete_ask = 2131886157;
        public static final int appkit_detail = 2131886158;
        public static final int appkit_domain = 2131886159;
        public static final int appkit_done = 2131886160;
        public static final int appkit_enable_google_play = 2131886161;
        public static final int appkit_ends_with = 2131886162;
        public static final int appkit_english_conversation = 2131886163;
        public static final int appkit_equal_to = 2131886164;
        public static final int appkit_failure = 2131886165;
        public static final int appkit_go = 2131886166;
        public static final int appkit_hint = 2131886167;
        public static final int appkit_history = 2131886168;
        public static final int appkit_home = 2131886169;
        public static final int appkit_if = 2131886170;
        public static final int appkit_inquiry = 2131886171;
        public static final int appkit_inquiry_ask = 2131886172;
        public static final int appkit_japanese_translation = 2131886173;
        public static final int appkit_latest = 2131886174;
        public static final int appkit_learn_phrase = 2131886175;
        public static final int appkit_level_1 = 2131886176;
        public static final int appkit_level_2 = 2131886177;
        public static final int appkit_level_3 = 2131886178;
        public static final int appkit_level_4 = 2131886179;
        public static final int appkit_license_national_korean = 2131886180;
        public static final int appkit_license_wiktionary = 2131886181;
        public static final int appkit_like = 2131886182;
        public static final int appkit_list = 2131886183;
        public static final int appkit_listen_example = 2131886184;
        public static final int appkit_loading_3_point = 2131886185;
        public static final int appkit_mail_inquiry_ask = 2131886186;
        public static final int appkit_mail_inquiry_body = 2131886187;
        public static final int appkit_mail_inquiry_subject = 2131886188;
        public static final int appkit_meaning = 2131886189;
        public static final int appkit_memo = 2131886190;
        public static final int appkit_more_apps = 2131886191;
        public static final int appkit_next = 2131886192;
        public static final int appkit_next_game = 2131886193;
        public static final int appkit_next_page = 2131886194;
        public static final int appkit_no = 2131886195;
        public static final int appkit_none = 2131886196;
        public static final int appkit_not_found_data = 2131886197;
        public static final int appkit_not_recognize = 2131886198;
        public static final int appkit_outpatient = 2131886199;
        public static final int appkit_phrase_list = 2131886200;
        public static final int appkit_pinyin = 2131886201;
        public static final int appkit_please_not_speak = 2131886202;
        public static final int appkit_please_speak = 2131886203;
        public static final int appkit_please_turn_volume_up = 2131886204;
        public static final int appkit_prev_page = 2131886205;
        public static final int appkit_privacy_policy = 2131886206;
        public static final int appkit_pronunciation = 2131886207;
        public static final int appkit_pronunciation_chinese = 2131886208;
        public static final int appkit_pronunciation_japanese = 2131886209;
        public static final int appkit_questionnaire = 2131886210;
        public static final int appkit_rate = 2131886211;
        public static final int appkit_rate_later = 2131886212;
        public static final int appkit_reacquire = 2131886213;
        public static final int appkit_record_audio_permission_please = 2131886214;
        public static final int appkit_record_audio_permission_required = 2131886215;
        public static final int appkit_record_reset = 2131886216;
        public static final int appkit_record_reset_ask = 2131886217;
        public static final int appkit_reset = 2131886218;
        public static final int appkit_reset_done = 2131886219;
        public static final int appkit_review = 2131886220;
        public static final int appkit_review_service_feedback_about_on_dissatisfaction = 2131886221;
        public static final int appkit_review_service_your_feedback_is_cheer = 2131886222;
        public static final int appkit_searching = 2131886223;
        public static final int appkit_see_app_info = 2131886224;
        public static final int appkit_select_english_level = 2131886225;
        public static final int appkit_select_english_scene = 2131886226;
        public static final int appkit_settings = 2131886227;
        public static final int appkit_share = 2131886228;
        public static final int appkit_share_select_app = 2131886229;
        public static final int appkit_share_tag = 2131886230;
        public static final int appkit_social = 2131886231;
        public static final int appkit_sound = 2131886232;
        public static final int appkit_sound_bgm = 2131886233;
        public static final int appkit_sound_effect = 2131886234;
        public static final int appkit_sound_settings = 2131886235;
        public static final int appkit_start = 2131886236;
        public static final int appkit_stroke_count = 2131886237;
        public static final int appkit_tap_speak = 2131886238;
        public static final int appkit_tap_to_next = 2131886239;
        public static final int appkit_tegaki_max_stroke_message = 2131886240;
        public static final int appkit_tegaki_max_stroke_title = 2131886241;
        public static final int appkit_thanks = 2131886242;
        public static final int appkit_to_challenge_result = 2131886243;
        public static final int appkit_to_next = 2131886244;
        public static final int appkit_to_play = 2131886245;
        public static final int appkit_topic = 2131886246;
        public static final int appkit_total_score = 2131886247;
        public static final int appkit_tutorial = 2131886248;
        public static final int appkit_us_news = 2131886249;
        public static final int appkit_use_app = 2131886250;
        public static final int appkit_use_web_dictionary = 2131886251;
        public static final int appkit_waei = 2131886252;
        public static final int appkit_web_connection_error = 2131886253;
        public static final int appkit_web_dictionary = 2131886254;
        public static final int appkit_yes = 2131886255;
        public static final int appkit_your_record = 2131886256;
        public static final int bottom_sheet_behavior = 2131886257;
        public static final int bottomsheet_action_expand_halfway = 2131886258;
        public static final int business_issues = 2131886259;
        public static final int character_counter_content_description = 2131886260;
        public static final int character_counter_overflowed_content_description = 2131886261;
        public static final int character_counter_pattern = 2131886262;
        public static final int chip_text = 2131886263;
        public static final int clear_text_end_icon_content_description = 2131886264;
        public static final int common_google_play_services_unknown_issue = 2131886265;
        public static final int copy = 2131886266;
        public static final int copy_toast_msg = 2131886267;
        public static final int default_notification_channel_id = 2131886268;
        public static final int default_notification_channel_name = 2131886269;
        public static final int delete_favorite_data = 2131886270;
        public static final int delete_sound_files = 2131886271;
        public static final int downloading_cancel = 2131886272;
        public static final int downloading_firestore_data = 2131886273;
        public static final int downloading_firestore_failure = 2131886274;
        public static final int downloading_now = 2131886275;
        public static final int downloading_storage_failure = 2131886276;
        public static final int error_icon_content_description = 2131886277;
        public static final int exo_controls_cc_disabled_description = 2131886278;
        public static final int exo_controls_cc_enabled_description = 2131886279;
        public static final int exo_controls_custom_playback_speed = 2131886280;
        public static final int exo_controls_fastforward_description = 2131886281;
        public static final int exo_controls_fullscreen_enter_description = 2131886282;
        public static final int exo_controls_fullscreen_exit_description = 2131886283;
        public static final int exo_controls_hide = 2131886284;
        public static final int exo_controls_next_description = 2131886285;
        public static final int exo_controls_overflow_hide_description = 2131886286;
        public static final int exo_controls_overflow_show_description = 2131886287;
        public static final int exo_controls_pause_description = 2131886288;
        public static final int exo_controls_play_description = 2131886289;
        public static final int exo_controls_playback_speed = 2131886290;
        public static final int exo_controls_playback_speed_normal = 2131886291;
        public static final int exo_controls_previous_description = 2131886292;
        public static final int exo_controls_repeat_all_description = 2131886293;
        public static final int exo_controls_repeat_off_description = 2131886294;
        public static final int exo_controls_repeat_one_description = 2131886295;
        public static final int exo_controls_rewind_description = 2131886296;
        public static final int exo_controls_seek_bar_description = 2131886297;
        public static final int exo_controls_settings_description = 2131886298;
        public static final int exo_controls_show = 2131886299;
        public static final int exo_controls_shuffle_off_description = 2131886300;
        public static final int exo_controls_shuffle_on_description = 2131886301;
        public static final int exo_controls_stop_description = 2131886302;
        public static final int exo_controls_time_placeholder = 2131886303;
        public static final int exo_controls_vr_description = 2131886304;
        public static final int exo_download_completed = 2131886305;
        public static final int exo_download_description = 2131886306;
        public static final int exo_download_downloading = 2131886307;
        public static final int exo_download_failed = 2131886308;
        public static final int exo_download_notification_channel_name = 2131886309;
        public static final int exo_download_removing = 2131886310;
        public static final int exo_item_list = 2131886311;
        public static final int exo_track_bitrate = 2131886312;
        public static final int exo_track_mono = 2131886313;
        public static final int exo_track_resolution = 2131886314;
        public static final int exo_track_role_alternate = 2131886315;
        public static final int exo_track_role_closed_captions = 2131886316;
        public static final int exo_track_role_commentary = 2131886317;
        public static final int exo_track_role_supplementary = 2131886318;
        public static final int exo_track_selection_auto = 2131886319;
        public static final int exo_track_selection_none = 2131886320;
        public static final int exo_track_selection_title_audio = 2131886321;
        public static final int exo_track_selection_title_text = 2131886322;
        public static final int exo_track_selection_title_video = 2131886323;
        public static final int exo_track_stereo = 2131886324;
        public static final int exo_track_surround = 2131886325;
        public static final int exo_track_surround_5_point_1 = 2131886326;
        public static final int exo_track_surround_7_point_1 = 2131886327;
        public static final int exo_track_unknown = 2131886328;
        public static final int expand_button_title = 2131886329;
        public static final int exposed_dropdown_menu_content_description = 2131886330;
        public static final int fab_transformation_scrim_behavior = 2131886331;
        public static final int fab_transformation_sheet_behavior = 2131886332;
        public static final int fallback_menu_item_copy_link = 2131886333;
        public static final int fallback_menu_item_open_in_browser = 2131886334;
        public static final int fallback_menu_item_share_link = 2131886335;
        public static final int hide_bottom_view_on_scroll_behavior = 2131886336;
        public static final int icon_content_description = 2131886337;
        public static final int info_error = 2131886338;
        public static final int item_view_role_description = 2131886339;
        public static final int japan_issues = 2131886340;
        public static final int life_issues = 2131886341;
        public static final int material_clock_display_divider = 2131886342;
        public static final int material_clock_toggle_content_description = 2131886343;
        public static final int material_hour_selection = 2131886344;
        public static final int material_hour_suffix = 2131886345;
        public static final int material_minute_selection = 2131886346;
        public static final int material_minute_suffix = 2131886347;
        public static final int material_slider_range_end = 2131886348;
        public static final int material_slider_range_start = 2131886349;
        public static final int material_timepicker_am = 2131886350;
        public static final int material_timepicker_clock_mode_description = 2131886351;
        public static final int material_timepicker_hour = 2131886352;
        public static final int material_timepicker_minute = 2131886353;
        public static final int material_timepicker_pm = 2131886354;
        public static final int material_timepicker_select_time = 2131886355;
        public static final int material_timepicker_text_input_mode_description = 2131886356;
        public static final int mtrl_badge_numberless_content_description = 2131886357;
        public static final int mtrl_chip_close_icon_content_description = 2131886358;
        public static final int mtrl_exceed_max_badge_number_content_description = 2131886359;
        public static final int mtrl_exceed_max_badge_number_suffix = 2131886360;
        public static final int mtrl_picker_a11y_next_month = 2131886361;
        public static final int mtrl_picker_a11y_prev_month = 2131886362;
        public static final int mtrl_picker_announce_current_selection = 2131886363;
        public static final int mtrl_picker_cancel = 2131886364;
        public static final int mtrl_picker_confirm = 2131886365;
        public static final int mtrl_picker_date_header_selected = 2131886366;
        public static final int mtrl_picker_date_header_title = 2131886367;
        public static final int mtrl_picker_date_header_unselected = 2131886368;
        public static final int mtrl_picker_day_of_week_column_header = 2131886369;
        public static final int mtrl_picker_invalid_format = 2131886370;
        public static final int mtrl_picker_invalid_format_example = 2131886371;
        public static final int mtrl_picker_invalid_format_use = 2131886372;
        public static final int mtrl_picker_invalid_range = 2131886373;
        public static final int mtrl_picker_navigate_to_year_description = 2131886374;
        public static final int mtrl_picker_out_of_range = 2131886375;
        public static final int mtrl_picker_range_header_only_end_selected = 2131886376;
        public static final int mtrl_picker_range_header_only_start_selected = 2131886377;
        public static final int mtrl_picker_range_header_selected = 2131886378;
        public static final int mtrl_picker_range_header_title = 2131886379;
        public static final int mtrl_picker_range_header_unselected = 2131886380;
        public static final int mtrl_picker_save = 2131886381;
        public static final int mtrl_picker_text_input_date_hint = 2131886382;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2131886383;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2131886384;
        public static final int mtrl_picker_text_input_day_abbr = 2131886385;
        public static final int mtrl_picker_text_input_month_abbr = 2131886386;
        public static final int mtrl_picker_text_input_year_abbr = 2131886387;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886388;
        public static final int mtrl_picker_toggle_to_day_selection = 2131886389;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2131886390;
        public static final int mtrl_picker_toggle_to_year_selection = 2131886391;
        public static final int not_set = 2131886392;
        public static final int offline_notification_text = 2131886393;
        public static final int offline_notification_title = 2131886394;
        public static final int offline_opt_in_confirm = 2131886395;
        public static final int offline_opt_in_confirmation = 2131886396;
        public static final int offline_opt_in_decline = 2131886397;
        public static final int offline_opt_in_message = 2131886398;
        public static final int offline_opt_in_title = 2131886399;
        public static final int package_fragment_empty_text = 2131886400;
        public static final int password_toggle_content_description = 2131886401;
        public static final int path_password_eye = 2131886402;
        public static final int path_password_eye_mask_strike_through = 2131886403;
        public static final int path_password_eye_mask_visible = 2131886404;
        public static final int path_password_strike_through = 2131886405;
        public static final int politics_issues = 2131886406;
        public static final int preference_copied = 2131886407;
        public static final int qk_all_data_retrieved = 2131886408;
        public static final int qk_all_sound_files_are_deleted = 2131886409;
        public static final int qk_delete_all_sound_files = 2131886410;
        public static final int qk_delete_favorite_data = 2131886411;
        public static final int qk_favorite_data_deleted = 2131886412;
        public static final int qk_message_tegaki_view_max_input_error = 2131886413;
        public static final int qk_reconnect_to_server = 2131886414;
        public static final int qk_update_data_failed = 2131886415;
        public static final int questionnaire_service_satisfaction = 2131886416;
        public static final int questionnaire_service_tell_me_evaluation = 2131886417;
        public static final int questionnaire_service_thanks_message = 2131886418;
        public static final int questionnaire_service_thanks_message_star = 2131886419;
        public static final int reconnect_to_server = 2131886420;
        public static final int register_favorite = 2131886421;
        public static final int register_history = 2131886422;
        public static final int relation_app_id = 2131886423;
        public static final int relation_app_name = 2131886424;
        public static final int review_service_tell_me_evaluation = 2131886425;
        public static final int s1 = 2131886426;
        public static final int s2 = 2131886427;
        public static final int s3 = 2131886428;
        public static final int s4 = 2131886429;
        public static final int s5 = 2131886430;
        public static final int s6 = 2131886431;
        public static final int s7 = 2131886432;
        public static final int search_menu_title = 2131886433;
        public static final int session_token_null = 2131886434;
        public static final int sport_issues = 2131886435;
        public static final int start_listening = 2131886436;
        public static final int status_bar_notification_info_overflow = 2131886437;
        public static final int summary_collapsed_preference_list = 2131886438;
        public static final int tech_issues = 2131886439;
        public static final int v7_preference_off = 2131886440;
        public static final int v7_preference_on = 2131886441;
        public static final int vocabulary_issues = 2131886442;
        public static final int world_issues = 2131886443;

        private string() {
        }
    }

    public static final class xml {
        public static final int image_share_filepaths = 2132082688;
        public static final int preference_settings = 2132082689;
        public static final int standalone_badge = 2132082690;
        public static final int standalone_badge_gravity_bottom_end = 2132082691;
        public static final int standalone_badge_gravity_bottom_start = 2132082692;
        public static final int standalone_badge_gravity_top_start = 2132082693;
        public static final int standalone_badge_offset = 2132082694;

        private xml() {
        }
    }

    /**
     * Holds one int view id per name, used to look up views and tags at run time. Every field is a
     * static final int set from a literal, so it is a compile-time constant. Code built against this
     * class keeps the number it read when it was built, and a changed value here does not reach that
     * code until it is rebuilt too. Each value is a positive number, so none of them equals View.NO_ID
     * (-1). A constant can also serve as a case label in a switch.
     */
    public static final class id {
        public static final int resultImageView = 2131362396;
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
        private id() {
        }
    }

    public static final class anim {
        private anim() {
        }

        public static final int in_right = 2130837504;
        public static final int out_right = 2130837505;
    }

    public static final class color {
        private color() {
        }

        public static final int appkit_accent = 2131099648;
        public static final int appkit_black_transparent = 2131099649;
        public static final int appkit_gray = 2131099650;
        public static final int appkit_gray_transparent = 2131099651;
        public static final int appkit_primary = 2131099652;
        public static final int colorAccent = 2131099653;
        public static final int colorPrimary = 2131099654;
        public static final int drill_evaluation_excellent_bg = 2131099655;
        public static final int drill_evaluation_good_bg = 2131099656;
        public static final int drill_evaluation_nice_try_bg = 2131099657;
        public static final int drill_evaluation_none_bg = 2131099658;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int appkit_background_oval = 2131230720;
        public static final int appkit_background_oval_accent = 2131230721;
        public static final int appkit_background_oval_gray = 2131230722;
        public static final int appkit_background_oval_primary = 2131230723;
        public static final int appkit_background_oval_white = 2131230724;
        public static final int appkit_selectable_oval_black = 2131230725;
        public static final int appkit_selectable_oval_white = 2131230726;
        public static final int appkit_selectable_rectangle_black = 2131230727;
        public static final int confetti_1 = 2131230728;
        public static final int confetti_2 = 2131230729;
        public static final int confetti_3 = 2131230730;
        public static final int confetti_4 = 2131230731;
        public static final int confetti_5 = 2131230732;
        public static final int curriculum_background_challenge = 2131230733;
        public static final int curriculum_background_oval_accent = 2131230734;
        public static final int curriculum_background_oval_gray = 2131230735;
        public static final int curriculum_background_oval_primary = 2131230736;
        public static final int curriculum_background_point_active = 2131230737;
        public static final int curriculum_background_point_passive = 2131230738;
        public static final int curriculum_background_rectangle_accent = 2131230739;
        public static final int drill_background_business = 2131230740;
        public static final int drill_background_everyday = 2131230741;
        public static final int drill_background_travel = 2131230742;
        public static final int drill_day_rectangle_border_primary = 2131230743;
        public static final int drill_evaluation_excellent = 2131230744;
        public static final int drill_evaluation_excellent_mark = 2131230745;
        public static final int drill_evaluation_excellent_result = 2131230746;
        public static final int drill_evaluation_good = 2131230747;
        public static final int drill_evaluation_good_mark = 2131230748;
        public static final int drill_evaluation_good_result = 2131230749;
        public static final int drill_evaluation_nice_try = 2131230750;
        public static final int drill_evaluation_nice_try_mark = 2131230751;
        public static final int drill_evaluation_nice_try_result = 2131230752;
        public static final int drill_icon_course_business = 2131230753;
        public static final int drill_icon_level_1 = 2131230754;
        public static final int drill_icon_level_2 = 2131230755;
        public static final int drill_icon_level_3 = 2131230756;
        public static final int ic_round_check_36 = 2131230757;
        public static final int ic_round_hearing_24 = 2131230758;
        public static final int ic_round_home_24 = 2131230759;
        public static final int ic_round_keyboard_arrow_right_black_24 = 2131230760;
        public static final int ic_round_local_airport_24_blue = 2131230761;
        public static final int ic_round_mic_24 = 2131230762;
        public static final int ic_round_mic_off_24 = 2131230763;
        public static final int ic_round_pedal_bike_24_blue = 2131230764;
        public static final int ic_round_play_arrow_24 = 2131230765;
        public static final int ic_round_replay_24 = 2131230766;
        public static final int icon_complete = 2131230767;
        public static final int icon_navigator = 2131230768;
        public static final int icon_navigator_1 = 2131230769;
        public static final int icon_navigator_10 = 2131230770;
        public static final int icon_navigator_11 = 2131230771;
        public static final int icon_navigator_2 = 2131230772;
        public static final int icon_navigator_3 = 2131230773;
        public static final int icon_navigator_4 = 2131230774;
        public static final int icon_navigator_5 = 2131230775;
        public static final int icon_navigator_6 = 2131230776;
        public static final int icon_navigator_7 = 2131230777;
        public static final int icon_navigator_8 = 2131230778;
        public static final int icon_navigator_9 = 2131230779;
        public static final int icon_navigator_listening = 2131230780;
        public static final int icon_navigator_result = 2131230781;
        public static final int icon_navigator_speaking = 2131230782;
    }

    public static final class layout {
        public static final int drill_dialog_day_result = 2131558413;
        private layout() {
        }

        public static final int drill_activity_curriculum_package = 2131558400;
        public static final int drill_activity_curriculum_quiz = 2131558401;
        public static final int drill_activity_day_challenge = 2131558402;
        public static final int drill_activity_day_result = 2131558403;
        public static final int drill_activity_day_training = 2131558404;
        public static final int drill_activity_index = 2131558405;
        public static final int drill_activity_list = 2131558406;
        public static final int drill_fragment_curriculum = 2131558407;
        public static final int drill_fragment_day = 2131558408;
        public static final int drill_fragment_navigation_dialog = 2131558409;
        public static final int drill_item_day_grid = 2131558410;
        public static final int drill_item_day_result_list = 2131558411;
        public static final int drill_layout_curriculum_result_dialog_content = 2131558412;
    }

    public static final class menu {
        private menu() {
        }

        public static final int menu_debug = 2131623936;
        public static final int menu_list = 2131623937;
        public static final int menu_player = 2131623938;
    }

    public static final class raw {
        private raw() {
        }

        public static final int drill_all_done = 2131820544;
        public static final int drill_sound_correct = 2131820545;
        public static final int drill_sound_excellent = 2131820546;
        public static final int drill_sound_good = 2131820547;
        public static final int drill_sound_incorrect = 2131820548;
        public static final int drill_sound_nice_try = 2131820549;
        public static final int drill_sound_result_excellent = 2131820550;
        public static final int drill_sound_result_good = 2131820551;
        public static final int drill_sound_result_nice_try = 2131820552;
        public static final int drill_unlock = 2131820553;
    }
}
