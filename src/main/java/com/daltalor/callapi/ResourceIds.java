/*
 * Holds integer constants in four nested groups, for strings, drawables, layouts and view ids, so
 * code can refer to each entry by a Java name instead of a hex literal. Nothing here runs: every
 * member is a static final int with a literal value, so the compiler copies the number into each
 * class that reads it, and a changed value only takes effect once those classes are recompiled.
 * Within a group every value shares the same upper sixteen bits, and entries are listed by name
 * rather than by value.
 */
package com.daltalor.callapi;

public final class ResourceIds {

    /**
     * String entries, all of the form 0x7f07xxxx. Because the listing is alphabetical the numbers
     * jump about: the abc_ entries take 0x00 to 0x0c and again 0x2d to 0x30, while the common_
     * entries fill 0x0d to 0x2c between them.
     */
    public static final class StringRes {

        /**
         * Lowest value in this group, 0x7f070000; the next entry by name is 0x7f07002d, so
         * neighbours in the listing are not neighbours in value.
         */
        public static final int abc_action_bar_home_description = 0x7f070000;
        public static final int abc_action_bar_home_description_format = 0x7f07002d;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f07002e;
        public static final int abc_action_bar_up_description = 0x7f070001;
        public static final int abc_action_menu_overflow_description = 0x7f070002;
        public static final int abc_action_mode_done = 0x7f070003;
        public static final int abc_activity_chooser_view_see_all = 0x7f070004;
        public static final int abc_activitychooserview_choose_application = 0x7f070005;
        public static final int abc_search_hint = 0x7f07002f;
        public static final int abc_searchview_description_clear = 0x7f070006;
        public static final int abc_searchview_description_query = 0x7f070007;
        public static final int abc_searchview_description_search = 0x7f070008;
        public static final int abc_searchview_description_submit = 0x7f070009;
        public static final int abc_searchview_description_voice = 0x7f07000a;
        public static final int abc_shareactionprovider_share_with = 0x7f07000b;
        public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
        public static final int abc_toolbar_collapse_description = 0x7f070030;
        /**
         * From here to the end of the group, values rise with listing order, from 0x7f070031 to
         * 0x7f070086. The same name action_settings also appears in IdRes with the different value
         * 0x7f0e0072, so a reference must name its group to get the right one.
         */
        public static final int action_settings = 0x7f070031;
        public static final int add_room_description = 0x7f070032;
        public static final int app_name = 0x7f070033;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f070034;
        public static final int auth_google_play_services_client_google_display_name = 0x7f070035;
        public static final int channel_error_title = 0x7f070036;
        public static final int common_android_wear_notification_needs_update_text = 0x7f07000d;
        public static final int common_android_wear_update_text = 0x7f07000e;
        public static final int common_android_wear_update_title = 0x7f07000f;
        public static final int common_google_play_services_api_unavailable_text = 0x7f070010;
        public static final int common_google_play_services_enable_button = 0x7f070011;
        public static final int common_google_play_services_enable_text = 0x7f070012;
        public static final int common_google_play_services_enable_title = 0x7f070013;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070014;
        public static final int common_google_play_services_install_button = 0x7f070015;
        public static final int common_google_play_services_install_text_phone = 0x7f070016;
        public static final int common_google_play_services_install_text_tablet = 0x7f070017;
        public static final int common_google_play_services_install_title = 0x7f070018;
        public static final int common_google_play_services_invalid_account_text = 0x7f070019;
        public static final int common_google_play_services_invalid_account_title = 0x7f07001a;
        public static final int common_google_play_services_needs_enabling_title = 0x7f07001b;
        public static final int common_google_play_services_network_error_text = 0x7f07001c;
        public static final int common_google_play_services_network_error_title = 0x7f07001d;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f07001e;
        public static final int common_google_play_services_notification_ticker = 0x7f07001f;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f070020;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f070021;
        public static final int common_google_play_services_unknown_issue = 0x7f070022;
        public static final int common_google_play_services_unsupported_text = 0x7f070023;
        public static final int common_google_play_services_unsupported_title = 0x7f070024;
        public static final int common_google_play_services_update_button = 0x7f070025;
        public static final int common_google_play_services_update_text = 0x7f070026;
        public static final int common_google_play_services_update_title = 0x7f070027;
        public static final int common_google_play_services_updating_text = 0x7f070028;
        public static final int common_google_play_services_updating_title = 0x7f070029;
        public static final int common_open_on_phone = 0x7f07002a;
        public static final int common_signin_button_text = 0x7f07002b;
        public static final int common_signin_button_text_long = 0x7f07002c;
        public static final int connect_description = 0x7f070037;
        public static final int connect_loopback_description = 0x7f070038;
        public static final int connect_text = 0x7f070039;
        public static final int connecting_to = 0x7f07003a;
        public static final int disconnect_call = 0x7f07003b;
        public static final int imageProfile_for_audio_call = 0x7f07003d;
        public static final int invalid_url_text = 0x7f07003e;
        public static final int invalid_url_title = 0x7f07003f;
        public static final int missing_url = 0x7f070041;
        public static final int ok = 0x7f070042;
        /**
         * Most settings strings come in runs of four consecutive values in the order default, dlg,
         * key, title; for example pref_fps_ runs from 0x7f070051 to 0x7f070054. The settings_key
         * and settings_title pairs, pref_room_key, pref_room_list_key and the two pref_value_
         * entries break that run of four, so one entry's value cannot be worked out from another's
         * by a fixed offset.
         */
        public static final int pref_audiocodec_default = 0x7f070043;
        public static final int pref_audiocodec_dlg = 0x7f070044;
        public static final int pref_audiocodec_key = 0x7f070045;
        public static final int pref_audiocodec_title = 0x7f070046;
        public static final int pref_audiosettings_key = 0x7f070047;
        public static final int pref_audiosettings_title = 0x7f070048;
        public static final int pref_cpu_usage_detection_default = 0x7f070049;
        public static final int pref_cpu_usage_detection_dlg = 0x7f07004a;
        public static final int pref_cpu_usage_detection_key = 0x7f07004b;
        public static final int pref_cpu_usage_detection_title = 0x7f07004c;
        public static final int pref_displayhud_default = 0x7f07004d;
        public static final int pref_displayhud_dlg = 0x7f07004e;
        public static final int pref_displayhud_key = 0x7f07004f;
        public static final int pref_displayhud_title = 0x7f070050;
        public static final int pref_fps_default = 0x7f070051;
        public static final int pref_fps_dlg = 0x7f070052;
        public static final int pref_fps_key = 0x7f070053;
        public static final int pref_fps_title = 0x7f070054;
        public static final int pref_hwcodec_default = 0x7f070055;
        public static final int pref_hwcodec_dlg = 0x7f070056;
        public static final int pref_hwcodec_key = 0x7f070057;
        public static final int pref_hwcodec_title = 0x7f070058;
        public static final int pref_miscsettings_key = 0x7f070059;
        public static final int pref_miscsettings_title = 0x7f07005a;
        public static final int pref_resolution_default = 0x7f07005b;
        public static final int pref_resolution_dlg = 0x7f07005c;
        public static final int pref_resolution_key = 0x7f07005d;
        public static final int pref_resolution_title = 0x7f07005e;
        public static final int pref_room_key = 0x7f07005f;
        public static final int pref_room_list_key = 0x7f070060;
        public static final int pref_room_server_url_default = 0x7f070061;
        public static final int pref_room_server_url_dlg = 0x7f070062;
        public static final int pref_room_server_url_key = 0x7f070063;
        public static final int pref_room_server_url_title = 0x7f070064;
        public static final int pref_startaudiobitrate_default = 0x7f070065;
        public static final int pref_startaudiobitrate_dlg = 0x7f070066;
        public static final int pref_startaudiobitrate_key = 0x7f070067;
        public static final int pref_startaudiobitrate_title = 0x7f070068;
        /**
         * Each value variant sits directly after its base run, e.g. pref_startaudiobitrate_ is
         * 0x65 to 0x68 and pref_startaudiobitratevalue_ is 0x69 to 0x6c.
         */
        public static final int pref_startaudiobitratevalue_default = 0x7f070069;
        public static final int pref_startaudiobitratevalue_dlg = 0x7f07006a;
        public static final int pref_startaudiobitratevalue_key = 0x7f07006b;
        public static final int pref_startaudiobitratevalue_title = 0x7f07006c;
        public static final int pref_startvideobitrate_default = 0x7f07006d;
        public static final int pref_startvideobitrate_dlg = 0x7f07006e;
        public static final int pref_startvideobitrate_key = 0x7f07006f;
        public static final int pref_startvideobitrate_title = 0x7f070070;
        public static final int pref_startvideobitratevalue_default = 0x7f070071;
        public static final int pref_startvideobitratevalue_dlg = 0x7f070072;
        public static final int pref_startvideobitratevalue_key = 0x7f070073;
        public static final int pref_startvideobitratevalue_title = 0x7f070074;
        public static final int pref_value_disabled = 0x7f070075;
        public static final int pref_value_enabled = 0x7f070076;
        public static final int pref_videocall_default = 0x7f070077;
        public static final int pref_videocall_dlg = 0x7f070078;
        public static final int pref_videocall_key = 0x7f070079;
        public static final int pref_videocall_title = 0x7f07007a;
        public static final int pref_videocodec_default = 0x7f07007b;
        public static final int pref_videocodec_dlg = 0x7f07007c;
        public static final int pref_videocodec_key = 0x7f07007d;
        public static final int pref_videocodec_title = 0x7f07007e;
        public static final int pref_videosettings_key = 0x7f07007f;
        public static final int pref_videosettings_title = 0x7f070080;
        public static final int remove_room_description = 0x7f070081;
        public static final int room_description = 0x7f070082;
        public static final int room_names = 0x7f070083;
        public static final int settings_name = 0x7f070084;
        public static final int switch_camera = 0x7f070085;
        /**
         * Highest value in the string group, 0x7f070086.
         */
        public static final int toggle_debug = 0x7f070086;
    }

    /**
     * Drawable entries of the form 0x7f03xxxx. The first four run 0x00 to 0x03, and
     * ic_loopback_call at 0x05 does not follow on directly from them.
     */
    public static final class DrawableRes {

        public static final int default_avatar_large = 0x7f030000;
        public static final int disconnect = 0x7f030001;
        public static final int ic_action_full_screen = 0x7f030002;
        public static final int ic_action_return_from_full_screen = 0x7f030003;
        public static final int ic_loopback_call = 0x7f030005;
    }

    /**
     * Layout entries of the form 0x7f04xxxx; the abc_ ones run consecutively from 0x00 to 0x18 and
     * activity_call follows at 0x19.
     */
    public static final class LayoutRes {

        public static final int abc_action_bar_title_item = 0x7f040000;
        public static final int abc_action_bar_up_container = 0x7f040001;
        public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
        public static final int abc_action_menu_item_layout = 0x7f040003;
        public static final int abc_action_menu_layout = 0x7f040004;
        public static final int abc_action_mode_bar = 0x7f040005;
        public static final int abc_action_mode_close_item_material = 0x7f040006;
        public static final int abc_activity_chooser_view = 0x7f040007;
        public static final int abc_activity_chooser_view_list_item = 0x7f040008;
        public static final int abc_alert_dialog_material = 0x7f040009;
        public static final int abc_dialog_title_material = 0x7f04000a;
        public static final int abc_expanded_menu_layout = 0x7f04000b;
        public static final int abc_list_menu_item_checkbox = 0x7f04000c;
        public static final int abc_list_menu_item_icon = 0x7f04000d;
        public static final int abc_list_menu_item_layout = 0x7f04000e;
        public static final int abc_list_menu_item_radio = 0x7f04000f;
        public static final int abc_popup_menu_item_layout = 0x7f040010;
        public static final int abc_screen_content_include = 0x7f040011;
        public static final int abc_screen_simple = 0x7f040012;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
        public static final int abc_screen_toolbar = 0x7f040014;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
        public static final int abc_search_view = 0x7f040016;
        public static final int abc_select_dialog_material = 0x7f040017;
        public static final int abc_simple_dropdown_hint = 0x7f040018;
        public static final int activity_call = 0x7f040019;
        /**
         * fragment_call is 0x7f04001d rather than the value after activity_call; from here
         * fragment_hud and the select_dialog_ and support_ entries continue one by one up to 0x22.
         */
        public static final int fragment_call = 0x7f04001d;
        public static final int fragment_hud = 0x7f04001e;
        public static final int select_dialog_item_material = 0x7f04001f;
        public static final int select_dialog_multichoice_material = 0x7f040020;
        public static final int select_dialog_singlechoice_material = 0x7f040021;
        public static final int support_simple_spinner_dropdown_item = 0x7f040022;
    }

    /**
     * View id entries from 0x7f0e0000 to 0x7f0e0072, listed by name with the values scattered; the
     * lowest is action_bar_activity_content at 0x7f0e0000 and the highest is action_settings at
     * 0x7f0e0072.
     */
    public static final class IdRes {

        public static final int action_bar = 0x7f0e0042;
        public static final int action_bar_activity_content = 0x7f0e0000;
        public static final int action_bar_container = 0x7f0e0041;
        public static final int action_bar_root = 0x7f0e003d;
        public static final int action_bar_spinner = 0x7f0e0001;
        public static final int action_bar_subtitle = 0x7f0e0026;
        public static final int action_bar_title = 0x7f0e0025;
        public static final int action_context_bar = 0x7f0e0043;
        public static final int action_menu_divider = 0x7f0e0002;
        public static final int action_menu_presenter = 0x7f0e0003;
        public static final int action_mode_bar = 0x7f0e003f;
        public static final int action_mode_bar_stub = 0x7f0e003e;
        public static final int action_mode_close_button = 0x7f0e0027;
        /**
         * Same name as StringRes.action_settings but a different value, so the two cannot be
         * swapped for each other.
         */
        public static final int action_settings = 0x7f0e0072;
        public static final int activity_chooser_view_content = 0x7f0e0028;
        public static final int adjust_height = 0x7f0e0016;
        public static final int adjust_width = 0x7f0e0017;
        public static final int alertTitle = 0x7f0e0032;
        public static final int always = 0x7f0e0018;
        public static final int beginning = 0x7f0e0013;
        public static final int buttonPanel = 0x7f0e0038;
        /**
         * The call-screen controls have consecutive values in an order other than by name:
         * buttons_call_container 0x67, disconnect 0x68, switch_camera 0x69, scaling_mode 0x6a,
         * toggle_debug 0x6b.
         */
        public static final int button_call_disconnect = 0x7f0e0068;
        public static final int button_call_scaling_mode = 0x7f0e006a;
        public static final int button_call_switch_camera = 0x7f0e0069;
        public static final int button_toggle_debug = 0x7f0e006b;
        public static final int buttons_call_container = 0x7f0e0067;
        /**
         * glview_call 0x51, call_fragment_container 0x52 and hud_fragment_container 0x53 also form
         * one consecutive run despite their scattered listing.
         */
        public static final int call_fragment_container = 0x7f0e0052;
        public static final int checkbox = 0x7f0e003a;
        public static final int collapseActionView = 0x7f0e0019;
        public static final int contact_name_call = 0x7f0e0066;
        public static final int contentPanel = 0x7f0e0033;
        public static final int custom = 0x7f0e0037;
        public static final int customPanel = 0x7f0e0036;
        public static final int decor_content_parent = 0x7f0e0040;
        public static final int default_activity_button = 0x7f0e002b;
        public static final int dialog = 0x7f0e001d;
        public static final int disableHome = 0x7f0e000c;
        public static final int dropdown = 0x7f0e001e;
        public static final int edit_query = 0x7f0e0044;
        public static final int encoder_stat_call = 0x7f0e006c;
        public static final int end = 0x7f0e0014;
        public static final int expand_activities_button = 0x7f0e0029;
        public static final int expanded_menu = 0x7f0e0039;
        public static final int glview_call = 0x7f0e0051;
        public static final int home = 0x7f0e0004;
        public static final int homeAsUp = 0x7f0e000d;
        public static final int hudview_container = 0x7f0e006d;
        public static final int hud_fragment_container = 0x7f0e0053;
        /**
         * The hud_stat_ ids run from 0x6e to 0x71, but video_recv at 0x71 is listed before
         * video_send at 0x70, so listing order and value order differ here too.
         */
        public static final int hud_stat_bwe = 0x7f0e006e;
        public static final int hud_stat_connection = 0x7f0e006f;
        public static final int hud_stat_video_recv = 0x7f0e0071;
        public static final int hud_stat_video_send = 0x7f0e0070;
        public static final int icon = 0x7f0e002d;
        public static final int ifRoom = 0x7f0e001a;
        public static final int image = 0x7f0e002a;
        public static final int imageProfile = 0x7f0e0065;
        public static final int list_item = 0x7f0e002c;
        public static final int listMode = 0x7f0e0009;
        public static final int middle = 0x7f0e0015;
        public static final int multiply = 0x7f0e0020;
        public static final int never = 0x7f0e001b;
        public static final int none = 0x7f0e000e;
        public static final int normal = 0x7f0e000a;
        public static final int parentPanel = 0x7f0e002f;
        public static final int progress_circular = 0x7f0e0005;
        public static final int progress_horizontal = 0x7f0e0006;
        public static final int radio = 0x7f0e003c;
        public static final int screen = 0x7f0e0021;
        public static final int scrollView = 0x7f0e0034;
        public static final int search_badge = 0x7f0e0046;
        public static final int search_bar = 0x7f0e0045;
        public static final int search_button = 0x7f0e0047;
        public static final int search_close_btn = 0x7f0e004c;
        public static final int search_edit_frame = 0x7f0e0048;
        public static final int search_go_btn = 0x7f0e004e;
        public static final int search_mag_icon = 0x7f0e0049;
        public static final int search_plate = 0x7f0e004a;
        public static final int search_src_text = 0x7f0e004b;
        public static final int search_voice_btn = 0x7f0e004f;
        public static final int select_dialog_listview = 0x7f0e0050;
        public static final int shortcut = 0x7f0e003b;
        public static final int showCustom = 0x7f0e000f;
        public static final int showHome = 0x7f0e0010;
        public static final int showTitle = 0x7f0e0011;
        public static final int split_action_bar = 0x7f0e0007;
        public static final int src_atop = 0x7f0e0022;
        public static final int src_in = 0x7f0e0023;
        public static final int src_over = 0x7f0e0024;
        public static final int submit_area = 0x7f0e004d;
        public static final int tabMode = 0x7f0e000b;
        public static final int textSpacerNoButtons = 0x7f0e0035;
        public static final int title = 0x7f0e002e;
        public static final int title_template = 0x7f0e0031;
        public static final int topPanel = 0x7f0e0030;
        public static final int up = 0x7f0e0008;
        public static final int useLogo = 0x7f0e0012;
        public static final int withText = 0x7f0e001c;
        /**
         * wrap_content ends the listing, yet its value 0x7f0e001f sits among the low ids, so a
         * constant's position in the list says nothing about its value.
         */
        public static final int wrap_content = 0x7f0e001f;
    }
}
