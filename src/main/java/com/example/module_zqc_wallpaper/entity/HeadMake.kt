package com.example.module_zqc_wallpaper.entity

import com.example.module_zqc_wallpaper.R

/**
 * 头像制作模板：imageResId 是网格里显示的带文字图，noLettersImageResId 是交给制作页的无文字原图。
 */
enum class HeadMake(val imageResId: Int, val noLettersImageResId: Int) {
    ZY1(R.mipmap.module_zqc_zy_wz_img1, R.mipmap.module_zqc_zy_img1),
    ZY2(R.mipmap.module_zqc_zy_wz_img2, R.mipmap.module_zqc_zy_img2),
    ZY3(R.mipmap.module_zqc_zy_wz_img3, R.mipmap.module_zqc_zy_img3),
    ZY4(R.mipmap.module_zqc_zy_wz_img4, R.mipmap.module_zqc_zy_img4),
    ZY5(R.mipmap.module_zqc_zy_wz_img5, R.mipmap.module_zqc_zy_img5),
    ZY6(R.mipmap.module_zqc_zy_wz_img6, R.mipmap.module_zqc_zy_img6),
    ZY7(R.mipmap.module_zqc_zy_wz_img7, R.mipmap.module_zqc_zy_img7),
    ZY8(R.mipmap.module_zqc_zy_wz_img8, R.mipmap.module_zqc_zy_img8),
    ZY9(R.mipmap.module_zqc_zy_wz_img9, R.mipmap.module_zqc_zy_img9),
    ZY10(R.mipmap.module_zqc_zy_wz_img10, R.mipmap.module_zqc_zy_img10),
    NVS1(R.mipmap.module_zqc_nvs_wz_img1, R.mipmap.module_zqc_nvs_img1),
    NVS2(R.mipmap.module_zqc_nvs_wz_img2, R.mipmap.module_zqc_nvs_img2),
    NVS3(R.mipmap.module_zqc_nvs_wz_img3, R.mipmap.module_zqc_nvs_img3),
    NVS4(R.mipmap.module_zqc_nvs_wz_img4, R.mipmap.module_zqc_nvs_img4),
    NVS5(R.mipmap.module_zqc_nvs_wz_img5, R.mipmap.module_zqc_nvs_img5),
    NVS6(R.mipmap.module_zqc_nvs_wz_img6, R.mipmap.module_zqc_nvs_img6),
    NVS7(R.mipmap.module_zqc_nvs_wz_img7, R.mipmap.module_zqc_nvs_img7),
    NVS8(R.mipmap.module_zqc_nvs_wz_img8, R.mipmap.module_zqc_nvs_img8),
    NVS9(R.mipmap.module_zqc_nvs_wz_img9, R.mipmap.module_zqc_nvs_img9),
    NVS10(R.mipmap.module_zqc_nvs_wz_img10, R.mipmap.module_zqc_nvs_img10),
    NVS11(R.mipmap.module_zqc_nvs_wz_img11, R.mipmap.module_zqc_nvs_img11),
    NVS12(R.mipmap.module_zqc_nvs_wz_img12, R.mipmap.module_zqc_nvs_img12),
    NS1(R.mipmap.module_zqc_ns_wz_img1, R.mipmap.module_zqc_ns_img1),
    NS2(R.mipmap.module_zqc_ns_wz_img2, R.mipmap.module_zqc_ns_img2),
    NS3(R.mipmap.module_zqc_ns_wz_img3, R.mipmap.module_zqc_ns_img3),
    NS4(R.mipmap.module_zqc_ns_wz_img4, R.mipmap.module_zqc_ns_img4),
    NS5(R.mipmap.module_zqc_ns_wz_img5, R.mipmap.module_zqc_ns_img5),
    NS6(R.mipmap.module_zqc_ns_wz_img6, R.mipmap.module_zqc_ns_img6),
    NS7(R.mipmap.module_zqc_ns_wz_img7, R.mipmap.module_zqc_ns_img7),
    NS8(R.mipmap.module_zqc_ns_wz_img8, R.mipmap.module_zqc_ns_img8),
    NS9(R.mipmap.module_zqc_ns_wz_img9, R.mipmap.module_zqc_ns_img9),
    NS10(R.mipmap.module_zqc_ns_wz_img10, R.mipmap.module_zqc_ns_img10),
    NS11(R.mipmap.module_zqc_ns_wz_img11, R.mipmap.module_zqc_ns_img11),
    NS12(R.mipmap.module_zqc_ns_wz_img12, R.mipmap.module_zqc_ns_img12),
    MV1(R.mipmap.module_zqc_mv_wz_img1, R.mipmap.module_zqc_mv_img1),
    MV2(R.mipmap.module_zqc_mv_wz_img2, R.mipmap.module_zqc_mv_img2),
    MV3(R.mipmap.module_zqc_mv_wz_img3, R.mipmap.module_zqc_mv_img3),
    MV4(R.mipmap.module_zqc_mv_wz_img4, R.mipmap.module_zqc_mv_img4),
    MV5(R.mipmap.module_zqc_mv_wz_img5, R.mipmap.module_zqc_mv_img5);
}
