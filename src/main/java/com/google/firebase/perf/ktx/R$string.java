/*
 * Publishes a fixed table of named int constants for other code to reference by name; it holds no
 * changing state and runs no logic.
 */
package com.google.firebase.perf.ktx;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant that the
 * compiler inlines into callers; an edited value reaches already compiled classes only after they
 * are rebuilt.
 */
public final class R$string {

    /**
     * The first 27 constants, down to abc_toolbar_collapse_description, run contiguously from
     * 0x7f11000a to 0x7f110024, each one greater than the last.
     */
    public static final int abc_action_bar_home_description = 0x7f11000a;

    public static final int abc_action_bar_up_description = 0x7f11000b;

    public static final int abc_action_menu_overflow_description = 0x7f11000c;

    public static final int abc_action_mode_done = 0x7f11000d;

    public static final int abc_activity_chooser_view_see_all = 0x7f11000e;

    public static final int abc_activitychooserview_choose_application = 0x7f11000f;

    public static final int abc_capital_off = 0x7f110010;

    public static final int abc_capital_on = 0x7f110011;

    public static final int abc_menu_alt_shortcut_label = 0x7f110012;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f110013;

    public static final int abc_menu_delete_shortcut_label = 0x7f110014;

    public static final int abc_menu_enter_shortcut_label = 0x7f110015;

    public static final int abc_menu_function_shortcut_label = 0x7f110016;

    public static final int abc_menu_meta_shortcut_label = 0x7f110017;

    public static final int abc_menu_shift_shortcut_label = 0x7f110018;

    public static final int abc_menu_space_shortcut_label = 0x7f110019;

    public static final int abc_menu_sym_shortcut_label = 0x7f11001a;

    public static final int abc_prepend_shortcut_label = 0x7f11001b;

    public static final int abc_search_hint = 0x7f11001c;

    public static final int abc_searchview_description_clear = 0x7f11001d;

    public static final int abc_searchview_description_query = 0x7f11001e;

    public static final int abc_searchview_description_search = 0x7f11001f;

    public static final int abc_searchview_description_submit = 0x7f110020;

    public static final int abc_searchview_description_voice = 0x7f110021;

    public static final int abc_shareactionprovider_share_with = 0x7f110022;

    public static final int abc_shareactionprovider_share_with_application = 0x7f110023;

    public static final int abc_toolbar_collapse_description = 0x7f110024;

    /**
     * From here on the values jump out of that run, so the table is not one unbroken sequence.
     */
    public static final int common_google_play_services_unknown_issue = 0x7f110172;

    public static final int search_menu_title = 0x7f110e90;

    public static final int status_bar_notification_info_overflow = 0x7f110f3d;

    /**
     * The private constructor blocks instantiation, since the class only carries constants.
     */
    private R$string() {
    }
}
