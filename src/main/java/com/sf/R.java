package com.sf;

public final class R {
    public static final class anim {
        public static final int anim_logo_9th_fade_in=0x7f040000;
        public static final int anim_logo_9th_fade_out=0x7f040001;
    }
    public static final class attr {
        public static final int debug=0x7f010000;
        public static final int adPosition=0x7f010001;
        public static final int adInterval=0x7f010002;
        public static final int adMeasure=0x7f010003;
        public static final int adBannerAnimation=0x7f010004;
    }
    public static final class color {
        public static final int of_transparent=0x7f080000;
    }
    public static final class drawable {
        public static final int anniu=0x7f020000;
        public static final int background=0x7f020001;
        public static final int banana=0x7f020002;
        public static final int bg_city=0x7f020003;
        public static final int bg_desert=0x7f020004;
        public static final int bg_forest=0x7f020005;
        public static final int bg_seashore=0x7f020006;
        public static final int biaoti=0x7f020007;
        public static final int bomb=0x7f020008;
        public static final int boy=0x7f020009;
        public static final int boy_100=0x7f02000a;
        public static final int boy_40_20_10=0x7f02000b;
        public static final int boy_65=0x7f02000c;
        public static final int boy_80=0x7f02000d;
        public static final int boy_90=0x7f02000e;
        public static final int c9=0x7f02000f;
        public static final int cheshouhao=0x7f020010;
        public static final int city_tree=0x7f020011;
        public static final int countdown=0x7f020012;
        public static final int daoju=0x7f020013;
        public static final int datouxiang=0x7f020014;
        public static final int desert_tree=0x7f020015;
        public static final int dizuo=0x7f020016;
        public static final int effect_100=0x7f020017;
        public static final int effect_40=0x7f020018;
        public static final int effect_65=0x7f020019;
        public static final int effect_80=0x7f02001a;
        public static final int effect_90=0x7f02001b;
        public static final int fenshu=0x7f02001c;
        public static final int forest_tree=0x7f02001d;
        public static final int frame=0x7f02001e;
        public static final int girl=0x7f02001f;
        public static final int girl_100=0x7f020020;
        public static final int girl_40_20_10=0x7f020021;
        public static final int girl_65=0x7f020022;
        public static final int girl_80=0x7f020023;
        public static final int girl_90=0x7f020024;
        public static final int goods=0x7f020025;
        public static final int guoguan=0x7f020026;
        public static final int help=0x7f020027;
        public static final int huanying=0x7f020028;
        public static final int huodedaoju=0x7f020029;
        public static final int icon=0x7f02002a;
        public static final int jiangbei=0x7f02002b;
        public static final int jiantou=0x7f02002c;
        public static final int jiashu_100=0x7f02002d;
        public static final int jiashu_40=0x7f02002e;
        public static final int jiashu_65=0x7f02002f;
        public static final int jiashu_80=0x7f020030;
        public static final int jiashu_90=0x7f020031;
        public static final int jiasu=0x7f020032;
        public static final int jinbifenshu=0x7f020033;
        public static final int jinbitexiao=0x7f020034;
        public static final int leidian=0x7f020035;
        public static final int load=0x7f020036;
        public static final int logo_9th=0x7f020037;
        public static final int logo_sf_1=0x7f020038;
        public static final int logo_sf_2=0x7f020039;
        public static final int menu=0x7f02003a;
        public static final int menu_1=0x7f02003b;
        public static final int menu_t=0x7f02003c;
        public static final int miaozhun=0x7f02003d;
        public static final int monster=0x7f02003e;
        public static final int monster_100=0x7f02003f;
        public static final int monster_40_20_10=0x7f020040;
        public static final int monster_65=0x7f020041;
        public static final int monster_80=0x7f020042;
        public static final int monster_90=0x7f020043;
        public static final int music=0x7f020044;
        public static final int number_a=0x7f020045;
        public static final int number_b=0x7f020046;
        public static final int of_achievement_icon_frame=0x7f020047;
        public static final int of_achievement_icon_locked=0x7f020048;
        public static final int of_achievement_icon_unlocked=0x7f020049;
        public static final int of_achievement_notification_bkg=0x7f02004a;
        public static final int of_achievement_notification_locked=0x7f02004b;
        public static final int of_feint_points_white=0x7f02004c;
        public static final int of_icon_dashboard_exit=0x7f02004d;
        public static final int of_icon_dashboard_home=0x7f02004e;
        public static final int of_icon_dashboard_settings=0x7f02004f;
        public static final int of_icon_highscore_notification=0x7f020050;
        public static final int of_native_loader=0x7f020051;
        public static final int of_native_loader_progress=0x7f020052;
        public static final int of_native_loader_progress_01=0x7f020053;
        public static final int of_native_loader_progress_02=0x7f020054;
        public static final int of_native_loader_progress_03=0x7f020055;
        public static final int of_native_loader_progress_04=0x7f020056;
        public static final int of_native_loader_progress_05=0x7f020057;
        public static final int of_native_loader_progress_06=0x7f020058;
        public static final int of_native_loader_progress_07=0x7f020059;
        public static final int of_native_loader_progress_08=0x7f02005a;
        public static final int of_native_loader_progress_09=0x7f02005b;
        public static final int of_native_loader_progress_10=0x7f02005c;
        public static final int of_native_loader_progress_11=0x7f02005d;
        public static final int of_native_loader_progress_12=0x7f02005e;
        public static final int of_notification_bkg=0x7f02005f;
        public static final int prop_100=0x7f020060;
        public static final int qicao=0x7f020061;
        public static final int rubs=0x7f020062;
        public static final int seashore_tree=0x7f020063;
        public static final int shenji=0x7f020064;
        public static final int sohu=0x7f020065;
        public static final int speed=0x7f020066;
        public static final int splash=0x7f020067;
        public static final int symbol=0x7f020068;
        public static final int tex_ground=0x7f020069;
        public static final int touxiang=0x7f02006a;
        public static final int tubiao=0x7f02006b;
        public static final int xingneng=0x7f02006c;
        public static final int xinxi=0x7f02006d;
        public static final int xjiantou=0x7f02006e;
        public static final int xuanren=0x7f02006f;
        public static final int zhuangji=0x7f020070;
    }
    public static final class id {
        public static final int ad1=0x7f0b0000;
        public static final int exit_feint=0x7f0b0011;
        public static final int home=0x7f0b000f;
        public static final int nativebrowser=0x7f0b0009;
        public static final int of_achievement_icon=0x7f0b0002;
        public static final int of_achievement_icon_frame=0x7f0b0003;
        public static final int of_achievement_notification=0x7f0b0001;
        public static final int of_achievement_progress_icon=0x7f0b0007;
        public static final int of_achievement_score=0x7f0b0005;
        public static final int of_achievement_score_icon=0x7f0b0006;
        public static final int of_achievement_text=0x7f0b0004;
        public static final int of_icon=0x7f0b000a;
        public static final int of_text=0x7f0b000b;
        public static final int of_text1=0x7f0b000c;
        public static final int of_text2=0x7f0b000d;
        public static final int progress=0x7f0b0008;
        public static final int settings=0x7f0b0010;
        public static final int webview=0x7f0b000e;
    }
    public static final class layout {
        public static final int layout_ad_view=0x7f030000;
        public static final int main=0x7f030001;
        public static final int of_achievement_notification=0x7f030002;
        public static final int of_native_loader=0x7f030003;
        public static final int of_nativebrowser=0x7f030004;
        public static final int of_simple_notification=0x7f030005;
        public static final int of_two_line_notification=0x7f030006;
        public static final int of_webnav=0x7f030007;
    }
    public static final class menu {
        public static final int of_dashboard=0x7f0a0000;
    }
    public static final class raw {
        public static final int bgm1=0x7f060000;
        public static final int bgm3=0x7f060001;
        public static final int city1=0x7f060002;
        public static final int city2=0x7f060003;
        public static final int city3=0x7f060004;
        public static final int desert1=0x7f060005;
        public static final int desert2=0x7f060006;
        public static final int desert3=0x7f060007;
        public static final int eff_1=0x7f060008;
        public static final int eff_10_1=0x7f060009;
        public static final int eff_10_2=0x7f06000a;
        public static final int eff_11=0x7f06000b;
        public static final int eff_2_1=0x7f06000c;
        public static final int eff_2_2=0x7f06000d;
        public static final int eff_3=0x7f06000e;
        public static final int eff_4=0x7f06000f;
        public static final int eff_5=0x7f060010;
        public static final int eff_6=0x7f060011;
        public static final int eff_7=0x7f060012;
        public static final int eff_8=0x7f060013;
        public static final int eff_9=0x7f060014;
        public static final int effect=0x7f060015;
        public static final int effect_all=0x7f060016;
        public static final int forest1=0x7f060017;
        public static final int forest2=0x7f060018;
        public static final int forest3=0x7f060019;
        public static final int lose=0x7f06001a;
        public static final int racer=0x7f06001b;
        public static final int racer_all=0x7f06001c;
        public static final int seashore1=0x7f06001d;
        public static final int seashore2=0x7f06001e;
        public static final int seashore3=0x7f06001f;
        public static final int sin=0x7f060020;
        public static final int sp=0x7f060021;
        public static final int title=0x7f060022;
        public static final int ui=0x7f060023;
        public static final int ui_all=0x7f060024;
        public static final int win=0x7f060025;
    }
    public static final class string {
        public static final int app_name=0x7f070001;
        public static final int back_game_store=0x7f070031;
        public static final int begin_check=0x7f070011;
        public static final int china_mobile=0x7f07003d;
        public static final int china_telecom=0x7f07003e;
        public static final int china_unicom=0x7f07003f;
        public static final int cp_store_non_game_tip=0x7f070039;
        public static final int default_store=0x7f070038;
        public static final int download_game_store=0x7f070030;
        public static final int download_game_tip=0x7f070032;
        public static final int emarket_store=0x7f070036;
        public static final int end_check=0x7f07002a;
        public static final int fail_open_game_store=0x7f070034;
        public static final int hello=0x7f070000;
        public static final int mm_store=0x7f070035;
        public static final int no_game_in_cp_store=0x7f07002f;
        public static final int of_achievement_load_null=0x7f07000a;
        public static final int of_achievement_unlock_null=0x7f070009;
        public static final int of_achievement_unlocked=0x7f070015;
        public static final int of_banned_dialog=0x7f070022;
        public static final int of_bitmap_decode_error=0x7f070017;
        public static final int of_cancel=0x7f070010;
        public static final int of_cant_compress_blob=0x7f070013;
        public static final int of_crash_report_query=0x7f07001f;
        public static final int of_device=0x7f07002e;
        public static final int of_error_parsing_error_message=0x7f070019;
        public static final int of_exit_feint=0x7f070024;
        public static final int of_file_not_found=0x7f070018;
        public static final int of_home=0x7f070021;
        public static final int of_id_cannot_be_null=0x7f070004;
        public static final int of_io_exception_on_download=0x7f070012;
        public static final int of_ioexception_reading_body=0x7f07001b;
        public static final int of_key_cannot_be_null=0x7f070002;
        public static final int of_loading_feint=0x7f070028;
        public static final int of_low_memory_profile_pic=0x7f07000c;
        public static final int of_malformed_request_error=0x7f070040;
        public static final int of_name_cannot_be_null=0x7f070005;
        public static final int of_no=0x7f07000d;
        public static final int of_no_blob=0x7f070014;
        public static final int of_no_video=0x7f070020;
        public static final int of_nodisk=0x7f07002c;
        public static final int of_now_logged_in_as_format=0x7f07001d;
        public static final int of_null_icon_url=0x7f070008;
        public static final int of_offline_notification=0x7f070025;
        public static final int of_offline_notification_line2=0x7f070026;
        public static final int of_ok=0x7f07000f;
        public static final int of_profile_pic_changed=0x7f07001e;
        public static final int of_profile_picture_download_failed=0x7f07002b;
        public static final int of_profile_url_null=0x7f07000b;
        public static final int of_score_submitted_notification=0x7f070027;
        public static final int of_sdcard=0x7f07002d;
        public static final int of_secret_cannot_be_null=0x7f070003;
        public static final int of_server_error_code_format=0x7f07001a;
        public static final int of_settings=0x7f070023;
        public static final int of_switched_accounts=0x7f07001c;
        public static final int of_timeout=0x7f070016;
        public static final int of_unexpected_response_format=0x7f070006;
        public static final int of_unknown_server_error=0x7f070007;
        public static final int of_welcome_back_format=0x7f070029;
        public static final int of_yes=0x7f07000e;
        public static final int old_version_game_store=0x7f070033;
        public static final int only_for_cp_store_prefix=0x7f07003b;
        public static final int only_for_cp_store_suffix=0x7f07003c;
        public static final int uninstall_game_store=0x7f07003a;
        public static final int wo_store=0x7f070037;
    }
    public static final class style {
        public static final int OFLoading=0x7f090000;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a com_madhouse_android_ads_AdView.
         * @see #com_madhouse_android_ads_AdView_adBannerAnimation
         * @see #com_madhouse_android_ads_AdView_adInterval
         * @see #com_madhouse_android_ads_AdView_adMeasure
         * @see #com_madhouse_android_ads_AdView_adPosition
         * @see #com_madhouse_android_ads_AdView_debug
         */
        public static final int[] com_madhouse_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#adBannerAnimation}
         * attribute's value can be found in the {@link #com_madhouse_android_ads_AdView} array.
         */
        public static final int com_madhouse_android_ads_AdView_adBannerAnimation = 4;
        /**
         * <p>This symbol is the offset where the {@link R.attr#adInterval}
         * attribute's value can be found in the {@link #com_madhouse_android_ads_AdView} array.
         */
        public static final int com_madhouse_android_ads_AdView_adInterval = 2;
        /**
         * <p>This symbol is the offset where the {@link R.attr#adMeasure}
         * attribute's value can be found in the {@link #com_madhouse_android_ads_AdView} array.
         */
        public static final int com_madhouse_android_ads_AdView_adMeasure = 3;
        /**
         * <p>This symbol is the offset where the {@link R.attr#adPosition}
         * attribute's value can be found in the {@link #com_madhouse_android_ads_AdView} array.
         */
        public static final int com_madhouse_android_ads_AdView_adPosition = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#debug}
         * attribute's value can be found in the {@link #com_madhouse_android_ads_AdView} array.
         */
        public static final int com_madhouse_android_ads_AdView_debug = 0;
    };
    public static final class xml {
        public static final int openfeint_internal_settings=0x7f050000;
    }
}
