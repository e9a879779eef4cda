package com.example.module_zqc_wallpaper;

public final class R {
  private R() {}

  public static final class drawable {
    public static int arrow_back_black_ios_new_24px = 2131230851;

    public static int arrow_white_white_ios_new_24px = 2131230852;

    public static int module_ic_coil_error = 2131231207;

    public static int module_ic_coil_placeholder = 2131231208;

    public static int module_meme_ic = 2131231209;

    public static int module_zqc_ic_placeholder = 2131231222;

    public static int radio_button_unchecked_24px = 2131231354;

    private drawable() {}
  }

  public static final class font {
    public static int my_font1 = 2131296256;

    public static int my_font2 = 2131296257;

    public static int my_font3 = 2131296258;

    private font() {}
  }

  public static final class id {
    public static int allClassify_composeView = 2131361879;

    public static int bannerContainer = 2131361921;

    public static int classifyFragment_composeView = 2131362012;

    public static int favoriteDetail_composeView = 2131362119;

    public static int favorite_composeView = 2131362120;

    public static int headActivity_composeView = 2131362164;

    public static int headMore_composeView = 2131362165;

    public static int headPortraitMake_composeView = 2131362166;

    public static int homeMore_composeView = 2131362173;

    public static int main = 2131362932;

    public static int makeDetail_composeView = 2131362933;

    public static int memeActivity_composeView = 2131362967;

    public static int moreActivity_composeView = 2131362985;

    public static int recentUpdate_composeView = 2131363167;

    public static int tools_composeView = 2131363394;

    public static int wallpaperDetail_composeView = 2131363564;

    public static int wallpaperHome_composeView = 2131363565;

    private id() {}
  }

  public static final class layout {
    public static int activity_all_classify = 2131558428;

    public static int activity_favorite = 2131558429;

    public static int activity_favorite_detail = 2131558430;

    public static int activity_head = 2131558431;

    public static int activity_head_make = 2131558432;

    public static int activity_head_more = 2131558433;

    public static int activity_home_more = 2131558435;

    public static int activity_make_detail = 2131558446;

    public static int activity_meme = 2131558448;

    public static int activity_meme_more = 2131558449;

    public static int activity_recent_update = 2131558454;

    public static int activity_wallpaper_detail = 2131558459;

    public static int fragment_all_classify = 2131558499;

    public static int fragment_tools = 2131558511;

    public static int fragment_wallpaper_home = 2131558512;

    private layout() {}
  }

  public static final class mipmap {
    public static int a_gerenkongjian_ban_2 = 2131755009;

    public static int module_anime_img5 = 2131755074;

    public static int module_anime_img6 = 2131755075;

    public static int module_anime_img7 = 2131755076;

    public static int module_wallpaper_ic08 = 2131755238;
    public static int module_wallpaper_ic09 = 2131755239;
    public static int module_wallpaper_ic1 = 2131755138;

    public static int module_wallpaper_ic10 = 2131755139;

    public static int module_wallpaper_ic11 = 2131755140;

    public static int module_wallpaper_ic12 = 2131755141;

    public static int module_wallpaper_ic13 = 2131755142;

    public static int module_wallpaper_ic14 = 2131755143;

    public static int module_wallpaper_ic15 = 2131755144;

    public static int module_wallpaper_ic16 = 2131755145;

    public static int module_wallpaper_ic17 = 2131755146;

    public static int module_wallpaper_ic18 = 2131755147;

    public static int module_wallpaper_ic2 = 2131755148;

    public static int module_wallpaper_ic3 = 2131755149;

    public static int module_wallpaper_ic4 = 2131755150;

    public static int module_wallpaper_ic6 = 2131755151;

    public static int module_wallpaper_ic7 = 2131755152;

    public static int module_wallpaper_ic8 = 2131755153;

    public static int module_wallpaper_ic9 = 2131755154;

    public static int module_wallpaper_img1 = 2131755155;

    public static int module_wallpaper_img2 = 2131755157;

    public static int module_zqc_gif_img11 = 2131755159;

    public static int module_zqc_mv_img1 = 2131755160;

    public static int module_zqc_mv_img2 = 2131755161;

    public static int module_zqc_mv_img3 = 2131755162;

    public static int module_zqc_mv_img4 = 2131755163;

    public static int module_zqc_mv_img5 = 2131755164;

    public static int module_zqc_mv_wz_img1 = 2131755165;

    public static int module_zqc_mv_wz_img2 = 2131755166;

    public static int module_zqc_mv_wz_img3 = 2131755167;

    public static int module_zqc_mv_wz_img4 = 2131755168;

    public static int module_zqc_mv_wz_img5 = 2131755169;

    public static int module_zqc_ns_img1 = 2131755170;

    public static int module_zqc_ns_img10 = 2131755171;

    public static int module_zqc_ns_img11 = 2131755172;

    public static int module_zqc_ns_img12 = 2131755173;

    public static int module_zqc_ns_img2 = 2131755174;

    public static int module_zqc_ns_img3 = 2131755175;

    public static int module_zqc_ns_img4 = 2131755176;

    public static int module_zqc_ns_img5 = 2131755177;

    public static int module_zqc_ns_img6 = 2131755178;

    public static int module_zqc_ns_img7 = 2131755179;

    public static int module_zqc_ns_img8 = 2131755180;

    public static int module_zqc_ns_img9 = 2131755181;

    public static int module_zqc_ns_wz_img1 = 2131755182;

    public static int module_zqc_ns_wz_img10 = 2131755183;

    public static int module_zqc_ns_wz_img11 = 2131755184;

    public static int module_zqc_ns_wz_img12 = 2131755185;

    public static int module_zqc_ns_wz_img2 = 2131755186;

    public static int module_zqc_ns_wz_img3 = 2131755187;

    public static int module_zqc_ns_wz_img4 = 2131755188;

    public static int module_zqc_ns_wz_img5 = 2131755189;

    public static int module_zqc_ns_wz_img6 = 2131755190;

    public static int module_zqc_ns_wz_img7 = 2131755191;

    public static int module_zqc_ns_wz_img8 = 2131755192;

    public static int module_zqc_ns_wz_img9 = 2131755193;

    public static int module_zqc_nvs_img1 = 2131755194;

    public static int module_zqc_nvs_img10 = 2131755195;

    public static int module_zqc_nvs_img11 = 2131755196;

    public static int module_zqc_nvs_img12 = 2131755197;

    public static int module_zqc_nvs_img2 = 2131755198;

    public static int module_zqc_nvs_img3 = 2131755199;

    public static int module_zqc_nvs_img4 = 2131755200;

    public static int module_zqc_nvs_img5 = 2131755201;

    public static int module_zqc_nvs_img6 = 2131755202;

    public static int module_zqc_nvs_img7 = 2131755203;

    public static int module_zqc_nvs_img8 = 2131755204;

    public static int module_zqc_nvs_img9 = 2131755205;

    public static int module_zqc_nvs_wz_img1 = 2131755206;

    public static int module_zqc_nvs_wz_img10 = 2131755207;

    public static int module_zqc_nvs_wz_img11 = 2131755208;

    public static int module_zqc_nvs_wz_img12 = 2131755209;

    public static int module_zqc_nvs_wz_img2 = 2131755210;

    public static int module_zqc_nvs_wz_img3 = 2131755211;

    public static int module_zqc_nvs_wz_img4 = 2131755212;

    public static int module_zqc_nvs_wz_img5 = 2131755213;

    public static int module_zqc_nvs_wz_img6 = 2131755214;

    public static int module_zqc_nvs_wz_img7 = 2131755215;

    public static int module_zqc_nvs_wz_img8 = 2131755216;

    public static int module_zqc_nvs_wz_img9 = 2131755217;

    public static int module_zqc_zy_img1 = 2131755218;

    public static int module_zqc_zy_img10 = 2131755219;

    public static int module_zqc_zy_img2 = 2131755220;

    public static int module_zqc_zy_img3 = 2131755221;

    public static int module_zqc_zy_img4 = 2131755222;

    public static int module_zqc_zy_img5 = 2131755223;

    public static int module_zqc_zy_img6 = 2131755224;

    public static int module_zqc_zy_img7 = 2131755225;

    public static int module_zqc_zy_img8 = 2131755226;

    public static int module_zqc_zy_img9 = 2131755227;

    public static int module_zqc_zy_wz_img1 = 2131755228;

    public static int module_zqc_zy_wz_img10 = 2131755229;

    public static int module_zqc_zy_wz_img2 = 2131755230;

    public static int module_zqc_zy_wz_img3 = 2131755231;

    public static int module_zqc_zy_wz_img4 = 2131755232;

    public static int module_zqc_zy_wz_img5 = 2131755233;

    public static int module_zqc_zy_wz_img6 = 2131755234;

    public static int module_zqc_zy_wz_img7 = 2131755235;

    public static int module_zqc_zy_wz_img8 = 2131755236;

    public static int module_zqc_zy_wz_img9 = 2131755237;

    private mipmap() {}
  }

  public static final class raw {
    public static int ui_error = 2131886082;

    public static int ui_loading = 2131886083;

    public static int ui_null_content = 2131886084;

    private raw() {}
  }

  public static final class string {
    public static int lce_reload_text = 2131951751;

    public static int title_activity_main = 2131952044;

    private string() {}
  }

  public static final class style {
    public static int Theme_AppCompat_ZqcWallpaper = 2132017756;

    public static int Theme_ZqcWallpaper = 2132017842;

    private style() {}
  }
}
