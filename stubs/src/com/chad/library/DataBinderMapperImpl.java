// Stand-in for the data-binding mapper of the com.chad.library module, named by the committed app mappers;
// none of its layouts is used here, so it knows none (the body is the base-adapters one).
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {}
