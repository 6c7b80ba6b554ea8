/*
 * Holds animation resource IDs for the app package as int constants, one per named animation, with
 * no behaviour of its own. Each value follows the Android resource ID layout 0xPPTTEEEE: the top
 * byte 0x7f is the app package, the next byte 0x01 is the type shared by every constant here, and
 * the low 16 bits are the entry index. Every field is a static final int set from a literal, so
 * Java copies these values into each class that reads them. A changed value only reaches callers
 * that are recompiled.
 */
package com.obsadex.drivingtest;

/**
 * Final with a private constructor, so it serves only as a namespace for the constants below and
 * can neither be subclassed nor instantiated.
 */
public final class R$anim {

        /**
         * Entry index 0x0000, the first one: 0x7f010000 splits into package 0x7f, type 0x01 and
         * entry 0.
         */
        public static final int abc_fade_in = 0x7f010000;
        public static final int abc_fade_out = 0x7f010001;
        /**
         * The decimal form of any ID here is 0x7f010000, which is 2130771968, plus its index, so
         * 0x7f010002 is 2130771970.
         */
        public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
        public static final int abc_popup_enter = 0x7f010003;
        public static final int abc_popup_exit = 0x7f010004;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
        public static final int abc_slide_in_bottom = 0x7f010006;
        public static final int abc_slide_in_top = 0x7f010007;
        public static final int abc_slide_out_bottom = 0x7f010008;
        public static final int abc_slide_out_top = 0x7f010009;
        public static final int abc_tooltip_enter = 0x7f01000a;
        public static final int abc_tooltip_exit = 0x7f01000b;
        /**
         * Constants appear in alphabetical order of name, and the entry index rises by one with
         * each line, so 0x7f01000c here is entry 12.
         */
        public static final int anim_marquee_in = 0x7f01000c;
        public static final int anim_marquee_out = 0x7f01000d;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000e;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000f;
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010010;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010011;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010012;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010013;
        /**
         * 0x14 is index 20; every ID here is a positive int, since the top byte 0x7f leaves the
         * sign bit clear.
         */
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010014;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010015;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010016;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010017;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010018;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010019;
        public static final int bullet_bottom_dialog_enter = 0x7f01001a;
        public static final int bullet_bottom_dialog_exit = 0x7f01001b;
        /**
         * Entry 0x1c is index 28; no two constants here share an index, so each ID names exactly
         * one entry within the type.
         */
        public static final int cj_pay_activity_add_in_animation = 0x7f01001c;
        public static final int cj_pay_activity_fade_in_animation = 0x7f01001d;
        public static final int cj_pay_activity_fade_out_animation = 0x7f01001e;
        public static final int cj_pay_activity_remove_out_animation = 0x7f01001f;
        public static final int cj_pay_expo_easeout_interpolator = 0x7f010020;
        public static final int cj_pay_fragment_down_out_animation = 0x7f010021;
        public static final int cj_pay_fragment_up_in_animation = 0x7f010022;
        public static final int cj_pay_quadratic_easein_interpolator = 0x7f010023;
        public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010024;
        public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010025;
        public static final int cj_pay_slide_right_in = 0x7f010026;
        public static final int design_bottom_sheet_slide_in = 0x7f010027;
        public static final int design_bottom_sheet_slide_out = 0x7f010028;
        /**
         * 0x29 is index 41; adding a constant out of step with this run would make two names share
         * an ID or leave a gap, since nothing here checks uniqueness.
         */
        public static final int design_snackbar_in = 0x7f010029;
        public static final int design_snackbar_out = 0x7f01002a;
        public static final int dialog_bottom_slide_in = 0x7f01002b;
        public static final int dialog_bottom_slide_out = 0x7f01002c;
        public static final int dialog_fragment_in = 0x7f01002d;
        public static final int dialog_fragment_out = 0x7f01002e;
        public static final int dialog_sheet_enter = 0x7f01002f;
        public static final int dialog_sheet_exit = 0x7f010030;
        public static final int dk_dd_mask_in = 0x7f010031;
        public static final int dk_dd_mask_out = 0x7f010032;
        public static final int dk_dd_menu_in = 0x7f010033;
        public static final int dk_dd_menu_out = 0x7f010034;
        public static final int dk_easy_refresh_rotate_down = 0x7f010035;
        public static final int dk_easy_refresh_rotate_infinite = 0x7f010036;
        public static final int dk_easy_refresh_rotate_up = 0x7f010037;
        public static final int ec_alpha_in = 0x7f010038;
        public static final int ec_alpha_out = 0x7f010039;
        public static final int ec_base_enter = 0x7f01003a;
        public static final int ec_base_exit = 0x7f01003b;
        public static final int ec_bottom_in = 0x7f01003c;
        public static final int ec_bottom_out = 0x7f01003d;
        public static final int ec_commerce_activity_in = 0x7f01003e;
        public static final int ec_commerce_activity_out = 0x7f01003f;
        public static final int ec_commerce_pre_out = 0x7f010040;
        public static final int ec_pop_bottom_in = 0x7f010041;
        public static final int ec_pop_bottom_out = 0x7f010042;
        public static final int ec_pop_slide_in = 0x7f010043;
        public static final int ec_pop_slide_out = 0x7f010044;
        public static final int ec_slide_in = 0x7f010045;
        public static final int ec_slide_out = 0x7f010046;
        public static final int ec_zoom_in = 0x7f010047;
        public static final int ec_zoom_out = 0x7f010048;
        /**
         * 0x49 is index 73; the package and type bytes are identical throughout, so the low 16
         * bits alone tell entries apart.
         */
        public static final int fragment_fast_out_extra_slow_in = 0x7f010049;
        public static final int in_from_right = 0x7f01004a;
        public static final int mtrl_bottom_sheet_slide_in = 0x7f01004b;
        public static final int mtrl_bottom_sheet_slide_out = 0x7f01004c;
        public static final int mtrl_card_lowers_interpolator = 0x7f01004d;
        public static final int no_anim_400 = 0x7f01004e;
        public static final int pickerview_dialog_scale_in = 0x7f01004f;
        public static final int pickerview_dialog_scale_out = 0x7f010050;
        public static final int pickerview_slide_in_bottom = 0x7f010051;
        public static final int pickerview_slide_out_bottom = 0x7f010052;
        /**
         * Index 0x53, or 83, begins a run of sixteen entries sharing one name prefix, from 0x53
         * through 0x62.
         */
        public static final int ps_anim_album_dismiss = 0x7f010053;
        public static final int ps_anim_album_show = 0x7f010054;
        public static final int ps_anim_alpha_enter = 0x7f010055;
        public static final int ps_anim_alpha_exit = 0x7f010056;
        public static final int ps_anim_anticipate_interpolator = 0x7f010057;
        public static final int ps_anim_down_out = 0x7f010058;
        public static final int ps_anim_enter = 0x7f010059;
        public static final int ps_anim_exit = 0x7f01005a;
        public static final int ps_anim_fade_in = 0x7f01005b;
        public static final int ps_anim_fade_out = 0x7f01005c;
        public static final int ps_anim_fall_enter = 0x7f01005d;
        public static final int ps_anim_layout_fall_enter = 0x7f01005e;
        public static final int ps_anim_modal_in = 0x7f01005f;
        public static final int ps_anim_modal_out = 0x7f010060;
        public static final int ps_anim_overshoot_interpolator = 0x7f010061;
        public static final int ps_anim_up_in = 0x7f010062;
        /**
         * 0x63 is index 99, the 100th constant, just after that sixteen-entry run ends at 0x62.
         */
        public static final int rotate_anim = 0x7f010063;
        public static final int shopping_popup_fade_in = 0x7f010064;
        public static final int shopping_popup_fade_out = 0x7f010065;
        public static final int slide_right_in = 0x7f010066;
        /**
         * Last entry, 0x7f010067, is index 103, so the type holds 104 consecutive entries from 0
         * to 103.
         */
        public static final int slide_up = 0x7f010067;

        /**
         * Private so no instance can be created; all access goes through the static fields.
         */
        private R$anim() {}
    }
