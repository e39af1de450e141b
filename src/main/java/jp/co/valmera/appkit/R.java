package jp.co.valmera.appkit;

public final class R {
    private R() {}

    /**
     * Each field is a compile-time constant the Android build assigns to one string resource. Callers
     * pass it to calls such as Resources.getString, which look it up in the app's resource table. A
     * number that was not produced for that table makes the lookup fail with
     * Resources.NotFoundException. Java inlines static final int fields set from literals into every
     * class that reads them. A value changed here without rebuilding those classes leaves them holding
     * the old number, so regenerate this file together with the resources instead of editing values by
     * hand.
     */
    public static final class string {
        /**
         * Worked example: 2131886090 is 0x7F12000A in hex. Android packs a resource ID as a package
         * byte, a type byte and a 16-bit entry index. Here 0x7F is the app's own package, 0x12 is the
         * type byte every ID in this class shares, and 0x000A is the entry. A value with a different
         * type byte is not one of these string IDs.
         */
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
        /**
         * Fields are sorted by name in character order, and IDs ascend with that order. "appkit_9"
         * comes before "appkit_add_request_ask" because '9' sorts before 'a'. These nine numbered
         * entries run 2131886119 through 2131886127 without a break.
         */
        public static final int appkit_1 = 2131886119;
        public static final int appkit_2 = 2131886120;
        public static final int appkit_3 = 2131886121;
        public static final int appkit_4 = 2131886122;
        public static final int appkit_5 = 2131886123;
        public static final int appkit_6 = 2131886124;
        public static final int appkit_7 = 2131886125;
        public static final int appkit_8 = 2131886126;
        public static final int appkit_9 = 2131886127;
        /**
         * The sequence jumps from 2131886127 to 2131886129, and no field here holds 2131886128. An ID
         * therefore cannot be computed from the first ID plus a field's position in this class. Always
         * refer to the named field.
         */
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
        /**
         * This field holds a resource ID, not the channel identifier text itself. Resolve it with
         * getString before using it as a channel id. String.valueOf on it would yield the digits
         * "2131886268", not the resource text.
         */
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
        /**
         * A second gap sits here: 2131886393 through 2131886399, seven values, belong to no field in
         * this class.
         */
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
        /**
         * Like every field here, this is the ID of a string resource, not the stored text. Read the
         * value through getString wherever the text itself is needed.
         */
        public static final int relation_app_id = 2131886423;
        public static final int relation_app_name = 2131886424;
        public static final int review_service_tell_me_evaluation = 2131886425;
        /**
         * A third gap of seven values, 2131886426 through 2131886432, precedes this entry.
         */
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
        /**
         * The last ID, 2131886443, is 0x7F12016B, so the entry index 0x016B is 363, far below the
         * 16-bit limit of 65535. Every ID in this class is positive and below Integer.MAX_VALUE
         * (2147483647). None equals 0, which Android treats as meaning no resource.
         */
        public static final int world_issues = 2131886443;

      /**
       * The class only carries constants, and this private constructor keeps code outside the class
       * from creating an instance.
       */
      private string() {}
    }

    /**
     * 2132082688 is 0x7F150000. Its type byte 0x15 differs from the 0x12 in R$string, so the two
     * ranges never overlap.
     */
    public static final class xml {
        public static final int image_share_filepaths = 2132082688;
        public static final int preference_settings = 2132082689;
        public static final int standalone_badge = 2132082690;
        public static final int standalone_badge_gravity_bottom_end = 2132082691;
        public static final int standalone_badge_gravity_bottom_start = 2132082692;
        public static final int standalone_badge_gravity_top_start = 2132082693;
        public static final int standalone_badge_offset = 2132082694;

      private xml() {}
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int appkit_selectable_rectangle_black = 2131230727;
        public static final int ic_round_arrow_back_24 = 2131230783;
        public static final int ic_round_settings_24 = 2131230784;
    }

    public static final class id {
        public static final int audioPlayerVolumeLabel = 2131362397;
        public static final int audioPlayerVolumeSeekBar = 2131362398;
        public static final int listView = 2131362109;
        public static final int negative_button = 2131362178;
        public static final int positive_button = 2131362216;
        public static final int soundPoolVolumeLabel = 2131362399;
        public static final int soundPoolVolumeSeekBar = 2131362400;
        public static final int soundSwitch = 2131362283;
        public static final int toolbar = 2131362359;
        public static final int version_TextView = 2131362379;
        public static final int webView = 2131362387;
        private id() {
        }

        public static final int fragment_layout = 2131362060;
    }

    public static final class layout {
        private layout() {
        }

        public static final int appkit_audio_settings = 2131558414;
        public static final int appkit_connection_dialog = 2131558415;
        public static final int appkit_debug = 2131558416;
        public static final int appkit_local_html = 2131558417;
        public static final int appkit_menu_dialog = 2131558418;
        public static final int appkit_settings_layout = 2131558419;
        public static final int appkit_splash_layout = 2131558420;
    }
}
