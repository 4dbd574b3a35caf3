/*
 * Holds integer Android resource identifiers for animations, attributes, drawables, view ids,
 * layouts, a string, a style and styleable arrays, grouped into nested classes in the same shape
 * as a generated R class. The fields are public static but not final, so their values are not
 * compile-time constants and can be reassigned at run time. The styleable arrays reuse the values
 * from attr, and its index fields give positions within those arrays.
 */
package com.g.gysdk;

public final class GySdkResource {
    /**
     * The private constructor blocks instantiation; the outer class and each nested class act only
     * as namespaces for static fields.
     */
    private GySdkResource() {
    }

    public static final class anim {
        public static int gy_anim_loading = 2130771997;
        public static int umcsdk_anim_loading = 2130772013;

        private anim() {
        }
    }

    /**
     * These three values also appear inside the styleable arrays below, so a changed id here must
     * change there too.
     */
    public static final class attr {
        public static int gtGif = 2130969133;
        public static int gtGifViewStyle = 2130969134;
        public static int gtPaused = 2130969135;

        private attr() {
        }
    }

    public static final class drawable {
        public static int gy_load_dot_white = 2131231129;
        public static int gy_logo = 2131231130;
        public static int gy_one_login_bg = 2131231131;
        public static int gy_one_login_btn_normal = 2131231132;
        public static int gy_one_login_checked = 2131231133;
        public static int gy_one_login_ic_chevron_left_black = 2131231134;
        public static int gy_one_login_unchecked = 2131231135;
        public static int umcsdk_check_image = 2131231686;
        public static int umcsdk_dialog_loading = 2131231687;
        public static int umcsdk_loading = 2131231688;
        public static int umcsdk_login_btn_bg = 2131231689;
        public static int umcsdk_login_btn_normal = 2131231690;
        public static int umcsdk_login_btn_press = 2131231691;
        public static int umcsdk_login_btn_unable = 2131231692;
        public static int umcsdk_return_bg = 2131231693;
        public static int umcsdk_uncheck_image = 2131231694;

        private drawable() {
        }
    }

    public static final class id {
        public static int gy_e_login_animate_surface_view = 2131362538;
        public static int gy_e_login_bg_layout = 2131362539;
        public static int gy_e_login_brand = 2131362540;
        public static int gy_e_login_check = 2131362541;
        public static int gy_e_login_fr_nav = 2131362542;
        public static int gy_e_login_logo = 2131362543;
        public static int gy_e_login_main_layout = 2131362544;
        public static int gy_e_login_nav_back = 2131362545;
        public static int gy_e_login_nav_layout = 2131362546;
        public static int gy_e_login_nav_title = 2131362547;
        public static int gy_e_login_number_tv = 2131362548;
        public static int gy_e_login_param_tv = 2131362549;
        public static int gy_e_login_privacy_ll = 2131362550;
        public static int gy_e_login_submit_gif = 2131362551;
        public static int gy_e_login_submit_iv = 2131362552;
        public static int gy_e_login_submit_layout = 2131362553;
        public static int gy_e_login_submit_tv = 2131362554;
        public static int gy_e_login_switch_tv = 2131362555;
        public static int gy_e_login_web = 2131362556;
        public static int gy_e_login_web_bg_layout = 2131362557;

        private id() {
        }
    }

    public static final class layout {
        public static int gy_activity_e_login = 2131558526;
        public static int gy_activity_e_login_web = 2131558527;
        public static int gy_e_login_nav = 2131558528;
        public static int gy_progress_dialog = 2131558529;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131820573;

        private string() {
        }
    }

    public static final class style {
        public static int gtWidget_GifView = 2131887255;

        private style() {
        }
    }

    /**
     * Each int[] lists attribute ids, and each matching int field gives a position within that
     * array, which is how a TypedArray from obtainStyledAttributes with that array is indexed.
     */
    public static final class styleable {
        /**
         * Index 0 because gtCustomTheme holds only one entry, the value of attr.gtGifViewStyle.
         */
        public static int gtCustomTheme_gtGifViewStyle = 0;
        public static int gtGifView_gtGif = 0;
        /**
         * gtPaused is index 1 because attr.gtPaused is the second entry of gtGifView, after
         * attr.gtGif.
         */
        public static int gtGifView_gtPaused = 1;
        public static int[] gtCustomTheme = {2130969134};
        /**
         * Reordering these entries would require swapping the gtGifView_gtGif and
         * gtGifView_gtPaused indices to match.
         */
        public static int[] gtGifView = {2130969133, 2130969135};

        private styleable() {
        }
    }
}
