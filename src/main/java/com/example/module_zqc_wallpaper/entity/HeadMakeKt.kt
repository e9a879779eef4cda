/*
 * Groups HeadMake entries into four read-only lists of 10, 12, 12 and 5 items, each kept in
 * ascending numeric order. The @file:JvmName annotation names the JVM class holding these
 * top-level values HeadMakeKt, so Java code reaches them through its static getters.
 */
@file:JvmName("HeadMakeKt")

package com.example.module_zqc_wallpaper.entity

/**
 * Positions run from 0 to 9, so index n holds ZY(n+1). Reordering the entries changes what each
 * index returns.
 */
val zyImages: List<HeadMake> = listOf(
    HeadMake.ZY1,
    HeadMake.ZY2,
    HeadMake.ZY3,
    HeadMake.ZY4,
    HeadMake.ZY5,
    HeadMake.ZY6,
    HeadMake.ZY7,
    HeadMake.ZY8,
    HeadMake.ZY9,
    HeadMake.ZY10,
)

val nvsImages: List<HeadMake> = listOf(
    HeadMake.NVS1,
    HeadMake.NVS2,
    HeadMake.NVS3,
    HeadMake.NVS4,
    HeadMake.NVS5,
    HeadMake.NVS6,
    HeadMake.NVS7,
    HeadMake.NVS8,
    HeadMake.NVS9,
    HeadMake.NVS10,
    HeadMake.NVS11,
    HeadMake.NVS12,
)


val nsImages: List<HeadMake> = listOf(
    HeadMake.NS1,
    HeadMake.NS2,
    HeadMake.NS3,
    HeadMake.NS4,
    HeadMake.NS5,
    HeadMake.NS6,
    HeadMake.NS7,
    HeadMake.NS8,
    HeadMake.NS9,
    HeadMake.NS10,
    HeadMake.NS11,
    HeadMake.NS12,
)

val mvImages: List<HeadMake> = listOf(
    HeadMake.MV1,
    HeadMake.MV2,
    HeadMake.MV3,
    HeadMake.MV4,
    HeadMake.MV5,
)
