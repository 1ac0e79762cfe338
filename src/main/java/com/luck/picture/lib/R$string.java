/*
 * Maps each name to a fixed int identifier, held as public static final fields on a class that is
 * never instantiated. Many fields get their value in the declaration itself. The rest are declared
 * blank and set in the static initializer, which runs once when the class is first initialized.
 * Callers only read the fields, and nothing in the class changes them afterwards.
 */
package com.luck.picture.lib;

/**
 * Final, with a private constructor, so the class only holds constants and cannot be subclassed or
 * instantiated from outside.
 */
public final class R$string
{
    /**
     * The abc_ entries rise by one in alphabetical order of name, from 2131820544 here to
     * 2131820570 at abc_toolbar_collapse_description, which makes 27 consecutive values.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * This is the first blank final: it is declared without a value, so Java requires it to be
     * assigned exactly once in the static block before class initialization ends. Such a field is
     * not a constant variable, so unlike ps_audio on the next line it cannot serve as a switch
     * case label.
     */
    public static final int ps_all_audio;
    /**
     * The ps_ values rise by one in alphabetical order of name, whether they are set here or in
     * the static block. ps_all_audio gets 2131821091, ps_audio 2131821092 and ps_audio_empty
     * 2131821093, up to ps_webp_tag at 2131821166, which makes 76 names in a run with no gaps.
     */
    public static final int ps_audio = 2131821092;
    public static final int ps_audio_empty;
    public static final int ps_audio_error = 2131821094;
    public static final int ps_camera;
    public static final int ps_camera_roll;
    public static final int ps_camera_roll_num;
    public static final int ps_cancel = 2131821098;
    public static final int ps_choose_limit_seconds = 2131821099;
    public static final int ps_choose_max_seconds = 2131821100;
    public static final int ps_choose_min_seconds = 2131821101;
    public static final int ps_completed;
    public static final int ps_confirm = 2131821103;
    public static final int ps_current_month;
    public static final int ps_current_week;
    public static final int ps_data_exception = 2131821106;
    public static final int ps_data_null = 2131821107;
    public static final int ps_default_original_image;
    public static final int ps_done = 2131821109;
    public static final int ps_done_front_num = 2131821110;
    public static final int ps_editor = 2131821111;
    public static final int ps_empty;
    public static final int ps_empty_audio_title = 2131821113;
    public static final int ps_empty_title = 2131821114;
    public static final int ps_error = 2131821115;
    public static final int ps_gif_tag;
    public static final int ps_go_setting = 2131821117;
    public static final int ps_jurisdiction;
    public static final int ps_know = 2131821119;
    public static final int ps_long_chart;
    public static final int ps_message_audio_max_num;
    public static final int ps_message_max_num;
    public static final int ps_message_video_max_num;
    public static final int ps_min_audio_num;
    public static final int ps_min_img_num;
    public static final int ps_min_video_num;
    public static final int ps_not_crop_data = 2131821127;
    public static final int ps_original_image;
    public static final int ps_pause_audio = 2131821129;
    public static final int ps_photograph = 2131821130;
    public static final int ps_play_audio = 2131821131;
    public static final int ps_please = 2131821132;
    /**
     * Set to 2131821133 in the static block, which places it between ps_please at 2131821132 and
     * ps_preview at 2131821134 and keeps the alphabetical run unbroken.
     */
    public static final int ps_please_select;
    public static final int ps_preview;
    public static final int ps_preview_image_num;
    public static final int ps_preview_num;
    public static final int ps_prompt;
    public static final int ps_prompt_audio_content;
    public static final int ps_prompt_image_content;
    public static final int ps_prompt_video_content;
    public static final int ps_quit_audio = 2131821141;
    public static final int ps_record_video = 2131821142;
    public static final int ps_rule;
    public static final int ps_save_audio_error;
    public static final int ps_save_image_error;
    public static final int ps_save_success;
    public static final int ps_save_video_error;
    public static final int ps_select = 2131821148;
    public static final int ps_select_audio_max_second;
    public static final int ps_select_audio_min_second;
    public static final int ps_select_max_size;
    public static final int ps_select_min_size;
    public static final int ps_select_no_support;
    public static final int ps_select_video_max_second;
    public static final int ps_select_video_min_second;
    public static final int ps_send = 2131821156;
    public static final int ps_send_num = 2131821157;
    public static final int ps_stop_audio = 2131821158;
    public static final int ps_take_picture = 2131821159;
    public static final int ps_tape;
    public static final int ps_use_camera;
    public static final int ps_use_sound;
    public static final int ps_video_error = 2131821163;
    public static final int ps_video_toast = 2131821164;
    public static final int ps_warning = 2131821165;
    public static final int ps_webp_tag;
    /**
     * These two fields sit outside both runs, at 2131821205 and 2131821267, so no name in this
     * class holds the values between the end of the ps_ run and them.
     */
    public static final int search_menu_title = 2131821205;
    public static final int status_bar_notification_info_overflow = 2131821267;
    
    static {
        // The assignments follow no particular order. Each targets a different blank final and
        // none reads another field, so reordering them leaves every value the same. Leaving a
        // blank final out of this block, or assigning one twice, stops the class from compiling.
        ps_please_select = 2131821133;
        ps_tape = 2131821160;
        ps_min_img_num = 2131821125;
        ps_min_audio_num = 2131821124;
        ps_prompt_image_content = 2131821139;
        ps_prompt_video_content = 2131821140;
        ps_prompt_audio_content = 2131821138;
        ps_prompt = 2131821137;
        ps_use_camera = 2131821161;
        ps_jurisdiction = 2131821118;
        ps_audio_empty = 2131821093;
        ps_message_audio_max_num = 2131821121;
        ps_message_video_max_num = 2131821123;
        ps_message_max_num = 2131821122;
        ps_save_audio_error = 2131821144;
        ps_save_image_error = 2131821145;
        ps_save_video_error = 2131821147;
        ps_save_success = 2131821146;
        ps_select_audio_min_second = 2131821150;
        ps_select_audio_max_second = 2131821149;
        ps_select_video_min_second = 2131821155;
        ps_select_video_max_second = 2131821154;
        ps_select_min_size = 2131821152;
        ps_select_max_size = 2131821151;
        ps_select_no_support = 2131821153;
        ps_use_sound = 2131821162;
        ps_min_video_num = 2131821126;
        ps_preview = 2131821134;
        ps_rule = 2131821143;
        ps_camera_roll_num = 2131821097;
        ps_camera_roll = 2131821096;
        ps_camera = 2131821095;
        ps_preview_image_num = 2131821135;
        ps_preview_num = 2131821136;
        ps_completed = 2131821102;
        ps_original_image = 2131821128;
        ps_default_original_image = 2131821108;
        ps_long_chart = 2131821120;
        ps_webp_tag = 2131821166;
        ps_gif_tag = 2131821116;
        ps_all_audio = 2131821091;
        ps_empty = 2131821112;
        ps_current_week = 2131821105;
        ps_current_month = 2131821104;
    }

    /**
     * Private, so no code outside the class can create an instance, and the fields are read
     * through the class name alone.
     */
    private R$string() {}
}
