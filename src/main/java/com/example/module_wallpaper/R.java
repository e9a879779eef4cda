package com.example.module_wallpaper;

public final class R {
    private R() {}

    public static final class drawable {
        public static int img_bg = 2131230971;
        public static int indicator_bg = 2131230973;
        public static int module_ic_coil_error = 2131231207;
        public static int module_ic_coil_placeholder = 2131231208;
        public static int txt_nosel_bg = 2131231413;
        public static int txt_sel_bg = 2131231414;
        public static int wallpaper_tab_yuanjiao1 = 2131231437;
        public static int wallpaper_tab_yuanjiao2 = 2131231438;

        private drawable() {}
    }

    public static final class id {
        public static int bannerContainer = 2131361921;
        public static int detail_pager = 2131362066;
        public static int informationFlowContainer = 2131362212;
        public static int ivHuiYuan = 2131362245;
        public static int ivImg = 2131362248;
        public static int linearLayout2 = 2131362904;
        public static int llBottom = 2131362911;
        public static int main = 2131362932;
        public static int picture_item_img = 2131363107;
        public static int picture_js_download = 2131363108;
        public static int picture_list = 2131363109;
        public static int setScreen = 2131363247;
        public static int setWallpaper = 2131363248;
        public static int tablayout = 2131363328;
        public static int title = 2131363379;
        public static int title_bar = 2131363381;
        public static int tvLove = 2131363440;
        public static int video_ring_box1 = 2131363538;
        public static int video_ring_list_rv1 = 2131363540;
        public static int video_ring_list_rv2 = 2131363541;
        public static int viewpager = 2131363559;

        private id() {}
    }

    public static final class layout {
        public static int activity_picture = 2131558450;
        public static int activity_picture_details = 2131558451;
        public static int fragment_dt = 2131558500;
        public static int fragment_dwbizhi = 2131558501;
        public static int fragment_jt = 2131558504;
        public static int item_details_picture = 2131558519;
        public static int item_picture_details_my = 2131558529;

        private layout() {}
    }

    public static final class mipmap {
        public static int a_gerenkongjian_ban_2 = 2131755009;
        public static int a_huiy_bj_1 = 2131755017;
        public static int a_xh_wx_1 = 2131755026;
        public static int a_xh_xz_2 = 2131755027;
        public static int module_wallpaper_img10 = 2131755156;

        private mipmap() {}
    }
}
