// Stand-in for the data-binding mapper of the com.example.module_video_ring module, named by the committed app mappers;
// none of its layouts is used here, so it knows none (the body is the base-adapters one).
package com.example.module_video_ring;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {}
